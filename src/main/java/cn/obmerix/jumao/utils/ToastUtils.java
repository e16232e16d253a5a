/*
 * Shows short or long toasts at the default, centered or top position and keeps the last one shown
 * in a static field so cancelToast can dismiss it. Every show method does nothing when context is
 * null; otherwise it builds a new Toast, shows it and overwrites the field, so only the most
 * recent toast can be cancelled.
 */
package cn.obmerix.jumao.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Shared by all show methods; an earlier toast is no longer referenced once a later one is
     * stored.
     */
    private static Toast toast;

    public static void showToast(Context context, String string) {
        // Same as showToastShortBottomCenter: short duration, no gravity set.
        showToastShortBottomCenter(context, string);
    }

    /**
     * 飘出短时间显示Toast
     */
    public static void showToastShortBottomCenter(Context context, String content) {
        // No gravity is set, so the toast appears at the system's default position despite the
        // method name.
        if (context != null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * 居中显示短时间Toast
     */
    public static void showToastShortCenter(Context context, String content) {
        if (context != null) {
            Toast mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            toast = mToast;
        }
    }

    /**
     * 居中显示长时间Toast
     */
    public static void showToastLongCenter(Context context, String content) {
        if (context != null) {
            Toast mToast = Toast.makeText(context, content, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            toast = mToast;
        }
    }


    /**
     * 顶部显示短时间Toast
     */
    public static void showToastShortTopCenter(Context context, String content) {
        if (context != null) {
            Toast mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.TOP, 0, 0);
            mToast.show();
            toast = mToast;
        }
    }

    /**
     * 顶部显示长时间Toast
     */
    public static void showToastLongTopCenter(Context context, String content) {
        if (context != null) {
            Toast mToast = Toast.makeText(context, content, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.TOP, 0, 0);
            mToast.show();
            toast = mToast;
        }
    }

    public static void cancelToast(){
        // Acts on the toast held in the static field, the one shown last.
        if(toast != null){
            toast.cancel();
        }
    }

    /**
     * 飘出长时间显示Toast
     */
    public static void showToastLongBottomCenter(Context context, String content) {
        if (context != null) {
            // Long-duration counterpart of showToastShortBottomCenter, also leaving gravity at the
            // default.
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
            toast.show();
        }
    }

}
