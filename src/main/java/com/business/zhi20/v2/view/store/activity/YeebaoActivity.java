/*
 * Shows a payment web page in a WebView and tells the caller whether navigation reached a success
 * URL. initView2 reads the start URL and title from the launching intent, configures the WebView
 * and installs two clients. The chrome client drives typeLayout between loading, content and
 * no-network states. The web client keeps every navigation inside the WebView and checks each URL
 * for InterfaceAddress.YIBAO_PAY_SUCCESS. The callbacks share isPaySuccess: the back button, the
 * back key with no history and the success URL each finish with RESULT_OK and an "isPaySuccess"
 * extra, so the caller must read the flag rather than the result code.
 */
package com.business.zhi20.v2.view.store.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.widget.AndroidBug5497Workaround;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 易宝支付
 */
@Route(path = "/ck/YeebaoActivity")
public class YeebaoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by YeebaoActivity_ViewBinding. webView and rlt_back come from the
     * common library's R; the title and type layout come from the app's R.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.rlt_back)
    RelativeLayout mRltBack;
    @BindView(com.business.zhi20.v2.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.business.zhi20.v2.R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * url is the start page and is reloaded on retry. title is shown once in the header.
     */
    private String title, url;
    private String webUrl;
    /**
     * This flag starts false and becomes true only when a navigated URL contains the success
     * marker. Any exit before that reports false.
     */
    private boolean isPaySuccess;

    @Override
    protected void initLayout() {
        setContentView(com.business.zhi20.v2.R.layout.activity_yeebao_pay);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The launcher may pass a HashMap under "values" with the keys web_link and title.
        // Otherwise both are read as plain string extras. The cast is unchecked, so a "values"
        // extra that is not a map fails at this point.
        Serializable serializable = intent.getSerializableExtra("values");
        if (serializable != null) {
            HashMap<String, String> hashMap = (HashMap<String, String>) serializable;
            url = hashMap.get("web_link");
            title = hashMap.get("title");
        } else {
            url = intent.getStringExtra("web_link");
            title = intent.getStringExtra("title");
        }
        // Concatenating with "" turns a missing title into the text "null" instead of throwing.
        mTvTitle.setText("" + title);
        mRltBack.setOnClickListener(this);
        //开启javascript设置
        final WebSettings settings = mWebView.getSettings();
        // The page needs JavaScript and DOM storage enabled.
        settings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        //默认不加载图片
        settings.setBlockNetworkImage(true);
        //设置支持viewport宽度
        settings.setUseWideViewPort(true);
        //设置适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        //开启dom storage API功能
        settings.setDomStorageEnabled(true);
        //设置缓存在硬盘的大小
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        //设置可以访问文件
        settings.setAllowFileAccess(true);
        //设置是否启用或禁用缓存访问应用程序。
        settings.setAppCacheEnabled(true);
        //设置缓存路径
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        //设置是否启用或禁用数据库。
        settings.setDatabaseEnabled(true);
        // The app cache above is capped at 1024 * 1024 * 8 = 8,388,608 bytes and stored in the
        // application's cache directory.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100, network images are unblocked, lifting the block set above, and the page
                // replaces the loading view. Below 100, the state changes only if the network
                // check fails.
                if (newProgress == 100) {
                    settings.setBlockNetworkImage(false);
                    typeLayout.showContent();
                } else {
                    // This check runs on every progress update under 100, so showNetError can be
                    // called many times during one slow load.
                    if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                        //如果没有网络，则展示无网的缺省图
                        typeLayout.showNetError();
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, android.net.http.SslError sslError) {
                AlertDialog.Builder builder = new AlertDialog.Builder(YeebaoActivity.this);
                String message = "SSL Certificate error.";
                // The primary error picks the message. Codes not listed keep the generic "SSL
                // Certificate error." text.
                switch (sslError.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                // Every variant ends with the same question, and the dialog then offers buttons to
                // answer it.
                message += " Do you want to continue anyway?";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog,
                                         int keyCode, KeyEvent event) {
                        // Only the release of the back key is handled. Returning true consumes it,
                        // and the key press returns false and passes through.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            // Both branches return true, so the WebView never navigates on its own. A URL that
            // does not match is loaded explicitly into this same view, which keeps every link
            // inside the page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webUrl = url;
                // Matching is by substring, so a URL such as the marker followed by extra query
                // parameters still counts. The result is set before finish so the caller receives
                // it.
                if (url != null && url.contains(InterfaceAddress.YIBAO_PAY_SUCCESS)) { //拦截易宝回调
                    isPaySuccess = true;
                    Intent intent = new Intent();
                    intent.putExtra("isPaySuccess", isPaySuccess);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        // The first load starts here. The retry action and the chrome client's progress updates
        // then manage typeLayout's states.
        mWebView.loadUrl(url);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The action code is ignored, so any action from typeLayout's error view shows loading and
        // reloads the start url, not the page last visited.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                typeLayout.showLoading();
                mWebView.loadUrl(url);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only rlt_back is registered on this listener, in initView2. The case ends the screen
        // with the current payment flag, the same way the back key does when there is no history.
        switch (v.getId()) {
            case R.id.rlt_back:
                Intent intent = new Intent();
                intent.putExtra("isPaySuccess", isPaySuccess);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy, and the cast assumes it still
        // has a ViewGroup parent. Setting it to null makes the guard skip a repeated teardown.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView's history first. Only when there is no history does it
        // report the flag and finish. That branch then still falls through to super.onKeyDown with
        // the same key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isPaySuccess", isPaySuccess);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
