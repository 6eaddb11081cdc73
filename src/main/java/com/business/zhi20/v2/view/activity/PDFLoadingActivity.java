/*
 * Opens a document in a WebView, taking the title and link from intent extras. initView2 sets up
 * the WebView for pages that fit the screen width and can be zoomed, then loads the link either as
 * given or from the app's assets folder. Back presses step through the WebView history first, and
 * the WebView is destroyed along with the activity.
 */
package com.business.zhi20.v2.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;

/**
 * 查看 PDF 协议: 标题 "title", 文件 "pdf_link" (http 地址, 或 assets 里的文件名), 在 WebView 里打开
 */
@Route(path = "/ck/PDFLoadingActivity")
public class PDFLoadingActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_base_ordinary_web);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.tv_title);
        webView = findViewById(com.example.commonlib.R.id.webView);
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(v -> finish());
        titleView.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode fits the page to the screen width; built-in zoom is on
        // but its on-screen buttons are hidden, so pinch zoom still works.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient());
        String pdfLink = getIntent().getStringExtra("pdf_link");
        // With no link the page stays blank and only the title shows.
        if (TextUtils.isEmpty(pdfLink)) {
            return;
        }
        if (pdfLink.startsWith("http://") || pdfLink.startsWith("https://") || pdfLink.startsWith("file:")) {
            webView.loadUrl(pdfLink);
        } else {
            webView.loadUrl("file:///android_asset/" + pdfLink);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page inside the WebView while there is one, and closes the
        // activity only after that.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared after destroy so the null check in onBackPressed skips the released
        // WebView.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
