/*
 * Gives the same token-cookie handling as TBSWebViewUtil for the platform WebView. isOtherSite
 * decides whether a link leads away from the app's own hosts and the currently opened page.
 */
package com.example.commonlib.commonutil.web;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.constants.ZHi20Urls;
import com.example.commonlib.httplib.utils.SPUtils;

/**
 * 系统 WebView 的登录 cookie：打开 H5 前写入 token，离开后清除；以及链接是否属于别的网站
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
        // With a null callback, the removal runs asynchronously and nothing is notified when it
        // finishes.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * http(s) 链接的主机既不是应用自己的（接口、H5）主机，也不是本页打开的网页（openedUrl，可为 null）的主机
     */
    public static boolean isOtherSite(String link, String openedUrl) {
        String host = Uri.parse(link).getHost();
        if (!link.toLowerCase().startsWith("http") || host == null) return false;
        for (String own : new String[]{openedUrl, Constants.HOST, Constants.CODE_HOST, ZHi20Urls.ZHI20_CODE_H5}) {
            // A null entry, such as an absent openedUrl, is skipped; an entry whose Uri has no
            // host matches nothing.
            if (own != null && host.equalsIgnoreCase(Uri.parse(own).getHost())) return false;
        }
        return true;
    }
}
