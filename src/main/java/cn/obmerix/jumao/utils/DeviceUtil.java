package cn.obmerix.jumao.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import java.text.DecimalFormat;
import java.util.Locale;

public class DeviceUtil {
    /**
     * android id
     *
     * @param ctx 上下文
     */
    public static String getAndroidId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取系统当前语言
     * 中文 zh；英文 en
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取支持的所有语言
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取手机的IMEI
     *
     * @param ctx 上下文
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI(Context ctx) {
        // Needs the READ_PHONE_STATE permission at runtime. The annotation only silences lint.
        TelephonyManager tm = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            try {
                return tm.getDeviceId();
            } catch (SecurityException e) {
                // Android 10 and later refuse it to ordinary apps.
                return null;
            }
        }
        // Null when the device has no telephony service, or when the system refuses it.
        return null;
    }

    /**
     * 获取手机品牌
     */
    public static String getBuildBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getBuildBrandModel() {
        return Build.MODEL;
    }

    /**
     * 获取硬件制造商
     */
    public static String getBuildMANUFACTURER() {

        return Build.MANUFACTURER;
    }

    /**
     * 获取系统的版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机内部存储总大小, 带单位  |  以G计时取整为档位(16G,32G,64G,128G,256G)
     */
    public static String getExternalMemorySize() {
        // The thresholds are powers of 1024: 1024 for K, 1048576 for M and 1073741824 for G.
        String result = "";
        DecimalFormat df = new DecimalFormat("#");
        long size = getTotalInternalMemorySize();
        if (size < 1024) {
            result = df.format((double) size) + "B";
        } else if (size < 1048576) {
            result = df.format((double) size / 1024) + "K";
        } else if (size < 1073741824) {
            result = df.format((double) size / 1048576) + "M";
        } else {
            // "#" rounds to a whole number. For example, 4096-byte blocks × 7,812,500 blocks =
            // 32,000,000,000 bytes ≈ 29.8 G, which rounds to "30" and then falls into "32G".
            double gb = (double) size / 1073741824;
            String formatGB = df.format(gb);
            // Gigabyte sizes fall into buckets of at most 16, 32, 64, 128 or 256. Anything larger
            // leaves the result empty.
            if (Integer.parseInt(formatGB) <= 16) {
                result = "16G";
            } else if (Integer.parseInt(formatGB) > 16 && Integer.parseInt(formatGB) <= 32) {
                result = "32G";
            } else if (Integer.parseInt(formatGB) > 32 && Integer.parseInt(formatGB) <= 64) {
                result = "64G";
            } else if (Integer.parseInt(formatGB) > 64 && Integer.parseInt(formatGB) <= 128) {
                result = "128G";
            } else if (Integer.parseInt(formatGB) > 128 && Integer.parseInt(formatGB) <= 256) {
                result = "256G";
            }
        }
        return result;
    }

    /**
     * 获取手机内部存储总大小（格式化文本）
     *
     * @param ctx 上下文
     */
    public static String getInternalMemorySize(Context ctx) {
        StatFs f = new StatFs(Environment.getDataDirectory().getPath());
        // The long getters require API 18 or newer.
        long blockSize = f.getBlockSizeLong();
        long blockCount = f.getBlockCountLong();
        return Formatter.formatFileSize(ctx, blockCount * blockSize);
    }

    /**
     * 获取手机内部空间总大小
     */
    public static long getTotalInternalMemorySize() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        // Both values are held as long, so the product is computed in long and cannot overflow
        // int.
        long blockSize = fs.getBlockSize();
        long totalBlocks = fs.getBlockCount();
        return totalBlocks * blockSize;
    }

}
