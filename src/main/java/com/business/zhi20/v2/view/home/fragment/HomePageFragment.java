/*
 * Runs the home tab: a list built by HomePageAdapter, a top banner carousel, a search bar that
 * turns opaque as the header collapses, and a draggable floating button for pending items. On view
 * creation it takes the activity-scoped HomeModel, registers LiveData observers, seeds the adapter
 * with placeholder rows, then asks the model for home data if the network is up; most observers
 * push their result into one adapter section. Pull-to-refresh, becoming unhidden, the reload
 * button and activity result 989 each reload, first disposing the requests tracked in disposables.
 * The user-info request caches profile fields in shared preferences and redraws the adapter.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.login.activity.RegisterActivity;
import com.business.zhi20.v2.model.HomeModel;
import com.business.zhi20.v2.view.home.activity.GoodsSearchActivity;
import com.business.zhi20.v2.view.home.adapter.HomePageAdapter;
import com.business.zhi20.v2.view.home.dialog.PendingDisposeDialog;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.GrayManager;
import com.example.commonlib.commonutil.NetWorkUtils;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.MainTabScanEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.CheckScanBean;
import com.example.commonlib.httplib.bean.beanresponse.AdverisingBean;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.HomeExtendDataBean;
import com.example.commonlib.httplib.bean.beanresponse.LatticeBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PendingDisposeListBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreGoodsListBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.animation.AnimationManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.elvato.commercialcollege.mvp.presenter.CollegeHomePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ck/HomePageFragment")
public class HomePageFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.llt_scan)
    LinearLayout lltScan;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner_home_top_search)
    View topSearch;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.rlv_home_page)
    RecyclerView rlvHomePage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout contentView;
    @BindView(R.id.page_view)
    RelativeLayout page_view;
    @BindView(R.id.iv_proce_even)
    ImageView ivProceEven;
    @BindView(R.id.llt_proce_event)
    LinearLayout lltProceEvent;
    @BindView(R.id.netErrorLayout)
    View netErrorLayout;

    /**
     * Passed as the duration argument every time AnimationManager.rotationXAndRotation animates
     * the pending-items button.
     */
    private static final int DURATION = 800;
    private HomePageAdapter homePageAdapter;
    /**
     * Scoped to the host activity, so any fragment of that activity asking ViewModelProviders for
     * HomeModel gets this same instance and its LiveData.
     */
    private HomeModel mModel;
    /**
     * Holds the position_7 banner list; the banner click callback indexes into it, so it must stay
     * in the same order as the image list handed to the banner.
     */
    List<BannerListBean.DataBean> bannerList;
    PendingDisposeDialog pendingDisposeDialog;
    /**
     * Only updataUserInfo adds to this list; releaseNet disposes and empties it before each
     * reload.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private List<Object> images = new ArrayList<>();
    @BindView(R.id.centerSearchView)
    View centerSearchView;
    private CollegeHomePresenter collegeHomePresenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhi_home_page_layout, container, false);
    }

    @Override
    protected void initView2(View view, Bundle savedInstanceState) {
        mModel = ViewModelProviders.of(getActivity()).get(HomeModel.class);
        // The guard matters because EventBus throws if the same subscriber registers twice; the
        // matching unregister happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //灰度开启处理
        SplashScreenSkinBean splashScreenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        // Gray mode is applied only when a cached splash bean exists and its lament_open flag is
        // exactly "1"; the null check comes first so a missing cache is skipped.
        if (splashScreenSkinBean != null && "1".equals(splashScreenSkinBean.getLament_open())) {
            GrayManager.getInstance().setLayerGrayType(page_view);
        }
        Constants.searchContent = getResources().getString(R.string.zhi20_v2_name_7);
        // initView must run first because it creates homePageAdapter, which both setViewData's
        // observers and initDefaultData use.
        initView();
        setViewData();
        initDefaultData();
        // Passing false skips the user-info request on this first load; later reloads pass true.
        judgeNetLoadData(false);
    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of a 150dp scroll covered so far; for example, if 150dp is 450px and
                // the offset is -225, f is 0.5 and the background alpha becomes 127.
                float f =  Math.abs(verticalOffset)*1.0f/ Util.dip2px(150);
                if(f > 1){
                    f = 1;
                }else if(f<0){
                    f = 0;
                }
                topSearch.getBackground().setAlpha((int) (255 * f));
                // Past 70% of the scroll the header switches to its dark scan icon, dark text,
                // visible divider and the second search background; below it, the white style is
                // restored.
                if(f > 0.7){
                    topLine.setAlpha(1);
                    tvScan.setTextColor(getResources().getColor(R.color.zhi20_v2_color_5));
                    ivScan.setImageResource(R.mipmap.back_scan);
                    centerSearchView.setBackgroundResource(R.drawable.shape_edit_bg_2);
                }else{
                    tvScan.setTextColor(getResources().getColor(R.color.white));
                    ivScan.setImageResource(R.mipmap.whilte_scan);
                    topLine.setAlpha(0);
                    centerSearchView.setBackgroundResource(R.drawable.shape_edit_bg_1);
                }
            }
        });
    }

    /**
     * 初始化默认数据
     */
    private void initDefaultData() {
        // Placeholder rows shown before any response arrives, in the fixed order the adapter
        // receives: four default icons with ids 1 to 4, two empty lists, a null, another empty
        // list, and an ad bean with an empty image.
        List<Object> data = new ArrayList<>();
        ArrayList above = new ArrayList();
        //默认四个icon
        LatticeBean.DataBean data1 = new LatticeBean.DataBean("", "订货", "", 1);
        LatticeBean.DataBean data2 = new LatticeBean.DataBean("", "提货", "", 2);
        LatticeBean.DataBean data3 = new LatticeBean.DataBean("", "补货", "", 3);
        LatticeBean.DataBean data4 = new LatticeBean.DataBean("", "服务商管理", "", 4);
        above.add(data1);
        above.add(data2);
        above.add(data3);
        above.add(data4);

        ArrayList iconList1 = new ArrayList();//空item占位
        ArrayList iconList2 = new ArrayList();//空item占位
        ArrayList iconList3 = new ArrayList();
        AdverisingBean.DataBean bean = new AdverisingBean.DataBean();
        bean.setImg("");

        data.add(above);//ICON
        data.add(iconList1);
        data.add(null);//默认为空
        data.add(iconList2);
        data.add(iconList3);
        data.add(bean);
        homePageAdapter.setData(data);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The status bar height becomes top padding so the search bar content sits below the
        // system status bar while its background starts fully transparent.
        int statusbarHeight = getStatusBarHeight();
        topSearch.setPadding(0, statusbarHeight, 0, 0);
        topSearch.getBackground().setAlpha(0);
        topLine.setAlpha(0);
        // A zero change duration makes item updates redraw at once instead of running the default
        // change animation.
        rlvHomePage.getItemAnimator().setChangeDuration(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        homePageAdapter = new HomePageAdapter(activity, fragmentManager);
        rlvHomePage.setLayoutManager(layoutManager);
        rlvHomePage.setAdapter(homePageAdapter);
        rlvHomePage.setHasFixedSize(true);
        rlvHomePage.getItemAnimator().setChangeDuration(0);
        contentView.setEnableLoadMore(false);//关闭上拉加载更多
        contentView.setOnRefreshListener(this);

        // The button has no separate click listener path for taps; the touch listener opens the
        // dialog itself when a touch ends without a drag.
        lltProceEvent.setOnTouchListener(new ProceOnTouchEvent());
    }

    /**
     * Shows either the list or the network error layout; with no connection nothing is requested
     * and the error layout's reload button calls back here with true.
     */
    private void judgeNetLoadData(Boolean firstLoad) {
        releaseNet();
        if (NetWorkUtils.isNetworkConnected(getContext())) {//有网络
            netErrorLayout.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            loadData(firstLoad);
        } else {//没有网络
            contentView.setVisibility(View.GONE);
            netErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadData(Boolean firstLoad) {
        //释放网络
        releaseNet();
        if (firstLoad) {//加载用户信息
            updataUserInfo();
        }
        // The ids 7, 8 and 15 match the position_7, position_8 and position_15 keys read by the
        // banner observer in setViewData.
        mModel.loadHomeData("7,8,15");
    }

    /**
     * Shows the pending button with its animation when the returned list is non-empty, and hides
     * it on an empty list, a null list or a request error.
     */
    private void loadPendingData() {
        //获取待处理列表
        RetrofitManager.getInstance(getContext())
                .getApiService(Api.class)
                .pendingDisposeList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PendingDisposeListBean>() {
                    @Override
                    public void accept(PendingDisposeListBean baseResponse) throws Exception {
                        if (baseResponse.getData() != null && !baseResponse.getData().isEmpty()) {
                            lltProceEvent.setVisibility(View.VISIBLE);
                            AnimationManager.rotationXAndRotation(lltProceEvent, ivProceEven, Util.dip2px(App.INSTANCE, 63), 0, DURATION);
                        } else {
                            lltProceEvent.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        lltProceEvent.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 释放网络
     */
    private void releaseNet() {
        // Only subscriptions not yet disposed are disposed, and the list is then cleared so the
        // next load starts with no tracked requests.
        int size = disposables.size();
        for (int i = 0; i < size; i++) {
            Disposable disposable = disposables.get(i);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    private void setViewData() {
        //广告位
        mModel.getLiveAdvertisingData().getSuccessLiveData().observe(this, responseBean -> {
            if (responseBean.getBody() != null) {
                homePageAdapter.setAdverising(responseBean.getBody());
            }
        });
        //营销素材
        mModel.getLiveMaterialListData().getSuccessLiveData().observe(this, responseBean -> {
            if (responseBean.getBody().getData() != null) {
                homePageAdapter.updateMarketingData(responseBean.getBody().getData());
            }
        });
        //待处理事件
        mModel.getLiveTipsData().getSuccessLiveData().observe(this, responseBean -> {
            // Same show-or-hide rule as loadPendingData: the button appears and animates only when
            // the tips body has at least one item.
            if (responseBean.getBody() != null && !responseBean.getBody().isEmpty()) {
                lltProceEvent.setVisibility(View.VISIBLE);
                AnimationManager.rotationXAndRotation(lltProceEvent, ivProceEven, Util.dip2px(App.INSTANCE, 63), 0, DURATION);
            } else {
                lltProceEvent.setVisibility(View.GONE);
            }

        });
        //ICON
        mModel.getLiveLatticeData().getSuccessLiveData().observe(this, body -> {
            // When the icon list is missing or empty, the four default icons set in
            // initDefaultData stay in place.
            List<LatticeBean.DataBean> icon = body.getBody().get("icon");
            if (icon != null && !icon.isEmpty()) {
                homePageAdapter.updateClassData(icon);
            }
        });
        //商品数据
        mModel.getLiveGoodsData().getSuccessLiveData().observe(this, responseBean -> {
            homePageAdapter.updateGoodsData(responseBean.getBody().getData());
        });
        //banner广告位
        mModel.getLiveBannerData().getSuccessLiveData().observe(this, body -> {
            Map<String, List<BannerListBean.DataBean>> bannersByPosition = body.getBody();
            // The response is a map keyed by banner position; a missing key leaves that banner
            // unchanged.
            List<BannerListBean.DataBean> position_7 = bannersByPosition.get("position_7");
            List<BannerListBean.DataBean> position_8 = bannersByPosition.get("position_8");
            List<BannerListBean.DataBean> position_15 = bannersByPosition.get("position_15");

            if (position_7 != null) {
                // Cover URLs are collected in list order, so the position reported by the banner
                // click callback indexes the same entry in bannerList.
                bannerList = position_7;
                List<Object> image = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    image.add(bannerList.get(i).getCover());
                }
                BannerManager.getInstance().initBanner(mBanner, image, 0, BannerManager.ImageViewType.CENTER_CROP, true, false, 0)
                        .setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                            @Override
                            public void getBannerPosition(int position) {
                                BannerListBean.DataBean dataBean = bannerList.get(position);
                                BannerHelper.jump(getContext(), dataBean, fragmentManager);
                            }
                        });
            }

            if (position_8 != null) {
                homePageAdapter.setLoinBanner(position_8);
            }

            if (position_15 != null) {
                homePageAdapter.setNewGuidelinesBanner(position_15);
            }

        });

        mModel.getRecommendCourseListData().getSuccessLiveData().observe(this, body -> {
            homePageAdapter.updateRecommendClassData(body.getBody());
        });
        mModel.getExtendWxChatData().getSuccessLiveData().observe(this, listBaseResponse -> {
            HomeExtendDataBean homeExtendDataBean = listBaseResponse.getBody();
            homePageAdapter.updateExtendWxChatData(homeExtendDataBean.getWechat_friend_20220());
        });
        // Handles the scan check result: the loading indicator is hidden, and RegisterActivity
        // opens even when bean is null, then with an empty host list, zero flags and an empty
        // message.
        mModel.getScanTicketSalesLiveData().observe(this, new Observer<CheckScanBean.DataBean>() {
            @Override
            public void onChanged(CheckScanBean.DataBean bean) {
                hideLoading();
                ArrayList<String> host_list = new ArrayList<>();
                int white_list = 0;
                int is_traing = 0;
                String msg = "";
                if (bean != null) {
                    // The ticket flag wins; only when it is 0 is the training-camp flag used, so
                    // ticket 0 with training 1 passes 1, while ticket 1 passes 1 whatever the
                    // training flag is.
                    is_traing = bean.getIs_ticket_verification();
                    //1.先请求门票 有核销门票能力
                    if (is_traing == 0) {
                        //2.没有核销门票，再检测 是否有训练营商品 有核销训练营能力
                        is_traing = bean.getIs_training_camp_rewards_verification();
                    }
                    white_list = bean.getIs_barcode_tracing_whitelist();
                    msg = bean.getMsg();
                    host_list.addAll(bean.getBarcode_tracing_host_list());
                }
                RegisterActivity.openActivity(getActivity(), 0, host_list, white_list, is_traing, msg, true);
            }
        });
    }

    @OnClick({R.id.llt_scan, R.id.tvReload, R.id.llt_proce_event, R.id.banner_home_top_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_proce_event://待处理
                showDialogList();
                break;
            case R.id.llt_scan://扫一扫
                // The scan event is posted only when FastClick.isFastClick(1500) returns true;
                // otherwise the tap is dropped.
                if (!FastClick.isFastClick(1500)) {
                    return;
                }
                // The scan itself is not started here; the event goes to whichever EventBus
                // subscriber handles MainTabScanEvent.
                EventBus.getDefault().post(new MainTabScanEvent(true));
                break;
            case R.id.tvReload:
                // A reload from the error layout passes true, so user info is requested as well as
                // home data.
                judgeNetLoadData(true);
                break;
            case R.id.banner_home_top_search:
                startActivity(new Intent(getContext(), GoodsSearchActivity.class));
                break;

        }
    }

    /**
     * 弹出对话框
     */
    private void showDialogList() {
        // The dialog is created once and reused; its callback dismisses it and hides the floating
        // button, and onResume refreshes its data while it exists.
        if (this.pendingDisposeDialog == null) {
            pendingDisposeDialog = new PendingDisposeDialog(getActivity());
            pendingDisposeDialog.setPendingEventCallBack(() -> {
                pendingDisposeDialog.dismiss();
                lltProceEvent.setVisibility(View.GONE);
            });
        }
        pendingDisposeDialog.show();
    }

    private void updataUserInfo() {
        // The subscription is tracked so that releaseNet can cancel it when a refresh or
        // visibility change starts a new load.
        Disposable subscribe = RetrofitManager.getInstance(getContext())
                .getApiService(Api.class)
                .getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new UpdataUserInfoConsumer(),
                        new ErrorConsumer());
        disposables.add(subscribe);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, home data and user info are requested
        // anew.
        if (!hidden) {
            //证明页面可见
            //重新加载数据
            releaseNet();
            loadData(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsMustSignContractEvent event) {
        // Only type 2 events act: the host's loading indicator is hidden, which needs the host to
        // be a BaseActivity, and the invite poster screen opens.
        if (event != null && 2 == event.type) {
            ((BaseActivity) getActivity()).hideLoading();
            PosterShareActivity.open(activity, PosterShareActivity.ShareType.INVITE, 0);
        }
    }

    class GoodsConsumer implements Consumer<StoreGoodsListBean> {
        HomePageFragment fragment;

        @Override
        public void accept(StoreGoodsListBean storeGoodsListBean) throws Exception {
            // Goods reach the adapter only when the status flag is true and both the outer and
            // inner data are non-null.
            if (storeGoodsListBean.isStatus()) {
                if (storeGoodsListBean.getData() != null && storeGoodsListBean.getData().getData() != null) {
                    fragment.homePageAdapter.updateGoodsData(storeGoodsListBean.getData().getData());
                }
            }
        }
    }

    class UpdataUserInfoConsumer implements Consumer<MyInfos> {
        @Override
        public void accept(MyInfos myInfos) throws Exception {
            // Loading is hidden first, so it goes away whether or not the response reports
            // success.
            hideLoading();
            if (myInfos.isStatus()) {//请求成功
                //保存用户信息在本地
                Zhi20SSO.getInstance().getUserInfo().saveCache(myInfos.getData());

                // The id is written before the username because the fallback name below reads
                // userid back from preferences, so it picks up this new id.
                SpUtils.putString(App.INSTANCE, "userid", "" + myInfos.getData().getId());
                SpUtils.putString(App.INSTANCE, "username", myInfos.getData().getUsername() == null ?
                        Util.setInfoIdCharNumber("" + SpUtils.getString(App.INSTANCE, "userid")) : "" + myInfos.getData().getUsername());

                //存放头像
                SpUtils.putString(App.INSTANCE, "userHeadImg", "" + myInfos.getData().getHeadimg());

                //存入等级id
                SpUtils.putInt(activity, "levelId", myInfos.getData().getLevel_id());
                //存放是否有推荐人
                if (myInfos.getData().getUpnum() == 0) {
                    // A recommender count of 0 stores false; any other value stores true.
                    SpUtils.putBoolean(activity, "parent_user_id", false);
                } else {
                    SpUtils.putBoolean(activity, "parent_user_id", true);
                }
                // Redraws every row so sections that read the cached user info show the new
                // values.
                homePageAdapter.notifyDataSetChanged();
            } else {
                showError(myInfos.getError_msg());
            }
        }
    }

    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // Request errors are only printed; the list and the loading state are left as they
            // are.
            throwable.printStackTrace();
        }
    }

    /**
     * Drags the pending button vertically inside its parent and treats a touch that never moved as
     * a tap; lastRawY and moved carry state between events of one gesture.
     */
    class ProceOnTouchEvent implements View.OnTouchListener {
        float lastRawY;
        ViewGroup parentView;
        boolean moved = false;
        int bottomLimit = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float currentRawY = event.getRawY();
            // The parent is looked up once and cached; the bottom limit later measures against its
            // height.
            if (parentView == null) {
                parentView = (ViewGroup) v.getParent();
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A new gesture starts as a tap; the method falls through so lastRawY is set to
                // this touch point.
                moved = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moves of 1dp or less return early without updating lastRawY, so small steps add
                // up; with 1dp as 3px and lastRawY 400, a move to 402 is ignored and a later move
                // to 404 shifts the button by 4px.
                if (Math.abs(currentRawY - lastRawY) > Util.dip2px(1)) {
                    // The new top is the button's current Y plus the finger's travel since the
                    // last accepted point, clamped first at 0.
                    float y = currentRawY - lastRawY + lltProceEvent.getY();
                    if (y < 0) {
                        y = 0;
                    }
                    // -1 means not yet measured. The limit is taken from the parent on the first
                    // real drag and then reused. With parent 1000px, view 150px and bottomMargin
                    // 30, the limit is 820.
                    if (bottomLimit == -1) {
                        bottomLimit = (parentView.getHeight() - lltProceEvent.getHeight()
                                - ((ViewGroup.MarginLayoutParams) lltProceEvent.getLayoutParams()).bottomMargin);
                    }
                    if (y > bottomLimit) {
                        y = bottomLimit;
                    }
                    lltProceEvent.setY(y);
                    moved = true;
                } else {
                    //位移过小，保留上次的起点
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                // Resetting lastRawY is harmless because the next gesture's down event sets it
                // again before any move uses it.
                lastRawY = 0;
                // A gesture with no accepted move counts as a tap and opens the pending dialog.
                if (!moved) { //没有滑动过
                    showDialogList();
                }
                return true;
            } else {
                // Any other action, such as a cancel, is consumed without moving the button or
                // touching lastRawY.
                return true;
            }
            // Reached only after a down event or an accepted move, which become the start point
            // for the next move.
            lastRawY = currentRawY;
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homePageAdapter != null) {
            // Lets the adapter refresh its user-dependent rows each time the fragment resumes,
            // when the adapter already exists.
            homePageAdapter.updateUserInfo();
        }
        // The button animation replays on every resume, whether the button is currently shown or
        // hidden.
        AnimationManager.rotationXAndRotation(lltProceEvent, ivProceEven, Util.dip2px(App.INSTANCE, 63), 0, DURATION);
        if (pendingDisposeDialog != null) {
            pendingDisposeDialog.loadData();
        }
    }

    public int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        // Reads the platform dimension named status_bar_height from the android package and
        // returns it in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        releaseNet();
        // The refresh header closes after a 1000 ms delay, independent of when the new data
        // arrives.
        refreshLayout.finishRefresh(1000);
        loadData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 989 with RESULT_OK triggers a reload of home data and user info; other
        // results are ignored.
        if (requestCode == 989
                && resultCode == Activity.RESULT_OK) {
            releaseNet();
            loadData(true);
        }
    }
}
