/*
 * Builds one OkHttp client and one Retrofit ApiService for the whole app. Loading the class
 * creates the 10 MiB response cache and the client with its interceptors. getInstance then sets
 * the log level, and getApiService lazily builds the Retrofit proxy over that client. The static
 * fields read BaseApplication's context, so the class must not load before the application
 * instance exists.
 */
package cn.obmerix.jumao.mvp.base.request;

import android.util.Log;

import cn.obmerix.jumao.BaseApplication;
import cn.obmerix.jumao.common.AppCommonUtils;
import cn.obmerix.jumao.mvp.base.fastjson.FastJsonConverterFactory;
import cn.obmerix.jumao.utils.DeviceUtil;
import cn.obmerix.jumao.utils.NetworkUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit管理类
 */
public class ApiManage {
    /**
     * Both timeouts are in milliseconds, as passed with TimeUnit.MILLISECONDS below: 15000 ms is
     * 15 seconds.
     */
    public static final int CONNECT_TIMEOUT = 15000;

    public static final int READ_TIMEOUT = 15000;

    private static File               httpCacheDirectory = new File(BaseApplication.getInstance().getApplicationContext().getCacheDir(), "dcf");
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache keeps on disk in the dcf directory.
     */
    private static int                cacheSize          = 10 * 1024 * 1024; // 10 MiB
    private static Cache              cache              = new Cache(httpCacheDirectory, cacheSize);
    private        ApiService         apiService;
    public static  ApiManage          apiManage;
    private static OkHttpClient       client;
    private static HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.d("okHttp", message);
        }
    });

    /**
     * Offline, a request is answered from the cache alone. Replaces the server's cache headers,
     * which the cache sees from the network interceptor. Online: max-age 5 s. Offline: max-stale
     * 60*60*24*28 = 2,419,200 s, which is 28 days.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = chain -> {
        boolean connected = NetworkUtils.isConnected(BaseApplication.getInstance().getApplicationContext());
        Request request = chain.request();
        if (!connected) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        // Offline with nothing cached, OkHttp answers a FORCE_CACHE request with a 504 response,
        // which then gets the same rewritten headers.
        Response originalResponse = chain.proceed(request);
        if (connected) {
            //有网络时, 最大保存时长为5秒
            return originalResponse.newBuilder()
                                   .removeHeader("Pragma")
                                   .removeHeader("Cache-Control")
                                   .header("Cache-Control", "public, max-age=" + 5)
                                   .build();
        } else {
            //无网络时，只用缓存, 最长可用4周
            return originalResponse.newBuilder()
                                   .removeHeader("Pragma")
                                   .removeHeader("Cache-Control")
                                   .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)
                                   .build();
        }
    };
    //设置请求头拦截器
    private static final Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // A blank Android ID is replaced by AppCommonUtils.getRandomString(32), generated anew
            // for each request, so the device header then changes between calls.
            String androidId = !VerifyUtils.isEmpty(DeviceUtil.getAndroidId(BaseApplication.getInstance()
                                                                                           .getApplicationContext()))
                    ? DeviceUtil.getAndroidId(BaseApplication.getInstance().getApplicationContext())
                    : AppCommonUtils.getRandomString(32);
            // header() replaces any value the call set, so these three override per-call headers;
            // the token is read from SharedPreferences on every request, so a newly saved token
            // applies to the next call without rebuilding the client.
            request = request.newBuilder()
                             .header("Content-Type", "application/json")
                             .header("token", SPUtils.getInstance().getString("token"))
                             .header("device", androidId)
                             .build();
            return chain.proceed(request);
        }
    };

    static {
        // Interceptors run in the order added: cache rewrite, then headers, then logging, so the
        // log sees the added headers. The cache rewrite runs again on each network response.
        client = new OkHttpClient.Builder().readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                                           .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                                           .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                                           .addInterceptor(headerInterceptor)
                                           .addInterceptor(logInterceptor)
                                           .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                                           .cache(cache)
                                           .build();
    }

    /**
     * The level is set on the shared static interceptor, so it also applies to the client already
     * built in the static block; until getInstance first runs, the interceptor keeps its default
     * level NONE.
     */
    private ApiManage() {
        // 不记录请求头和请求体, 避免token和密码写入日志
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    public static ApiManage getInstance() {
        // The outer test skips the lock once the instance exists; the inner test stops two threads
        // that both saw null from each creating one.
        if (apiManage == null) {
            synchronized (ApiManage.class) {
                if (apiManage == null) {
                    apiManage = new ApiManage();
                }
            }
        }
        return apiManage;
    }


    public ApiService getApiService() {
        if (apiService == null) {
            // Locks on the same class object as getInstance, so both lazy fields share one
            // monitor.
            synchronized (ApiManage.class) {
                if (apiService == null) {
                    // The base URL comes from the jumao.api.url system property when it is set, or
                    // else from the default. Retrofit requires it to end in a slash, and the
                    // relative @POST paths in ApiService resolve against it.
                    apiService = new Retrofit.Builder().baseUrl(System.getProperty("jumao.api.url", "https://www.server.example/"))
                                                       .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                                       .client(client)
                                                       .addConverterFactory(FastJsonConverterFactory.create())
                                                       .build()
                                                       .create(ApiService.class);
                }
            }
        }

        return apiService;
    }
}
