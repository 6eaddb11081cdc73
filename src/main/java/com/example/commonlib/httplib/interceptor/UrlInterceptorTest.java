/*
 * Signs each outgoing request and, on a 401, tries once to fetch a new token and resend. The
 * signing builds a parameter string by method, as for POST, PUT and the rest below, then
 * requestBuild hashes method, TokenHelper headers plus timestamp, the URL without scheme and the
 * parameters, and adds the Base64 result with the timestamp and stored token. On a 401 with
 * hostInit set, the 401 body is buffered, a GET to hostInit plus api/init is sent, and on a 200
 * the TokenBean is saved to TokenHelper and SPUtils before the original request is signed again
 * and resent.
 */
package com.example.commonlib.httplib.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.TokenHelper;
import com.example.commonlib.httplib.bean.TokenBean;
import com.example.commonlib.httplib.utils.ASCIISortUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.httplib.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class UrlInterceptorTest implements Interceptor {

    /**
     * While empty, a 401 goes straight back with no refresh. With or without a trailing slash, the
     * init path is joined with exactly one: h and h/ both give h/api/init.
     */
    public String hostInit = "";
    /**
     * Receives the refreshed token through TokenHelper and SPUtils; signing uses App.INSTANCE
     * instead.
     */
    public Context context;

    /**
     * 构造Get请求和Delete请求的参数字符串
     *
     * @param httpUrl
     * @return
     */
    private static String getASCIISortString(HttpUrl httpUrl) {
        // Repeated keys collapse to their last value, so for ?x=1&x=2 only x=2 is signed.
        int size = httpUrl.querySize();
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String key = httpUrl.queryParameterName(i);
            String value = httpUrl.queryParameterValue(i);

            params.put(key, value);
        }

        return ASCIISortUtil.formatQueryParaMap(params, false);
    }

    /**
     * 构造Post请求和Put请求的参数字符串
     *
     * @param request
     * @return
     */
    private static String postASCIISortString(Request request) {
        // Raw Map because Gson's fromJson with HashMap.class yields an untyped map.
        Map params = new HashMap<>();

        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                params.put(formBody.name(i), formBody.value(i));
            }
        } else {
            Buffer body = new Buffer();
            try {
                // OkHttp requires a body for POST and PUT, so it is non-null here; the same body
                // is written again when the request is sent.
                request.body().writeTo(body);

                MLog.e("-------->", request.body() + "---");
                String urlString = body.readUtf8();

                Gson gson = new GsonBuilder().create();
                // An empty body makes Gson return null, and a non-object body throws
                // JsonParseException; both are signed as having no parameters. JSON numbers come
                // back as Double.
                params = gson.fromJson(urlString, HashMap.class);
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }

        if (params == null || params.isEmpty()) {
            return "";
        }

        return ASCIISortUtil.formatQueryParaMap(params, false);
    }


    private static Request.Builder
    requestBuild(Request request, String params) {
        Request.Builder builder = request.newBuilder();

        TokenHelper tokenHelper = TokenHelper.getInstance(App.INSTANCE);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The getHeaders() value comes before the timestamp in the signed text only; X-Hztimestmps
        // still carries the bare timestamp. A null from getHeaders() would appear as the text
        // null. The text looks like GET/<headers>/<ms>/h/a?P.
        String expires_in = tokenHelper.getHeaders() + "/" + timestamp;
        //请求类型   请求方式(get/post)  时间戳 Url
        StringBuilder sb = new StringBuilder();
        String url_ = request.url().toString();
        String url_parts;
        // The scheme and :// are cut off (scheme length plus 3), and the URL query is dropped only
        // when params are present, so it is never signed twice.
        if (TextUtils.isEmpty(params) || url_.indexOf("?") == -1) {
            url_parts = url_.substring(request.url().scheme().length() + 3, url_.length());
        } else {
            int queryStart = url_.indexOf("?");
            url_parts = url_.substring(request.url().scheme().length() + 3, queryStart);
        }
        String params_ = !TextUtils.isEmpty(params) ? "?" + params : "?";
        sb.append(request.method())
                .append("/")
                .append(TextUtils.isEmpty(expires_in)?"":expires_in+"/")
                .append(url_parts)
                .append(params_);

        MLog.e("sb------->", sb.toString());
        String md5 = StringUtils.md5(sb.toString());
        // NO_WRAP keeps line breaks out of the header value.
        String key = Base64.encodeToString(md5.getBytes(), Base64.NO_WRAP);
        MLog.e("key---->", key);

        // expires_in always contains a slash, so it is never empty and these headers are always
        // added.
        if (!TextUtils.isEmpty(expires_in)) {

            // addHeader appends, so a header already present is sent twice; Authorization comes
            // from SPUtils, which is where a refreshed token is written below.
            builder.addHeader("X-Hztimestmps", timestamp)
                    .addHeader("X-ISAPP", String.valueOf(1))
                    .addHeader("X-ISAPI", String.valueOf(1))
                    .addHeader("X-Signingkey", TextUtils.isEmpty(key) ? "" : key)
                    .addHeader("Authorization", (String) SPUtils.getParam("token", App.INSTANCE, "token", ""));
        }


        return builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String paramsStr = "";

        if ("POST".equals(request.method())) {
            RequestBody requestBody = request.body();
            if (requestBody != null && requestBody.contentType() != null
                    && requestBody.contentType().type() != null
                    && requestBody.contentType().type().contains("multipart")) {
                // Multipart bodies are not parsed; only the URL query is signed for them.
                paramsStr = getASCIISortString(httpUrl);
            } else {
                paramsStr = postASCIISortString(request);
            }
        } else if ("PUT".equals(request.method())) {
            paramsStr = postASCIISortString(request);
        } else if ("DELETE".equals(request.method())) {
            // DELETE and every other method, GET included, sign only the URL query.
            paramsStr = getASCIISortString(httpUrl);
        } else {
            paramsStr = getASCIISortString(httpUrl);
        }
        MLog.e("url------->", request.url().toString());
        MLog.e("params------->", paramsStr);
        // First attempt, signed with a fresh timestamp.
        Response response = chain.proceed(requestBuild(request, paramsStr).build());

        // Only a 401 triggers a refresh, and only once per call: whatever the resent request
        // returns is passed back, even another 401.
        if (response.code() == 401) {
            if (TextUtils.isEmpty(hostInit)) {
                return response;
            }
            // The 401's body is read into memory: its connection is free for the calls below, and the
            // 401 can still be returned readable.
            response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), response.body().bytes())).build();
            // 组装请求路径
            //组装请求
            Request initRequest = new Request.Builder()
                    .url(hostInit + (hostInit.endsWith("/") ? "api/init" : "/api/init"))
                    .get()
                    .build();

            // The init call carries only the two app flags, with no signature or Authorization,
            // and goes through chain.proceed, so only interceptors after this one see it.
            Request.Builder initBuilder = initRequest.newBuilder();
            initBuilder.addHeader("X-ISAPP", String.valueOf(1));
            initBuilder.addHeader("X-ISAPI", String.valueOf(1));
            Response initResponse = chain.proceed(initBuilder.build());
            // On 200, string() reads and closes the init body. Both stores are written before the
            // resend because requestBuild reads Authorization from SPUtils, not from TokenHelper.
            // The original request is then signed again with a new timestamp and the new token.
            if (initResponse.code() == 200) {
                //这说明token 获取成功，
                TokenBean tokenBean = new GsonBuilder().create().fromJson(initResponse.body().string(), TokenBean.class);
                TokenHelper.getInstance(context).putTokenBean(tokenBean);
                SPUtils.setParam("token", context, "token", tokenBean.getToken());
                SPUtils.setParam("token", context, "sk", tokenBean.getSk());
                response = chain.proceed(requestBuild(request, paramsStr).build());
            } else if (initResponse.code() == 401) {
                // A 401 from init itself is returned in place of the original 401.
                return initResponse;
            } else if (response.code() == 400) {
                return initResponse;
            } else {
                // Any other init status frees that response and falls through to return the
                // buffered 401, whose body can still be read.
                initResponse.close();
            }
        }

        // This is either the first response, the buffered 401, or the result of the resent
        // request.
        return response;
    }

}
