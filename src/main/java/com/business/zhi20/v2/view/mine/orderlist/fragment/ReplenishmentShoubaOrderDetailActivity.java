/*
 * Shows the detail of one replenishment order, fetched by the order id that the launching Intent
 * passes in. initLayout sets the layout; initView2 reads the Intent extras, registers on EventBus
 * and attaches three RecyclerView adapters (goods, action buttons, order timeline). initData22
 * requests the order through RetrofitManager and, on success, calls initStatusView, which writes
 * status, prices, freight, coupons, timeline and address into the bound views. For status 14 a
 * countdown runs and reloads the order when it ends, and a status-14 button event opens
 * ConfirmBookingGoodsActivity. initStatusView writes into adapters that initView2 creates, so
 * initView2 has to run before any response arrives.
 */
package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReplenishmentShoubaOrderDetailActivity extends BaseActivity {

    @BindView(R.id.distribution_order_smart)
    SmartRefreshLayout distribution_order_smart;
    @BindView(R.id.rlt_have_address)
    LinearLayout rlt_have_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;//收货人姓名
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;//收货人手机号
    @BindView(R.id.tv_address)
    TextView tv_address;//所在地区
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.set_bottom_price)
    TextView set_bottom_price;
    @BindView(R.id.setName)
    TextView setName;
    @BindView(R.id.rlv_distribution_order_detail)
    RecyclerView mRlvDistributionOrderDetail;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tzLayout)
    LinearLayout tzLayout;
    @BindView(R.id.tzLayout2)
    LinearLayout tzLayout2;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;

    @BindView(R.id.priceLayout)
    View priceLayout;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.rlt_order_info)
    RelativeLayout rlt_order_info;
    @BindView(R.id.rlt_btn_logistics)
    RelativeLayout rlt_btn_logistics;
    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;
    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;
    @BindView(R.id.tv_buyers)
    TextView tv_buyers;
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.tv_preferential_reduction_price)
    TextView tv_preferential_reduction_price;
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    @BindView(R.id.rlt_goods_freight)
    RelativeLayout rlt_goods_freight;
    @BindView(R.id.rlt_discount_freight)//运费立减
    RelativeLayout rlt_discount_freight;
    @BindView(R.id.tv_discount_freight_price)//运费立减
    TextView tv_discount_freight_price;
    @BindView(R.id.rlt_coupon_money)
    RelativeLayout rlt_couponLayout;//优惠券
    @BindView(R.id.tv_coupon_num)
    TextView tv_couponNum;//优惠券金额

    @BindView(R.id.rlt_preferential_reduction)//优惠价减
    RelativeLayout rlt_preferential_reduction;
    /**
     * Layout managers and adapters are created once in initView2 and reused on every reload; each
     * load only replaces the adapter data.
     */
    private LinearLayoutManager linearLayoutManager;
    private DeliverOrderDetailAdapter distributionOrderDetailAdapter;
    private LinearLayoutManager linearLayoutManagerButton;
    private OrderDetailButtonListAdapter orderDetailButtonListAdapter;
    private LinearLayoutManager timeLinearLayoutManager;
    private OrderInfoTimeAdapter orderInfoTimeAdapter;
    /**
     * Overwritten from each response and handed to the timeline adapter together with the timeline
     * entries.
     */
    private String order_sn;
    /**
     * Stays -1 until initView2 reads the "order_id" extra; a missing extra leaves -1, and that
     * value is still sent in the request.
     */
    private int order_id = -1;
    /**
     * initStatusView calls title.equals(...), so the launching Intent must supply a "title" extra
     * or loading fails with a NullPointerException.
     */
    private String title;
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> mDatas = new ArrayList<>();
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = new ArrayList<>();
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList = new ArrayList<>();
    /**
     * Created only when a status-14 order has a positive expiry time, so it can be null; onDestroy
     * checks for that.
     */
    private CountDownUtil countDownUtil;
    /**
     * Only assigned in onClick, where an empty value falls back to a string resource before the
     * dialog is shown.
     */
    private String supplier_tips;


    /**
     * Fills every order-level view from one response: status icon and countdown, button bar,
     * buyer, price rows, coupon, timeline and address. Each call sets the visibility of each
     * conditional row again, so reloading the same order gives a consistent screen.
     */
    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean bean) {
        mTvTransationStatus.setText(bean.getData().getStatus_msg());
        tv_deal_time.setVisibility(View.GONE);
        // Status codes with no case here (for example 11 to 13) leave the icon as it was, whether
        // from the layout or from the previous load.
        switch (bean.getData().getStatusX()) {
            case 0:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 1:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_generation_delivery);
                break;
            case 2:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_receipt);
                break;
            case 4:
            case 8:
            case 10:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 9://已取消
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                break;
            case 3:
            case 5:
            case 6:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 7:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 14:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_replenishment);
                //补货超时倒计时
                if (bean.getData().getExpires_time() > 0){
                    tv_deal_time.setVisibility(View.VISIBLE);
                    countDownUtil = new CountDownUtil();
                    // expires_time is treated as seconds and multiplied by 1000L to give long
                    // milliseconds without int overflow; for example 3600 becomes 3,600,000 ms, a
                    // one-hour countdown.
                    countDownUtil.start(bean.getData().getExpires_time()*1000L, new CountDownUtil.OnCountDownCallBack() {
                        @Override
                        public void onFinish() {
                            // When the countdown ends it stops the timer, posts RefreshDataEvent
                            // so subscribers on the default bus can update, hides the button bar
                            // and reloads this order so the new status is shown.
                            countDownUtil.onDestroy();
                            EventBus.getDefault().post(new RefreshDataEvent());
                            rlt_btn_logistics.setVisibility(View.GONE);
                            initData22(null);
                        }

                        @Override
                        public void onProcess(int days, int hours, int minutes, int seconds) {
                            // Builds HH:MM:SS after the string-resource label, padding single
                            // digits with a zero and showing negatives as "00"; days are not
                            // shown. For example hours 5, minutes 3, seconds 42 gives "05:03:42".
                            tv_deal_time.setText(getResources().getString(R.string.zhi20_v2_name_383) + "" + (hours < 0 ? "00" : (hours < 10 ? "0" + hours : hours)) + ":" + (minutes < 0 ? "00" : (minutes < 10 ? "0" + minutes : minutes)) + ":" + (seconds < 0 ? "00" : (seconds < 10 ? "0" + seconds : seconds)));
                        }

                    });
                } else {
                    tv_deal_time.setVisibility(View.GONE);
                }
                break;
            case 20://已结束
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
        }
        // Replaces the list with the server's; when it is null or empty, the button bar keeps the
        // GONE state that initData22 set before this call.
        buttonList = bean.getData().getButton();
        if (buttonList != null && buttonList.size() > 0) {
            rlt_btn_logistics.setVisibility(View.VISIBLE);
            // The order id and actual price go to the button adapter as strings, together with the
            // order's user object.
            orderDetailButtonListAdapter.setData(buttonList, order_id + "", bean.getData().getUser(), true, bean.getData().getActual_price()+"");
        }
        tv_buyers.setText(getResources().getString(R.string.zhi20_v2_name_311) + bean.getData().getUser().getUsername());
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getGoods_total_price()));
        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getActual_price()));
        // Express type 2 adds the "(到付)" marker after the freight amount; every other type shows
        // the amount alone.
        if(bean.getData().getExpress_type() == 2) {
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getExpress_price()) + "(到付)");
        } else {
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getExpress_price()));
        }
        // The reduction row appears only for a positive discount and is written with a minus sign.
        if (bean.getData().getReach_buy_discount() > 0) {
            rlt_preferential_reduction.setVisibility(View.VISIBLE);
            tv_preferential_reduction_price.setText("-¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getReach_buy_discount()));
        } else {
            rlt_preferential_reduction.setVisibility(View.GONE);
        }

        // The freight-discount row is handled only when the screen title equals this string
        // resource; under any other title both freight rows are hidden.
        if (title.equals(getResources().getString(R.string.zhi20_v2_name_315))) {
            // Traced cases: 500 gives "- ¥" text and a visible row; 0 gives "¥" text but a hidden
            // row because it is not above zero; -1 writes no text and hides the row.
            if (bean.getData().getDiscount_express_price() != 0) {
                tv_discount_freight_price.setText("- ¥"+PriceSubstringUtil.centToYuanGrouped(bean.getData().getDiscount_express_price()));
            } else if (bean.getData().getDiscount_express_price() != -1) {
                tv_discount_freight_price.setText("¥"+PriceSubstringUtil.centToYuanGrouped(bean.getData().getDiscount_express_price()));
            }
            if (bean.getData().getDiscount_express_price() > 0) {
                rlt_discount_freight.setVisibility(View.VISIBLE);
            } else {
                rlt_discount_freight.setVisibility(View.GONE);
            }
        } else {
            rlt_goods_freight.setVisibility(View.GONE);
            rlt_discount_freight.setVisibility(View.GONE);
        }

        // Read straight from the field rather than through a getter; the coupon row appears only
        // for a positive total.
        if (bean.getData().total_coupon_price > 0) {
            rlt_couponLayout.setVisibility(View.VISIBLE);
            tv_couponNum.setText("-¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().total_coupon_price));
        } else {
            rlt_couponLayout.setVisibility(View.GONE);
        }

        orderTimeList = bean.getData().getExtend();
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_247) + VeDate.getStrTime(bean.getData().getCreated_at()));
        order_sn = bean.getData().getOrder_sn();
        orderInfoTimeAdapter.setData(orderTimeList, order_sn);
        AllOrderDetailBean.DataBean.AddressBean address = bean.getData().getAddress();

        // The address block is hidden when there is no address or the consignee name is empty.
        if (address == null || TextUtils.isEmpty(address.getConsignee())) {
            rlt_have_address.setVisibility(View.GONE);
        } else {
            rlt_have_address.setVisibility(View.VISIBLE);
            tv_user_name.setText(bean.getData().getAddress().getConsignee());
            // A non-empty country code adds a prefix to the phone, for example code 86 gives "(
            // +86 ) " before the number.
            tv_user_phone.setText((address.getCountry_code() != null && !TextUtils.isEmpty(address.getCountry_code()) ? ("( +" + address.getCountry_code() + " ) ") : "") + bean.getData().getAddress().getPhone() + "");
            // For country id 2 the parts are joined with hyphens, skipping null parts, and the
            // result goes through StringManagerUtil.setTextViewColor with a string resource and
            // red; otherwise a resource label is followed by province, city, district and street
            // with no separators.
            if (address.getCountry_id() == 2) {
                tv_address.setText(StringManagerUtil.setTextViewColor(((address.getCountry() == null ? "" : address.getCountry() + "-") + (address.getProvince() == null ? "" : address.getProvince() + "-") + (address.getCity() == null ? "" : address.getCity() + "-") + (address.getAddress() == null ? "" : address.getAddress())), getResources().getString(R.string.zhi20_v2_name_119),
                        "#ff0000"));
            } else {
                tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) + (address.getProvince() == null ? "" : address.getProvince()) + (address.getCity() == null ? "" : address.getCity()) + (address.getDistrict() == null ? "" : address.getDistrict()) + (address.getAddress() == null ? "" : address.getAddress()));
            }
        }
    }

    /**
     * Passes the order id as a String under "string_ids", with "isShowButton" set to true and
     * "order_source" set to 2.
     */
    private void jumpConfirmDelivery() {
        Intent intent = new Intent(activity, ConfirmBookingGoodsActivity.class);
        intent.putExtra("string_ids", order_id + "");
        intent.putExtra("isShowButton", true);
        intent.putExtra("order_source", 2);
        startActivity(intent);
    }

    /**
     * Loads the order through Retrofit, with threading handled by RxUtil.rxSchedulerHelper. A
     * successful response fills the screen; a response whose status is false, or a thrown error,
     * switches typeLayout to an error state. It is also run again by the typeLayout retry action
     * and by the countdown's end.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        typeLayout.showLoading();
        RetrofitManager.build(getApplicationContext()).getReplenishment_ShoubaOrderDetail(order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderDetailBean>() {
                    @Override
                    public void accept(AllOrderDetailBean orderDetailBean) throws Exception {
                        hideLoading();
                        // A false status means the server answered but refused; its error message
                        // is shown along with the load-error state.
                        if (orderDetailBean.isStatus()) {
                            distribution_order_smart.setVisibility(View.VISIBLE);
                            // The button bar is hidden first, so initStatusView shows it again
                            // only when the new response has buttons.
                            rlt_btn_logistics.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(orderDetailBean.getData().getExpress_msg())) {
                                // The logistics row is shown only when express_msg has text, and
                                // then holds that text.
                                priceLayout.setVisibility(View.GONE);
                            } else {
                                priceLayout.setVisibility(View.VISIBLE);
                                tv_logistics_type.setText(orderDetailBean.getData().getExpress_msg());
                            }
                            initStatusView(orderDetailBean);
                            // The goods list comes from the response and replaces the adapter's
                            // previous data on every load.
                            mDatas = orderDetailBean.getData().getGoods();
                            distributionOrderDetailAdapter.setData(mDatas);
                            typeLayout.showContent();
                        } else {
                            typeLayout.showLoadError();
                            showError(orderDetailBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ReplenishmentShoubaOrderDetailActivity.this));
                        // With no connection the network-error state is shown; any other failure
                        // shows the general load error, and both offer the retry action.
                        if (!NetWorkUtils.isNetWorkConnect(ReplenishmentShoubaOrderDetailActivity.this)) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                });
    }

    @Override
    protected void initLayout() {
        // Every view bound by @BindView must exist in this layout.
        setContentView(R.layout.activity_distribution_order_detail_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        order_id = getIntent().getIntExtra("order_id", -1);
        title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
        // Pull-to-refresh and load-more are turned off; reloading happens only through retry, the
        // countdown's end, or opening the screen again.
        distribution_order_smart.setEnableRefresh(false);
        distribution_order_smart.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(this);
        distributionOrderDetailAdapter = new DeliverOrderDetailAdapter(this, 4);
        mRlvDistributionOrderDetail.setLayoutManager(linearLayoutManager);
        mRlvDistributionOrderDetail.setAdapter(distributionOrderDetailAdapter);

        linearLayoutManagerButton = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The button adapter gets loadingDialog, a field this class does not declare.
        orderDetailButtonListAdapter = new OrderDetailButtonListAdapter(this, loadingDialog);
        rlv_bottom_button.setLayoutManager(linearLayoutManagerButton);
        rlv_bottom_button.setAdapter(orderDetailButtonListAdapter);

        timeLinearLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);

        // Retry from the error or network-error state reloads the order with the same id.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                initData22(null);
            }
        });
    }

    /**
     * While this screen is alive, any OrderDetailButtonListEvent posted on the default bus with
     * status 14 opens the confirm screen; other statuses are ignored.
     */
    @Subscribe
    public void buttonStatus(OrderDetailButtonListEvent orderDetailButtonListEvent) {
        if (orderDetailButtonListEvent != null && orderDetailButtonListEvent.status == 14){//跳转确认补货
            jumpConfirmDelivery();
        }
    }

    /**
     * Handles back, customer service and taps on the countdown text, which open an information
     * dialog.
     */
    @OnClick({R.id.rlt_back, R.id.llt_contact_customer_service, R.id.tv_deal_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.tv_deal_time:
                // supplier_tips falls back to a string resource when empty, so the dialog never
                // shows empty text.
                if (TextUtils.isEmpty(supplier_tips)) {
                    supplier_tips = getResources().getString(R.string.zhi20_v2_name_382);
                }
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int type) {
                    }
                });
                // The dialog's callback does nothing, so closing it has no further effect here.
                commonAlertDialog.setType(1);
                commonAlertDialog.setViewStyle(false, true, false);
                commonAlertDialog.setOutOnclick(false);
                commonAlertDialog.setOutOnclick(true);
                // The dialog width is 320 sp converted to pixels; the height wraps its content and
                // the dialog is centered.
                commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                commonAlertDialog.setViewContent("", supplier_tips, "",getResources().getString(R.string.zhi20_v2_name_244));
                commonAlertDialog.showDialog(ReplenishmentShoubaOrderDetailActivity.this, fragmentManager);
                break;
        }
    }

    /**
     * Unregisters from EventBus and stops the countdown, so a countdown that ends after this point
     * cannot post RefreshDataEvent or reload the order; the button adapter is also told to clean
     * up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
        }
        if (orderDetailButtonListAdapter != null) {
            orderDetailButtonListAdapter.onDestroy();
        }
    }
}
