/*
 * Shows one retail order's detail screen. initView2 reads the order_id, plan_id, isPay and
 * is_wxpay extras and wires the button and timeline adapters; initData22 fetches the order two
 * seconds later and fills the views. A positive plan_id switches the fetch to the staged-order
 * endpoint, otherwise order_id is used. Each successful load stores the response in
 * allOrderDetailBean, splits goods into main items and add-ons, and passes both to initStatusView,
 * which also opens the one-shot lottery and transformation dialogs when isPay is set. Reloads
 * happen on retry, when the countdown ends, and on later resumes, with isShowLevelDialog and
 * isLottery deciding whether a resume refreshes.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.view.mine.dialog.ButterflyNewDialog;
import com.business.zhi20.v2.view.mine.dialog.ButterflyNewSecondTDialog;
import com.business.zhi20.v2.view.mine.lottery.ScratchCardActivityNew;
import com.business.zhi20.v2.view.mine.orderlist.adapter.DeliverOrderDetailAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderDetailButtonListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoPaymentChargeView;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoTimeAdapter;
import com.business.zhi20.v2.view.mine.upgradeProvider.LevelUserCardShareActivity;
import com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderSkuInventoryView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.LotteryDialog;
import com.example.commonlib.eventbus.LotteryEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情
 */

