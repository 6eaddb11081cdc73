/*
 * Lazily creates a manager wired to UrlInterceptorTest whose initRetrofit also starts token
 * fetching and then logs in with fixed credentials. Setup is init, initOkHttp, then
 * initRetrofit(host): that stores the host, calls getToken, builds Retrofit on the client from
 * initOkHttp, and finally calls login, which goes through build and so needs the Retrofit just
 * built. getToken reads token and sk from preferences and, if either is empty, fetches a TokenBean
 * from the host's api/init on an IO thread. It joins the path with exactly one slash whatever the
 * host ends with.
 */
package com.example.commonlib.httplib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.bean.TokenBean;
import com.example.commonlib.httplib.bean.beanresponse.LoginInfo;
import com.example.commonlib.httplib.interceptor.BasicParamsInterceptor;
import com.example.commonlib.httplib.interceptor.CacheInterceptor;
import com.example.commonlib.httplib.interceptor.UrlInterceptorTest;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.ResponseConverterFactory;
import com.example.commonlib.httplib.utils.RxUtil;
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

public class RetrofitManagerTest {

    /**
     * Single instance made by the first getInstance call; later calls reuse it and ignore their
     * Context.
     */
    private static RetrofitManagerTest retrofitManager;
    private Retrofit retrofit;
    public Context context;
    private OkHttpClient okHttpClient;
    private Cache cache;
    public BasicParamsInterceptor basicParamsInterceptor;
    /**
     * Shared by setup and getToken: init sets its context and initRetrofit its hostInit, which the
     * token request reads.
     */
    public UrlInterceptorTest urlInterceptor = new UrlInterceptorTest();
    public HttpLoggingInterceptor httpLoggingInterceptor;

    private RetrofitManagerTest(Context context) {
        this.context = context;
    }

    /**
     * Returns this so initOkHttp and initRetrofit can follow on the same chain.
     */
    public RetrofitManagerTest init() {
        urlInterceptor.context = context;
        return this;
    }

