/*
 * Shows the full detail of one order loaded from the server by its numeric id: status header,
 * action buttons, price rows, cancellation reason, timeline, shipping address and the list of
 * goods. initView2 reads "order_id" from the launching intent and builds the RecyclerView
 * adapters. initData22 then requests the detail, switches the loading/content/error states of
 * typeLayout, picks the logistics block, calls initStatusView for the header and price rows, and
 * fills the goods list with one of two adapters. The response callback uses adapters created in
 * initView2, so initView2 must have run before a response arrives. onDestroy disposes the pending
 * request, and leaving the screen posts a ForGoodEventBean.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.adapter.DeliverOrderDetailAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.GiftMainOrderAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderDetailButtonListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoTimeAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.eventbus.ForGoodEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;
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

/**
 * Registered with ARouter under this path, so it can be opened by path string. The launching
 * intent should carry an int extra "order_id"; without it order_id stays -1 and -1 is what gets
 * requested.
 */
@Route(path = "/ck/MaterialOrderDetailActivity")
public class MaterialOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlv_distribution_order_detail)
    RecyclerView mRlvDistributionOrderDetail;
    /**
     * Normally shows the actual paid price, but exchange orders reuse it for the freight amount
     * with the title changed to "运费".
     */
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;
    @BindView(R.id.tv_order_price_title)
    TextView mTvPayActualTitle;
    /**
     * Holds the goods total for ordinary orders, the stock goods name for exchange orders, or the
     * voucher count for bundle orders with a comb.
     */
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_order_scoring)
    TextView tv_order_scoring;
    @BindView(R.id.tv_order_scoring_title)
    TextView tv_order_scoring_title;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;


    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    @BindView(R.id.tv_goods_price_title)
    TextView mTvStockMoneyDetailTitle;
    @BindView(R.id.rlt_reasonLayout)
    RelativeLayout rlt_reasonLayout;
    @BindView(R.id.rlt_reason_text)
    TextView rlt_reason_text;
    @BindView(R.id.rlt_btn_logistics)
    RelativeLayout rlt_btn_logistics;
    @BindView(R.id.rlt_order_price)
    RelativeLayout rlt_orderPriceLayout;
    /**
     * Visible only when a non-exchange order that is not a bundle with a comb carries a non-empty
     * express message; otherwise hidden.
     */
    @BindView(R.id.priceLayout)
    View priceLayout;
    @BindView(R.id.rlt_discount_freight)
    RelativeLayout rlt_discount_freight;
    /**
     * Logistics block used instead of priceLayout for exchange orders and for bundle orders that
     * have a comb.
     */
    @BindView(R.id.newLogisticsLayout)
    LinearLayout newLogisticsLayout;
    @BindView(R.id.newLogisticsMsg)
    TextView newLogisticsMsg;
    @BindView(R.id.tv_discount_freight_price)
    TextView tv_discount_freight_price;
    @BindView(R.id.tv_discount_freight_title)
    TextView tv_discount_freight_title;


    /**
     * Shows freight for ordinary orders; exchange orders reuse it to show the consumed stock
     * total.
     */
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;
    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;
    @BindView(R.id.rlt_order_info)
    RelativeLayout rlt_order_info;
    @BindView(R.id.tv_goods_freight_title)
    TextView tv_goods_freight_title;
    @BindView(R.id.rlt_order_scoring)
    RelativeLayout rlt_order_scoring;

    @BindView(R.id.material_order_detail_smart)
    SmartRefreshLayout material_order_detail_smart;

    @BindView(R.id.rlt_have_address)
    LinearLayout rlt_have_address;

    /**
     * Switches between loading, content, load-error and network-error views, and its click action
     * retries the request.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * Stays -1 until initView2 reads the intent extra, and is passed as a string to the button
     * adapter.
     */
    private int order_id = -1;
    private LinearLayoutManager linearLayoutManager;
    private GiftMainOrderAdapter giftMainOrderAdapter;
    private DeliverOrderDetailAdapter mMyDeliverOrderDetailAdapter;//子订单adapter
    /**
     * Replaced by the server's goods list on each successful non-comb response before it is handed
     * to the deliver adapter.
     */
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> dataBeanList = new ArrayList<>();
    private OrderInfoTimeAdapter orderInfoTimeAdapter;
    private LinearLayoutManager linearLayoutManagerButton;
    private OrderDetailButtonListAdapter orderDetailButtonListAdapter;
    /**
     * Overwritten with the server list in initStatusView and may become null, which the size check
     * there tolerates.
     */
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = new ArrayList<>();
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList = new ArrayList<>();
    private LinearLayoutManager timeLinearLayoutManager;
    private String order_sn;
    /**
     * Holds the subscription of the latest detail request so onDestroy can dispose it; each retry
     * replaces it.
     */
    private Disposable detailDisposable;

    /**
     * Fills every section except the goods list from one successful response, relying on the
     * adapters built in initView2 and on the button row having been hidden just before the call.
     */
    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean objectBaseBean) {

        mTvTransationStatus.setText(objectBaseBean.getData().getStatus_msg());
        // Maps the numeric status to an icon, with several codes sharing one: 3, 5 and 6 use the
        // success icon, 4, 8 and 10 the review icon, 7 and 20 the closed icon. Any unlisted code
        // leaves the icon unchanged.
        switch (objectBaseBean.getData().getStatusX()) {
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
            case 10:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 7:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 9:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                break;
            case 14:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_replenishment);
                break;
            case 20:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
        }

        buttonList = objectBaseBean.getData().getButton();

        // The row was set to GONE before this call, so a null or empty list keeps it hidden. Order
        // id and actual price are passed to the adapter as strings.
        if (buttonList != null && buttonList.size() > 0) {
            rlt_btn_logistics.setVisibility(View.VISIBLE);
            orderDetailButtonListAdapter.setData(buttonList, order_id + "", objectBaseBean.getData().getUser(), true, objectBaseBean.getData().getActual_price() + "");
        }

        // Exchange orders relabel the three price rows as stock goods, stock consumed and payment,
        // and show freight plus a red total row in place of the paid price.
        if (objectBaseBean.getData().getIs_exchange() == 1) { //库存
            mTvStockMoneyDetailTitle.setText("库存商品");
            // Reads only the first entry of from_goods, so an exchange order is expected to list
            // at least one source goods item.
            mTvStockMoneyDetail.setText(objectBaseBean.getData().getExchange_info().getFrom_goods().get(0).getName());
            tv_goods_freight_title.setText("消耗库存");
            tv_goods_freight_title.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
            tv_goods_freight.setText(objectBaseBean.getData().getExchange_info().getTotal_cost() + "");
            tv_goods_freight.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
            tv_goods_freight.setTextSize(14);

            rlt_discount_freight.setVisibility(View.VISIBLE);
            tv_discount_freight_title.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
            tv_discount_freight_title.setText("支付");
            tv_discount_freight_price.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
            tv_discount_freight_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(objectBaseBean.getData().getExchange_info().getDiff_price()));

            mTvPayActualTitle.setText("运费");
            mTvPayActualTitle.setTypeface(Typeface.DEFAULT);
            mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped((Long.valueOf(objectBaseBean.getData().getExpress_price()))));
            mTvPayActual.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
            mTvPayActual.setTypeface(Typeface.DEFAULT);
            mTvPayActual.setTextSize(14);

            rlt_order_scoring.setVisibility(View.VISIBLE);
            tv_order_scoring_title.setTypeface(Typeface.DEFAULT);
            tv_order_scoring_title.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
            tv_order_scoring_title.setText("合计");
            tv_order_scoring.setTypeface(Typeface.DEFAULT);
            tv_order_scoring.setTextColor(Color.parseColor("#F4554E"));
            // Difference price and express price are added before conversion, so 1500 and 800
            // become one value of 2300 passed to centToYuanGrouped.
            tv_order_scoring.setText("¥" + PriceSubstringUtil.centToYuanGrouped(objectBaseBean.getData().getExchange_info().getDiff_price() + objectBaseBean.getData().getExpress_price()) + "");

        } else {
            // For activity type 2 with a comb, the goods row shows the voucher count and the order
            // price row is hidden. Without a comb, and for every other type, it shows goods total
            // and actual price.
            if (objectBaseBean.getData().getActivity_type() == 2) { //礼包
                if (objectBaseBean.getData().getComb() != null) {
                    mTvStockMoneyDetailTitle.setText("消耗兑换券");
                    mTvStockMoneyDetail.setText(objectBaseBean.getData().getUse_exchange_num() + "");
                    tv_goods_freight.setTextColor(activity.getResources().getColor(R.color.zhi20_v2_color_7));
                    mTvStockMoneyDetail.setTextColor(activity.getResources().getColor(R.color.zhi20_v2_color_7));
                    rlt_orderPriceLayout.setVisibility(View.GONE);
                } else {

                    mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped((Long.valueOf(objectBaseBean.getData().getGoods_total_price()))));
                    mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(objectBaseBean.getData().getActual_price())));
                    rlt_orderPriceLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped((Long.valueOf(objectBaseBean.getData().getGoods_total_price()))));
                mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(objectBaseBean.getData().getActual_price())));
                rlt_orderPriceLayout.setVisibility(View.VISIBLE);
            }

            // Express type 2 appends the "(到付)" marker to the freight text; any other value shows
            // the plain amount.
            if (objectBaseBean.getData().getExpress_type() == 2) {
                tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(objectBaseBean.getData().getExpress_price())) + "(到付)");
            } else {
                tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(objectBaseBean.getData().getExpress_price())));
            }
        }
        // The reason row is only ever made visible here, never hidden, so when the reason is empty
        // its state comes from the layout.
        if (!TextUtils.isEmpty(objectBaseBean.getData().getRepeal_reason())) {
            rlt_reasonLayout.setVisibility(View.VISIBLE);
            rlt_reason_text.setText(objectBaseBean.getData().getRepeal_reason());
        }

        orderTimeList = objectBaseBean.getData().getExtend();

        // Creation time is formatted by VeDate and prefixed with a string resource; order_sn goes
        // to the timeline adapter together with the extend list.
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_247) + VeDate.getStrTime(objectBaseBean.getData().getCreated_at()) + "");
        order_sn = objectBaseBean.getData().getOrder_sn();
        orderInfoTimeAdapter.setData(orderTimeList, order_sn);

        AllOrderDetailBean.DataBean.AddressBean address = objectBaseBean.getData().getAddress();
        // The address block appears only when a consignee name is present; a null address or empty
        // consignee hides it.
        if (address != null && !TextUtils.isEmpty(address.getConsignee())) {
            rlt_have_address.setVisibility(View.VISIBLE);
            tv_user_name.setText(address.getConsignee() + "");
            // A non-empty country code is wrapped as a prefix, so code "86" and phone "123" give
            // "( +86 )123"; an empty code leaves only the phone.
            tv_user_phone.setText((TextUtils.isEmpty(address.getCountry_code()) || address.getCountry_code() == null ? "" : ("( +" + address.getCountry_code() + " )")) + address.getPhone() + "");
            // Country id 2 joins country, province, city and address with hyphens, skipping null
            // parts, so country "A", province null, city "C" and address "D" give "A-C-D". The
            // result goes to setTextViewColor with a string resource and red. Other ids
            // concatenate province, city, district and address without separators after a resource
            // prefix.
            if (address.getCountry_id() == 2) {
                tv_address.setText(StringManagerUtil.setTextViewColor((address.getCountry() == null ? "" : (address.getCountry() + "-")) +
                        (address.getProvince() == null ? "" : (address.getProvince() + "-")) +
                        (address.getCity() == null ? "" : (address.getCity() + "-")) +
                        (address.getAddress() == null ? "" : (address.getAddress())), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            } else {
                tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) + (address.getProvince() == null ? "" : address.getProvince()) + (address.getCity() == null ? "" : address.getCity()) + (address.getDistrict() == null ? "" : address.getDistrict()) + (address.getAddress() == null ? "" : address.getAddress()));
            }
        } else {
            rlt_have_address.setVisibility(View.GONE);

        }


    }

    /**
     * Swaps the goods list to the gift adapter and wraps the whole order as a single bundle item.
     * The bundle takes its id, title and image from comb and its count from use_exchange_num, with
     * one CombGood per goods entry. The caller checks comb for null, and goods must be non-null
     * for the loop.
     */
    private void showGiftMainOrder(AllOrderDetailBean.DataBean  mDataBeanXES) {
        mRlvDistributionOrderDetail.setAdapter(giftMainOrderAdapter);
        List<GiftMainItemDetailBean.CombItemBean> mCombItemBean = new ArrayList<>();
        GiftMainItemDetailBean.CombItemBean mGiftMainItemDetailBean = new GiftMainItemDetailBean.CombItemBean();

        mGiftMainItemDetailBean.setNum(mDataBeanXES.getUse_exchange_num());
        mGiftMainItemDetailBean.setId(mDataBeanXES.getComb().getId());
        mGiftMainItemDetailBean.setTitle(mDataBeanXES.getComb().getTitle());
        mGiftMainItemDetailBean.setImage_index(mDataBeanXES.getComb().getImage_index());


        List<GiftMainItemDetailBean.CombGood> mCombGood_item = new ArrayList<>();
        for (AllOrderDetailBean.DataBean.GoodsBeanX goodsBeanX : mDataBeanXES.getGoods()
        ) {
            GiftMainItemDetailBean.CombGood combGood = new GiftMainItemDetailBean.CombGood();
            combGood.setShop_num(goodsBeanX.getNum());
            combGood.setGoods_id(goodsBeanX.getGoods_id());
            GiftMainItemDetailBean.CombGood_Item mCombGood_Item = new GiftMainItemDetailBean.CombGood_Item();
            mCombGood_Item.setName(goodsBeanX.getGoods_name());
            mCombGood_Item.setImage_index(goodsBeanX.getGoods_cover());
            mCombGood_Item.setType(goodsBeanX.getGoods_type());
            combGood.setGoods(mCombGood_Item);
            mCombGood_item.add(combGood);
        }
        mGiftMainItemDetailBean.setShop_goods_comb_item(mCombGood_item);
        mCombItemBean.add(mGiftMainItemDetailBean);
        // Replaces the gift adapter's contents with this one-element list.
        giftMainOrderAdapter.setNewData(mCombItemBean);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        typeLayout.showLoading();
        detailDisposable = RetrofitManager.build(getApplicationContext()).getAllOrderDetail(order_id)
                .compose(RxUtil.<AllOrderDetailBean>rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderDetailBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void accept(AllOrderDetailBean objectBaseBean) throws Exception {
                        hideLoading();
                        if (objectBaseBean.isStatus()) {
                            material_order_detail_smart.setVisibility(View.VISIBLE);

                            // Hiding the button row first lets initStatusView show it again only
                            // when buttons exist, so a retry cannot leave an earlier row visible.
                            rlt_btn_logistics.setVisibility(View.GONE);
                            // Logistics selection follows the same branches as the price rows:
                            // exchange orders and bundles with a comb use newLogisticsLayout.
                            // Other orders use priceLayout, hidden when the express message is
                            // empty.
                            if (objectBaseBean.getData().getIs_exchange() == 1) {
                                newLogisticsLayout.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(objectBaseBean.getData().getExpress_msg())) {
                                    newLogisticsMsg.setText(objectBaseBean.getData().getExpress_msg());
                                }
                            } else if (objectBaseBean.getData().getActivity_type() == 2) {
                                if (objectBaseBean.getData().getComb() != null) {
                                    newLogisticsLayout.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(objectBaseBean.getData().getExpress_msg())) {
                                        newLogisticsMsg.setText(objectBaseBean.getData().getExpress_msg());
                                    }

                                } else {
                                    if (TextUtils.isEmpty(objectBaseBean.getData().getExpress_msg())) {
                                        priceLayout.setVisibility(View.GONE);
                                    } else {
                                        priceLayout.setVisibility(View.VISIBLE);
                                        tv_logistics_type.setText(objectBaseBean.getData().getExpress_msg());
                                    }
                                }
                            } else {
                                if (TextUtils.isEmpty(objectBaseBean.getData().getExpress_msg())) {
                                    priceLayout.setVisibility(View.GONE);
                                } else {
                                    priceLayout.setVisibility(View.VISIBLE);
                                    tv_logistics_type.setText(objectBaseBean.getData().getExpress_msg());
                                }
                            }

                            // Content is shown before the views are filled, so the filled sections
                            // become visible in the same callback.
                            typeLayout.showContent();
                            initStatusView(objectBaseBean);
                            // Bundles with a comb render through the gift adapter. All other
                            // orders use the deliver adapter, which is told the exchange flag
                            // before receiving the goods list.
                            if (objectBaseBean.getData().getActivity_type() == 2) {
                                if (objectBaseBean.getData().getComb() != null) {
                                    showGiftMainOrder(objectBaseBean.getData());

                                } else {
                                    dataBeanList = objectBaseBean.getData().getGoods();
                                    mMyDeliverOrderDetailAdapter.setExChangeGood(objectBaseBean.getData().getIs_exchange());
                                    mMyDeliverOrderDetailAdapter.setData(dataBeanList);
                                }
                            } else {
                                dataBeanList = objectBaseBean.getData().getGoods();
                                mMyDeliverOrderDetailAdapter.setExChangeGood(objectBaseBean.getData().getIs_exchange());
                                mMyDeliverOrderDetailAdapter.setData(dataBeanList);
                            }
                        } else {
                            showError(objectBaseBean.getError_msg());
                            typeLayout.showLoadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MaterialOrderDetailActivity.this));
                        // Connectivity is checked after the error message is shown, to pick which
                        // error view the retry action is attached to.
                        if (!NetWorkUtils.isNetWorkConnect(MaterialOrderDetailActivity.this)) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                });

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_material_order_order_detail_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Pull-to-refresh and load-more are both disabled, so retry happens only through
        // typeLayout's click action. The goods list starts on the deliver adapter;
        // showGiftMainOrder swaps it later when needed.
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_257));
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        order_id = getIntent().getIntExtra("order_id", -1);
        material_order_detail_smart.setEnableRefresh(false);
        material_order_detail_smart.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(this);
        mRlvDistributionOrderDetail.setLayoutManager(linearLayoutManager);
        giftMainOrderAdapter = new GiftMainOrderAdapter(new ArrayList<GiftMainItemDetailBean.CombItemBean>());
        mMyDeliverOrderDetailAdapter = new DeliverOrderDetailAdapter(this, 2);
        mRlvDistributionOrderDetail.setAdapter(mMyDeliverOrderDetailAdapter);
        linearLayoutManagerButton = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The button adapter shares the base activity's loadingDialog and is released in
        // onDestroy.
        orderDetailButtonListAdapter = new OrderDetailButtonListAdapter(this, loadingDialog);
        rlv_bottom_button.setLayoutManager(linearLayoutManagerButton);
        rlv_bottom_button.setAdapter(orderDetailButtonListAdapter);
        timeLinearLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);

        // Retry calls initData22 again with a null bundle, replacing detailDisposable with the new
        // request.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                initData22(null);
            }
        });

    }


    @Override
    public void onBackPressed() {
        // The posted event follows the normal back handling; both the system back key and the
        // title bar's back view go through this method.
        super.onBackPressed();
        EventBus.getDefault().post(new ForGoodEventBean(true));
    }

    @OnClick({R.id.llt_contact_customer_service, R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.rlt_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a pending response from touching views during teardown; the button
        // adapter is cleaned up after the base class's onDestroy.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
        if (orderDetailButtonListAdapter != null) {
            orderDetailButtonListAdapter.onDestroy();
        }
    }
}
