/*
 * Opens a location in one of two external map apps through URI intents, first checking with the
 * package manager that the target app is installed and otherwise showing a short toast through
 * ToastUtils. checkMapAppsIsExist is the shared gate: openBaiduMap and openGaoDeMap each call it
 * with their own package constant before building a URI and starting an activity.
 */
package cn.obmerix.jumao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import cn.obmerix.jumao.R;

public class MapOperationUtils {
    public static final String BAIDU_PKG = "com.baidu.BaiduMap";// 百度地图包名
    public static final String GAODE_PKG = "com.autonavi.minimap";// 高德地图包名

    /**
     * 检查地图应用是否存在
     *
     * @param context 上下文
     * @param pkgName 地图app的包名
     * @return 已安装时为 true
     */
    public static boolean checkMapAppsIsExist(Context context, String pkgName) {
        // Stays null when the lookup throws, which is how a missing package is detected; any
        // exception type is caught, not only a not-found one.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * 启动百度地图，通过Marker显示在地图中
     */
    public static void openBaiduMap(Context context, double lat, double lng, String title, String content) {
        if (checkMapAppsIsExist(context, BAIDU_PKG)) {
            // For example, lat 39.9 and lng 116.4 give "location=39.9,116.4". The title and
            // content are URI-encoded.
            String geoUrl = "baidumap://map/marker?location=" + lat + "," + lng + "&title=" + Uri.encode(title) + "&content=" + Uri.encode(content) + "&src=" + context.getPackageName();
            Intent intent = new Intent();
            intent.setData(Uri.parse(geoUrl));
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "请先安装百度地图客户端");
        }
    }

    /**
     * 调用高德地图
     */
    public static void openGaoDeMap(Context context, String poiName, double lat, double lon) {
        if (checkMapAppsIsExist(context, GAODE_PKG)) {
            // Each value is appended as it is except the POI name, which is URI-encoded; for
            // example, lat 31.2 and lon 121.5 add "&lat=31.2&lon=121.5". sourceApplication takes
            // the app_name string resource.
            StringBuilder mapUri = new StringBuilder("androidamap://viewMap?")
                    .append("sourceApplication=" + context.getResources().getString(R.string.app_name))
                    .append("&poiname=" + Uri.encode(poiName))
                    .append("&lat=" + lat)
                    .append("&lon=" + lon)
                    .append("&dev=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUri.toString()));
            // Restricts the view intent to GAODE_PKG, so no other app that handles this scheme is
            // offered.
            intent.setPackage(GAODE_PKG);
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "请先安装高德地图客户端");
        }
    }
}
