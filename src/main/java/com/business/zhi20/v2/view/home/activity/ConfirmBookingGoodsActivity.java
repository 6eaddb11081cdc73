/*
 * Screen that confirms a booking order. It takes the goods from the launching intent or, when
 * isShowButton is set, loads them from the server by string_ids. It then builds SKU maps and asks
 * CalculatePriceGoodListModel for prices, and the LiveData results fill in the totals, the pickup
 * freight and the address block. Count edits, added recommendation goods and address changes all
 * rerun update, so map, mSkuIdBeanList, actualPrice, freightPrice, pickUpFreightPrice and
 * addressId must stay in step. Submission runs the click checks, payCommit, onEvent, isHavePayPws,
 * queryUp and beganPaceOrder, whose PayTipsDialog calls commitOrder and then jumpOrderDetail.
 */
package com.business.zhi20.v2.view.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.PurchaseAddUtil;
import com.business.zhi20.v2.model.CalculatePriceGoodListModel;
import com.business.zhi20.v2.model.PurchaseAddModel;
import com.business.zhi20.v2.view.home.PickupFreightShipmentView;
import com.business.zhi20.v2.view.home.adapter.ConfirmBookingGoodsAdapter;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.dialog.BuyConfirmNiceDialogUtil;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyBookingOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.ConsumerConfirmBookingActivity;
import com.business.zhi20.v2.view.newMall.commonView.OrderPutRemarkView;
import com.business.zhi20.v2.view.newMall.util.NumberChangeScrollListener;
import com.business.zhi20.v2.view.store.activity.PurchaseAddView;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.Utils;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.ForGoodEventBean;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AdditionalActBean;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceDiscountBean;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupFreightShipmentBean;
import com.example.commonlib.httplib.bean.beanresponse.PriceStandardBean;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseShopAddGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.popwindow.RelHeightUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.ImageWebView;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预定确认订单界面
 */
@Route(path = "/ck/ConfirmBookingGoodsActivity")
public class ConfirmBookingGoodsActivity extends BaseActivity implements ConfirmBookingGoodsAdapter.IProductSelectCallback, AplyPasswordDialog.ForgetPassword {

