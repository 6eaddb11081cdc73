/*
 * Shows a web page whose title and URL come from the launching Intent's title and link extras.
 * initView2 creates the WebView in code, adds it to a frame from the layout, configures it and
 * loads the link. The nested client handles SSL errors and keeps link navigation inside the same
 * view. The back key first walks the WebView's history, and onDestroy removes and destroys the
 * view.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;

public class OtherToolsWebActivity extends BaseActivity {

    /**
     * Ids for this activity's own views come from the app module, while the back button id comes
     * from the common library imported here as R.
     */
    @BindView(com.business.zhi20.v2.R.id.web_frame)
    FrameLayout webFrame;
    @BindView(com.business.zhi20.v2.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    private WebView webView;

    @Override
    protected void initLayout() {
        setContentView(com.business.zhi20.v2.R.layout.activity_other_tools_web);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        String link = getIntent().getStringExtra("link");
        // Creating the WebView in code and adding it to webFrame lets onDestroy detach and destroy
        // it explicitly.
        webView = new WebView(this);
        webFrame.addView(webView);

         /*Webview配置*/
        WebSettings settings = webView.getSettings();

        /** 设置支持Javascript . */
        settings.setJavaScriptEnabled(true);
        /**调整图片至适合webView的大小*/
        settings.setUseWideViewPort(true);
        /**缩放至屏幕的大小*/
        settings.setLoadWithOverviewMode(true);
        /**支持缩放*/
        settings.setSupportZoom(true);
        /**支持手势缩放*/
        settings.setBuiltInZoomControls(true);
        /**隐藏webview缩放按钮*/
        settings.setDisplayZoomControls(false);
        /**优先使用缓存*/
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        /**
         *
         设置文件访问。关闭此属性，file.//形式URL将不能访问文件系统。来控制对这些资源的访问
         */
        settings.setAllowFileAccess(false);
        // These two settings also turn off cross-origin access for pages loaded from file URLs.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
		/**
		 *
		 设置此属性，允许JavaScript自动打开窗口（例如window.open( ) ）。
		 */
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

          /*Webview加载内容*/
        webView.loadUrl(link);

        webView.setWebViewClient(new ServiceContractWebViewClient());
    }

    /**
     * 服务协议
     */
    class ServiceContractWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(OtherToolsWebActivity.this);

            // The generic text stays for any error type not listed, for example
            // SslError.SSL_INVALID; every case then gets the same question appended below.
            String message = "SSL Certificate error.";
            switch (error.getPrimaryError()) {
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

            // A back press on the dialog is caught on key release. It cancels the pending load and
            // closes the dialog, and returning true consumes the key.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP &&
                            keyCode == KeyEvent.KEYCODE_BACK) {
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

        /**
         * Every URL the page navigates to is loaded in this same WebView, and returning true tells
         * WebView the app has handled it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Only the back button is handled here; it closes the page without walking the web history.
     */
    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is null only if initView2 never ran. The view is removed from its parent before
        // destroy so it is detached from the view tree first.
        if (webView != null) {
            webFrame.removeView(webView);
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, back steps to the previous page and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();//结束当前页面
        }
        return super.onKeyDown(keyCode, event);
    }
}
