/*
 * Hosts a system WebView for an ARouter route and loads either a URL or raw HTML passed through
 * the intent. initView2 registers with EventBus and reads web_link and title from a "values" map
 * or from plain extras. It sets the title bar, then configures the WebView and loads. The chrome
 * client reports progress, and at 100 initEvent's callback hides loading and lets images load.
 * EventBus events finish the page, copy text or start a share through WeiXinShareUtil. The
 * WebViewClient sends certain paths to native screens and other sites to the system browser.
 * onDestroy detaches and destroys the WebView, clears cookies and unregisters.
 */
package com.business.zhi20.v2.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.web.WebViewUtil;
import com.example.commonlib.commonutil.web.WeiXinShareUtil;
import com.example.commonlib.eventbus.FinishActivityEvent;
import com.example.commonlib.eventbus.IntentCopyEvent;
import com.example.commonlib.eventbus.ShareWebViewEvent;
import com.example.commonlib.widget.LotterytoJs;
import com.example.commonlib.widget.WebJavascriptInterface;
import com.example.commonlib.widget.webclient.Zhi20WebChromeClient;
import com.example.commonlib.widget.wxchatshare.WechatShareManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ck/meeting_declaration_details")
public class WebviewLoadActivity extends BaseActivity{
    /**
     * Optional "values" extra. When present and non-empty, it replaces the plain web_link and
     * title extras.
     */
    private HashMap<String,String> parameterMap;
    private String web_url;
    private String title;
    private Zhi20WebChromeClient myWebChromeClient;
    private boolean videoFlag;
    /**
     * Set in setWebView and kept so initEvent's progress callback can unblock images once the page
     * loads.
     */
    private WebSettings settings;
    private WechatShareManager mShareManager;

