/*
 * Runs the checkout screen for a consumer-to-provider promotion order. It loads the order's items,
 * total and address rules from the server, lets the user pick an address and add a note, and then
 * places the order through a payment-password dialog. launch opens the screen only after
 * ConsumerPromotionCheckUtil's gate agrees, and the same gate runs again on submit before
 * CommonRequestManager.checkContract is called with type 6. Submission continues only when onEvent
 * receives an IsMustSignContractEvent of type 6; it loads balance and password state and builds
 * the PayTipsDialog, whose payLoading callback calls commitOrder. price, balance, payType,
 * addressId and is_show_address are shared state written by the network callbacks and read when
 * the order is built.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.business.zhi20.v2.Util.ConsumerPromotionCheckUtil;
import com.business.zhi20.v2.view.home.PickupFreightShipmentView;
import com.business.zhi20.v2.view.home.adapter.PromotionSuitConfirmBookingAdapter;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.dialog.BuyConfirmNiceDialogUtil;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyBookingOrderDetailActivity;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingPromotionBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.PromotionGiftBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AplyPasswordDialog.ForgetPassword so the pay dialog can send the user to set a
 * payment password; see setForgetPassword.
 */
public class ConsumerConfirmBookingActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {

    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;

    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;

    /**
     * Shows the order total formatted by PriceSubstringUtil.centToYuanGrouped; it is filled
     * together with set_bottom_price from the same total_price.
     */
    @BindView(R.id.tv_freight)
    TextView mTvTotalPrices;//订单总额

    @BindView(R.id.etNoteInfo)
    EditText mEtRemark; //备注

    @BindView(R.id.rlv_confirm_booking_good)
    RecyclerView mRlvConfirmBookingGood;

    @BindView(R.id.pickupShipmentLayout)
    PickupFreightShipmentView freightShipmentView;//立即接货

    /**
     * Submit button; its click runs the agreement, address and purchase-gate checks before the
     * payment flow starts.
     */
    @BindView(R.id.tv_confirm_commit)
    TextView tv_fretv_confirm_commitight;

    @BindView(R.id.returnLayout)
    RelativeLayout returnLayout;