    /**
     * Read from the launch intent in initView2 and passed on unchanged as the isShowDialog extra
     * when payment leads to the booking order detail screen.
     */
    private boolean isShowDialog;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.topGroup)
    ViewGroup topGroup;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;

    @BindView(R.id.llt_address_manager)
    LinearLayout llt_address_manager;

    @BindView(R.id.tv_stock_tips)
    TextView tv_stock_tips;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;
    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;

    @BindView(R.id.rlv_confirm_booking_goods)
    RecyclerView mRlvConfirmBookingGoods;
    private ConfirmBookingGoodsAdapter mConfirmBookingGoodsAdapter;

    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;

    @BindView(R.id.tv_price_balance)
    TextViewDrawable mTvPriceBalance;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_freight)
    TextView mTvTotalPrices;
    @BindView(R.id.pickupShipmentLayout)
    PickupFreightShipmentView freightShipmentView;
    @BindView(R.id.tv_confirm_commit)
    TextView mTvSubmitOrder;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.remark_view)
    OrderPutRemarkView remarkView;
    @BindView(R.id.purchaseAddView)
    LinearLayout purchaseAddLayout;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;

    /**
     * Goods shown in the list. It is replaced by the intent extra in initView2 or by the server
     * list in initData22, sorted in initData and after each added recommendation, and changed in
     * place when counts change.
     */
    private List<NormalBookingInfo.DataBeanX.DataBean> mDatas = new ArrayList<>();
    /**
     * SKU beans keyed by the goods id as a string, rebuilt from scratch by initData and update.
     * Two items with the same id collapse into one entry, and the later one wins. Its values reach
     * mSkuIdBeanList only when a price response arrives.
     */
    private Map<String, ConfirmBookingGoodsSubmitBean.SkuIdBean> map = new HashMap<>();
    /**
     * List actually sent by queryUp, checkConsumerOrderGoodsDialogTip and commitOrder. It is
     * refilled from map only at the end of calculatePriceToUi, so it stays empty until a price
     * response has arrived, and beganPaceOrder refuses to go on while it is empty.
     */
    private List<ConfirmBookingGoodsSubmitBean.SkuIdBean> mSkuIdBeanList = new ArrayList<>();

    /**
     * 折扣等级
     */
    private int buy_level;
    /**
     * When true, the goods come from the server by string_ids, initData forces each item's count
     * to its num, the title changes, and the add-on recommendation request is skipped.
     */
    private boolean isShowButton;
    private String tv_stock_tip;
    /**
     * Selected shipping address id, where -1 means none. Submission is blocked while it is -1 and
     * an address is required, and pickup freight is only requested once it is above 0.
     */
    private int addressId = -1;

    private int levelId = -1;//账号等级
    private int payType = -1;//支付类型   0余额支付   1馈赠券支付   2未设置支付密码
    private long zhi20Price = 0;//参与升级的商品总价
    /**
     * Stays -1 until getMyInfos or getPayPasswords fills it, so a pay-type comparison made before
     * that yields 1 for any non-negative total.
     */
    private long balance = -1;
    private PayTipsDialog instance;
    private PayTipsDialog.PayStatus payStatus;
    /**
     * Goods total after discounts, taken from total_sale_price of each price response. The amount
     * charged adds freightPrice and pickUpFreightPrice to it.
     */
    private long actualPrice = 0;
    /**
     * Level thresholds from getPriceStandard. initPopupWindow returns at once while this is null.
     */
    private PriceStandardBean.DataBean.SettingBean settingBean;
    private PopupWindow popupWindowMenu;


    private String string_ids;
    private LinearLayoutManager linearLayoutManager;
    private long freightPrice = 0;

    /**
     * Activity-scoped view model that runs the price, shipment and pickup freight requests and
     * reports back through the LiveData observers registered in initView2.
     */
    private CalculatePriceGoodListModel priceGoodListModel;

    private boolean isSpecialGoods;//是否有特殊商品
    //是否免运费
    private boolean is_free_shipping;

    /**
     * Set by initData and update when any listed item is an added (is_additional) good. It is
     * passed to the adapter with every price result or price error.
     */
    private boolean is_shop_add = false;

    /**
     * Freight for goods delivered automatically, taken from the pickup freight response. It is
     * reset to 0 when auto delivery is off, and by update unless is_show_address is 1.
     */
    private long pickUpFreightPrice = 0;

    /**
     * Last recommendation groups received. update keeps the screen open with an empty goods list
     * only while this holds entries.
     */
    private List<AdditionalActBean> recommendAddList = new ArrayList<>();
    /**
     * Selected count per a_id of added goods, handed to the adapter. calculatePriceToUi clears and
     * refills this same map rather than replacing it. For example, an added good with a_id "7" and
     * count 2 ends up as the pair "7" → 2.
     */
    private final HashMap<String, Long> additionalNumMap = new PurchaseAddUtil.MyAdditionalHashMap<>();
    private PurchaseAddModel purchaseAddModel;
    /**
     * Copy of is_show_address from the latest shipment response. A value of 1 makes the address
     * required even without special goods.
     */
    private int is_show_address = 0;

    /**
     * Last step before payment. It needs a filled mSkuIdBeanList, then builds a PayTipsDialog for
     * the full amount and attaches one shared PayStatus callback to it.
     */
    private void beganPaceOrder() {
        if (mSkuIdBeanList == null || mSkuIdBeanList.size() == 0) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_220));
            return;
        }
        /**
         * 未设置支付密码时保持不变，否则余额足够时默认余额支付，不足时馈赠券支付
         */
        payType = payType == 2 ? payType : (balance >= actualPrice + freightPrice +pickUpFreightPrice ? 0 : 1);
        // The dialog gets the sum of goods and both freights. Example: with balance 5000,
        // actualPrice 4000, freightPrice 0 and pickUpFreightPrice 1500, the total is 5500, so
        // payType becomes 1; with a balance of 6000 it would be 0.
        instance = PayTipsDialog.getInstance(fragmentManager, actualPrice +freightPrice+pickUpFreightPrice, balance, payType);
        instance.setForgetPassword(this);
        // The callback object is created once and kept. Its methods read the field instance rather
        // than a captured copy, so after a retry they act on the newest dialog.
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void paySuccess(Object payData) {

                    // A dialog that is still showing switches to page 88; otherwise a new dialog
                    // instance is requested with 88. In both cases the delayed task later
                    // dismisses the field instance and opens the order detail.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    }
                    // The 500 ms delay keeps the result page on screen before the dialog closes
                    // and this activity finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            jumpOrderDetail((PayInfo) payData);
                        }
                    }, 500);
                }

                @Override
                public void payFailure(Throwable throwable) {
                    // Only closes the dialog. The error text itself is shown by the subscriber in
                    // commitOrder.
                    if (instance.getShowsDialog()) {
                        instance.dismiss();
                    }
                }

                @Override
                public void payLoading(String paypassword) {
                    // Fired when the user enters a password in the dialog. The raw password is
                    // hashed inside commitOrder before it is sent.
                    commitOrder(paypassword);
                }
            };
        }
        instance.setPayStatus(payStatus);
    }

    /**
     * Sets result code 12 for the caller and posts ForGoodEventBean(true). It then opens the
     * detail screen that matches the order type and closes this screen.
     */
    private void jumpOrderDetail(PayInfo payInfo) {
        setResult(12);
        EventBus.getDefault().post(new ForGoodEventBean(true));
        Intent intent;
        if (payInfo.getData().getIs_special_order() == 1) {//是否是特约订单 0否 1是
            intent = new Intent(this, MyDeliverOrderDetailActivity.class);
            intent.putExtra("order_id", Integer.valueOf(payInfo.getData().getOrder_id()));
        } else {
            // Ordinary orders also get isReturn, isShowOtherDialog and this screen's isShowDialog
            // flag. Special orders get only the order id and isPay.
            intent = new Intent(this, MyBookingOrderDetailActivity.class);
            intent.putExtra("order_id", Integer.valueOf(payInfo.getData().getOrder_id()));
            intent.putExtra("isShowDialog", isShowDialog);
            intent.putExtra("isReturn", true);
            intent.putExtra("isShowOtherDialog", true);
        }
        // isPay is added for both detail screens.
        intent.putExtra("isPay", true);
        startActivity(intent);
        finish();
    }

    @SuppressLint("CheckResult")
    private void getNowBlance() {
        // Reloads the balance through getMyInfos. It runs after returning with RESULT_OK from
        // request 888.
        RetrofitManager.build(getApplicationContext()).getMyInfos()
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<MyInfos>() {
            @Override
            public void accept(MyInfos myInfos) throws Exception {
                if (myInfos.isStatus()) {
                    balance = myInfos.getData().getBalance();
                    if (instance != null) {
                        // The pay type is refreshed only when a dialog exists; otherwise the new
                        // balance is just stored for the next beganPaceOrder. As there, a
                        // payType of 2 is kept.
                        payType = payType == 2 ? payType : (balance >= actualPrice + freightPrice + pickUpFreightPrice ? 0 : 1);
                        instance.setPayType(payType, balance);
                    }
                } else {
                    showError(myInfos.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConfirmBookingGoodsActivity.this));
            }
        });
    }

    /**
     * 判断是否设置支付密码
     */
    @SuppressLint("CheckResult")
    private void isHavePayPws() {
        // On the path that calls queryUp directly, the loading stays up until queryUp hides it.
        // The alert path hides it first and shows it again only if the user picks type 0.
        showLoading();
        RetrofitManager.build(this).getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<PayPasswordsBean>() {
            @Override
            public void accept(PayPasswordsBean payPasswordsBean) throws Exception {
                if (payPasswordsBean.isStatus()) {

                    balance = payPasswordsBean.getData().getBalance();
                    // A missing pay password forces payType 2, which beganPaceOrder and
                    // getNowBlance keep. Otherwise payType starts at 0 and is recomputed from the
                    // balance later.
                    if (payPasswordsBean.getData().getIs_exist_password() == 0) {
                        payType = 2;
                    } else {
                        payType = 0;
                    }
                    // The alert appears only when some goods count towards the upgrade total
                    // (zhi20Price is not 0) and the balance message from the price call contains
                    // the zhi20_v2_name_226 text. The alert body is that message followed by the
                    // zhi20_v2_name_386 text.
                    if (zhi20Price != 0 && mTvPriceBalance.getText().toString().trim().contains(getResources().getString(R.string.zhi20_v2_name_226))) {
                        hideLoading();
                        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                            @Override
                            public void getCommonAlertType(int type) {
                                // Any other type returned by the alert ends the flow, with loading
                                // already hidden.
                                if (0 == type) {
                                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                                    queryUp();
                                }
                            }
                        });
                        commonAlertDialog.setType(1);
                        commonAlertDialog.setViewStyle(false, true, false);
                        commonAlertDialog.setOutOnclick(false);
                        commonAlertDialog.setDialogHW(Util.sp2pxs(ConfirmBookingGoodsActivity.this, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                        commonAlertDialog.setViewContent("", mTvPriceBalance.getText().toString().trim() + getResources().getString(R.string.zhi20_v2_name_386),
                                getResources().getString(R.string.zhi20_v2_name_384), getResources().getString(R.string.zhi20_v2_name_385));
                        commonAlertDialog.showDialog(ConfirmBookingGoodsActivity.this, fragmentManager);
                    } else {
                        queryUp();
                    }
                } else {
                    hideLoading();
                    showError(payPasswordsBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConfirmBookingGoodsActivity.this));
            }
        });
    }

    /**
     * Full rebuild used on first load. It resets the flags, sorts mDatas, hands it to the adapter,
     * and then builds both the price request and the keyed map in one pass.
     */
    private void initData() {
        is_shop_add = false;
        isSpecialGoods = false;
        is_free_shipping = false;
        map.clear();
        zhi20Price = 0;
        freightGoodList.clear();
        // Collections.sort uses the DataBean natural ordering, and the adapter receives the sorted
        // list.
        Collections.sort(mDatas);
        mConfirmBookingGoodsAdapter.setData(mDatas);
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> skuIdBeanList = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {

            // Special goods make the address and remark section appear and are recorded in
            // freightGoodList. One free-shipping special item is enough to set is_free_shipping.
            if (mDatas.get(i).getIs_special_goods() == 1) {
                isSpecialGoods = true;
                if (mDatas.get(i).getIs_free_shipping() == 1) {
                    is_free_shipping = true;
                }
                ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(mDatas.get(i).getId(), (int) mDatas.get(i).getSelectCount());
                freightGoodList.add(skuIdBean);
            }
            if (isShowButton)
                mDatas.get(i).setSelectCount(mDatas.get(i).getNum());
            // Example: sale_price 1000 with count 3 adds 3000 to zhi20Price. Items whose
            // is_join_upgrade_providers is not 1 add nothing.
            if (mDatas.get(i).getIs_join_upgrade_providers() == 1) {
                zhi20Price += mDatas.get(i).getSale_price() * mDatas.get(i).getSelectCount();
            }
            //calculate-price-discount
            ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(mDatas.get(i).getId(), mDatas.get(i).getSelectCount());
            // Added goods carry their a_id in both beans, and commitOrder later uses it to split
            // the order lists.
            if (mDatas.get(i).getIs_additional() == 1) {
                is_shop_add = true;
                skuIdBean.setA_id(mDatas.get(i).getA_id());
            }
            map.put("" + mDatas.get(i).getId(), skuIdBean);

            //commit
            ConfirmBookingGoodsSubmitBean.SkuIdBean submitSkuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(mDatas.get(i).getId(), mDatas.get(i).getSelectCount());
            if (mDatas.get(i).getIs_additional() == 1) {
                submitSkuIdBean.setA_id(mDatas.get(i).getA_id());
            }
            // The price request gets its own bean objects, separate from those stored in map.
            skuIdBeanList.add(submitSkuIdBean);
        }
        showLoading();
        // The response arrives through priceDiscountBeanData in initView2, whose observer hides
        // the loading shown just above.
        priceGoodListModel.getProviderPriceDiscountData(skuIdBeanList, mDatas);
        // Without special goods the address is cleared here. The shipment response can still turn
        // the section back on through is_show_address.
        if (isSpecialGoods) {
            getAddressList();
            llt_address_manager.setVisibility(View.VISIBLE);
            remarkView.setVisibility(View.VISIBLE);
        } else {
            llt_address_manager.setVisibility(View.GONE);
            remarkView.setVisibility(View.GONE);
            freightPrice = 0;
            addressId = -1;
        }
    }

    @SuppressLint("CheckResult")
    private void getAddressList() {
        // Loads the address list and applies each entry marked default. With several defaults the
        // last one wins; with none, the current address is left unchanged.
        RetrofitManager.build(getApplicationContext()).locationManage()
                .compose(RxUtil.rxSchedulerHelper()).subscribe(locationManage -> {
                    if (locationManage.isStatus()) {
                        for (int i = 0; i < locationManage.getData().size(); i++) {
                            if (locationManage.getData().get(i).getIs_default() == 1) {
                                updateAddress(locationManage.getData().get(i));
                            }
                        }
                    } else {
                        showError(locationManage.getError_msg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConfirmBookingGoodsActivity.this));
                });
    }

    /**
     * 更新地址
     */
    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean result) {
        // A null address resets the selection to none and shows the empty-address row.
        if (result == null) {
            addressId = -1;
            isShowAddress(false);
            return;
        }
        addressId = result.getId();
        // The filled-address row is shown only for ids other than -1, but the text fields below
        // are written either way.
        if (addressId != -1) {
            isShowAddress(true);
        }
        tv_user_name.setText(result.getConsignee() + "");
        // The phone line reads "( +code ) phone" when a country code is present. Without one it is
        // blank, even if a phone number exists.
        tv_user_phone.setText((result.getCountry_code() != null && !TextUtils.isEmpty(result.getCountry_code())) ? ("( +" + result.getCountry_code() + " ) " + result.getPhone()) : "");
        // Country id 2 joins country, province, city and address with hyphens and passes the text
        // through setTextViewColor with the zhi20_v2_name_119 text and #ff0000. Other countries
        // concatenate province, city, district and address with no separators. Empty parts are
        // dropped in both forms.
        if (result.getCountry_id() == 2) {
            tv_address.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) + ((TextUtils.isEmpty(result.getCountry()) || result.getCountry() == null) ? "" : (result.getCountry() + "-")) + ((TextUtils.isEmpty(result.getProvince()) || result.getProvince() == null) ? "" : (result.getProvince() + "-"))
                            + ((TextUtils.isEmpty(result.getCity()) || result.getCity() == null) ? "" : (result.getCity() + "-"))
                            + ((TextUtils.isEmpty(result.getAddress()) || result.getAddress() == null) ? "" : ("" + result.getAddress())),
                    getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
        } else {
            tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) + ((TextUtils.isEmpty(result.getProvince()) || result.getProvince() == null) ? "" : result.getProvince())
                    + ((TextUtils.isEmpty(result.getCity()) || result.getCity() == null) ? "" : result.getCity())
                    + ((TextUtils.isEmpty(result.getDistrict()) || result.getDistrict() == null) ? "" : result.getDistrict())
                    + ((TextUtils.isEmpty(result.getAddress()) || result.getAddress() == null) ? "" : result.getAddress()));
        }
        // Pickup freight depends on the address, so it is requested again whenever auto-delivered
        // goods are known.
        if (pickGoodList.size() > 0) {
            priceGoodListModel.getPickFreight(this, buy_level, addressId, pickGoodList);
        }
    }

    /**
     * Special goods with their counts, rebuilt by initData and update.
     */
    private List<ConfirmBookingGoodsSubmitBean.SkuIdBean> freightGoodList = new ArrayList<>();//邮费列表
    /**
     * Goods delivered automatically. It is refilled from each shipment response and sent together
     * with the address in the pickup freight request.
     */
    private List<PickupFreightShipmentBean.PickupFreightGood> pickGoodList = new ArrayList<>();//自提商品

    /**
     * Height of the content area, measured in onResume. It serves as the reference height when
     * scrolling a focused count field clear of the keyboard.
     */
    int contentHeight = 0;

    /**
     * 商品数量变化后重新计算价格
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void update(List<NormalBookingInfo.DataBeanX.DataBean> list, boolean ischange) {
        // Called by the adapter when the selection changes, after a count edit, and after an added
        // good is inserted. The screen closes when neither goods nor recommendations remain.
        if (list.size() == 0 && recommendAddList.size() == 0) {
            finish();
            return;
        }
        // Same per-item pass as initData, but over the given list, with no sorting, no resetting
        // of adapter data and no forcing of counts from num.
        map.clear();
        zhi20Price = 0;
        is_shop_add = false;
        isSpecialGoods = false;
        is_free_shipping = false;
        freightGoodList.clear();
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> skuIdBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIs_special_goods() == 1) {
                isSpecialGoods = true;
                if (list.get(i).getIs_free_shipping() == 1) {
                    is_free_shipping = true;
                }
                ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(list.get(i).getId(), (int) list.get(i).getSelectCount());
                freightGoodList.add(skuIdBean);
            }
            if (list.get(i).getIs_join_upgrade_providers() == 1) {
                zhi20Price += list.get(i).getSale_price() * list.get(i).getSelectCount();
            }
            //calculate-price-discount
            ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(list.get(i).getId(), list.get(i).getSelectCount());
            if (list.get(i).getIs_additional() == 1) {
                is_shop_add = true;
                skuIdBean.setA_id(list.get(i).getA_id());
            }
            map.put("" + list.get(i).getId(), skuIdBean);
            //commit
            ConfirmBookingGoodsSubmitBean.SkuIdBean submitSkuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(list.get(i).getId(), list.get(i).getSelectCount());
            if (list.get(i).getIs_additional() == 1) {
                submitSkuIdBean.setA_id(list.get(i).getA_id());
            }
            skuIdBeanList.add(submitSkuIdBean);
        }
        showLoading();
        priceGoodListModel.getProviderPriceDiscountData(skuIdBeanList, list);

        // Unlike initData, the address section also stays when the last shipment response set
        // is_show_address. The list is fetched only when no address is chosen yet (-1 or 0).
        if (isSpecialGoods || is_show_address == 1) {
            llt_address_manager.setVisibility(View.VISIBLE);
            remarkView.setVisibility(View.VISIBLE);
            if (addressId == -1 || addressId == 0)
                getAddressList();
        } else {
            llt_address_manager.setVisibility(View.GONE);
            remarkView.setVisibility(View.GONE);
            isShowAddress(false);
            addressId = -1;
        }
        // freightPrice is zeroed only when there are no special goods; otherwise it keeps its
        // value.
        if (!isSpecialGoods) {
            freightPrice = 0;
        }
        // When the address is required, the current pickup freight is kept because it depends on
        // that address. Otherwise it is reset until the next shipment response.
        if (is_show_address == 1) return;
        pickUpFreightPrice = 0;

    }

    /**
     * 是否添加地址
     */
    private void isShowAddress(boolean boo) {
        // Switches between the two rows, so exactly one of them is visible after any call.
        if (boo) {
            rlt_have_address.setVisibility(View.VISIBLE);
            rlt_no_address.setVisibility(View.GONE);
        } else {
            rlt_have_address.setVisibility(View.GONE);
            rlt_no_address.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("CheckResult")
    private void queryUp() {
        // Sends mSkuIdBeanList for a pre-check. When is_tips is 1 a tip is toasted without
        // stopping the flow; only a false status or an error stops before beganPaceOrder.
        RetrofitManager.build(this).getQuery_up(new ConfirmBookingGoodsSubmitBean(mSkuIdBeanList)).compose(RxUtil.rxSchedulerHelper()).subscribe(queryUpBean -> {
            hideLoading();
            if (queryUpBean.isStatus()) {
                if (queryUpBean.getData().getIs_tips() == 1) {
                    Util.showTextBToast2(App.INSTANCE, queryUpBean.getData().getTips());
                }
                beganPaceOrder();
            } else {
                showError(queryUpBean.getError_msg());
            }
        }, throwable -> {
            hideLoading();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConfirmBookingGoodsActivity.this));
        });
    }

    @SuppressLint("CheckResult")
    private void commitOrder(String paypassword) {
        // The dialog switches to page 99 before the request is sent.
        instance.showPayPage(99);
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods_list = new ArrayList<>();
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> additional_goods_list = new ArrayList<>();
        // Beans with an a_id go into goods_list, which is sent through setAdditional_goods_list.
        // Beans without one go into the list passed to the constructor.
        for (ConfirmBookingGoodsSubmitBean.SkuIdBean bean : mSkuIdBeanList) {
            if (!TextUtils.isEmpty(bean.getA_id())) {
                goods_list.add(bean);
            } else {
                additional_goods_list.add(bean);
            }
        }
        String remark = "";
        // The remark is sent only while the remark view is visible, which is whenever the address
        // section is shown.
        if (remarkView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(remarkView.getRemarkStr())) {
            remark = remarkView.getRemarkStr();
        }

        // The amount is the same sum shown in the dialog, sent as a string. The password is sent
        // only as its MD5 hash from Md5Utils.
        ConfirmBookingGoodsSubmitBean bookingGoodsSubmitBean = new ConfirmBookingGoodsSubmitBean(addressId, remark, (actualPrice + freightPrice +pickUpFreightPrice) + "", Md5Utils.md5(paypassword), additional_goods_list);
        bookingGoodsSubmitBean.setAdditional_goods_list(goods_list);
        RetrofitManager.build(getApplicationContext()).bookingNormalSubmitOrder(bookingGoodsSubmitBean)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<PayInfo>() {
            @Override
            public void accept(PayInfo payInfo) throws Exception {
                // A false status closes the dialog through payFailure and shows the error.
                if (payInfo.isStatus()) {
                    ConfirmBookingGoodsActivity.this.payStatus.paySuccess(payInfo);
                    // After payment, UpgradeUpdataEvent carries the level id from the response and
                    // the signed-in user's type.
                    EventBus.getDefault().post(new UpgradeUpdataEvent(payInfo.getData().getLevel_id(), Zhi20SSO.getInstance().getAbsUserInfo().getUser_type(), true));
                } else {
                    ConfirmBookingGoodsActivity.this.payStatus.payFailure(new Throwable(payInfo.getError_msg()));
                    showError(payInfo.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parse errors close the dialog in the same way as a false status.
                ConfirmBookingGoodsActivity.this.payStatus.payFailure(throwable);
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConfirmBookingGoodsActivity.this));
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getPriceStandard() {
        // Fetches the level thresholds, stores level_id in memory and in SpUtils under "levelId",
        // and keeps the setting for the popup. The layout state is then set from mDatas, even
        // after a false status.
        RetrofitManager.build(getApplicationContext()).getPriceStandard()
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<PriceStandardBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void accept(PriceStandardBean priceStandardBean) throws Exception {
                if (priceStandardBean.isStatus()) {
                    levelId = priceStandardBean.getData().getLevel_id();
                    SpUtils.putInt(ConfirmBookingGoodsActivity.this, "levelId", levelId);
                    settingBean = priceStandardBean.getData().getSetting();
                } else {
                    showError(priceStandardBean.getError_msg());
                }

                // The empty view applies only to server-loaded goods; for goods from the intent
                // the content is always shown.
                if (isShowButton && (mDatas == null || mDatas.size() == 0)) {
                    typeLayout.showEmpty();
                } else {
                    typeLayout.showContent();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The full-screen error appears only when no goods are loaded in server mode, or
                // when offline in intent mode. The error toast is shown in every case.
                if (isShowButton) {
                    if (mDatas == null || mDatas.isEmpty()) {
                        if (NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                            typeLayout.showLoadError();
                        } else {
                            typeLayout.showNetError();
                        }
                    }
                } else {
                    if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                        typeLayout.showNetError();
                    }
                }
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConfirmBookingGoodsActivity.this));
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        if (isShowButton) {
            // Server mode loads goods by string_ids, and adds order_source only when the intent
            // gives a non-zero value.
            int jump_source = getIntent().getIntExtra("order_source", 0);

            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("order_id", string_ids);
            if (jump_source != 0) {
                map1.put("order_source", jump_source);
            }
            RetrofitManager.build(getApplicationContext()).getDistributopGoodsNodeals(map1)
                    .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<NormalBookingInfo>() {
                @Override
                public void accept(NormalBookingInfo normalBookingInfo) throws Exception {
                    if (normalBookingInfo.isStatus()) {

                        mDatas = normalBookingInfo.getData().getData();
                        // An empty or missing list shows a toast and closes the screen. Otherwise
                        // thresholds are requested and initData rebuilds the screen.
                        if (mDatas == null || mDatas.size() <= 0) {
                            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_220));
                            finish();
                        } else {
                            getPriceStandard();
                            initData();
                        }
                    } else {
                        showError(normalBookingInfo.getError_msg());
                    }

                    // This runs after the branches above, so a false status with no earlier data
                    // also shows the empty view.
                    if (mDatas == null || mDatas.size() == 0) {
                        typeLayout.showEmpty();
                    } else {
                        typeLayout.showContent();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (mDatas == null || mDatas.isEmpty()) {
                        if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                    // Any request error closes the screen after showing the message.
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConfirmBookingGoodsActivity.this));
                    finish();
                }
            });
        } else {
            // Intent mode already has the goods in mDatas, so the price request starts at once,
            // alongside the thresholds request.
            initData();
            getPriceStandard();
        }
    }

    /**
     * Applies a price response to the screen. It is the only place that refills mSkuIdBeanList, so
     * every submission uses the SKU set of the latest successful price call.
     */
    private void calculatePriceToUi(CalculatePriceDiscountBean body, List<NormalBookingInfo.DataBeanX.DataBean> list) {
        if (body == null) {// 数据为空
            return;
        }
        buy_level = body.getBuy_level();
        // Cleared first so that add-ons removed since the last call drop out of the adapter's
        // counts.
        additionalNumMap.clear();
        // Recommendation groups depend on the returned buy level and are requested only for goods
        // supplied by the intent.
        if (!isShowButton) {
            purchaseAddModel.getLevelShopAddGoodList(body.getBuy_level(), list);
        }

        // Each selected item takes its shown price, activity, class-price flag and confirm level
        // from the response entry with the same goods id; with duplicate ids the last match wins.
        // Example: item id 12 with count 2 and a response entry for goods_id 12 at sale_price 900
        // shows 900.
        if (list != null && body.getGoods_list() != null && body.getGoods_list().size() > 0) {
            for (NormalBookingInfo.DataBeanX.DataBean dataBean : list) {
                if (dataBean.getSelectCount() > 0) {
                    for (CalculatePriceGoodBean goodBean : body.getGoods_list()) {
                        if (dataBean.getId() == goodBean.getGoods_id()) {
                            dataBean.setShow_price(goodBean.getSale_price());
                            dataBean.setShow_discount(goodBean.getActivity());
                            dataBean.setIs_show_class_price_msg(goodBean.getIs_show_class_price_msg());
                            dataBean.setConfirmPrice(goodBean.getBuy_level());
                        }
                    }
                } else {
                    //未选中该商品显示用户最高折扣
                    dataBean.setConfirmPrice(body.getBuy_level());
                }
                if (dataBean.getIs_additional() == 1) {//推荐购备货团
                    additionalNumMap.put(dataBean.getA_id(), dataBean.getSelectCount());
                }
            }
        }
        // Only an is_can_buy of 1 enables submission; any other value dims the button to half
        // opacity and disables it.
        if (body.getIs_can_buy() == 1) {
            mTvSubmitOrder.setAlpha(1);
            mTvSubmitOrder.setClickable(true);
            mTvSubmitOrder.setEnabled(true);
        } else {
            mTvSubmitOrder.setAlpha(0.5f);
            mTvSubmitOrder.setClickable(false);
            mTvSubmitOrder.setEnabled(false);
        }
        mTvPriceBalance.setText(body.getMessage());

        // mTvDiscount shows the undiscounted total_price struck through. The payable total adds
        // both freights to total_sale_price. Example: total_sale_price 8000, freightPrice 0 and
        // pickUpFreightPrice 600 display the grouped form of 8600.
        mTvDiscount.setText("¥" + PriceSubstringUtil.centToYuanGrouped(body.getTotal_price()));
        actualPrice = body.getTotal_sale_price();
        mTvTotalPrices.setText("¥" + PriceSubstringUtil.centToYuanGrouped(actualPrice + freightPrice +pickUpFreightPrice));
        // The points text from integral_in takes priority over the stock tip from the intent. The
        // row hides only when neither is present.
        if (!TextUtils.isEmpty(body.getIntegral_in()) && !"0".equals(body.getIntegral_in())) {
            tv_stock_tips.setVisibility(View.VISIBLE);
            tv_stock_tips.setText("积分提示：下单完成预计可得" + body.getIntegral_in() + "积分");
        } else if (!TextUtils.isEmpty(tv_stock_tip)) {
            tv_stock_tips.setVisibility(View.VISIBLE);
            tv_stock_tips.setText(tv_stock_tip);
        } else {
            tv_stock_tips.setVisibility(View.GONE);
        }
        mConfirmBookingGoodsAdapter.setIsAddShop(is_shop_add);
        mConfirmBookingGoodsAdapter.notifyDataSetChanged();
        // With a list, shipment and pickup data are requested for the current buy level. Their
        // observers later add the pickup freight to the total.
        if (list != null) {
            priceGoodListModel.getShipmentPickData(buy_level, list);
        }
        // mSkuIdBeanList follows HashMap iteration order, not the order of the list on screen.
        mSkuIdBeanList.clear();
        for (Map.Entry<String, ConfirmBookingGoodsSubmitBean.SkuIdBean> entry : map.entrySet()) {
            ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = entry.getValue();
            mSkuIdBeanList.add(skuIdBean);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initPopupWindow(NormalBookingInfo.DataBeanX.DataBean datas, View view) {
        // Shows the level price table for one item. It returns early while getPriceStandard has
        // not yet stored a setting.
        if (settingBean == null) {
            return;
        }
        // A new window is built on each tap. Its dismiss listener lets the adapter show the popup
        // again through setIsShow(true).
        popupWindowMenu = null;
        // 创建PopupWindow对象
        popupWindowMenu = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMenu.setOutsideTouchable(true);
        popupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mConfirmBookingGoodsAdapter.setIsShow(true);
            }
        });
        // 设置PopupWindow显示的内容
        View menuView = View.inflate(this, R.layout.popupwindow_order_level_detail_meun, null);
        //菜单外层
        RelativeLayout rlt_einstein = menuView.findViewById(R.id.rlt_city);
        RelativeLayout rlt_nonstop = menuView.findViewById(R.id.rlt_province);
        RelativeLayout rlt_confucius = menuView.findViewById(R.id.rlt_total);
        RelativeLayout rlt_manager = menuView.findViewById(R.id.rlt_manager);
        //等级
        TextView tv_level2 = menuView.findViewById(R.id.tv_level2);
        TextView tv_level3 = menuView.findViewById(R.id.tv_level3);
        TextView tv_level4 = menuView.findViewById(R.id.tv_level4);
        TextView tv_level5 = menuView.findViewById(R.id.tv_level5);
        //累计金额
        TextView tv_add_up2 = menuView.findViewById(R.id.tv_add_up2);
        TextView tv_add_up3 = menuView.findViewById(R.id.tv_add_up3);
        TextView tv_add_up4 = menuView.findViewById(R.id.tv_add_up4);
        TextView tv_add_up5 = menuView.findViewById(R.id.tv_add_up5);

        //价格
        TextView tv_level_price_discount2 = menuView.findViewById(R.id.tv_level_price_discount2);
        TextView tv_level_price_discount3 = menuView.findViewById(R.id.tv_level_price_discount3);
        TextView tv_level_price_discount4 = menuView.findViewById(R.id.tv_level_price_discount4);
        TextView tv_level_price_discount5 = menuView.findViewById(R.id.tv_level_price_discount5);


        tv_level2.setText(getResources().getString(R.string.zhi20_v2_name_235));
        tv_level3.setText(getResources().getString(R.string.zhi20_v2_name_236));
        tv_level4.setText(getResources().getString(R.string.zhi20_v2_name_237));
        tv_level5.setText(getResources().getString(R.string.zhi20_v2_name_238));
        // Missing thresholds show zero. A row shows a one-time amount while the account level is
        // at or below that row's cut-off (2, 3 and 4 for the last three rows) and a monthly amount
        // above it. Example: at level 3 the province row is monthly, while the sum and manager
        // rows are one-time.
        if (settingBean.getCity_price() != null) {
            tv_add_up2.setText("(月累计" + PriceSubstringUtil.centToYuanGrouped(settingBean.getCity_price().getMin_amount()) + "元)");
        } else {
            tv_add_up2.setText("(月累计0.00元)");
        }
        if (settingBean.getProvince_price() != null) {
            if (levelId <= 2) {
                tv_add_up3.setText("(一次性满" + PriceSubstringUtil.centToYuanGrouped(settingBean.getProvince_price().getMin_amount()) + "元)");
            } else {
                tv_add_up3.setText("(月累计" + PriceSubstringUtil.centToYuanGrouped(settingBean.getProvince_price().getMin_amount()) + "元)");
            }
        } else {
            tv_add_up3.setText("(月累计0.00元)");
        }
        if (settingBean.getSum_price() != null) {
            if (levelId <= 3) {
                tv_add_up4.setText("(一次性满" + PriceSubstringUtil.centToYuanGrouped(settingBean.getSum_price().getMin_amount()) + "元)");
            } else {
                tv_add_up4.setText("(月累计" + PriceSubstringUtil.centToYuanGrouped(settingBean.getSum_price().getMin_amount()) + "元)");
            }
        } else {
            tv_add_up4.setText("(月累计0.00元)");
        }
        if (settingBean.getManager_price() != null) {
            if (levelId <= 4) {
                tv_add_up5.setText("(一次性满" + PriceSubstringUtil.centToYuanGrouped(settingBean.getManager_price().getMin_amount()) + "元)");
            } else {
                tv_add_up5.setText("(月累计" + PriceSubstringUtil.centToYuanGrouped(settingBean.getManager_price().getMin_amount()) + "元)");
            }
        } else {
            tv_add_up5.setText("(月累计0.00元)");
        }
        tv_level_price_discount2.setText("¥" + PriceSubstringUtil.centToYuanGrouped(datas.getCity_price()));
        tv_level_price_discount3.setText("¥" + PriceSubstringUtil.centToYuanGrouped(datas.getProvince_price()));
        tv_level_price_discount4.setText("¥" + PriceSubstringUtil.centToYuanGrouped(datas.getSum_price()));
        tv_level_price_discount5.setText("¥" + PriceSubstringUtil.centToYuanGrouped(datas.getManager_price()));

        // Level 3 shows the first three rows, levels 4 and 5 show all four, and any other level,
        // including -1, shows only the rlt_confucius row.
        switch (levelId) {
            case 3:
                rlt_einstein.setVisibility(View.VISIBLE);
                rlt_nonstop.setVisibility(View.VISIBLE);
                rlt_confucius.setVisibility(View.VISIBLE);
                rlt_manager.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                rlt_einstein.setVisibility(View.VISIBLE);
                rlt_nonstop.setVisibility(View.VISIBLE);
                rlt_confucius.setVisibility(View.VISIBLE);
                rlt_manager.setVisibility(View.VISIBLE);
                break;
            default:
                rlt_einstein.setVisibility(View.GONE);
                rlt_nonstop.setVisibility(View.GONE);
                rlt_confucius.setVisibility(View.VISIBLE);
                rlt_manager.setVisibility(View.GONE);
                break;
        }
        // confirmPrice picks the highlighted row. Values 2 to 5 highlight one row and clear the
        // rest; 1 only clears the first row and leaves the others in their layout colours; other
        // values change nothing.
        if (datas.getConfirmPrice() == 1) {
            popupWindowText(rlt_einstein, tv_level2, tv_add_up2, tv_level_price_discount2, false);
        } else if (datas.getConfirmPrice() == 2) {
            popupWindowText(rlt_einstein, tv_level2, tv_add_up2, tv_level_price_discount2, true);
            popupWindowText(rlt_nonstop, tv_level3, tv_add_up3, tv_level_price_discount3, false);
            popupWindowText(rlt_confucius, tv_level4, tv_add_up4, tv_level_price_discount4, false);
            popupWindowText(rlt_manager, tv_level5, tv_add_up5, tv_level_price_discount5, false);
        } else if (datas.getConfirmPrice() == 3) {
            popupWindowText(rlt_einstein, tv_level2, tv_add_up2, tv_level_price_discount2, false);
            popupWindowText(rlt_nonstop, tv_level3, tv_add_up3, tv_level_price_discount3, true);
            popupWindowText(rlt_confucius, tv_level4, tv_add_up4, tv_level_price_discount4, false);
            popupWindowText(rlt_manager, tv_level5, tv_add_up5, tv_level_price_discount5, false);
        } else if (datas.getConfirmPrice() == 4) {
            popupWindowText(rlt_einstein, tv_level2, tv_add_up2, tv_level_price_discount2, false);
            popupWindowText(rlt_nonstop, tv_level3, tv_add_up3, tv_level_price_discount3, false);
            popupWindowText(rlt_confucius, tv_level4, tv_add_up4, tv_level_price_discount4, true);
            popupWindowText(rlt_manager, tv_level5, tv_add_up5, tv_level_price_discount5, false);
        } else if (datas.getConfirmPrice() == 5) {
            popupWindowText(rlt_einstein, tv_level2, tv_add_up2, tv_level_price_discount2, false);
            popupWindowText(rlt_nonstop, tv_level3, tv_add_up3, tv_level_price_discount3, false);
            popupWindowText(rlt_confucius, tv_level4, tv_add_up4, tv_level_price_discount4, false);
            popupWindowText(rlt_manager, tv_level5, tv_add_up5, tv_level_price_discount5, true);
        }
        // 设置PopupWindow显示的内容
        popupWindowMenu.setContentView(menuView);
        // The window is drawn at the left edge, level with the top of the tapped view in window
        // coordinates.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        popupWindowMenu.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1]);
    }

    /**
     * Closes the level popup when given the frame_close view. A popup must have been created
     * before this is called, since popupWindowMenu starts out null.
     */
    public void popupClick(View view) {
        int id = view.getId();
        if (id == R.id.frame_close) {
            popupWindowMenu.dismiss();
            mConfirmBookingGoodsAdapter.setIsShow(true);
        }
    }

    //selectColor==true表示选中的菜单
    private void popupWindowText(RelativeLayout rlt, TextView titleTv, TextView uptitleTv, TextView priceTV, boolean selectColor) {
        // Selected rows get zhi20_v2_color_3 text on a zhi20_v2_color_18 background; the other
        // rows revert to text_color_1 on white.
        if (selectColor) {
            titleTv.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            uptitleTv.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            priceTV.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            rlt.setBackgroundColor(getResources().getColor(R.color.zhi20_v2_color_18));
        } else {
            titleTv.setTextColor(getResources().getColor(R.color.text_color_1));
            uptitleTv.setTextColor(getResources().getColor(R.color.text_color_1));
            priceTV.setTextColor(getResources().getColor(R.color.text_color_1));
            rlt.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @BindView(R.id.returnLayout)
    RelativeLayout returnLayout;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, hence the check. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        topGroup.setBackgroundResource(R.color.white);
        viewStatusBar.setVisibility(View.VISIBLE);
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        titleText.setText(getResources().getString(R.string.zhi20_v2_name_202));
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));
        llt_discount_tishi.setVisibility(View.VISIBLE);
        mTvSubmitOrder.setText(getResources().getString(R.string.zhi20_v2_name_204));

        // Account level of the signed-in user, used until getPriceStandard replaces it.
        levelId = Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
        // The unchecked cast expects the extra to be a list of DataBean. In server mode initData22
        // replaces this value.
        mDatas = (List<NormalBookingInfo.DataBeanX.DataBean>) getIntent().getSerializableExtra("NormalBookingInfo");
        isShowButton = getIntent().getBooleanExtra("isShowButton", false);
        string_ids = getIntent().getStringExtra("string_ids");
        isShowDialog = getIntent().getBooleanExtra("isShowDialog", false);
        tv_stock_tip = getIntent().getStringExtra("tv_stock_tips");
        llt_address_manager.setBackgroundResource(R.drawable.shape_corners_bg_20);
        // The intent tip is shown at once; calculatePriceToUi may later replace it with the points
        // message.
        if (!TextUtils.isEmpty(tv_stock_tip) && tv_stock_tip != null) {
            tv_stock_tips.setVisibility(View.VISIBLE);
            tv_stock_tips.setText(tv_stock_tip);
        }
        if (isShowButton) {
            titleText.setText(getResources().getString(R.string.zhi20_v2_name_610));
        }

        // The view models are scoped to this activity, so the observers below receive the results
        // of requests made from initData, update and calculatePriceToUi.
        priceGoodListModel = ViewModelProviders.of(this).get(CalculatePriceGoodListModel.class);
        purchaseAddModel = ViewModelProviders.of(this).get(PurchaseAddModel.class);
        mTvDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        linearLayoutManager = new LinearLayoutManager(this);
        mConfirmBookingGoodsAdapter = new ConfirmBookingGoodsAdapter(this);
        mConfirmBookingGoodsAdapter.setAdditionalNumMap(additionalNumMap);
        mRlvConfirmBookingGoods.setLayoutManager(linearLayoutManager);
        mRlvConfirmBookingGoods.setAdapter(mConfirmBookingGoodsAdapter);

        // A count edit writes into mDatas by adapter position and then reruns the whole price
        // calculation.
        mConfirmBookingGoodsAdapter.setListener(new NumberChangeScrollListener() {
            @Override
            public void callBackNum(int position, int num) {

                mDatas.get(position).setSelectCount(num);
                mDatas.get(position).setSelected(num > 0);
                mConfirmBookingGoodsAdapter.notifyDataSetChanged();
                update(mDatas, true);

            }

            @Override
            public void showViewAndKeyboardHeight(int[] location, int visibleDecorViewBottom, int visibleDecorViewHeight) {
                // Waits 300 ms, then scrolls by the field's y position minus the keyboard height.
                // Example: contentHeight 2000 with a visible height of 1200 gives a keyboard of
                // 800, so a field at y 1500 scrolls by 700.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int keyboardHeight = contentHeight - visibleDecorViewHeight;
                        int distance = location[1] - keyboardHeight;
                        scrollView.smoothScrollBy(0, distance);
                    }
                }, 300L);
            }
        });

        // The return button follows whether the confirm notice is available. The listener is
        // cleared in onDestroy.
        BuyConfirmNiceDialogUtil.getInstance().setNoticeShowListener(new BuyConfirmNiceDialogUtil.NoticeShowListener() {
            @Override
            public void show(int isShow) {
                returnLayout.setVisibility(isShow == 1 ? View.VISIBLE : View.GONE);
            }
        });
        BuyConfirmNiceDialogUtil.getInstance().puNet(this, false);

        // Each price response hides the loading. When a tag is present it is taken as the goods
        // list and passed to calculatePriceToUi. Otherwise the list is null, and per-item prices
        // and shipment requests are skipped.
        priceGoodListModel.priceDiscountBeanData.getSuccessLiveData().observe(this, response -> {
            hideLoading();
            if (response != null) {
                List<NormalBookingInfo.DataBeanX.DataBean> list = null;
                CalculatePriceDiscountBean body;
                if (response.getTag() == null) {
                    body = response.getBody();
                } else {
                    list = (List<NormalBookingInfo.DataBeanX.DataBean>) response.getTag();
                    body = response.getBody();
                }
                calculatePriceToUi(body, list);
            }
        });
        // A price error leaves the previous totals on screen but disables submission until a later
        // successful response.
        priceGoodListModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
            mTvSubmitOrder.setAlpha(0.5f);
            mTvSubmitOrder.setClickable(false);
            mTvSubmitOrder.setEnabled(false);
            mConfirmBookingGoodsAdapter.setIsAddShop(is_shop_add);
            mConfirmBookingGoodsAdapter.notifyDataSetChanged();
        });

        // Recommendation results rebuild the add-on section, and an error clears and hides it.
        purchaseAddModel.forGoodListData.getSuccessLiveData().observe(this, response -> {
            if (response != null) {
                initRecommendList(response.getBody());
            }
        });

        purchaseAddModel.errorLiveData.getErrorLiveData().observe(this, errorBody -> {
            purchaseAddLayout.removeAllViews();
            purchaseAddLayout.setVisibility(View.GONE);
        });

        // The shipment response updates the shipment view and refills pickGoodList. Pickup freight
        // is requested only for auto delivery with a real address; without auto delivery, pickup
        // freight drops to 0.
        priceGoodListModel.pickShipmentData.getSuccessLiveData().observe(this, response -> {
            hideLoading();
            pickGoodList.clear();
            PickupFreightShipmentBean body = response.getBody();
            freightShipmentView.setData(actualPrice,body);
            if (body.getIs_auto_deliver() == 1) {
                pickGoodList.addAll(body.getUpgrade_deliver_goods());
                if (addressId > 0)
                    priceGoodListModel.getPickFreight(this, buy_level, addressId, pickGoodList);
            } else {
                pickUpFreightPrice = 0;
            }
            // The total is redrawn with whatever pickup freight is current, and the pickup freight
            // response redraws it again when it arrives.
            freightShipmentView.setData(0, "", freightPrice, pickUpFreightPrice, actualPrice);
            mTvTotalPrices.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(actualPrice + freightPrice + pickUpFreightPrice));
            // is_show_address is saved for update and for the submit check. The section is shown
            // when it is required, and hidden only when no special goods need it.
            is_show_address = body.getIs_show_address();
            if (body.getIs_show_address() == 1) {
                if (llt_address_manager.getVisibility() == View.GONE) {
                    llt_address_manager.setVisibility(View.VISIBLE);
                    remarkView.setVisibility(View.VISIBLE);
                    if (addressId == -1||addressId==0)
                        getAddressList();
                }
            } else {
                if (!isSpecialGoods) {
                    llt_address_manager.setVisibility(View.GONE);
                    remarkView.setVisibility(View.GONE);
                    isShowAddress(false);
                    addressId = -1;
                }
            }
        });
        // The pickup freight response sets pickUpFreightPrice from express_price and redraws the
        // total. Example: actualPrice 8000, freightPrice 0 and express_price 600 give 8600.
        priceGoodListModel.pickFreightData.getSuccessLiveData().observe(this, response -> {
            hideLoading();
            PickupFreightShipmentBean body = response.getBody();
            pickUpFreightPrice = body.getExpress_price();
            mTvTotalPrices.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(actualPrice + freightPrice + pickUpFreightPrice));

            freightShipmentView.setData(body.getIs_auto_deliver(), body.getUpgrade_deliver_msg(), freightPrice, pickUpFreightPrice, actualPrice);
        });
        // A pickup error only hides the loading and shows the message; the totals stay unchanged.
        priceGoodListModel.pickShipmentError.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
    }

    /**
     * Stores the groups and builds one PurchaseAddView for each. The section hides when the list
     * is empty or its first group has no goods, even if later groups have some.
     */
    private void initRecommendList(List<AdditionalActBean> body) {
        recommendAddList = body;
        if (body == null ||
                body.size() == 0 ||
                body.get(0).getGoods() == null ||
                body.get(0).getGoods().size() == 0) {
            purchaseAddLayout.removeAllViews();
            purchaseAddLayout.setVisibility(View.GONE);
            return;
        }
        purchaseAddLayout.removeAllViews();
        purchaseAddLayout.setVisibility(View.VISIBLE);
        for (AdditionalActBean additionalActBean : body) {
            PurchaseAddView view = new PurchaseAddView(activity);
            view.setData(additionalActBean, new PurchaseAddView.AddGoodListener() {
                @Override
                public void addShop(PurchaseShopAddGoodBean goodBean) {
                    PurchaseAddUtil.getInstance().putDialog(ConfirmBookingGoodsActivity.this, goodBean.getGoods_name(), new BtnClickListener() {
                        @Override
                        public void refuse() {

                        }

                        @Override
                        public void agree() {
                            // Accepting inserts the group's goods with count 1 and its a_id, and
                            // copies the group's limit only when the item's own limit is 0. It
                            // then re-sorts and recomputes.
                            NormalBookingInfo.DataBeanX.DataBean build_goods = goodBean.getBuild_goods();
                            build_goods.setSelectCount(1);
                            build_goods.setA_id(goodBean.getA_id());
                            if (build_goods.getAdditional_goods_limit_num() == 0) {
                                build_goods.setAdditional_goods_limit_num(goodBean.getAdditional_goods_limit_num());
                            }
                            mDatas.add(0, build_goods);
                            Collections.sort(mDatas);
                            update(mDatas, true);
                        }
                    });
                }
            });
            purchaseAddLayout.addView(view);
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Tapping an item opens the level popup anchored to the tapped view.
        mConfirmBookingGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemClick(int position, View v) {
                initPopupWindow(mDatas.get(position), v);
            }
        });
        mConfirmBookingGoodsAdapter.setIProductSelectCallback(this);

        // The layout's retry action reruns initData22 with a null bundle, which reloads in either
        // mode.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 888 returning RESULT_OK refreshes the balance.
        if (resultCode == Activity.RESULT_OK && requestCode == 888) {
            getNowBlance();
        }
        // Unlike beganPaceOrder, this recalculation does not keep payType 2. Returning from
        // request 1234 with 291 switches it to 0 or 1 based on the balance.
        if (requestCode == 1234 && resultCode == 291 && instance != null) {
            payType = balance >= actualPrice + freightPrice + pickUpFreightPrice ? 0 : 1;
            instance.setPayType(payType, balance);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // For an address picker result, missing data or a missing address keeps the current
            // selection. The empty row is shown only when no address was chosen.
            if (data == null) {
                if (addressId == -1)
                    isShowAddress(false);
                return;
            }
            LocationManage.DataBean address = (LocationManage.DataBean) data.getSerializableExtra("address");
            if (address == null) {
                if (addressId == -1)
                    isShowAddress(false);
                return;
            }

            updateAddress(address);
        }

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_confirm_booking_goods);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm_commit, R.id.llt_address_manager, R.id.returnLayout})
    public void onClick(View view) {
        int typeValue;
        switch (view.getId()) {
            case R.id.llt_address_manager:
                // The picker gets type 3 when any special good ships free and 1 otherwise;
                // isSelectCountry follows isSpecialGoods.
                typeValue = 1;
                if (is_free_shipping)
                    typeValue = 3;
                startActivityForResult(new Intent(this, LocationManageActivity.class)
                        .putExtra("isSelect", true)
                        .putExtra("isSelectCountry", isSpecialGoods)
                        .putExtra("type", typeValue), 101);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.returnLayout:
                BuyConfirmNiceDialogUtil.getInstance().showBuyConfirmDialog(this);
                break;
            case R.id.tv_confirm_commit:
                // Clicks within 3000 ms of the last accepted one are ignored. The time is stored
                // before the checks below, so even a rejected attempt blocks another for three
                // seconds. Clicks at 0 and 2000 ms give one attempt; clicks at 0 and 3500 ms give
                // two.
                if ((System.currentTimeMillis() - mClickCommitTime) > 3000) {
                    mClickCommitTime = System.currentTimeMillis();
                    // Shipment agreement, a required address and, for user level type 50, a
                    // consumer pre-check must all pass before payCommit.
                    if(!freightShipmentView.isAgreeShipment()){
                        return;
                    }
                    if (addressId == -1 && (isSpecialGoods || is_show_address == 1)) {
                        Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
                        return;
                    }
                    if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_level_type() == 50) {
                        getConsumerBefore();
                        return;
                    }
                    payCommit();
                }
                break;
        }
    }

    /**
     * Time of the last accepted submit click in milliseconds; the starting value of 0 lets the
     * first click through.
     */
    private Long mClickCommitTime = 0L;

    @SuppressLint("CheckResult")
    private void getConsumerBefore() {
        // Pre-check for user level type 50. A pop flag shows the tips dialog and otherwise
        // submission continues; a false status only shows the error.
        RetrofitManager.build(getApplicationContext()).checkConsumerOrderGoodsDialogTip(new ConfirmBookingGoodsSubmitBean(mSkuIdBeanList))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
                    if (rsp.status) {
                        SubCommission subCommission = (SubCommission) rsp.data;
                        if (subCommission != null && subCommission.isIs_pop()) {
                            showTipsConsumerDialog(subCommission);
                        } else
                            payCommit();
                    } else {
                        showError(rsp.error_msg);
                    }
                }, throwable -> showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConfirmBookingGoodsActivity.this)));
    }

    private void showTipsConsumerDialog(SubCommission subCommission) {
        // The dialog width is 85% of the screen, converted with px2dip for setWidth. Example: a
        // 1080 px wide screen gives 918 px before conversion.
        int viewWidth = Util.px2dip(this, (int) (Util.getScreenWidth(App.INSTANCE) * 0.85));
        NiceDialog.init()
                .setLayoutId(R.layout
                        .dialog_consumer_tips_shop)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // The content goes into a 150 dp ImageWebView, and the plain content text
                        // view is hidden.
                        LinearLayout rl_view = holder.getView(R.id.web_power_Layout);
                        rl_view.setVisibility(View.VISIBLE);
                        ImageWebView web_content = (ImageWebView) holder.getView(R.id.web_power_content);
                        ViewGroup.LayoutParams layoutParams = web_content.getLayoutParams();
                        layoutParams.height = Utils.dp2px(ConfirmBookingGoodsActivity.this.activity, 150);
                        web_content.setLayoutParams(layoutParams);
                        holder.setText(R.id.tv_dialog_common_title, subCommission.getTitle());
                        TextView tv_dialog_common_content = holder.getView(R.id.tv_dialog_common_content);
                        tv_dialog_common_content.setVisibility(View.GONE);
                        web_content.setOriginalContent(subCommission.getContent());
                        web_content.setVisibility(View.VISIBLE);
                        TextView commit_order = holder.getView(R.id.commit_order);
                        commit_order.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                        commit_order.getPaint().setAntiAlias(true);//抗锯齿
                        // Cancel only closes the dialog. OK closes it and opens
                        // ConsumerConfirmBookingActivity. The underlined commit_order link closes
                        // it and continues with payCommit.
                        holder.setOnClickListener(R.id.tv_dialog_common_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_dialog_common_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ConsumerConfirmBookingActivity.launch(ConfirmBookingGoodsActivity.this.activity);
                            }
                        });
                        holder.setOnClickListener(R.id.commit_order, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                payCommit();
                            }
                        });
                    }
                })
                .setDimAmount(0.7f)
                .setWidth(viewWidth)//显示的宽度
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Shows the loading and runs the first-buy check. Agreeing continues to the contract check
     * with type 1 and the tag confirmPurchase, and refusing hides the loading. Payment continues
     * when onEvent receives an IsMustSignContractEvent of type 1.
     */
    private void payCommit() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        CheckPackNameBag.getInstance().showFirstBuy(this, new BtnClickListener() {
            @Override
            public void agree() {
                CommonRequestManager.checkContract(ConfirmBookingGoodsActivity.this, ConfirmBookingGoodsActivity.this, 1, false, "confirmPurchase");
            }

            @Override
            public void refuse() {
                hideLoading();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BuyConfirmNiceDialogUtil.getInstance().setNoticeShowListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent event) {
        // Only type 1 continues to the pay-password check.
        if (event != null && 1 == event.type) {
            isHavePayPws();
        }
    }

    @Override
    public void setForgetPassword() {
        // The forgot-password link of the payment dialog opens SetPaymentPwdActivity.
        startActivity(new Intent(this, SetPaymentPwdActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the decor view delays the measurement until after layout, so the content
        // height is filled in before any keyboard scroll reads it.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                contentHeight = RelHeightUtils.getContentHeight(ConfirmBookingGoodsActivity.this.activity);
                MLog.e("bbhhh", contentHeight + "---onResume");
            }
        });
    }
}
