package com.example.commonlib.commonutil.web;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.httplib.utils.SPUtils;

/**
 * 系统 WebView 的登录 cookie：打开 H5 前写入 token，离开后清除
 */
public class WebViewUtil {

    /**
     * 给 url 写入 token cookie
     */
    public static void SynCookies(WebView webView, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        String token = (String) SPUtils.getParam("token", App.INSTANCE, "token", "");
        cookieManager.setCookie(url, "token=" + token);
        cookieManager.flush();
    }

    public static void removeCookie() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
