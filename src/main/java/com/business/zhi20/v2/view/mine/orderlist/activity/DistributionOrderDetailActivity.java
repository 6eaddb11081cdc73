/*
 * Shows one order's detail screen, fetched by the integer order_id that the launching Intent
 * passes in. initView2 reads the extras, registers with EventBus and builds three RecyclerView
 * adapters for the goods, the action buttons and the time records. initData22 then requests the
 * order through RetrofitManager and, on success, hands the response to initStatusView, which fills
 * the status icon, prices, buyer, address and lists and may start a countdown. When that countdown
 * ends it posts a RefreshDataEvent and calls initData22 again. A button event with status 14 opens
 * ConfirmBookingGoodsActivity, and onDestroy releases the subscription, the timer, the button
 * adapter and the EventBus registration.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DistributionOrderDetailActivity extends BaseActivity {
    @BindView(R.id.rlt_have_address)
    LinearLayout rlt_have_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;
    @BindView(R.id.distribution_order_smart)
    SmartRefreshLayout distribution_order_smart;
    @BindView(R.id.rlv_distribution_order_detail)
    RecyclerView mRlvDistributionOrderDetail;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;
    @BindView(R.id.tv_preferential_reduction_price)
    TextView tv_preferential_reduction_price;//优惠减免
    @BindView(R.id.rlt_btn_logistics)
    RelativeLayout rlt_btn_logistics;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    @BindView(R.id.tv_discount_freight_price)
    TextView tv_discount_freight_price;
    @BindView(R.id.rlt_preferential_reduction)
    RelativeLayout rlt_preferential_reduction;
    @BindView(R.id.rlt_discount_freight)
    RelativeLayout rlt_discount_freight;
    @BindView(R.id.rlt_order_info)
    RelativeLayout rlt_order_info;
    @BindView(R.id.rlt_goods_freight)
    RelativeLayout rlt_goods_freight;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.priceLayout)
    View priceLayout;
    @BindView(R.id.tzLayout)
    LinearLayout tzLayout;
    @BindView(R.id.tzLayout2)
    LinearLayout tzLayout2;
    @BindView(R.id.setName)
    TextView setName;
    @BindView(R.id.set_bottom_price)
    TextView set_bottom_price;
    private OrderInfoTimeAdapter orderInfoTimeAdapter;
    private LinearLayoutManager timeLinearLayoutManager;
    private LinearLayoutManager linearLayoutManagerButton;
    private OrderDetailButtonListAdapter orderDetailButtonListAdapter;
    @BindView(R.id.tv_buyers)
    TextView tv_buyers;
    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;// 客服
    /**
     * Reassigned to the response's goods list on each successful load and then passed to
     * distributionOrderDetailAdapter.
     */
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> mDatas = new ArrayList<>();//商品列表
    /**
     * Reassigned from the response in initStatusView and may become null there, which the
     * null-and-size check after the assignment guards against.
     */
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = new ArrayList<>();//按钮列表
    private DeliverOrderDetailAdapter distributionOrderDetailAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Taken from the response and passed, together with the time records, to orderInfoTimeAdapter.
     */
    private String order_sn;
    /**
     * Stays -1 when the Intent carries no "order_id" extra; it is sent to the detail request and,
     * as a string, to the button adapter and the confirm screen.
     */
    private int order_id = -1;
    /**
     * Created only for status 14 with a positive expiry, and kept in a field so that onFinish and
     * onDestroy can stop it.
     */
    private CountDownUtil countDownUtil;
    /**
     * Compared against a string resource in initStatusView to decide whether the freight rows
     * show, so it must be read from the Intent before any response arrives.
     */
    private String title;
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList = new ArrayList<>();
    /**
     * Nothing here fills it from the response, so the countdown tip dialog falls back to a string
     * resource while it is empty.
     */
    private String supplier_tips;
    /**
     * Holds the latest detail request so that onDestroy can dispose of it; each call to initData22
     * overwrites it.
     */
    private Disposable detailDisposable;


    /**
     * Maps one successful response onto the screen. It calls orderDetailButtonListAdapter and
     * orderInfoTimeAdapter and reads title, so initView2 must already have created the adapters
     * and read the extras.
     */
    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean allOrderDetailBean) {

        mTvTransationStatus.setText(allOrderDetailBean.getData().getStatus_msg());
        // Hidden first so that only a status-14 order with a positive expiry shows the countdown
        // text; every other status leaves it hidden on each refresh.
        tv_deal_time.setVisibility(View.GONE);
        // Picks the status icon from the numeric status: 3, 5 and 6 share one icon, 4 falls
        // through to the icon for 8, and any status not listed keeps whatever icon was shown
        // before.
        switch (allOrderDetailBean.getData().getStatusX()) {
            case 0:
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
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 7:// 已关闭

                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 9:// 已取消
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                break;

            case 10:// 待审核
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;

            case 20:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 14:// 待补货
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_replenishment);
                // A zero or negative expiry means there is no countdown, so the time row stays
                // hidden in the else branch.
                if (allOrderDetailBean.getData().getExpires_time() > 0) {
                    tv_deal_time.setVisibility(View.VISIBLE);
                    countDownUtil = new CountDownUtil();
                    // The expiry is multiplied by the long literal 1000L, so the product is
                    // computed in long arithmetic; an expiry of 90 gives 90000.
                    countDownUtil.start(allOrderDetailBean.getData().getExpires_time() * 1000L, new CountDownUtil.OnCountDownCallBack() {
                        @Override
                        public void onFinish() {
                            // On expiry the timer is released, other screens are told to refresh
                            // through RefreshDataEvent, and the button row is hidden. The detail
                            // is then requested again so that the new status replaces the old one.
                            countDownUtil.onDestroy();
                            EventBus.getDefault().post(new RefreshDataEvent());
                            rlt_btn_logistics.setVisibility(View.GONE);
                            initData22(null);

                        }

                        @Override
                        public void onProcess(int hours, int minutes, int seconds, int milliseconds) {
                            // CountDownUtil passes (day, hours, minutes, seconds), so the last
                            // three parameters hold hours, minutes and seconds and are printed.
                            // Negatives become "00" and values under 10 get a leading zero, e.g.
                            // 3, 7 and 45 give "03:07:45".
                            tv_deal_time.setText(getResources().getString(R.string.zhi20_v2_name_383) + (minutes < 0 ? "00" : minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 0 ? "00" : seconds < 10 ? "0" + seconds : seconds) + ":" + (milliseconds < 0 ? "00" : milliseconds < 10 ? "0" + milliseconds : milliseconds));
                        }
                    });
                } else {
                    tv_deal_time.setVisibility(View.GONE);
                }
                break;

        }

        // A null or empty list skips the block below and leaves the button row as the caller set
        // it, which is hidden after a fresh load.
        buttonList = allOrderDetailBean.getData().getButton();

        if (buttonList != null && buttonList.size() > 0) {
            rlt_btn_logistics.setVisibility(View.VISIBLE);
            // The adapter receives the order id as a string, the buyer object, the flag true and
            // the actual price as a string of its raw number.
            orderDetailButtonListAdapter.setData(buttonList, order_id + "", allOrderDetailBean.getData().getUser(), true, allOrderDetailBean.getData().getActual_price() + "");
        }

        tv_buyers.setText(getResources().getString(R.string.zhi20_v2_name_311) + allOrderDetailBean.getData().getUser().getUsername());
        // Amounts from the response are formatted by PriceSubstringUtil.centToYuanGrouped, and the
        // ¥ sign is put in front of the result.
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getGoods_total_price()));//总计
        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getActual_price()));

        // Express type 2 adds the (到付) marker after the formatted freight; every other type shows
        // only the amount.
        tv_goods_freight.setText(allOrderDetailBean.getData().getExpress_type() == 2?"¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price())+"(到付)":"¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price()));
        // The reduction row appears only for a positive discount, which is shown with a leading
        // minus sign.
        if (allOrderDetailBean.getData().getReach_buy_discount() > 0) {
            rlt_preferential_reduction.setVisibility(View.VISIBLE);
            tv_preferential_reduction_price.setText("-¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getReach_buy_discount()));
        } else {
            rlt_preferential_reduction.setVisibility(View.GONE);
        }

        // The freight discount is considered only when the title equals the zhi20_v2_name_315
        // resource; otherwise the goods-freight and discount rows are both hidden.
        if (title.equals(getResources().getString(R.string.zhi20_v2_name_315))) {

            // A non-zero discount is written with "- ¥" and a zero one with plain "¥", but the row
            // itself is made visible only when the value is positive.
            if (allOrderDetailBean.getData().getDiscount_express_price() != 0) {
                tv_discount_freight_price.setText("- ¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getDiscount_express_price()));
            } else if (allOrderDetailBean.getData().getDiscount_express_price() != -1) {
                tv_discount_freight_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getDiscount_express_price()));
            }

            if (allOrderDetailBean.getData().getDiscount_express_price() > 0) {
                rlt_discount_freight.setVisibility(View.VISIBLE);
            } else {
                rlt_discount_freight.setVisibility(View.GONE);
            }
        } else {
            rlt_goods_freight.setVisibility(View.GONE);
            rlt_discount_freight.setVisibility(View.GONE);
        }


        // The extend records feed the order-info time list, together with the order number set
        // below.
        orderTimeList = allOrderDetailBean.getData().getExtend();

        //交易时间
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_247) + VeDate.getStrTime(allOrderDetailBean.getData().getCreated_at()));

        order_sn = allOrderDetailBean.getData().getOrder_sn();

        orderInfoTimeAdapter.setData(orderTimeList, order_sn);

        // The address block shows only when a consignee name is present; a null address or an
        // empty consignee hides it.
        AllOrderDetailBean.DataBean.AddressBean addressBean = allOrderDetailBean.getData().getAddress();
        if (addressBean != null && !TextUtils.isEmpty(addressBean.getConsignee())) {
            rlt_have_address.setVisibility(View.VISIBLE);
            tv_user_name.setText(allOrderDetailBean.getData().getAddress().getConsignee());
            // The country code is wrapped only when it is non-empty, so a code of 44 gives the
            // prefix "( +44 ) " and an empty code gives no prefix.
            String country_code = "";
            if (addressBean.getCountry_code() != null && !TextUtils.isEmpty(addressBean.getCountry_code())) {
                country_code = "( +" + addressBean.getCountry_code() + " ) ";
            }

            tv_user_phone.setText(country_code + allOrderDetailBean.getData().getAddress().getPhone() + "");
            // The address layout depends on country_id. For 1 and 3, province, city, district and
            // street follow a resource prefix with no separators; 2 uses the dash-joined form; any
            // other id leaves tv_address unchanged.
            switch (addressBean.getCountry_id()) {
                case 1:
                    tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) + (addressBean.getProvince() == null ? "" : addressBean.getProvince())
                            + (addressBean.getCity() == null ? "" : addressBean.getCity())
                            + (addressBean.getDistrict() == null ? "" : addressBean.getDistrict())
                            + (addressBean.getAddress() == null ? "" : addressBean.getAddress()));

                    // Returning here ends initStatusView, so any step that must run for every
                    // order has to stay above this switch.
                    return;
                case 2:
                    // Each part that is present gets a trailing dash, and null parts are dropped
                    // along with their dash, so country A, a null province, city C and street D
                    // give "A-C-D".
                    String address3 =(addressBean.getCountry() == null ? "" : addressBean.getCountry() + "-")
                            + (addressBean.getProvince() == null ? "" : addressBean.getProvince() + "-")
                            + (addressBean.getCity() == null ? "" : addressBean.getCity() + "-")
                            + (addressBean.getAddress() == null ? "" : addressBean.getAddress());
                    // The joined text is passed to StringManagerUtil.setTextViewColor with the
                    // zhi20_v2_name_119 resource and the colour #ff0000.
                    tv_address.setText(StringManagerUtil.setTextViewColor(address3, getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));

                    return;
                case 3:
                    tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) + (addressBean.getProvince() == null ? "" : addressBean.getProvince())
                            + (addressBean.getCity() == null ? "" : addressBean.getCity())
                            + (addressBean.getDistrict() == null ? "" : addressBean.getDistrict())
                            + (addressBean.getAddress() == null ? "" : addressBean.getAddress()));
                    return;
                default:
            }


        } else {
            rlt_have_address.setVisibility(View.GONE);
        }
    }

    /**
     * Receives OrderDetailButtonListEvent posts from EventBus, and only while this activity is
     * registered, between initView2 and onDestroy.
     */
    @Subscribe
    public void buttonStatus(OrderDetailButtonListEvent event) {
        if (event == null) return;
        // Only status 14 leads to navigation; this screen ignores every other status.
        if (event.status == 14) {
            jumpConfirmDelivery();
        }
    }

    /**
     * Opens ConfirmBookingGoodsActivity for this order, passing the id as a string under
     * "string_ids" and isShowButton set to true.
     */
    private void jumpConfirmDelivery() {
        Intent intent = new Intent(activity, ConfirmBookingGoodsActivity.class);
        intent.putExtra("string_ids", order_id + "");
        intent.putExtra("isShowButton", true);
        startActivity(intent);
    }

    /**
     * Requests the order detail and moves typeLayout through its loading, content or error states.
     * It is called with null both from the retry action and when the countdown ends.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);

        typeLayout.showLoading();
        // The request is composed with RxUtil.rxSchedulerHelper, and the returned Disposable is
        // kept so that onDestroy can cancel a request still pending.
        detailDisposable = RetrofitManager.build(getApplicationContext())
                .getAllOrderDetail(order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderDetailBean>() {
                    @Override
                    public void accept(AllOrderDetailBean allOrderDetailBean) throws Exception {
                        // Each consumer hides the loading indicator first, so either outcome ends
                        // it.
                        hideLoading();
                        // A false status flag shows the load-error state and the server's error
                        // message, and leaves the views from any earlier load as they were.
                        if (allOrderDetailBean.isStatus()) {
                            distribution_order_smart.setVisibility(View.VISIBLE);
                            // The button row is hidden before initStatusView runs, so it reappears
                            // only when this response carries buttons.
                            rlt_btn_logistics.setVisibility(View.GONE);
                            // An empty express message hides the price and logistics section;
                            // otherwise the message is shown inside it.
                            if(TextUtils.isEmpty(allOrderDetailBean.getData().getExpress_msg())){
                                priceLayout.setVisibility(View.GONE);
                            }else {
                                priceLayout.setVisibility(View.VISIBLE);
                                tv_logistics_type.setText(allOrderDetailBean.getData().getExpress_msg());
                            }

                            initStatusView(allOrderDetailBean);
                            // The goods reach their adapter after initStatusView, and the content
                            // is shown only once all views are filled.
                            mDatas = allOrderDetailBean.getData().getGoods();
                            distributionOrderDetailAdapter.setData(mDatas);
                            typeLayout.showContent();
                        } else {
                            typeLayout.showLoadError();
                            showError(allOrderDetailBean.getError_msg());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // HttpFailResponse turns the throwable into a message. The network check
                        // then chooses the net-error or the load-error state, and both offer the
                        // retry action set in initView2.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), DistributionOrderDetailActivity.this));
                        if (!NetWorkUtils.isNetWorkConnect(DistributionOrderDetailActivity.this)) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                });


    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_distribution_order_detail_layout);
    }

    /**
     * Runs the one-time setup: it reads the Intent extras, registers for events and attaches all
     * three adapters, and initStatusView depends on everything created here.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so this check keeps
        // repeated setup from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        order_id = getIntent().getIntExtra("order_id", -1);
        title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
        // Pull-to-refresh and load-more are both off, so the detail reloads only through the retry
        // action or when the countdown ends.
        distribution_order_smart.setEnableRefresh(false);
        distribution_order_smart.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(this);
        distributionOrderDetailAdapter = new DeliverOrderDetailAdapter(this, 4);

        mRlvDistributionOrderDetail.setLayoutManager(linearLayoutManager);
        mRlvDistributionOrderDetail.setAdapter(distributionOrderDetailAdapter);

        //按钮
        linearLayoutManagerButton = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        // The button adapter gets the loadingDialog inherited from the base activity and is
        // released through its own onDestroy when this screen is destroyed.
        orderDetailButtonListAdapter = new OrderDetailButtonListAdapter(this, loadingDialog);
        rlv_bottom_button.setLayoutManager(linearLayoutManagerButton);
        rlv_bottom_button.setAdapter(orderDetailButtonListAdapter);

        //时间
        timeLinearLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);


        // Any action on the error state, whatever its type, just repeats the detail request.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {

                initData22(null);
            }
        });
    }

    /**
     * Tears down the event subscription, the pending request, the countdown and the button adapter
     * in that order. The request, timer and adapter are null-checked because each may never have
     * been created.
     */
    @Override
    protected void onDestroy() {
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
     * Handles the back button, the customer-service entry and taps on the countdown text.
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
                // supplier_tips is filled from a string resource the first time it is found empty
                // and is reused on later taps.
                if (TextUtils.isEmpty(supplier_tips))
                    supplier_tips = getResources().getString(R.string.zhi20_v2_name_382);

                // Shows supplier_tips in a CommonAlertDialog whose callback does nothing, so
                // closing the dialog has no further effect.
                CommonAlertDialog tipsDialog = new CommonAlertDialog();
                tipsDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int type) {
                    }
                });
                tipsDialog.setType(1);
                tipsDialog.setViewStyle(false, true, false);
                tipsDialog.setOutOnclick(false);
                tipsDialog.setOutOnclick(true);
                // The width is 320 converted by Util.sp2pxs, the height wraps the content, and the
                // dialog is centred.
                tipsDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                tipsDialog.setViewContent("", supplier_tips, "", getResources().getString(R.string.zhi20_v2_name_244));
                tipsDialog.showDialog(this, fragmentManager);
                break;

            default:
                break;


        }


    }
}
