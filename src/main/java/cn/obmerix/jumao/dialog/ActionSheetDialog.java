/*
 * Builds a bottom action sheet in three stages: builder inflates the layout and creates the
 * Dialog, the setters record a title and items, and show turns the collected items into rows and
 * displays them. Rows are made only at show time, so the title choice and the item list are both
 * settled by then. A tap on a row runs that row's listener with its index, then dismisses the
 * dialog.
 */
package cn.obmerix.jumao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.obmerix.jumao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS 风格的底部选择框. Use: new ActionSheetDialog(context).builder().setTitle(..)
 * .addSheetItem(..)...show(). builder() must run first, since it creates the dialog.
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout lLayoutContent;
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        txtTitle = view.findViewById(R.id.txt_title);
        lLayoutContent = view.findViewById(R.id.lLayout_content);
        // The lambda reads the dialog field when tapped, so it works even though dialog is
        // assigned a few lines below.
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // Full width, at the bottom of the screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Makes the title visible; setSheetItems checks that visibility to decide whether the first
     * row gets a divider.
     */
    public ActionSheetDialog setTitle(String title) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Items are shown in the order added; the listener gets the item's index, 0 for the first.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // Only records the item; no view exists for it until show.
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    /**
     * One row per item, each under a thin divider. A tap runs the item's listener and closes the
     * sheet.
     */
    private void setSheetItems() {
        // Converts the 45dp row height to pixels, e.g. density 2.0 gives 90 px per row.
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Copied into finals so each click lambda keeps its own index and item instead of the
            // loop variable.
            final int index = i;
            final SheetItem sheetItem = sheetItemList.get(i);
            // The first row needs a divider only when a title sits above it.
            if (i > 0 || txtTitle.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, R.color.line_gray));
                // The divider height is 1 pixel, not 1dp, so it stays one pixel thick at any
                // density.
                lLayoutContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            // TextView.setTextSize(float) takes scaled pixels, so the size follows the user's font
            // setting.
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor(sheetItem.color.getName()));
            textView.setOnClickListener(v -> {
                // A null listener is allowed; the tap then only closes the sheet.
                if (sheetItem.itemClickListener != null) {
                    sheetItem.itemClickListener.onClick(index);
                }
                dialog.dismiss();
            });
            lLayoutContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener itemClickListener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * 选项文字颜色
     */
    public enum SheetItemColor {
        /**
         * The only color; its text goes to Color.parseColor, so a new constant needs a string in
         * the same #RRGGBB form.
         */
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
