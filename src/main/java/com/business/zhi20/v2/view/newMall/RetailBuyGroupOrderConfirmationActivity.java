/*
 * Shows the checkout screen for buying one group bundle, identified by a comb_id extra, and
 * submits it as an order. On start it loads the saved addresses and applies the default one. It
 * then requests the order confirmation for that bundle and address and fills the header, price,
 * goods and agreement views from the response. Picking another address through an activity result
 * reloads the confirmation. Before commitOrder places the order, the pay button checks agreement,
 * account binding, a loaded confirmation, an address when delivery applies and the server's status
 * flag, and then shows a first-buy prompt; combId, addressId and orderConfirm are the state these
 * steps share.
 */
package com.business.zhi20.v2.view.newMall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.Util.NoBindUserDialogUtil;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.newMall.commonView.ConfirmationNestPriceView;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmationAddressView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmation_MessageBottomView;
import com.business.zhi20.v2.view.newMall.commonView.OrderRemarkView;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class RetailBuyGroupOrderConfirmationActivity extends BaseActivity {
    @BindView(R.id.topGroup)
    ViewGroup topGroup;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /*标签*/
    @BindView(R.id.nestTag)
    TextView tagText;
    @BindView(R.id.nestName)
    TextView tagTitle;
    @BindView(R.id.shopTips)
    TextView tipsText;
    @BindView(R.id.bottom_price)
    TextView allMoneyText;
    /*收货地址view*/
    @BindView(R.id.address_view)
    OrderConfirmationAddressView addressView;
    /*入库商品*/
    @BindView(R.id.goodOrder_intoView)
    MallGoodOrderView goodIntoView;
    /*发货商品*/
    @BindView(R.id.goodOrder_sendView)
    MallGoodOrderView goodSendView;
    @BindView(R.id.nestPriceView)
    ConfirmationNestPriceView confirmationNestPriceView;
    /*留言底部view*/
    @BindView(R.id.messageBottomView)
    OrderConfirmation_MessageBottomView messageBottomView;
    /*提交备注view*/
    @BindView(R.id.remark_view)
    OrderRemarkView remarkView;

    /**
     * Bundle id read from the comb_id extra in initView2, which launch sets; it is sent with every
     * confirmation and submit request.
     */
    String combId;
    /**
     * Selected address id, where -1 means none has been applied yet. getConfirmOrder sends it only
     * when it is above 0, while commitOrder always sends it, so an order whose is_express is not 1
     * goes out with -1.
     */
    int addressId = -1;
    /**
     * Latest successful confirmation response, null until getConfirmOrder succeeds; while it is
     * null the pay button reloads instead of submitting, and commitOrder reads total_price from
     * it.
     */
    MallNestOrderConfirm orderConfirm;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_confirmation_retail_buy_order);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The status-bar placeholder is made visible and given the real status bar height so the
        // title row sits below it.
        viewStatusBar.setVisibility(View.VISIBLE);
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        titleText.setText("确认订单");
        tagText.setText("套组");
        LevelImgUtils.getInstance().setBgGradientDrawable(tagText,"#F4554E",2);
        combId = getIntent().getStringExtra("comb_id");
        // Starts the load chain with addresses first; getAddressList calls getConfirmOrder on both
        // success and failure, so the confirmation always follows.
        getAddressList();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Only the empty state is customised: it shows no button, a not-found title and the
        // search-none image.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setShowBt(false);
                emptyData.setTitle("没有找到相关内容");
                emptyData.setPhotoDrawable(RetailBuyGroupOrderConfirmationActivity.this.getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return emptyData;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int statusHandle) {
                /*除空数据状态外，点击重新加载*/
                if (statusHandle != 4) {
                    // A retry restarts the whole chain from the address list, not just the
                    // confirmation request.
                    typeLayout.showLoading();
                    getAddressList();
                }
            }
        });
    }

    /*回调收货地址*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 101 and non-null data is used; updateAddress gets
        // isShow true, so the confirmation is requested again with the new address id.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    // If the address extra is absent the cast yields null, and updateAddress
                    // returns without changing anything.
                    LocationManage.DataBean addressBean = (LocationManage.DataBean) data.getSerializableExtra("address");
                    updateAddress(addressBean, true);
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.payBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.payBtn:
                // Without agreement in remarkView the tap returns here and this class shows no
                // message.
                if (!remarkView.isAgreeShipment()) {
                    return;
                }
                // When the stored flag is absent the default false applies, so the user gets the
                // bind dialog and no order is placed.
                if (!SpUtils.getBoolean(this, "parent_user_id", false)) {
                    NoBindUserDialogUtil.getInstance().showBindUserDialog(this);
                } else {
                    // Without a loaded confirmation the order cannot be submitted; reload it instead.
                    if (orderConfirm == null) {
                        showLoading();
                        getConfirmOrder();
                        return;
                    }
                    if (orderConfirm != null) {
                        // When is_express is 1 an address must have been applied; addressId still
                        // at -1 means none was, so a toast is shown instead.
                        if (orderConfirm.is_express == 1 && addressId == -1) {
                            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
                            return;
                        }
                        // A status of 0 blocks submission and shows the server's popup_msg again,
                        // the same message shown right after loading.
                        if (orderConfirm.status == 0) {
                            showTipsDialog(orderConfirm.popup_msg);
                            return;
                        }
                    }
                    // Loading stays visible during the first-buy check; refuse hides it, while
                    // agree goes to commitOrder, which shows loading again and hides it when the
                    // request ends.
                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                    CheckPackNameBag.getInstance().showFirstBuy(this, new BtnClickListener() {
                        @Override
                        public void agree() {
                            commitOrder();
                        }

                        @Override
                        public void refuse() {
                            hideLoading();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Each address with is_default 1 is applied with isShow false, so the request made below is
     * not duplicated; if several are default the last one wins. getConfirmOrder runs whatever the
     * outcome, so the order still loads with no address.
     */
    @SuppressLint("CheckResult")
    private void getAddressList() {
        RetrofitManager.build(getApplicationContext())
                .locationManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(manage -> {
                    if (manage.isStatus()) {
                        for (LocationManage.DataBean addressBean : manage.getData()) {
                            if (addressBean.getIs_default() == 1) {
                                updateAddress(addressBean, false);
                            }
                        }
                    } else {
                        // A false status still falls through to getConfirmOrder below.
                        showError(manage.getError_msg());
                    }
                    getConfirmOrder();
                }, throwable -> {
                    getConfirmOrder();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    /**
     * Success hides loading and shows content even when status is false, in which case only an
     * error is shown. A network error puts typeLayout into its load-error state, whose click
     * listener retries from getAddressList.
     */
    @SuppressLint("CheckResult")
    private void getConfirmOrder() {
        HashMap<String, String> linkedHashMap = new HashMap<>();
        linkedHashMap.put("comb_id", combId);
        // address_id is added only once a real id above 0 is known, so the first load can run
        // before any address exists.
        if (addressId > 0) {
            linkedHashMap.put("address_id", String.valueOf(addressId));
        }
        RetrofitManager.build(getApplicationContext())
                .getMallNestOrder(linkedHashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    hideLoading();
                    typeLayout.showContent();
                    if (rsp.status) {
                        orderConfirm = rsp.data;
                        // The address block is shown only for express orders, matching the address
                        // check in onClick.
                        addressView.setVisibility(orderConfirm.is_express == 1 ? View.VISIBLE : View.GONE);
                        tagTitle.setText(orderConfirm.comb_title);
                        // total_price is formatted with centToYuanGrouped for display, while
                        // commitOrder passes the raw value on to payment.
                        allMoneyText.setText(PriceSubstringUtil.centToYuanGrouped(orderConfirm.total_price));
                        tipsText.setText(orderConfirm.upgrade_text);
                        confirmationNestPriceView.setBuyGroup(orderConfirm);
                        messageBottomView.setData(orderConfirm, false);
                        // When goods_list is null neither goods view is updated.
                        if (orderConfirm.goods_list != null) {
                            // The same view class serves both lists, with 1 passed for stock_goods
                            // and 2 for deliver_goods.
                            goodIntoView.setData(1, orderConfirm.goods_list.stock_goods);
                            goodSendView.setData(2, orderConfirm.goods_list.deliver_goods);
                        }
                        /*设置备注view*/
                        remarkView.setAgreement(orderConfirm.protocol_list);
                        // Status 0 shows the server message as soon as the data arrives; onClick
                        // later shows it again and refuses to submit.
                        if (orderConfirm.status == 0) {
                            showTipsDialog(orderConfirm.popup_msg);
                        }
                    } else {
                        showError(rsp.error_msg);
                    }
                }, throwable -> {
                    hideLoading();
                    typeLayout.showLoadError();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    /**
     * Sends comb_id and address_id, and adds desc only when the remark is non-empty.
     */
    @SuppressLint("CheckResult")
    private void commitOrder() {
        showLoading();
        String remark = remarkView.getRemarkStr();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("comb_id", combId);
        hashMap.put("address_id", addressId);
        if (!TextUtils.isEmpty(remark)) {
            hashMap.put("desc", remark);
        }
        RetrofitManager.build(getApplicationContext())
                .confirmToProviderPutOrder(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    hideLoading();
                    if (data.isStatus()) {
                        // With tip_status 1 the server's msg is shown in a dialog instead of going
                        // to payment; only the choice which == 1 opens the unpaid order details
                        // for the new order id.
                        if (data.getData().getTip_status() == 1) {
                            CommonAlertDialog alertDialog = new CommonAlertDialog();
                            alertDialog.setCommonAlertCallBack(which -> {
                                if (which == 1) {
                                    RetailApplyServiceUnpaidOrderParticularsActivity.launch(activity, data.getData().getOrder_id() + "");
                                }
                            });
                            alertDialog.setType(1);
                            alertDialog.setViewStyle(false, true, false);
                            // The dialog cannot be closed by tapping outside; its width is 320
                            // converted by sp2pxs and its height wraps the content.
                            alertDialog.setOutOnclick(false);
                            alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE,320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                            alertDialog.setViewContent("", data.getData().getMsg(), "关闭", "查看订单");
                            alertDialog.showDialog(activity, fragmentManager);
                        } else {
                            // For any other tip_status the user goes to payment with total_price
                            // and order_id as strings and type 1, and this screen is finished so
                            // back does not return to it.
                            Intent intent = new Intent(activity, AllOrderPayActivity.class);
                            intent.putExtra("price", orderConfirm.total_price + "");
                            intent.putExtra("type", 1);
                            intent.putExtra("order_id", data.getData().getOrder_id() + "");
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        showError(data.getError_msg());
                    }
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    /**
     * Null is ignored. isShow is true only from onActivityResult, where a fresh confirmation is
     * needed; getAddressList passes false because it requests the confirmation itself afterwards.
     */
    private void updateAddress(LocationManage.DataBean addressBean, boolean isShow) {
        if (addressBean == null) {
            return;
        }
        addressId = addressBean.getId();
        addressView.setData(addressBean);
        if (isShow) {
            showLoading();
            getConfirmOrder();
        }
    }

    /**
     * Sets the comb_id extra that initView2 reads, so every screen that opens this one should come
     * through here.
     */
    public static void launch(Context context, String combId) {
        Intent intent = new Intent(context, RetailBuyGroupOrderConfirmationActivity.class);
        intent.putExtra("comb_id", combId);
        context.startActivity(intent);
    }

    /**
     * 提示弹窗
     *
     * @param tips 提示
     */
    private void showTipsDialog(String tips) {
        // Both button callbacks are empty and the buttons are hidden, outside taps do not cancel,
        // and the background is dimmed to 0.6.
        CommonNiceDialog.init()
                .setViewContent("温馨提示", tips, "", "确定")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {

                    }
                })
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

}