    private boolean isShowDialog;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.set_bottom_price)
    TextView set_bottom_price;//总价

    @BindView(R.id.setName)
    TextView setName; //促销名称


    @BindView(R.id.llt_address_manager)
    LinearLayout llt_address_manager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;

    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;

    @BindView(R.id.tv_stock_tips)
    TextView tv_stock_tips;

    @BindView(R.id.tv_price_balance)
    TextView mTvPriceBalance;


    /**
     * Balance and total start at -1 until the server answers. balance is filled by onEvent or
     * getNowBlance, and price by initData22; beganPaceOrder compares them to choose payType.
     */
    private long balance= -1; //可用余额
    private long price = -1;  //总价
    /**
     * Pay mode handed to PayTipsDialog: 0 when balance covers price, 1 when it does not, and 2
     * when the server reports no payment password. It stays -1 until onEvent runs.
     */
    private int payType = -1;

    /**
     * The current pay dialog, fetched again on each beganPaceOrder call and read by the payStatus
     * callbacks, getNowBlance and onActivityResult.
     */
    private PayTipsDialog instance;
    /**
     * Created once in beganPaceOrder and then reused, so later dialogs share the same callbacks;
     * those callbacks act on whatever dialog instance holds at the moment they run.
     */
    private PayTipsDialog.PayStatus payStatus;

    /**
     * Rows for the RecyclerView: the server's items followed by any reach gifts appended in
     * initData22.
     */
    private List<ConfirmBookingPromotionBean.DataBean.ItemBean> mListBeanList = new ArrayList<>();

    /**
     * -1 means no address has been chosen yet. updateAddress overwrites it with the chosen or
     * default address id, and commitOrder sends it when is_show_address is 1.
     */
    private int addressId =-1;

    /**
     * Copied from the server's is_show_address. A value of 1 shows the address section, requires
     * an address on submit and adds address_id to the order.
     */
    private int is_show_address = 0 ;

    private LinearLayoutManager linearLayoutManager;
    private PromotionSuitConfirmBookingAdapter promotionSuitConfirmBookingAdapter;


    /**
     * Starts this activity only when the purchase gate calls agree; refuse leaves the caller where
     * it is.
     */
    public static void launch(Context context) {

        ConsumerPromotionCheckUtil.getInstance().showBuy(new BtnClickListener() {
            @Override
            public void agree() {

                Intent intent = new Intent(context, ConsumerConfirmBookingActivity.class);
                context.startActivity(intent);

            }

            @Override
            public void refuse() {

            }
        });



    }

    @Override
    protected void initLayout() {
        // ADJUST_PAN pans the window above the keyboard instead of resizing it, so the remark
        // field stays visible while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_promotion_suit_confirm_booking);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Loads the order preview. The retry handler in initEvent calls this method again after a
        // failed or empty load.
        RetrofitManager.build(getApplicationContext())
                .getToProvideConsumer()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ConfirmBookingPromotionBean>() {
                    @Override
                    public void accept(ConfirmBookingPromotionBean confirmBookingPromotionBean) throws Exception {
                        if (confirmBookingPromotionBean.isStatus()) {
                            mListBeanList = confirmBookingPromotionBean.getData().getItem();
                            // The same total feeds both price labels and the later balance
                            // comparison in beganPaceOrder.
                            price = confirmBookingPromotionBean.getData().getTotal_price();
                            mTvTotalPrices.setText("¥"+ PriceSubstringUtil.centToYuanGrouped(price));
                            set_bottom_price.setText("¥"+ PriceSubstringUtil.centToYuanGrouped(Long.valueOf(confirmBookingPromotionBean.getData().getTotal_price())));
                            setName.setText(confirmBookingPromotionBean.getData().getTitle());
                            freightShipmentView.setConsumerConfirmData(confirmBookingPromotionBean.getData());

                            is_show_address = confirmBookingPromotionBean.getData().getIs_show_address();

                            // The section is shown only when the server asks for an address. If no
                            // address has been picked yet (id -1 or 0), the default one is
                            // fetched.
                            if (confirmBookingPromotionBean.getData().getIs_show_address() == 1) {
                                llt_address_manager.setVisibility(View.VISIBLE);
                                if (addressId == -1|| addressId == 0){
                                    getAddressList();
                                }

                            }

                            if (confirmBookingPromotionBean.getData().isShow_tips()) {
                                showTipsDialog(confirmBookingPromotionBean.getData().getTips());
                            }
                            // after_level values 2 to 5 each pick their own label for the balance
                            // line; any other value hides that line.
                            switch (confirmBookingPromotionBean.getData().getAfter_level()) {
                                case 2:
                                    mTvPriceBalance.setText(getResources().getString(R.string.zhi20_v2_name_207));
                                    break;

                                case 3:
                                    mTvPriceBalance.setText(getResources().getString(R.string.zhi20_v2_name_208));
                                    break;
                                case 4:
                                    mTvPriceBalance.setText(getResources().getString(R.string.zhi20_v2_name_209));
                                    break;
                                case 5:
                                    mTvPriceBalance.setText(getResources().getString(R.string.zhi20_v2_name_210));
                                    break;
                                default:
                                    mTvPriceBalance.setVisibility(View.GONE);
                                    break;
                            }

                            // Each reach gift becomes a synthetic ItemBean appended after the real
                            // items. It carries the gift's id, type, cover, name, count and sale
                            // price, with limit_show_price 0, so the adapter draws it as one more
                            // row.
                            if (confirmBookingPromotionBean.getData().getReach_gift() != null) {
                                for (PromotionGiftBean promotionGiftBean : confirmBookingPromotionBean.getData().getReach_gift()) {
                                    ConfirmBookingPromotionBean.DataBean.ItemBean itemBean = new ConfirmBookingPromotionBean.DataBean.ItemBean();
                                    itemBean.setShop_num(promotionGiftBean.getNum());
                                    itemBean.setShop_price(promotionGiftBean.getSale_price());
                                    ConfirmBookingPromotionBean.DataBean.ItemBean.GoodsBean goodsBean = new ConfirmBookingPromotionBean.DataBean.ItemBean.GoodsBean();
                                    goodsBean.setId(promotionGiftBean.getGift_goods_id());
                                    goodsBean.setGoods_type(promotionGiftBean.getGift_goods_type());
                                    goodsBean.setImage(promotionGiftBean.getCover());
                                    goodsBean.setName(promotionGiftBean.getName());
                                    goodsBean.setLimit_show_price(0);
                                    goodsBean.setIs_reach_gift(promotionGiftBean.getIs_reach_gift());
                                    itemBean.setGoods(goodsBean);
                                    mListBeanList.add(itemBean);
                                }
                            }

                            promotionSuitConfirmBookingAdapter.setData(mListBeanList);

                        } else {
                            showError(confirmBookingPromotionBean.getError_msg());
                        }

                        // Runs for both outcomes. After a failed status, an earlier list keeps the
                        // content shown; an empty or null list shows the empty state.
                        if (mListBeanList == null || mListBeanList.size() == 0) {
                            typeLayout.showEmpty();
                        } else {
                            typeLayout.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The page switches to an error state only when nothing has loaded yet,
                        // using the network error when there is no connection. The error message
                        // is shown either way.
                        if (mListBeanList == null || mListBeanList.isEmpty()) {
                            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConsumerConfirmBookingActivity.this));
                    }
                });
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Tapping the error or empty page retries: it shows the loading state, then reloads with a
        // null bundle.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so the check stops repeated
        // setup from failing. Registration is needed for onEvent to receive the contract event.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_discount_tishi.setVisibility(View.GONE);
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_357));
        iv_top_title_line.setVisibility(View.GONE);
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));
        tv_fretv_confirm_commitight.setText("提交订单");
        linearLayoutManager = new LinearLayoutManager(this);
        promotionSuitConfirmBookingAdapter = new PromotionSuitConfirmBookingAdapter(this);
        mRlvConfirmBookingGood.setLayoutManager(linearLayoutManager);
        mRlvConfirmBookingGood.setAdapter(promotionSuitConfirmBookingAdapter);
        // The shared BuyConfirmNiceDialogUtil tells this screen whether to show returnLayout: 1
        // shows it and any other value hides it. onDestroy clears this listener.
        BuyConfirmNiceDialogUtil.getInstance().setNoticeShowListener(new BuyConfirmNiceDialogUtil.NoticeShowListener() {
            @Override
            public void show(int shows) {
                if (shows == 1) {
                    returnLayout.setVisibility(View.VISIBLE);
                } else {
                    returnLayout.setVisibility(View.GONE);
                }
            }
        });

        BuyConfirmNiceDialogUtil.getInstance().puNet(this,false);
    }


    @OnClick({R.id.rlt_back, R.id.tv_confirm_commit, R.id.llt_address_manager, R.id.returnLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.returnLayout:
                BuyConfirmNiceDialogUtil.getInstance().showBuyConfirmDialog(ConsumerConfirmBookingActivity.this);
                break;

            case R.id.tv_confirm_commit:

                // Stops without a message when the shipment view reports that its terms are not
                // agreed.
                if (!freightShipmentView.isAgreeShipment()) {
                    return;
                }

                // Only -1 counts as no address here. When the address section is hidden, no
                // address is needed.
                if (addressId  == -1 && is_show_address == 1) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
                    return;
                }
                // The loading indicator stays up through the gate and the contract check. refuse
                // hides it; after agree, onEvent hides it once the pay-password request returns.
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));

                ConsumerPromotionCheckUtil.getInstance().showBuy(new BtnClickListener() {
                    @Override
                    public void agree() {
                        // Type 6 is the value onEvent matches on, and the payment flow continues
                        // there.
                        CommonRequestManager.checkContract(ConsumerConfirmBookingActivity.this, ConsumerConfirmBookingActivity.this, 6, false,"confirmServiceCombOrder");
                    }

                    @Override
                    public void refuse() {
                        hideLoading();
                    }
                });



                break;
            // Opens address selection in select mode; the result comes back to onActivityResult
            // under request code 101. Execution then reaches default, which only breaks.
            case R.id.llt_address_manager:
                Intent intent  = new Intent(ConsumerConfirmBookingActivity.this, LocationManageActivity.class);
                intent.putExtra("isSelect",true);
                intent.putExtra("isSelectCountry",false);
                intent.putExtra("type",2);
                startActivityForResult(intent,101);


            default:
                break;
        }
    }


    private void beganPaceOrder() {

        // A payType of 2, as set by onEvent, is kept. Otherwise balance decides: balance 5000 with
        // price 3000 gives 0, while balance 1000 gives 1.
        if (payType != 2) {
            if (balance >= price) {
                payType = 0;
            } else {
                payType = 1;
            }
        }

        // A dialog is requested each time with the current price, balance and mode.
        instance = PayTipsDialog.getInstance(getSupportFragmentManager(), price, balance, payType);
        instance.setForgetPassword(this);

        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void paySuccess(Object object) {
                    // Code 88 is shown inside the open dialog, or passed alone to getInstance when
                    // the dialog is not showing.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    }
                    // The 500 ms delay keeps the result page visible before the dialog closes and
                    // the order detail screen replaces this one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            jumpOrderDetail((PayInfo) object);
                        }
                    }, 500);
                }

                @Override
                public void payLoading(String passWord) {
                    // The dialog hands over the typed password; commitOrder hashes it and places
                    // the order.
                    commitOrder(passWord);
                }

                @Override
                public void payFailure(Throwable throwable) {
                    // Code 66 is the page used on failure and is shown in the same two ways as the
                    // success code.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(66);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 66);
                    }
                }
            };
        }

        instance.setPayStatus(payStatus);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK for request 888 reloads the balance so an existing pay dialog can switch its
        // mode.
        if (resultCode == Activity.RESULT_OK && requestCode == 888) {
            getNowBlance();
        }

        // Request 1234 with result 291 recomputes payType from balance and pushes it to the
        // dialog. Unlike beganPaceOrder and getNowBlance, this branch does not keep a payType of
        // 2.
        if (requestCode == 1234 && resultCode ==291){
            if (instance != null){
                if (balance >= price) {
                    payType = 0;
                } else {
                    payType = 1;
                }
                instance.setPayType(payType,balance);
            }
        }


        if (resultCode == Activity.RESULT_OK && requestCode == 101) {

            // A cancelled or empty pick keeps any current address. The no-address layout is shown
            // only when no address was ever set.
            if (data == null){
                if (addressId == -1){
                    isShowAddress(false);
                }
                return;
            }

            LocationManage.DataBean dataBean = (LocationManage.DataBean) data.getSerializableExtra("address");

            if (dataBean == null){
                if (addressId == -1){
                    isShowAddress(false);
                }
                return;
            }
            updateAddress(dataBean);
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
                            balance = myInfos.getData().getBalance();
                            if (instance != null){
                                if (payType != 2) {
                                    if (balance >= price) {
                                        payType = 0;
                                    } else {
                                        payType = 1;
                                    }
                                }
                                instance.setPayType(payType,balance);
                            }
                        } else {
                            showError(myInfos.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConsumerConfirmBookingActivity.this));
                    }
                });
    }


    @SuppressLint("CheckResult")
    private void commitOrder(String passWord) {

        instance.showPayPage(99); //显示加载页面

        int levelId = Zhi20SSO.getInstance().getAbsUserInfo().getUser_level_type();

        String remake = mEtRemark.getText().toString();
        // The request body holds the MD5 of the password and the user level type from Zhi20SSO.
        // address_id is added only when the address section is on, and desc only when the remark
        // is not empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pay_password", Md5Utils.md5(passWord));
        map.put("user_level_type",levelId);
        if (is_show_address == 1) {
            map.put("address_id", addressId);
        }
        if (!TextUtils.isEmpty(remake)) {
            map.put("desc", remake);
        }

        RetrofitManager.build(getApplicationContext())
                .consumerToProviderPutOrder(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayInfo>() {
                    @Override
                    public void accept(final PayInfo payInfo) throws Exception {

                        if (payInfo.isStatus()) {
                            // tip_status 1 shows a non-dismissable alert with the server message
                            // and a close and a view-order button. Only methodType 1 opens the
                            // order, and this branch neither calls paySuccess nor posts
                            // UpgradeUpdataEvent.
                            if (payInfo.getData().getTip_status() == 1){
                                //1提示框
                                CommonAlertDialog  alertDialog = new CommonAlertDialog();
                                alertDialog.setCommonAlertCallBack(methodType -> {
                                    if (methodType == 1){//查看订单
                                        jumpOrderDetail(payInfo);
                                    }
                                });
                                alertDialog.setType(1);
                                alertDialog.setViewStyle(false,true,false);
                                alertDialog.setOutOnclick(false);
                                alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE,320),-2,Gravity.CENTER) ;
                                alertDialog.setViewContent("",payInfo.getData().getMsg(),"关闭","查看订单");
                                alertDialog.showDialog(activity, fragmentManager);


                            }else {
                                // Other successes run the shared success callback. They also post
                                // UpgradeUpdataEvent with the new level id and the current user
                                // type.
                                payStatus.paySuccess(payInfo);
                                EventBus.getDefault().post(new UpgradeUpdataEvent(payInfo.getData().getLevel_id(), Zhi20SSO.getInstance().getAbsUserInfo().getUser_type(),true));
                            }
                        } else {
                            // A false status and a request error both go through payFailure, so
                            // the dialog shows its failure page; an error message is shown as
                            // well.
                            payStatus.payFailure(new Throwable(payInfo.getError_msg()));
                            showError(payInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        payStatus.payFailure(throwable);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConsumerConfirmBookingActivity.this));
                    }
                });

    }


    @Override
    public void setForgetPassword() {
        // Called by the pay dialog, which receives this activity through setForgetPassword in
        // beganPaceOrder.
        startActivity(new Intent(this, SetPaymentPwdActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener on the singleton and unregisters from EventBus, so neither keeps
        // calling into this destroyed activity.
        BuyConfirmNiceDialogUtil.getInstance().setNoticeShowListener(null);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the detail screen for the placed order, with isPay set, and finishes this screen so it
     * leaves the back stack.
     */
    private void jumpOrderDetail(PayInfo payInfo) {
        Intent intent;
        intent = new Intent(this, MyBookingOrderDetailActivity.class);
        intent.putExtra("order_id", Integer.valueOf(payInfo.getData().getOrder_id()));
        intent.putExtra("isShowDialog", isShowDialog);
        intent.putExtra("isPay",true);
        startActivity(intent);
        finish();
    }


    private void showTipsDialog(String tips) {
        // Shows the server's tips text in a dialog with no title and one button, dimmed at 0.6,
        // that cannot be cancelled by touching outside.
        CommonNiceDialog.init()
                .setViewContent("", tips, "", "我已知晓")
                .setBtnHidden(true)
                .setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());


    }


    //设置地址
    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean dataBean) {

        // A null bean switches to the no-address layout and leaves addressId unchanged.
        if (dataBean == null) {
            isShowAddress(false);
            return;
        }

        addressId = dataBean.getId();

        if (addressId != -1) {
            isShowAddress(true);
        }

        tv_user_name.setText(dataBean.getConsignee() + "");
        // The phone is shown only with a non-empty country code, as "( +code ) phone"; otherwise
        // the field is blank.
        tv_user_phone.setText((dataBean.getCountry_code() != null && !TextUtils.isEmpty(dataBean.getCountry_code())) ? "( +" + dataBean.getCountry_code() + " ) " + dataBean.getPhone() : "");
        // For country_id 2, the label string is followed by country, province, city and address
        // joined with hyphens: parts X, A, B, C give "X-A-B-C". That text goes to setTextViewColor
        // with a second string and #ff0000. Other countries join province, city, district and
        // address with no separator. Empty parts are skipped in both cases.
        if (dataBean.getCountry_id() == 2) {
            tv_address.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) +
                    ((!TextUtils.isEmpty(dataBean.getCountry()) && dataBean.getCountry() != null) ? dataBean.getCountry() + "-" : "") +
                    ((!TextUtils.isEmpty(dataBean.getProvince()) && dataBean.getProvince() != null) ? dataBean.getProvince() + "-" : "") +
                    ((!TextUtils.isEmpty(dataBean.getCity()) && dataBean.getCity() != null) ? dataBean.getCity() + "-" : "") +
                    ((!TextUtils.isEmpty(dataBean.getAddress()) && dataBean.getAddress() != null) ? dataBean.getAddress() : ""), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
        } else {
            tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) +
                    ((!TextUtils.isEmpty(dataBean.getProvince()) && dataBean.getProvince() != null) ? dataBean.getProvince() : "") +
                    ((!TextUtils.isEmpty(dataBean.getCity()) && dataBean.getCity() != null) ? dataBean.getCity() : "") +
                    ((!TextUtils.isEmpty(dataBean.getDistrict()) && dataBean.getDistrict() != null) ? dataBean.getDistrict() : "") +
                    ((!TextUtils.isEmpty(dataBean.getAddress()) && dataBean.getAddress() != null) ? dataBean.getAddress() : ""));
        }
    }


    @SuppressLint("CheckResult")
    private void getAddressList() {
        RetrofitManager.build(getApplicationContext())
                .locationManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(manage -> {
                    // Each entry with is_default 1 is applied in turn, so if several are flagged
                    // the last one wins. With none flagged, the address section stays as it was.
                    if (manage.isStatus()) {
                        for (int i = 0; i < manage.getData().size(); i++) {
                            if (manage.getData().get(i).getIs_default() == 1) {
                                updateAddress(manage.getData().get(i));
                            }
                        }
                    } else {
                        showError(manage.getError_msg());
                    }
                }, e -> {
                    e.printStackTrace();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), ConsumerConfirmBookingActivity.this));
                });
    }

    /**
     * Switches between the filled address card and the no-address prompt; exactly one of them is
     * visible.
     */
    private void isShowAddress(boolean show) {
        if (show) {
            rlt_have_address.setVisibility(View.VISIBLE);
            rlt_no_address.setVisibility(View.GONE);
        } else {
            rlt_have_address.setVisibility(View.GONE);
            rlt_no_address.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Continues the submit flow after the contract check. Only events with type 6 act here; other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent event){
        if (event != null){
            if (6 == event.type){

                RetrofitManager.build(getApplicationContext())
                        .getPayPasswords()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<PayPasswordsBean>() {
                            @Override
                            public void accept(PayPasswordsBean payPasswordsBean)throws Exception {
                                // Both outcomes hide the loading indicator shown by the submit
                                // click.
                                hideLoading();
                                if (payPasswordsBean.isStatus()) {
                                    balance = payPasswordsBean.getData().getBalance();
                                    // No payment password gives payType 2, which beganPaceOrder
                                    // keeps. Otherwise 0 is set, and beganPaceOrder replaces it by
                                    // comparing the new balance with price.
                                    payType = payPasswordsBean.getData().getIs_exist_password() == 0 ? 2 : 0;
                                    beganPaceOrder();
                                } else {
                                    showError(payPasswordsBean.getError_msg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConsumerConfirmBookingActivity.this));
                            }
                        });





            }
        }
    }


}
