/*
 * Renders an HTML fragment in an X5 WebView in one of two modes: plain display, or display where
 * tapping an image opens it among all the fragment's images. In the second mode the image src list
 * is parsed from the same HTML before loading and handed to a JavaScript bridge named
 * imagelistener. Once the page has finished, imgReset must run to size the images and wire their
 * clicks to that bridge.
 */
package com.example.commonlib.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.webclient.ImageWebClient;
import com.example.commonlib.widget.webclient.ImageWebJavaScripteInterface;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 显示富文本（html 片段）的 WebView（X5）：图片宽度适配屏幕，setOriginalContent 时点击图片可看大图
 */
public class ImageWebView extends WebView {

    public ImageWebView(Context context) {
        super(context);
        init();
    }

    public ImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        // JavaScript must be on for the script that imgReset injects to run.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * 只显示内容
     */
    public void setContent(String html) {
        setWebViewClient(new WebViewClient());
        loadHtml(html);
    }

    /**
     * 显示内容，点击图片打开大图（可左右翻看内容中的全部图片）
     */
    public void setOriginalContent(String html) {
        setOriginalContent(html, new ImageWebClient());
    }

    /**
     * 同 setOriginalContent(html)，使用给定的 client（须在页面加载完后给图片加点击事件，如 ImageWebClient）
     */
    @SuppressLint("JavascriptInterface")
    public void setOriginalContent(String html, WebViewClient client) {
        // The bridge receives the src of every img with a src attribute, in document order, so the
        // viewer can page through all of them.
        addJavascriptInterface(new ImageWebJavaScripteInterface(getContext(), imageUrls(html)), "imagelistener");
        setWebViewClient(client);
        loadHtml(html);
    }

    /**
     * 页面加载完后调用：图片宽度不超过屏幕（高度按比例），并给图片加点击看大图事件
     * （用自己的 WebViewClient 调 setOriginalContent 时在 onPageFinished 里调用）
     */
    public void imgReset() {
        // Runs inside the loaded page. It caps each image at the page width with auto height. It
        // binds the click only when the imagelistener bridge exists, so after setContent the
        // images are resized but not clickable.
        loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img');"
                + "for(var i=0;i<objs.length;i++){"
                + "var img = objs[i];"
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';"
                + "if(window.imagelistener){img.onclick=function(){window.imagelistener.openImage(this.src);}}"
                + "}})()");
    }

    private void loadHtml(String html) {
        // A null fragment is loaded as an empty one; the text goes through Util.getHtmlData and is
        // loaded with no base URL.
        loadDataWithBaseURL(null, Util.getHtmlData(html == null ? "" : html), "text/html", "utf-8", null);
    }

    private static String[] imageUrls(String html) {
        // Null HTML gives an empty array, so the bridge always gets a non-null list.
        if (html == null) {
            return new String[0];
        }
        // The result has one entry per matched element, so img tags without src are left out of
        // the list.
        Elements images = Jsoup.parse(html).select("img[src]");
        String[] urls = new String[images.size()];
        int i = 0;
        for (Element image : images) {
            urls[i++] = image.attr("src");
        }
        return urls;
    }
}
