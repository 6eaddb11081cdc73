/*
 * Builds and holds one OkHttp client and one Retrofit instance for LiveApi. Setup is a chain that
 * must run in this order: getInstance, then init to hand the context to urlInterceptor, then
 * initOkHttp to create the cache and client, then initRetrofit to set the host and build Retrofit.
 * getApiService and build work only after initRetrofit, because retrofit is null until then.
 */
package com.elvato.interactiveslives.httpUtil;

import android.content.Context;

import com.example.commonlib.httplib.interceptor.BasicParamsInterceptor;
import com.example.commonlib.httplib.interceptor.CacheInterceptor;
import com.example.commonlib.httplib.interceptor.UrlInterceptor;
import com.example.commonlib.httplib.utils.ResponseConverterFactory;
import com.example.commonlib.httplib.utils.StringDefaultAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 直播接口 LiveApi 的 retrofit 管理, 在 LiveApp 里初始化
 */
public class RetrofitManagerLive {

    public Context context;
    private Cache cache;
    private OkHttpClient okHttpClient;
    /**
     * The same object goes into the client in initOkHttp, so the context and host set on it later
     * still reach every request.
     */
    public UrlInterceptor urlInterceptor = new UrlInterceptor(); // 配置全局baseURL拦截器的地址
    public BasicParamsInterceptor basicParamsInterceptor; // 配置全局表单参数拦截器
    private Retrofit retrofit;
    private static RetrofitManagerLive retrofitManager;

    private RetrofitManagerLive(Context context) {
        this.context = context;
    }

    /**
     * 一句代码获取全局的LiveApi对象
     *
     * @param context
     * @return
     */
    public static LiveApi build(Context context) {
        return RetrofitManagerLive.getInstance(context).getApiService(LiveApi.class);
    }

    /**
     * Double-checked lazy creation. The context of the first call is kept, and contexts passed
     * later are ignored.
     */
    public static RetrofitManagerLive getInstance(Context context) {
        if (retrofitManager == null) {
            synchronized (RetrofitManagerLive.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManagerLive(context);
                }
            }
        }
        return retrofitManager;
    }

    public <T> T getApiService(Class<T> clz) {
        // retrofit is null until initRetrofit has run, so calling this earlier throws
        // NullPointerException.
        return retrofit.create(clz);
    }

    public RetrofitManagerLive init() {
        urlInterceptor.context = context;
        return this;
    }

    /**
     * 初始化okhttp
     *
     * @return
     */
    public RetrofitManagerLive initOkHttp() {
        basicParamsInterceptor = new BasicParamsInterceptor.Builder().build();
        File httpCacheDirectory = new File(context.getCacheDir(), "okhttpCacheLive");
        int cacheSize = 100 * 1024 * 1024; // 设置缓存大小100MB
        cache = new Cache(httpCacheDirectory, cacheSize);
        // Interceptors run in the order added, so urlInterceptor sees each request first and
        // basicParamsInterceptor last. A HttpLoggingInterceptor left at its default level logs
        // nothing.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)// 连接失败重试
                .addInterceptor(urlInterceptor)
                .addInterceptor(new HttpLoggingInterceptor())
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(basicParamsInterceptor)
                .cache(cache)
                .build();
        return this;
    }

    /**
     * 初始化base地址
     *
     * @param hostInit
     */
    public void initRetrofit(String hostInit) {
        // okHttpClient is read below, so initOkHttp must run first, because
        // Retrofit.Builder.client rejects null.
        urlInterceptor.hostInit = hostInit;
        // 设置返回数据的转换器,防止后台格式乱返回无法解析而报错
        Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new StringDefaultAdapter()).setLenient().create();
        // Retrofit rejects a base URL with a path that does not end in a slash, so hostInit must
        // end in one.
        retrofit = new Retrofit.Builder()
                .baseUrl(hostInit)
                .addConverterFactory(ResponseConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
