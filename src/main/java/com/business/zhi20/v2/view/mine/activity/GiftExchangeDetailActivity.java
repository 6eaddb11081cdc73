/*
 * Shows a gift-exchange activity introduction as HTML in a WebView, with a button image for
 * claiming the gift. The id from the launch intent drives viewModel.activityIntroduce. The data
 * observer fills in the title, page and button, while the error observer hides them and shows an
 * error page with a toast. The status view's button repeats the request, and tapping the gift
 * button opens the receiving screen for the same id and closes this one.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.GiftExchangeViewModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.ActivityIntroduceBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.ToastUtil;
import com.example.commonlib.widget.custom.PageStatusView;

public class GiftExchangeDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gift_web_view)
    WebView webView;
    @BindView(R.id.pageStatusView)
    PageStatusView pageStatusView;
    @BindView(R.id.receive_gifts)
    ImageView receiveGifts;
    private int id;
    private GiftExchangeViewModel viewModel;

    /**
     * The id travels as the "id" int extra; initView reads it back with 0 as the default.
     */
    public static void launch(Context context, int id) {
        context.startActivity(new Intent(context, GiftExchangeDetailActivity.class).putExtra("id", id));
    }

    /**
     * Wraps an HTML fragment in a full page with a non-zoomable viewport and CSS that caps image
     * width; "<p>Hi</p>" becomes head + "<p>Hi</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}body{margin:0}p{margin:0}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    //限制网页中图片的宽度，高度自适应
    private void imgReset(WebView webView2) {
        // Runs after each page load and sets max width and auto height inline on every img
        // element, on top of the style block from getHtmlData.
        webView2.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // initView calls viewModel, so it is created first, and the WebView is configured before
        // any content arrives.
        viewModel = ViewModelProviders.of(this).get(GiftExchangeViewModel.class);
        initWebView();
        initView();
    }

    private void initView() {
        id = getIntent().getIntExtra("id", 0);
        // Status page 1 is chosen without a network connection and 4 otherwise; the request is
        // made in both cases.
        if (!NetWorkUtils.isNetWorkConnect(activity)) {//无网络链接
            pageStatusView.showStatusPage(1);
        } else {
            pageStatusView.showStatusPage(4);
        }
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View v, int type) {
                viewModel.activityIntroduce(id);
            }
        });
        rltBack.setOnClickListener(this);
        receiveGifts.setOnClickListener(this);
        // The request starts before initObserver registers; LiveData hands its latest value to an
        // observer once it is active, so an early result is not lost.
        viewModel.activityIntroduce(id);
        initObserver();
    }

    private void initObserver() {
        viewModel.getActivityIntroduceLiveData().observe(this, new Observer<ActivityIntroduceBean.DataBean>() {
            @Override
            public void onChanged(@Nullable ActivityIntroduceBean.DataBean data) {
                // A result reveals the WebView and button and hides the status page; the error
                // observer does the reverse.
                webView.setVisibility(View.VISIBLE);
                receiveGifts.setVisibility(View.VISIBLE);
                pageStatusView.hideStatusPage();
                initViewData(data.getContent());
                BitmapUtil.setGlideImage(receiveGifts, data.getButton_img(), R.color.transparent);
                tvTitle.setText(data.getTitle());
            }
        });
        viewModel.getErrorLiveData().observe(this, new Observer<Pair<String, Throwable>>() {
            @Override
            public void onChanged(@Nullable Pair<String, Throwable> throwable) {
                webView.setVisibility(View.GONE);
                receiveGifts.setVisibility(View.GONE);
                pageStatusView.showStatusPage(5);
                // The toast appears only when the error pair carries a Throwable; otherwise only
                // status page 5 is shown.
                if (throwable != null && throwable.second != null) {
                    ToastUtil.show(GiftExchangeDetailActivity.this, HttpFailResponse.INSTANCE.exceptionInfo(throwable.second,
                            GiftExchangeDetailActivity.this, GiftExchangeDetailActivity.this));
                }
            }
        });
    }

    private void initViewData(String content) {
        // Inline HTML with a null base URL; the client set next keeps link clicks inside this
        // WebView and resets images after each load.
        webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Returns early if the field has been cleared by the time a load finishes.
                if (webView == null) {
                    return;
                }
                imgReset(webView);
            }
        });
    }

    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_gift_exchange_detail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlt_back:
                finish();//关闭
                break;
            case R.id.receive_gifts:
                // The same id is passed on and this screen is closed, so going back from the
                // receiving screen skips it.
                ReceiveGiftsActivity.launch(this, id);
                finish();//关闭
                break;
        }
    }
}
