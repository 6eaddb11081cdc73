/*
 * Shows one retail order's detail screen. The order id from the intent is sent to one of three
 * detail endpoints, chosen by the "from_type" extra, and a successful response fills the status,
 * prices, address, goods list, timeline and action buttons. initView2 registers for EventBus,
 * reads order_id and wires the three lists, all of which initData22 needs beforehand. Two
 * countdowns, one for off_time and one for a status-14 expires_time, each reload the detail when
 * they run out. onDestroy unregisters from EventBus, disposes the request and stops the timers.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.AutoVerticalScrollViewSwitchDataUtil;
import com.business.zhi20.v2.view.home.activity.ConfirmBookingGoodsActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.DeliverOrderDetailAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderDetailButtonListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoTimeAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.OrderDetailButtonListEvent;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：零售订单详情
 */
public class RetailOrderDetailActivity extends BaseActivity {
    /**
     * Made visible in initView2; clicking it opens customer service through startKeFu.
     */
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    /**
     * Despite its name, this view is bound to tv_goods_price and shows the goods total price.
     */
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    @BindView(R.id.rlv_distribution_order_detail)
    RecyclerView mRlvDistributionOrderDetail;
    @BindView(R.id.rlt_have_address)
    LinearLayout rlt_have_address;
    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    /**
     * Bound to tv_order_price; shows the order's actual_price.
     */
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;

    @BindView(R.id.tzLayout)
    LinearLayout tzLayout;
    @BindView(R.id.tzLayout2)
    LinearLayout tzLayout2;
    @BindView(R.id.setName)
    TextView setName;
    @BindView(R.id.set_bottom_price)
    TextView set_bottom_price;

