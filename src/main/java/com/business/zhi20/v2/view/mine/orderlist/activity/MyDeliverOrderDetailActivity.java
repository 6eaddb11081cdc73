/*
 * Shows the detail of one delivery order and drives the actions available on it. initView2 reads
 * order_id, isPay and plan_id from the intent, builds the adapters and registers with EventBus.
 * initData22 then loads the order from one of two endpoints, and initStatusView writes the
 * response into every section of the screen. A RefreshDataEvent with the freight flag starts the
 * freight payment: getBlance, then the PayTipsDialog password entry, then commitOrder, and on
 * success a reload. A picked address goes through GiftExchangeViewModel. The isLottery flag makes
 * onResume reload once after the scratch card screen has been opened.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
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
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.model.GiftExchangeViewModel;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.dialog.ButterflyNewDialog;
import com.business.zhi20.v2.view.mine.dialog.ButterflyNewSecondTDialog;
import com.business.zhi20.v2.view.mine.lottery.ScratchCardActivityNew;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderDetailButtonListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoTimeAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.ReasonImagesAdapter;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderSkuInventoryView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.dialog.LotteryDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.eventbus.LotteryEvent;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.eventbus.RefreshDataEventNew;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.AmendOrderAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//我的订单详情
@Route(path = "/ck/MyDeliverOrderDetailActivity")
public class MyDeliverOrderDetailActivity extends BaseActivity {
    /**
     * Hidden in initView2; goods are listed as child views of goodLayout instead.
     */
    @BindView(R.id.order_Recycler)
    RecyclerView orderRecycler;

    /**
     * Made visible in initView2; tapping it calls startKeFu through onClick.
     */
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;

    @BindView(R.id.rlt_order_info)
    RelativeLayout rlt_order_info;

    /**
     * Lists the order's extend entries through orderInfoTimeAdapter, vertically.
     */
    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Holds the consignee name, taken either from the order address or from a newly picked address
     * once the address change succeeds.
     */
    @BindView(2131301507)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Shown only when the response has is_edit_address equal to 1; tapping it opens the address
     * picker for a result.
     */
    @BindView(R.id.tv_modify_address)
    TextView tvModifyAddress;
    /**
     * Shows express_msg; its left icon is set from is_lottery on each load.
     */
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;
    /**
     * Shows the HTML special_msg, or a fixed customer-service prompt for plan orders.
     */
    @BindView(R.id.tv_order_prompt)
    TextView tv_order_prompt;
    /**
     * Freight amount, with an extra label when express_type is 2; status 10 replaces it with a
     * string resource.
     */
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.img_right_iv_click)
    ImageView right_iv_click;
    @BindView(R.id.tv_goods_version)
    TextView tv_goods_version;
    @BindView(R.id.shippingTips)
    TextView shippingTipsText;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    /**
     * Made visible by updateAuditReason when the order carries a fail_reason.
     */
    @BindView(R.id.line_shenheshibai)
    LinearLayout lineShenHeShiBai;
    @BindView(R.id.tv_yuanyin)
    TextViewDrawable tvYuanYin;
    /**
     * Self-pickup section, made visible by setZiTi when the first image URL is non-empty.
     */
    @BindView(R.id.line_ziji)
    LinearLayout lineZiTi;
    @BindView(R.id.tv_ziji)
    TextView tvZiTi;
    /**
     * A three-column grid of imageList, backed by reasonImagesAdapter.
     */
    @BindView(R.id.ziji_recycler)
    RecyclerView ziTiRecycler;
    /**
     * Goods total; hidden in initView2, though its text is still set on each load.
     */
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    /**
     * Actual amount of the order; status 10 overwrites it with a string resource.
     */
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;
    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;
    /**
     * Made visible when the response has a repeal_reason.
     */
    @BindView(R.id.rlt_reasonLayout)
    RelativeLayout rlt_reasonLayout;
    @BindView(R.id.rlt_reason_text)
    TextView rlt_reason_text;
    /**
     * Horizontal list of the action buttons the server returns for this order.
     */
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    /**
     * Container of the bottom buttons; each successful load hides it, and initStatusView shows it
     * again only when the button list is non-empty.
     */
    @BindView(R.id.rlt_btn_logistics)
    LinearLayout rlt_btn_logistics;

    @BindView(R.id.tv_goods_price_title)
    TextView tv_goods_price_title;
    /**
     * Switches between loading, content, network error and load error states; its retry action
     * calls initData22.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    //自提，定制。申请
    @BindView(R.id.line_pick_up_version_select)
    LinearLayout line_pick_up_version_select;
    /**
     * Receiver block, shown only when the order address has a non-empty consignee.
     */
    @BindView(R.id.rlt_have_address)
    LinearLayout rlt_have_address;

    /**
     * Shown only when express_msg is non-empty.
     */
    @BindView(R.id.priceLayout)
    View priceLayout;
    //调取底部按钮列表的管理器
    private LinearLayoutManager linearLayoutManagerButton;
    /**
     * Vertical layout manager for the order time list.
     */
    private LinearLayoutManager timeLinearLayoutManager;
    //列表适配器
    private OrderDetailButtonListAdapter orderDetailButtonListAdapter;
    private OrderInfoTimeAdapter orderInfoTimeAdapter;
    /**
     * Stays -1 when the intent has no order_id. It is used for the general detail request, freight
     * payment, address change and the scratch card.
     */
    private int order_id = -1;
    /**
     * A value above 0 selects the staged detail endpoint and forces the customer-service prompt.
     */
    private int plan_id = -1;
    //总订单ID
    private int orderId;
    //判断整张订单是否完结的字段
    private int is_over;
    /**
     * Made visible after a successful load; pull refresh and load more are both turned off in
     * initView2.
     */
    @BindView(R.id.pick_up_detail_smart)
    SmartRefreshLayout pick_up_detail_smart;
    /**
     * Replaced by the goods list of each successful response.
     */
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> goodsBeanList = new ArrayList<>();
    @BindView(R.id.goods_layout)
    LinearLayout goodLayout;
    /**
     * The same list object is handed to reasonImagesAdapter and to the preview screen, so setZiTi
     * refills it in place instead of assigning a new list.
     */
    private List<String> imageList = new ArrayList<>();
    private ReasonImagesAdapter reasonImagesAdapter;

    /**
     * Last successful response. Being non-null is the precondition for payFreight and the lottery
     * event, and the dialogs read their texts from it.
     */
    private AllOrderDetailBean allOrderDetailBean;
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = new ArrayList<>();
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList = new ArrayList<>();
    /**
     * One-shot flag from the intent. The first successful load consumes it and offers the lottery
     * and transformation dialogs.
     */
    private boolean isPay;
    private String order_sn;
    /**
     * Actual price in cents, saved on each load. getBlance compares the wallet balance with it and
     * passes it to the pay dialog.
     */
    private int actual_price;
    /**
     * Pay dialog built by the latest getBlance call; the callbacks in payStatus act on whichever
     * instance this field holds.
     */
    private PayTipsDialog instance;
    /**
     * Created once and reused by every later pay dialog, so its callbacks read the instance field
     * at call time instead of capturing a dialog.
     */
    private PayTipsDialog.PayStatus payStatus;


    @Override
    protected void initLayout() {
        // Sets the layout the bound views come from.
        setContentView(R.layout.activity_my_deliver_order_detail);
    }

    /**
     * Pays the shipping fee for order_id, sending the password as an MD5 hash. It is reached only
     * through payLoading, after getBlance has set instance and payStatus.
     */
    @SuppressLint("CheckResult")
    private void commitOrder(String payPassWord) {
        // Switches the open dialog to page 99 before the request starts.
        instance.showPayPage(99);
        // The order id goes as a string; the response and the error are both routed back through
        // payStatus.
        RetrofitManager.build(getApplicationContext()).shippingFee(order_id + "", Md5Utils.md5(payPassWord)).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseInfo>() {
                    @Override
                    public void accept(ResponseInfo responseInfo) throws Exception {
                        hideLoading();
                        // A response whose status is false moves the dialog to its failure page
                        // and shows the server message, as a thrown request does.
                        if (responseInfo.isStatus()) {
                            // paySuccess moves the dialog to its success page and reloads the
                            // order after a delay.
                            payStatus.paySuccess(responseInfo);
                        } else {
                            payStatus.payFailure(new Throwable(responseInfo.getError_msg()));
                            showError(responseInfo.getError_msg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request also goes to the dialog's failure page, with a message
                        // built from the throwable.
                        hideLoading();
                        payStatus.payFailure(throwable);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyDeliverOrderDetailActivity.this));
                    }
                });
    }

    /**
     * Loads the wallet balance and opens the freight pay dialog with the amount and the balance.
     * It is triggered from payFreight.
     */
    @SuppressLint("CheckResult")
    private void getBlance() {
        // Shows the loading indicator with a string resource until either callback hides it.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));

        RetrofitManager.build(this).getPayPasswords().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus()) {
                            //钱包余额够不够 actual_price 发货费用
                            int state = bean.getData().getBalance() >= actual_price ? 0 : 1;
                            // state is 0 when the balance covers actual_price and 1 otherwise.
                            // With a balance of 500 and a price of 800, 500 >= 800 fails and state
                            // is 1.
                            instance = PayTipsDialog.getInstance(getSupportFragmentManager(), actual_price, bean.getData().getBalance(), state);
                            // Built only on the first call; later calls reuse these callbacks with
                            // the new dialog.
                            if (payStatus == null) {
                                payStatus = new PayTipsDialog.PayStatus() {
                                    @Override
                                    public void paySuccess(Object o) {
                                        // If the dialog is still showing it switches to page 88 in
                                        // place; otherwise a dialog is requested for page 88
                                        // through getInstance.
                                        if (instance.getShowsDialog()) {
                                            instance.showPayPage(88);
                                        } else {
                                            PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                                        }
                                        // After 500 ms it dismisses the dialog and reloads, so the
                                        // screen shows the status after payment.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                instance.dismiss();
                                                initData22(null);
                                            }
                                        }, 500);
                                    }

                                    @Override
                                    public void payFailure(Throwable info) {
                                        //弹出支付失败的dialog
                                        if (instance.getShowsDialog()) {
                                            instance.showPayPage(66);
                                        } else {
                                            PayTipsDialog.getInstance(getSupportFragmentManager(), 66);
                                        }
                                    }

                                    @Override
                                    public void payLoading(String pay) {
                                        // Hands the password entered in the dialog to commitOrder.
                                        commitOrder(pay);
                                    }
                                };
                            }
                            // Attaches the callbacks to the newly built dialog, so its password
                            // entry reaches commitOrder.
                            instance.setPayStatus(payStatus);
                        } else {
                            // A false status shows the bean's string form as the error.
                            showError(bean.toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(throwable.toString());
                    }
                });
    }

    /**
     * Loads the order and fills the screen. It runs again after payment, on retry, after the
     * scratch card, on RefreshDataEventNew and on request code 1003.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Shows the loading state. When plan_id is above 0 the staged endpoint is used with
        // plan_id; otherwise the general endpoint is used with order_id.
        typeLayout.showLoading();
        //定制订单详情接口
        (plan_id > 0 ? RetrofitManager.getInstance(App.INSTANCE).getApiService(Api.class)
                .getStagOrderDetail(plan_id)
                : RetrofitManager.getInstance(App.INSTANCE).getApiService(Api.class)
                .getAllOrderDetail(order_id))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderDetailBean>() {
                    @Override
                    public void accept(AllOrderDetailBean allOrderDetailBean) throws Exception {
                        hideLoading();
                        if (allOrderDetailBean.isStatus()) {
                            // Only the value 1 shows the modify-address link; any other value
                            // hides it.
                            if (allOrderDetailBean.getData().getIs_edit_address() == 1) {
                                tvModifyAddress.setVisibility(View.VISIBLE);
                            } else {
                                tvModifyAddress.setVisibility(View.GONE);
                            }
                            pick_up_detail_smart.setVisibility(View.VISIBLE);
                            // Hidden here so that a reload which returns no buttons does not leave
                            // the old button bar on screen.
                            rlt_btn_logistics.setVisibility(View.GONE);
                            // An empty express_msg hides the whole price layout; otherwise the
                            // message is shown in it.
                            if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(allOrderDetailBean.getData().getExpress_msg())) {
                                priceLayout.setVisibility(View.GONE);
                            } else {
                                priceLayout.setVisibility(View.VISIBLE);
                                tv_logistics_type.setText(allOrderDetailBean.getData().getExpress_msg());
                            }
                            orderId = allOrderDetailBean.getData().getId();
                            order_sn = allOrderDetailBean.getData().getOrder_sn();

                            //订单状态,订单金额显示
                            initStatusView(allOrderDetailBean);
                            // Goods come from the response rather than the old list, and the views
                            // are rebuilt from them.
                            goodsBeanList = allOrderDetailBean.getData().getGoods();

                            // Cleared first so that a reload does not append a second copy of
                            // every item.
                            goodLayout.removeAllViews();
                            for (AllOrderDetailBean.DataBean.GoodsBeanX cp : goodsBeanList) {
                                // One item view per goods entry, each filled by
                                // setOrderDetailData.
                                MallGoodOrderSkuInventoryView itemCartView = new MallGoodOrderSkuInventoryView(MyDeliverOrderDetailActivity.this.activity);
                                itemCartView.setOrderDetailData(cp);
                                goodLayout.addView(itemCartView);
                            }
                            // Content is shown only after initStatusView and the goods loop have
                            // filled the views.
                            typeLayout.showContent();
                        } else {
                            showError(allOrderDetailBean.getError_msg());
                            // A false status shows the server message and the load error state.
                            typeLayout.showLoadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyDeliverOrderDetailActivity.this));
                        // Picks the network error state when there is no connection; otherwise the
                        // load error state.
                        if (!NetWorkUtils.isNetWorkConnect(MyDeliverOrderDetailActivity.this)) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                });
    }

    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private static final int LOCATION_REQUEST_CODE = 120;
    /**
     * Name, phone and address text built from the picked address. They reach the screen only when
     * the change succeeds.
     */
    private String tvGiftName;
    private String tvGiftPhone;
    private String tvGiftAddress;

    /**
     * Sends the address change and reports success or failure through LiveData, which
     * initGiftExchange observes.
     */
    private GiftExchangeViewModel giftExchangeViewModel;
    /**
     * Set when the scratch card screen is opened, so onResume reloads the order once on return.
     */
    private boolean isLottery;

    /**
     * Observes the address change. Success shows the pending name, phone and address without a
     * reload; failure shows a toast.
     */
    private void initGiftExchange() {
        giftExchangeViewModel = ViewModelProviders.of(this).get(GiftExchangeViewModel.class);
        giftExchangeViewModel.getAmendOrderAddressLiveData().observe(this, new Observer<AmendOrderAddressBean>() {
            @Override
            public void onChanged(@Nullable AmendOrderAddressBean bean) {
                // Ends the loading started in onActivityResult before writing the pending texts.
                hideLoading();
                tv_user_name.setText(tvGiftName);
                tv_user_phone.setText(tvGiftPhone);
                tv_address.setText(tvGiftAddress);
            }
        });
        giftExchangeViewModel.getErrorLiveData().observe(this, new Observer<Pair<String, Throwable>>() {
            @Override
            public void onChanged(@Nullable Pair<String, Throwable> stringThrowablePair) {
                hideLoading();
                if (stringThrowablePair != null) {
                    // The first element of the pair names the failed request; only
                    // amendOrderAddress gets a toast, and other names are ignored.
                    switch (stringThrowablePair.first) {
                        case "amendOrderAddress":
                            Util.showTextBToast2(MyDeliverOrderDetailActivity.this, "地址修改失败");
                            break;
                    }
                }
            }
        });
    }

    /**
     * 控制整个状态界面
     */
    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean allOrderDetailBean) {
//处理信息
        if (!TextUtils.isEmpty(allOrderDetailBean.getData().getSpecial_msg())) {
            // Renders special_msg as HTML; an empty message hides the prompt.
            tv_order_prompt.setVisibility(View.VISIBLE);
            tv_order_prompt.setText((Html.fromHtml(allOrderDetailBean.getData().getSpecial_msg())));
        } else {
            tv_order_prompt.setVisibility(View.GONE);
        }
        // For plan orders, the customer-service text replaces whatever prompt was set above.
        if (plan_id > 0) {
            tv_order_prompt.setVisibility(View.VISIBLE);
            tv_order_prompt.setText("若需要修改发货信息，请联系客服");
        }
        // Stored before the dialogs below, because jumpLotteryDialog and jumpButterflyNewDialog
        // read this field.
        this.allOrderDetailBean = allOrderDetailBean;
        // Reset before the dialogs open, so later reloads do not open them again.
        if (isPay) {
            isPay = false;
            jumpLotteryDialog();
            jumpButterflyNewDialog();
        }
        // Any value other than 1 puts a warning icon to the left of the logistics text.
        if (this.allOrderDetailBean.getData().getIs_lottery() != 1) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.exclamation_mark_1);
            // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum
            // size; without bounds the icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_logistics_type.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv_logistics_type.setCompoundDrawables(null, null, null, null);
        }
        // Fills the audit failure and self-pickup sections when their data is present.
        updateAuditReason(allOrderDetailBean);
        is_over = allOrderDetailBean.getData().getIs_over();
        mTvTransationStatus.setText(allOrderDetailBean.getData().getStatus_msg());
        // Amounts arrive in cents and are converted to yuan with grouping, with a yuen sign added
        // in front.
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getGoods_total_price()));
        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getActual_price()));
        // Saved so that getBlance compares the wallet balance with this order's amount.
        actual_price = allOrderDetailBean.getData().getActual_price();
        // express_type 2 appends the pay-on-delivery label to the freight; other types show the
        // bare amount.
        tv_goods_freight.setText(allOrderDetailBean.getData().getExpress_type() == 2 ?
                "¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price()) + "(到付)"
                : "¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price()));

        // Picks the status icon. A status not listed here leaves the icon as it was.
        switch (allOrderDetailBean.getData().getStatusX()) {
            case 0:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 4:
            case 8:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 1:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_generation_delivery);
                break;

            case 3:
            case 5:
            case 6:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 9:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                break;
            // Status 10 replaces the freight and actual amounts with a string resource and uses
            // the pending-review icon, like 4 and 8.
            case 10:
                tv_goods_freight.setText(getResources().getString(R.string.zhi20_v2_name_316));
                mTvPayActual.setText(getResources().getString(R.string.zhi20_v2_name_316));
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 20:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 14:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_replenishment);
                break;

            case 2:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_receipt);
                break;
            case 7:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
        }
        // A null or empty list leaves the button bar hidden, as set in initData22.
        buttonList = allOrderDetailBean.getData().getButton();
        //控制底部按钮的显示和隐藏
        if (buttonList != null && buttonList.size() > 0) {
            //底部按钮列表可见
            rlt_btn_logistics.setVisibility(View.VISIBLE);

            // Passes the order id and the actual price as strings, together with the order's user,
            // to build the buttons.
            orderDetailButtonListAdapter.setData(buttonList, order_id + "", allOrderDetailBean.getData().getUser(), true, allOrderDetailBean.getData().getActual_price() + "");
        }

        //控制 是否有原因分析
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(allOrderDetailBean.getData().getRepeal_reason())) {
            // Once shown, this section stays visible through later reloads, because nothing here
            // hides it.
            rlt_reasonLayout.setVisibility(View.VISIBLE);
            rlt_reason_text.setText(allOrderDetailBean.getData().getRepeal_reason());
        }
        orderTimeList = allOrderDetailBean.getData().getExtend();

        // Prefixes the formatted created_at time with a string resource.
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_247) + VeDate.getStrTime(allOrderDetailBean.getData().getCreated_at()));
        order_sn = allOrderDetailBean.getData().getOrder_sn();
        orderInfoTimeAdapter.setData(orderTimeList, order_sn);
        // is_international_version 0 selects one version label; any other value selects the
        // second.
        if (allOrderDetailBean.getData().getIs_international_version() == 0) {
            tv_goods_version.setText(getResources().getString(R.string.zhi20_v2_name_181));
        } else {
            tv_goods_version.setText(getResources().getString(R.string.zhi20_v2_name_182));
        }
