package com.example.commonlib.widget.webclient;

import android.content.Intent;
import android.net.Uri;

import com.example.commonlib.constants.Constants;
import com.example.commonlib.constants.ZHi20Urls;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 页面加载完后给所有图片加点击事件，点击时调用 window.imagelistener.openImage(图片地址)
 */
public class ImageWebClient extends WebViewClient {

    private static final String ADD_IMAGE_CLICK = "javascript:(function(){"
            + "var objs = document.getElementsByTagName(\"img\");"
            + "for(var i=0;i<objs.length;i++){"
            + "objs[i].onclick=function(){window.imagelistener.openImage(this.src);}"
            + "}})()";

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(ADD_IMAGE_CLICK);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isOtherSite(url)) {
            // 别的网站的网页不在本页（带 JS 接口）打开，交给系统浏览器
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * http(s) 链接的主机不是应用自己的（接口、H5）主机（内容按 HTML 片段加载，没有打开的网页）
     */
    private boolean isOtherSite(String link) {
        String host = Uri.parse(link).getHost();
        if (!link.toLowerCase().startsWith("http") || host == null) return false;
        for (String own : new String[]{Constants.HOST, Constants.CODE_HOST, ZHi20Urls.ZHI20_CODE_H5}) {
            if (host.equalsIgnoreCase(Uri.parse(own).getHost())) return false;
        }
        return true;
    }
}
