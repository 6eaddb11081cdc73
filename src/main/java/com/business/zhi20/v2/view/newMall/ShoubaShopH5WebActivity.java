/*
 * Shows a shop web page in an X5 WebView and lets that page start payments. initView2 registers
 * the activity on EventBus, sets a cookie and loads the URL from the "web_link" extra. The
 * MAIN-thread subscribers then receive pay, copy, jump and finish events and start the Alipay,
 * WeChat or UnionPay flow. Each flow reports back to the page through paymentCallback, which runs
 * the page's JavaScript paymentCallback function with a type and a status. Alipay results come
 * back through mHandler, UnionPay results through onActivityResult (gated by style_pay), and
 * WeChat results through a String event. onDestroy unregisters from EventBus.
 */
package com.business.zhi20.v2.view.newMall;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.pay.UPPayCallBack2;
import com.example.commonlib.commonutil.pay.UPPayUtil;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.eventbus.FinishActivityEvent;
import com.example.commonlib.eventbus.HtmlShopPay;
import com.example.commonlib.eventbus.HtmlShouBaPay;
import com.example.commonlib.eventbus.IntentCopyEvent;
import com.example.commonlib.eventbus.IntentJumpToShoubaAppEvent;
import com.example.commonlib.widget.LotterytoJs;
import com.example.commonlib.widget.WebJavascriptInterface;
import com.example.commonlib.widget.alipay.PayResult;
import com.example.commonlib.commonutil.web.WebViewUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoubaShopH5WebActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.base_title_id)
    RelativeLayout topLayout;
    /**
     * Page URL from the launching intent; setTitle reads it, and shouldOverrideUrlLoading uses it
     * to decide which links stay in this WebView.
     */
    private String web_url;
    //为1时在onActivityResult中处理银联支付结果
    private int style_pay = 0;

    /**
     * Does nothing when the URL is empty or the WebView is null; the WebView is otherwise unused
     * here. The cookie is set for the given URL's site, and flush() writes it out before loadUrl
     * is called in initView2.
     */
    public static void SynShouBaShopCookies(WebView webView,String url) {
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(url, "appVersion=7.1.46");
        manager.flush();
    }

    /**
     * 支付宝预定
     */
    private void goAliBookingCallBack(final String orderInfo) {
        // The install check runs first, so without Alipay only a toast is shown and no thread is
        // started.
        if (!isAlipayInstalled(activity)) {
            Util.showTextBToast2(activity, "请先安装支付宝！");
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes in Alipay, which is why it runs on its own
                // thread and hands the result map to mHandler instead of touching views.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Page to open after a successful Alipay payment. Only callPayOrder sets it, and the type-1
     * path of callPayShouBa leaves the last stored value in place.
     */
    private String pay_success_url;

    /**
     * Example: type 2 and status 1 give javascript:paymentCallback('{"type":"2","status":"1"}'),
     * so the page receives both values as strings inside a JSON text.
     */
    public static final String JAVASCRIPT_SET_PAYMENT_CALLBACK = "javascript:paymentCallback('{\"type\":\"%1$s\",\"status\":\"%2$s\"}')";
    private static final int SDK_PAY_FLAG = 105;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (!TextUtils.isEmpty(pay_success_url)) {
                            webView.loadUrl(pay_success_url);
                        }
                        paymentCallback(1, 1);
                    } else {
                        // Status 6001 becomes page status 3, the same status the UnionPay cancel
                        // callback sends. Any other non-9000 status becomes 2.
                        paymentCallback(1, TextUtils.equals("6001", resultStatus) ? 3 : 2);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 微信预定
     */
    private void goWechatBookingCallBack(HtmlShouBaPay payInfo) {
        if (payInfo == null) {
            return;
        }
        // registerApp runs before the install check. After sendReq the result does not return
        // here; weixinpaySuccess reports it when a matching String event arrives.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(payInfo.appid);
        if (!api.isWXAppInstalled()) {
            Util.showTextBToast2(activity, "请先安装微信最新版本");
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = payInfo.appid;
        payReq.partnerId = payInfo.partnerid;
        payReq.prepayId = payInfo.prepayid;
        payReq.packageValue = payInfo.packageX;
        payReq.nonceStr = payInfo.noncestr;
        payReq.timeStamp = payInfo.timestamp;
        payReq.sign = payInfo.sign;
        api.sendReq(payReq);
    }

    /**
     * The result comes back through onActivityResult, which is why callPayShouBa sets style_pay to
     * 1 before calling this.
     */
    private void goUPPayCallBack(String paySign) {
        MLog.e("ffff", "交易流水号");
        UPPayUtil.getInstance().pay(activity, paySign);
    }

    public static void launch(Context context, String web_url) {
            Intent intent = new Intent(context, ShoubaShopH5WebActivity.class);
            intent.putExtra("web_link", web_url);
            context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pending UnionPay payment is passed on, so other activity results are ignored.
        if (style_pay == 1) {
            uPPayCallBack(requestCode, resultCode, data);
        }
    }


    /**
     * Maps the three UnionPay outcomes to type 5 with status 1 (success), 2 (fail) and 3 (cancel).
     * style_pay is then reset to 0, so a later activity result is not read as a payment again.
     */
    private void uPPayCallBack(int requestCode, int resultCode, Intent data) {

        UPPayUtil.getInstance().callResult2(requestCode, resultCode, data , new UPPayCallBack2() {
            @Override
            public void UPPaySuccess() {
                paymentCallback(5, 1);
            }

            @Override
            public void UPPayFail() {
                paymentCallback(5, 2);
            }

            @Override
            public void UPPayCancel() {
                paymentCallback(5, 3);
            }
        });
        style_pay = 0;
    }

    private void setTitle(String title) {
        // Because && binds tighter than ||, this blanks the title when it starts with "http", or
        // when the page URL is http, https or file and the title contains "/". For example, title
        // "a.com/x" on an https page gives "", while title "Shop" is shown.
        if (title.startsWith("http") || (web_url.toLowerCase().startsWith("http://") || web_url.toLowerCase().startsWith("https://") || web_url.toLowerCase().startsWith("file:")) && title.contains("/")) {
            mTvTitle.setText("");
        } else {
            mTvTitle.setText(title);
        }
    }

    private class HMWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Loading is hidden only when progress reaches 100, so a page that never finishes
            // loading keeps the loading indicator shown from initView2.
            if (newProgress == 100) {
                // 网页加载完成
                hideLoading();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
            MLog.e("ffff", title + "---");
        }

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Registration happens before the empty-URL check, so the activity still receives events,
        // and onDestroy still unregisters, even when no page is loaded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        web_url = getIntent().getStringExtra("web_link");
        if (TextUtils.isEmpty(web_url)) {
            return;
        }
        topLayout.setVisibility(View.GONE);
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        setWebView();
        // This global value is set before the first loadUrl on every launch with a URL.
        Constants.PAY_STYLE_TYPE = 3;
        SynShouBaShopCookies(webView, web_url);
        webView.loadUrl(web_url);
        MLog.e("ffff",web_url);
    }

    private void setWebView() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);// 允许js代码
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setAllowContentAccess(true);

        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAllowFileAccess(true);

        // These two objects are reachable from page scripts under the names "lottery" and
        // "android".
        webView.addJavascriptInterface(new LotterytoJs(), "lottery");
        webView.addJavascriptInterface(new WebJavascriptInterface(), "android");

        // 按屏幕密度设置默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int mDensity = metrics.densityDpi;

        // Only densities 120, 160 and 240 change the zoom; any other value, such as 320 or 480,
        // keeps the WebView's default.
        if (mDensity == 120) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        webView.setWebChromeClient(new HMWebChromeClient());
        webView.setWebViewClient(new ServiceContractWebViewClient());
    }

    class ServiceContractWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // URLs containing this path go to an ACTION_VIEW intent; links to other sites go to
            // the system browser; same-site links load here. Returning true in every case means
            // the WebView never loads a URL on its own.
            if (url.contains("/api//getdocs.action?")){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            }else if (WebViewUtil.isOtherSite(url, web_url)) {
                // 别的网站的网页不在本页（带 JS 接口）打开，交给系统浏览器
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    //H5发起支付宝支付
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callPayOrder(HtmlShopPay payOrderBody) {
        if (payOrderBody != null) {
            pay_success_url = payOrderBody.successUrl;
            goAliBookingCallBack(payOrderBody.sign);
        }
    }

    //H5发起付款：1 支付宝，2 微信，5 银联；有url时打开支付宝链接
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callPayShouBa(HtmlShouBaPay payShouBa) {
        if (payShouBa != null) {
            if (TextUtils.isEmpty(payShouBa.url)) {
                // Each branch sets style_pay before starting, so only type 5 leaves
                // onActivityResult watching. Types 1 and 5 read payInfo directly and so need it to
                // be non-null. Any other type does nothing.
                switch (payShouBa.type) {
                    case 1:
                        style_pay = 0;
                        goAliBookingCallBack(payShouBa.payInfo.sign);
                        break;
                    case 2:
                        style_pay = 0;
                        goWechatBookingCallBack(payShouBa.payInfo);
                        break;
                    case 5:
                        style_pay = 1;
                        goUPPayCallBack(payShouBa.payInfo.join_pay_data);
                        break;
                }
            } else {
                style_pay = 0;
                goAliMinni(payShouBa.url);
            }
        }
    }

    /**
     * 用支付宝打开链接，无法打开时前往应用市场
     */
    private void goAliMinni(String url) {
        // If Alipay is missing the link is not opened. If no activity handles the link, the
        // app-market intent is tried, and if that fails too, the Play Store web page is opened.
        if (!isAlipayInstalled(activity)) {
            Util.showTextBToast2(activity, "请先安装支付宝！");
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exp) {
            Util.showTextBToast2(activity, "正在前往应用市场安装支付宝");
            Uri marketUri = Uri.parse("market://details?id=com.eg.android.AlipayGphone");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.eg.android.AlipayGphone"));
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
            }
        }
    }

    /**
     * 检测支付宝是否安装
     */
    public boolean isAlipayInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // is the only case that returns false.
        PackageManager packageManager = context.getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    /**
     * 重写onbackpress方法
     */
    @Override
    public void onBackPressed() {
        // Steps back through the page history first, so the activity closes only when the WebView
        // has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(com.example.commonlib.R.id.rlt_back)
    public void onClick(View v){
        // Only the rlt_back id is bound to this method, so other ids fall through without effect.
        if (v.getId() == com.example.commonlib.R.id.rlt_back){
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView2, so events stop arriving once the activity is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_h5_shouba_shop);
    }

    /**
     * Type is 1 for Alipay, 2 for WeChat and 5 for UnionPay. Status is 1 for success, 2 for
     * failure and 3 for cancel, matching the callers in this class. Nothing is sent once webView
     * is null.
     */
    public void paymentCallback(int type, int status) {
        if (webView != null) {
            webView.loadUrl(String.format(JAVASCRIPT_SET_PAYMENT_CALLBACK, type, status));
        }
    }

    /**
     * 收到结束事件时关闭页面
     */
    @Subscribe
    public void setFinishActivityEvent(FinishActivityEvent finishActivityEvent) {
        // Any FinishActivityEvent posted while this activity is registered closes it. This
        // subscriber has no MAIN thread mode, so it runs on the posting thread.
        if (finishActivityEvent != null) {
            finish();
        }
    }

    /**
     * 复制文本
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIntentShareEvent(IntentCopyEvent event) {
        if (event != null) {
            SystemUtil.CopyText(this, event.text);
        }
    }

    /**
     * 跳转到Shouba应用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIntentJumpToShoubaAppEvent(IntentJumpToShoubaAppEvent jumpToShoubaAppEvent) {
        if (jumpToShoubaAppEvent != null) {
            CheckPackNameBag.getInstance().jumpShoubaApp2(activity,jumpToShoubaAppEvent.url);
        }
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinpaySuccess(String payDataEvent) {
        // EventBus delivers every posted String to this method, and only the two values checked
        // here trigger a type-2 callback; all others are ignored.
        if (payDataEvent.equals("shouBa_pay_ok")) {
            paymentCallback(2, 1);
        } else if (payDataEvent.equals("shouBa_pay_fail")) {
            paymentCallback(2, 2);
        }
    }
}
