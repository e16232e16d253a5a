/*
 * Builds a vertical list of icon-and-text rows from TopRightMenuItem objects and shows it in a
 * focusable PopupWindow under an anchor view. Width, icons, animation and items are read only when
 * the window is first created, so they must be set before the first showAsDropDown. dimBackground
 * is read on each show and dismiss. While the menu is shown, the activity window's alpha is
 * lowered, and the dismiss listener restores it to 1.
 */
package cn.obmerix.jumao.widget.TopRightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.obmerix.jumao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu in a PopupWindow, opened under the title bar's right view. The setters return
 * this so calls can be chained; the rows are built when showAsDropDown runs.
 */
public class TopRightMenu {
    /**
     * Must be an Activity rather than any Context, because its window's alpha is changed for
     * dimming.
     */
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private List<TopRightMenuItem> menuItemList = new ArrayList<>();
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Passed to PopupWindow as its width; WRAP_CONTENT sizes the menu to its widest row.
     */
    private int popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    /**
     * Stays 0 unless setAnimationStyle is called, and PopupWindow treats 0 as no animation, so
     * needAnimationStyle alone adds none.
     */
    private int animationStyle;
    /** 背景变暗时窗口的透明度 */
    private float alpha = 0.75f;

    public TopRightMenu(Activity context) {
        this.mContext = context;
    }

    /**
     * @param width 宽度, in pixels
     */
    public TopRightMenu setWidth(int width) {
        this.popWidth = width;
        return this;
    }

    /** 是否显示菜单图标 */
    public TopRightMenu showIcon(boolean show) {
        this.showIcon = show;
        return this;
    }

    /** 弹出时背景是否变暗 */
    public TopRightMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    /** 是否使用动画 */
    public TopRightMenu needAnimationStyle(boolean need) {
        this.needAnimationStyle = need;
        return this;
    }

    /** 弹出和消失的动画样式 */
    public TopRightMenu setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<TopRightMenuItem> itemList) {
        // Items are appended, so calling this twice joins both lists; the rows are made only once,
        // at the first show.
        menuItemList.addAll(itemList);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    /**
     * Shows the menu below anchor, moved by xoff and yoff pixels.
     */
    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        if (mPopupWindow == null) {
            // Focusable true lets the popup take key input such as back, which closes it.
            mPopupWindow = new PopupWindow(createContentView(), popWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background is needed for taps outside the menu to close it.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
            // With needAnimationStyle off, style 0 is used whatever setAnimationStyle gave.
            mPopupWindow.setAnimationStyle(needAnimationStyle ? animationStyle : 0);
            mPopupWindow.setOnDismissListener(() -> {
                if (dimBackground) {
                    setBackgroundAlpha(1f);
                }
            });
        }
        // A second call while the menu is shown does nothing, so the alpha is not lowered twice.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
            if (dimBackground) {
                setBackgroundAlpha(alpha);
            }
        }
        return this;
    }

    private void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * One row per item: icon (only when showIcon is on and the item has one) and text. A tap
     * closes the menu and reports the row's position.
     */
    private View createContentView() {
        // The 12dp padding and 20dp icon size are turned into pixels with the screen density; for
        // example, at density 3 the padding is 36px and icons are 60px.
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        for (int i = 0; i < menuItemList.size(); i++) {
            // Copied to a final local so each click lambda reports its own row index.
            final int position = i;
            TopRightMenuItem item = menuItemList.get(i);
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            // Icon 0 means none, so such rows show only text.
            if (showIcon && item.getIcon() != 0) {
                ImageView icon = new ImageView(mContext);
                icon.setImageResource(item.getIcon());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density));
                lp.rightMargin = padding;
                row.addView(icon, lp);
            }
            TextView text = new TextView(mContext);
            text.setText(item.getText());
            text.setTextSize(15);
            text.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            row.addView(text);
            // Dismissing before the callback means the listener runs with the menu closed and the
            // background alpha already reset by the dismiss listener.
            row.setOnClickListener(v -> {
                dismiss();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(position);
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return content;
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.75 by default while the menu is shown,
        // and 1 for fully opaque after dismiss.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}
