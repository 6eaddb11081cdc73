/*
 * Drives the confirm-and-pay screen for a promotion bundle, from loading the bundle to placing a
 * paid order. initData22 loads the bundle by the intent's "id", lists its items plus any reach
 * gifts, and, when the server asks for a delivery address, fetches the default one; choosing an
 * address recalculates freight through CalculatePriceGoodListModel. Confirming runs showFirstBuy,
 * then a contract check whose IsMustSignContractEvent of type 6 triggers a pay-password and
 * balance query. That query opens PayTipsDialog, and the entered password drives commitOrder. The
 * fields price, pickUpFreightPrice, balance, payType and addressId are shared by these steps, so
 * totals and pay type are always computed as price plus pickUpFreightPrice against the latest
 * fetched balance.
 */
package com.business.zhi20.v2.view.home.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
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
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.model.CalculatePriceGoodListModel;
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
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishTakemsgBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingPromotionBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupFreightShipmentBean;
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
 * 促销套餐确认订单
 */
public class PromotionSuitConfirmBookingActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {


    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rlv_confirm_booking_good)
    RecyclerView mRlvConfirmBookingGood;

    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.etNoteInfo)
    EditText mEtRemark;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_freight)
    TextView mTvTotalPrices;

    @BindView(R.id.set_bottom_price)
    TextView set_bottom_price;

    @BindView(R.id.setName)
    TextView setName;

    @BindView(R.id.tv_confirm_commit)
    TextView tv_fretv_confirm_commitight;

    @BindView(R.id.tv_price_balance)
    TextView mTvPriceBalance;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;

    @BindView(R.id.tv_stock_tips)
    TextView tv_stock_tips;
    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;
    @BindView(R.id.returnLayout)
    RelativeLayout returnLayout;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    @BindView(R.id.llt_address_manager)
    LinearLayout llt_address_manager;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.pickupShipmentLayout)
    PickupFreightShipmentView freightShipmentView;

    private PromotionSuitConfirmBookingAdapter promotionSuitConfirmBookingAdapter;


    /**
     * Created once, on the first call to beganPaceOrder, and reused by later dialogs; its
     * callbacks read the instance field, so they always act on the most recently created dialog.
     */
    private PayTipsDialog.PayStatus payStatus;
    /**
     * The pay dialog currently in use; null until beganPaceOrder first runs, which is why
     * onActivityResult and getNowBlance check it before updating the pay type.
     */
    private PayTipsDialog instance;
    /**
     * Bundle id read from the intent extra "id", with -1 when absent; it is sent both to load the
     * bundle and as "comb_id" when the order is committed.
     */
    private int id = -1;
    /**
     * Stays -1 until getPayPasswords or getMyInfos returns a balance, so no pay type is derived
     * from it before the dialog flow starts.
     */
    private long balance = -1;//余额
    /**
     * Bundle total from the server, excluding freight; every payable amount is price +
     * pickUpFreightPrice.
     */
    private long price = -1;//商品价格
    private int payType = -1;//【0】=余额足够、【1】=余额不足、【2】=未设置支付密码
    /**
     * Also passed to getPickFreight, so freight is calculated for the level the buyer will reach.
     */
    private int buy_level;  // 成为该身份
    /**
     * Holds the server's item list with gift rows appended after it; it is also what decides
     * between the empty and content states.
     */
    private List<ConfirmBookingPromotionBean.DataBean.ItemBean> mListBeanList = new ArrayList<>();
    /**
     * -1 means no address has been chosen yet. Confirming is refused while it is -1 and
     * is_show_address is 1, and the value is sent as "address_id" with the order.
     */
    private int addressId = -1;


    private CalculatePriceGoodListModel priceGoodListModel;
    /**
     * Filled only when the bundle reports is_auto_deliver == 1; a non-empty list is what makes
     * updateAddress request a freight quote.
     */
    private List<PickupFreightShipmentBean.PickupFreightGood> pickGoodList = new ArrayList<>();

    /**
     * Starts at 0, so totals equal the bare price until a freight quote arrives. For example, with
     * price 19900 and a quote of 1000, the dialog and total use 20900.
     */
    private long pickUpFreightPrice = 0L;  // 托管运费
    /**
     * Copied from the bundle response; together with addressId it gates the confirm button.
     */
    private int is_show_address = 0;// 是否展示收货地址 1 展示 0 不展示
    /**
     * Set by agencyReplenishTakeMsg and forwarded to the order detail screen as "isShowDialog".
     */
    private boolean isShowDialog;

    @Override
    protected void initLayout() {
        // Pans the window instead of resizing it when the keyboard opens, so the bottom price bar
        // is not pushed up by the remark field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_promotion_suit_confirm_booking);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy is the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_discount_tishi.setVisibility(View.GONE);
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_202));
        iv_top_title_line.setVisibility(View.GONE);
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));
        tv_fretv_confirm_commitight.setText(getResources().getString(R.string.zhi20_v2_name_357));
        // Must be read before initData22 runs, since that request uses it.
        id = getIntent().getIntExtra("id", -1);

        linearLayoutManager = new LinearLayoutManager(this);
        promotionSuitConfirmBookingAdapter = new PromotionSuitConfirmBookingAdapter(this);
        mRlvConfirmBookingGood.setLayoutManager(linearLayoutManager);
        mRlvConfirmBookingGood.setAdapter(promotionSuitConfirmBookingAdapter);

        // The view model is scoped to this activity, so the freight LiveData observed below
        // survives configuration changes.
        priceGoodListModel = ViewModelProviders.of(this).get(CalculatePriceGoodListModel.class);

        // Runs in parallel with the bundle request; it only affects the restock tip and the
        // isShowDialog flag.
        getUserInfo();
        // The listener is installed on a shared singleton before puNet is called, so any type
        // reported by that call can toggle returnLayout; onDestroy sets it back to null.
        BuyConfirmNiceDialogUtil.getInstance().setNoticeShowListener(new BuyConfirmNiceDialogUtil.NoticeShowListener() {
            @Override
            public void show(int type) {
                if (type == 1) {
                    returnLayout.setVisibility(View.VISIBLE);
                } else {
                    returnLayout.setVisibility(View.GONE);
                }
            }
        });
        BuyConfirmNiceDialogUtil.getInstance().puNet(PromotionSuitConfirmBookingActivity.this, false);

        // Called when a quote requested by updateAddress succeeds. It clears the loading state
        // updateAddress started and rebuilds the total as price plus freight, then hands both
        // amounts to the freight view.
        priceGoodListModel.pickFreightData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            PickupFreightShipmentBean body1 = body.getBody();
            pickUpFreightPrice = body1.getExpress_price();
            mTvTotalPrices.setText(
                    "¥ " + PriceSubstringUtil.centToYuanGrouped(
                            price + pickUpFreightPrice
                    )
            );
            freightShipmentView.setIdentitySuitConfirmData(
                    body1.getIs_auto_deliver(), body1.getUpgrade_deliver_msg(), pickUpFreightPrice, price
            );
        });

        // Failure path for the same freight request; it must also hide loading, or the spinner
        // from updateAddress would remain.
        priceGoodListModel.pickShipmentError.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });

    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        // Also called with null from the retry action in initEvent, so everything below must
        // tolerate being run more than once.
        super.initData22(savedInstanceState);
        RetrofitManager.build(getApplicationContext())
                .confirmBookingPromotion(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ConfirmBookingPromotionBean>() {
                               @Override
                               public void accept(ConfirmBookingPromotionBean bean) throws Exception {
                                   if (bean.isStatus()) {
                                       // 成为该身份
                                       buy_level = bean.getData().getAfter_level();
                                       // Replaces the list with the server's item list; the gift
                                       // rows added below are appended to this same list object.
                                       mListBeanList = bean.getData().getItem();
                                       price = bean.getData().getTotal_price();
                                       mTvTotalPrices.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price));
                                       set_bottom_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(bean.getData().getTotal_price())));
                                       setName.setText(bean.getData().getTitle());
                                       // Cleared before refilling so that a reload does not
                                       // duplicate managed-delivery goods from an earlier
                                       // response.
                                       pickGoodList.clear();

                                       if (bean.getData().getIs_auto_deliver() == 1) { // 有托管
                                           pickGoodList.addAll(bean.getData().getUpgrade_deliver_goods());
                                       }
                                       freightShipmentView.setIdentitySuitConfirmData(bean.getData());
                                       is_show_address = bean.getData().getIs_show_address();
                                       if (bean.getData().getIs_show_address() == 1) {  // 需要展示收货地址
                                           llt_address_manager.setVisibility(View.VISIBLE);
                                           // Only fetches the default address when none is chosen
                                           // yet, so an address picked earlier survives a reload.
                                           if (addressId == -1 || addressId == 0) {
                                               getAddressList();
                                           }
                                       }

                                       if (bean.getData().isShow_tips()) { // 弹框提示
                                           showTipsDialog(bean.getData().getTips());
                                       }
                                       if (TextUtils.isEmpty(bean.getData().getBottom_msg())) {
                                           mTvPriceBalance.setVisibility(View.GONE);
                                       } else {
                                           mTvPriceBalance.setText(bean.getData().getBottom_msg());
                                           mTvPriceBalance.setVisibility(View.VISIBLE);
                                       }
                                       if (bean.getData().getReach_gift() != null) {
                                           // Each reach gift is turned into an ItemBean row so the
                                           // same adapter can render it. Limit_show_price is set
                                           // to 0 and the is_reach_gift flag is copied from the
                                           // gift.
                                           for (PromotionGiftBean gift : bean.getData().getReach_gift()) {

                                               ConfirmBookingPromotionBean.DataBean.ItemBean giftBean =
                                                       new ConfirmBookingPromotionBean.DataBean.ItemBean();
                                               giftBean.setShop_num(gift.getNum());
                                               giftBean.setShop_price(gift.getSale_price());
                                               ConfirmBookingPromotionBean.DataBean.ItemBean.GoodsBean goodsBean =
                                                       new ConfirmBookingPromotionBean.DataBean.ItemBean.GoodsBean();
                                               goodsBean.setId(gift.getGift_goods_id());
                                               goodsBean.setGoods_type(gift.getGift_goods_type());
                                               goodsBean.setImage(gift.getCover());
                                               goodsBean.setName(gift.getName());
                                               goodsBean.setLimit_show_price(0);
                                               goodsBean.setIs_reach_gift(gift.getIs_reach_gift());
                                               giftBean.setGoods(goodsBean);
                                               mListBeanList.add(giftBean);
                                           }
                                       }
                                       promotionSuitConfirmBookingAdapter.setData(mListBeanList);
                                   } else {
                                       showError(bean.getError_msg());
                                   }
                                   // Runs after both the success and the status-false branch, so a
                                   // failed status with no earlier data still shows the empty
                                   // state.
                                   if (mListBeanList == null || mListBeanList.size() == 0) {
                                       typeLayout.showEmpty();
                                   } else {
                                       typeLayout.showContent();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable e) throws Exception {
                                   // Switches to a full-screen error only when nothing has been
                                   // shown yet; with content already on screen, only the toast is
                                   // shown.
                                   if (mListBeanList == null || mListBeanList.isEmpty()) {
                                       // Picks the network-error state when there is no connection
                                       // and the generic load-error state otherwise, so the retry
                                       // action in initEvent is offered either way.
                                       if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                           typeLayout.showNetError();
                                       } else {
                                           typeLayout.showLoadError();
                                       }
                                   }
                                   showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), PromotionSuitConfirmBookingActivity.this));
                               }
                           }
                );
    }

    @SuppressLint("CheckResult")
    private void getAddressList() {

        RetrofitManager.build(getApplicationContext())
                .locationManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(manage -> {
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
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), PromotionSuitConfirmBookingActivity.this));
                });

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // The retry action shown by the error or empty states reruns both initial requests from
        // scratch.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                typeLayout.showLoading();
                getUserInfo();
                initData22(null);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 888 only refreshes the balance; getNowBlance then updates the
        // open pay dialog.
        if (resultCode == RESULT_OK && requestCode == 888) {
            getNowBlance();
        }

        // Recomputes the pay type from the stored balance without fetching it again; it sets
        // payType to 0 or 1 and pushes it to the existing dialog.
        if (requestCode == 1234 && resultCode == 291 && instance != null) { // 更新界面的逻辑
            payType = balance >= price + pickUpFreightPrice ? 0 : 1;
            instance.setPayType(payType, balance);
        }


        // Result of the address picker launched from llt_address_manager with request code 101.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data == null) {
                // An empty result hides the address block only if nothing was chosen before; an
                // earlier choice stays on screen.
                if (addressId == -1) {

                    isShowAddress(false);
                }

                return;
            }
            LocationManage.DataBean bean = (LocationManage.DataBean) data.getSerializableExtra("address");
            if (bean == null) {
                if (addressId == -1) {
                    isShowAddress(false);
                }

                return;
            }
            // Applying the picked address also requests a new freight quote when managed-delivery
            // goods exist.
            updateAddress(bean);
        }
    }

    @OnClick(value = {R.id.tv_confirm_commit, R.id.returnLayout, R.id.llt_address_manager, R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_address_manager:
                // The extras select mode, no country selection and type 2 for the picker; the
                // chosen address comes back through onActivityResult with request code 101.
                startActivityForResult(new Intent(this, LocationManageActivity.class).putExtra("isSelect", true).putExtra("isSelectCountry", false).putExtra("type", 2), 101);
                break;
            case R.id.returnLayout:
                BuyConfirmNiceDialogUtil.getInstance().showBuyConfirmDialog(this);
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_confirm_commit:
                // Stops here without showing loading when the shipment agreement in the freight
                // view is not accepted.
                if (!freightShipmentView.isAgreeShipment()) {
                    return;
                }

                if (addressId == -1 && is_show_address == 1) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
                    return;
                }

                // The loading shown here is hidden either by refuse below or, on the agree path,
                // by the getPayPasswords callbacks in onEvent.
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));


                CheckPackNameBag.getInstance().showFirstBuy(PromotionSuitConfirmBookingActivity.this, new BtnClickListener() {
                    @Override
                    public void agree() {
                        Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
                        // Contract type 6 is the value onEvent listens for, so completing this
                        // check is what continues the order flow.
                        CommonRequestManager.checkContract(PromotionSuitConfirmBookingActivity.this, PromotionSuitConfirmBookingActivity.this, 6, false, "confirmServiceCombOrder");
                    }

                    @Override
                    public void refuse() {
                        hideLoading();

                    }
                });

                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is held by a singleton, so it is cleared here to stop it from reaching this
        // destroyed activity's views.
        BuyConfirmNiceDialogUtil.getInstance().setNoticeShowListener(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the contract-check result on the main thread; only events of type 6 continue to
     * payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent isMustSignContractEvent) {
        if (isMustSignContractEvent != null) {
            if (6 == isMustSignContractEvent.type) { // 合同签订完毕之后回调 -- 查询支付密码后开始下单
                RetrofitManager.build(getApplicationContext())
                        .getPayPasswords()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<PayPasswordsBean>() {
                                       @Override
                                       public void accept(PayPasswordsBean bean) throws Exception {
                                           hideLoading();
                                           if (bean.isStatus()) {
                                               balance = bean.getData().getBalance();
                                               // Sets payType to 2 when no pay password exists,
                                               // otherwise 0; beganPaceOrder then refines 0 into 0
                                               // or 1 from the balance.
                                               payType = bean.getData().getIs_exist_password() == 0 ? 2 : 0;
                                               beganPaceOrder();
                                           } else {
                                               showError(bean.getError_msg());
                                           }
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           hideLoading();
                                           showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PromotionSuitConfirmBookingActivity.this));
                                       }
                                   }

                        );
            }
        }


    }

    /**
     * Resolves the final pay type, creates a PayTipsDialog for the full amount and attaches
     * callbacks. When the dialog reports a password, commitOrder is called, and that result comes
     * back through the same callbacks.
     */
    private void beganPaceOrder() {
        // A missing password (2) takes priority over the balance check. For example, a balance of
        // 5000 against a price of 4000 plus freight of 1500 gives 5000 < 5500, so payType becomes
        // 1.
        if (payType != 2) {
            if (balance >= price + pickUpFreightPrice) {
                payType = 0;
            } else {
                payType = 1;
            }
        }
        // A new dialog is built on every call, with the amount fixed at creation, so a later
        // freight change needs a new call to be reflected.
        instance = PayTipsDialog.getInstance(getSupportFragmentManager(), price + pickUpFreightPrice, balance, payType);
        instance.setForgetPassword(PromotionSuitConfirmBookingActivity.this);
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void payFailure(Throwable e) {
                    // Shows page 66 in the open dialog, or opens a new one at that page when the
                    // dialog is no longer showing.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(66);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 66);
                    }
                }

                @Override
                public void payLoading(String password) {
                    commitOrder(password);
                }

                @Override
                public void paySuccess(Object a) {
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    }

                    // The short delay lets page 88 appear before the dialog is dismissed and the
                    // screen moves to the order detail.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            jumpOrderDetail((PayInfo) a);
                        }
                    }, 500);
                }
            };
        }
        instance.setPayStatus(payStatus);
    }

    /**
     * Sends the order with the MD5 of the entered password, the bundle id and the address id. Page
     * 99 is shown first, while the request is in flight.
     */
    @SuppressLint("CheckResult")
    private void commitOrder(String password) {
        instance.showPayPage(99);
        String remark = mEtRemark.getText().toString();
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("pay_password", Md5Utils.md5(password));
        maps.put("comb_id", id);
        // Sent even when it is -1; that only happens when is_show_address is not 1, because
        // onClick blocks the other case.
        maps.put("address_id", addressId);
        // An empty remark is left out of the request rather than sent as an empty string.
        if (!TextUtils.isEmpty(remark)) {
            maps.put("desc", remark);
        }
        RetrofitManager.build(getApplicationContext())
                .confirmPromotionKit(maps)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayInfo>() {
                               @Override
                               public void accept(PayInfo bean) throws Exception {
                                   if (bean.isStatus()) {
                                       // paySuccess runs before the event is posted. The
                                       // UpgradeUpdataEvent carries the new level from the
                                       // response and the current user type, so other subscribers
                                       // can refresh.
                                       payStatus.paySuccess(bean);
                                       EventBus.getDefault().post(
                                               new UpgradeUpdataEvent(
                                                       bean.getData().getLevel_id(),
                                                       Zhi20SSO.getInstance().getAbsUserInfo().getUser_type(), true
                                               )
                                       );
                                   } else {
                                       // A rejected status is reported to both the dialog and a
                                       // toast, with the server's message.
                                       payStatus.payFailure(new Throwable(bean.getError_msg()));
                                       showError(bean.getError_msg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable e) throws Exception {
                                   payStatus.payFailure(e);
                                   showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), PromotionSuitConfirmBookingActivity.this));
                               }
                           }
                );
    }

    /**
     * Toggles between the filled address block and the empty placeholder; exactly one of the two
     * is visible after each call.
     */
    private void isShowAddress(boolean isExit) {
        if (isExit) {
            rlt_have_address.setVisibility(View.VISIBLE);
            rlt_no_address.setVisibility(View.GONE);
        } else {
            rlt_have_address.setVisibility(View.GONE);
            rlt_no_address.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the order detail for the returned order id and finishes this screen, so Back does not
     * return to an already paid confirmation.
     */
    private void jumpOrderDetail(PayInfo bean) {
        Intent intent = new Intent(this, MyBookingOrderDetailActivity.class);
        intent.putExtra("order_id", Integer.valueOf(bean.getData().getOrder_id()));
        intent.putExtra("isShowDialog", isShowDialog);
        intent.putExtra("isPay", true);
        startActivity(intent);
        finish();
    }

    @SuppressLint("CheckResult")
    private void getNowBlance() {

        RetrofitManager.build(getApplicationContext())
                .getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos infos) throws Exception {
                        if (infos.isStatus()) {
                            balance = infos.getData().getBalance();
                            if (instance != null) {
                                if (payType != 2) {
                                    payType = balance >= price + pickUpFreightPrice ? 0 : 1;
                                }
                                instance.setPayType(payType, balance);
                            }
                        } else {
                            showError(infos.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PromotionSuitConfirmBookingActivity.this));
                    }
                });
    }


    /**
     * Called by the pay-password dialog's forget action; the reset screen is opened without a
     * result, so nothing here reacts to it.
     */
    @Override
    public void setForgetPassword() {

        startActivity(new Intent(this, SetPaymentPwdActivity.class));
    }

    @SuppressLint("CheckResult")
    private void getUserInfo() {
        RetrofitManager.build(getApplicationContext())
                .getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos infos) throws Exception {
                        if (infos.isStatus()) {

                            if (infos.getData().getLevel_id() == 1) {//代理
                                agencyReplenishTakeMsg();
                            }
                        } else {
                            showError(infos.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PromotionSuitConfirmBookingActivity.this));
                    }
                });
    }

    private void showTipsDialog(String message) {
        // Shows the bundle's tip text with only the "我已知晓" button and no title;
        // setOutCancel(false) keeps a touch outside from dismissing it.
        CommonNiceDialog.init().setViewContent(
                "",
                message,
                "",
                "我已知晓"
        ).setBtnHidden(true)
                .setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * 代理补货有货提示
     */
    @SuppressLint("CheckResult")
    private void agencyReplenishTakeMsg() {
        // Reset before each request so that the flag only reflects the latest response.
        isShowDialog = false;
        RetrofitManager.build(getApplicationContext())
                .agrncyReplenishTakemsg()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AgrncyReplenishTakemsgBean>() {
                    @Override
                    public void accept(AgrncyReplenishTakemsgBean bean) throws Exception {
                        if (bean.isStatus()) {
                            List<AgrncyReplenishTakemsgBean.DataBean> data = bean.getData();
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    // Only the entry with id 2 and is_show true reveals the tip
                                    // text and sets isShowDialog; other entries are ignored.
                                    if (data.get(i).getId() == 2) {
                                        if (data.get(i).isIs_show()) {
                                            isShowDialog = true;
                                            tv_stock_tips.setVisibility(View.VISIBLE);
                                            tv_stock_tips.setText(data.get(i).getContent() + "");
                                        }
                                    }
                                }
                            }
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PromotionSuitConfirmBookingActivity.this));
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean bean) {
        if (bean == null) {
            isShowAddress(false);
            return;
        }
        addressId = bean.getId();
        // An id of -1 leaves the address block as it was, even though the text fields below are
        // still filled.
        if (addressId != -1) {
            isShowAddress(true);
        }

        tv_user_name.setText("" + bean.getConsignee());
        // The phone is shown only with a country code, formatted as "( +code ) phone"; without a
        // code the field is cleared.
        if (bean.getCountry_code() != null && !TextUtils.isEmpty(bean.getCountry_code())) {
            tv_user_phone.setText("( +" + bean.getCountry_code() + " ) " + bean.getPhone());
        } else {
            tv_user_phone.setText("");
        }

        // When country_id is 2, the country, province, city and street are joined with "-", and
        // the text of string 119 is colored #ff0000. Any other country_id concatenates province,
        // city, district and street with no separator.
        if (bean.getCountry_id() == 2) {
            tv_address.setText(
                    StringManagerUtil.setTextViewColor(
                            getResources().getString(R.string.zhi20_v2_name_118) + (!TextUtils.isEmpty(bean.getCountry()) && bean.getCountry() != null ? bean.getCountry() + "-" : "")
                                    + (!TextUtils.isEmpty(bean.getProvince()) && bean.getProvince() != null ? bean.getProvince() + "-" : "")
                                    + (!TextUtils.isEmpty(bean.getCity()) && bean.getCity() != null ? bean.getCity() + "-" : "")
                                    + (!TextUtils.isEmpty(bean.getAddress()) && bean.getAddress() != null ? bean.getAddress() : ""), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"
                    )
            );
        } else {
            tv_address.setText(
                    getResources().getString(R.string.zhi20_v2_name_118)
                            + (!TextUtils.isEmpty(bean.getProvince()) && bean.getProvince() != null ? bean.getProvince() : "")
                            + (!TextUtils.isEmpty(bean.getCity()) && bean.getCity() != null ? bean.getCity() : "")
                            + (!TextUtils.isEmpty(bean.getDistrict()) && bean.getDistrict() != null ? bean.getDistrict() : "")
                            + (!TextUtils.isEmpty(bean.getAddress()) && bean.getAddress() != null ? bean.getAddress() : "")
            );

        }

        // With no managed-delivery goods, no quote is needed and pickUpFreightPrice stays 0.
        if (pickGoodList.size() > 0) {
            showLoading();

            priceGoodListModel.getPickFreight(this, buy_level, addressId, pickGoodList);
        }
    }
}
