/*
 * Maps the channel name stored in the application's manifest meta-data under "UMENG_CHANNEL" to a
 * numeric id, returning 5 when no listed name matches. getPlantformId reads the meta-data Bundle
 * through the PackageManager, then compares the string against a fixed chain of names, each giving
 * its own id from 4 to 36. Nothing is cached, so every call repeats the package-manager lookup.
 */
package cn.obmerix.jumao.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class PlantformUtil {
    public static int getPlantformId(Context context){
        // Default id; it is also the id assigned to "zhushou360", so a result of 5 cannot tell
        // that channel apart from an unknown or missing one.
        int ptid=5;
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and getString yields null
            // when the key is absent; either case throws a NullPointerException in the next steps,
            // which lands in the catch block below.
            Bundle bundle = info.metaData;
            String plantform=bundle.getString("UMENG_CHANNEL");
            // Comparisons are exact and case-sensitive, so "XiaoMi" or a name with trailing spaces
            // falls through every branch and keeps 5; "jrtt", "jrtt1" and "jrtt2" are separate
            // names giving 31, 33 and 34.
            if(plantform.equals("yyb")){
                //腾讯应用宝
                ptid=4;
            }else if(plantform.equals("zhushou360")){
                //360手机助手
                ptid=5;
            }else if(plantform.equals("xiaomi")){
                //小米
                ptid=6;
            }else if(plantform.equals("huawei")){
                //华为
                ptid=7;
            }else if(plantform.equals("ppzhushou")){
                //pp助手
                ptid=8;
            }else if(plantform.equals("anzhi")){
                //安智
                ptid=9;
            }else if(plantform.equals("meizu")){
                //Meizu
                ptid=10;
            }else if(plantform.equals("oppo")){
                //oppo
                ptid=11;
            }else if(plantform.equals("vivo")){
                //vivo
                ptid=12;
            }else if(plantform.equals("lianxiang")){
                //联想
                ptid=13;
            }else if(plantform.equals("baidu")){
                //百度
                ptid=14;
            }else if(plantform.equals("jinli")){
            //金立
                ptid=15;
            }else if(plantform.equals("sanxing")){
            //三星
                ptid=16;
            }else if(plantform.equals("androidyuan")){
                //安卓园
                ptid=17;
            }else if(plantform.equals("androidfen")){
                //安卓分
                ptid=18;
            }else if(plantform.equals("anbei")){
                //安卓贝
                ptid=19;
            }else if(plantform.equals("pc6")){
                //pc6
                ptid=20;
            }else if(plantform.equals("yybei")){
                //应用贝
                ptid=21;
            }else if(plantform.equals("liantongwo")){
                //联通沃商店
                ptid=22;
            }else if(plantform.equals("yyh")){
                //应用汇
                ptid=23;
            }else if(plantform.equals("chuizi")){
                //锤子
                ptid=24;
            }else if(plantform.equals("jifeng")){
                //机锋网
                ptid=25;
            }else if(plantform.equals("maopaotang")){
                //冒泡堂
                ptid=26;
            }else if(plantform.equals("mumayi")){
                //木蚂蚁
                ptid=27;
            }else if(plantform.equals("leshi")){
                //乐视
                ptid=28;
            }else if(plantform.equals("sougou")){
                //搜狗
                ptid=29;
            }else if(plantform.equals("youyi")){
                //有益
                ptid=30;
            }else if(plantform.equals("jrtt")){
                //今日头条
                ptid=31;
            }else if(plantform.equals("pgy")){
                //蒲公英
                ptid=32;
            }else if(plantform.equals("jrtt1")){
                //今日头条
                ptid=33;
            }else if(plantform.equals("jrtt2")){
                //今日头条
                ptid=34;
            }else if(plantform.equals("duowei")){
                //多玩多多
                ptid=35;
            }else if(plantform.equals("hsp")){
                //海信
                ptid=36;
            }
        } catch (Exception e) {
            // Only logs the failure; ptid keeps the value it had when the exception was thrown,
            // which is the default 5 because every step that can throw comes before any
            // assignment.
            Log.e("Exception",e.getMessage().toString());
        }
        return ptid;
    }
}
