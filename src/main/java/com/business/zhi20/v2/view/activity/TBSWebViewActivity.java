/*
 * Shows either a web address or a raw HTML string in a TBS WebView, configured from Intent extras
 * that the static open overloads write. initView2 reads the address and title, optionally adds a
 * share button and login query parameters through getUrl or getUrl2, applies the WebView settings
 * and then loads the page. ServiceContractWebViewClient intercepts every navigation. Some paths
 * open the system browser, start the contract-sign status check in phoneAuth, close the page or
 * open the service manager list. Links to other sites leave the app, and same-site links load
 * here. EventBus subscriptions let page scripts trigger native actions; they are registered in
 * initView2 and unregistered in onDestroy.
 */
package com.business.zhi20.v2.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.Util.share.ShareWebUtils;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.business.zhi20.v2.view.home.dialog.CompleteSignDialog;
import com.business.zhi20.v2.view.performance.ApplyInvoiceListActivity;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.web.TBSWebViewUtil;
import com.example.commonlib.commonutil.web.WeiXinShareUtil;
import com.example.commonlib.commonutil.web.WebViewUtil;
import com.example.commonlib.eventbus.AddCheckSignEvent;
import com.example.commonlib.eventbus.ApplyLiveResultBean;
import com.example.commonlib.eventbus.FinishActivityEvent;
import com.example.commonlib.eventbus.IntentCallPhoneEvent;
import com.example.commonlib.eventbus.IntentCopyEvent;
import com.example.commonlib.eventbus.IntentInvoiceEvent;
import com.example.commonlib.eventbus.IntentShareEvent;
import com.example.commonlib.eventbus.ShareWebViewEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.ContractSignReturnInfo;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.widget.LotterytoJs;
import com.example.commonlib.widget.WebJavascriptInterface;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.webclient.Zhi20TBSWebChromeClient;
import com.example.commonlib.widget.wxchatshare.WechatShareManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.elvato.interactiveslives.activity.ApplyLiveActivity;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基于 TbsWebView 的网页页面
 * url = /api//getdocs.action? 交给系统浏览器打开
 * url = /api/contract/return_url 签约时的回调
 * url = /personal/index 关闭页面
 * url = /home/service/index?status=0 跳转到“服务商管理”列表页
 * url = /home/service/index?status=3&service_nav_status=2 跳转到“服务商管理”列表页
 * <p>
 * 1.传url和title就能显示；
 * 2.支持“返回/回上一页”以及"退出页面"按钮同时显示；
 */

@Route(path = "/ck/TBSWebViewActivity")
public class TBSWebViewActivity extends BaseActivity {

    /**
     * Key of the int Intent extra that requests login handling; when the extra is absent it reads
     * as -1, so only an exact NEEDLOGIN_VALUE switches on the token parameters.
     */
    public static final String NEEDLOGIN_KEY = "need_login"; // 是否需要登录的 key
    public static final int NEEDLOGIN_VALUE = 1; // 需要登录

    /**
     * Set to null in onDestroy, which is why phoneAuth and onKeyDown check it for null before use.
     */
    @BindView(R.id.web_file)
    WebView mWebView;

    /**
     * Whole title bar; hidden when there is no title, when the address is on the activity-web
     * host, or on the login-only path.
     */
    @BindView(R.id.base_title_id)
    View base_title_id;
    /**
     * Made visible only for a banner whose is_share is 1.
     */
    @BindView(R.id.tv_right_share)
    TextView tv_right_share;

    /**
     * Shown for any non-zero shareType, although a click acts only when shareType is 1.
     */
    @BindView(R.id.iv_share_back)
    View iv_share_back;
    /**
     * isReportData decides which one of tv_left_back and mTvTitle is visible; the other is hidden.
     */
    @BindView(R.id.tv_left_back)
    TextView tv_left_back;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Switches between loading, content and network-error states; its retry action reloads the
     * current url.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Filled from the "values" extra; when it is non-empty, its entries win over the direct
     * "web_link" and "title" extras.
     */
    private HashMap<String, String> parameterMap; //存放webView所需参数

    /**
     * After initView2 this is never null (an empty string when missing). It may hold HTML markup
     * instead of an address, and it also serves as the reference site for isOtherSite.
     */
    private String url; //访问web地址
    private String title; //webView标题
    /**
     * Created in initView2 and dereferenced in initEvent, onActivityResult and
     * onRequestPermissionsResult, so all of those rely on initView2 having run first.
     */
    private Zhi20TBSWebChromeClient myWebChromeClient;
    private WechatShareManager mShareManager;

