package cn.obmerix.jumao.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清除。Works on the app's internal cache directory, where Glide and the HTTP cache
 * keep their files.
 */
public class DataCleanUtils {

    /**
     * 获取缓存大小, formatted like "0.00B", "12.50KB" or "3.20MB".
     */
    public static String getAppClearSize(Context context) {
        return getFormatSize(getFolderSize(context.getCacheDir()));
    }

    /**
     * 清除本应用缓存: deletes everything inside the cache directory, keeping the directory.
     */
    public static void cleanApplicationData(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteFilesIn(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFilesIn(f);
                }
                f.delete();
            }
        }
    }

    /**
     * 格式化单位: 1024 steps, two decimals.
     */
    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
