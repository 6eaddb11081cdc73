/*
 * Shows a list of upgrade goods fetched from the server, lets the user pick quantities, asks the
 * server to price the selection, and on submit runs user-level checks and optional dialogs before
 * opening the confirm screen. Loading starts in initData22, which cancels pending requests and
 * calls getUpgradeGoodList. GoodListDataConsumer then builds mDatas with a header row, preselects
 * defaults and calls update, which posts the selection to CalculatePriceGoodListModel. The model's
 * LiveData feeds calculatePriceToUi, which writes server prices back into the goods, rebuilds
 * additionalNumMap and enables or disables the buy button. Submission runs onClick,
 * isExistSpecialGoods, joinConfirmationOrder, getUserInfo, optionally agencyReplenishTakeMsg, then
 * showInfoDialog and the no-argument jumpConfirmDelivery.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.PurchaseAddUtil;
import com.business.zhi20.v2.model.CalculatePriceGoodListModel;
import com.business.zhi20.v2.view.home.adapter.RetailToProviderGoodsAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.BookingMoveEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishTakemsgBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceDiscountBean;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.bean.beanresponse.ToProviderSetListBean;
import com.example.commonlib.httplib.bean.beanresponse.UpGradeGoodListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 升级商品选择列表
 */
public class RetailToProviderGoodListActivity extends BaseActivity implements RetailToProviderGoodsAdapter.IProductSelectCallback {
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.normalbooking_swipeRefreshLayout)
    SmartRefreshLayout normalbooking_swipeRefreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.rlv_booking_goods)
    RecyclerView mRlvBookingGoods;
    @BindView(R.id.tv_freight)
    TextView mTvTotalPrices;//总价格
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;//划线价
    /**
     * Shows the message text returned with each price calculation.
     */
    @BindView(R.id.tv_price_balance)
    TextView mTvPriceBalance;
    @BindView(R.id.tv_confirm_commit)
    TextView mTvSubmitOrder;//提交
    @BindView(R.id.llt_confirm_order)
    LinearLayout llt_confirm_order;
    private LinearLayoutManager linearLayoutManager;

    private CalculatePriceGoodListModel priceGoodListModel;
    private RetailToProviderGoodsAdapter normalOrderGoodsAdapter;

    /**
     * Popup settings from the goods list response; showInfoDialog shows it before navigating only
     * when it is non-null and is_pop is 1.
     */
    private ToProviderSetListBean.PopWind popup;

    /**
     * Full adapter list: a built header row with goods_type -1 at index 0, followed by the server
     * goods. Selection state and prices are stored on these items.
     */
    private List<NormalBookingInfo.DataBeanX.DataBean> mDatas = new ArrayList<>();
    /**
     * Items with selectCount above 0, collected on submit and sorted with additional goods first.
     * This is the list handed to the confirm screen.
     */
    private List<NormalBookingInfo.DataBeanX.DataBean> mSelectedDatas = new ArrayList<>();
    /**
     * Set by update when a selected item with a positive count is special goods and at least two
     * items are selected; it decides whether the separate-order dialog appears.
     */
    private boolean isIndependent = false;
    /**
     * Comma-joined names of the selected special goods, ending in a trailing comma that
     * isExistSpecialGoods strips before display.
     */
    private String specialGoodsStr = "";
    /**
     * Sum of selectCount over the selected items, recomputed by update and shown in the buy button
     * label.
     */
    private int goodsCount = 0;
    /**
     * Tracks the list, user-info and notice requests so releaseNet can cancel them on reload and
     * on destroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 加赠 包 / 套 Map
     */
    private final HashMap<String, Long> additionalNumMap = new PurchaseAddUtil.MyAdditionalHashMap<>();
    /**
     * Second header text from the goods response, passed to the confirm screen as its top tip.
     */
    private String nextTips = "";

    /**
     * Starts the screen with no extras; all of its data comes from the network.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RetailToProviderGoodListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Entry point for both the first load and each reload. It clears in-flight requests before
     * fetching, so an older list response cannot arrive after a retry has started.
     */
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        releaseNet();
        initData();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tv_title.setText("选择商品");
        tv_top_title.setText("通过自选升级商品成为服务商后，根据国家法律法规的需求，需要您完成身份选择及补全信息来对您的身份进行验证。");
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));
        mTvSubmitOrder.setText("立即购买(0)");
        // The buy button starts dimmed and disabled. Only calculatePriceToUi enables it, when the
        // server reports is_can_buy == 1.
        mTvSubmitOrder.setAlpha(0.5f);
        mTvSubmitOrder.setEnabled(false);
        mTvSubmitOrder.setClickable(false);
        mTvTotalPrices.setText("¥ 0.00");
        mTvDiscount.setText("¥ 0.00");
        // The strike-through flag makes mTvDiscount read as the original, crossed-out total next
        // to the sale total.
        mTvDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // ViewModel scoped to this activity; its two LiveData streams below are how price results
        // and pricing errors reach the UI.
        priceGoodListModel = ViewModelProviders.of(this).get(CalculatePriceGoodListModel.class);

        // Pull-to-refresh and load-more are off; reloading only happens through the error page
        // click or onActivityResult.
        normalbooking_swipeRefreshLayout.setEnableRefresh(false);
        normalbooking_swipeRefreshLayout.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(activity);
        normalOrderGoodsAdapter = new RetailToProviderGoodsAdapter(activity);

        mRlvBookingGoods.setLayoutManager(linearLayoutManager);
        mRlvBookingGoods.setAdapter(normalOrderGoodsAdapter);
        // The adapter gets this same map instance, so clearing and refilling it in
        // calculatePriceToUi shows up in the rows after notifyDataSetChanged.
        normalOrderGoodsAdapter.setAdditionalNumMap(additionalNumMap);

        // A result comes back tagged with the goods list used for the request. A null tag still
        // refreshes the totals and button but updates no per-item prices.
        priceGoodListModel.priceDiscountBeanData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            if (body != null) {
                CalculatePriceDiscountBean bodyBody;
                List<NormalBookingInfo.DataBeanX.DataBean> tag = null;
                if (body.getTag() == null) {
                    bodyBody = body.getBody();
                } else {
                    tag = (List<NormalBookingInfo.DataBeanX.DataBean>) body.getTag();
                    bodyBody = body.getBody();
                }
                calculatePriceToUi(bodyBody, tag);
            }
        });
        // On a pricing error the button keeps the current count in its label but is disabled, so a
        // failed calculation cannot be submitted.
        priceGoodListModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
            mTvSubmitOrder.setText("立即购买(" + goodsCount + ")");
            mTvSubmitOrder.setAlpha(0.5f);
            mTvSubmitOrder.setClickable(false);
            mTvSubmitOrder.setEnabled(false);

        });
    }

    /**
     * Merges one price result into the goods list and refreshes the totals and buy button. Each
     * item with a positive count takes sale price, activity text, class-price flag and buy level
     * from the goods_list entry whose goods_id equals its id; items with count 0 take the
     * response's overall buy_level. Example: for ids 7 (count 2) and 9 (count 0), item 7 copies
     * the entry with goods_id 7 and item 9 gets buy_level.
     */
    private void calculatePriceToUi(CalculatePriceDiscountBean priceDiscountBean, List<NormalBookingInfo.DataBeanX.DataBean> goodsList) {
        if (priceDiscountBean == null) return;
        //重置加赠商品的 包套 map
        additionalNumMap.clear();
        if (goodsList != null) {
            for (NormalBookingInfo.DataBeanX.DataBean goods : goodsList) {
                if (goods.getSelectCount() > 0) {
                    if (priceDiscountBean.getGoods_list() != null) {
                        for (CalculatePriceGoodBean goodBean : priceDiscountBean.getGoods_list()) {
                            if (goods.getId() == goodBean.getGoods_id()) {
                                goods.setShow_price(goodBean.getSale_price());
                                goods.setShow_discount(goodBean.getActivity());
                                goods.setIs_show_class_price_msg(goodBean.getIs_show_class_price_msg());
                                goods.setConfirmPrice(goodBean.getBuy_level());
                            }
                        }
                    }
                } else {
                    goods.setConfirmPrice(priceDiscountBean.getBuy_level());
                }

                //将所有加赠商品的数量重新记录到包赠套 map中
                if (goods.getIs_additional() == 1) {
                    additionalNumMap.put(goods.getA_id(), goods.getSelectCount());
                }
            }
        }


        // goodsCount was set by the update call that started this request.
        mTvSubmitOrder.setText("立即购买(" + goodsCount + ")");
        boolean is_can_buy = priceDiscountBean.getIs_can_buy() == 1;
        if (is_can_buy) {
            mTvSubmitOrder.setAlpha(1.0f);
        } else {
            mTvSubmitOrder.setAlpha(0.5f);
        }
        mTvSubmitOrder.setClickable(is_can_buy);
        mTvSubmitOrder.setEnabled(is_can_buy);

        mTvPriceBalance.setText(priceDiscountBean.getMessage());
        // mTvDiscount shows total_price and mTvTotalPrices shows total_sale_price, both formatted
        // by centToYuanGrouped.
        mTvDiscount.setText("¥" + PriceSubstringUtil.centToYuanGrouped(priceDiscountBean.getTotal_price()));
        mTvTotalPrices.setText("¥" + PriceSubstringUtil.centToYuanGrouped(priceDiscountBean.getTotal_sale_price()));
        // Redraws every row, since the price fields of any item may have changed.
        normalOrderGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The adapter calls update on this activity whenever the selection changes.
        normalOrderGoodsAdapter.setIProductSelectCallback(this);
        //错误页点击事件 重新加载数据
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int status) {
                // A retry from the error page reruns the whole load path, including cancelling
                // pending requests.
                typeLayout.showLoading();
                initData22(null);
            }
        });

    }

    @SuppressLint("CheckResult")
    private void initData() {
        // Success goes to GoodListDataConsumer and failure to ErrorConsumer. The subscription is
        // added to compositeDisposable so releaseNet can cancel it.
        Disposable disposable = RetrofitManager.getInstance(activity).getApiService(Api.class)
                .getUpgradeGoodList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new GoodListDataConsumer(), new ErrorConsumer());
        compositeDisposable.add(disposable);
    }

    /**
     * Rebuilds mDatas with the header row first; the header's name reflects whether the server
     * list is empty. It does not touch the adapter, since GoodListDataConsumer hands mDatas over
     * afterwards.
     */
    private void setBookingData(List<NormalBookingInfo.DataBeanX.DataBean> dataBeanXList) {
        typeLayout.showContent();
        mDatas.clear();
        NormalBookingInfo.DataBeanX.DataBean header = new NormalBookingInfo.DataBeanX.DataBean();
        header.setGoods_type(-1);
        header.setName(dataBeanXList.size() == 0 ? "升级商品（暂无商品）" : "升级商品");
        mDatas.add(header);
        mDatas.addAll(dataBeanXList);
    }

    @Override
    public void update(List<NormalBookingInfo.DataBeanX.DataBean> data) {
        isIndependent = false;
        specialGoodsStr = "";
        goodsCount = 0;
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> skuIdBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                if (data.get(i).getSelectCount() > 0) {
                    if (data.get(i).getIs_special_goods() == 1) {
                        specialGoodsStr += data.get(i).getName() + ",";
                        if (!isIndependent) {
                            isIndependent = true;
                        }
                    }
                }
                // Selected items count toward goodsCount even at count 0, where they add nothing.
                goodsCount += data.get(i).getSelectCount();
                ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(data.get(i).getId(), data.get(i).getSelectCount());
                //加赠商品 绑定是否加赠 以及包套id
                if (data.get(i).getIs_additional() == 1) {
                    skuIdBean.setA_id(data.get(i).getA_id());
                }
                //加赠商品有0个也需要添加进去
                skuIdBeans.add(skuIdBean);

            }
        }

        // One item cannot be split from others, so the separate-order warning applies only when
        // two or more items are sent.
        if (skuIdBeans.size() <= 1) {
            isIndependent = false;
        }
        // The spinner is hidden by whichever LiveData observer fires, success or error.
        showLoading();
        // data is passed along so the result comes back tagged with it for calculatePriceToUi.
        priceGoodListModel.getProviderPriceDiscountData(skuIdBeans, data);

    }

    /**
     * 返回及提交
     */
    @OnClick({R.id.rlt_back, R.id.tv_confirm_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_confirm_commit:
                // The submit selection is rebuilt from mDatas by count alone, not by the selected
                // flag.
                mSelectedDatas.clear();
                // Comma-terminated list of the picked goods ids, handed down the submit chain.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getSelectCount() > 0) {
                        mSelectedDatas.add(mDatas.get(i));
                        stringBuffer.append(mDatas.get(i).getId());
                        stringBuffer.append(",");
                    }
                }
                // This either shows the separate-order dialog or starts the user-info request;
                // mSelectedDatas is sorted in place right after it returns.
                isExistSpecialGoods(stringBuffer);

                //排序：加赠商品排在前面
                Collections.sort(mSelectedDatas, new Comparator<NormalBookingInfo.DataBeanX.DataBean>() {
                    @Override
                    public int compare(NormalBookingInfo.DataBeanX.DataBean o1, NormalBookingInfo.DataBeanX.DataBean o2) {
                        // is_additional 1 sorts before 0. Collections.sort is stable, so list
                        // order is kept within each group. The confirm screen receives mSelectedDatas in
                        // this order.
                        return o2.getIs_additional() - o1.getIs_additional();
                    }
                });
                break;
        }
    }

    /**
     * Guards the calls from onDestroy and initData22. clear cancels all tracked requests but
     * leaves the container usable for new ones.
     */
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
     * When isIndependent is true, shows an HTML confirm dialog naming the special goods.
     * Confirming (type 1) continues the submit; any other type only shows a toast and stops there.
     * When it is false, the submit continues directly.
     */
    private void isExistSpecialGoods(StringBuffer stringBuffer) {
        if (isIndependent) {
            // Drops the trailing comma. isIndependent is only set true right after a name and
            // comma are appended, so the string is non-empty here.
            String substring = specialGoodsStr.substring(0, specialGoodsStr.length() - 1);
            String content = "由于<font color='#4567EB'>" + substring + "</font>商品只支持单独购买，若与其他商品下单，系统会自动形成多个订单";
            CommonAlertDialog dialog = new CommonAlertDialog();
            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int type) {
                    if (type == 1) {
                        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                        joinConfirmationOrder(stringBuffer);
                    } else {
                        Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.c_info_x1_9) + specialGoodsStr.substring(0, specialGoodsStr.length() - 1) + getResources().getString(R.string.c_info_x1_10), false);
                    }
                }
            });
            dialog.setType(1);
            dialog.setViewStyle(false, true, false);
            dialog.setOutOnclick(false, false, false);
            dialog.setContentHtml(true);
            // Width is 320 converted by sp2pxs, height is -2 (wrap content), and the dialog is
            // centered.
            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
            dialog.setViewContent("", content, getResources().getString(R.string.zhi20_v2_name_xj_3), getResources().getString(R.string.c_info_x1_8));
            dialog.showDialog(activity, getSupportFragmentManager());
        } else {
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            joinConfirmationOrder(stringBuffer);
        }
    }

    @SuppressLint("CheckResult")
    private void joinConfirmationOrder(StringBuffer stringBuffer) {
        if (mSelectedDatas.size() == 0) {
            hideLoading();
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_220));
            return;
        }
        getUserInfo(stringBuffer);
    }

    @SuppressLint("CheckResult")
    private void getUserInfo(StringBuffer stringBuffer) {
        compositeDisposable.add(RetrofitManager.build(activity)
                .getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {

                    @Override
                    public void accept(MyInfos s) throws Exception {
                        if (s.isStatus()) {
                            if (s.getData().getLevel_id() == 1) {
                                agencyReplenishTakeMsg(stringBuffer);
                            } else {
                                hideLoading();
                                jumpConfirmDelivery(stringBuffer);
                            }
                        } else {
                            hideLoading();
                            showError(s.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RetailToProviderGoodListActivity.this));
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void agencyReplenishTakeMsg(StringBuffer stringBuffer) {
        compositeDisposable.add(RetrofitManager.build(activity)
                .agrncyReplenishTakemsg()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AgrncyReplenishTakemsgBean>() {

                    @Override
                    public void accept(AgrncyReplenishTakemsgBean s) throws Exception {
                        // Loading is hidden before any branch, so the dialogs and the next step
                        // start without a spinner.
                        hideLoading();
                        if (s.isStatus()) {
                            List<AgrncyReplenishTakemsgBean.DataBean> data = s.getData();
                            if (data == null || data.size() == 0) {
                                jumpConfirmDelivery(stringBuffer);
                            } else {
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getId() == 1) {
                                        if (data.get(i).isIs_show()) {
                                            CommonAlertDialog dialog = new CommonAlertDialog();
                                            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                                                @Override
                                                public void getCommonAlertType(int type) {
                                                    if (type == 1) {
                                                        jumpConfirmDelivery(stringBuffer);
                                                    } else {
                                                        // Declining posts BookingMoveEvent on the default
                                                        // EventBus and does not navigate.
                                                        EventBus.getDefault().post(new BookingMoveEvent());
                                                    }
                                                }
                                            });
                                            dialog.setType(1);
                                            dialog.setViewStyle(false, true, false);
                                            dialog.setOutOnclick(false);
                                            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
                                            dialog.setViewContent("", data.get(i).getContent() + "", getResources().getString(R.string.zhi20_v2_name_221), getResources().getString(R.string.zhi20_v2_name_222));
                                            dialog.showDialog(activity, fragmentManager);
                                        } else {
                                            jumpConfirmDelivery(stringBuffer);
                                        }
                                    }
                                }
                            }
                        } else {
                            showError(s.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RetailToProviderGoodListActivity.this));
                    }
                }));
    }

    /**
     * Leads to showInfoDialog, which may put the server popup in front of navigation.
     */
    final void jumpConfirmDelivery(StringBuffer stringBuffer) {
        showInfoDialog();
    }

    /**
     * Opens the confirm screen with the sorted selection and nextTips; request code 103 is matched
     * in onActivityResult.
     */
    private void jumpConfirmDelivery() {
        Intent intent = new Intent(activity, ConfirmRetailToProviderBookActivity.class);
        intent.putExtra("NormalBookingInfo", (Serializable) mSelectedDatas);//数据集合
        intent.putExtra("tv_stock_tips", nextTips);//下一页面顶部提示
        startActivityForResult(intent, 103);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_retail_toprovider_goods_list);
    }

    /**
     * Result code 12 for request 103 from the confirm screen triggers a full reload, which resets
     * selections to the server defaults.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 12 && requestCode == 103) {
            typeLayout.showLoading();
            initData22(null);
        }
    }

    /**
     * Handles the list response. It fills mDatas, the header text, popup and nextTips, preselects
     * default quantities, gives the list to the adapter and runs a first price calculation.
     */
    class GoodListDataConsumer implements Consumer<BaseReponseRsp<UpGradeGoodListBean>> {

        @Override
        public void accept(BaseReponseRsp<UpGradeGoodListBean> result) throws Exception {
            if (result.status) {
                setBookingData(result.data.getGoods());
                tv_top_title.setText(result.data.getHeader_text());
                popup = result.data.getPopup();
                nextTips = result.data.getHeader_text_two();
                if (mDatas != null && mDatas.size() > 0) {
                    llt_confirm_order.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Only default_buy values above 1 are preselected. For example,
                        // default_buy 3 selects the item with count 3, while 1 leaves it
                        // unselected.
                        if (mDatas.get(i).getDefault_buy() > 1) {
                            mDatas.get(i).setSelectCount(mDatas.get(i).getDefault_buy());
                            mDatas.get(i).setSelected(true);
                        }
                    }
                    normalOrderGoodsAdapter.setData(mDatas);

                    // Runs the price request so the totals and the button match the preselection.
                    update(mDatas);
                } else {
                    llt_confirm_order.setVisibility(View.GONE);
                }
            } else {
                // A false status shows the error page, whose click reloads through the listener
                // set in initEvent.
                typeLayout.showLoadError();
                showError(result.error_msg);
            }
        }
    }

    /**
     * If the server popup is enabled, shows it with HTML content and a countdown on the right
     * button taken from the button delay. Agreeing opens the confirm screen and cancel does
     * nothing. Without a popup it navigates directly.
     */
    private void showInfoDialog() {
        if (popup != null && popup.getIs_pop() == 1) {
            CommonNiceDialog.init()
                    .setCountdownRightBtn(popup.getButton().getDelay())//右侧按钮倒计时秒数
                    .setContentHtml(true, 250)
                    .setBtnHidden(true)
                    .setShowClose(true).setViewContent(popup.getTitle(), popup.getContent(), "", popup.getButton().getText())
                    .setBtnListener(new CommonBtnListener() {
                        @Override
                        public void agree(BaseNiceDialog dialog) {
                            jumpConfirmDelivery();
                        }

                        @Override
                        public void cancel(BaseNiceDialog dialog) {
                        }
                    })
                    .setDimAmount(0.6f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            jumpConfirmDelivery();
        }
    }

    /**
     * Handles a failed list request: it picks the net-error or load-error page by current
     * connectivity, then shows the message built by HttpFailResponse.
     */
    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {

            //加载数据失败，判断是网络错误还是加载错误
            //网络未连接
            if (!NetWorkUtils.isNetWorkConnect(activity)) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RetailToProviderGoodListActivity.this));
        }

    }
}
