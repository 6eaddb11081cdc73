/*
 * Shows one system notice. It reads noticeId and restsId from the launching Intent, requests the
 * notice detail, and fills the title and time views. The notice's HTML body is loaded into a
 * WebView, wrapped in a page that fits images to the screen width. The back key first walks the
 * WebView history, and onDestroy detaches and destroys the WebView.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

/**
 * 系统通知详情
 */
public class SysNotificationDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sys_msg_title)
    TextView tvSysMsgTitle;
    @BindView(R.id.tv_sys_msg_time)
    TextView tvSysMsgTime;
    @BindView(R.id.bottom_btn)
    TextView bottom_btn;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_web_load_sys_msg);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Both ids default to 0 when the Intent was not built by launch.
        int noticeId = getIntent().getIntExtra("noticeId", 0);
        int restsId = getIntent().getIntExtra("restsId", 0);
        tvTitle.setText("消息详情");
        initWebView();
        getMsgContent(noticeId, restsId);
    }

    /**
     * Results pass through RxUtil.rxSchedulerHelper before either consumer touches the views. A
     * response with status false shows the server's error_msg, and any thrown error shows a fixed
     * network message.
     */
    @SuppressLint("CheckResult")
    public void getMsgContent(int noticeId, int restsId) {
        RetrofitManager.build(this)
                .getGiftMainMsgDetail(noticeId, restsId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<WindowMsgBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<WindowMsgBean> rsp) throws Exception {
                        if (rsp.status) {
                            tvSysMsgTitle.setText(rsp.data.getTitle());
                            tvSysMsgTime.setText(rsp.data.getCreated_at());
                            initView(rsp.data.getContent());
                        } else {
                            showError(rsp.error_msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError("加载失败，请检查网络后重试");
                    }
                });
    }

    public void initView(String content) {
        // The body goes through getOriginalHtmlData first so the viewport and image rules apply.
        webView.loadDataWithBaseURL(null, getOriginalHtmlData(content), "text/html", "utf-8", null);
    }


    /**
     * Wraps the server fragment in a full document. The viewport meta pins the width to the device
     * and turns off user scaling. The style caps images at 100% width so wide pictures do not
     * overflow, and it removes paragraph margins and link underlines.
     */
    private String getOriginalHtmlData(String html) {
        String defaultHtmlContent = "<html>" +
                "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + " <style>img{max-width: 100%; width:auto; height:auto;}p{margin:0}a{text-decoration: none;}</style>"
                + "</head>" + "<body>"
                + html
                + "</body></html>";
        return defaultHtmlContent;
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);                        //设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);                  //如果页面大小大于窗口大小，则缩放页面
        settings.setLoadsImagesAutomatically(true);                   //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");               //设置编码格式
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets some http resources load inside https content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回按钮的时候，判断有没有上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            //点击返回按钮的时候，WebView显示上一页
            webView.goBack();
            //如果处理了返回键,不在往上传
            return true;
        } else {
            //继续传递该事件
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            //先从父布局移除，再销毁
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field keeps onKeyDown's null check from reaching a destroyed WebView.
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * Callers pass both ids here; initView2 reads them back under the same keys.
     */
    public static void launch(Context context, int noticeId, int restsId) {
        Intent intent = new Intent(context, SysNotificationDetailActivity.class);
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("restsId", restsId);
        context.startActivity(intent);
    }
}
