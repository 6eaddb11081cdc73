/*
 * OkHttp interceptor that adds its stored header and query pairs to every request passing through
 * it. The Builder creates one instance and returns that same instance on each build call. When
 * both maps are empty, the request goes on unchanged and no new Request is built.
 */
package com.example.commonlib.httplib.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局公共参数拦截器：给每个请求加上 Builder 里配置的公共请求头和 query 参数
 */
public class BasicParamsInterceptor implements Interceptor {

    /**
     * LinkedHashMap keeps insertion order, so headers and query pairs are applied in the order
     * they were put in.
     */
    private final Map<String, String> headerParams = new LinkedHashMap<>();
    private final Map<String, String> queryParams = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (headerParams.isEmpty() && queryParams.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder requestBuilder = request.newBuilder();
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            // header() replaces any value the request already has under that name, so a configured
            // header overrides one set on the call itself.
            requestBuilder.header(entry.getKey(), entry.getValue());
        }
        if (!queryParams.isEmpty()) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                // addQueryParameter appends rather than replaces, so a name already in the URL
                // ends up twice: ?a=1 plus a=2 gives ?a=1&a=2.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            requestBuilder.url(urlBuilder.build());
        }
        return chain.proceed(requestBuilder.build());
    }

    public static class Builder {

        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
