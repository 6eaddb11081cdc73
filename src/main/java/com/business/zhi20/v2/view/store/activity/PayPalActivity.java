/*
 * Opens the page whose address comes in the intent extra "web_link" inside an in-app WebView,
 * under a title and a back button. A loading dialog is shown first. Network images stay blocked
 * until progress reaches 100, when both are released. Links open in the same WebView. Certificate
 * errors raise a dialog that describes the error. Back steps through the page history, and once
 * there is none the activity ends with RESULT_OK.
 */
package com.business.zhi20.v2.view.store.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;

/**
 * The class is its own click listener, used for the back button only.
 */
public class PayPalActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.rlt_back)
    RelativeLayout mRltBack;
    @BindView(com.business.zhi20.v2.R.id.tv_title)
    TextView mTvTitle;
    @Override
    protected void initLayout() {
        setContentView(com.business.zhi20.v2.R.layout.activity_pay_pal_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // showLoading comes from BaseActivity. Its dialog is hidden once progress hits 100 and is
        // also dismissed in onDestroy in case the page never finishes.
        showLoading(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_99));
        mTvTitle.setText(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_520));
        mRltBack.setOnClickListener(this);
        String webLink=getIntent().getStringExtra("web_link");
        final WebSettings settings=mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//支持JS
        settings.setBuiltInZoomControls(true);//启用缩放控件
        // Images are blocked until the page reaches 100 percent, so text and scripts load first.
        settings.setBlockNetworkImage(true);//先禁止网络图片的加载
        settings.setUseWideViewPort(true);//使用宽视口
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress==100){
                    settings.setBlockNetworkImage(false);
                    hideLoading();
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every navigation in this
                // WebView, not in an outside browser.
                view.loadUrl(url);//在当前WebView中加载
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder=new AlertDialog.Builder(PayPalActivity.this);
                String message="SSL Certificate error.";
                // Only these four primary errors get their own text. Any other code keeps the
                // generic message.
                switch (error.getPrimaryError()){
                    case SslError.SSL_UNTRUSTED:
                        message="The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message="The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message="The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message="The certificate is not yet valid.";
                        break;
                }
                message+=" Do you want to continue anyway?";
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterfaces, int i, KeyEvent keyEvent) {
                        // The back key is acted on only when released, so one press cancels the
                        // handler and closes the dialog once.
                        if (keyEvent.getAction()==KeyEvent.ACTION_UP&&i==KeyEvent.KEYCODE_BACK){
                            handler.cancel();
                            dialogInterfaces.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                AlertDialog dialog=builder.create();
                dialog.show();
            }
        });
        mWebView.loadUrl(webLink);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // The back button returns RESULT_OK, just like the back key does once the history is used
        // up.
        if (id==R.id.rlt_back){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loadingDialog is inherited from BaseActivity and may be null if no loading dialog was
        // made.
        Dialog dialog = loadingDialog;
        if (null!=dialog){
            dialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键且可后退时返回上一页面
        if(keyCode==KeyEvent.KEYCODE_BACK&& mWebView.canGoBack()){
            mWebView.goBack();//返回上一页面
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
