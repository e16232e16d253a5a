package cn.obmerix.jumao.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Static helpers around InputMethodManager. Each call looks the service up again from the given
 * context and keeps no state.
 */
public class KeyBoardUtils {
    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        // showSoftInput only takes effect when the EditText can take input focus. The toggle that
        // follows acts on the window's keyboard whether or not the view is focused.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText,InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        // Hiding goes by window token, so the EditText must be attached to a window when this
        // runs.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Activity mActivity) {
        // Uses whatever view has focus in the activity, not a specific input field. With no
        // focused view there is nothing to hide.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (mActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 隐藏输入法键盘
     *
     * @param mEditText 输入框
     */
    public static void hideKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument is true when any view is the input method's current target.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * 强制显示输入法键盘
     *
     * @param mEditText 输入框
     */
    public static void showKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 切换输入法键盘的显示状态
     *
     * @param mEditText 输入框
     */
    public static void toggleKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The 0 show flag plus HIDE_NOT_ALWAYS shows the keyboard when hidden, and hides it when
        // shown, unless it was shown with SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断输入法是否处于活动状态
     *
     * @param mEditText 输入框
     */
    public static boolean isKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports whether a view is the input method's target, not whether the keyboard is on
        // screen.
        return imm.isActive();
    }

}
