/*
 * Adds a helper that wraps an HTML fragment in a full page with a mobile viewport and image and
 * paragraph styles. The helper only returns the string; the caller must load it into the view.
 */
package com.business.zhi20.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示后台富文本的 WebView: getHtmlData 把 HTML 片段包成适配手机宽度的整页
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 宽度随屏幕, 图片不超过屏宽, 去掉段落边距
     */
    public String getHtmlData(String bodyHTML) {
        // user-scalable=no turns off pinch zoom; max-width 100% shrinks wide images to the screen
        // width while keeping their proportions.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}p{margin:0}*{word-wrap:break-word;}</style>"
                + "</head>";
        // A null fragment becomes an empty body, so the result is always a complete page.
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }
}
