/*
 * Holds a process-wide OkHttpClient and Retrofit used for upload requests, created lazily as a
 * singleton. Calls must follow the order init(), which passes the context to the URL interceptor,
 * then initOkHttp(), which builds the client with its own disk cache, then initRetrofit(host),
 * which adds Gson, the response converter and RxJava 2. Until initRetrofit runs, retrofit is null,
 * so getApiService and the static build cannot be used. The public interceptor fields expose the
 * active instances through the singleton.
 */
package com.example.commonlib.httplib;

import android.content.Context;

import com.example.commonlib.httplib.interceptor.BasicParamsInterceptor;
import com.example.commonlib.httplib.interceptor.CacheInterceptor;
import com.example.commonlib.httplib.interceptor.UrlInterceptor;
import com.example.commonlib.httplib.utils.ResponseConverterFactory;
import com.example.commonlib.httplib.utils.StringDefaultAdapter;
import com.facebook.stetho.okhttp3.StethoInterceptor;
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
 * 文件上传接口用的 Retrofit，host 为 Constants.IMG_UPLOAD_HOST。
 * 与 RetrofitManager 相同的配置（签名拦截器、缓存、自定义转换器），单独一份 OkHttp 和 Retrofit。
 * 使用前依次调用 init()、initOkHttp()、initRetrofit(host)（见 BaseApplication）。
 */
public class RetrofitManagerUploadImg {

    /**
     * Created from the first context passed to getInstance; later ones have no effect.
     */
    private static RetrofitManagerUploadImg retrofitManager;
    private Retrofit retrofit;
    public Context context;
    private OkHttpClient okHttpClient;
    private Cache cache;
    public BasicParamsInterceptor basicParamsInterceptor;
    public UrlInterceptor urlInterceptor = new UrlInterceptor();

    private RetrofitManagerUploadImg(Context context) {
        this.context = context;
    }

    public RetrofitManagerUploadImg init() {
        // The interceptor set up here is the one added to the client, so init() must precede
        // requests.
        urlInterceptor.context = context;
        return this;
    }

    /**
     * 单例模式
     */
    public static RetrofitManagerUploadImg getInstance(Context context) {
        if (retrofitManager == null) {
            synchronized (RetrofitManagerUploadImg.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManagerUploadImg(context);
                }
            }
        }
        return retrofitManager;
    }

    /**
     * 获取Api接口service
     */
    public static Api build(Context context) {
        return getInstance(context).getApiService(Api.class);
    }

    /**
     * 初始化okhttp
     */
    public RetrofitManagerUploadImg initOkHttp() {
        // Replaced on every initOkHttp call; the active instance is the one in the latest client.
        basicParamsInterceptor = new BasicParamsInterceptor.Builder().build();

        //设置缓存文件路径
        File file = new File(context.getCacheDir(), "okhttpCacheUploadImg");
        //设置缓存文件大小为 100M
        cache = new Cache(file, 1024 * 1024 * 100);

        //创建OkHttp对象
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//链接超时
                .writeTimeout(30, TimeUnit.SECONDS)//写数据超时
                .readTimeout(30, TimeUnit.SECONDS)//读取超时
                .retryOnConnectionFailure(true)//是否尝试重新连接
                .addInterceptor(urlInterceptor)//拦截器
                .addInterceptor(new HttpLoggingInterceptor())//日志拦截器
                .addInterceptor(new CacheInterceptor())//缓存拦截器
                .addInterceptor(basicParamsInterceptor)
                .addNetworkInterceptor(new StethoInterceptor())//stetho网络拦截器
                .cache(cache)//缓存
                .build();

        return this;
    }

    /**
     * 初始化Retrofit
     */
    public void initRetrofit(String host) {
        // Both the URL interceptor and Retrofit's base URL start from this host.
        urlInterceptor.hostInit = host;

        // Lenient mode lets Gson parse JSON that strict parsing would reject.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(String.class, new StringDefaultAdapter())  //解决服务端返回错误数据类型
                .setLenient()
                .create();

        // Retrofit throws if a base URL with a path does not end in '/'.
        retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(ResponseConverterFactory.create(gson))                //添加自定义的ResponseConverterFactory
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //添加RxJava支持
                .client(okHttpClient)
                .build();
    }

    /**
     * 获取Api接口service
     */
    public <T> T getApiService(Class<T> service) {
        // Returns a new proxy on every call and needs a built retrofit.
        return retrofit.create(service);
    }
}
