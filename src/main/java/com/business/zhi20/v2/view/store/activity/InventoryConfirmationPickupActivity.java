/*
 * Drives the confirmation screen for a pickup stock order. It loads the user's addresses and stock
 * through InventoryConfirmationModel, picks the default address, then asks for the goods plan for
 * that address and shows the goods, the freight and whether installment shipping is offered.
 * Results arrive through LiveData observers that intNet registers before initView2 starts the
 * fetches. Confirming passes through address and installment prompts to payCommit, which reads
 * password and balance state and opens a PayTipsDialog; the dialog's PayStatus callback builds the
 * per-installment goods list and submits the order, and the order observer then shows success and
 * opens the order detail. Installment choices returned from InventoryStagingActivity are kept in
 * stagingList and stagPutNetList and sent with every goods-plan request.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.MyCountIdHashMap;
import com.business.zhi20.v2.model.InventoryConfirmationModel;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.store.adapter.InventoryConfirmationPickupAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.UtilQYKF;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.InventoryStagingBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.StartExpressBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 自提订单确认
 * <p>
 */
public class InventoryConfirmationPickupActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlv_material_goods_deliver)
    RecyclerView mRlvMaterialGoodsDeliver;
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;
    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;
    /**
     * Receiver name, filled in by updateAddress.
     */
    @BindView(2131301507)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_goods_freight)
    TextView tv_discount_freight_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_confirm_commit)
    TextView tv_confirm_commit;
    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;//折扣提示
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.etNoteInfo)
    EditText etNoteInfo;
    @BindView(R.id.staging_layout)
    RelativeLayout stagingLayout;
    @BindView(R.id.staging_time)
    TextView stagingTime;
    @BindView(R.id.staging_title)
    TextView stagingTitle;
    @BindView(R.id.staging_backImg)
    ImageView stagingBackImg;
    @BindView(R.id.staging_rightText)
    TextView stagingRightText;
    /**
     * Address used for the order. It is set from the default entry of the address list and
     * replaced by any non-null address passed to updateAddress. Its id goes to getGoodList and
     * putOrder, or an empty string is sent when it is null.
     */
    private LocationManage.DataBean userAddressBean;

    private InventoryConfirmationPickupAdapter pickupAdapter;

    private InventoryConfirmationModel confirmationModel;
    private PeriodStockPlansBean periodPlansBean;
    /**
     * Goods offered to the installment screen. The stock observer fills it; if it is still null,
     * jumpStageShipment builds it from the goods plan.
     */
    private List<PeriodStockPlansGoodBean> productList;

    /**
     * A non-empty list means installment shipping has been set. That blocks the address picker and
     * makes commit show showStagDialog first.
     */
    private List<InventoryStagingBean> stagingList = new ArrayList<>();
    /**
     * Per-installment address, plan date and goods lists. They go unchanged to every getGoodList
     * call and, filtered, to putOrder.
     */
    private List<ConfirmInstallSubmitBean.GoodAddressBean> stagPutNetList = new ArrayList<>();

    /**
     * Current payment dialog, replaced on each commitOrderData. The balance refresh paths and the
     * PayStatus callbacks read it.
     */
    private PayTipsDialog instance;
    /**
     * Stays -1 until getPayPasswords or getMyInfos returns. It is compared directly with
     * getExpress_price to choose payType 0 or 1.
     */
    private long balance = -1;
    private int payType = -1;//0，直接点支付，走调起支付弹框   1，去充值（跳充值页面）   2，去设置密码（跳设置页面）  3 确认订单
    /**
     * Created once in commitOrderData and reused by later dialogs. The order success and failure
     * observers also call it.
     */
    private PayTipsDialog.PayStatus payStatus;

    /**
     * Starts the screen with no extras; everything it shows comes from the model's requests.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, InventoryConfirmationPickupActivity.class));
    }

    @Override
    protected void initLayout() {
        // Pan mode lets the keyboard for the note field slide the window instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_inventory_confirmation_pickup);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        llt_discount_tishi.setVisibility(View.GONE);
        stagingBackImg.setVisibility(View.VISIBLE);

        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_357));
        tv_price.setText("运费：");
        tv_confirm_commit.setText("确认订单");
        // ViewModelProviders.of(this) scopes the model to this activity, so it lives across
        // configuration changes.
        confirmationModel = ViewModelProviders.of(this).get(InventoryConfirmationModel.class);
        LinearLayoutManager pickLayoutManager = new LinearLayoutManager(this);
        pickupAdapter = new InventoryConfirmationPickupAdapter(new ArrayList<>());
        mRlvMaterialGoodsDeliver.setLayoutManager(pickLayoutManager);
        mRlvMaterialGoodsDeliver.setAdapter(pickupAdapter);

        // Observers are registered first, so the address result that follows can chain into the
        // goods-plan request.
        intNet();
        confirmationModel.getAddressList();
        // The stock result only fills productList; it does not redraw anything.
        confirmationModel.getStockList();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The retry action on the error or empty state restarts the same chain: address list, then
        // goods plan.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int id) {
                typeLayout.showLoading();
                confirmationModel.getAddressList();
            }
        });
    }

    /**
     * One handler for several clicks, chosen by the clicked view's id.
     */
    @OnClick({2131299306, 2131298344, 2131300860, 2131299760})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llt_address_manager://地址管理
                // Once installments are set, each installment carries its own address, so
                // addresses can only be changed through the installment screen.
                if (stagingList.size() > 0) {
                    Util.showTextBToast2(App.INSTANCE, "请点击分期发货修改地址");
                    return;
                }
                // The extras open the address list in selection mode; request code 101 is read
                // back in onActivityResult.
                startActivityForResult(new Intent(this, LocationManageActivity.class)
                        .putExtra("isSelect", true).putExtra("isSelectCountry", false).putExtra("type", 1), 101);
                break;
            case com.example.commonlib.R.id.rlt_back://回退按钮
                onBackPressed();
                break;
            case R.id.tv_confirm_commit://确认订单按钮
                // FastClick returns false for a repeated quick tap, so a double tap cannot open
                // two payment flows.
                if (!FastClick.isFastClick()) {
                    return;
                }
                // When the plan disables the address, the server tips are shown first; only that
                // dialog's cancel button continues to commit.
                if (periodPlansBean.getAddress_disabled() == 1) {
                    showNoAddressDialog(periodPlansBean.getDelivery_tips());
                } else {
                    commit();
                }
                break;
            case R.id.staging_layout://分期发货
                jumpStageShipment();
                break;
        }
    }

    /**
     * Order of prompts before paying: with installments set, confirm they can no longer be
     * changed; else, if installments are offered, offer to set them; else go straight to
     * payCommit.
     */
    private void commit() {
        if (stagingList.size() > 0) {
            showStagDialog(periodPlansBean.getSubmit_staging_tips_text());
        } else {
            if (periodPlansBean.getIs_show_period() == 1) {
                showNoStagDialog(periodPlansBean.getSubmit_installment_tips_text());
            } else {
                payCommit();
            }
        }
    }

    /**
     * Fetches payment-password state and balance. A missing password (Is_exist_password 0) gives
     * payType 2; otherwise 0 is a placeholder that commitOrderData replaces using the balance.
     */
    @SuppressLint("CheckResult")
    private void payCommit() {//点击确认订单
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext()).getPayPasswords().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean mMyInfos) throws Exception {
                        hideLoading();
                        if (mMyInfos.isStatus()) {
                            balance = mMyInfos.getData().getBalance();
                            payType = mMyInfos.getData().getIs_exist_password() == 0 ? 2 : 0;
                            commitOrderData();
                        } else {
                            showError(mMyInfos.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        hideLoading();
                        showError(HttpFailResponse.INSTANCE
                                .exceptionInfo(throwable, MyApplication.getInstance(), InventoryConfirmationPickupActivity.this));
                    }
                });
    }

    /**
     * Called after returning from recharge (request 888). The dialog is updated only if one
     * exists: for example, balance 500 against freight 800 gives payType 1, and balance 800 gives
     * 0.
     */
    @SuppressLint("CheckResult")
    private void getNowBlance() {//充值完后账号余额更新
        RetrofitManager.build(getApplicationContext()).getMyInfos().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos mMyInfos) throws Exception {

                        if (mMyInfos.isStatus()) {
                            balance = mMyInfos.getData().getBalance();
                            if (instance != null) {
                                payType = balance >= periodPlansBean.getExpress_price() ? 0 : 1;
                                instance.setPayType(payType, balance);
                            }
                        } else {
                            showError(mMyInfos.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), InventoryConfirmationPickupActivity.this));

                    }
                });
    }

    /**
     * Wires every model result to the screen; it must run before the model's fetches are started.
     */
    private void intNet() {
        confirmationModel.addressList.getSuccessLiveData().observe(this, result -> {
            if (result != null) {
                // If several addresses are flagged default, the last one wins. If none is,
                // userAddressBean keeps any earlier value.
                for (LocationManage.DataBean bean : result.getBody()) {
                    if (bean.getIs_default() == 1) {
                        userAddressBean = bean;
                    }
                }
            }
            // No address yields an empty id, so the goods plan is still requested.
            String adsId = "";
            if (userAddressBean != null) {
                adsId = userAddressBean.getId() + "";
            }
            confirmationModel.getGoodList(adsId + "", stagPutNetList);
        });

        // A failed address load does not block the screen; the goods plan is asked for without an
        // address.
        confirmationModel.addressErrorData.getErrorLiveData().observe(this, errorResult -> {
            confirmationModel.getGoodList("", stagPutNetList);
        });

        confirmationModel.stockList.getSuccessLiveData().observe(this, result -> productList = result.getBody());

        // The goods plan drives the whole visible state, and later steps read it through
        // periodPlansBean.
        confirmationModel.confirmationGood.getSuccessLiveData().observe(this, result -> {
            hideLoading();
            periodPlansBean = result.getBody();

            // With no goods, only the empty state is shown and the address and prices are left as
            // they were.
            if (periodPlansBean.getGoods_list() == null || periodPlansBean.getGoods_list().size() == 0) {
                typeLayout.showEmpty();
                return;
            }
            typeLayout.showContent();
            pickupAdapter.setNewData(periodPlansBean.getGoods_list());
            updateAddress(userAddressBean);
            // The same express price, formatted by PriceSubstringUtil.centToYuanGrouped, fills
            // both freight labels.
            tv_discount_freight_price.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(periodPlansBean.getExpress_price()));
            tv_freight.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(periodPlansBean.getExpress_price()));
            // The installment entry shows only when the plan offers it (Is_show_period 1).
            stagingLayout.setVisibility(periodPlansBean.getIs_show_period() == 1 ? View.VISIBLE : View.GONE);
        });

        // The error state depends on connectivity: a network error view when offline, a load error
        // view otherwise.
        confirmationModel.errorLiveData.getErrorLiveData().observe(this, errorResult -> {
            hideLoading();
            showError(errorResult.getMsg());
            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
        });

        // When there is freight to pay, or payType is 3, success goes through the dialog's
        // paySuccess animation. Otherwise, as with freight 0, it opens the order detail at once.
        confirmationModel.orderSuccessData.getSuccessLiveData().observe(InventoryConfirmationPickupActivity.this, result -> {
            if (periodPlansBean.getExpress_price() > 0 || payType == 3) {
                payStatus.paySuccess(result.getBody());
            } else {
                jumpOrderDetail(result.getBody());
            }
        });

        // A failed submit shows the message and lets payFailure close the dialog if it is showing.
        confirmationModel.putOrderErrorData.getErrorLiveData().observe(this, errorResult -> {
            showError(errorResult.getMsg());
            payStatus.payFailure(null);
        });
    }

    /**
     * The order id string is parsed with Integer.valueOf. finish removes this screen so Back does
     * not return to a submitted order.
     */
    private void jumpOrderDetail(StartExpressBean startExpressBean) {
        Intent intent = new Intent(activity, MyDeliverOrderDetailActivity.class);
        intent.putExtra("order_id", Integer.valueOf(startExpressBean.getData().getOrder_id()));
        intent.putExtra("isPay", true);
        startActivity(intent);
        finish();
    }

    /**
     * Keeps payType 2 (no password set); otherwise balance 1000 against freight 600 gives 0 (pay),
     * and balance 300 gives 1 (recharge).
     */
    private void commitOrderData() {
        if (payType != 2) {
            payType = balance >= periodPlansBean.getExpress_price() ? 0 : 1;
        }

        // A new dialog is built with the current freight, balance and payType; this screen handles
        // forgot-password.
        instance = PayTipsDialog.getInstance(getSupportFragmentManager(), periodPlansBean.getExpress_price(), balance, payType);
        instance.setForgetPassword(this);
        // The callback reads instance and payType from the fields when it runs, so reusing it
        // across dialogs still acts on the latest dialog.
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {

                @Override
                public void payLoading(String password) {
                    // Page 99 is shown only when money is actually charged; a free order submits
                    // without changing the dialog page.
                    if (periodPlansBean.getExpress_price() > 0 || payType == 3) {
                        instance.showPayPage(99);
                    }
                    // Rebuilds the installment list for submission: goods with count 0 or less are
                    // dropped, installments left with no goods are skipped, and each kept count is
                    // also recorded by goods id in postExpressList.
                    List<ConfirmInstallSubmitBean.GoodAddressBean> postGoodAddressBeans = new ArrayList<>();
                    MyCountIdHashMap<Integer> postExpressList = new MyCountIdHashMap<>();
                    for (ConfirmInstallSubmitBean.GoodAddressBean bean : stagPutNetList) {
                        ConfirmInstallSubmitBean.GoodAddressBean addressBean = new ConfirmInstallSubmitBean.GoodAddressBean();
                        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> skuList = new ArrayList<>();
                        for (ConfirmBookingGoodsSubmitBean.SkuIdBean good : bean.getGoods_list()) {
                            if (good.getNum() <= 0) {
                                continue;
                            }
                            skuList.add(new ConfirmBookingGoodsSubmitBean.SkuIdBean(good.getGoods_id(), good.getNum()));
                            postExpressList.put(Integer.valueOf(good.getGoods_id()), (int) good.getNum());
                        }
                        if (skuList.size() <= 0) {
                            continue;
                        }
                        addressBean.setGoods_list(skuList);
                        addressBean.setPlan_at(bean.getPlan_at());
                        addressBean.setAddress_id(bean.getAddress_id());
                        postGoodAddressBeans.add(addressBean);
                    }
                    // The password is sent as an Md5Utils.md5 hash, the note is trimmed, and the
                    // address id is an empty string when none is chosen.
                    confirmationModel.putOrder(userAddressBean == null ? "" : userAddressBean.getId() + "", periodPlansBean.getGoods_list(), postExpressList, postGoodAddressBeans, Md5Utils.md5(password), etNoteInfo.getText().toString().trim());
                }

                @Override
                public void paySuccess(Object data) {
                    // Page 88 appears in the open dialog, or a dialog is created on that page if
                    // none is showing.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    }
                    // The success page stays up for 1000 ms before the dialog closes and the order
                    // detail opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            jumpOrderDetail((StartExpressBean) data);
                        }
                    }, 1000);
                }

                @Override
                public void payFailure(Throwable e) {
                    // Only dismisses a dialog that is showing; nothing else is reset.
                    if (instance.getShowsDialog()) {
                        instance.dismiss();
                    }
                }
            };
        }
        instance.setPayStatus(payStatus);
    }

    /**
     * Null shows the no-address block. A non-null address becomes userAddressBean; an id of -1
     * fills the text but leaves the block visibility unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean dataBean) {
        if (dataBean == null) {
            isShowAddress(false);
        } else {
            userAddressBean = dataBean;
            if (dataBean.getId() != -1)
                isShowAddress(true);
            tv_user_name.setText(dataBean.getConsignee() + "");//收货人
            // The phone appears only with a country code, as "( +code ) phone"; without one the
            // field is blank.
            tv_user_phone.setText(dataBean.getCountry_code() == null || TextUtils.isEmpty(dataBean.getCountry_code()) ? "" : "( +" + dataBean.getCountry_code() + " ) " + dataBean.getPhone());
            // Country id 2 joins country, province, city and address with "-" and colors part of
            // the text red through setTextViewColor. Other countries join province, city, district
            // and address with no separator.
            if (dataBean.getCountry_id() == 2) {
                tv_address.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) +
                        (TextUtils.isEmpty(dataBean.getCountry()) || dataBean.getCountry() == null ? "" : dataBean.getCountry() + "-") +
                        (TextUtils.isEmpty(dataBean.getProvince()) || dataBean.getProvince() == null ? "" : dataBean.getProvince() + "-") +
                        (TextUtils.isEmpty(dataBean.getCity()) || dataBean.getCity() == null ? "" : dataBean.getCity() + "-") +
                        (TextUtils.isEmpty(dataBean.getAddress()) || dataBean.getAddress() == null ? "" : dataBean.getAddress() + ""), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            } else {
                tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) +
                        (TextUtils.isEmpty(dataBean.getProvince()) || dataBean.getProvince() == null ? "" : dataBean.getProvince()) +
                        (TextUtils.isEmpty(dataBean.getCity()) || dataBean.getCity() == null ? "" : dataBean.getCity()) +
                        (TextUtils.isEmpty(dataBean.getDistrict()) || dataBean.getDistrict() == null ? "" : dataBean.getDistrict()) +
                        (TextUtils.isEmpty(dataBean.getAddress()) || dataBean.getAddress() == null ? "" : dataBean.getAddress()));
            }
        }
    }

    //显示隐藏地址
    private void isShowAddress(boolean isFlag) {
        // Exactly one of the two address layouts is visible after each call.
        if (isFlag) {
            rlt_have_address.setVisibility(View.VISIBLE);
            rlt_no_address.setVisibility(View.GONE);
        } else {
            rlt_have_address.setVisibility(View.GONE);
            rlt_no_address.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address, installment and recharge results are handled only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://修改地址
                    if (data == null) {
                        return;
                    }
                    LocationManage.DataBean model = (LocationManage.DataBean) data.getSerializableExtra("address");
                    updateAddress(model);
                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                    // A new address changes the plan, so the goods plan is reloaded for its id
                    // with the current installments.
                    confirmationModel.getGoodList(model.getId() + "", stagPutNetList);
                    break;
                // The installment screen returns both the display list and the submit list. The
                // first installment's address becomes the order address before the reload.
                case InventoryStagingActivity.REQUEST_CODE:
                    stagingList = (List<InventoryStagingBean>) data.getSerializableExtra("stagingList");
                    stagPutNetList = (List<ConfirmInstallSubmitBean.GoodAddressBean>) data.getSerializableExtra("orderList");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("发货日期：");
                    for (InventoryStagingBean bean : stagingList) {
                        stringBuilder.append(bean.getSendTime() + "/");
                        if (bean.isFirst())
                            updateAddress(bean.getUserAddressBean());
                    }
                    stagingTime.setVisibility(View.VISIBLE);
                    stagingTitle.setText("已设置分期发货");
                    stagingRightText.setVisibility(View.GONE);
                    // Drops the final "/" left by the loop; for example, "x/y/" becomes "x/y".
                    stagingTime.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                    // The plan is reloaded with the new installment list so freight and goods
                    // reflect it.
                    confirmationModel.getGoodList(userAddressBean.getId() + "", stagPutNetList);
                    break;
                case 888://余额刷新
                    getNowBlance();
                    break;
            }
        }

        // Checked whatever the result code, apart from the RESULT_OK cases. Result code 291
        // recomputes payType from the current balance and updates an open dialog.
        if (requestCode == 1234) {
            if (resultCode == 291 && instance != null) {
                payType = balance >= periodPlansBean.getExpress_price() ? 0 : 1;
                instance.setPayType(payType, balance);
            }
        }
    }

    /**
     * 分期
     */
    private void jumpStageShipment() {
        // When the stock list has not arrived, goods are taken from the plan, leaving out those
        // with Is_reach_gift 1.
        if (productList == null) {
            productList = new ArrayList<>();
            for (PeriodStockPlansGoodBean bean : periodPlansBean.getGoods_list()) {
                if (bean.getIs_reach_gift() != 1) {
                    productList.add(bean);
                }
            }
        }
        // Current installments, goods, address and both freight figures go to the installment
        // screen; its result returns under InventoryStagingActivity.REQUEST_CODE.
        InventoryStagingActivity.launch(this, stagingList, productList,
                userAddressBean, periodPlansBean.getExpress_price(), periodPlansBean.getDiscount_express_price());
    }

    /**
     * Falls back to a built-in message when the server text is empty; only the confirm button
     * continues to payCommit.
     */
    private void showStagDialog(String stagTipsText) {
        String text = stagTipsText;
        if (TextUtils.isEmpty(text)) {
            text = "您已设置分期发货，确认订单后将无法修改分期发货商品的数量，是否确认订单？";
        }
        CommonNiceDialog.init().setViewContent("提示", text, "取消", "确认").setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog dialog) {
                payCommit();
            }

            @Override
            public void cancel(BaseNiceDialog dialog) {

            }
        }).setDimAmount(0.6f).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * Here the right button (立即设置, agree) opens the installment screen, and the left one (确认全部发出,
     * cancel) pays for all goods at once.
     */
    private void showNoStagDialog(String installmentTipsText) {
        String text = installmentTipsText;
        if (TextUtils.isEmpty(text)) {
            text = "当前订单存在支持设置分期发货的商品，如需安排分期发货，请点击右下角“立即设置”按钮。若您选择“确认全部发出”后将无法再享受分期发货的功能。";
        }
        CommonNiceDialog.init().setViewContent("温馨提示", text, "确认全部发出", "立即设置")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        jumpStageShipment();
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        payCommit();
                    }
                }).setDimAmount(0.6f).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * The agree button (修改地址) does nothing but close the dialog; only cancel (暂不修改) goes on with
     * commit.
     */
    private void showNoAddressDialog(String tips) {
        CommonNiceDialog.init().setViewContent("提示", tips, "暂不修改", "修改地址").setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog dialog) {

            }

            @Override
            public void cancel(BaseNiceDialog dialog) {
                commit();
            }
        }).setDimAmount(0.6f).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * Every Back, including the one from the title bar, also calls UtilQYKF.logout and
     * CommonRequestManager.exit after finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UtilQYKF.logout();
        CommonRequestManager.exit(this);
    }

    /**
     * Forgot-password callback from the payment dialog, set through setForgetPassword in
     * commitOrderData; it opens the payment-password screen.
     */
    @Override
    public void setForgetPassword() {//忘记密码
        startActivity(new Intent(InventoryConfirmationPickupActivity.this, SetPaymentPwdActivity.class));
    }

}
