// 代替 com.gyf.barlibrary（ImmersionBar）的 ImmersionBar：自写替身，只含项目调用的链式方法。
// init() 按设置改窗口的状态栏颜色、透明与浅色状态栏（深色字体）标志。
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColorRes;
    private boolean mTransparent;
    private boolean mDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** 状态栏颜色（颜色资源 id）。 */
    public ImmersionBar statusBarColor(int statusBarColor) {
        mStatusBarColorRes = statusBarColor;
        mTransparent = false;
        return this;
    }

    /** 状态栏透明，内容延伸到状态栏下面。 */
    public ImmersionBar transparentStatusBar() {
        mTransparent = true;
        return this;
    }

    /** true：状态栏图标与文字用深色。 */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void init() {
        // Window.setStatusBarColor is called with no API-level check, and that method exists only
        // from API 21 on; the real library also covers API 19 through a translucent status flag
        // and an added status-bar view.
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = Color.BLACK;
        if (mTransparent) {
            color = Color.TRANSPARENT;
        } else if (mStatusBarColorRes != 0) {
            color = ContextCompat.getColor(mActivity, mStatusBarColorRes);
        }
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mTransparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** 这个替身不缓存任何东西，没有要释放的。 */
    public void destroy() {
    }
}