//收货人信息显示 地址显示
        AllOrderDetailBean.DataBean.AddressBean address = allOrderDetailBean.getData().getAddress();
        // The receiver block needs both an address and a non-empty consignee; otherwise the block
        // and the pickup selector are hidden.
        if (address != null && !TextUtils.isEmpty(address.getConsignee())) {
            line_pick_up_version_select.setVisibility(View.GONE);
            rlt_have_address.setVisibility(View.VISIBLE);
            tv_user_name.setText(address.getConsignee());
            // Adds the country code when there is one. Code "852" with phone "12345678" gives "(
            // +852 ) 12345678".
            tv_user_phone.setText((address.getCountry_code() != null && !com.alibaba.android.arouter.utils.TextUtils.isEmpty(address.getCountry_code()) ? "( +" + address.getCountry_code() + " ) " : "") + address.getPhone() + "");
            // For country_id 2 the parts are joined with dashes and passed through
            // setTextViewColor with a string resource and red. Country "A", no province, city "C"
            // and address "D" give "A-C-D".
            if (address.getCountry_id() == 2) {
                tv_address.setText(StringManagerUtil.setTextViewColor((address.getCountry() == null ? "" : address.getCountry() + "-") +
                                (address.getProvince() == null ? "" : address.getProvince() + "-") +
                                (address.getCity() == null ? "" : address.getCity() + "-") +
                                (address.getAddress() == null ? "" : address.getAddress())
                        , getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            } else {
                // For other countries the province, city, district and address follow a prefix
                // string with no separators.
                tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) +
                        (address.getProvince() == null ? "" : address.getProvince()) +
                        (address.getCity() == null ? "" : address.getCity()) +
                        (address.getDistrict() == null ? "" : address.getDistrict()) +
                        (address.getAddress() == null ? "" : address.getAddress()));
            }

        } else {

            line_pick_up_version_select.setVisibility(View.GONE);
            rlt_have_address.setVisibility(View.GONE);
        }
        // An empty top_msg hides the shipping tips line.
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(allOrderDetailBean.getData().getTop_msg())) {
            shippingTipsText.setText(allOrderDetailBean.getData().getTop_msg());
            shippingTipsText.setVisibility(View.VISIBLE);
        } else {
            shippingTipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Both dialogs are created once and reused on later calls.
     */
    private ButterflyNewDialog butterflyNewDialog;
    private ButterflyNewSecondTDialog newSecondTDialog;

    /**
     * Shown only when is_transformation is 1. Confirming with 1 opens the second dialog, which on
     * confirm 1 opens this one again, so the two can alternate.
     */
    private void jumpButterflyNewDialog() {
        if (allOrderDetailBean != null && allOrderDetailBean.getData() != null) {
            if (allOrderDetailBean.getData().getIs_transformation() == 1) {
                if (butterflyNewDialog == null) {
                    butterflyNewDialog = new ButterflyNewDialog();
                    butterflyNewDialog.setAlertCallBack(confirm -> {
                        if (confirm == 1) {
                            jumpButterflyNewSecondDialog();
                        }
                    });
                }
                // The dialog is shown before its content is set from the loaded order.
                butterflyNewDialog.showDialog(fragmentManager);
                butterflyNewDialog.setContent(allOrderDetailBean.getData().getTransformation_msg(), allOrderDetailBean.getData().getTransformation_count());
            }
        }
    }

    /**
     * Reached from the first dialog's confirm; its text comes from the current response.
     */
    private void jumpButterflyNewSecondDialog() {
        if (newSecondTDialog == null) {
            newSecondTDialog = new ButterflyNewSecondTDialog();
            newSecondTDialog.setAlertCallBack(confirm -> {
                if (confirm == 1) {
                    jumpButterflyNewDialog();
                }
            });
        }
        newSecondTDialog.showDialog(fragmentManager);
        newSecondTDialog.setContent(allOrderDetailBean.getData().getTransformation_msg());
    }

    /**
     * Shown only when lottery_id is above 0. A new dialog is built each time, and confirming opens
     * the scratch card screen.
     */
    private void jumpLotteryDialog() {
        if (allOrderDetailBean != null && allOrderDetailBean.getData() != null) {
            if (allOrderDetailBean.getData().getLottery_id() > 0) {
                LotteryDialog lotteryDialog = new LotteryDialog();
                lotteryDialog.setLotteryCallBack(confirm -> {
                    // Marked before the scratch card opens, so returning to this screen reloads
                    // the order.
                    isLottery = true;
                    ScratchCardActivityNew.Companion.open(this, allOrderDetailBean.getData().getLottery_id(), order_id);
                });
                lotteryDialog.showDialog(this,fragmentManager);
                lotteryDialog.setContent(allOrderDetailBean.getData().getLottery_alert_img(), allOrderDetailBean.getData().getLottery_alert_msg());
            }
        }
    }

    //控制自提的原因 和 图片
    private void setZiTi(AllOrderDetailBean allOrderDetailBean) {
        // Shows the pickup reason and copies the image URLs into imageList.
        lineZiTi.setVisibility(View.VISIBLE);
        tvZiTi.setText("自提申请原因：" + allOrderDetailBean.getData().getTake_reason());
        List<String> imgs = allOrderDetailBean.getData().getImgs();
        // Cleared and refilled in place, so the adapter and the preview keep working on the same
        // list object.
        imageList.clear();
        for (int i = 0; i < imgs.size(); i++) {
            imageList.add(imgs.get(i));
        }
        reasonImagesAdapter.notifyDataSetChanged();
    }

    //更新审核失败
    private void updateAuditReason(AllOrderDetailBean allOrderDetailBean) {
        // A reason is shown only when fail_reason is non-null and its string form is non-empty.
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty("" + allOrderDetailBean.getData().getFail_reason())
                && allOrderDetailBean.getData().getFail_reason() != null) {
            lineShenHeShiBai.setVisibility(View.VISIBLE);
            tvYuanYin.setText(getResources().getString(R.string.zhi20_v2_name_259) + allOrderDetailBean.getData().getFail_reason());
        }
        // The pickup section appears only when the image list exists and its first URL is
        // non-empty.
        if (allOrderDetailBean.getData().getImgs() != null && allOrderDetailBean.getData().getImgs().size() > 0 && !com.alibaba.android.arouter.utils.TextUtils.isEmpty(allOrderDetailBean.getData().getImgs().get(0))) {
            setZiTi(allOrderDetailBean);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Registers only once, since initView2 may run when the activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_258));
