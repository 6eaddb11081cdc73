/*
 * Signs every outgoing OkHttp request. intercept builds a parameter string according to the
 * method: the URL query for GET, DELETE, other methods and multipart POST, or the body for other
 * POST and PUT, read as form fields or as a JSON object. requestBuild then joins method, a
 * millisecond timestamp, the URL without its scheme and that string, passes the text through
 * StringUtils.md5, Base64-encodes the result, and adds it with the timestamp, the stored token and
 * device headers. Any change to the signed text's format changes every signature.
 */
package com.example.commonlib.httplib.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.httplib.utils.ASCIISortUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.httplib.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class UrlInterceptor implements Interceptor {

    public String hostInit = "";
    public Context context;

    /**
     * 构造Get请求和Delete请求的参数字符串
     *
     * @param httpUrl
     * @return
     */
    private static String getASCIISortString(HttpUrl httpUrl) {
        // Pairs go into a HashMap, so a repeated key keeps only its last value: for ?x=1&x=2 only
        // x=2 is signed. A key with no = has a null value in HttpUrl.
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
     * 检查字符串是否需要 UrlEncoded
     */
    private static String getValueEncoded(String value) {
        // A null value becomes the four-letter text null rather than an empty header.
        if (value == null) {
            return "null";
        }
        // Newlines are stripped before the check, so a value whose only odd character is a line
        // break stays unencoded.
        value = value.replace("\n", "");
        int len = value.length();
        for (int i = 0; i < len; ++i) {
            char c = value.charAt(i);
            // Any control or non-ASCII character, the range OkHttp refuses in header values apart
            // from tab, makes the whole string URL-encoded as UTF-8; a name with a Chinese
            // character becomes %XX sequences, while pure ASCII returns unchanged.
            if (c <= '\u001f' || c >= '\u007f') {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                    return value;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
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

        // Form bodies are read pair by pair; any other body is written into a buffer and parsed as
        // JSON.
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                params.put(formBody.name(i), formBody.value(i));
            }
        } else {
            Buffer body = new Buffer();
            try {
                // OkHttp requires a body for POST and PUT, so it is non-null here; the same
                // RequestBody is written again when the request is actually sent.
                request.body().writeTo(body);

                MLog.e("-------->", request.body() + "---");
                String urlString = body.readUtf8();

                Gson gson = new GsonBuilder().create();
                // An empty body makes Gson return null, and a body that is not a JSON object
                // throws JsonParseException; both end with no parameters. JSON numbers come back
                // as Double, so a sent 5 is held as 5.0.
                params = gson.fromJson(urlString, HashMap.class);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        // No parameters gives an empty string, which requestBuild signs as a lone ?.
        if (params == null || params.isEmpty()) {
            return "";
        }

        return ASCIISortUtil.formatQueryParaMap(params, false);
    }


    private static Request.Builder
    requestBuild(Request request, String params) {
        Request.Builder builder = request.newBuilder();

        // Milliseconds since the epoch; it goes into the signed text and into X-Hztimestmps, so
        // both must come from this one value.
        String expires_in = String.valueOf(System.currentTimeMillis());
        //请求类型   请求方式(get/post)  时间戳 Url
        StringBuilder sb = new StringBuilder();
        String url_ = request.url().toString();
        String url_parts;
        if (TextUtils.isEmpty(params) || url_.indexOf("?") == -1) {
            url_parts = url_.substring(request.url().scheme().length() + 3, url_.length());
        } else {
            int queryStart = url_.indexOf("?");
            url_parts = url_.substring(request.url().scheme().length() + 3, queryStart);
        }
        // With no params a lone ? still ends the text, so a POST with no parameters gives
        // POST/<ms>/h/a?.
        String params_ = !TextUtils.isEmpty(params) ? "?" + params : "?";
        sb.append(request.method())
                .append("/")
                .append(TextUtils.isEmpty(expires_in) ? "" : expires_in + "/")
                .append(url_parts)
                .append(params_);

        MLog.e("sb------->", sb.toString());
        String md5 = StringUtils.md5(sb.toString());
        // NO_WRAP keeps line breaks out of the encoded text, because header values may not contain
        // them.
        String key = Base64.encodeToString(md5.getBytes(), Base64.NO_WRAP);
        MLog.e("key---->",key);
        // expires_in comes from currentTimeMillis and is never empty, so these headers are always
        // added.
        if (!TextUtils.isEmpty(expires_in)) {

            // addHeader appends rather than replaces, so a request already carrying one of these
            // names is sent with two values. Authorization is read from SPUtils on every call, so
            // a token saved there applies to the next request.
            builder.addHeader("X-Hztimestmps", expires_in)   //时间
                    .addHeader("X-ISAPP", String.valueOf(1))
                    .addHeader("X-ISAPI", String.valueOf(1))
                    .addHeader("devs", String.valueOf(1))
                    .addHeader("X-Signingkey", TextUtils.isEmpty(key) ? "" : key)   //sign 转化处理后的签名
                    .addHeader("Authorization", (String) SPUtils.getParam("token", App.INSTANCE, "token", ""));
            builder.addHeader("version", "7.1.46");


            builder.addHeader("device", "android");  //设备类型
            builder.addHeader("model", SystemUtil.getPhoneBrand());  //设备型号
            builder.addHeader("system", SystemUtil.getSystemVersion()); //系统版本
            // Encoded because OkHttp throws on control or non-ASCII characters in header values,
            // and a device user name can contain them.
            builder.addHeader("deviceName", getValueEncoded(SystemUtil.getDeviceUser())); //用户名
        }


        return builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String paramsStr = "";

        // Multipart bodies are not parsed; for them only the URL query is signed.
        if ("POST".equals(request.method())) {
            RequestBody requestBody = request.body();
            if (requestBody != null && requestBody.contentType() != null
                    && requestBody.contentType().type() != null
                    && requestBody.contentType().type().contains("multipart")) {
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
        // The signed copy replaces the original request for the rest of the chain.
        return chain.proceed(requestBuild(request, paramsStr).build());
    }

}
