/*
 * Shows one retention order's detail screen. initView2 reads order_id and title from the intent
 * and wires the goods, bottom-button and order-info lists to their adapters. initData22 fetches
 * the order through RetrofitManager and routes a successful reply into initStatusView, which fills
 * status, prices, address and buttons. A failed reply or error leaves typeLayout in an error
 * state, and tapping that state reloads. Statuses 14, 21 and 22 start a countdown whose end posts
 * RefreshDataEvent and reloads. After the first resume, every return to the screen fetches again.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.FindNoActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.DeliverOrderDetailAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderDetailButtonListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoTimeAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.VeDate;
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

public class RetentionOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_buyers)
    TextView tv_buyers;
    @BindView(R.id.rlv_distribution_order_detail)
    RecyclerView mRlvDistributionOrderDetail;
    private DeliverOrderDetailAdapter distributionOrderDetailAdapter;
    /**
     * Stays -1 when the intent carries no order_id, and that value is then sent in the request as
     * is.
     */
    private int order_id = -1;
    private LinearLayoutManager linearLayoutManager;
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> mDatas = new ArrayList<>();
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;
    /**
     * Only one countdown lives at a time; initStatusView destroys the old one before timerDeal may
     * create a new one.
     */
    private CountDownUtil countDownUtil;
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = new ArrayList<>();
    @BindView(R.id.llt_btn_logistics)
    LinearLayout llt_btn_logistics;
    @BindView(R.id.rlt_have_address)
    LinearLayout rlt_have_address;
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    private OrderDetailButtonListAdapter orderDetailButtonListAdapter;
    private LinearLayoutManager linearLayoutManagerButton;
    @BindView(R.id.rlt_order_info)
    RelativeLayout rlt_order_info;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList = new ArrayList<>();
    private LinearLayoutManager timeLinearLayoutManager;
    private OrderInfoTimeAdapter orderInfoTimeAdapter;
    /**
     * Lets onResume skip the first resume and reload only on later ones.
     */
    private boolean isFirstInto = true;
    @BindView(R.id.distribution_order_smart)
    SmartRefreshLayout distribution_order_smart;
    private String title, order_sn;

    /**
     * Fills the whole screen from one reply. If the reply has no buttons, it instead opens another
     * detail screen chosen by order type and finishes this one.
     */
    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean allOrderDetailBean) {
        mTvTransationStatus.setText(allOrderDetailBean.getData().getStatus_msg());
        // A reload can reach here while a timer from the previous reply is still running, so the
        // old timer is stopped first.
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
            countDownUtil = null;
        }
        // Hidden by default; only timerDeal can show it again, and only when time remains.
        tv_deal_time.setVisibility(View.GONE);
        // Status codes not listed here leave the icon as it was, for example from an earlier load.
        switch (allOrderDetailBean.getData().getStatusX()) {
            case 0:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 8://待审核
            case 10:
            case 4:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 1://代发货
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_generation_delivery);
                break;
            case 2://待收货
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_receipt);
                break;
            case 14://待补款
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_replenishment);
                timerDeal(allOrderDetailBean);
                break;
            case 21://待审核
            case 22:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                timerDeal(allOrderDetailBean);
                break;
            case 3://已完成
            case 5:
            case 6:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 7://已关闭
            case 20:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 9://交易取消
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                break;
        }
        // Replaces the list with the server's; a null or empty list takes the redirect branch.
        buttonList = allOrderDetailBean.getData().getButton();
        if (buttonList != null && buttonList.size() > 0) {
            llt_btn_logistics.setVisibility(View.VISIBLE);
            orderDetailButtonListAdapter.setData(buttonList, order_id + "", allOrderDetailBean.getData().getUser(),
                    true, allOrderDetailBean.getData().getActual_price() + "");
        } else {
            // Type 1 opens RetailOrderDetailActivity with order_id. Type 4 opens
            // DistributionOrderDetailActivity with order_id and a fixed title. Any other type
            // opens FindNoActivity. The rest of this method still runs on this screen before it
            // closes.
            startActivity(allOrderDetailBean.getData().getType() == 1 ? new Intent(RetentionOrderDetailActivity.this,
                    RetailOrderDetailActivity.class).putExtra("order_id", order_id)
                    : allOrderDetailBean.getData().getType() == 4 ? new Intent(RetentionOrderDetailActivity.this,
                    DistributionOrderDetailActivity.class).putExtra("order_id", order_id)
                    .putExtra("title", getResources().getString(R.string.zhi20_v2_name_310))
                    : new Intent(RetentionOrderDetailActivity.this, FindNoActivity.class)
            );
            finish();
        }
        tv_buyers.setText(getResources().getString(R.string.zhi20_v2_name_311)
                + allOrderDetailBean.getData().getUser().getUsername());
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(
                allOrderDetailBean.getData().getGoods_total_price()));
        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(
                allOrderDetailBean.getData().getActual_price()));
        // With express_type 2 the same freight amount gets an extra suffix; any other type shows
        // the bare amount.
        tv_goods_freight.setText(allOrderDetailBean.getData().getExpress_type() == 2 ? "¥" +
                        PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price()) + "(到付)" :
                "¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price()));
        // The discount row is considered only when the screen title equals this resource string;
        // otherwise both freight rows are hidden. title comes from the intent extra and must not
        // be null here.
        if (title.equals(getResources().getString(R.string.zhi20_v2_name_315))) {
            // Any nonzero value, including -1, gets the minus prefix, so the else branch runs only
            // for 0 and shows plain "¥" text. In either case the row below is visible only for
            // values above 0.
            if (allOrderDetailBean.getData().getDiscount_express_price() != 0) {
                tv_discount_freight_price.setText("- ¥" + PriceSubstringUtil.centToYuanGrouped(
                        allOrderDetailBean.getData().getDiscount_express_price()));
            } else if (allOrderDetailBean.getData().getDiscount_express_price() != -1) {
                tv_discount_freight_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(
                        allOrderDetailBean.getData().getDiscount_express_price()));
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
        orderTimeList = allOrderDetailBean.getData().getExtend();
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_247)
                + VeDate.getStrTime(allOrderDetailBean.getData().getCreated_at()));
        // order_sn is kept in a field and passed to the time adapter together with the extend
        // list.
        order_sn = allOrderDetailBean.getData().getOrder_sn();
        orderInfoTimeAdapter.setData(orderTimeList, order_sn);
        // The address block shows only when an address exists and its consignee is non-empty.
        if (allOrderDetailBean.getData().getAddress() != null && !TextUtils.isEmpty(
                allOrderDetailBean.getData().getAddress().getConsignee())) {
            AllOrderDetailBean.DataBean.AddressBean finalData = allOrderDetailBean.getData().getAddress();
            rlt_have_address.setVisibility(View.VISIBLE);
            tv_user_name.setText(allOrderDetailBean.getData().getAddress().getConsignee());
            String phone;
            // A country code of "60" becomes the prefix "( +60 ) "; a null or empty code adds
            // nothing.
            phone = (finalData.getCountry_code() != null && !TextUtils.isEmpty(finalData.getCountry_code()))
                    ? ("( +" + finalData.getCountry_code() + " ) ") : "";
            tv_user_phone.setText(phone + allOrderDetailBean.getData().getAddress().getPhone() + "");
            // Country ids 1 and 3 join province, city, district and address with no separator
            // after a label. Id 2 joins country, province, city and address with "-", skipping
            // null parts; for example country "X", null province, city "Y" and address "Z" give
            // "X-Y-Z". Any other id leaves tv_address unchanged.
            switch (finalData.getCountry_id()) {
                case 1://国内地址
                case 3://马来
                    tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118)
                            + (finalData.getProvince() == null ? "" : finalData.getProvince())
                            + (finalData.getCity() == null ? "" : finalData.getCity())
                            + (finalData.getDistrict() == null ? "" : finalData.getDistrict())
                            + (finalData.getAddress() != null ? finalData.getAddress() : ""));
                    break;
                case 2://香港地址
                    tv_address.setText(StringManagerUtil.setTextViewColor((finalData.getCountry() == null ? "" : finalData.getCountry() + "-")
                                    + (finalData.getProvince() == null ? "" : finalData.getProvince() + "-")
                                    + (finalData.getCity() == null ? "" : finalData.getCity() + "-")
                                    + (finalData.getAddress() != null ? finalData.getAddress() : ""),
                            getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
                    break;
            }
        } else {
            rlt_have_address.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tv_discount_freight_price)
    TextView tv_discount_freight_price;
    @BindView(R.id.rlt_discount_freight)
    RelativeLayout rlt_discount_freight;
    @BindView(R.id.rlt_goods_freight)
    RelativeLayout rlt_goods_freight;
    @BindView(R.id.priceLayout)
    View priceLayout;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;

    /**
     * expires_time counts seconds, so a value of 90 starts a 90000 ms countdown. A value of 0 or
     * less only hides the timer.
     */
    private void timerDeal(AllOrderDetailBean allOrderDetailBean) {
        if (allOrderDetailBean.getData().getExpires_time() > 0) {
            tv_deal_time.setVisibility(View.VISIBLE);
            countDownUtil = new CountDownUtil();
            countDownUtil.start(allOrderDetailBean.getData().getExpires_time() * 1000L, new CountDownUtil.OnCountDownCallBack() {
                @Override
                public void onProcess(int day, int hour, int minute, int second) {
                    // The day value is not shown. Each unit is padded to two digits and negatives
                    // show as "00"; for example 5 hours, 3 minutes and 42 seconds display as
                    // "05:03:42".
                    tv_deal_time.setText(getResources().getString(R.string.zhi20_v2_name_383)
                            + (hour < 0 ? "00" : hour < 10 ? "0" + hour : hour) + ":"
                            + (minute < 0 ? "00" : minute < 10 ? "0" + minute : minute) + ":"
                            + (second < 0 ? "00" : second < 10 ? "0" + second : second));
                }

                // When time runs out, listeners of RefreshDataEvent are notified, the button bar
                // is hidden and the order is fetched again, because its status may have changed.
                @Override
                public void onFinish() {
                    //倒计时结束处理
                    countDownUtil.onDestroy();
                    EventBus.getDefault().post(new RefreshDataEvent());
                    llt_btn_logistics.setVisibility(View.GONE);
                    initData22(null);
                }
            });
        } else {
            tv_deal_time.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_retention_order_detail_layout);
    }

    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Refresh and load-more are turned off on the SmartRefreshLayout, so reloads come only
        // from the retry action, the countdown and onResume.
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        order_id = getIntent().getIntExtra("order_id", -1);
        title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
        distribution_order_smart.setEnableRefresh(false);
        distribution_order_smart.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(this);
        distributionOrderDetailAdapter = new DeliverOrderDetailAdapter(this, 7);
        mRlvDistributionOrderDetail.setLayoutManager(linearLayoutManager);
        mRlvDistributionOrderDetail.setAdapter(distributionOrderDetailAdapter);
        // The bottom action buttons scroll horizontally. Their adapter gets the activity's
        // loadingDialog.
        linearLayoutManagerButton = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        orderDetailButtonListAdapter = new OrderDetailButtonListAdapter(this, loadingDialog);
        rlv_bottom_button.setLayoutManager(linearLayoutManagerButton);
        rlv_bottom_button.setAdapter(orderDetailButtonListAdapter);
        timeLinearLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);
        // Any action on the error or empty state refetches the same order.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                initData22(null);
            }
        });
    }

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        typeLayout.showLoading();
        RetrofitManager.build(getApplicationContext()).getRetentionOrderRetail(order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderDetailBean>() {
                    @Override
                    public void accept(AllOrderDetailBean allOrderDetailBean) throws Exception {
                        hideLoading();
                        // The request can succeed while the server reports failure; that case
                        // shows the server's error_msg and the load-error state.
                        if (allOrderDetailBean.isStatus()) {
                            distribution_order_smart.setVisibility(View.VISIBLE);
                            // The button bar is hidden first; initStatusView shows it again only
                            // when the reply carries buttons.
                            llt_btn_logistics.setVisibility(View.GONE);
                            // The logistics row appears only when express_msg is non-empty.
                            if (TextUtils.isEmpty(allOrderDetailBean.getData().getExpress_msg())) {
                                priceLayout.setVisibility(View.GONE);
                            } else {
                                priceLayout.setVisibility(View.VISIBLE);
                                tv_logistics_type.setText(allOrderDetailBean.getData().getExpress_msg());
                            }
                            initStatusView(allOrderDetailBean);
                            // The goods list is replaced by the server's list, not merged with the
                            // old one.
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
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                                RetentionOrderDetailActivity.this));
                        // A network failure and any other failure get different typeLayout states,
                        // but both show the converted error message.
                        if (!NetWorkUtils.isNetWorkConnect(RetentionOrderDetailActivity.this)) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                });
    }

    @OnClick({R.id.rlt_back, R.id.llt_contact_customer_service, 2131300903})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callback cannot fire after the screen is gone; the
        // button adapter is released the same way.
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
        }
        if (orderDetailButtonListAdapter != null) {
            orderDetailButtonListAdapter.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only clears the flag. Each later resume, for example after returning
        // from a screen opened by a button, fetches the order again.
        if (!isFirstInto) {
            initData22(null);
        }
        isFirstInto = false;
    }

    public static final int SIGN_A_CONTRACT = 1003;
    public static final int SERVICE_REGISRRATION = 1004;
}
