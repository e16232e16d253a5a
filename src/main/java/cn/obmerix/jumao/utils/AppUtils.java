package cn.obmerix.jumao.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class AppUtils {

    /**
     * 获取当前版本名称, e.g. "1.0"; empty when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
