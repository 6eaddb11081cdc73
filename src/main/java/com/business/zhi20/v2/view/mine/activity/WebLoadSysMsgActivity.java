/*
 * Displays one system notice: its title and time in text views and its HTML body in a WebView. The
 * notice id comes from the "msg_id" extra, or failing that from an "id=" pair in the "parameter"
 * extra used by the route. getMsgContent fetches the notice, and getOriginalHtmlData wraps its
 * body fragment in a full page before loading it. The back key steps through the WebView history
 * before closing. onDestroy cancels the request and tears down the WebView.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MsgContentBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 系统消息(公司公告)详情: 标题、时间、HTML 正文。
 * 消息 id 取自 "msg_id"; 由路由 /ck/company_notice_details 打开时取自 parameter 里的 id。
 */
@Route(path = "/ck/company_notice_details")
public class WebLoadSysMsgActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sys_msg_title)
    TextView tvSysMsgTitle;
    @BindView(R.id.tv_sys_msg_time)
    TextView tvSysMsgTime;
    @BindView(com.example.commonlib.R.id.webView)
    WebView webView;

    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private Disposable disposable;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_web_load_sys_msg);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("消息详情");
        initWebView();
        // 0 means no id was passed; only then is the route parameter parsed.
        int msgId = getIntent().getIntExtra("msg_id", 0);
        String parameter = getIntent().getStringExtra("parameter");
        if (msgId == 0 && !TextUtils.isEmpty(parameter)) {
            // 路由参数形如 "id=12&from=x"
            for (String pair : parameter.split("&")) {
                // Requiring exactly two parts skips pairs without "=" and values that themselves
                // contain "=". The first digits-only "id" value wins. For example, "from=x&id=12"
                // gives 12.
                String[] kv = pair.split("=");
                if (kv.length == 2 && TextUtils.equals("id", kv[0]) && TextUtils.isDigitsOnly(kv[1])) {
                    msgId = Integer.parseInt(kv[1]);
                    break;
                }
            }
        }
        // If no id was found, the request is still sent with 0.
        getMsgContent(msgId);
    }

    @SuppressLint("CheckResult")
    private void getMsgContent(int msgId) {
        // Both callbacks hide the loading indicator first, so it is dismissed on success, business
        // failure and error.
        showLoading();
        disposable = RetrofitManager.build(this)
                .getMsgContent(msgId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MsgContentBean>() {
                    @Override
                    public void accept(MsgContentBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus() && bean.getData() != null) {
                            tvSysMsgTitle.setText(bean.getData().getTitle());
                            tvSysMsgTime.setText(bean.getData().getCreated_at());
                            // The null base URL and the explicit utf-8 encoding make the wrapped
                            // body load as inline HTML.
                            webView.loadDataWithBaseURL(null, getOriginalHtmlData(bean.getData().getContent()), "text/html", "utf-8", null);
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WebLoadSysMsgActivity.this));
                    }
                });
    }

    /**
     * 正文片段包成整页: 宽度随屏幕, 图片不超过屏宽
     */
    private String getOriginalHtmlData(String html) {
        // The viewport meta sets the page width to the device width and turns off user zoom. The
        // style scales images down to the screen width, removes paragraph margins and link
        // underlines. A null body becomes an empty page rather than the text "null".
        return "<html>" +
                "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + " <style>img{max-width: 100%; width:auto; height:auto;}p{margin:0}a{text-decoration: none;}</style>"
                + "</head>" + "<body>"
                + (html == null ? "" : html)
                + "</body></html>";
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // The wide viewport and overview mode together fit wider content to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Mixed-content mode exists only from Lollipop on. Compatibility mode lets some http
        // resources load inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @OnClick(com.example.commonlib.R.id.rlt_back)
    public void onClick(View v) {
        if (v.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a link inside the body is followed, back returns to the notice rather than
        // finishing; with no history, the normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (webView != null) {
            // The WebView is taken out of its parent before destroy, as the platform expects. It
            // is then nulled so onKeyDown stops using it.
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
