/*
 * Confirms and pays for a service combination ("comb") order. On start the user's address list is
 * loaded, and any default address is chosen. The order confirmation is then always requested, and
 * its response fills the price, goods, message, agreement and address views. The pay button runs
 * several checks and a first-buy prompt, then reaches onEvent with type 6. onEvent fetches the
 * balance and the payment-password state and opens a PayTipsDialog. The dialog hands the entered
 * password back through payStatus to commitOrder, whose result either shows the dialog's failure
 * page or moves on to the order detail screen. Activity results from other screens refresh the
 * balance, the pay type or the address. The fields addressId, balance, price, payType,
 * orderConfirm and instance carry state between these steps.
 */
package com.business.zhi20.v2.view.newMall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyBookingOrderDetailActivity;
import com.business.zhi20.v2.view.newMall.commonView.ConfirmationNestPriceView;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmationAddressView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmation_MessageBottomView;
import com.business.zhi20.v2.view.newMall.commonView.OrderRemarkView;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/ck/PromotionSuitConfirmBookingActivity")
public class ServiceBuyGroupOrderConfirmationActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {
    @BindView(R.id.bottom_price)
    TextView allMoneyText;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;

    @BindView(R.id.topGroup)
    ViewGroup topGroup;
    @BindView(R.id.address_view)
    OrderConfirmationAddressView addressView;
    @BindView(R.id.goodOrder_sendView)
    MallGoodOrderView goodSendView;
    @BindView(R.id.goodOrder_intoView)
    MallGoodOrderView goodIntoView;
    @BindView(R.id.messageBottomView)
    OrderConfirmation_MessageBottomView messageBottomView;
    @BindView(R.id.remark_view)
    OrderRemarkView remarkView;
    @BindView(R.id.nestPriceView)
    ConfirmationNestPriceView confirmationNestPriceView;
    @BindView(R.id.nestName)
    TextView tagTitle;
    @BindView(R.id.shopTips)
    TextView tipsText;
    @BindView(R.id.nestTag)
    TextView tagText;

    /**
     * Read from the "comb_id" extra, and -1 when that extra is missing. It is sent with both the
     * confirm request and the pay request.
     */
    int combId;
    /**
     * -1 means no address has been chosen. getConfirmOrder sends it only when it is above 0, but
     * commitOrder always sends it, even as -1.
     */
    int addressId = -1;
    /**
     * Stays -1 until onEvent or getNowBlance loads it. It is compared directly with price to
     * choose a pay type.
     */
    private long balance = -1;
    private long price = -1;
    /**
     * -1 until onEvent runs. After that, 2 means no payment password exists, 0 means the balance
     * covers the price, and 1 means it does not.
     */
    private int payType = -1;
    private PayTipsDialog instance;//密码信息
    /**
     * Null until the first successful confirm response. While it is null, the pay button requests
     * the order again instead of paying.
     */
    MallNestOrderConfirm orderConfirm;

