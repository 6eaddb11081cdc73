/*
 * Confirms and submits an order for the promotion bundle named by the "id" extra. It loads the
 * bundle's items, gifts, total and upgrade level, loads or lets the user pick a delivery address,
 * and asks the view model for a pickup freight charge that is added to the displayed total.
 * Submitting checks the shipment agreement and the address, then runs a first-buy prompt, then
 * posts the order and either shows a server tip dialog or opens the payment screen. An
 * IsMustSignContractEvent of type 6 fetches balance and password state and opens a PayTipsDialog
 * whose callbacks post the order and, on success, open the order detail. price,
 * pickUpFreightPrice, balance, payType and addressId are shared across these paths, and totals are
 * rebuilt from their current values each time.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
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
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.model.CalculatePriceGoodListModel;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.home.PickupFreightShipmentView;
import com.business.zhi20.v2.view.home.adapter.PromotionSuitConfirmBookingAdapter;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.dialog.BuyConfirmNiceDialogUtil;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyBookingOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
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
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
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
 * 保存身份，确认认购
 */
public class IdentitySuitConfirmBookingActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {

    @BindView(R.id.rlv_confirm_booking_good)
    RecyclerView mRlvConfirmBookingGood;

    /**
     * Despite its name, this holds the order total: it is set to the bundle price alone when the
     * bundle loads, and to price plus pickup freight once the freight response arrives.
     */
    @BindView(R.id.tv_freight)
    TextView mTvTotalPrices;
    /**
     * Label chosen from after_level 2 to 5 in initData22; any other level hides it.
     */
    @BindView(R.id.tv_price_balance)
    TextView mTvPriceBalance;
    /**
     * Receives the bundle's delivery data and later the freight result; its isAgreeShipment check
     * gates order submission.
     */
    @BindView(R.id.pickupShipmentLayout)
    PickupFreightShipmentView freightShipmentView;

    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Submit button, relabelled in initView2; clicks reach onClick through R.id.tv_confirm_commit.
     */
    @BindView(R.id.tv_confirm_commit)
    TextView tv_fretv_confirm_commitight;
    @BindView(R.id.tv_stock_tips)
    TextView tv_stock_tips;

    /**
     * Bottom price shows the bundle total as loaded, without pickup freight.
     */
    @BindView(R.id.set_bottom_price)
    TextView set_bottom_price;
    @BindView(R.id.setName)
    TextView setName;

    @BindView(R.id.llt_address_manager)
    LinearLayout llt_address_manager;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    /**
     * Remark text, sent as "desc" only when it is non-empty.
     */
    @BindView(R.id.etNoteInfo)
    EditText mEtRemark;

    /**
     * Switches between loading, empty, error and content states; its action click in initEvent
     * retries the loads.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Visibility is driven by the BuyConfirmNiceDialogUtil listener set in initView2; tapping it
     * opens that utility's confirm dialog.
     */
    @BindView(R.id.returnLayout)
    RelativeLayout returnLayout;

    private PromotionSuitConfirmBookingAdapter promotionSuitConfirmBookingAdapter;
    /**
     * Bundle id from the launch intent, -1 when the extra is absent; initData22 sends it to the
     * server and commitOrder sends it as "comb_id", so it must be read before either runs.
     */
    private int id = -1;
    /**
     * Account balance, filled by the pay-password event or getNowBlance and compared with price
     * plus freight to pick payType.
     */
    private long balance = -1;
    /**
     * Bundle total price from the server; freight is kept separately and added wherever a payable
     * amount is needed.
     */
    private long price = -1;
    /**
     * Pay mode passed to PayTipsDialog: 2 is set when no pay password exists and is kept by later
     * recomputations, otherwise it is 0 when balance covers price plus freight and 1 when it does
     * not.
     */
    private int payType = -1;
    private LinearLayoutManager linearLayoutManager;
    private List<ConfirmBookingPromotionBean.DataBean.ItemBean> mListBeanList = new ArrayList<>();
    /**
     * Selected delivery address id; -1 means none chosen. Submission is blocked on -1 only when
     * the bundle requires an address.
     */
    private int addressId = -1;

