/*
 * After each page load, runs a script that gives every img element a click handler passing its src
 * to window.imagelistener. Links that WebViewUtil.isOtherSite flags are sent out through an
 * ACTION_VIEW intent instead of loading here.
 */
package com.example.commonlib.widget.webclient;

import android.content.Intent;
import android.net.Uri;

import com.example.commonlib.commonutil.web.WebViewUtil;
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
        // Runs after the page finishes, so only the img elements present at that moment get
        // handlers; images added later get none.
        view.loadUrl(ADD_IMAGE_CLICK);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (WebViewUtil.isOtherSite(url, null)) {
            // 别的网站的网页不在本页（带 JS 接口）打开，交给系统浏览器
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Returning true stops this WebView from loading the url itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
