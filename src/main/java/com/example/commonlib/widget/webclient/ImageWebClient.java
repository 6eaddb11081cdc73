package com.example.commonlib.widget.webclient;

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
}
