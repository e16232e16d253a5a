/*
 * Sets up process-wide state for the app. A static block, run once when the class loads, registers
 * the default header and footer factories for SmartRefreshLayout. attachBaseContext installs
 * MultiDex, and onCreate then stores shared static handles, initializes the utility library,
 * installs a global OkHttp client and starts the image loader on a folder under external storage.
 * The public static handles hold values only after onCreate has run.
 */
package cn.obmerix.jumao;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import cn.obmerix.jumao.config.ImageLoaderConfig;

import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    //图片储存路径
    public static final String SD_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * Computed once at class load from the storage root; a root of /sdcard gives
     * /sdcard/charging_pile_android/images/ for BASE_IMAGE_CACHE.
     */
    public static final String BASE_PATH = SD_PATH + "/charging_pile_android/";
    public static final String BASE_IMAGE_CACHE = BASE_PATH + "images/";


    public static int mainThreadId;

    public static Context mContext;
    public static Handler handler;
    public static Thread mainThread;
    private static BaseApplication myApp;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs once per new refresh layout, so each layout gets its own ClassicsHeader
                // configured the same way.
                return new ClassicsHeader(context).setDrawableArrowSize(20)
                        .setDrawableMarginRight(20).setProgressResource(R.drawable.ic_progress_header)
                        .setDrawableProgressSize(20)
                        .setEnableLastTime(true)

                        .setFinishDuration(500)
                        .setTextSizeTime(10)
                        .setTextSizeTitle(14)
                        .setTextTimeMarginTop(2)

                       ;//指定为经典Header，默认是贝塞尔雷达Header

            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setTextSizeTitle(14);
            }
        });
    }

    public static synchronized BaseApplication getInstance() {
        if (myApp == null) {
            myApp = new BaseApplication();
        }
        return myApp;
    }

    private void initCommon() {
        // Overwrites the this reference set in onCreate, so mContext ends as the application
        // context.
        mContext = getApplicationContext();
        // A no-argument Handler binds to the calling thread's Looper, which is the main thread
        // here because onCreate calls this.
        handler = new Handler();
        mainThread = Thread.currentThread();
        mainThreadId = android.os.Process.myTid();
    }

    /**
     * Builds one client with 10000 ms connect and read timeouts, cookies kept in a persistent
     * store so they survive restarts, and a logger tagged "TAG", then hands it to OkHttpUtils as
     * its shared client.
     */
    private void initOkHttp() {
        //okhttp
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(this)))

                .addInterceptor(new LoggerInterceptor("TAG"))
                .build();

        OkHttpUtils.initClient(okHttpClient);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is attached first, and MultiDex.install then runs here, before
        // onCreate, so classes in secondary dex files can load.
        super.attachBaseContext(base);

        //分包  解决方法超过65535x
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        myApp = this;
        Utils.init(this);
        initCommon();
        initOkHttp();
        ImageLoaderConfig.initImageLoader(this, new File(BASE_IMAGE_CACHE));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // System.gc() only requests a collection; the VM may ignore it.
        System.gc();
    }
}