//底部联系客服 快递信息的状态按钮
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        mTvStockMoneyDetail.setVisibility(View.GONE);
        tv_goods_price_title.setVisibility(View.GONE);
//右边隐藏
        right_iv_click.setVisibility(View.GONE);
//接收传递过来的order_id
        order_id = getIntent().getIntExtra("order_id", -1);
        // Read before any load, so the first successful response can consume it.
        isPay = getIntent().getBooleanExtra("isPay", false);
//定制 order_id
        plan_id = getIntent().getIntExtra("plan_id", -1);

        tv_logistics_type.setCompoundDrawables(null, null, null, null);
//下啦刷新关闭
        pick_up_detail_smart.setEnableRefresh(false);
//下啦加载关闭
        pick_up_detail_smart.setEnableLoadMore(false);

        CheckPackNameBag.getInstance().showPopNet(this, order_id);

        // Goods go into goodLayout instead of this list, on a rounded white background.
        orderRecycler.setVisibility(View.GONE);
        goodLayout.setVisibility(View.VISIBLE);
        goodLayout.setBackgroundResource(R.drawable.shape_conrners_10_white);
        reasonImagesAdapter = new ReasonImagesAdapter(this, imageList);
        // Three columns with 5 dp spacing converted to pixels.
        ziTiRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        ziTiRecycler.setAdapter(reasonImagesAdapter);
        ziTiRecycler.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(activity, 5), false));

        //横向布局管理器
        linearLayoutManagerButton = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
