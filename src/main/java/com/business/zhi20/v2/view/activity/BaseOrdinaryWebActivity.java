/*
 * Shows web content in a WebView, either a URL or a raw HTML fragment, both passed in through the
 * launch intent. The launch methods put the link, title and flags into extras. initView2 reads
 * them and configures the WebView in setWebView. It then loads one of two ways: for http, https or
 * file links it appends a device_platform parameter via getUrl, syncs cookies and loads the URL;
 * for anything else it wraps the text as an HTML page. HMWebChromeClient hides the loading
 * indicator, unblocks images and records page titles in titles, which onBackPressed pops to
 * restore the previous title. File-chooser and permission results go to WebCameraHelper, and
 * onDestroy detaches and destroys the WebView, then clears cookies.
 */
package com.business.zhi20.v2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.leshui.WebCameraHelper;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.web.WebViewUtil;
import com.example.commonlib.widget.LotterytoJs;
import com.example.commonlib.widget.WebJavascriptInterface;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BaseOrdinaryWebActivity extends BaseActivity {

    WebView webView;
    TextView titleView;
    View titleBar;
    View backButton;

    private WebSettings settings;
    private String web_url;
    private boolean isShowTitle;
    private boolean isNeedToken;
    private String title;

    private ArrayList<String> titles = null;

    /**
     * Wraps a fragment in a full document with a device-width, non-zoomable viewport and CSS that
     * caps images at 100% width, so rich text passed as web_link fits the screen when loaded with
     * loadDataWithBaseURL.
     */
    private String getOriginalHtmlData(String str) {
        StringBuilder sl = new StringBuilder();
        sl.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}p{margin:0}a{text-decoration: none;}</style>");
        sl.append("</head><body>" + str + "</body></html>");
        return sl.toString();
    }


    /**
     * Uses FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start this screen; isNeedToken is
     * not sent, so initView2 reads its default of true and getUrl appends device_platform.
     */
    public static void launch(Context context, String link, String title, boolean isShowTitle) {
        Intent intent = new Intent(context, BaseOrdinaryWebActivity.class);
        intent.putExtra("web_link", link);
        intent.putExtra("title", title);
        intent.putExtra("isShowTitle", isShowTitle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the shorter overload but also passes isNeedToken; false makes getUrl return the link
     * with only its fragment reattached.
     */
    public static void launch(Context context, String link, String title, boolean isShowTitle, boolean isNeedToken) {
        Intent intent = new Intent(context, BaseOrdinaryWebActivity.class);
        intent.putExtra("web_link", link);
        intent.putExtra("title", title);
        intent.putExtra("isShowTitle", isShowTitle);
        intent.putExtra("isNeedToken", isNeedToken);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void setTitle(String str) {
        if (str.startsWith("http")) {
            titleView.setText("");
            return;
        }
        if (isShowTitle) {
            // && binds tighter than ||, so this is (link is not http, https or file) OR (page
            // title contains "/"); the prefix checks ignore case.
            if (!web_url.toLowerCase().startsWith("http://") && !web_url.toLowerCase().startsWith("https://") && !web_url.toLowerCase().startsWith("file:") || str.contains("/")) {
                titleView.setText(title);
            } else {
                titleView.setText(str);
            }
        } else {
            titleView.setText("");
        }


    }

    /**
     * Missing isShowTitle and isNeedToken extras default to true. An empty link returns before
     * setWebView, URL loading and the back-button listener, so settings stays null in that case.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.base_title_id);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(com.example.commonlib.R.id.webView);
        backButton = findViewById(com.example.commonlib.R.id.rlt_back);
        titles = new ArrayList<>();
        titles.clear();

        web_url = getIntent().getStringExtra("web_link");
        title = getIntent().getStringExtra("title");
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        isNeedToken = getIntent().getBooleanExtra("isNeedToken", true);//默认需要
        if (TextUtils.isEmpty(web_url)) return;


        // This loading indicator stays up until HMWebChromeClient.onProgressChanged reports 100.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        // Must run before loadUrl so the clients, JavaScript interfaces and image blocking apply
        // to the first request.
        setWebView();

        if (web_url.toLowerCase().startsWith("http://") || web_url.toLowerCase().startsWith("https://")
                || web_url.toLowerCase().startsWith("file:")) {
            // getUrl runs before cookie syncing so the cookies are synced for the exact URL that
            // is loaded.
            web_url = getUrl(web_url);
            WebViewUtil.SynCookies(webView, web_url);
            webView.loadUrl(web_url);
        } else
            webView.loadDataWithBaseURL(null, getOriginalHtmlData(web_url.toString()), "text/html", "utf-8", null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    /**
     * Forwards results to WebCameraHelper, which holds the file-chooser callback stored in
     * onShowFileChooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e("web", "onActivityResult=====" + requestCode);
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private class HMWebChromeClient extends WebChromeClient {
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
            MLog.e("web", "onPermissionRequest=====" + request.toString());

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Images were blocked in setWebView; they are unblocked only once the page reports
            // full progress.
            if (newProgress == 100) {
                hideLoading();
                settings.setBlockNetworkImage(false);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String webTitle) {
            super.onReceivedTitle(view, webTitle);
            setTitle(webTitle);
            titles.add(webTitle);
        }


        /**
         * Hands the callback to WebCameraHelper, which chooses a capture or pick flow from the
         * accept types; returning true tells the WebView the callback will be answered later,
         * through onActivityResult.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            MLog.e("web", "onShowFileChooser=====");
            WebCameraHelper.getInstance().mUploadCallbackAboveL = filePathCallback;
            WebCameraHelper.getInstance().setAcceptTypesHand(BaseOrdinaryWebActivity.this, fileChooserParams);
            return true;
        }


    }


    private void setWebView() {

        // Mixed content needs API 21; allowing it lets https pages load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        // The two objects are reachable from page scripts as window.lottery and window.android,
        // because JavaScript is enabled above.
        webView.addJavascriptInterface(new LotterytoJs(), "lottery");
        webView.addJavascriptInterface(new WebJavascriptInterface(), "android");

        DisplayMetrics metrics = new DisplayMetrics();
        //获取显示器数据到metrics
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        //WebView适应不同屏幕的显示
        if (densityDpi == DisplayMetrics.DENSITY_LOW) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        webView.setWebChromeClient(new HMWebChromeClient());
        webView.setWebViewClient(new ServiceContractWebViewClient());


    }

    public String getUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The fragment is split off first so the parameter lands before "#"; appended after it,
        // the parameter would become part of the fragment.
        int hashIndex = url.indexOf("#");
        String fragment = hashIndex >= 0 ? url.substring(hashIndex) : "";
        String base = hashIndex >= 0 ? url.substring(0, hashIndex) : url;
        int queryIndex = base.indexOf("?");
        String sData = queryIndex >= 0 ? base.substring(queryIndex) : "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(base);
        if (isNeedToken) {
            String url_end = "";
            if (sData.contains("?") && sData.contains("=")) {
                url_end = "&device_platform=";
            } else if (!sData.contains("?")) {
                url_end = "?device_platform=";
            } else {
                url_end = "device_platform=";
            }
            stringBuilder.append(url_end + "1");
        }
        stringBuilder.append(fragment);
        MLog.e("ffdfdf", stringBuilder.toString());
        return stringBuilder.toString();
    }

    class ServiceContractWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Three routes: URLs containing the getdocs path open in an external ACTION_VIEW
            // handler, URLs that WebViewUtil.isOtherSite reports as foreign open in the system
            // browser, and the rest load in place. Returning true marks every link as handled
            // here.
            if (url.contains("/api//getdocs.action?"))
            {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                activity.startActivity(intent);
            } else if (WebViewUtil.isOtherSite(url, web_url)) {
                // 别的网站的网页不在本页（带 JS 接口）打开，交给系统浏览器
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            return true;

        }

    }

    @Override
    public void onBackPressed() {


        // Goes back in page history only when more than one title is recorded. Example: titles [A,
        // B] becomes [A] and the bar shows A. Otherwise the activity finishes.
        if (titles.size() > 1 && webView.canGoBack()) {
            webView.goBack();
            if (titles.size() > 1) {
                titles.remove(titles.size() - 1);
                setTitle(titles.get(titles.size() - 1));
            }
        } else {
            finish();
            super.onBackPressed();

        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy() and the field nulled, so later
        // code sees null rather than a destroyed view.
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        WebViewUtil.removeCookie();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MLog.e("web", "onRequestPermissionsResult=====" + requestCode);
        WebCameraHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_base_ordinary_web);
    }


}
