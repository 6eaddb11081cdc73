/*
 * Holds one OkHttpClient, created on first use with 30-second connect, read and write timeouts,
 * for plain asynchronous GET calls. getInstance creates the instance inside a lock on the class
 * the first time it finds none. Results go to a MyNetCall.
 */
package com.example.commonlib.httplib.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 直接用 OkHttp 发的请求（不走 Retrofit 的签名和拦截器），回调在 OkHttp 的工作线程
 */
public class NetUtils {

    private static NetUtils netUtils;
    private final OkHttpClient client;

    private NetUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static NetUtils getInstance() {
        if (netUtils == null) {
            synchronized (NetUtils.class) {
                if (netUtils == null) {
                    netUtils = new NetUtils();
                }
            }
        }
        return netUtils;
    }

    /**
     * 异步 GET，请求头由调用方放在 builder 里
     */
    public void getAsynToNetAddHead(String url, Request.Builder builder, final MyNetCall myNetCall) {
        // Sets the URL and the GET method on the caller's own builder, so reusing that builder
        // afterwards keeps this URL.
        Request request = builder.url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myNetCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // success gets the open Response, whose body OkHttp expects the receiver to read
                // or close; every HTTP status, 404 and 500 included, arrives here rather than in
                // failed.
                myNetCall.success(call, response);
            }
        });
    }

    public interface MyNetCall {
        void success(Call call, Response response) throws IOException;

        /**
         * Called for network failures, timeouts or cancellation, not for HTTP error codes.
         */
        void failed(Call call, IOException e);
    }
}