    @BindView(com.example.commonlib.R.id.webView)
    WebView webView;
    @BindView(R.id.base_title_id)
    View base_title_id;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Installs myWebChromeClient, so it must run after initView2 has created that client. Two
     * JavaScript bridges are exposed, as "lottery" and "android".
     */
    private void setWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置5.0+webview的http和https混合加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置是否启用javascript脚本功能
        settings.setBuiltInZoomControls(true);//设置是否显示缩放工具
        settings.setBlockNetworkImage(true);  //把图片加载放在最后来加载渲染
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//设置是否使用宽视口
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);//设置可以访问文件

        webView.addJavascriptInterface(new LotterytoJs(), "lottery");
        webView.addJavascriptInterface(new WebJavascriptInterface(), "android");
        // Only 120, 160 and 240 dpi set a default zoom; any other density keeps the WebView
        // default.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        if (densityDpi == 120) {         //dpi=120时
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == 160) {   //dpi=160时
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 240) {   //dpi=240时
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        webView.setWebChromeClient(myWebChromeClient);
        webView.setWebViewClient(new ServiceContractWebViewClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initLayout() {
        // enableSlowWholeDocumentDraw must be called before any WebView is created, so it comes
        // before setContentView, which inflates the WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_webview_load_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        myWebChromeClient = new Zhi20WebChromeClient(this, webView);
        mShareManager= WechatShareManager.getInstance(this);

        parameterMap = (HashMap<String, String>) getIntent().getSerializableExtra("values");
        // A null or empty map falls through to the plain extras, so either way of launching works.
        if (parameterMap!=null&&parameterMap.size()>0){
            web_url = parameterMap.get("web_link");
            title = parameterMap.get("title");
        }else {
            web_url = getIntent().getStringExtra("web_link");
            title = getIntent().getStringExtra("title");
        }
        if (TextUtils.isEmpty(title) || title == null || (web_url != null && web_url.contains("https://activity.example"))) {
            base_title_id.setVisibility(View.GONE);
        } else {
            base_title_id.setVisibility(View.VISIBLE);
        }
        if (web_url != null && web_url.contains("https://activity.example")) {
            videoFlag = true;
        }
        mTvTitle.setText(StringManagerUtil.isEmpty(title, getResources().getString(R.string.zhi20_v2_name_173)));


        // With no URL the page stays blank: loading is never shown and setWebView is skipped.
        if (TextUtils.isEmpty(web_url)) {
            return;
        }
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        setWebView();
        MLog.e("Tbs", "url===" + web_url);
        //不是http、https或file开头时按HTML内容加载
        if (!(web_url.toLowerCase().startsWith("http://") || web_url.toLowerCase().startsWith("https://") || web_url.toLowerCase().startsWith("file:"))) {
            // The string itself is the page. For example, web_link "<p>Hi</p>" is rendered as HTML
            // with no base URL.
            webView.loadDataWithBaseURL(null, web_url.toString(), "text/html", "utf-8", null);
        } else {
            // Cookies are handled through WebViewUtil before the real URL load.
            WebViewUtil.SynCookies(webView,web_url);
            webView.loadUrl(web_url);
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        myWebChromeClient.setMyWebChromeClientCallBack(new Zhi20WebChromeClient.MyWebChromeClientCallBack() {
            @Override
            public void myWebChromeClientCallBack(int state) {
                // Progress 100 is the only state acted on, so partial progress leaves the loading
                // indicator up.
                if (state == 100) {
                    hideLoading();
                    settings.setBlockNetworkImage(false);  //页面加载完成后再加载图片
                }
            }
        });
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Any non-null event
     * closes the page.
     */
    @Subscribe
    public void setFinishActivityEvent(FinishActivityEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * MAIN mode runs the clipboard copy on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIntentShareEvent(IntentCopyEvent event) {
        if (event != null) {
            SystemUtil.CopyText(this, event.text);
        }
    }

    @Subscribe
    public void setShareWebViewEventEvent(ShareWebViewEvent eventEvent) {
        if (eventEvent != null) {
            WeiXinShareUtil.showShare(this, eventEvent.data, mShareManager);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        MLog.e("web", "onActivityResult=====" + requestCode);
        // Every result is passed on to the chrome client, since that client handles results for
        // requests made from the page.
        myWebChromeClient.onActivityResult(requestCode, resultCode, intent);
    }

    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is cleared and the view detached from its parent before destroy. The field is
        // then nulled so later code sees no WebView.
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        //退出web页面后清空cookie
        WebViewUtil.removeCookie();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first. Only with no history left does it finish the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MLog.e("web", "onRequestPermissionsResult=====" + requestCode);
        myWebChromeClient.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Decides, for this page, how SSL errors and link navigation are handled.
     */
    class ServiceContractWebViewClient extends WebViewClient {
        //SSL错误时弹框提示，任何选择都会取消加载
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(WebviewLoadActivity.this);
            String message = "SSL Certificate error.";
            // Unlisted error codes keep the generic "SSL Certificate error." text.
            switch (error.getPrimaryError()) { // 错误代码转自定义
                case SslError.SSL_UNTRUSTED: // 证书颁发机构不可信
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:  // 证书已过期
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH: // 域名不匹配
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID: // 证书还没有生效
                    message = "The certificate is not yet valid.";
                    break;
            }
            message += " Do you want to continue anyway?";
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

            // Back on the dialog also cancels the load and dismisses it, so the handler gets an
            // answer even if no button is pressed.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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

        // 特定地址跳转到原生页面，其余情况加载目标页面
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Checks run in order and the first match wins. For example, a URL containing
                // "/personal/index" just closes this page.
                if (url.contains("/personal/index")) {
                    WebviewLoadActivity.this.finish();
                } else if(url.contains("/home/service/index?status=0")){
                    // The numbers passed to ServiceManagerActivity.open match the status values in
                    // the matched URL.
                    ServiceManagerActivity.open(WebviewLoadActivity.this, 0);
                }else if(url.contains("/home/service/index?status=3&service_nav_status=2")){
                    ServiceManagerActivity.open(WebviewLoadActivity.this, 3,2);
                }else if (WebViewUtil.isOtherSite(url, web_url)) {
                    // 别的网站的网页不在本页（带 JS 接口）打开，交给系统浏览器
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }else {
                    // false lets the WebView load the URL itself; every branch above returns true
                    // because it handled the link.
                    return false;
                }
                return true;
        }
    }
}
