/*
 * Hosts an H5 page in a WebView, loading the URL given as the "url" extra, and hands the page's
 * file-picker requests to the shared WebCameraHelper singleton. The page's upload callback is
 * stored on that helper in onShowFileChooser, and this activity forwards its activity results and
 * permission results to the same helper, which completes the upload. Back presses walk the page
 * history before the screen closes.
 */
package com.business.zhi20.v2.view.mine.activity.leshui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;

/**
 * 乐税(灵活用工签约/认证)的 H5 页: 打开 "url", 页面里拍照/选图上传由 WebCameraHelper 处理
 */
public class WebLeShuiActivity extends BaseActivity {

    private WebView webView;
    private TextView titleView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_base_ordinary_web);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(com.example.commonlib.R.id.webView);
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(v -> onBackPressed());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles starting with "http" are skipped, so a page with no title, which reports
                // its URL instead, leaves the header text unchanged.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    titleView.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is parked on the singleton because the picked file arrives later,
                // through onActivityResult, and the helper must still be able to answer the page.
                WebCameraHelper.getInstance().mUploadCallbackAboveL = filePathCallback;
                WebCameraHelper.getInstance().setAcceptTypesHand(WebLeShuiActivity.this, fileChooserParams);
                // Returning true tells the WebView that the app now owns the callback and will
                // complete it.
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url the WebView stays blank and no error is shown.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WebCameraHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The null check covers calls that arrive after onDestroy has cleared the field.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
