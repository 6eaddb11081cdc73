/*
 * Shows one pop-up message: its title, publish time and HTML body. It has two entry points. launch
 * with a full message passes it in the intent, and it is shown at once. launch with a notice id
 * makes initView2 fetch the message through getMsgDetail before showing it. showMsg prefers the
 * content and falls back to the description. It reuses the system-notice layout but looks up views
 * by id and handles the back button itself. onDestroy cancels the request and tears down the
 * WebView.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 弹窗消息详情: 标题、发布时间、正文(没有正文时显示描述)。
 * 传入整条消息时直接显示, 只传消息 id 时先请求详情。
 */
public class WindowMsgDetailActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvSysMsgTitle;
    private TextView tvSysMsgTime;
    private WebView webView;

    private Disposable disposable;

    /**
     * The message travels as an intent extra and is read back with getSerializableExtra, so no
     * request is made.
     */
    public static void launch(Context context, WindowMsgBean bean) {
        context.startActivity(new Intent(context, WindowMsgDetailActivity.class).putExtra("msg", bean));
    }

    /**
     * Only the id travels; the detail is requested when the screen opens.
     */
    public static void launch(Context context, String noticeId) {
        context.startActivity(new Intent(context, WindowMsgDetailActivity.class).putExtra("notice_id", noticeId));
    }

    @Override
    protected void initLayout() {
        // Reusing the system-notice layout is what makes the tv_title, tv_sys_msg_title,
        // tv_sys_msg_time, webView and rlt_back lookups below resolve.
        setContentView(R.layout.activity_web_load_sys_msg);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        tvSysMsgTitle = findViewById(R.id.tv_sys_msg_title);
        tvSysMsgTime = findViewById(R.id.tv_sys_msg_time);
        webView = findViewById(com.example.commonlib.R.id.webView);
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(v -> finish());
        tvTitle.setText("消息详情");
        // A null here means the screen was opened by id, so the id extra is used instead.
        WindowMsgBean bean = (WindowMsgBean) getIntent().getSerializableExtra("msg");
        if (bean != null) {
            showMsg(bean);
        } else {
            getMsgDetail(getIntent().getStringExtra("notice_id"));
        }
    }

    @SuppressLint("CheckResult")
    private void getMsgDetail(String noticeId) {
        showLoading();
        disposable = RetrofitManager.build(this)
                .getWindowMsgDetail(noticeId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<WindowMsgBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<WindowMsgBean> rsp) throws Exception {
                        hideLoading();
                        // The status and data fields of the response are read directly. A missing
                        // message counts as a failure, and its error_msg is shown.
                        if (rsp.status && rsp.data != null) {
                            showMsg(rsp.data);
                        } else {
                            showError(rsp.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WindowMsgDetailActivity.this));
                    }
                });
    }

    private void showMsg(WindowMsgBean bean) {
        tvSysMsgTitle.setText(bean.getTitle());
        tvSysMsgTime.setText(bean.getPublish_time());
        // An empty or null content falls back to the description. For example, content "" with
        // description "<p>x</p>" shows the description.
        String html = TextUtils.isEmpty(bean.getContent()) ? bean.getDescription() : bean.getContent();
        // Wraps the body in the same kind of page as the system notice: device-width viewport, no
        // zoom, images capped at the screen width, no paragraph margins. A null body becomes an
        // empty page.
        webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width: 100%; width:auto; height:auto;}p{margin:0}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>", "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Detaching before destroy follows the platform's order for tearing down a WebView;
        // nulling it guards against a second teardown.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
