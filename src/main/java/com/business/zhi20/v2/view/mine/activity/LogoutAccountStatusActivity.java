/*
 * Shows an account-cancellation notice. start() passes a CashMsg as a Serializable extra, and
 * initView2 reads it back, uses its title when non-empty in place of the default title, and
 * renders its msg as HTML in a WebView. The back control finishes the activity.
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
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.CashMsg;

/**
 * Description:注销Activity
 */

public class LogoutAccountStatusActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The extra key shared by start() and initView2.
     */
    public static String KEY_CONTENT = "KEY_CONTENT";
    private WebView web;
    View backView;
    private String content;

    /***
     * 初始化WebView
     */
    private void initWebView() {
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // The body is wrapped by Util.getHtmlData and loaded with a null base URL and UTF-8
        // encoding; content must already be set, which initView2 does first.
        web.loadDataWithBaseURL(null, Util.getHtmlData(content), "text/html", "utf-8", null);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * CashMsg travels as a Serializable extra, matching the getSerializableExtra cast in
     * initView2.
     */
    public static void start(Context context, CashMsg msg) {
        Intent intent = new Intent(context, LogoutAccountStatusActivity.class);
        intent.putExtra(KEY_CONTENT, msg);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_logout_account_status);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        TextView centertitle = findViewById(R.id.tv_title);
        centertitle.setText("注销须知");
        backView = findViewById(com.example.commonlib.R.id.rlt_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This replaces the listener set just above on the same view; both only call finish().
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(this);
        web = findViewById(com.example.commonlib.R.id.webView);
        final CashMsg msg = (CashMsg) getIntent().getSerializableExtra(KEY_CONTENT);
        content = msg.msg;

        // The default title stays unless the message supplies a non-empty title.
        if (!TextUtils.isEmpty(msg.title))
            centertitle.setText(msg.title);

        initWebView();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
