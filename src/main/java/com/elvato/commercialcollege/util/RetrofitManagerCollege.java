/*
 * Single shared holder for the college HTTP stack: one OkHttp client with URL, logging, cache and
 * form-parameter interceptors plus a disk cache, wrapped by a Retrofit instance that creates
 * CollegeApi services. Setup depends on call order: getInstance, then init to give the URL
 * interceptor the context, then initOkHttp to build cache and client, then initRetrofit with the
 * host. initRetrofit needs the client, and build or getApiService need initRetrofit to have run.
 * getToken separately fetches a token and sk from the host's init endpoint when preferences lack
 * either.
 */
package com.elvato.commercialcollege.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.TokenHelper;
import com.example.commonlib.httplib.bean.TokenBean;
import com.example.commonlib.httplib.interceptor.BasicParamsInterceptor;
import com.example.commonlib.httplib.interceptor.CacheInterceptor;
import com.example.commonlib.httplib.interceptor.UrlInterceptor;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.ResponseConverterFactory;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.httplib.utils.StringDefaultAdapter;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitManagerCollege  {

    public Context context;
    private Cache cache;
    private OkHttpClient okHttpClient;
    public UrlInterceptor urlInterceptor = new UrlInterceptor(); // 配置全局baseURL拦截器的地址
    public BasicParamsInterceptor basicParamsInterceptor; // 配置全局表单参数拦截器
    public HttpLoggingInterceptor httpLoggingInterceptor; // 打印拦截器
    private Retrofit retrofit;
    /**
     * The shared instance, created lazily by getInstance.
     */
    private static RetrofitManagerCollege retrofitManager;

    /**
     * Private, so instances come only from getInstance; the stored context serves the cache
     * directory, preferences and TokenHelper.
     */
    private RetrofitManagerCollege(Context context) {
        this.context = context;
    }

    /**
     * 一句代码获取全局的CollegeApi对象
     *
     * @param context
     * @return
     */
    public static CollegeApi build(Context context) {
        // Throws NullPointerException if initRetrofit has not run yet, since getApiService reads
        // the retrofit field.
        return RetrofitManagerCollege.getInstance(context).getApiService(CollegeApi.class);
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static RetrofitManagerCollege getInstance(Context context) {
        if (retrofitManager == null) {
            synchronized (RetrofitManagerCollege.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManagerCollege(context);
                }
            }
        }
        return retrofitManager;
    }
    /**
     * 清除数据cache
     *
     * @throws IOException
     */
    public void clearCache() throws IOException {
        // Deletes the disk cache files; the cache exists only after initOkHttp.
        cache.delete();
    }

    /**
     * Each call has Retrofit build a new proxy for the interface.
     */
    public <T> T getApiService(Class<T> clz) {
        return retrofit.create(clz);
    }

    public Cache getCache() {
        return cache;
    }

    /**
     * 默认获取token
     */
    @SuppressLint("CheckResult")
    public void getToken() {
        // Offline, no token fetch is attempted.
        if (!NetWorkUtils.isNetWorkConnect(context)) {
            return;
        }
        // Opens and closes a connection to a fixed public site as a reachability check on the
        // calling thread; any exception is logged and token fetching is skipped.
        try {
            URL url = new URL("http://www.baidu.com");
            URLConnection connection = url.openConnection();
            connection.connect();
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (final Exception e) {
            MLog.e("RetrofitManager2", e.toString());
            return;
        }
        // Both values live in the "token" preferences file and default to empty strings.
        String token = (String) SPUtils.getParam("token", context, "token", "");
        String sk = (String) SPUtils.getParam("token", context, "sk", "");
        // A fetch happens only when the token or sk is missing; with both stored the method ends
        // after the check above.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(sk)) {
            // The request runs on an RxJava io thread, so getToken returns before it completes.
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    // 操作Rxjava的订阅者和被订阅者的在不同的线程
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // hostInit is set by initRetrofit; before that there is no host and
                            // nothing is fetched.
                            if (TextUtils.isEmpty(urlInterceptor.hostInit)) {
                                return;
                            }
                            // A fresh OkHttpClient is used, so the shared client's interceptors,
                            // cache and timeouts do not apply; an I/O failure from execute reaches
                            // the error consumer below.
                            Response response = new OkHttpClient().newCall(new Request.Builder()
                                    .url(urlInterceptor.hostInit + "/api/init")
                                    .addHeader("X-ISAPP", "1")
                                    .addHeader("X-ISAPI", "1")
                                    .build()).execute();
                            TokenBean tokenBean = null;
                            try {
                                // Malformed JSON or a missing body leaves tokenBean null, so
                                // nothing is stored.
                                tokenBean = new GsonBuilder()
                                        .create()
                                        .fromJson(response.body().string(),
                                                TokenBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A non-empty token goes to TokenHelper and to preferences, where the
                            // next getToken call finds it and skips the fetch.
                            if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getToken())) {
                                TokenHelper.getInstance(context).putTokenBean(tokenBean);
                                SPUtils.setParam("token", context, "token", tokenBean.getToken());
                                // sk is written only when non-null, so a stored sk survives a
                                // response that lacks it.
                                if (tokenBean.getSk() != null) {
                                    SPUtils.setParam("token", context, "sk", tokenBean.getSk());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MLog.e("RetrofitManager2", throwable.toString());
                        }
                    });
        }
    }


    /**
     * Must run before requests so the URL interceptor has a context; returns this for chaining.
     */
    public RetrofitManagerCollege init() {
        urlInterceptor.context = context;
        return this;
    }

    /**
     * 初始化okhttp
     *
     * @return
     */
    public RetrofitManagerCollege initOkHttp() {
        // 配置全局表单参数拦截器
        basicParamsInterceptor = new BasicParamsInterceptor.Builder().build();
        File httpCacheDirectory = new File(context.getCacheDir(), "okhttpCacheCollege");
        // 100 * 1024 * 1024 = 104,857,600 bytes, kept in okhttpCacheCollege under the app cache
        // directory.
        int cacheSize = 100 * 1024 * 1024; // 设置缓存大小100MB
        cache = new Cache(httpCacheDirectory, cacheSize);
        // Application interceptors run in the order added: URL, logging, cache, then form
        // parameters; Stetho sits at the network level.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)// 连接失败重试
                .addInterceptor(urlInterceptor)
                .addInterceptor(new HttpLoggingInterceptor())
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(basicParamsInterceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .cache(cache)
                .build();
        return this;
    }


    /**
     * 初始化base地址
     * @param hostInit
     */
    public void initRetrofit(String hostInit) {
        // The host goes to the URL interceptor, where getToken also reads it, as well as to
        // Retrofit as the base URL.
        urlInterceptor.hostInit = hostInit;

        // 设置返回数据的转换器,防止后台格式乱返回无法解析而报错

        Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new StringDefaultAdapter()).setLenient().create();
        // String fields go through StringDefaultAdapter and parsing is lenient; okHttpClient must
        // already be built by initOkHttp, and calling this again replaces the Retrofit instance
        // for later getApiService calls.
        retrofit = new Retrofit.Builder()
                .baseUrl(hostInit)
                // 设置使用ResponseCode自己封装的Gson转换器去转换成对应的实体类
                .addConverterFactory(ResponseConverterFactory.create(gson))
                // 设置使用RxJava与Retrofit结合的时候必须添加
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

    }
}
