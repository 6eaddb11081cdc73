/*
 * Shows the promotion kits fetched from the server in a list, inside a refresh layout and a
 * multi-state layout that switches between loading, content, empty and error views. initData
 * cancels pending requests and asks for the kit list. PromotionSuitConsumer then stores the list
 * in mData and hands it to the adapter, while ErrorConsumer shows an error view only when no kits
 * are held. Adapter callbacks index into mData by position, so mData must stay in step with what
 * the adapter shows. Retry and pull-to-refresh also re-request the price standard, which saves the
 * user's level id to shared preferences. Every request goes into one CompositeDisposable that is
 * cleared before a reload and on destroy.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.BookingGoodsActivity;
import com.business.zhi20.v2.view.home.adapter.PromotionSuitAdapter;
import com.business.zhi20.v2.view.newMall.ServiceBuyGroupOrderConfirmationActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.PromotionGoodsDetailDialog;
import com.example.commonlib.eventbus.StoreFrgEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PriceStandardBean;
import com.example.commonlib.httplib.bean.beanresponse.PromotionKitBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PromotionSuitFragment extends BaseFragment {

    @BindView(R.id.promotion_swipeRefreshLayout)
    SmartRefreshLayout promotion_swipeRefreshLayout;
    @BindView(R.id.rlv_promotion_suit)
    RecyclerView mRlvPromotionSuit;

    private LinearLayoutManager linearLayoutManager;
    private PromotionSuitAdapter promotionSuitAdapter;
    /**
     * Replaced as a whole by each successful response, so it can become null if the server sends
     * no list; the buy and detail callbacks read items from it by adapter position.
     */
    private List<PromotionKitBean.DataBean> mData = new ArrayList<>();
    /**
     * Holds both the kit request and the price request. clear() disposes them but leaves the
     * container usable, so later requests can still be added after a release.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean isMyShop;//是否是我的商城
    /**
     * Read from the arguments; its only use is to switch pull-to-refresh on or off.
     */
    private boolean isRefresh;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promotion_suit_booking, container, false);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        // Cancels earlier requests first, so a slower, older kit response cannot arrive after this
        // one and replace mData.
        releaseNet();
        getPromotionSuitData();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Arguments are optional; without them both flags stay false, so a purchase goes straight
        // to order confirmation and pull-to-refresh stays disabled.
        if (getArguments() != null) {
            isMyShop = getArguments().getBoolean("isMyShop", false);
            isRefresh = getArguments().getBoolean("isRefresh", false);//是否开启刷新
        }

        if (!isRefresh) {
            promotion_swipeRefreshLayout.setEnableRefresh(false);
        } else {
            promotion_swipeRefreshLayout.setEnableRefresh(true);
        }
        // Load-more is always off because the whole kit list comes back in one request.
        promotion_swipeRefreshLayout.setEnableLoadMore(false);

        linearLayoutManager = new LinearLayoutManager(activity);
        promotionSuitAdapter = new PromotionSuitAdapter(activity);
        mRlvPromotionSuit.setLayoutManager(linearLayoutManager);
        mRlvPromotionSuit.setAdapter(promotionSuitAdapter);
    }


    @Override
    protected void initEvent(View rootView, Bundle savedInstanceState) {
        super.initEvent(rootView, savedInstanceState);

        // Both callbacks receive an adapter position and look it up in mData, so they rely on
        // mData being the list last passed to the adapter.
        promotionSuitAdapter.setPromotionSuitBuyCallBack(new PromotionSuitAdapter.PromotionSuitBuyCallBack() {
            @Override
            public void buyGoods(int position) {

                // In "my shop" mode with user type 1, levels 0, 1 and 2 open BookingGoodsActivity
                // directly, and any other level first sees a dialog whose confirm opens the same
                // screen. Example: isMyShop true, user type 1, level 3 gives the dialog. Every
                // other case opens order confirmation for the tapped kit.
                if (isMyShop && Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1) {

                    if (Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id() == 0
                            || Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id() == 1
                            || Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id() ==2) {

                        startActivity(new Intent(activity, BookingGoodsActivity.class));

                    } else {
                        showDialogTishi();
                    }
                } else {
                    joinConfirmationOrder(mData.get(position));
                }

            }

            @Override
            public void showGoodsDialog(int position) {
                showGoodsDialogS(mData.get(position));
            }
        });

        // Retrying from an error or empty view reruns the release-and-fetch sequence in initData
        // and also re-requests the price standard.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // 点击加载失败布局
                typeLayout.showLoading();
                initData(null, null);
                initPriceData();
            }
        });
        promotion_swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed after a fixed 1000 ms delay rather than when the response
                // arrives, so the indicator does not reflect whether the reload succeeded.
                promotion_swipeRefreshLayout.finishRefresh(1000);
                initData(null, null);
                initPriceData();
            }
        });
    }

    /**
     * Only callback type 1 opens BookingGoodsActivity; any other type starts nothing.
     */
    private void showDialogTishi() {
        CommonAlertDialog alertDialog = new CommonAlertDialog();

        alertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    startActivity(new Intent(activity, BookingGoodsActivity.class));
                }
            }

        });
        alertDialog.setType(1);
        //是否显示title、content、bottom
        alertDialog.setViewStyle(false, true, false);
        alertDialog.setOutOnclick(false);
        //宽高和位置
        alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), RelativeLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The title is passed empty because the style set above hides the title.
        alertDialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_338), getResources().getString(R.string.zhi20_v2_name_121), getResources().getString(R.string.zhi20_v2_name_339));
        alertDialog.showDialog(activity, fragmentManager);
    }

    /**
     * 跳转到订单确认页
     */
    @SuppressLint("CheckResult")
    private void joinConfirmationOrder(PromotionKitBean.DataBean item) {
        // Only the kit id is handed to the confirmation screen.
        ServiceBuyGroupOrderConfirmationActivity.launch(activity, item.getId());
    }

    private void getPromotionSuitData() {
        // Success goes to PromotionSuitConsumer and failure to ErrorConsumer. The subscription is
        // added to the composite so that releaseNet and onDestroy can cancel it.
        Disposable disposable = RetrofitManager.getInstance(getContext())
                .getApiService(Api.class)
                .getPromotionKit()
                .compose(RxUtil.<PromotionKitBean>rxSchedulerHelper())
                .subscribe(new PromotionSuitConsumer(), new ErrorConsumer());

        compositeDisposable.add(disposable);

    }

    @SuppressLint("CheckResult")
    private void showGoodsDialogS(PromotionKitBean.DataBean item) {
        PromotionGoodsDetailDialog dialog = new PromotionGoodsDetailDialog();
        // Passes the kit's item list together with the whole kit.
        dialog.setData(item.getItem(), item);
        dialog.showDialog(activity, fragmentManager);
    }

    /**
     * When the status is false, mData keeps its earlier value, so the empty check below reflects
     * the previous list. On an empty result it posts StoreFrgEvent tagged with this fragment's
     * name. Example: status true with an empty list gives the adapter an empty list, shows the
     * empty view and posts the event.
     */
    class PromotionSuitConsumer implements Consumer<PromotionKitBean> {
        @Override
        public void accept(PromotionKitBean responseData) throws Exception {
            if (responseData.isStatus()) {
                mData = responseData.getData();
                promotionSuitAdapter.setData(mData, isMyShop);
            } else {
                showError(responseData.getError_msg());
            }
            if (mData == null || mData.size() == 0) {
                typeLayout.showEmpty();
                //通知
                EventBus.getDefault().post(new StoreFrgEvent("PromotionSuitFragment"));
            } else {
                typeLayout.showContent();
            }
        }
    }

    /**
     * Shared by the kit and price requests, so a price failure also shows a message. The error
     * view replaces the list only when no kits are held; otherwise the current list stays visible.
     * A network check chooses between the network-error and load-error views.
     */
    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PromotionSuitFragment.this));
            if (mData == null || mData.isEmpty()) {
                if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
        }
    }

    private void releaseNet() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseNet();
    }


    /**
     * Reloads the kit list the same way initData does, but does not re-request the price standard.
     */
    public void refresh() {
        releaseNet();
        getPromotionSuitData();
    }

    /**
     * 获取价格标准，保存用户等级
     */
    @SuppressLint("CheckResult")
    private void initPriceData() {
        // Called only from retry and pull-to-refresh, not on the first load in initData.
        Disposable disposable = RetrofitManager
                .getInstance(getContext())
                .getApiService(Api.class).getPriceStandard()
                .compose(RxUtil.<PriceStandardBean>rxSchedulerHelper())
                .subscribe(new PriceDataConsumer(), new ErrorConsumer());

        compositeDisposable.add(disposable);

    }

    /**
     * On success it stores level_id under the preference key "levelId". getData() is read without
     * a null check whenever the status is true.
     */
    class PriceDataConsumer implements Consumer<PriceStandardBean> {

        @Override
        public void accept(PriceStandardBean responseData) throws Exception {
            if (responseData.isStatus()) {
                SpUtils.putInt(getContext(), "levelId", responseData.getData().getLevel_id());
            } else {
                showError(responseData.getError_msg());
            }
        }
    }
}
