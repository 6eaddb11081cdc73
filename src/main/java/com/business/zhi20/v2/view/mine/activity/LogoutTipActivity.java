/*
 * Shows logout guidance: the msg field of the LogoutInfo extra is rendered as HTML in a WebView,
 * and a non-empty title replaces the default heading. Back and confirm both finish the screen,
 * while the right-hand header text, labelled as a customer-service contact, calls the inherited
 * startKeFu. initView2 sets content before initWebView reads it.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.LogoutInfo;

public class LogoutTipActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_CONTENT = "KEY_CONTENT";

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Callers must use start; without the extra, logoutInfo is null and the next line throws.
        LogoutInfo logoutInfo = (LogoutInfo) getIntent().getSerializableExtra(KEY_CONTENT);
        content = logoutInfo.msg;
        webView = findViewById(R.id.web);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.tv_right5).setOnClickListener(this::onClick);
        findViewById(R.id.tv_right5).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.tv_right5)).setText("联系客服");
        findViewById(R.id.rlt_back).setOnClickListener(this::onClick);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("注销账号");
        if (!TextUtils.isEmpty(logoutInfo.title)) {
            tv_title.setText(logoutInfo.title);
        }
        initWebView();
    }

    private void initWebView() {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        // A text zoom fixed at 100 percent, with zoom turned off, keeps the page at its authored
        // size.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webView.loadDataWithBaseURL(null, Util.getHtmlData(content), "text/html", "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to WebViewClient's default SSL error handling.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back and confirm both just close the screen; other ids are ignored.
        switch (v.getId()) {
            case R.id.rlt_back:
            case R.id.btn_confirm:
                finish();
                break;
            case R.id.tv_right5:
                startKeFu();
                break;
            default:
                break;
        }
    }
    Button confirmButton;
    private String content;
    WebView webView;

    public static void start(Context context, LogoutInfo logoutInfo) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        intent.putExtra(KEY_CONTENT, logoutInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_logout_tip);
    }
}
