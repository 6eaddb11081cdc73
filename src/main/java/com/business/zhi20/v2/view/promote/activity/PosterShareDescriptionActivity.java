/*
 * Shows a share-instructions screen. The screen first displays status page 4 and hides the scroll
 * view. If the network is up it requests the instructions through RetrofitManager, otherwise it
 * shows status page 1. A successful reply with a non-empty image string hides the status page and
 * loads that string into the ImageWebView, while a failed reply or an error shows status page 5
 * and a toast. The status page's button repeats the request, and onDestroy disposes the
 * subscription and destroys the web view.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.shareInstructionsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.ImageWebView;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 分享说明
 */
public class PosterShareDescriptionActivity extends BaseActivity {

    /**
     * These view fields are filled by PosterShareDescriptionActivity_ViewBinding.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.img_webView)
    ImageWebView imgWebView;

    @BindView(R.id.pageStatusView)
    PageStatusView pageStatusView;
    @BindView(R.id.nsScroll)
    ScrollView nsScroll;
    /**
     * Holds the subscription from the most recent getShareData call. Each retry overwrites it, and
     * onDestroy disposes whatever it holds.
     */
    private Disposable disposable;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_poster_share_description_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.zhi20_v2_name_585));
        // The content stays hidden until the request resolves, so the user sees only the status
        // page.
        pageStatusView.showStatusPage(4);
        nsScroll.setVisibility(View.GONE);
        if (NetWorkUtils.isNetWorkConnect(activity)) {
            getShareData();
        } else {
            pageStatusView.showStatusPage(1);
        }
        // The retry button calls getShareData directly, without checking the network again.
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View view, int statusPageConfig) {
                getShareData();
            }
        });

    }

    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        // Only rlt_back is routed here, and the id check keeps other views from closing the screen
        // if they are added later.
        if (v.getId() == R.id.rlt_back) {
            finish();
        }
    }

    /**
     * Loads the share instructions image and shows it in the web view.
     */
    private void getShareData() {
        disposable = RetrofitManager.build(activity).shareInstructions()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<shareInstructionsBean>() {
                    @Override
                    public void accept(shareInstructionsBean shareInstructionsBean) throws Exception {
                        // If the status is true but data is null or the image string is empty,
                        // nothing changes, and the screen stays on the initial status page 4.
                        if (shareInstructionsBean.isStatus()) {
                            shareInstructionsBean.DataBean data = shareInstructionsBean.getData();
                            if (data != null) {
                                String shareExplainImg = data.getShare_explain_img();
                                if (!TextUtils.isEmpty(shareExplainImg)) {
                                    nsScroll.setVisibility(View.VISIBLE);
                                    pageStatusView.hideStatusPage();
                                    imgWebView.setContent(shareExplainImg);
                                }
                            }
                        } else {
                            // A failed status still makes the scroll view visible while status
                            // page 5 shows, and the toast shows the server's error_msg.
                            nsScroll.setVisibility(View.VISIBLE);
                            pageStatusView.showStatusPage(5);
                            Util.showTextBToast2(PosterShareDescriptionActivity.this, shareInstructionsBean.getError_msg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network or parsing errors take this path. HttpFailResponse turns the
                        // Throwable into the toast text, using this activity as both of its
                        // context arguments.
                        nsScroll.setVisibility(View.VISIBLE);
                        pageStatusView.showStatusPage(5);
                        PosterShareDescriptionActivity context = PosterShareDescriptionActivity.this;
                        Util.showTextBToast2(context, HttpFailResponse.INSTANCE.exceptionInfo(e, context, context));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is disposed only if one was created and is still live. That is how a
        // reply arriving after destruction is kept from touching released views.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The web view is destroyed first and then detached from the scroll view. The null check
        // covers an activity whose binding never ran.
        if (imgWebView != null) {
            imgWebView.destroy();
            nsScroll.removeAllViews();
        }
    }
}
