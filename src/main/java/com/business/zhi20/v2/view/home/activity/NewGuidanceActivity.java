/*
 * New-user guide screen: it shows a banner carousel and a list filled from two independent network
 * requests started when the view is set up. The list request drives typeLayout: loading at start,
 * content on success, load error on a failed status or network error. The banner request only
 * fills the carousel and reports errors as messages. Clicking a banner item uses the stored banner
 * data. All subscriptions are collected and cleared in onDestroy.
 */
package com.business.zhi20.v2.view.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.view.home.adapter.NewGuidanceAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.MakerCenterInfoBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.youth.banner.Banner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页面
 */
public class NewGuidanceActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    private NewGuidanceAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * Kept from the last successful banner response so click positions can be mapped back to
     * items.
     */
    private List<BannerListBean.DataBean> bannerData;

    /**
     * Collects both request subscriptions so onDestroy can dispose them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private void initListener() {
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewGuidanceAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        initRecyclerView();
    }

    /**
     * Views and the list adapter are set up before loading starts, because the list consumer calls
     * adapter.refresh.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        initView();
        initListener();
        loadMakerData();
        loadBannerData();
    }

    /**
     * Also shows loading, but nothing in the banner path switches typeLayout back to content. That
     * state is left to the list request.
     */
    private void loadBannerData() {
        //加载中
        typeLayout.showLoading();
        // Any failure goes to the base ErrorConsumer, which shows a message but leaves typeLayout
        // unchanged.
        Disposable disposable = RetrofitManager.getInstance(this).getApiService(Api.class).getBanner(13)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BannerConsumer(), new ErrorConsumer());
        compositeDisposable.add(disposable);
    }

    private void loadMakerData() {
        //加载中
        typeLayout.showLoading();
        Disposable disposable = RetrofitManager.getInstance(this).getApiService(Api.class).getMarkerCenter()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new MakerConsumer(), new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        typeLayout.showLoadError();
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every collected subscription, so no consumer touches the destroyed views
        // afterwards.
        compositeDisposable.clear();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_guidance);
    }

    /**
     * Does nothing when the response status is false. Otherwise it builds the carousel from each
     * item's cover.
     */
    class BannerConsumer implements Consumer<BannerListBean> {

        @Override
        public void accept(BannerListBean bannerListBean) throws Exception {
            if (bannerListBean.isStatus()) {
                bannerData = bannerListBean.getData();
                // Null data yields an empty image list rather than an exception.
                List<Object> imageList = new ArrayList<>();
                if (bannerData != null) {
                    for (int i = 0; i < bannerData.size(); i++) {
                        imageList.add(bannerData.get(i).getCover());
                    }
                }
                BannerManager.getInstance().initBanner(banner, imageList, 7.0f
                        , BannerManager.ImageViewType.FIT_XY, true, true,
                        10)
                        .setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                            @Override
                            public void getBannerPosition(int position) {
                                // The position indexes bannerData, which holds the items the
                                // images were built from in the same order.
                                BannerListBean.DataBean bean = bannerData.get(position);
                                BannerHelper.jump(NewGuidanceActivity.this, bean, fragmentManager);
                            }
                        });

            }

        }
    }

    /**
     * Success requires both a true status and non-null data. Anything else counts as failure.
     */
    class MakerConsumer implements Consumer<MakerCenterInfoBean> {

        @Override
        public void accept(MakerCenterInfoBean makerCenterInfoBean) {
            if (makerCenterInfoBean.isStatus() && makerCenterInfoBean.getData() != null) {
                adapter.refresh(makerCenterInfoBean.getData());
                typeLayout.showContent();
            } else {
                // Default message, replaced by the server's message when that is non-empty. For
                // example, a null or empty message keeps this text.
                String hint = "获取数据失败";
                if (!TextUtils.isEmpty(makerCenterInfoBean.getMsg())) {
                    hint = makerCenterInfoBean.getMsg();
                }
                showError(hint);
                typeLayout.showLoadError();
            }
        }
    }

    /**
     * Logs the throwable and shows a message built from it. The view state is not changed.
     */
    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), NewGuidanceActivity.this));
        }
    }
}
