/*
 * Shows the header from the launching extras at once, then requests the detail by id. The reply
 * overwrites the header and renders the body as HTML in the WebView. onDestroy releases both the
 * request and the WebView.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.DetailsPageBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 素材文章详情: 标题、时间和阅读数、图文正文。
 * 文章 id 取自 "Id"; 由路由 /ck/marketing_article_details 打开时取自 parameter 里的 id。
 * 列表页已有的标题、时间、阅读数("Title"、"Created_at"、"Click_num")先显示, 详情回来后更新。
 */
@Route(path = "/ck/marketing_article_details")
public class ArticleContentActivity extends BaseActivity {

    private TextView tvArticleTitle;
    private TextView tvArticleTime;
    private WebView webView;
    /**
     * Kept so that onDestroy can cancel a request that is still in flight.
     */
    private Disposable disposable;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_web_load_sys_msg);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvArticleTitle = findViewById(R.id.tv_sys_msg_title);
        tvArticleTime = findViewById(R.id.tv_sys_msg_time);
        webView = findViewById(com.example.commonlib.R.id.webView);
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(v -> finish());
        tvTitle.setText("文章详情");
        WebSettings settings = webView.getSettings();
        // With a wide viewport and overview mode, the WebView uses the viewport meta tag of the
        // loaded HTML and fits the page to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showHead(extras.getString("Title"), extras.getString("Created_at"), extras.get("Click_num"));
        }
        // A value of 0 means no id was given, and then the parameter string is searched. If
        // neither gives an id, the request is still made with 0.
        int id = getIntent().getIntExtra("Id", 0);
        String parameter = getIntent().getStringExtra("parameter");
        if (id == 0 && !TextUtils.isEmpty(parameter)) {
            // 路由参数形如 "id=12&from=x"
            for (String pair : parameter.split("&")) {
                String[] kv = pair.split("=");
                // A pair is accepted only when it has exactly one '=' and a digits-only value.
                // 'id=abc', 'id=1=2' and 'id=' are skipped, because split drops the empty tail of
                // 'id='. The first valid id wins.
                if (kv.length == 2 && TextUtils.equals("id", kv[0]) && TextUtils.isDigitsOnly(kv[1])) {
                    id = Integer.parseInt(kv[1]);
                    break;
                }
            }
        }
        getDetail(id);
    }

    private void showHead(String title, String createdAt, Object clickNum) {
        // An empty title keeps what is already shown, so a detail with no title leaves the title
        // from the list page in place.
        if (!TextUtils.isEmpty(title)) {
            tvArticleTitle.setText(title);
        }
        StringBuilder time = new StringBuilder(createdAt == null ? "" : createdAt);
        if (clickNum != null) {
            time.append("  阅读 ").append(clickNum);
        }
        // trim drops the leading spaces when createdAt is missing. null and 5 give '阅读 5', and
        // null with null gives an empty line that clears the time text.
        tvArticleTime.setText(time.toString().trim());
    }

    @SuppressLint("CheckResult")
    private void getDetail(int id) {
        showLoading();
        disposable = RetrofitManager.build(this)
                .detailsPage(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<DetailsPageBean>() {
                    @Override
                    public void accept(DetailsPageBean bean) throws Exception {
                        hideLoading();
                        // A false status or missing data shows the server's error_msg and leaves
                        // the page content as it was.
                        if (bean.isStatus() && bean.getData() != null) {
                            DetailsPageBean.DataBean data = bean.getData();
                            showHead(data.getTitle(), data.getCreated_at(), data.getClick_num());
                            // The wrapper adds a device-width viewport and caps images at the page
                            // width. A null content renders an empty body.
                            webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                                    + "<style>img{max-width: 100%; width:auto; height:auto;}p{margin:0}</style></head><body>"
                                    + (data.getContent() == null ? "" : data.getContent()) + "</body></html>", "text/html", "utf-8", null);
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // hideLoading is called on both the success path and the error path.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ArticleContentActivity.this));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a late reply from touching views that are being torn down.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The WebView is removed from its parent before destroy, as Android requires for a WebView
        // still attached to a view tree.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
