package com.example.commonlib.httplib.interceptor;

import android.support.annotation.NonNull;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.httplib.utils.NetWorkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description : OKhttp缓存拦截器
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        if (!NetWorkUtils.isNetWorkConnect(App.INSTANCE)) {
            //仅从缓存中获取，如果没有缓存就报504
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        // Connectivity is checked again below, so a network change mid-call picks the header from
        // the later state.
        Response originalResponse = chain.proceed(request);
        return originalResponse.newBuilder()
                .header("Cache-Control", NetWorkUtils.isNetWorkConnect(App.INSTANCE) ? "public, max-age=0" :
                        "public, only-if-cached, max-stale=" + 86400)
                .removeHeader("Pragma")
                .build();
    }
}