    /**
     * Goods sent to the freight request; refilled on each bundle load and left empty unless
     * is_auto_deliver is 1, in which case no freight is requested.
     */
    private List<PickupFreightShipmentBean.PickupFreightGood> pickGoodList = new ArrayList<>();
    private CalculatePriceGoodListModel priceGoodListModel;
    /**
     * Pickup freight from the latest freight response, 0 until one arrives; added to price for the
     * displayed total, the pay dialog and the payment screen.
     */
    private long pickUpFreightPrice = 0;
    /**
     * Latest PayTipsDialog from beganPaceOrder; onActivityResult and getNowBlance update its pay
     * type only when it exists.
     */
    private PayTipsDialog instance;
    /**
     * Created once and reused; its callbacks read the field instance, so they act on whichever
     * dialog was opened last.
     */
    private PayTipsDialog.PayStatus payStatus;
    /**
     * Copy of the bundle's is_show_address flag; 1 makes an address mandatory before submission.
     */
    private int is_show_address = 0;
    /**
     * Set when agencyRetailTakeMsg finds a visible entry with id 2, and forwarded to the order
     * detail screen after payment.
     */
    private boolean isShowDialog;
    // 升级后的等级，用于计算自提运费
    private int buy_level;

    /**
     * Starts this screen with the bundle id under the "id" extra that initView2 reads.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, IdentitySuitConfirmBookingActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }


    /**
     * Single acknowledge-button dialog with hidden title and buttons setting, dimmed background
     * and no outside cancel, so the user has to press the button to close it.
     */
    private void showTipsDialog(String tips) {

        CommonNiceDialog.init()
                .setViewContent("", tips, "", "我已知晓").setBtnHidden(true).setHideTitle(true)
                .setDimAmount(0.6f).setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 获取用户个人信息
     */
    @SuppressLint("CheckResult")
    private void getUserInfo() {
        // Only the status flag of the user-info response is checked; on success it chains to
        // agencyRetailTakeMsg, so that tip request runs only after this call succeeds.
        RetrofitManager.build(getApplicationContext()).getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(infos -> {
                    if (infos.isStatus()) {
                        agencyRetailTakeMsg();
                    } else {
                        showError(infos.getError_msg());
                    }
                }, e -> {
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), IdentitySuitConfirmBookingActivity.this));
                });
    }


    @SuppressLint("CheckResult")
    private void getAddressList() {

        // Looks for the server's default address and applies it through updateAddress; when no
        // entry is flagged default, nothing is shown or selected.
        RetrofitManager.build(getApplicationContext()).locationManage().compose(RxUtil.rxSchedulerHelper()).subscribe(manage -> {
            if (manage.isStatus()) {
                // Every entry flagged default is applied in order, so if several are flagged the
                // last one wins, and each one can start a freight request.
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
            showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), IdentitySuitConfirmBookingActivity.this));
        });

    }

    @SuppressLint("CheckResult")
    private void agencyRetailTakeMsg() {

        // Cleared before each request so a retry that no longer finds a visible id-2 entry does
        // not keep the old flag.
        isShowDialog = false;

        RetrofitManager.build(getApplicationContext()).agrncyRetailTakemsg().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<AgrncyReplenishTakemsgBean>() {
            @Override
            public void accept(AgrncyReplenishTakemsgBean agrncyReplenishTakemsgBean) throws Exception {
                if (agrncyReplenishTakemsgBean.isStatus()) {

                    List<AgrncyReplenishTakemsgBean.DataBean> dataBeans = agrncyReplenishTakemsgBean.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        for (int i = 0; i < dataBeans.size(); i++) {
                            // Only an entry with id 2 that is marked visible sets the flag and
                            // fills the stock tip text; other entries are ignored.
                            if (dataBeans.get(i).getId() == 2 && dataBeans.get(i).isIs_show()) {
                                isShowDialog = true;
                                tv_stock_tips.setVisibility(View.VISIBLE);
                                tv_stock_tips.setText(dataBeans.get(i).getContent() + "");
                            }
                        }
                    }

                } else {
                    showError(agrncyReplenishTakemsgBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), IdentitySuitConfirmBookingActivity.this));
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle b) {
        super.initData22(b);

        RetrofitManager.build(getApplicationContext()).getToProviderPromotion(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ConfirmBookingPromotionBean>() {
                    @Override
                    public void accept(ConfirmBookingPromotionBean bean) throws Exception {

                        if (bean.isStatus()) {
                            // Kept for updateAddress, which passes it to the freight calculation.
                            buy_level = bean.getData().getAfter_level();

                            mListBeanList = bean.getData().getItem();

                            price = bean.getData().getTotal_price();

                            // Shows price without freight; the freight observer later replaces
                            // this text with price plus pickUpFreightPrice.
                            mTvTotalPrices.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price));

                            set_bottom_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getTotal_price()));

                            setName.setText(bean.getData().getTitle());
                            // The list is cleared on every load so a retry does not duplicate
                            // goods; it is refilled only for auto-deliver bundles.
                            pickGoodList.clear();
                            if (bean.getData().getIs_auto_deliver()==1){

                                pickGoodList.addAll(bean.getData().getUpgrade_deliver_goods());
                            }

                            freightShipmentView.setIdentitySuitConfirmData(bean.getData());

                            is_show_address = bean.getData().getIs_show_address();

                            // Fetches the default address only when none is selected yet (-1 or
                            // 0), so an address the user already picked survives a reload.
                            if (bean.getData().getIs_show_address() == 1) {
                                llt_address_manager.setVisibility(View.VISIBLE);
                                // pickGoodList is filled above before this fetch starts, so
                                // updateAddress sees the goods when it decides whether to request
                                // freight.
                                if (addressId == -1 || addressId == 0) {
                                    getAddressList();
                                }
                            }
                            // 是购买提示
                            if (bean.getData().isShow_tips()) {
                                showTipsDialog(bean.getData().getTips());
                            }

                            switch (bean.getData().getAfter_level()) {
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
                            }

                            // Each reach gift becomes an extra ItemBean row appended after the
                            // paid items, carrying the gift's count, sale price, goods id and
                            // type, cover, name and is_reach_gift, with limit_show_price forced to
                            // 0.
                            if (bean.getData().getReach_gift() != null && bean.getData().getReach_gift().size() > 0) {

                                for (PromotionGiftBean promotionGiftBean : bean.getData().getReach_gift()) {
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
                            // The adapter receives the combined list of items and gifts.
                            promotionSuitConfirmBookingAdapter.setData(mListBeanList);

                        } else {
                            showError(bean.getError_msg());
                        }
                        // Runs for success and failure statuses alike, so a failed status with no
                        // rows shows the empty state.
                        if (mListBeanList == null || mListBeanList.size() == 0) {
                            typeLayout.showEmpty();
                        } else {
                            typeLayout.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error or no-network state replaces the layout only when nothing was
                        // loaded before; otherwise the old rows stay and only the message is
                        // shown.
                        if (mListBeanList == null || mListBeanList.isEmpty()) {
                            if (NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                typeLayout.showLoadError();
                            } else {
                                typeLayout.showNetError();
                            }
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), IdentitySuitConfirmBookingActivity.this));
                    }
                });


    }

    @Override
    protected void initView2(Bundle b) {
        // The guard avoids a second registration if this runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        llt_discount_tishi.setVisibility(View.GONE);

        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_202));
        iv_top_title_line.setVisibility(View.GONE);
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));
        tv_fretv_confirm_commitight.setText("提交订单");

        // Read before initData22 uses it; defaults to -1 when the extra is missing.
        id = getIntent().getIntExtra("id", -1);
        linearLayoutManager = new LinearLayoutManager(this);
        promotionSuitConfirmBookingAdapter = new PromotionSuitConfirmBookingAdapter(this);
        mRlvConfirmBookingGood.setLayoutManager(linearLayoutManager);
        mRlvConfirmBookingGood.setAdapter(promotionSuitConfirmBookingAdapter);

        // The ViewModel holds the freight request; its success and error LiveData are observed
        // below and tied to this activity's lifecycle.
        priceGoodListModel = ViewModelProviders.of(this).get(CalculatePriceGoodListModel.class);
        getUserInfo();
        // The listener is held by a singleton utility, so onDestroy clears it to stop it
        // referencing this activity.
        BuyConfirmNiceDialogUtil.getInstance().setNoticeShowListener(new BuyConfirmNiceDialogUtil.NoticeShowListener() {
            @Override
            public void show(int show) {
                if (show == 1) {
                    returnLayout.setVisibility(View.VISIBLE);
                } else {
                    returnLayout.setVisibility(View.GONE);
                }
            }
        });
        BuyConfirmNiceDialogUtil.getInstance().puNet(this, false);

        // Freight result: stores the express price and rebuilds the total, e.g. price 10000 and
        // express_price 1500 give 11500 passed to the formatter, then hands deliver flag, message,
        // freight and price to the shipment view.
        priceGoodListModel.pickFreightData.getSuccessLiveData().observe(this, activityDetailBodyPickupFreightResponse -> {
            hideLoading();
            PickupFreightShipmentBean body = activityDetailBodyPickupFreightResponse.getBody();
            pickUpFreightPrice = body.getExpress_price();
            mTvTotalPrices.setText("¥ "+PriceSubstringUtil.centToYuanGrouped(price+pickUpFreightPrice));
            freightShipmentView.setIdentitySuitConfirmData(body.getIs_auto_deliver(),body.getUpgrade_deliver_msg(),pickUpFreightPrice,price);
        });

        // Any freight failure only hides the loading and shows the message; pickUpFreightPrice
        // keeps its previous value.
        priceGoodListModel.pickShipmentError.getErrorLiveData().observe(this, exception -> {
            hideLoading();
            showError(exception.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle b) {
        super.initEvent(b);

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                // Retry reloads both the tip chain and the bundle; the address is fetched again
                // only if none is selected.
                typeLayout.showLoading();
                getUserInfo();
                initData22(null);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 888 refreshes the balance, which can change the pay type of an open pay dialog.
        if (resultCode == RESULT_OK && requestCode == 888) {
            getNowBlance();
        }
        // Recomputes payType without keeping 2: with balance 12000, price 10000 and freight 1500,
        // 12000 >= 11500 gives 0; with balance 11000 it gives 1.
        if (requestCode == 1234 && resultCode == 291) {
            if (instance != null) {
                payType = balance >= price + pickUpFreightPrice ? 0 : 1;
                instance.setPayType(payType, balance);
            }
        }

        // Address picker result. A missing intent or "address" extra keeps any current selection
        // and shows the no-address layout only when none was chosen.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data == null) {
                if (addressId == -1) {
                    isShowAddress(false);
                }
                return;
            }
            LocationManage.DataBean dataBean = (LocationManage.DataBean) data.getSerializableExtra("address");
            if (dataBean == null) {
                if (addressId == -1) {
                    isShowAddress(false);
                }
                return;
            }
            updateAddress(dataBean);
        }
    }


    @OnClick({R.id.rlt_back, R.id.tv_confirm_commit,R.id.llt_address_manager,R.id.returnLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_confirm_commit:
                // Submission stops silently when the shipment view reports no agreement; the view
                // itself handles any prompt.
                if (!freightShipmentView.isAgreeShipment()){
                    return;
                }
                // An address is mandatory only when the bundle has is_show_address 1.
                if (addressId == -1 && is_show_address == 1) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
                    return;
                }
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                // The loading shown above stays until the first-buy prompt is refused or
                // commitOrder's response arrives; agree submits with an empty pay password.
                CheckPackNameBag.getInstance().showFirstBuy(IdentitySuitConfirmBookingActivity.this, new BtnClickListener() {
                    @Override
                    public void agree() {
                        commitOrder("");
                    }

                    @Override
                    public void refuse() {
                        hideLoading();
                    }
                });
                break;
            case R.id.llt_address_manager:
                // Opens the address list in selection mode; the chosen address comes back under
                // "address" with request code 101.
                startActivityForResult(new Intent(this, LocationManageActivity.class).putExtra("isSelect", true).putExtra("isSelectCountry", false).putExtra("type", 2), 101);
                break;
            case R.id.returnLayout:
                BuyConfirmNiceDialogUtil.getInstance().showBuyConfirmDialog(this);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getNowBlance() {
        RetrofitManager.build(getApplicationContext()).getMyInfos()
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
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), IdentitySuitConfirmBookingActivity.this));
                    }
                });
    }



    private void beganPaceOrder() {

        // Keeps 2 (no pay password) and otherwise picks 0 or 1 by comparing balance with price
        // plus freight, as in onActivityResult.
        if (payType != 2) {
            payType = balance >= price + pickUpFreightPrice ? 0 : 1;
        }
        // The dialog is given the full payable amount, price plus freight, with the current
        // balance and pay mode.
        instance = PayTipsDialog.getInstance(getSupportFragmentManager(), price + pickUpFreightPrice, balance, payType);
        instance.setForgetPassword(IdentitySuitConfirmBookingActivity.this);
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void payFailure(Throwable throwable) {
                    // Failure shows page 66 on the open dialog, or opens a dialog at that page if
                    // none is showing.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(66);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 66);
                    }
                }

                @Override
                public void payLoading(String pay_passw) {
                    // The password entered in the dialog leads back to commitOrder, which posts
                    // the order again.
                    commitOrder(pay_passw);
                }

                @Override
                public void paySuccess(Object s) {

                    // Success shows page 88, then after 500 ms dismisses the dialog and opens the
                    // order detail with the PayInfo cast from the callback argument.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            jumpOrderDetail((PayInfo) s);
                        }
                    }, 500);
                }
            };
        }

        instance.setPayStatus(payStatus);
    }

    @SuppressLint("CheckResult")
    private void commitOrder(String paypass) {
        // Shows its own loading; both response paths hide it before acting.
        showLoading();
        HashMap<String, Object> requestBody = new HashMap<>();

        String remark = mEtRemark.getText().toString();

        // Request body: the bundle id, the address id (-1 when none is selected) and the optional
        // remark.
        requestBody.put("comb_id", id);
        requestBody.put("address_id", addressId);
        if (!TextUtils.isEmpty(remark)) {
            requestBody.put("desc", remark);
        }

        RetrofitManager.build(getApplicationContext()).confirmToProviderPutOrder(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayInfo>() {
                    @Override
                    public void accept(PayInfo payOrderInfo) throws Exception {
                        hideLoading();
                        if (payOrderInfo.isStatus()) {
                            // tip_status 1 shows the server message with close and view-order
                            // buttons; callback type 1 opens the retail order detail for the
                            // returned order id.
                            if (payOrderInfo.getData().getTip_status() == 1) {
                                CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                                commonAlertDialog.setCommonAlertCallBack(type -> {
                                    if (type == 1) {
                                        Intent intent = new Intent(activity, MyRetailOrderDetailActivity.class);
                                        intent.putExtra("order_id", payOrderInfo.getData().getOrder_id());
                                        startActivity(intent);
                                    }
                                });
                                commonAlertDialog.setType(1);
                                commonAlertDialog.setViewStyle(false, true, false);
                                commonAlertDialog.setOutOnclick(false);
                                commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                                commonAlertDialog.setViewContent("", payOrderInfo.getData().getMsg(), "关闭", "查看订单");
                                commonAlertDialog.showDialog(activity, fragmentManager);

                            } else {
                                Intent payIntent = new Intent(activity, AllOrderPayActivity.class);
                                // Otherwise the payment screen gets the payable amount as a string
                                // of price plus freight, type 1 and the order id as a string.
                                payIntent.putExtra("price", "" + (price + pickUpFreightPrice)).putExtra("type", 1).putExtra("order_id", "" + payOrderInfo.getData().getOrder_id());
                                startActivity(payIntent);
                            }
                        } else {
                            showError(payOrderInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), IdentitySuitConfirmBookingActivity.this));
                    }
                });
    }

    private void jumpOrderDetail(PayInfo orderInfo) {

        Intent intent = new Intent(this, MyBookingOrderDetailActivity.class);
        // The tip flag from agencyRetailTakeMsg is forwarded, and finish removes this screen after
        // opening the detail.
        intent.putExtra("order_id", Integer.valueOf(orderInfo.getData().getOrder_id()));
        intent.putExtra("isShowDialog", isShowDialog);
        intent.putExtra("isPay", true);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the singleton's listener drops its reference to this activity before EventBus
        // registration is released.
        BuyConfirmNiceDialogUtil.getInstance().setNoticeShowListener(null);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent isMustSignContractEvent) {

        if (isMustSignContractEvent != null) {
            // Only type 6 is handled; the response hides the loading started on submit and opens
            // the pay dialog.
            if (6 == isMustSignContractEvent.type) {
                RetrofitManager.build(getApplicationContext()).getPayPasswords().compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<PayPasswordsBean>() {
                            @Override
                            public void accept(PayPasswordsBean payPasswordsBean) throws Exception {
                                hideLoading();
                                if (payPasswordsBean.isStatus()) {
                                    balance = payPasswordsBean.getData().getBalance();
                                    // A missing pay password gives 2, which beganPaceOrder keeps;
                                    // otherwise 0 is set and then recomputed there from the
                                    // balance.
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
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), IdentitySuitConfirmBookingActivity.this));
                            }
                        });
            }
        }
    }

    @Override
    protected void initLayout() {
        // Pan mode keeps the focused remark field visible by shifting the window when the keyboard
        // opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_promotion_suit_confirm_booking);
    }


    @Override
    public void setForgetPassword() {
        // Called from AplyPasswordDialog through the callback set in beganPaceOrder; opens the
        // pay-password setup screen.
        startActivity(new Intent(this, SetPaymentPwdActivity.class));
    }

    /**
     * Toggles between the filled address block and the no-address prompt; exactly one of the two
     * is visible.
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

    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean dataBean) {

        if (dataBean == null) {
            isShowAddress(false);
            return;
        }
        // The id is stored before the display is updated, so submission and the freight request
        // below use the new address.
        addressId = dataBean.getId();

        if (addressId != -1) {
            isShowAddress(true);
        }
        tv_user_name.setText(dataBean.getConsignee() + "");

        // The phone is shown only with a non-empty country code, as "( +code ) phone"; otherwise
        // the field is blank.
        tv_user_phone.setText(dataBean.getCountry_code()!=null&&!TextUtils.isEmpty(dataBean.getCountry_code())?"( +"+dataBean.getCountry_code()+" ) "+dataBean.getPhone():"");
        // Country id 2 joins country, province, city and address with "-" and colours the
        // string-119 part red through StringManagerUtil; any other country joins province, city,
        // district and address with no separator.
        if ( dataBean.getCountry_id() == 2) {
            tv_address.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) +
                    (!TextUtils.isEmpty(dataBean.getCountry()) && dataBean.getCountry() != null ? dataBean.getCountry() + "-" : "") +
                    (!TextUtils.isEmpty(dataBean.getProvince()) && dataBean.getProvince() != null ? dataBean.getProvince() + "-" : "") +
                    (!TextUtils.isEmpty(dataBean.getCity()) && dataBean.getCity() != null ? dataBean.getCity() + "-" : "") +
                    (!TextUtils.isEmpty(dataBean.getAddress()) && dataBean.getAddress() != null ? dataBean.getAddress() : ""),
                    getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
        } else {
            tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) +
                    (!TextUtils.isEmpty(dataBean.getProvince()) && dataBean.getProvince() != null ? dataBean.getProvince() : "") +
                    (!TextUtils.isEmpty(dataBean.getCity()) && dataBean.getCity() != null ? dataBean.getCity() : "") +
                    (!TextUtils.isEmpty(dataBean.getDistrict()) && dataBean.getDistrict() != null ? dataBean.getDistrict() : "") +
                    (!TextUtils.isEmpty(dataBean.getAddress()) && dataBean.getAddress() != null ? dataBean.getAddress() : ""));
        }

         // Freight is requested only for auto-deliver bundles with goods; the observers in
         // initView2 hide this loading and apply the result.
         if (pickGoodList.size() > 0) {
            showLoading();
            priceGoodListModel.getPickFreight(this, buy_level, addressId, pickGoodList);
        }

    }


}