public class MyRetailOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    @BindView(R.id.rlv_distribution_order_detail)
    RecyclerView mRlvDistributionOrderDetail;
    @BindView(R.id.tv_discount_freight_price)
    TextView tv_discount_freight_price;
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.rlt_discount_freight)
    RelativeLayout rlt_discount_freight;
    @BindView(R.id.rlt_goods_freight)
    RelativeLayout rlt_goods_freight;

    @BindView(R.id.rlt_have_address)
    LinearLayout rlt_have_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    //优惠减免
    @BindView(R.id.rlt_preferential_reduction)
    RelativeLayout rlt_preferential_reduction;
    @BindView(R.id.tv_preferential_reduction_price)
    TextView tv_preferential_reduction_price;

    //不显示
    @BindView(R.id.rlt_order_info)
    RelativeLayout rlt_order_info;
    @BindView(R.id.tv_buyers)
    TextView tv_buyers;
    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;

    /**
     * Main goods of the latest load, meaning those whose additional_id is not above zero. It is
     * cleared and refilled on every successful response, and the item views are then rebuilt from
     * it.
     */
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> mDatas = new ArrayList<>();

    //订单编号
    private int order_id = -1;
    /**
     * Read from the plan_id extra. Above zero, the staged-order endpoint is queried and a fixed
     * prompt replaces the special message; the default -1 keeps the order_id path.
     */
    private int plan_id = -1;
    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;

    private LinearLayoutManager timeLinearLayoutManager;
    private OrderInfoTimeAdapter orderInfoTimeAdapter;

    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    private LinearLayoutManager linearLayoutManagerButton;
    private OrderDetailButtonListAdapter orderDetailButtonListAdapter;
    /**
     * Replaced by the response's button list in initStatusView and handed to the adapter only when
     * it is non-empty.
     */
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = new ArrayList<>();

    @BindView(R.id.rlt_btn_logistics)
    LinearLayout rlt_btn_logistics;

    //是否是微信支付的跳转过来的
    private boolean is_wxpay;
    /**
     * Replaced by the response's extend list on each load and given to orderInfoTimeAdapter
     * together with order_sn.
     */
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList = new ArrayList<>();
    private String order_sn;
    @BindView(R.id.tv_order_prompt)
    TextView tv_order_prompt;
    /**
     * Set from the isPay extra in initView2 and onNewIntent. initStatusView clears it on first
     * use, so the lottery and transformation dialogs open once per arrival rather than on every
     * reload.
     */
    private boolean isPay;

    @BindView(R.id.goods_layout)
    LinearLayout goodLayout;

    @BindView(R.id.paymentChargeView)
    OrderInfoPaymentChargeView paymentChargeView;

    /**
     * 组套布局
     */
    @BindView(R.id.tzLayout)
    LinearLayout tzLayout;
    @BindView(R.id.setName)
    TextView setName;
    @BindView(R.id.tzLayout2)
    LinearLayout tzLayout2;
    @BindView(R.id.set_bottom_price)
    TextView set_bottom_price;

    @BindView(R.id.retail_order_smart)
    SmartRefreshLayout retail_order_smart;

    @BindView(R.id.rlt_reasonLayout)
    RelativeLayout rlt_reasonLayout;
    @BindView(R.id.rlt_reason_text)
    TextView rlt_reason_text;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;

    /**
     * Set to true when the scratch-card screen is opened, either from the lottery dialog callback
     * or from a LotteryEvent. onResume reads it and then resets it.
     */
    private boolean isLottery;

    @BindView(R.id.rlv_material_add_recyclerView)
    RecyclerView addRecyclerView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.priceLayout)
    View priceLayout;

    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;

    @BindView(R.id.pick_up_layout)
    OrderPickUpView pickUpView;

    @BindView(R.id.countDownLayout)
    LinearLayout countDownLayout;
    @BindView(R.id.countdownText)
    TextView countdownText;
    @BindView(R.id.countdownView)
    CountdownView countdownView;

    /**
     * Both transformation dialogs are created lazily on first need and reused afterwards.
     */
    private ButterflyNewDialog butterflyNewDialog;
    private ButterflyNewSecondTDialog newSecondTDialog;

    /**
     * Builds a new alert each time a load reports is_take_tips 1, including reloads. Only callback
     * value 1 launches inventory management; other values do nothing here.
     */
    private void dialogShow() {

        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int alertType) {
                if (alertType == 1) {
                    MyMallInventoryManagementActivity.launch(activity);
                }
            }
        });

        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(true, false, false);
        // The width is 320 converted through Util.sp2pxs, the height wraps its content, and the
        // dialog is centered.
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent("", "恭喜购买成功，请尽快前往“库存”进行提货。", "稍后再说", "马上提货");
        commonAlertDialog.showDialog(this, getSupportFragmentManager());
    }

    /**
     * 查询是否需要展示升级提示
     */
    @SuppressLint("CheckResult")
    private void getUserNeedLevelTips() {
        // Called from the delayed load runnable on every load, alongside the order request. It
        // uses the same RxUtil scheduler helper.
        RetrofitManager.build(getApplicationContext())
                .getUserNeedLevelTips()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<UserNeedLevelTipsBean>() {
                            @Override
                            public void accept(UserNeedLevelTipsBean bean) throws Exception {
                                // A false status and a missing data object both fall through to
                                // showing the error message.
                                if (bean.isStatus() && bean.getData() != null) {
                                    initNeedLevelTips(bean);
                                } else {
                                    showError(bean.getError_msg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // The failure path also hides the loading indicator, which may be
                                // the one shown for the order load.
                                hideLoading();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyRetailOrderDetailActivity.this));
                            }
                        });
    }

    /**
     * need_level_tips 1 opens the level share screen and raises isShowLevelDialog, which then
     * changes how onResume refreshes.
     */
    private void initNeedLevelTips(UserNeedLevelTipsBean bean) {
        if (bean.getData().getNeed_level_tips() == 1) {
            isShowLevelDialog = true;
            LevelUserCardShareActivity.openActivity(activity, "恭喜您升级成功", bean.getData());
        }

    }

    /**
     * Once true, onResume stops its plain reload and refreshes only when isLottery is also true.
     */
    private boolean isShowLevelDialog = false;
    /**
     * Keeps the first onResume from starting a load of its own.
     */
    private boolean isFirstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: on the first resume isFirstResume is true, so nothing happens here; later resumes
        // reload while isShowLevelDialog is false. The two checks differ on isShowLevelDialog, so
        // a single resume schedules at most one load.
        if (!isShowLevelDialog && !isFirstResume) {
            showLoading();
            initData22(null);
            MLog.e("rrrr", "onResume");
        }

        isFirstResume = false;
        if (isLottery && isShowLevelDialog) {
            showLoading();
            initData22(null);
        }
        // Reset every time, so only the resume directly after a scratch-card visit counts as a
        // lottery return.
        isLottery = false;
    }

    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean allOrderDetailBean, List<AllOrderDetailBean.DataBean.GoodsBeanX> addGoods) {
        if (!TextUtils.isEmpty(allOrderDetailBean.getData().getSpecial_msg())) {
            tv_order_prompt.setVisibility(View.VISIBLE);
            tv_order_prompt.setText(Html.fromHtml(allOrderDetailBean.getData().getSpecial_msg()));
        } else {
            tv_order_prompt.setVisibility(View.GONE);
        }
        // A staged order always shows the fixed prompt, overriding the special message or showing
        // the prompt even when that message is empty.
        if (plan_id > 0) {
            tv_order_prompt.setVisibility(View.VISIBLE);
            tv_order_prompt.setText("若需要修改发货信息，请联系客服");
        }

        if (isPay) {
            // Cleared before the dialogs open so later reloads do not show them again. Each dialog
            // helper checks its own flag on allOrderDetailBean, which the caller has already
            // stored.
            isPay = false;
            jumpLotteryDialog();
            jumpButterflyNewDialog();
        }

        // is_lottery 1 removes the icon. Otherwise the icon gets explicit bounds from its minimum
        // size, because setCompoundDrawables draws nothing for a drawable without bounds.
        if (allOrderDetailBean.getData().getIs_lottery() == 1) {
            tv_logistics_type.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.exclamation_mark_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置要显示的图片大小
            tv_logistics_type.setCompoundDrawables(drawable, null, null, null);
        }


        mTvTransationStatus.setText(allOrderDetailBean.getData().getStatus_msg());
        if (allOrderDetailBean.getData().getIs_take_tips() == 1) {
            dialogShow();
        }
        //根据订单状态设置状态图标
        switch (allOrderDetailBean.getData().getStatusX()) {
            // Several status codes share one icon. A status not listed here leaves whatever icon
            // the view already had.
            case 0:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 1:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_generation_delivery);
                break;
            case 2:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_receipt);
                break;
            case 5:
            case 3:
            case 6:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 10:
            case 8:
            case 4:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 20:
            case 7:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 9:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                break;
            case 14:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_replenishment);
                break;
        }

        //底部按钮
        buttonList = allOrderDetailBean.getData().getButton();
        // For a null or empty list, the bar stays hidden (the caller hides it at the start of each
        // success) and the adapter is not updated. The adapter receives the order id and actual
        // price as strings.
        if (buttonList != null && buttonList.size() > 0) {
            rlt_btn_logistics.setVisibility(View.VISIBLE);
            orderDetailButtonListAdapter.setData(buttonList, order_id + "", allOrderDetailBean.getData().getUser(), true, allOrderDetailBean.getData().getActual_price() + "");
        }

        //下单时间
        tv_deal_time.setVisibility(View.GONE);
        tv_buyers.setVisibility(View.GONE);

        //客户信息（隐藏）
        tv_buyers.setText(getResources().getString(R.string.zhi20_v2_name_311) + allOrderDetailBean.getData().getUser().getUsername());

        //存货总金额：
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getGoods_total_price()));

        //实际金额
        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getActual_price()));

        //零售转供货商的订单使用对应标题
        if (allOrderDetailBean.getData().getIs_retail_to_provider() == 1) {
            mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_243));
        }

        // The freight row is hidden only for retail-to-provider orders whose express price is zero
        // or negative.
        if (allOrderDetailBean.getData().getIs_retail_to_provider() == 1
                && allOrderDetailBean.getData().getExpress_price() <= 0) {
            rlt_goods_freight.setVisibility(View.GONE);
        }

        //运费
        if (allOrderDetailBean.getData().getExpress_type() == 2) {
            // Express type 2 shows the same converted amount with a collect-on-delivery suffix
            // appended.
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price()) + "(到付)");
        } else {
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getExpress_price()));
        }

        // Any nonzero value, -1 included, takes the first branch, so the else-if only ever sees 0
        // and shows the plain amount. The row is shown only for values above zero: 500 shows "- ¥"
        // plus its converted amount, while 0 and -1 keep the row hidden.
        if (allOrderDetailBean.getData().getDiscount_express_price() != 0) {
            //运费优惠
            tv_discount_freight_price.setText("- ¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getDiscount_express_price()));
        } else if (allOrderDetailBean.getData().getDiscount_express_price() != -1) {
            tv_discount_freight_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getDiscount_express_price()));
        }
        if (allOrderDetailBean.getData().getDiscount_express_price() > 0) {
            rlt_discount_freight.setVisibility(View.VISIBLE);
        } else {
            rlt_discount_freight.setVisibility(View.GONE);
        }
        //优惠减免
        if (allOrderDetailBean.getData().getReach_buy_discount() > 0) {
            rlt_preferential_reduction.setVisibility(View.VISIBLE);
            tv_preferential_reduction_price.setText("-¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getReach_buy_discount()));
        } else {
            rlt_preferential_reduction.setVisibility(View.GONE);
        }
        // The reason block is made visible only when repeal_reason has text.
        if (!TextUtils.isEmpty(allOrderDetailBean.getData().getRepeal_reason())) {
            rlt_reasonLayout.setVisibility(View.VISIBLE);
            rlt_reason_text.setText(allOrderDetailBean.getData().getRepeal_reason());
        }
        //订单详细时间
        orderTimeList = allOrderDetailBean.getData().getExtend();
        // created_at is formatted through VeDate.getStrTime after the label resource string.
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_247) + VeDate.getStrTime(allOrderDetailBean.getData().getCreated_at()));
        order_sn = allOrderDetailBean.getData().getOrder_sn();
        orderInfoTimeAdapter.setData(orderTimeList, order_sn);

        //组套布局
        if (allOrderDetailBean.getData().getIs_comb() == 1) {
            tzLayout.setVisibility(View.VISIBLE);
            setName.setText(allOrderDetailBean.getData().getTitle());
            // The set price row appears only when comb_total_price is above zero. The value is
            // boxed through Long.valueOf before conversion.
            if (allOrderDetailBean.getData().getComb_total_price() > 0) {
                tzLayout2.setVisibility(View.VISIBLE);
                set_bottom_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(allOrderDetailBean.getData().getComb_total_price())));
            }
        }
        // A fresh DeliverOrderDetailAdapter and layout manager are created for the add-on list on
        // each load that has add-ons.
        if (addGoods.size() > 0) {
            addRecyclerView.setVisibility(View.VISIBLE);
            addRecyclerView.setBackgroundResource(R.drawable.shape_corners_bg_5);
            DeliverOrderDetailAdapter deliverOrderDetailAdapter = new DeliverOrderDetailAdapter(MyRetailOrderDetailActivity.this, 8);
            deliverOrderDetailAdapter.setData(addGoods);
            addRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            addRecyclerView.setAdapter(deliverOrderDetailAdapter);
        } else {
            addRecyclerView.setVisibility(View.GONE);
        }

        // The address block needs an address with a consignee and an order that is not an upgrade
        // auto-delivery order. Those orders show pickUpView instead.
        AllOrderDetailBean.DataBean.AddressBean addresBean = allOrderDetailBean.getData().getAddress();
        //收货信息
        if ((null != addresBean && !TextUtils.isEmpty(addresBean.getConsignee()))
                && allOrderDetailBean.getData().getIs_upgrade_auto_delivery_order() != 1) {
            rlt_have_address.setVisibility(View.VISIBLE);

            tv_user_name.setText(allOrderDetailBean.getData().getAddress().getConsignee());
            // A non-empty country code is wrapped as a prefix, so code 44 with phone 12345 reads
            // "( +44 ) 12345". Without a code, only the phone is shown.
            String country_codeStr = addresBean.getCountry_code() != null && !TextUtils.isEmpty(addresBean.getCountry_code()) ? "( +" + addresBean.getCountry_code() + " ) " : "";
            tv_user_phone.setText(country_codeStr + allOrderDetailBean.getData().getAddress().getPhone() + "");

            // country_id 1 or 3 joins province, city, district and street with no separators,
            // turning nulls into empty text. country_id 2 puts "-" after each present country,
            // province and city part, then the street, and passes the result through
            // StringManagerUtil.setTextViewColor with a second resource string and "#ff0000". Any
            // other country_id leaves the previous address text.
            if (addresBean.getCountry_id() == 1 || addresBean.getCountry_id() == 3) {
                tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118)
                        + (addresBean.getProvince() == null ? "" : addresBean.getProvince())
                        + (addresBean.getCity() == null ? "" : addresBean.getCity())
                        + (addresBean.getDistrict() == null ? "" : addresBean.getDistrict())
                        + (addresBean.getAddress() == null ? "" : addresBean.getAddress()));
            } else if (addresBean.getCountry_id() == 2) {
                tv_address.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118)
                        + (addresBean.getCountry() == null ? "" : addresBean.getCountry() + "-")
                        + (addresBean.getProvince() == null ? "" : addresBean.getProvince() + "-")
                        + (addresBean.getCity() == null ? "" : addresBean.getCity() + "-")
                        + (addresBean.getAddress() == null ? "" : addresBean.getAddress())
                        , getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            }
        } else {
            rlt_have_address.setVisibility(View.GONE);
        }

        // Toggled on the same flag that hides the address block.
        if (allOrderDetailBean.getData().getIs_upgrade_auto_delivery_order() == 1) {
            pickUpView.setVisibility(View.VISIBLE);
            pickUpView.setDat(allOrderDetailBean.getData());
        } else {
            pickUpView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when the loaded order has is_transformation 1. Callback value 1 opens the second
     * dialog, whose own callback value 1 reopens this one, so the user can move back and forth
     * between them. Content is set after showDialog.
     */
    private void jumpButterflyNewDialog() {
        if (allOrderDetailBean != null && allOrderDetailBean.getData() != null
                && allOrderDetailBean.getData().getIs_transformation() == 1) {
            if (butterflyNewDialog == null) {
                butterflyNewDialog = new ButterflyNewDialog();
                butterflyNewDialog.setAlertCallBack(alertType -> {
                    if (alertType == 1) {
                        jumpButterflyNewSecondDialog();
                    }
                });
            }
            butterflyNewDialog.showDialog(fragmentManager);
            butterflyNewDialog.setContent(allOrderDetailBean.getData().getTransformation_msg(), allOrderDetailBean.getData().getTransformation_count());
        }
    }

    /**
     * Reads allOrderDetailBean without a null check. Its only caller is the first dialog's
     * callback, which appears only after that check passed.
     */
    private void jumpButterflyNewSecondDialog() {
        if (newSecondTDialog == null) {
            newSecondTDialog = new ButterflyNewSecondTDialog();
            newSecondTDialog.setAlertCallBack(alertType -> {
                if (alertType == 1) {
                    jumpButterflyNewDialog();
                }
            });
        }
        newSecondTDialog.showDialog(fragmentManager);
        newSecondTDialog.setContent(allOrderDetailBean.getData().getTransformation_msg());
    }

    /**
     * Runs only for a loaded order with lottery_id above zero, and builds a new dialog each time.
     * The callback raises isLottery before opening the scratch card with 0 and order_id, so the
     * next resume can refresh the order.
     */
    private void jumpLotteryDialog() {
        if (allOrderDetailBean != null && allOrderDetailBean.getData() != null && allOrderDetailBean.getData().getLottery_id() > 0) {
            LotteryDialog lotteryDialog = new LotteryDialog();
            lotteryDialog.setLotteryCallBack(i -> {
                isLottery = true;
                ScratchCardActivityNew.Companion.open(this, 0, order_id);
            });
            lotteryDialog.showDialog(this, fragmentManager);
            if (allOrderDetailBean != null) {
                lotteryDialog.setContent(allOrderDetailBean.getData().getLottery_alert_img(), allOrderDetailBean.getData().getLottery_alert_msg());
            }
        }
    }

    /**
     * The latest successful response, null until the first success. The dialog helpers and the
     * LotteryEvent handler read it.
     */
    private AllOrderDetailBean allOrderDetailBean;
    /**
     * Created during activity construction, so it posts to the main thread's looper and the
     * delayed load runs there.
     */
    private final Handler loadHandler = new Handler();
    /**
     * Collects the order-detail subscriptions so onDestroy can dispose them.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        // Each call posts its own runnable, so calls made close together (resume, retry, countdown
        // end) each send a request after the delay.
        super.initData22(savedInstanceState);
        //延迟2秒后加载订单详情
        Handler handler = loadHandler;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断零售升级信息
                getUserNeedLevelTips();
                Flowable<AllOrderDetailBean> currentInterface;
                // A positive plan_id selects the staged-order detail. Otherwise order_id is used,
                // which is -1 if the extra was missing.
                if (plan_id > 0) {
                    currentInterface = RetrofitManager.getInstance(App.INSTANCE).getApiService(Api.class).getStagOrderDetail(plan_id);

                } else {
                    currentInterface = RetrofitManager.getInstance(App.INSTANCE).getApiService(Api.class).getAllOrderDetail(order_id);
                }
                loadDisposables.add(currentInterface.compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<AllOrderDetailBean>() {
                            @Override
                            public void accept(AllOrderDetailBean allOrderDetailBean) throws Exception {
                                // The loading indicator is hidden before the status is checked, so
                                // both outcomes clear it.
                                hideLoading();
                                if (allOrderDetailBean.isStatus()) {
                                    // Stored before initStatusView runs so the dialog helpers see
                                    // this response.
                                    MyRetailOrderDetailActivity.this.allOrderDetailBean = allOrderDetailBean;
                                    retail_order_smart.setVisibility(View.VISIBLE);
                                    // The button bar is hidden until initStatusView finds buttons,
                                    // so stale buttons from a previous load do not stay visible.
                                    rlt_btn_logistics.setVisibility(View.GONE);

                                    // The price layout is hidden when express_msg is empty;
                                    // otherwise it shows that message.
                                    if (TextUtils.isEmpty(allOrderDetailBean.getData().getExpress_msg())) {
                                        priceLayout.setVisibility(View.GONE);
                                    } else {
                                        priceLayout.setVisibility(View.VISIBLE);
                                        tv_logistics_type.setText(allOrderDetailBean.getData().getExpress_msg());
                                    }
                                    // off_time is in seconds. Multiplying by the long literal
                                    // 1000L yields milliseconds as a long, so 90 becomes 90000.
                                    long offTime = allOrderDetailBean.getData().getOff_time() * 1000L;
                                    if (offTime > 0) {
                                        countDownLayout.setVisibility(View.VISIBLE);
                                        countdownView.start(offTime);
                                        // Every 1000 ms the remaining time is reformatted by
                                        // getStringCountDownHourTime into countdownText.
                                        countdownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                                            @Override
                                            public void onInterval(CountdownView cv, long remainTime) {
                                                String countDownHourTime = AutoVerticalScrollViewSwitchDataUtil.getInstance().getStringCountDownHourTime(remainTime);
                                                countdownText.setText(countDownHourTime);
                                            }
                                        });
                                        // When the countdown reaches zero, the block is hidden and
                                        // the order is reloaded to pick up its new state.
                                        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                            @Override
                                            public void onEnd(CountdownView cv) {
                                                countDownLayout.setVisibility(View.GONE);
                                                countdownView.stop();
                                                MyRetailOrderDetailActivity.this.showLoading();
                                                MyRetailOrderDetailActivity.this.initData22(null);
                                            }
                                        });
                                    } else {
                                        // A zero or negative off_time hides the block and resets
                                        // the countdown to zeros.
                                        countDownLayout.setVisibility(View.GONE);
                                        countdownView.stop();
                                        countdownView.allShowZero();
                                    }

                                    mDatas.clear();
                                    List<AllOrderDetailBean.DataBean.GoodsBeanX> addGoods = new ArrayList<>();
                                    // Trace: goods with additional_id 0, 3 and 0 put two items in
                                    // mDatas and one in addGoods.
                                    for (AllOrderDetailBean.DataBean.GoodsBeanX dataBean : allOrderDetailBean.getData().getGoods()) {
                                        if (dataBean.getAdditional_id() > 0) {
                                            addGoods.add(dataBean);
                                        } else {
                                            mDatas.add(dataBean);
                                        }
                                    }
                                    initStatusView(allOrderDetailBean, addGoods);
                                    paymentChargeView.setData(allOrderDetailBean.getData());
                                    //移除商品列表
                                    goodLayout.removeAllViews();
                                    //加入新的布局
                                    for (AllOrderDetailBean.DataBean.GoodsBeanX data : mDatas) {
                                        // One inventory view is added per main good, after the
                                        // container was emptied so reloads do not duplicate items.
                                        MallGoodOrderSkuInventoryView inventoryView = new MallGoodOrderSkuInventoryView(activity);
                                        inventoryView.setOrderDetailData(data);
                                        goodLayout.addView(inventoryView);
                                    }
                                    // The content state is shown only after every section has been
                                    // filled.
                                    typeLayout.showContent();
                                } else {
                                    // A false status shows the server message and the load-error
                                    // state, whose click action retries.
                                    showError(allOrderDetailBean.getError_msg());
                                    typeLayout.showLoadError();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyRetailOrderDetailActivity.this));
                                // Without a network connection the net-error state is shown;
                                // otherwise the load-error state. Both retry through typeLayout's
                                // click action.
                                if (!NetWorkUtils.isNetWorkConnect(MyRetailOrderDetailActivity.this)) {
                                    //显示用户没网络
                                    typeLayout.showNetError();
                                } else {
                                    typeLayout.showLoadError();
                                }
                            }
                        }));
            }
        }, 2000);
    }

    @Override
    protected void initLayout() {
        // Inflates the order detail layout that every bound view comes from.
        setContentView(R.layout.activity_retail_order_detail_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Registers with EventBus only once, so repeated initialisation does not fail on a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_527));
        llt_contact_customer_service.setVisibility(View.VISIBLE);

        // order_id and plan_id default to -1 when absent; is_wxpay and isPay default to false.
        order_id = getIntent().getIntExtra("order_id", -1);
        is_wxpay = getIntent().getBooleanExtra("is_wxpay", false);
        isPay = getIntent().getBooleanExtra("isPay", false);
        plan_id = getIntent().getIntExtra("plan_id", -1);
        // The logistics icon stays cleared until a response decides whether to show it.
        tv_logistics_type.setCompoundDrawables(null, null, null, null);

        // Pull-to-refresh and load-more are both disabled; reloads come only from the paths in
        // this class.
        retail_order_smart.setEnableRefresh(false);
        retail_order_smart.setEnableLoadMore(false);
        CheckPackNameBag.getInstance().showPopNet(this, order_id);
        // Goods are rendered into goodLayout as individual views, so the recycler is hidden.
        mRlvDistributionOrderDetail.setVisibility(View.GONE);
        goodLayout.setVisibility(View.VISIBLE);
        //按钮列表适配器
        linearLayoutManagerButton = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The button adapter is given the inherited loadingDialog and laid out horizontally.
        orderDetailButtonListAdapter = new OrderDetailButtonListAdapter(this, loadingDialog);
        rlv_bottom_button.setLayoutManager(linearLayoutManagerButton);
        rlv_bottom_button.setAdapter(orderDetailButtonListAdapter);
        //时间列表
        timeLinearLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);

        // Retry from an error state shows loading and schedules another delayed load.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int typeFlag) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }

    @Subscribe
    public void eventLotteryData(LotteryEvent lotteryEvent) {
        if (lotteryEvent != null) {
            if (allOrderDetailBean != null && allOrderDetailBean.getData() != null && allOrderDetailBean.getData().getIs_lottery() == 1) {
                isLottery = true;
                ScratchCardActivityNew.Companion.open(this, allOrderDetailBean.getData().getLottery_id(), order_id);
            }
        }
    }

    @OnClick({R.id.llt_contact_customer_service, R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                // When opened after a WeChat payment, the retail order list is started before this
                // screen finishes.
                if (is_wxpay) {
                    //跳转到我的零售订单列表页面
                    startActivity(new Intent(this, MyRetailOrderListActivity.class));
                }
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
        // A null token removes every pending runnable, so a delayed load cannot start after
        // destruction.
        loadHandler.removeCallbacksAndMessages(null);
        // Clearing disposes the in-flight order requests, so their callbacks do not touch this
        // screen's views.
        loadDisposables.clear();
        EventBus.getDefault().unregister(this);
        if (orderDetailButtonListAdapter != null) {
            orderDetailButtonListAdapter.onDestroy();
        }
    }

    private void saveImageToGallery(Bitmap bmp) {
        // Delegates saving to SaveImgPermissionUtil, using this activity as the context.
        SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, bmp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the back button: after a WeChat payment it starts the
        // order list, then defers to the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && is_wxpay) {
            //跳转到我的零售订单列表页面
            startActivity(new Intent(this, MyRetailOrderListActivity.class));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only isPay is refreshed from the new intent; order_id and plan_id keep the values read
        // in initView2.
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent() != null) {
            isPay = getIntent().getBooleanExtra("isPay", false);
        }
    }
}