    /**
     * Created once and then reused by every later dialog. Its callbacks read the instance field,
     * so they always act on the newest dialog.
     */
    private PayTipsDialog.PayStatus payStatus;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_confirmation_retail_buy_order);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewStatusBar.setVisibility(View.VISIBLE);
        // The top spacer is sized to the status bar height, so the content starts below the status
        // bar.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        titleText.setText("确认订单");
        tagText.setText("套组");
        LevelImgUtils.getInstance().setBgGradientDrawable(tagText, "#F4554E", 2);
        combId = getIntent().getIntExtra("comb_id", -1);
        // Loading the addresses comes first, because that callback is what starts the order
        // confirmation request.
        getAddressList();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(ServiceBuyGroupOrderConfirmationActivity.this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                // The empty state shows no action button, only the text and the icon.
                entity.setShowBt(false);
                entity.setTitle("没有找到相关内容");
                entity.setPhotoDrawable(ServiceBuyGroupOrderConfirmationActivity.this.getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return entity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Every action type except 4 shows loading and reruns the address-then-order
                // chain. Type 4 does nothing.
                if (type != 4) {
                    typeLayout.showLoading();
                    getAddressList();
                }
            }
        });

    }

    @SuppressLint("CheckResult")
    private void getConfirmOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("comb_id", String.valueOf(combId));
        // When no address is chosen, the request carries only comb_id.
        if (addressId > 0) {
            map.put("address_id", String.valueOf(addressId));
        }
        RetrofitManager.build(getApplicationContext())
                .buyMallServiceNest(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        rsp -> {
                            hideLoading();
                            // The content is shown even when status is false, and the error is
                            // then reported separately.
                            typeLayout.showContent();
                            if (rsp.status) {
                                orderConfirm = (MallNestOrderConfirm) rsp.data;
                                // The address view is shown only for express orders, which matches
                                // the address check in onClick.
                                addressView.setVisibility(orderConfirm.is_express == 1 ? View.VISIBLE : View.GONE);
                                tagTitle.setText(orderConfirm.comb_title);
                                // Kept for the pay dialog and for the balance comparison in
                                // beganPaceOrder, getNowBlance and onActivityResult.
                                price = orderConfirm.total_price;
                                allMoneyText.setText(PriceSubstringUtil.centToYuanGrouped(price));
                                tipsText.setText(orderConfirm.upgrade_text);
                                confirmationNestPriceView.setBuyGroup(orderConfirm);
                                // The goods views and the message view are filled only when
                                // goods_list is present. The second argument tells the message
                                // view whether there are no goods to deliver.
                                if (orderConfirm.goods_list != null) {
                                    goodIntoView.setData(1, orderConfirm.goods_list.stock_goods);
                                    goodSendView.setData(2, orderConfirm.goods_list.deliver_goods);
                                    messageBottomView.setData(orderConfirm, orderConfirm.goods_list.deliver_goods.size() == 0);
                                }
                                remarkView.setAgreement(orderConfirm.protocol_list);

                                // Status 0 shows popup_msg as soon as the order loads. onClick
                                // shows it again and refuses to pay while the status stays 0.
                                if (orderConfirm.status == 0) {
                                    showTipsDialog(orderConfirm.popup_msg);
                                }
                             
                            } else {
                                showError(rsp.error_msg);
                            }
                        }, throwable -> {
                            hideLoading();
                            // Shows the error layout. Its retry action goes back through the
                            // onClickAction listener set in initEvent.
                            typeLayout.showLoadError();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                        }
                );
    }

    @SuppressLint("CheckResult")
    private void getAddressList() {
        RetrofitManager.build(getApplicationContext())
                .locationManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        manage -> {
                            if (manage.isStatus()) {
                                // Every entry with is_default 1 is applied in turn, so if several
                                // are marked, the last one wins. false is passed so that no extra
                                // confirm request is made, because one follows below.
                                for (LocationManage.DataBean bean : manage.getData()) {
                                    if (bean.getIs_default() == 1) {
                                        updateAddress(bean, false);
                                    }
                                }
                            } else {
                                showError(manage.getError_msg());
                            }
                            // The order is requested whether or not the address list loaded, so
                            // the page still fills without an address.
                            getConfirmOrder();
                        }, throwable -> {
                            getConfirmOrder();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                        }
                );
    }

    @OnClick({R.id.iv_back, R.id.payBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.payBtn:
                // Nothing happens unless the agreement in the remark view has been accepted.
                if (!remarkView.isAgreeShipment()) {
                    return;
                }
                // Without a loaded order there is nothing to pay for; it is asked for again.
                if (orderConfirm == null) {
                    showLoading();
                    getConfirmOrder();
                    return;
                }
                // Express orders cannot be paid without an address.
                if (orderConfirm != null && orderConfirm.is_express == 1 && addressId == -1) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
                    return;
                }

                // While the server reports status 0, payment is blocked and the same popup message
                // is shown again.
                if (orderConfirm != null && orderConfirm.status == 0) {
                    showTipsDialog(orderConfirm.popup_msg);
                    return;
                }

                // This loading indicator stays up until refuse hides it, or until onEvent's
                // balance request finishes.
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));

                CheckPackNameBag.getInstance().showFirstBuy(this, new BtnClickListener() {

                    @Override
                    public void agree() {
                        // An upgrade order (is_upgrade 1) skips the contract check and goes
                        // straight into onEvent with type 6. Other orders pass type 6 and the
                        // "confirmServiceCombOrder" name to checkContract.
                        if (orderConfirm.is_upgrade==1) {
                        onEvent(new IsMustSignContractEvent(6));
                        } else {
                            CommonRequestManager.checkContract(ServiceBuyGroupOrderConfirmationActivity.this, ServiceBuyGroupOrderConfirmationActivity.this, 6, false, "confirmServiceCombOrder");
                        }
                    }

                    @Override
                    public void refuse() {
                        hideLoading();
                    }

                });
                break;
        }
    }


    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsMustSignContractEvent event) {
        // Only type 6 is handled, the same type used in onClick. Events with other types or a null
        // event are ignored.
        if (event == null || 6 != event.type) return;

        RetrofitManager.build(getApplicationContext())
                .getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<PayPasswordsBean>() {
                            @Override
                            public void accept(PayPasswordsBean beans) throws Exception {
                                hideLoading();
                                if (beans.isStatus()) {
                                    balance = beans.getData().getBalance();
                                    // 2 is kept for an account without a payment password.
                                    // Otherwise 0 is a placeholder that beganPaceOrder replaces
                                    // with 0 or 1.
                                    payType = beans.getData().getIs_exist_password() == 0 ? 2 : 0;
                                    beganPaceOrder();
                                } else {
                                    showError(beans.getError_msg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ServiceBuyGroupOrderConfirmationActivity.this));
                            }
                        }
                );
    }

    /**
     * 开启支付
     */
    private void beganPaceOrder() {
        // For example, a balance of 5000 and a price of 8000 gives 1, while a balance of 8000 and
        // a price of 8000 gives 0. A pay type of 2 is left as it is.
        if (payType != 2) {
            payType = balance >= price ? 0 : 1;
        }
        // A new dialog is made on every pay attempt, and the instance field always points to the
        // latest one.
        instance = PayTipsDialog.getInstance(getSupportFragmentManager(), price, balance, payType);
        instance.setForgetPassword(this);
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void payFailure(Throwable throwable) {
                    // Only a dialog that is still showing gets the failure page, and likewise the
                    // success page below; a dialog the user closed is left closed.
                    if (instance.isAdded()) {
                        instance.showPayPage(66);
                    }
                }

                @Override
                public void payLoading(String pwd) {
                    // The password entered in the dialog is passed straight on to commitOrder.
                    commitOrder(pwd);
                }

                @Override
                public void paySuccess(Object data) {
                    if (instance.isAdded()) {
                        instance.showPayPage(88);
                    }

                    // The 500 ms delay lets the success page show before the dialog closes and the
                    // detail screen opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            jumpOrderDetail((PayInfo) data);
                        }
                    }, 500);
                }
            };
        }
        instance.setPayStatus(payStatus);
    }

    /**
     * 提交订单
     */
    @SuppressLint("CheckResult")
    private void commitOrder(String pwd) {
        // The dialog's page is switched before the request is sent, so it changes even if the
        // request then fails.
        instance.showPayPage(99);
        String remarkStr = remarkView.getRemarkStr();
        HashMap<String, Object> map = new HashMap<>();
        // Only the MD5 hash of the password is put in the map, not the raw text.
        map.put("pay_password", Md5Utils.md5(pwd));
        map.put("comb_id", combId);
        // Sent even when it is -1, for example for an order with no chosen address.
        map.put("address_id", addressId);
        if (!TextUtils.isEmpty(remarkStr)) {
            map.put("desc", remarkStr);
        }
        RetrofitManager.build(getApplicationContext())
                .confirmPromotionKit(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayInfo>() {
                               @Override
                               public void accept(PayInfo info) throws Exception {
                                   if (info.isStatus()) {
                                       payStatus.paySuccess(info);
                                       // After a successful payment, an upgrade event is posted
                                       // with the returned level id and the current user type.
                                       EventBus.getDefault().post(new UpgradeUpdataEvent(info.getData().getLevel_id(), Zhi20SSO.getInstance().getAbsUserInfo().getUser_type(),true));
                                   } else {
                                       // A failure is reported twice: once to the dialog through
                                       // payFailure, and once through showError.
                                       payStatus.payFailure(new Throwable(info.getError_msg()));
                                       showError(info.getError_msg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   payStatus.payFailure(throwable);
                                   showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ServiceBuyGroupOrderConfirmationActivity.this));
                               }
                           }
                );
    }


    @Override
    public void setForgetPassword() {
        // Called by the pay dialog when the user asks to reset the payment password.
        startActivity(new Intent(activity, SetPaymentPwdActivity.class));
    }


    /**
     * 跳转订单详情
     */
    private void jumpOrderDetail(PayInfo info) {
        Intent intent = new Intent(activity, MyBookingOrderDetailActivity.class);
        // The order id arrives as a string and is converted with Integer.valueOf, which throws
        // NumberFormatException if the text is not numeric.
        intent.putExtra("order_id", Integer.valueOf(info.getData().getOrder_id()));
        intent.putExtra("isShowDialog", false);
        intent.putExtra("isPay", true);
        startActivity(intent);
        // The confirmation screen is closed, so going back from the order detail does not return
        // to it.
        finish();
    }

    /**
     * Other screens open this one through launch, which puts combId under the same "comb_id" key
     * that initView2 reads.
     */
    public static void launch(Context context, int combId) {
        Intent intent = new Intent(context, ServiceBuyGroupOrderConfirmationActivity.class);
        intent.putExtra("comb_id", combId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 888 with RESULT_OK reloads the balance from the server before the pay type is
        // recalculated.
        if (resultCode == RESULT_OK && requestCode == 888) {
            getNowBlance();
        }

        if (requestCode == 1234 && resultCode == 291) {
            if (instance != null) {
                // The pay type is recalculated from the stored balance without a new request. This
                // also replaces an earlier pay type of 2.
                payType = balance >= price ? 0 : 1;
                instance.setPayType(payType, balance);
            }
        }

        if (resultCode == RESULT_OK && requestCode == 101) {
            // A result with no data leaves the current address unchanged.
            if (data == null) return;
            LocationManage.DataBean address = (LocationManage.DataBean) data.getSerializableExtra("address");
            updateAddress(address, true);
        }
    }

    private void updateAddress(final LocationManage.DataBean dataBean, final boolean isLo) {
        // A null address is ignored, and the previous addressId is kept.
        if (dataBean == null) return;
        addressId = dataBean.getId();
        addressView.setData(dataBean);
        // Only the address picker passes true. A new address changes the address_id sent with the
        // confirm request, so the order is requested again.
        if (isLo) {
            showLoading();
            getConfirmOrder();
        }
    }


    @SuppressLint("CheckResult")
    private void getNowBlance() {
        RetrofitManager.build(getApplicationContext())
                .getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                               @Override
                               public void accept(MyInfos myInfos) throws Exception {
                                   if (myInfos.isStatus()) {
                                       // The balance is always stored. The pay type and the dialog
                                       // are updated only when a dialog has already been made.
                                       balance = myInfos.getData().getBalance();
                                       if (instance != null) {
                                           payType = balance >= price ? 0 : 1;
                                           instance.setPayType(payType, balance);
                                       }
                                   } else {
                                       showError(myInfos.getError_msg());
                                   }
                               }
                           },
                        throwable -> showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this))
                );
    }


    private void showTipsDialog(String msg) {
        // The dialog has hidden buttons and empty button handlers, and setOutCancel(false) stops a
        // tap outside it from dismissing it.
        CommonNiceDialog
                .init()
                .setViewContent("温馨提示", msg, "", "确定")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {

                    }
                })
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initView2, so the activity stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
