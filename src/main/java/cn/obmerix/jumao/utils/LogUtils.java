/*
 * Passes info-level messages straight to Android's Log.
 */
package cn.obmerix.jumao.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
