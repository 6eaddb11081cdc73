/*
 * Manages the login cookie for the SDK's WebView. SynCookies writes the saved token as a cookie
 * for the given url. removeCookie wipes every stored cookie, not only the token. Both flush, so
 * the change reaches persistent storage.
 */
package com.example.commonlib.commonutil.web;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.httplib.utils.SPUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView 的登录 cookie：打开 H5 前写入 token，离开后清除
 */
public class TBSWebViewUtil {

    /**
     * 给 url 写入 token cookie
     */
    public static void SynCookies(WebView webView, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // Reads the stored token through SPUtils, with an empty default when none is saved.
        String token = (String) SPUtils.getParam("token", App.INSTANCE, "token", "");
        cookieManager.setCookie(url, "token=" + token);
        cookieManager.flush();
    }

    public static void removeCookie() {
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().flush();
    }
}