    @BindView(R.id.rlt_order_info)
    RelativeLayout rlt_order_info;
    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_buyers)
    TextView tv_buyers;
    @BindView(R.id.tv_top_kind_appName)
    TextView tv_top_kindAppName;
    /**
     * Holds the bottom button row. Each successful load hides it first, and initStatusView shows
     * it again only when the response has at least one button.
     */
    @BindView(R.id.rlt_btn_logistics)
    LinearLayout rlt_btn_logistics;
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    private LinearLayoutManager linearLayoutManagerButton;
    private OrderDetailButtonListAdapter orderDetailButtonListAdapter;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;
    private LinearLayoutManager timeLinearLayoutManager;
    private OrderInfoTimeAdapter orderInfoTimeAdapter;
    @BindView(R.id.rlt_discount_freight)
    RelativeLayout rlt_discount_freight;
    @BindView(R.id.tv_discount_freight_price)
    TextView tv_discount_freight_price;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;
    /**
     * Visible only when the response's express_msg is non-empty, and that message then goes into
     * tv_logistics_type.
     */
    @BindView(R.id.priceLayout)
    View priceLayout;
    /**
     * Switches between the loading, content, network-error and load-error states. Its click action
     * retries by calling initData22 again with the same order_id.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;


    /**
     * Pull-to-refresh and load-more are both turned off. The layout only becomes visible after a
     * successful response.
     */
    @BindView(R.id.retail_order_smart)
    SmartRefreshLayout retail_order_smart;


    private DeliverOrderDetailAdapter distributionOrderDetailAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced on each successful load. If it is empty when tv_deal_time is clicked, a default
     * string resource is written into it and kept.
     */
    private String supplier_tips;
    /**
     * Stays -1 when the intent has no "order_id" extra, and that value is then sent unchanged to
     * the detail request.
     */
    private int order_id = -1;
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = new ArrayList<>();
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> mDatas = new ArrayList<>();//商品数据源
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList = new ArrayList<>();//时间数据源

    @BindView(R.id.rlt_preferential_reduction)
    RelativeLayout rlt_preferential_reduction;
    @BindView(R.id.tv_preferential_reduction_price)
    TextView tv_preferential_reduction_price;


    /**
     * 优惠券
     */
    @BindView(R.id.rlt_coupon_money)
    RelativeLayout rlt_couponLayout;
    @BindView(R.id.tv_coupon_num)
    TextView tv_couponNum;

    private String order_sn;
    /**
     * Created only for status 14 with a positive expires_time. It is destroyed before each status
     * render and in onDestroy.
     */
    private CountDownUtil countDownUtil;
    /**
     * Holds the subscription of the most recent detail request, so onDestroy can dispose it.
     */
    private Disposable detailDisposable;


    /**
     * Counts down the order's off_time. The visible text comes from countdownText, which the
     * interval listener updates.
     */
    @BindView(R.id.countdownView)
    CountdownView countdownView;//计时器
    @BindView(R.id.countdownText)
    TextView countdownText;
    @BindView(R.id.countDownLayout)
    LinearLayout countDownLayout;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_retail_order_detail_layout);
    }


    @Override
    protected void initView2(Bundle saveInstanceState) {
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the value "HuanQiuGou" gives the fixed title. Any other value, or no extra at all,
        // uses the string resource title.
        String mFrom = getIntent().getStringExtra("from_type");
        if(!TextUtils.isEmpty(mFrom) && "HuanQiuGou".equals(mFrom)){
            mTvTitle.setText("环球购订单");
        }else{
            mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_315));
        }

        llt_contact_customer_service.setVisibility(View.VISIBLE);
        order_id = getIntent().getIntExtra("order_id", -1);

        tv_logistics_type.setCompoundDrawables(null, null, null, null);

        retail_order_smart.setEnableRefresh(false);
        retail_order_smart.setEnableLoadMore(false);


        linearLayoutManager = new LinearLayoutManager(this);
        // Any non-empty from_type, not only the two values checked elsewhere, hides the goods type
        // tag.
        distributionOrderDetailAdapter = new DeliverOrderDetailAdapter(this, 5);
        if(!TextUtils.isEmpty(mFrom)){
            distributionOrderDetailAdapter.setShowGoodTypeTag(false);
        }
        mRlvDistributionOrderDetail.setLayoutManager(linearLayoutManager);
        mRlvDistributionOrderDetail.setAdapter(distributionOrderDetailAdapter);

        // The action buttons scroll horizontally. Their adapter gets the activity's loadingDialog
        // so it can show progress while a button works.
        linearLayoutManagerButton = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        orderDetailButtonListAdapter = new OrderDetailButtonListAdapter(this, loadingDialog);
        rlv_bottom_button.setLayoutManager(linearLayoutManagerButton);
        rlv_bottom_button.setAdapter(orderDetailButtonListAdapter);


        timeLinearLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);
        // Passing null is fine because initData22 ignores its bundle apart from handing it to the
        // superclass.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                initData22(null);
            }
        });

    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        typeLayout.showLoading();

        // "瘦吧App" selects the customer-order endpoint and "HuanQiuGou" the global endpoint.
        // Anything else, including a missing extra, uses the general order detail endpoint. All
        // three are called with the same order_id.
        String mFrom = getIntent().getStringExtra("from_type");
        Flowable<AllOrderDetailBean> observable;
        if(!TextUtils.isEmpty(mFrom) && "瘦吧App".equals(mFrom)){
            observable = RetrofitManager.build(getApplicationContext()).getShouba_CustomerOrderDetail(order_id);
        }else if(!TextUtils.isEmpty(mFrom) && "HuanQiuGou".equals(mFrom)){
            observable = RetrofitManager.build(getApplicationContext()).getHQGlobal_OrderDetail(order_id);
        }else{
            observable = RetrofitManager.build(getApplicationContext()).getAllOrderDetail(order_id);
        }
        detailDisposable = observable
                .compose(RxUtil.<AllOrderDetailBean>rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderDetailBean>() {
                    @Override
                    public void accept(AllOrderDetailBean allOrderDetailBean) throws Exception {
                        // Both the success and the failure callbacks hide the loading dialog
                        // first.
                        hideLoading();
                        if (allOrderDetailBean.isStatus()) {
                            supplier_tips = allOrderDetailBean.getData().getSupplier_tips();
                            retail_order_smart.setVisibility(View.VISIBLE);
                            // The button row is hidden on every load so that a response without
                            // buttons doesn't leave the buttons from an earlier load showing.
                            rlt_btn_logistics.setVisibility(View.GONE);
                            if(TextUtils.isEmpty(allOrderDetailBean.getData().getExpress_msg())){
                                priceLayout.setVisibility(View.GONE);
                            }else{
                                priceLayout.setVisibility(View.VISIBLE);
                                tv_logistics_type.setText(allOrderDetailBean.getData().getExpress_msg());
                            }
                            //倒计时计算
                            long off_time = allOrderDetailBean.getData().getOff_time() * 1000L;
                            if(off_time > 0){
                                countDownLayout.setVisibility(View.VISIBLE);
                                countdownView.start(off_time);
                                // Every 1000 ms, the remaining milliseconds are formatted as an
                                // hour-based time string and shown in countdownText.
                                countdownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                                    @Override
                                    public void onInterval(CountdownView cv, long remainTime) {
                                        String countTime = AutoVerticalScrollViewSwitchDataUtil.getInstance().getStringCountDownHourTime(remainTime);
                                        countdownText.setText(countTime);
                                    }
                                });

                                // When the countdown ends, the block is hidden and the detail is
                                // fetched again so the screen picks up the order's new state.
                                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                    @Override
                                    public void onEnd(CountdownView cv) {
                                        countDownLayout.setVisibility(View.GONE);
                                        countdownView.stop();
                                        initData22(null);
                                    }
                                });

                            }else{
                                // Stopping and zeroing the view here means a countdown started by
                                // an earlier load does not keep running after a reload returns no
                                // off_time.
                                countDownLayout.setVisibility(View.GONE);
                                countdownView.stop();
                                countdownView.allShowZero();
                            }

                            initStatusView(allOrderDetailBean);

                            // The adapter gets the response's own goods list, which replaces the
                            // earlier list rather than being merged into it.
                            mDatas = allOrderDetailBean.getData().getGoods();

                            distributionOrderDetailAdapter.setData(mDatas);
                            typeLayout.showContent();
                        } else {
                            // When the response status is false, its error message is shown and
                            // the layout switches to the load-error state.
                            showError(allOrderDetailBean.getError_msg());
                            typeLayout.showLoadError();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // The failure text comes from HttpFailResponse. A missing network
                        // connection shows the network-error layout, and any other failure shows
                        // the load-error layout.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RetailOrderDetailActivity.this));

                        if (!NetWorkUtils.isNetWorkConnect(RetailOrderDetailActivity.this)) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }

                    }
                });


    }

    /**
     * Handles the back button, the customer-service entry and the replenishment countdown text,
     * which opens the supplier tips dialog.
     */
    @OnClick({R.id.tv_deal_time, R.id.rlt_back, R.id.llt_contact_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_deal_time://点击弹窗
                if (TextUtils.isEmpty(supplier_tips)) {
                    supplier_tips = getResources().getString(R.string.zhi20_v2_name_382);
                }
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {

                    @Override
                    public void getCommonAlertType(int whitch) {

                    }
                });
                commonAlertDialog.setType(1);
                commonAlertDialog.setViewStyle(false, true, false);
                // This call and the next one set the same option, and the second call leaves it
                // set to true.
                commonAlertDialog.setOutOnclick(false);
                commonAlertDialog.setOutOnclick(true);
                // The dialog is 320 sp converted to pixels wide, wraps its content in height and
                // is centred.
                commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                // Only the message and the confirm button label are filled; the title and the
                // other button text are empty strings.
                commonAlertDialog.setViewContent("", supplier_tips, "", getResources().getString(R.string.zhi20_v2_name_244));
                commonAlertDialog.showDialog(RetailOrderDetailActivity.this, fragmentManager);
                break;
        }

    }


    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in initView2. Disposing the request keeps a late
        // response from touching views after the screen is gone, and the timer and button adapter
        // are told to stop as well.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
        }
        if (orderDetailButtonListAdapter != null) {
            orderDetailButtonListAdapter.onDestroy();
        }
    }


    /**
     * Only events with status 14 are acted on, by opening the confirm-delivery screen. Null events
     * and every other status are ignored.
     */
    @Subscribe
    public void buttonStatus(OrderDetailButtonListEvent event) {
        if (event == null) {
            return;
        }
        if (event.status == 14) {
            jumpConfirmDelivery();
            return;
        }
    }

    private void jumpConfirmDelivery() {
        // The order id is passed as a string under "string_ids", and isShowButton is set to true.
        Intent intent = new Intent(activity, ConfirmBookingGoodsActivity.class);
        intent.putExtra("string_ids", order_id + "");
        intent.putExtra("isShowButton", true);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean allOrderDetailBean) {
        mTvTransationStatus.setText(allOrderDetailBean.getData().getStatus_msg());
        tv_deal_time.setVisibility(View.GONE);
        // Any timer left from the previous load is destroyed, so two timers never update
        // tv_deal_time at the same time.
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
        }
        // Maps status codes to status icons, with several codes sharing an icon. A code that is
        // not listed keeps whatever icon the previous load set.
        switch (allOrderDetailBean.getData().getStatusX()) {
            case 0://已付款
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 1:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_generation_delivery);
               break;
            case 2:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_receipt);
                break;
            case 3:
            case 5:
            case 6:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 4:
            case 8:
            case 10:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 7:
            case 20:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 9:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                break;
            case 14://补货中
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_replenishment);
                // expires_time is in seconds and is multiplied by 1000L for the timer. A value of
                // zero or less keeps tv_deal_time hidden.
                if (allOrderDetailBean.getData().getExpires_time() > 0) {
                    tv_deal_time.setVisibility(View.VISIBLE);
                    countDownUtil = new CountDownUtil();
                    countDownUtil.start(allOrderDetailBean.getData().getExpires_time() * 1000L, new CountDownUtil.OnCountDownCallBack() {

                        @Override
                        public void onFinish() {
                            // When the timer finishes it destroys itself, posts RefreshDataEvent
                            // for other subscribers, hides the buttons and reloads this order.
                            countDownUtil.onDestroy();
                            EventBus.getDefault().post(new RefreshDataEvent());
                            rlt_btn_logistics.setVisibility(View.GONE);
                            initData22(null);
                        }

                        @Override
                        public void onProcess(int day, int hh, int mm, int ss) {
                            // Each part below zero shows as "00", and each part below 10 gets a
                            // leading zero. For example, hh=3, mm=5, ss=42 gives "03:05:42" after
                            // the resource prefix. The day value is not shown.
                            tv_deal_time.setText(getResources().getString(R.string.zhi20_v2_name_383) + (hh < 0 ? "00" : (hh < 10 ? ("0" + hh) : hh)) + ":" + (mm < 0 ? "00" : (mm < 10 ? ("0" + mm) : mm)) + ":" + (ss < 0 ? "00" : (ss < 10 ? ("0" + ss) : ss)));
                        }
                    });

                } else {
                    tv_deal_time.setVisibility(View.GONE);
                }
                break;

        }

        // When the list is null or empty, the row stays hidden from the earlier step and the
        // adapter keeps its previous data.
        buttonList = allOrderDetailBean.getData().getButton();
        if (buttonList != null && buttonList.size() > 0) {
            rlt_btn_logistics.setVisibility(View.VISIBLE);
            // The adapter also receives the order id and actual price as strings and the order's
            // user, so its buttons can act on this order.
            orderDetailButtonListAdapter.setData(buttonList, order_id + "", allOrderDetailBean.getData().getUser(),true,allOrderDetailBean.getData().getActual_price() + "");
        }

        //购买人
        tv_buyers.setText(getResources().getString(R.string.zhi20_v2_name_311) + allOrderDetailBean.getData().getUser().getUsername());

        // Every amount in this section is formatted with PriceSubstringUtil.centToYuanGrouped and
        // prefixed with "¥".
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getGoods_total_price()));

        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getActual_price()));
        // Express type 2 appends "(到付)" to the freight amount.
        if(allOrderDetailBean.getData().getExpress_type() == 2){
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price()) + "(到付)");
        }else{
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price()));
        }

        // Any non-zero value, including a negative one such as -1, gets the "- ¥" prefix. Zero
        // always passes the inner check and gets a plain "¥". The row is visible only for values
        // above zero, so the text set for zero or below stays hidden.
        if(allOrderDetailBean.getData().getDiscount_express_price() != 0){
            tv_discount_freight_price.setText("- ¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getDiscount_express_price()));
        }else{
            if(allOrderDetailBean.getData().getDiscount_express_price() != -1){
                tv_discount_freight_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getDiscount_express_price()));
            }
        }
        if(allOrderDetailBean.getData().getDiscount_express_price() > 0){
            rlt_discount_freight.setVisibility(View.VISIBLE);
        }else{
            rlt_discount_freight.setVisibility(View.GONE);
        }

        // The reduction row and the coupon row are each shown only for positive amounts, prefixed
        // with "-¥".
        if (allOrderDetailBean.getData().getReach_buy_discount() > 0) {
            rlt_preferential_reduction.setVisibility(View.VISIBLE);
            tv_preferential_reduction_price.setText("-¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getReach_buy_discount()));
        } else {
            rlt_preferential_reduction.setVisibility(View.GONE);
        }

        if (allOrderDetailBean.getData().total_coupon_price > 0) {
            rlt_couponLayout.setVisibility(View.VISIBLE);
            tv_couponNum.setText("-¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().total_coupon_price));
        } else {
            rlt_couponLayout.setVisibility(View.GONE);
        }

        //时间
        orderTimeList = allOrderDetailBean.getData().getExtend();

        // created_at is turned into display text by VeDate.getStrTime and placed after a resource
        // label.
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_247) + VeDate.getStrTime(allOrderDetailBean.getData().getCreated_at()));

        order_sn = allOrderDetailBean.getData().getOrder_sn();
        // The timeline adapter gets the extend list together with the order number.
        orderInfoTimeAdapter.setData(orderTimeList, order_sn);

        AllOrderDetailBean.DataBean.AddressBean addressBean = allOrderDetailBean.getData().getAddress();


        //显示收货
        if (addressBean != null && !TextUtils.isEmpty(addressBean.getConsignee())) {
            rlt_have_address.setVisibility(View.VISIBLE);
            tv_user_name.setText(allOrderDetailBean.getData().getAddress().getConsignee());
            String countryCode = "";
            // A country code of "86", for example, becomes the prefix "( +86 ) " before the phone
            // number.
            if(addressBean.getCountry_code() != null && !TextUtils.isEmpty(addressBean.getCountry_code())){
                countryCode = "( +" + addressBean.getCountry_code() + " ) ";
            }
            tv_user_phone.setText(countryCode + allOrderDetailBean.getData().getAddress().getPhone() + "");
            // For country ids 1 and 3, a resource label is followed by the parts joined directly,
            // with nulls becoming empty. For id 2, the parts are joined with "-" and passed
            // through StringManagerUtil with a red colour. Any other id leaves tv_address
            // unchanged.
            if (addressBean.getCountry_id() == 1 || addressBean.getCountry_id() == 3) {
                tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118)
                        + (addressBean.getProvince() == null ? "" : addressBean.getProvince())
                        + (addressBean.getCity() == null ? "" : addressBean.getCity())
                        + (addressBean.getDistrict() == null ? "" : addressBean.getDistrict())
                        + (addressBean.getAddress() == null ? "" : addressBean.getAddress()));
            } else if (addressBean.getCountry_id() == 2) {
                String msg;
                // For example, country "A", province "B", a null city and address "C" give
                // "A-B-C".
                msg = (addressBean.getCountry() == null ? "" : addressBean.getCountry() + "-")
                        + (addressBean.getProvince() == null ? "" : addressBean.getProvince() + "-")
                        + (addressBean.getCity() == null ? "" : addressBean.getCity() + "-")
                        + (addressBean.getAddress() == null ? "" : addressBean.getAddress());
                tv_address.setText(StringManagerUtil.setTextViewColor(msg, getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            }
        } else {
            rlt_have_address.setVisibility(View.GONE);
        }


        if(true){
            // The source tag is hidden first and shown only when source_text contains one of the
            // two keywords. "瘦吧" is checked first, so a text containing both keywords gets the
            // filled style.
            tv_top_kindAppName.setVisibility(View.GONE);
            String source_text = allOrderDetailBean.getData().source_text;
            if(!TextUtils.isEmpty(source_text)){
                if(source_text.contains("瘦吧")){
                    tv_top_kindAppName.setText(source_text);
                    tv_top_kindAppName.setVisibility(View.VISIBLE);
                    tv_top_kindAppName.setTextColor(Color.parseColor("#FFFFFF"));
                    // A filled green rounded background with white text. The other branch uses a
                    // white background with a 1 dp green stroke and green text, and both use a 5
                    // dp corner radius.
                    GradientDrawable mGradientDrawableKind = new GradientDrawable();
                    mGradientDrawableKind.setShape(GradientDrawable.RECTANGLE);
                    mGradientDrawableKind.setCornerRadius(Util.dip2px(5));
                    mGradientDrawableKind.setColor(Color.parseColor("#00CE7C"));
                    tv_top_kindAppName.setBackground(mGradientDrawableKind);
                }else if(source_text.contains("云商城")){
                    tv_top_kindAppName.setText(source_text);
                    tv_top_kindAppName.setVisibility(View.VISIBLE);
                    tv_top_kindAppName.setTextColor(Color.parseColor("#00CE7C"));
                    GradientDrawable mGradientDrawableKind = new GradientDrawable();
                    mGradientDrawableKind.setShape(GradientDrawable.RECTANGLE);
                    mGradientDrawableKind.setCornerRadius(Util.dip2px(5));
                    mGradientDrawableKind.setColor(Color.parseColor("#FFFFFF"));
                    mGradientDrawableKind.setStroke(Util.dip2px(1), Color.parseColor("#00CE7C"));
                    tv_top_kindAppName.setBackground(mGradientDrawableKind);
                }
            }
        }

    }
}