//适配器子啊 底部按钮
        orderDetailButtonListAdapter = new OrderDetailButtonListAdapter(this, loadingDialog);
        // Created here, before any request is made, because initStatusView calls setData on this
        // adapter and on orderInfoTimeAdapter.
        rlv_bottom_button.setLayoutManager(linearLayoutManagerButton);
        rlv_bottom_button.setAdapter(orderDetailButtonListAdapter);
//竖排  订单信息时间
        timeLinearLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);

        // The id of the clicked action is ignored; every action reloads.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int id) {
                initData22(null);
            }
        });
        // Set up here so the observers exist before any address change is sent.
        initGiftExchange();

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Opens the full-size preview with the whole list and the tapped position.
        reasonImagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击放大图片
                //传递整个图片列表，以及当前点击的图片位置
                Intent intent = new Intent(MyDeliverOrderDetailActivity.this, BigPicpPreviewActivity.class);
                // imageList is an ArrayList, so it can be passed as a Serializable.
                intent.putExtra("picStrList", (Serializable) imageList);
                intent.putExtra("position", position);
                intent.putExtra("type", 2);
                MyDeliverOrderDetailActivity.this.startActivity(intent);
            }

            @Override
            public void onItemClick(int position, View cameraView) {

            }
        });

    }

    /**
     * Opens the scratch card only when a loaded order has is_lottery equal to 1, and marks
     * isLottery for a reload.
     */
    @Subscribe
    public void eventLotteryData(LotteryEvent event) {
        if (event != null) {
            if (allOrderDetailBean != null && allOrderDetailBean.getData() != null) {
                if (allOrderDetailBean.getData().getIs_lottery() == 1) {
                    isLottery = true;
                    ScratchCardActivityNew.Companion.open(this, allOrderDetailBean.getData().getLottery_id(), order_id);
                }
            }
        }
    }

    @Subscribe
    public void isRefreshEvent(RefreshDataEventNew rden) {
        // Any non-null event reloads the order.
        if (rden != null) {
            //更新UI和数据
            initData22(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with result data is handled; other results are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case LOCATION_REQUEST_CODE:
                    // The picked address arrives as the serializable "address" extra.
                    LocationManage.DataBean dataBean = (LocationManage.DataBean) data.getSerializableExtra("address");
                    tvGiftName = dataBean.getConsignee();
                    tvGiftPhone = (dataBean.getCountry_code() != null && !com.alibaba.android.arouter.utils.TextUtils.isEmpty(dataBean.getCountry_code()) ? "( +" + dataBean.getCountry_code() + " ) " : "") + dataBean.getPhone() + "";
                    // Built in the prefix style without separators, whatever the country of the
                    // picked address.
                    tvGiftAddress = getResources().getString(R.string.zhi20_v2_name_118) + (dataBean.getProvince() == null ? "" : dataBean.getProvince()) + (dataBean.getCity() == null ? "" : dataBean.getCity()) + (dataBean.getDistrict() == null ? "" : dataBean.getDistrict()) + (dataBean.getAddress() == null ? "" : dataBean.getAddress());

                    // The loading indicator stays up until one of the observers in
                    // initGiftExchange hides it.
                    showLoading();
                    // Sends the order id and the id of the picked address; the view model reports
                    // back through LiveData.
                    giftExchangeViewModel.amendOrderAddress(order_id, dataBean.getId());

                    break;
                // Request code 1003 reloads the order.
                case 1003:
                    initData22(null);

                    break;
            }
        }
    }

    /**
     * The back button id comes from the common library's R, the other two from this module's R.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.llt_contact_customer_service, R.id.tv_modify_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            //在线客服
            case R.id.llt_contact_customer_service:
                startKeFu();

                break;

            case R.id.tv_modify_address:
                // Asks the picker for a selection that allows choosing a country, with type 3; the
                // result comes back under LOCATION_REQUEST_CODE.
                startActivityForResult(new Intent(this, LocationManageActivity.class)
                        .putExtra("isSelect", true)
                        .putExtra("isSelectCountry", true)
                        .putExtra("type", 3), LOCATION_REQUEST_CODE);

                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2.
        EventBus.getDefault().unregister(this);
        // Lets the button adapter release its own resources.
        if (orderDetailButtonListAdapter != null) {
            orderDetailButtonListAdapter.onDestroy();
        }

    }

    /**
     * Starts the freight payment only when an order has been loaded and the event's flag is set.
     */
    @Subscribe
    public void payFreight(RefreshDataEvent refreshDataEvent) {
        if (refreshDataEvent != null) {
            if (null != allOrderDetailBean) {
                if (refreshDataEvent.isPayFreiFreight) {
                    getBlance();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once after returning from the scratch card screen.
        if (isLottery) {
            initData22(null);
        }
        // Cleared on every resume, so a later resume does not reload again.
        isLottery = false;
    }
}