    /**
     * 单例模式
     */
    public static RetrofitManagerTest getInstance(Context context) {
        // Double-checked creation: locking only while the instance is null, with the inner check
        // preventing a second instance from a racing thread.
        if (retrofitManager == null) {
            synchronized (RetrofitManagerTest.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManagerTest(context);
                }
            }
        }
        return retrofitManager;
    }

    /**
     * 获取Api接口service
     */
    public static Api build(Context context) {
        // Also used by login; throws NullPointerException while retrofit is still null.
        return getInstance(context).getApiService(Api.class);
    }

    /**
     * 初始化okhttp
     */
    public RetrofitManagerTest initOkHttp() {

        // Same layout as the other managers, using the okhttpCache directory name also used by
        // RetrofitManager, with a 104,857,600-byte limit (1024*1024*100). Interceptors apply in
        // the order added, with Stetho at network level.
        basicParamsInterceptor = new BasicParamsInterceptor.Builder().build();

        /**
         * 实现的基本原理：
         * Cache-Control缓存策略分两种：一种是请求时，另一种是响应时;
         * 请求时：
         * no-cache（不使用缓存，每次向服务器问有没有新数据）
         * no-store（不存储，不使用缓存，也不把数据存着）
         * only-if-cached（只取缓存）；
         * 响应时：
         * max-age=xxx（缓存有效时间，相对时间，以s为单位）
         * public（此响应可被任何缓存区缓存）
         * private（默认，返回内容只针对单个用户，中间缓存器不应该缓存，因该是浏览器）
         * Etag/If-None-Match（请求挑战，看此资源自上次Etag改变了没，如果变了，则说明资源有更新，就从服务器返回新资源，返回码200;没变，返回304）
         * */

        //设置缓存文件路径
        File file = new File(context.getCacheDir(), "okhttpCache");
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
     * 用于获取缓存文件
     */
    public Cache getCache() {
        return cache;
    }

    /**
     * 用于清理缓存
     */
    public void clearCache() throws IOException {
        // Needs cache from initOkHttp.
        cache.delete();   //清除缓存
    }

    /**
     * 初始化Retrofit
     */
    public void initRetrofit(String host) {
        // Set before getToken so its background request finds the host.
        urlInterceptor.hostInit = host;
        // getToken needs no retrofit, since its request uses its own client, so it can run before
        // Retrofit is built; its reachability probe still blocks this thread.
        getToken();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(String.class, new StringDefaultAdapter())  //解决服务端返回错误数据类型
                .setLenient()
                .create();
        // Requires okHttpClient from initOkHttp; Retrofit refuses a base URL whose path lacks a
        // trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(ResponseConverterFactory.create(gson))                //添加自定义的ResponseConverterFactory
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //添加RxJava支持
                .client(okHttpClient)
                .build();
        // Must come after the build above, because login goes through build and therefore
        // retrofit.
        login();
    }

    /**
     * 获取Api接口service
     */
    public <T> T getApiService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 从服务器获取token
     */
    @SuppressLint("CheckResult")
    public void getToken() {
        //没有网络就什么都不做
        if (!NetWorkUtils.isNetWorkConnect(context)) return;
        //检测能否访问外网
        try {
            URL url = new URL("http://www.baidu.com");
            URLConnection urlConnection = url.openConnection();
            // Blocking probe on the calling thread; any exception is logged and getToken returns
            // without fetching.
            urlConnection.connect();
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        } catch (Exception e) {
            MLog.e("RetrofitManager2", e.toString());
            return;
        }
        // Both values default to an empty string when not stored in the token preferences.
        String token = (String) SPUtils.getParam("token", context, "token", "");
        String sk = (String) SPUtils.getParam("token", context, "sk", "");

        // Only a missing token or sk leads to a request.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(sk)) {
            // The item is only a trigger; subscribeOn moves the blocking request to an IO thread.
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // No request is made until initRetrofit has set the host.
                            if (TextUtils.isEmpty(urlInterceptor.hostInit)) return;

                            OkHttpClient client = new OkHttpClient();
                            // Joins with one slash: a host ending in a slash gets "api/init", any
                            // other host gets "/api/init", so both "h/" and "h" give "h/api/init".
                            Request request = new Request.Builder()
                                    .url(urlInterceptor.hostInit + (urlInterceptor.hostInit.endsWith("/") ? "api/init" : "/api/init"))   //地址
                                    .addHeader("X-ISAPP", "1")
                                    .addHeader("X-ISAPI", "1")
                                    .build();

                            // Blocks until the reply arrives; an IOException goes to the error
                            // consumer below.
                            Response response = client.newCall(request).execute();//发送请求

                            // Remains null if the body isn't valid TokenBean JSON, so nothing is
                            // stored.
                            TokenBean tokenBean = null;
                            try {
                                Gson gson = new GsonBuilder().create();
                                tokenBean = gson.fromJson(response.body().string(), TokenBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Stores only a non-empty token; sk is written only when non-null, so
                            // a reply without it triggers another fetch next time.
                            if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getToken())) {
                                TokenHelper.getInstance(context).putTokenBean(tokenBean);
                                SPUtils.setParam("token", context, "token", tokenBean.getToken());
                                if (tokenBean.getSk() != null) {
                                    SPUtils.setParam("token", context, "sk", tokenBean.getSk());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Logs request failures instead of letting them reach
                            // RxJavaPlugins.onError.
                            MLog.e("RetrofitManager2", throwable.toString());
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    public void login() {
        // build(App.INSTANCE) returns this same singleton whatever context it is given. The
        // account and hashed password are fixed, and both consumers are empty, so the LoginInfo
        // and any error are discarded.
        build(App.INSTANCE).login("13800000000", Md5Utils.md5("PASSWORD_PLACEHOLDER"), "", "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