    @Override
    protected void initLayout() {
        // enableSlowWholeDocumentDraw only takes effect when called before any WebView is created,
        // so it has to come before setContentView inflates the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            android.webkit.WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_tbs_webview_layout);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void initView2(Bundle bundle) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        myWebChromeClient = new Zhi20TBSWebChromeClient(TBSWebViewActivity.this, mWebView);
        mShareManager = WechatShareManager.getInstance(TBSWebViewActivity.this);

        //获取传递参数
        parameterMap = (HashMap<String, String>) getIntent().getSerializableExtra("values");
        // Present only when the page was opened from a banner; when it is present, it also changes
        // how the address is built further down.
        BannerListBean.DataBean shareBanner = (BannerListBean.DataBean) getIntent().getSerializableExtra("shareBanner");
        // -1 when the extra was not supplied, which differs from both 0 and NEEDLOGIN_VALUE.
        int needLogin_value = getIntent().getIntExtra(NEEDLOGIN_KEY, -1);
        if (shareBanner != null && shareBanner.getIs_share() == 1) {
            // A one-element array lets the Glide callback and the click listener share a mutable
            // bitmap reference; until Glide delivers the image the slot holds null, so a tap
            // before then passes null to shareBanner.
            final Bitmap[] shareBitmap = new Bitmap[1];
            if (TextUtils.isEmpty(shareBanner.getShare_url())) {
                // An empty share image address falls back to the bundled logo, which is available
                // immediately.
                shareBitmap[0] = BitmapFactory.decodeResource(getResources(), R.mipmap.zhi_logo_weixin);
            } else {
                Glide.with(TBSWebViewActivity.this)
                        .asBitmap()
                        .load(shareBanner.getShare_url())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                shareBitmap[0] = resource;
                            }
                        });
            }
            tv_right_share.setVisibility(View.VISIBLE);
            tv_right_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareWebUtils.getInstance().shareBanner(TBSWebViewActivity.this, shareBanner, shareBitmap[0]);
                }
            });
        }

        // A non-empty "values" map takes precedence; an empty or missing map falls back to the
        // plain extras.
        if (parameterMap != null && parameterMap.size() > 0) {
            //获取载入 url
            url = parameterMap.get("web_link");
            //获取标题
            title = parameterMap.get("title");
        } else {
            //获取载入 url
            url = getIntent().getStringExtra("web_link");
            //获取标题
            title = getIntent().getStringExtra("title");
        }
        // A null address is normalised to "" so that the contains and toLowerCase calls below
        // cannot throw.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // Defaults to 0 (no share-back button) when the opener did not pass one, as in two of the
        // three open overloads.
        shareType = getIntent().getIntExtra("shareType", 0);
        isReportData = getIntent().getBooleanExtra("isReportData", false);


        if (shareType != 0) {
            iv_share_back.setVisibility(View.VISIBLE);
        }


        // The title bar appears only when there is a title and the page is not on the activity-web
        // host, because those pages carry their own header.
        if (TextUtils.isEmpty(title) || title == null
                || url.contains("https://activityweb.example")) {
            base_title_id.setVisibility(View.GONE);
        } else {
            base_title_id.setVisibility(View.VISIBLE);
        }

        if (url.contains("https://activityweb.example")) {
            videoFlag = true;
        }

        // In report mode the left back text replaces the centred title; otherwise the title is set
        // from the extras.
        if (isReportData) {
            mTvTitle.setVisibility(View.GONE);
            tv_left_back.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            tv_left_back.setVisibility(View.GONE);
            //设置标题
            mTvTitle.setText(StringManagerUtil.isEmpty(title, getResources().getString(R.string.zhi20_v2_name_173)));
        }

        // With no address the settings are never applied and nothing loads, so the screen stays
        // blank apart from the title bar.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Banner pages add "type=android", plus the raw stored token only when login is requested.
        // Login-only pages instead add "deviceType=android" and a token without the "bearer "
        // prefix, and they hide the title bar.
        if (shareBanner != null && shareBanner.getIs_share() == 1) {
            url = getUrl(url, (needLogin_value == NEEDLOGIN_VALUE));
        } else if (needLogin_value == NEEDLOGIN_VALUE) {
            //需要登录
            base_title_id.setVisibility(View.GONE);
            url = getUrl2(url);
        }

        // The JavaScript interfaces and clients must be installed before loadUrl, or the first
        // page would run without them.
        initWebViewSettings();

        MLog.e("Tbs", "url===" + url);
        if (url.toLowerCase().startsWith("http://") ||
                url.toLowerCase().startsWith("https://") ||
                url.toLowerCase().startsWith("file:")) {
            // Cookies are synced for this address before the first request so that the request
            // carries them.
            TBSWebViewUtil.SynCookies(mWebView, url);
            mWebView.loadUrl(url);
        } else {
            // 不是地址时按 html 内容加载
            mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initEvent(Bundle bundle) {
        super.initEvent(bundle);
        // Retry shows the loading state and requests the stored url again.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                typeLayout.showLoading();
                mWebView.loadUrl(url);
            }
        });
        myWebChromeClient.setMyWebChromeClientCallBack(new Zhi20TBSWebChromeClient.MyWebChromeClientCallBack() {
            @Override
            public void myWebChromeClientCallBack(int process) {
                // Progress 100 reveals the content. Below 100 the error view is shown only when
                // there is no network; otherwise the current state is left as it is.
                if (process == 100) {
                    typeLayout.showContent();
                } else {
                    if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                        typeLayout.showNetError();
                    }
                }
            }
        });
    }

    private void initWebViewSettings() {
        // Page scripts see these objects as window.lottery and window.android; they work only
        // because JavaScript is enabled below.
        mWebView.addJavascriptInterface(new LotterytoJs(), "lottery");
        mWebView.addJavascriptInterface(new WebJavascriptInterface(), "android");
        WebSettings webSetting = mWebView.getSettings();

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);    // 不支持缩放
        webSetting.setBuiltInZoomControls(false);  //不使用内置的缩放控件。
        webSetting.setUseWideViewPort(true);  //启用webview对viewport html的meta tag支持
        webSetting.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        webSetting.setSupportMultipleWindows(false);        // 不支持多窗口

        webSetting.setAppCacheEnabled(true);
        webSetting.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSetting.setDomStorageEnabled(true);//开启DOM

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSetting.setGeolocationEnabled(true);   // 启用地理定位

        // Long.MAX_VALUE places no practical limit on the app cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);              // 设置APP缓存容量
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND); // 支持插件
        webSetting.setJavaScriptEnabled(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        // LOAD_NO_CACHE makes every load go to the network, even though the app cache is enabled
        // above.
        webSetting.setCacheMode(webSetting.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only on Lollipop and later; it lets http resources load
            // inside https pages.
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebChromeClient(myWebChromeClient);

        // From here on every navigation passes through shouldOverrideUrlLoading.
        mWebView.setWebViewClient(new ServiceContractWebViewClient());
    }

    /**
     * Opens an address with a title and a share mode; no login handling is applied.
     */
    public static void open(Context context, String webLink, String title, int shareType) {
        context.startActivity(new Intent(context, TBSWebViewActivity.class)
                .putExtra("web_link", webLink)
                .putExtra("title", title)
                .putExtra("shareType", shareType)
        );
    }

    /**
     * The boolean is stored as NEEDLOGIN_VALUE or 0, so false disables token handling just as an
     * absent extra does.
     */
    public static void open(Context context, String webLink,
                            String title, boolean needLogin) {
        context.startActivity(new Intent(context, TBSWebViewActivity.class)
                .putExtra("web_link", webLink)
                .putExtra("title", title)
                .putExtra(NEEDLOGIN_KEY, needLogin ? NEEDLOGIN_VALUE : 0)
        );
    }

    /**
     * Copies the banner's link, title and need_login value and passes the banner itself, which
     * turns on the share button path when its is_share is 1; dataBean must not be null.
     */
    public static void open(Context context, BannerListBean.DataBean dataBean) {
        context.startActivity(new Intent(context, TBSWebViewActivity.class)
                .putExtra("web_link", dataBean.getLink())
                .putExtra("title", dataBean.getTitle())
                .putExtra(NEEDLOGIN_KEY, dataBean.getNeed_login())
                .putExtra("shareBanner", dataBean)
        );
    }

    /**
     * Sends the callback query string to the contract status API. Status 1 either jumps to the
     * live application (when is_jump is 1) or shows a completion dialog, and status 2 shows a
     * dialog with the parent's link and phone when present. A successful response with data then
     * loads view_pdf_url. Any other response, or an error, toasts a failure and closes the page.
     */
    @SuppressLint("CheckResult")
    private void phoneAuth(String url) {
        showLoading();
        String param = url.substring(url.indexOf("?") + 1);
        RetrofitManagerHeTong.getInstance(TBSWebViewActivity.this.getApplicationContext()).getApiService(Api.class)
                .getReturnStatus(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ContractSignReturnInfo>() {
                    @Override
                    public void accept(final ContractSignReturnInfo returnInfo) throws Exception {
                        // Hidden first so the loading indicator is dismissed on every outcome of
                        // the success consumer.
                        hideLoading();
                        if (returnInfo.isStatus()) {
                            if (returnInfo.getData() != null) {
                                final int status = returnInfo.getData().getStatus();
                                if (status == 1) {
                                    if (returnInfo.getData().getIs_jump() == 1) {
                                        // ApplyLiveResultBean is posted before the new screen
                                        // starts. Execution still continues after finish, so the
                                        // PDF load and the sign event below also run.
                                        EventBus.getDefault().post(new ApplyLiveResultBean());
                                        startActivity(new Intent(activity, ApplyLiveActivity.class));
                                        finish();
                                    } else {
                                        CompleteSignDialog completeSignDialog = new CompleteSignDialog(TBSWebViewActivity.this, "恭喜您已完成签署，\n合同已生效！");
                                        completeSignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                            }
                                        });
                                        completeSignDialog.show();
                                    }
                                } else if (status == 2) {
                                    if (returnInfo.getData().getParent() != null &&
                                            !TextUtils.isEmpty(returnInfo.getData().getParent().getView_url())) {
                                        CompleteSignDialog completeSignDialog = new CompleteSignDialog(TBSWebViewActivity.this,
                                                returnInfo.getData().getParent().getView_url(), returnInfo.getData().getParent().getPhone());
                                        completeSignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {

                                            }
                                        });
                                        completeSignDialog.show();
                                    }
                                }
                                // The request can finish after onDestroy has cleared the WebView,
                                // so the null check keeps this from throwing.
                                if (mWebView != null) {
                                    mWebView.loadUrl(returnInfo.getData().getView_pdf_url());
                                }
                                // AddCheckSignEvent is posted on every outcome (success, failed
                                // status or network error) so that listeners can refresh their
                                // sign state.
                                EventBus.getDefault().post(new AddCheckSignEvent(null, ""));
                            } else {
                                EventBus.getDefault().post(new AddCheckSignEvent(null, ""));
                                Util.showTextBToast(App.INSTANCE, "签署失败", false);
                                finish();
                            }
                        } else {
                            EventBus.getDefault().post(new AddCheckSignEvent(null, ""));
                            Util.showTextBToast(App.INSTANCE, "签署失败", false);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A network or parsing error is treated the same way as a failed status: the
                    // event is posted, a toast is shown and the page closes.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        EventBus.getDefault().post(new AddCheckSignEvent(null, ""));
                        Util.showTextBToast(App.INSTANCE, "签署失败", false);
                        finish();
                    }
                });
    }

    /**
     * 0 means no share-back button; 1 makes the button open the data-plank poster share.
     */
    private int shareType = 0;
    private boolean isReportData;

    public String getUrl(String url, boolean isNeedLogin) {

        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String newUrl = url;
        // indexOf returns -1 when there is no '?', and Math.max turns that into 0, so the whole
        // address is tested and the else branch adds "?type=".
        String api = newUrl.substring(Math.max(0, newUrl.indexOf("?")));
        if (api.contains("?") && api.contains("=")) {
            newUrl = newUrl + "&type=";
        } else if (api.contains("?")) {
            newUrl = newUrl + "type=";
        } else {
            newUrl = newUrl + "?type=";
        }
        newUrl = newUrl + "android";

        if (isNeedLogin) {
            String token = (String) SPUtils.getParam("token", App.INSTANCE, "token", "");
            newUrl = newUrl + "&token=" + token;
        }

        return newUrl;
    }

    public String getUrl2(String url) {

        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String newUrl = url;
        String api = newUrl.substring(Math.max(0, newUrl.indexOf("?")));
        if (api.contains("?") && api.contains("=")) {
            newUrl = newUrl + "&deviceType=";
        } else if (api.contains("?")) {
            newUrl = newUrl + "deviceType=";
        } else {
            newUrl = newUrl + "?deviceType=";
        }
        newUrl = newUrl + "android";
        String token = (String) SPUtils.getParam("token", App.INSTANCE, "token", "");

        // 去掉 "bearer " 前缀
        String[] backTokenArray = token.split("bearer ");
        // Splitting "bearer abc" gives ["", "abc"], so length 2 means exactly one prefix was
        // found. A token without the prefix (length 1), or one containing it twice (length 3), is
        // sent unchanged.
        if (backTokenArray != null && backTokenArray.length == 2) {
            token = backTokenArray[1];
        }
        newUrl = newUrl + "&token=" + token;

        return newUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e("web", "onActivityResult=====" + requestCode);
        // Every activity result is forwarded to the chrome client without filtering by request
        // code.
        myWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rlt_back, R.id.iv_share_back})
    public void onClick(View view) {
        // The back row's id is taken from the common library's R class, while the share-back id
        // comes from this module's R.
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (view.getId() == R.id.iv_share_back) {
            // For other non-zero shareType values the button is visible but does nothing.
            if (shareType == 1) {
                PosterShareActivity.open(activity, PosterShareActivity.ShareType.DATA_PLANK, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy and then nulled so that late
        // callbacks such as phoneAuth skip it. Cookies are cleared and EventBus is unregistered,
        // which pairs with the registration in initView2.
        if (mWebView != null) {
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        TBSWebViewUtil.removeCookie();
        EventBus.getDefault().unregister(this);
    }

    private boolean videoFlag;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; the default handling runs only when no earlier
        // page exists.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MLog.e("web", "onRequestPermissionsResult=====" + requestCode);
        // Forwards permission results to the chrome client, together with this activity.
        myWebChromeClient.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Installed by initWebViewSettings; it decides what happens to every navigation and SSL error
     * in the page.
     */
    class ServiceContractWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            final android.support.v7.app.AlertDialog.Builder builder =
                    new android.support.v7.app.AlertDialog.Builder(TBSWebViewActivity.this);
            String message = "SSL Certificate error.";
            // The message depends on the primary error; for example SSL_EXPIRED gives "The
            // certificate has expired. Do you want to continue anyway?", and unlisted codes keep
            // the generic text.
            switch (error.getPrimaryError()) {
                case android.net.http.SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case android.net.http.SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case android.net.http.SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case android.net.http.SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            message += " Do you want to continue anyway?";

            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            builder.setPositiveButton("continue",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
            builder.setNegativeButton("cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog,
                                     int keyCode, KeyEvent event) {
                    // Only the key release is handled, so one press of back cancels the pending
                    // load and closes the dialog exactly once.
                    if (event.getAction() == KeyEvent.ACTION_UP &&
                            keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks run in order and the first substring match wins. The path-based routes are
            // therefore tested before the other-site check, so they apply even on another host.
            // Because the method always returns true, the WebView never navigates by itself, and
            // same-site addresses are loaded explicitly with view.loadUrl. isOtherSite compares
            // against the activity's starting url field, not this method's parameter.
            if (url.contains("/api//getdocs.action?")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                activity.startActivity(intent);
            } else if (url.contains("/api/contract/return_url")) {
                phoneAuth(url);
            } else if (url.contains("/personal/index")) {
                finish();
            } else if (url.contains("/home/service/index?status=0")) {
                ServiceManagerActivity.open(TBSWebViewActivity.this, 0);
            } else if (url.contains("/home/service/index?status=3&service_nav_status=2")) {
                ServiceManagerActivity.open(TBSWebViewActivity.this, 3, 2);
            } else if (WebViewUtil.isOtherSite(url, TBSWebViewActivity.this.url)) {
                // 别的网站的网页不在本页（带 JS 接口）打开，交给系统浏览器
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * The MAIN thread mode matters because JavaScript interface calls arrive on a background
     * thread, and starting activities needs the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIntentInvoiceEvent(IntentInvoiceEvent event) {
        if (event != null) {
            ApplyInvoiceListActivity.launch(activity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIntentShareEvent(IntentShareEvent event) {
        if (event != null) {
            PosterShareActivity.open(activity,
                    PosterShareActivity.ShareType.INVITE,
                    0);
        }
    }

    /**
     * This shares its method name with the IntentShareEvent handler, but EventBus dispatches by
     * parameter type, so copy events reach only this overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIntentShareEvent(IntentCopyEvent event) {
        if (event != null) {
            SystemUtil.CopyText(TBSWebViewActivity.this, event.text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIntentCallPhoneEvent(IntentCallPhoneEvent event) {
        if (event != null) {
            // The phone number from the event is handed to the dialog helper, which handles the
            // call flow for this activity.
            CheckCallPhoneDialogUtil.getInstance().check(TBSWebViewActivity.this, event.phoneNumber);
        }
    }

    /**
     * No thread mode is given, so EventBus runs this on whichever thread posted the event.
     */
    @Subscribe
    public void setShareWebViewEventEvent(ShareWebViewEvent event) {
        if (event != null) {
            WeiXinShareUtil.showShare(TBSWebViewActivity.this, event.data, mShareManager);
        }
    }

    /**
     * Also runs on the posting thread; any FinishActivityEvent closes this page while it is
     * registered.
     */
    @Subscribe
    public void setFinishActivityEvent(FinishActivityEvent event) {
        if (event != null) {
            finish();
        }
    }
}
