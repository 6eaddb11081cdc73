/*
 * Shows a two-column grid of store goods under an optional banner, loading both through
 * Retrofit/RxJava and paging the goods list with pull-to-refresh and load-more. A refresh, whether
 * from the pull gesture, the retry action, the delayed auto-refresh in initView or an
 * UpdateStoreGoodsEvent, cancels every tracked request, then reloads goods page 1 and, outside "my
 * shop" mode, the banner. Load-more only increments page and loads goods. GoodsConsumer and
 * ErrorConsumer share page and goodsListData: page 1 replaces the list, later pages append, and
 * failures roll page back so the next request retries.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.Util.CompanyIntroduceUtil;
import com.business.zhi20.v2.view.store.adapter.StoreGoodsAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.RefreshCollegeAuthorityEvent;
import com.example.commonlib.eventbus.UpdateStoreGoodsEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreGoodsListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.itemDecoration.GridSpacingItemDecoration;
import com.example.commonlib.widget.rlvmanager.CustomGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ck/goods_list")
public class StoreGoodsFragment extends BaseFragment {
    @BindView(R.id.store_goods_banner)
    Banner mBanner;
    @BindView(R.id.rlv_common)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.store_bottom_tips)
    TextView store_bottom_tips;

    /**
     * Taken from the "type" argument; sent as the goods request's type, picks banner type 10 for 1
     * and 11 otherwise, and makes a refresh post RefreshCollegeAuthorityEvent when it is 1.
     */
    private int type;
    private StoreGoodsAdapter storeGoodsAdapter;
    /**
     * Replaced by a page-1 response and appended to by later pages; it is also what the error path
     * checks to decide whether an error view is needed.
     */
    private List<StoreGoodsListBean.DataBeanX.DataBean> goodsListData = new ArrayList<>();
    private List<BannerListBean.DataBean> bannerList = new ArrayList<>();
    /**
     * One-based page number of the last goods request, rolled back by one when that request fails
     * so load-more asks for the same page again.
     */
    private int page = 1;
    private boolean isMyShop;
    /**
     * Every request subscription is kept here so releaseNet can cancel in-flight calls before a
     * reload and on destroy.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private CustomGridLayoutManager gridLayoutManager;

    private void loadBanner(int type) {
        Disposable d = RetrofitManager.getInstance(getContext()).getApiService(Api.class).getBanner(type)
                                      .compose(RxUtil.rxSchedulerHelper())
                                      .subscribe(new BannerConsumer(),
                                                new ErrorConsumer());
        disposables.add(d);
    }

    class BannerConsumer implements Consumer<BannerListBean> {

        @Override
        public void accept(BannerListBean bannerListBean) throws Exception {
            // Banner responses with a false status are ignored, leaving any banner already shown
            // in place.
            if (bannerListBean.isStatus()){
                bannerList = bannerListBean.getData();
                if (bannerList != null) {
                    List<Object> simples = new ArrayList<>();
                    for (int i = 0; i < bannerList.size(); i++) {
                        simples.add(bannerList.get(i).getCover());
                    }
                    BannerManager.getInstance().initBanner(mBanner, simples, 7f, BannerManager.ImageViewType.FIT_XY, true, true, 10)
                                 .setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                                     @Override
                                     public void getBannerPosition(int position) {
                                         // The clicked position indexes bannerList, which lines up
                                         // with the cover list built above because both come from
                                         // the same loop.
                                         BannerListBean.DataBean dataBean = bannerList.get(position);
                                         // 复用banner跳转
                                         BannerHelper.jump(getContext(), dataBean, mFragmentManager);
                                     }
                                 });
                }
            }

        }
    }
    private void loadGoods() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        MLog.e("addd", "loadGoodsloadGoods");
        // Users of type 2 call getStoreGoodsListNew and the rest getStoreGoodsList, with the same
        // type and page parameters.
        Disposable d = (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2
                ? RetrofitManager.getInstance(getContext()).getApiService(Api.class).getStoreGoodsListNew(params)
                : RetrofitManager.getInstance(getContext()).getApiService(Api.class).getStoreGoodsList(params))
                                           .compose(RxUtil.rxSchedulerHelper())
                                           .subscribe(new GoodsConsumer(),
                                                   throwable -> {
                                                       // Undo the increment made by load-more, e.g. a
                                                       // failed page 3 leaves page at 2 so the next
                                                       // load-more asks for 3 again.
                                                       if (page > 1) {
                                                           page--;
                                                       }
                                                       new ErrorConsumer().accept(throwable);
                                                   });
        disposables.add(d);
    }

    class GoodsConsumer implements Consumer<StoreGoodsListBean> {

        @Override
        public void accept(StoreGoodsListBean storeGoodsListBean) throws Exception {
            // Both indicators are stopped on every response, so whichever gesture started the
            // request stops spinning.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (storeGoodsListBean.isStatus()){
                // A page-1 response with no data leaves the previous goodsListData in place
                // instead of clearing it.
                if (page == 1) {
                    if (storeGoodsListBean.getData() == null || storeGoodsListBean.getData().getData() == null) {
                        //没有课程
                    } else {
                        goodsListData = storeGoodsListBean.getData().getData();
                    }

                } else {
                    if (storeGoodsListBean.getData().getData() != null && storeGoodsListBean.getData().getData().size() != 0) {
                        //有更多课程
                        goodsListData.addAll(storeGoodsListBean.getData().getData());
                    } else {
                        // A later page came back empty, so page is set to the server's last page,
                        // e.g. requesting 4 when last_page is 3 leaves page at 3.
                        page = storeGoodsListBean.getData().getLast_page();
                        Util.showTextToast(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_159));
                    }
                }
                storeGoodsAdapter.setData(goodsListData, isMyShop);
            } else {
                // A response with a false status counts as a failed page and is rolled back just
                // like a network error.
                if (page > 1) {
                    page--;
                }
                showError(storeGoodsListBean.getError_msg());
            }

            // Checked after both success and failure, so a failed reload keeps an already filled
            // grid visible and only an empty list switches to the empty view.
            if (goodsListData == null || goodsListData.size() == 0) {
                typeLayout.showEmpty();
            } else {
                typeLayout.showContent();
            }
        }
    }

    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // The network or load error view only replaces the screen when no goods are shown;
            // otherwise the existing list stays and only the message appears.
            if (goodsListData == null || goodsListData.isEmpty()) {
                if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),StoreGoodsFragment.this));

        }
    }

    /**
     * Disposing stops the consumers from running, so a slow earlier response cannot overwrite the
     * data of a newer page-1 load; the list is then emptied so it does not grow across refreshes.
     */
    private void releaseNet(){
        for (int i = 0; i < disposables.size(); i++) {
            Disposable disposable = disposables.get(i);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhi_store_goods_layout, container, false);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // The guard keeps the fragment from registering twice with EventBus if initView runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Type 2 users get a single page only, since load-more is turned off.
        if(Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2){
            smartRefreshLayout.setEnableLoadMore(false);
        }
        MLog.e("addd", "initinitinitinit");
        if (getArguments() != null) {
            isMyShop = getArguments().getBoolean("isMyShop", false);
            type = getArguments().getInt("type");
        }

        gridLayoutManager = new CustomGridLayoutManager(mActivity, 2);
        // The grid does not scroll on its own.
        gridLayoutManager.setScrollEnabled(false);

        storeGoodsAdapter = new StoreGoodsAdapter(mActivity);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(storeGoodsAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(mActivity, 10), true));

        // Bottom tip text comes from the stored "certificate_txt_data" value; when that is empty
        // the layout's own text stays.
        String content = SpUtils.getString(mActivity, "certificate_txt_data");
        if (!TextUtils.isEmpty(content)) {
            store_bottom_tips.setText(content);
        }

        store_bottom_tips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        store_bottom_tips.getPaint().setAntiAlias(true);
        if (!isMyShop) {
            mBanner.setVisibility(View.VISIBLE);
        } else {
            mBanner.setVisibility(View.GONE);
        }

        // After 800 ms autoRefresh fires the OnRefreshListener set in initListener, which resets
        // page and performs the first load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smartRefreshLayout.autoRefresh();
            }
        },800);


        store_bottom_tips.setOnClickListener(v -> CompanyIntroduceUtil.getInstance().getCompanyContent((BaseActivity) mActivity));
    }


    @Override
    protected void initListener(View contentView, Bundle savedInstanceState) {
        super.initListener(contentView, savedInstanceState);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page is reset before refresh so loadGoods sends page 1 and GoodsConsumer
                // replaces the list instead of appending.
                if (type == 1) {
                    EventBus.getDefault().post(new RefreshCollegeAuthorityEvent());
                }
                page = 1;
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading; failure handlers step it back.
                page++;
                loadGoods();
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // The retry action reloads with whatever page is current and is not reset to 1
                // here.
                typeLayout.showLoading();
                refresh();
            }
        });
    }

    @SuppressLint("CheckResult")
    protected void refresh() {
        // In-flight requests are cancelled first so only the responses of this reload reach the
        // consumers.
        releaseNet();
        loadGoods();
        if (!isMyShop) {
            loadBanner(type == 1 ? 10 : 11);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending requests are cancelled so their consumers no longer touch this fragment's views.
        releaseNet();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateStoreGoodsEvent event) {
        // Any update event restarts from page 1 with a full reload of goods and banner.
        if (event != null) {
            page = 1;
            refresh();

        }
    }
}
