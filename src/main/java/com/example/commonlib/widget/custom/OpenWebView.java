/*
 * Loads an HTML fragment into the platform WebView. By default, every link the page navigates to
 * is sent to an outside app through a VIEW intent instead of loading inside the view.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.commonlib.commonutil.Util;

/**
 * 显示富文本（html 片段）的 WebView；内容中的链接用系统浏览器打开
 */
public class OpenWebView extends WebView {

    public OpenWebView(Context context) {
        super(context);
    }

    public OpenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String html) {
        setContent(html, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets the intent start even when the context is not an Activity;
                // failures to start, such as no app for the URL, are swallowed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                } catch (Exception ignored) {
                }
                // Returning true stops the WebView from loading the link itself, even when no app
                // could open it.
                return true;
            }
        });
    }

    public void setContent(String html, WebViewClient client) {
        getSettings().setDefaultTextEncodingName("utf-8");
        setWebViewClient(client);
        loadDataWithBaseURL(null, Util.getHtmlData(html == null ? "" : html), "text/html", "utf-8", null);
    }
}
