/*
 * Shows a company introduction screen that hides its scroll content behind a status page, embeds a
 * WebView and requests the introduction data. getCompanyIntroduceData composes the request with
 * RxUtil.rxSchedulerHelper. On success it reveals the content, fills up to two license images and
 * captions, and keeps the image list in dataImg. On a false status or an error it shows status
 * page 5 and an error message, and the status page button retries the request. Taps on either
 * image frame open PhotoViewActivity with every image URL in dataImg, starting at position 0 or 1.
 * onDestroy detaches and destroys the WebView.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.PhotoViewActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CompanyIntroduceBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.PageStatusView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter path under which this screen is registered.
 */
@Route(path = "/ck/company_introduction_details")
public class CompanyIntroduceActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_license_business)
    ImageView ivLicenseBusiness;
    @BindView(R.id.tv_license_business)
    TextView tvLicenseBusiness;
    @BindView(R.id.iv_license_food)
    ImageView ivLicenseFood;
    @BindView(R.id.tv_license_food)
    TextView tvLicenseFood;
    @BindView(R.id.img_one)
    FrameLayout imgOne;
    @BindView(R.id.img_two)
    FrameLayout imgTwo;
    @BindView(R.id.nsScroll)
    NestedScrollView nsScroll;
    @BindView(R.id.pageStatus)
    PageStatusView pageStatusView;
    @BindView(R.id.line_web_detail)
    LinearLayout lineWebDetail;
    private WebView webView;
    /**
     * Image entries from the last successful response; entry 0 fills the business frame and entry
     * 1 fills the food frame, and the whole list is passed to the photo viewer.
     */
    private List<CompanyIntroduceBean.DataBean.ImgBean> dataImg;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_company_introduce);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Content stays hidden until a response arrives with a true status; the success callback
        // is what makes it visible.
        nsScroll.setVisibility(View.GONE);
        pageStatusView.showStatusPage(4);
        // The button repeats the same request, so a failed load can be retried in place.
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View v, int statusCode) {
                getCompanyIntroduceData();
            }
        });
        // The WebView is created in code with this activity as its context and appended to
        // lineWebDetail. It is configured before the first request starts, and onDestroy removes
        // it and destroys it.
        webView = new WebView(this);
        lineWebDetail.addView(webView);
        initWebView();
        getCompanyIntroduceData();
    }

    /**
     * Any id other than the two image frames, including the back view, falls to default and
     * finishes the activity.
     */
    @OnClick({R.id.rlt_back, R.id.img_one, R.id.img_two})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_one:
                // Gathers every image URL in dataImg, not only the two shown. For example, with
                // three images the viewer receives all three and opens on index 0.
                List<Object> arrayList = new ArrayList<>();
                for (int j = 0; j < dataImg.size(); j++) {
                    arrayList.add(dataImg.get(j).getImg());
                }
                // The ArrayList is passed as Serializable under "dataBean", with the start index
                // under "currentPosition".
                intent = new Intent(activity, PhotoViewActivity.class)
                        .putExtra("dataBean", (Serializable) arrayList)
                        .putExtra("currentPosition", 0);
                startActivity(intent);
                break;
            case R.id.img_two:
                // Builds the same list as the first frame; only the start position differs, so the
                // viewer opens on the second image.
                List<Object> arrayList1 = new ArrayList<>();
                for (int j = 0; j < dataImg.size(); j++) {
                    arrayList1.add(dataImg.get(j).getImg());
                }
                intent = new Intent(activity, PhotoViewActivity.class)
                        .putExtra("dataBean", (Serializable) arrayList1)
                        .putExtra("currentPosition", 1);
                startActivity(intent);
                break;
            default:
                finish();
                break;
        }
    }

    private void getCompanyIntroduceData() {
        // Each call starts a fresh request; both the initial load and the retry button come
        // through here.
        RetrofitManager.build(this).getCompanyIntroduce()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CompanyIntroduceBean>() {
                    @Override
                    public void accept(CompanyIntroduceBean bean) throws Exception {
                        // A false status is handled like a transport error, except that the
                        // server's error_msg is the message shown.
                        if (bean.isStatus()) {
                            pageStatusView.hideStatusPage();
                            nsScroll.setVisibility(View.VISIBLE);
                            dataImg = bean.getData().getImg();

                            // With no images (or no list), both frames are hidden. With one image,
                            // only imgTwo is hidden. With three or more, only the first two are shown here,
                            // but all of them reach the photo viewer.
                            if (dataImg != null && dataImg.size() > 0) {
                                // Entry 0 supplies both the image URL and its caption text, and
                                // R.color.transparent is passed as the third argument.
                                BitmapUtil.setGlideImage2(ivLicenseBusiness, dataImg.get(0).getImg(), R.color.transparent);
                                tvLicenseBusiness.setText(dataImg.get(0).getValue());
                                if (dataImg.size() >= 2) {
                                    BitmapUtil.setGlideImage2(ivLicenseFood, dataImg.get(1).getImg(), R.color.transparent);
                                    tvLicenseFood.setText(dataImg.get(1).getValue());
                                } else {
                                    imgTwo.setVisibility(View.GONE);
                                }
                            } else {
                                imgOne.setVisibility(View.GONE);
                                imgTwo.setVisibility(View.GONE);
                            }
                        } else {
                            // Returns to the status page with code 5 and hides the content; its
                            // button can then request again.
                            pageStatusView.showStatusPage(5);
                            nsScroll.setVisibility(View.GONE);
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        pageStatusView.showStatusPage(5);
                        nsScroll.setVisibility(View.GONE);
                        // HttpFailResponse.exceptionInfo builds the message shown for the
                        // throwable.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, CompanyIntroduceActivity.this, CompanyIntroduceActivity.this));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of its container before it is destroyed.
        lineWebDetail.removeView(webView);
        if (webView != null)
            webView.destroy();
    }

    /**
     * Wraps a body fragment in a page whose viewport follows device width with user scaling off,
     * and whose CSS caps images at full width and removes body and paragraph margins. For example,
     * "<p>Hi</p>" becomes head + "<p>Hi</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}body{margin:0}p{margin:0}</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }


    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient());
        // These are the com.tencent.smtt.sdk WebView classes imported above, not android.webkit.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置webview是否支持js
        settings.setJavaScriptEnabled(true);
        //设置是否对网页进行缩放
        settings.setSupportZoom(false);
        //是否使用其内置的缩放机制
        settings.setBuiltInZoomControls(false);
        //长按事件
        webView.setOnLongClickListener(v -> {
            return true;
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MLog.i("asdf", "shouldOverrideUrlLoading: " + url);
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    startActivity(new Intent(CompanyIntroduceActivity.this, TBSWebViewActivity.class)
                            .putExtra("web_link", url).putExtra("title", " "));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }
}
