/*
 * A checkout screen that turns a list of goods passed in the Intent into a priced order and
 * submits it. initView2 reads the Intent, sets up the goods adapter and registers observers on two
 * view-models. initData then builds submit entries and asks for a price; the price observer runs
 * calculatePriceToUi, which asks for pickup-shipment data, which can in turn ask for pickup
 * freight once an address is known. Count changes and added recommended goods go through update,
 * which repeats the pricing step. A submit click passes a throttle, agreement and address checks,
 * a first-buy dialog and a contract check; an IsMustSignContractEvent of type 1 then leads through
 * isHaveZhi20 to commitOrder and the payment screen.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.PurchaseAddUtil;
import com.business.zhi20.v2.model.CalculatePriceGoodListModel;
import com.business.zhi20.v2.model.PurchaseAddModel;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.home.PickupFreightShipmentView;
import com.business.zhi20.v2.view.home.adapter.ConfirmBookingGoodsAdapter;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.dialog.BuyConfirmNiceDialogUtil;
import com.business.zhi20.v2.view.newMall.util.NumberChangeScrollListener;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AdditionalActBean;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceDiscountBean;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PickupFreightShipmentBean;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseShopAddGoodBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.popwindow.RelHeightUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;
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
 * 零售转供应商
 */
public class ConfirmRetailToProviderBookActivity extends BaseActivity implements
        ConfirmBookingGoodsAdapter.IProductSelectCallback {


    /**
     * ButterKnife binds these fields to views in the layout set in initLayout, so each id used
     * here must exist in that layout.
     */
    @BindView(R.id.rlv_confirm_booking_goods)
    RecyclerView mRlvConfirmBookingGoods;
    @BindView(2131301507)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_price_balance)
    TextViewDrawable mTvPriceBalance;
    /**
     * Shows the response's total_price; initView2 gives it a strike-through paint flag, so it
     * reads as the price before discount.
     */
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    /**
     * Despite its id, this view shows the order total: actualPrice plus freightPrice plus
     * pickUpFreightPrice.
     */
    @BindView(R.id.tv_freight)
    TextView mTvTotalPrices;
    /**
     * The submit button; calculatePriceToUi enables it only when is_can_buy is 1, and the price
     * error observer disables it.
     */
    @BindView(R.id.tv_confirm_commit)
    TextView mTvSubmitOrder;
    @BindView(R.id.llt_address_manager)
    LinearLayout llt_address_manager;


    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;
    /**
     * The retry action of this layout reruns initData22(null), which reprices and shows the
     * content again.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.topGroup)
    ViewGroup topGroup;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.tv_title)
    TextView titleText;
    /**
     * Receives the freight figures for display, and its isAgreeShipment result gates submission in
     * onClick.
     */
    @BindView(R.id.pickupShipmentLayout)
    PickupFreightShipmentView freightShipmentView;
    @BindView(R.id.tv_stock_tips)
    TextView tv_stock_tips;
    /**
     * Holds one PurchaseAddView per recommended additional activity, rebuilt from scratch by
     * initRecommendList.
     */
    @BindView(R.id.purchaseAddView)
    LinearLayout purchaseAddLayout;
    /**
     * Made visible only when the BuyConfirmNiceDialogUtil notice listener reports type 1; tapping
     * it opens the buy-confirm dialog.
     */
    @BindView(R.id.returnLayout)
    RelativeLayout returnLayout;


    private LinearLayoutManager linearLayoutManager;
    private PopupWindow popupWindowMenu;
    private ConfirmBookingGoodsAdapter mConfirmBookingGoodsAdapter;
    /**
     * Owns the LiveData for price discounts, pickup shipment and pickup freight, plus the error
     * streams that initView2 observes.
     */
    private CalculatePriceGoodListModel priceGoodListModel;
    private PurchaseAddModel purchaseAddModel;


    /**
     * The chosen delivery address id; -1 means none, and the refresh paths also treat 0 as none
     * when deciding to fetch addresses.
     */
    private int addressId = -1;
    /**
     * The signed-in user's level from the SSO info; initPopupWindow uses it to choose which price
     * rows to show.
     */
    private int levelId = -1;
    /**
     * The goods on screen, taken from the Intent, sorted, and shared with the adapter; count
     * changes and added additional goods mutate it in place.
     */
    private List<NormalBookingInfo.DataBeanX.DataBean> mDatas = new ArrayList<>();

    /**
     * Submit entries keyed by the goods id as a string, so two goods with the same id share one
     * entry; rebuilt by initData and update.
     */
    private Map<String, ConfirmBookingGoodsSubmitBean.SkuIdBean> map = new HashMap<>();
    /**
     * What commitOrder submits; it is copied from map only when a price result arrives, so it
     * matches the last priced selection.
     */
    private List<ConfirmBookingGoodsSubmitBean.SkuIdBean> mSkuIdBeanList = new ArrayList<>();
    /**
     * Cross-border goods with their counts, cleared and refilled on each initData or update pass.
     */
    private List<ConfirmBookingGoodsSubmitBean.SkuIdBean> freightGoodList = new ArrayList<>();
    /*自动提货商品 */
    private List<PickupFreightShipmentBean.PickupFreightGood> pickGoodList = new ArrayList<>();
    /**
     * Amounts here look like cents (they go through centToYuanGrouped); e.g. two eligible goods of
     * 5000 × 3 and 2000 × 1 give 17000.
     */
    private long zhi20Price = 0;  // 带zhi20品牌商品的价格
    /**
     * Set from total_sale_price of the latest price result; every displayed total and the "price"
     * passed to payment start from it.
     */
    private long actualPrice = 0;    // 优惠后的价格
    /**
     * Reset to 0 whenever no cross-border goods are present; it is added into every displayed
     * total.
     */
    private long freightPrice = 0; // 跨境运费
    /**
     * Set from express_price of the pickup freight result and reset to 0 when no auto-delivery
     * applies.
     */
    private long pickUpFreightPrice = 0;    //自动提货运费
    private boolean isSpecialGoods = false;    // 跨境商品
    private boolean is_free_shipping = false; // 跨境订单是否参与包邮
    private boolean is_shop_add = false;  //附加活动商品
    /**
     * The last recommended-additional list; update checks it to decide whether an empty cart
     * should close the screen.
     */
    private List<AdditionalActBean> recommendAddList = new ArrayList<>();


    /**
     * Handed to the adapter in initView2 as the same object, so the a_id → count entries refilled
     * in calculatePriceToUi are what the adapter reads.
     */
    private final HashMap<String, Long> additionalNumMap = new PurchaseAddUtil.MyAdditionalHashMap<>();
    /**
     * Time of the last accepted submit click, used for a 3000 ms throttle.
     */
    private Long mClickCommitTime = 0L;

    /*是否显示地址*/
    private int is_show_address = 0;
    /**
     * Optional stock notice from the Intent; shown only when non-empty.
     */
    private String tv_stock_tip;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_confirm_booking_goods);
    }


    /**
     * Buy level from the latest price result, passed on to the pickup shipment and pickup freight
     * requests.
     */
    private int buy_level;

    /*计算价格*/
    private void calculatePriceToUi(CalculatePriceDiscountBean body, List<NormalBookingInfo.DataBeanX.DataBean> goods) {
        // Applies a price result: copies prices onto selected goods, refills additionalNumMap,
        // sets the submit state and totals, asks for pickup shipment data and snapshots map into
        // mSkuIdBeanList; a null body changes nothing.
        if (body == null)
            return;
        buy_level = body.getBuy_level();
        //附加活动支持的值
        additionalNumMap.clear();
        // additionalNumMap has just been cleared, so with null goods (a result with no tag) or an
        // empty goods_list it stays empty and no good is updated.
        if (goods != null && body.getGoods_list() != null && body.getGoods_list().size() > 0) {
            for (NormalBookingInfo.DataBeanX.DataBean good : goods) {
                good.getSelectCount();
                // Selected goods take their values from the goods_list entry with the same id; a
                // good with no match keeps its old values. Unselected goods get the response-wide
                // buy_level instead.
                if (good.getSelectCount() > 0) {
                    //添加计算价格后显示的数据
                    for (CalculatePriceGoodBean goodsListBean : body.getGoods_list()) {
                        if (good.getId() == goodsListBean.getGoods_id()) {
                            good.setShow_price(goodsListBean.getSale_price());
                            good.setShow_discount(goodsListBean.getActivity());
                            good.setIs_show_class_price_msg(goodsListBean.getIs_show_class_price_msg());
                            // confirmPrice later picks which row initPopupWindow highlights, e.g.
                            // a buy_level of 3 highlights the province row.
                            good.setConfirmPrice(goodsListBean.getBuy_level());
                        }
                    }
                } else {
                    //显示的页面展示的折扣
                    good.setConfirmPrice(body.getBuy_level());
                }

                // Additional-activity goods record their count under their a_id, whether or not
                // they are selected.
                if (good.getIs_additional() == 1) {
                    additionalNumMap.put(good.getA_id(), good.getSelectCount());
                }
            }
        }
        // Only the value 1 enables the button; any other value dims it to half opacity and blocks
        // clicks.
        if (body.getIs_can_buy() == 1) {
            mTvSubmitOrder.setAlpha(1);
            mTvSubmitOrder.setClickable(true);
            mTvSubmitOrder.setEnabled(true);
        } else {
            mTvSubmitOrder.setAlpha(0.5f);
            mTvSubmitOrder.setClickable(false);
            mTvSubmitOrder.setEnabled(false);
        }
        // isHaveZhi20 later searches this text for a resource string to decide whether to warn
        // before submitting.
        mTvPriceBalance.setText(body.getMessage());

        mTvDiscount.setText("¥" + PriceSubstringUtil.centToYuanGrouped(body.getTotal_price()));
        // The total adds all three amounts before formatting, e.g. 10000 + 0 + 800 = 10800 is
        // passed to centToYuanGrouped.
        actualPrice = body.getTotal_sale_price();
        /* 根据商品的所有费用得到商品的总金额*/
        mTvTotalPrices.setText("¥" + PriceSubstringUtil.centToYuanGrouped(actualPrice + freightPrice + pickUpFreightPrice));
        // The adapter is told whether any additional-activity goods are in the list before it
        // redraws.
        mConfirmBookingGoodsAdapter.setIsAddShop(is_shop_add);

        mConfirmBookingGoodsAdapter.notifyDataSetChanged();
        // Pickup shipment data is requested only for results tagged with a goods list; its
        // observer may then request pickup freight.
        if (goods != null) {
            priceGoodListModel.getRetailShipmentPickData(buy_level, goods);
        }

        // Rebuilt from map's values; HashMap iteration order is unspecified, so the submitted
        // order need not match the screen.
        mSkuIdBeanList.clear();
        for (Map.Entry<String, ConfirmBookingGoodsSubmitBean.SkuIdBean> entry : map.entrySet()) {
            ConfirmBookingGoodsSubmitBean.SkuIdBean goodsBean = entry.getValue();
            mSkuIdBeanList.add(goodsBean);
        }
    }


    /*检测是否有创业者套餐*/
    @SuppressLint("CheckResult")
    private void isHaveZhi20() {
        //如果没有zhi20商品或者是不含被人发货，直接下单
        if (zhi20Price != 0 && mTvPriceBalance.getText().toString().trim()
                .contains(getResources().getString(R.string.zhi20_v2_name_226))) {
            // Reached when eligible goods exist and the balance message contains the warning
            // string; the loading started on submit is hidden so the user can answer the dialog.
            hideLoading();
            CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
            commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int type) {
                    // Only type 0 places the order, showing loading again first; any other type
                    // leaves the order unsent.
                    if (type == 0) {
                        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                        commitOrder("");
                    }
                }
            });

            commonAlertDialog.setType(1);
            commonAlertDialog.setViewStyle(false, true, false);
            commonAlertDialog.setOutOnclick(false);
            commonAlertDialog.setDialogHW(Util.sp2pxs(this, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // The dialog body is the current balance message followed by another resource string,
            // with two more resource strings as its button texts.
            commonAlertDialog.setViewContent("", mTvPriceBalance.getText().toString().trim()+ getResources().getString(R.string.zhi20_v2_name_386),
                   getResources().getString(R.string.zhi20_v2_name_384), getResources().getString(R.string.zhi20_v2_name_385));
            commonAlertDialog.showDialog(this, fragmentManager);
        } else {
            // With no eligible goods, or a message without the warning string, the order goes out
            // directly.
            commitOrder("");
        }
    }

    /**
     * Splits mSkuIdBeanList by whether a_id is empty, sends normal and additional goods with
     * addressId, and on success opens payment with the summed total and the new order id.
     */
    @SuppressLint("CheckResult")
    private void commitOrder(String remark) {
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> normalList = new ArrayList<>();
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> additionalList = new ArrayList<>();

        for (ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean : mSkuIdBeanList) {
            // A non-empty a_id is set only on is_additional goods in initData or update, so it
            // marks additional-activity entries.
            if (!TextUtils.isEmpty(skuIdBean.getA_id())) {
                additionalList.add(skuIdBean);
            } else {
                normalList.add(skuIdBean);
            }
        }
        // addressId can still be -1 here when onClick required no address (no cross-border goods
        // and is_show_address not 1).
        ConfirmBookingGoodsSubmitBean confirmBookingGoodsSubmitBean = new ConfirmBookingGoodsSubmitBean(addressId, normalList);
        confirmBookingGoodsSubmitBean.setAdditional_goods_list(additionalList);

        RetrofitManager.build(getApplicationContext())
                .putUpgradeSubmitOrder(confirmBookingGoodsSubmitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayInfo>() {
                    @Override
                    public void accept(PayInfo body) throws Exception {
                        // A false status shows the server's error_msg and stays on this screen.
                        if (body.isStatus()) {
                            Intent intent = new Intent(activity, AllOrderPayActivity.class);
                            // All longs are added before the string append, so "price" holds the
                            // sum as text, e.g. 10000 + 500 + 0 + "" gives "10500".
                            intent.putExtra("price", actualPrice + freightPrice + pickUpFreightPrice + "")
                                    .putExtra("type", 1)
                                    .putExtra("order_id", body.getData().getOrder_id() + "");
                            startActivity(intent);
                        } else {
                            showError(body.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse failures are turned into a user message by
                        // HttpFailResponse.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ConfirmRetailToProviderBookActivity.this));
                    }
                });
    }

    /*获取地址列表*/
    @SuppressLint("CheckResult")
    private void getAddressList() {
        // Fetches saved addresses and applies every entry flagged is_default through
        // updateAddress; with none flagged addressId stays as it was, and with several the last
        // one applied wins.
        RetrofitManager.build(getApplicationContext())
                .locationManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(body -> {
                    if (body.isStatus()) {
                        //遍历地址，找到默认地址进行赋值
                        for (int i = 0; i < body.getData().size(); i++) {
                            // Each applied default may also trigger a pickup freight request
                            // inside updateAddress.
                            if (body.getData().get(i).getIs_default() == 1) {
                                updateAddress(body.getData().get(i));
                            }
                        }
                    } else {
                        showError(body.getError_msg());
                    }
                }, e -> {
                    e.printStackTrace();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), ConfirmRetailToProviderBookActivity.this));
                });
    }

    /**
     * Only switches typeLayout to its content state 200 ms later, on a Handler bound to the
     * calling thread's looper; no price data is fetched here.
     */
    @SuppressLint("CheckResult")
    private void getPriceStandard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                typeLayout.showContent();
            }
        }, 200);
    }

    /*初始化数据*/
    private void initData() {
        // Flags, map and sums are reset first because the loop below only ever sets them, never
        // clears them.
        is_shop_add = false;
        isSpecialGoods = false;
        is_free_shipping = false;
        map.clear();
        zhi20Price = 0;
        freightGoodList.clear();

        // Sorted by DataBean's natural order before handing it to the adapter, so adapter
        // positions index mDatas directly.
        Collections.sort(mDatas);
        mConfirmBookingGoodsAdapter.setData(mDatas);
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> list = new ArrayList<>();

        for (int i = 0; i < mDatas.size(); i++) {
            // A cross-border good makes an address required; one free-shipping good is enough to
            // set is_free_shipping.
            if (mDatas.get(i).getIs_special_goods() == 1) {
                isSpecialGoods = true;
                if (mDatas.get(i).getIs_free_shipping() == 1) {
                    is_free_shipping = true;
                }
                ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBeanfreght =
                        new ConfirmBookingGoodsSubmitBean.SkuIdBean(mDatas.get(i).getId(), (int) mDatas.get(i).getSelectCount());
                freightGoodList.add(skuIdBeanfreght);
            }
            if (mDatas.get(i).getIs_join_upgrade_providers() == 1) {
                // Example: sale_price 5000 with selectCount 3 adds 15000 to zhi20Price.
                zhi20Price += mDatas.get(i).getSale_price() * mDatas.get(i).getSelectCount();
            }
            // The map entry carries a_id for additional goods so commitOrder can later route it to
            // the additional list.
            ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(mDatas.get(i).getId(), mDatas.get(i).getSelectCount());
            if (mDatas.get(i).getIs_additional() == 1) {
                is_shop_add = true;
                skuIdBean.setA_id(mDatas.get(i).getA_id());
            }
            map.put(mDatas.get(i).getId() + "", skuIdBean);

            // A separate object with the same id, count and a_id goes into the price request list,
            // so map and list never share entries.
            ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBeanList = new ConfirmBookingGoodsSubmitBean.SkuIdBean(mDatas.get(i).getId(), mDatas.get(i).getSelectCount());
            /* 附加活动商品*/
            if (mDatas.get(i).getIs_additional() == 1) {
                skuIdBeanList.setA_id(mDatas.get(i).getA_id());
            }
            list.add(skuIdBeanList);
        }
        // mDatas goes along as the tag, so the price result comes back with the goods list and
        // calculatePriceToUi updates them.
        showLoading();
        priceGoodListModel.getProviderPriceDiscountData(list, mDatas);
        // Cross-border goods show the address section and load the default address; otherwise the
        // address id and cross-border freight are cleared.
        if (isSpecialGoods) {
            /*如果是特殊商品，就获取地址列表*/
            getAddressList();
            llt_address_manager.setVisibility(View.VISIBLE);
        } else {
            llt_address_manager.setVisibility(View.GONE);
            freightPrice = 0L;
            addressId = -1;
        }
    }


    /**
     * Runs from the base class on start and again from the retry action with a null bundle, each
     * time repricing from mDatas.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        initData();
        getPriceStandard();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        topGroup.setBackgroundResource(R.color.white);
        viewStatusBar.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = viewStatusBar.getLayoutParams();
        // The status-bar spacer is sized to the real status bar height.
        params.height = Util.getStatusBarHeight(activity);
        titleText.setText(getResources().getString(R.string.zhi20_v2_name_202));
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));
        llt_discount_tishi.setVisibility(View.VISIBLE);
        mTvSubmitOrder.setText(getResources().getString(R.string.zhi20_v2_name_204));
        levelId = Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
        // The caller must put a serializable goods list under "NormalBookingInfo"; initData
        // iterates it straight away.
        mDatas = (List<NormalBookingInfo.DataBeanX.DataBean>) (getIntent().getSerializableExtra("NormalBookingInfo"));
        tv_stock_tip = getIntent().getStringExtra("tv_stock_tips");
        llt_address_manager.setBackgroundResource(R.drawable.shape_corners_bg_30_top);

        if (!TextUtils.isEmpty(tv_stock_tip) && tv_stock_tip != null) {
            tv_stock_tips.setVisibility(View.VISIBLE);
            tv_stock_tips.setText(tv_stock_tip);
        }

        // Both view-models are scoped to this activity, so their LiveData survives configuration
        // changes alongside it.
        priceGoodListModel = ViewModelProviders.of(this).get(CalculatePriceGoodListModel.class);
        purchaseAddModel = ViewModelProviders.of(this).get(PurchaseAddModel.class);
        mTvDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        linearLayoutManager = new LinearLayoutManager(this);
        mConfirmBookingGoodsAdapter = new ConfirmBookingGoodsAdapter(this);
        // Shares the same map object, so later refills in calculatePriceToUi need no second call.
        mConfirmBookingGoodsAdapter.setAdditionalNumMap(additionalNumMap);
        mRlvConfirmBookingGoods.setLayoutManager(linearLayoutManager);
        mRlvConfirmBookingGoods.setAdapter(mConfirmBookingGoodsAdapter);

        /*计算数量减少*/
        mConfirmBookingGoodsAdapter.setListener(new NumberChangeScrollListener() {
            @Override
            public void callBackNum(int pos, int num) {
                // A count change updates the good in place, marks it selected only when the count
                // is above zero, redraws and reprices through update.
                mDatas.get(pos).setSelectCount(num);
                //更换商品的选中状态 决定 删除的展示
                mDatas.get(pos).setSelected(num > 0);
                mConfirmBookingGoodsAdapter.notifyDataSetChanged();
                update(mDatas, true);
            }

            @Override
            public void showViewAndKeyboardHeight(final int[] location, int pos, final int keyboardHeight) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Scrolls so the field sits above the keyboard, e.g. field at y 1500,
                        // contentHeight 1800 and keyboard 700 give 1500 − 1100 = 400 pixels;
                        // contentHeight comes from onResume.
                        int flashViewHeight = location[1] - (contentHeight - keyboardHeight);
                        scrollView.smoothScrollBy(0, flashViewHeight);
                    }
                }, 300);
            }
        });
        // The listener refers to this activity from a shared instance, which is why onDestroy sets
        // it back to null.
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
        BuyConfirmNiceDialogUtil.getInstance().puNet(this, false);
        // A result without a tag carries no goods list, so calculatePriceToUi skips per-good
        // updates and the pickup shipment request.
        priceGoodListModel.priceDiscountBeanData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<CalculatePriceDiscountBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<CalculatePriceDiscountBean> body) {
                hideLoading();
                if (body != null) {

                    if (body.getTag() == null) { //界面自己的保存的列表进行显示
                        calculatePriceToUi(body.getBody(), null);
                    } else { //界面刷新的列表信息
                        calculatePriceToUi(body.getBody(), (List<NormalBookingInfo.DataBeanX.DataBean>) body.getTag());
                    }
                }
            }
        });

        // A failed price request disables submitting until a later price result enables it again.
        priceGoodListModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                hideLoading();
                showError(e.getMsg());

                mTvSubmitOrder.setAlpha(0.5f);
                mTvSubmitOrder.setClickable(false);
                mTvSubmitOrder.setEnabled(false);
                mConfirmBookingGoodsAdapter.setIsAddShop(is_shop_add);
                mConfirmBookingGoodsAdapter.notifyDataSetChanged();
            }
        });
        // Each recommended-additional result rebuilds the recommendation views below the goods.
        purchaseAddModel.forGoodListData.getSuccessLiveData().observe(this, body -> {
            if (body != null)
                initRecommendList(body.getBody());
        });
        // On failure the recommendation area is emptied and hidden.
        purchaseAddModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                purchaseAddLayout.removeAllViews();
                purchaseAddLayout.setVisibility(View.GONE);
            }
        });
        // Handles pickup shipment data: fills pickGoodList, sets pickup freight or asks for it,
        // refreshes the total and decides whether the address section is shown.
        priceGoodListModel.pickShipmentData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<PickupFreightShipmentBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<PickupFreightShipmentBean> body) {
                hideLoading();
                pickGoodList.clear();

                PickupFreightShipmentBean pickupFreightShipmentBean = body.getBody();
                // The view first receives the raw shipment data, and after the freight decision
                // below it gets the current freight figures.
                freightShipmentView.setData(actualPrice, pickupFreightShipmentBean);
                if (pickupFreightShipmentBean.getIs_auto_deliver() == 1) {

                    pickGoodList.addAll(pickupFreightShipmentBean.getUpgrade_deliver_goods());
                    // Freight can be requested only with a chosen address; otherwise updateAddress
                    // requests it once an address is picked, since pickGoodList is then non-empty.
                    if (addressId > 0) {
                        priceGoodListModel.getPickFreight(ConfirmRetailToProviderBookActivity.this, buy_level, addressId, pickGoodList);
                    }
                } else {
                    pickUpFreightPrice = 0L;
                }
                freightShipmentView.setData(0, "", freightPrice, pickUpFreightPrice, actualPrice);
                mTvTotalPrices.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(actualPrice + freightPrice + pickUpFreightPrice));
                is_show_address = pickupFreightShipmentBean.getIs_show_address();
                // The section is revealed only if it was hidden, and addresses are fetched only
                // when none is chosen yet.
                if (pickupFreightShipmentBean.getIs_show_address() == 1) {
                    if (llt_address_manager.getVisibility() == View.GONE) {
                        llt_address_manager.setVisibility(View.VISIBLE);
                        if (addressId == -1 || addressId == 0) {
                            getAddressList();
                        }
                    }
                } else {
                    // Cross-border goods keep the section visible even when the server does not
                    // ask for an address.
                    if (!isSpecialGoods) {
                        llt_address_manager.setVisibility(View.GONE);
                        isShowAddress(false);
                        addressId = -1;
                    }
                }
            }
        });
        // Pickup freight results set pickUpFreightPrice, refresh the total and pass the
        // auto-deliver flag and message to the freight view.
        priceGoodListModel.pickFreightData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<PickupFreightShipmentBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<PickupFreightShipmentBean> body) {
                hideLoading();

                PickupFreightShipmentBean pickupFreightShipmentBean = body.getBody();
                pickUpFreightPrice = pickupFreightShipmentBean.getExpress_price();
                mTvTotalPrices.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(actualPrice + freightPrice + pickUpFreightPrice));

                /*更新运费*/
                freightShipmentView.setData(pickupFreightShipmentBean.getIs_auto_deliver(), pickupFreightShipmentBean.getUpgrade_deliver_msg(), freightPrice, pickUpFreightPrice, actualPrice);
            }
        });
        // A failed shipment or freight request only reports the message; previous freight values
        // stay as they were.
        priceGoodListModel.pickShipmentError.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                hideLoading();
                showError(e.getMsg());
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Only goods with goods_type 1 open the level price popup; the click without a view does
        // nothing.
        mConfirmBookingGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemClick(int position, View v) {
                if (mDatas.get(position).getGoods_type() == 1) { //只有普通商品才有列表

                    initPopupWindow(mDatas.get(position), v);
                }
            }
        });
        //商品的选择状态监听
        mConfirmBookingGoodsAdapter.setIProductSelectCallback(this);
        // Retry shows loading and reruns the whole start-up pricing path.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int position) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }


    /*页面标签的点击事件*/
    @OnClick({R.id.iv_back, R.id.tv_confirm_commit, R.id.llt_address_manager, R.id.returnLayout})
    public void onClick(View v) {
        // Dispatches back, notice, submit and address clicks; submit only prepares the order and
        // waits for the contract event.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.returnLayout: {
                BuyConfirmNiceDialogUtil.getInstance().showBuyConfirmDialog(ConfirmRetailToProviderBookActivity.this);

            }
            break;
            case R.id.tv_confirm_commit:

                // The time is stored before the later checks, e.g. clicks at 10000 and 12000 ms:
                // the second is ignored; one at 13500 ms passes.
                if ((System.currentTimeMillis() - mClickCommitTime) > 3000) {
                    mClickCommitTime = System.currentTimeMillis();
                } else {
                    return;
                }
                // Submission stops unless the freight view reports that the shipment terms were
                // accepted.
                if(!freightShipmentView.isAgreeShipment()){
                    return;
                }


                // An address is required when cross-border goods are present or the shipment data
                // asked for one.
                if (addressId == -1 && (isSpecialGoods || is_show_address == 1)) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
                    return;
                }
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                // Refusing hides the loading; agreeing starts a contract check whose
                // IsMustSignContractEvent of type 1 is what leads to isHaveZhi20 in onEvent.
                CheckPackNameBag.getInstance().showFirstBuy(this, new BtnClickListener() {
                    @Override
                    public void agree() {
                        CommonRequestManager.checkContract(ConfirmRetailToProviderBookActivity.this,
                                ConfirmRetailToProviderBookActivity.this, 1, false, "confirmPurchase");
                    }

                    @Override
                    public void refuse() {
                        hideLoading();
                    }
                });
                break;

            case R.id.llt_address_manager:
                // Request code 101 is matched in onActivityResult; country selection is enabled
                // for cross-border goods, and type is 3 with free shipping, else 1.
                startActivityForResult(new Intent(this, LocationManageActivity.class).putExtra("isSelect", true)
                        .putExtra("isSelectCountry", isSpecialGoods)
                        .putExtra("type", is_free_shipping ? 3 : 1), 101);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener set in initView2 before unregistering from EventBus.
        BuyConfirmNiceDialogUtil.getInstance().setNoticeShowListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent isMustSignContractEvent) {

        if (isMustSignContractEvent == null)
            return;
        int type = isMustSignContractEvent.type;
        // Only type 1 continues to the order; other event types are ignored.
        if (1 == type) {
            isHaveZhi20();
        }
    }

    /*弹框中的事件*/
    public void popupClick(View view) {
        switch (view.getId()) {
            case R.id.frame_close:
                // Closes the level popup and lets the adapter show its state again.
                popupWindowMenu.dismiss();
                mConfirmBookingGoodsAdapter.setIsShow(true);
                break;
            default:
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean dataBean) {

        // A null address clears the id and shows the no-address view.
        if (dataBean == null) {

            addressId = -1;
            isShowAddress(false);
        } else {
            addressId = dataBean.getId();
            // The have-address view is shown only for an id other than -1.
            if (addressId != -1) {
                isShowAddress(true);
            }

            tv_user_name.setText("" + dataBean.getConsignee());
            // With a country code the phone reads like "( +86 ) 13800000000"; with no code the
            // phone line is left empty.
            tv_user_phone.setText(dataBean.getCountry_code() != null && !TextUtils.isEmpty(dataBean.getCountry_code()) ? "( +" + dataBean.getCountry_code() + " ) " + dataBean.getPhone() : "");
            // Country id 2 joins country, province, city and address with "-" and colours the text
            // through StringManagerUtil; other addresses concatenate province, city, district and
            // address without separators.
            if (dataBean.getCountry_id() == 2) { //选中的是国外的
                tv_address.setText(StringManagerUtil.setTextViewColor(
                        getResources().getString(R.string.zhi20_v2_name_118)
                                + ((!TextUtils.isEmpty(dataBean.getCountry()) && dataBean.getCountry() != null ? dataBean.getCountry() + "-" : ""))
                                + (!TextUtils.isEmpty(dataBean.getProvince()) && dataBean.getProvince() != null ? dataBean.getProvince() + "-" : "")
                                + (!TextUtils.isEmpty(dataBean.getCity()) && dataBean.getCity() != null ? dataBean.getCity() + "-" : "")
                                + (!TextUtils.isEmpty(dataBean.getAddress()) && dataBean.getAddress() != null ? dataBean.getAddress() : ""),
                        getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));

            } else {
                tv_address.setText(

                        getResources().getString(R.string.zhi20_v2_name_118)
                                + (!TextUtils.isEmpty(dataBean.getProvince()) && dataBean.getProvince() != null ? dataBean.getProvince() : "")
                                + (!TextUtils.isEmpty(dataBean.getCity()) && dataBean.getCity() != null ? dataBean.getCity() : "")
                                + (!TextUtils.isEmpty(dataBean.getDistrict()) && dataBean.getDistrict() != null ? dataBean.getDistrict() : "")
                                + (!TextUtils.isEmpty(dataBean.getAddress()) && dataBean.getAddress() != null ? dataBean.getAddress() : ""));
            }

            // A new address reprices pickup freight when auto-delivered goods are waiting.
            if (pickGoodList.size() > 0) {
                priceGoodListModel.getPickFreight(ConfirmRetailToProviderBookActivity.this, buy_level, addressId, pickGoodList);
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 101 is handled; cancelling the picker keeps the
        // current address.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                // A missing result or address keeps the current address and shows the placeholder
                // only when none was chosen.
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
    }

    /**
     * The have-address and no-address views are always shown one at a time.
     */
    private void isShowAddress(boolean isShow) {
        if (isShow)
        {
            rlt_have_address.setVisibility(View.VISIBLE);
            rlt_no_address.setVisibility(View.GONE);
        }else
        {
            rlt_have_address.setVisibility(View.GONE);
            rlt_no_address.setVisibility(View.VISIBLE);
        }
    }

    private void initRecommendList(List<AdditionalActBean> body) {
        recommendAddList = body;
        // Only the first activity's goods are checked, so an empty first entry hides the whole
        // area even if later entries have goods.
        if (body == null || body.size() == 0 || body.get(0).getGoods() == null || body.get(0).getGoods().size() == 0) {/*清空*/
            purchaseAddLayout.removeAllViews();
            purchaseAddLayout.setVisibility(View.GONE);
            return;
        }
        purchaseAddLayout.removeAllViews();
        purchaseAddLayout.setVisibility(View.VISIBLE);
        for (AdditionalActBean data : body) {
            // Each activity gets its own view, whose add action asks for confirmation first.
            PurchaseAddView purchaseAddView = new PurchaseAddView(activity);
            purchaseAddView.setData(data, new PurchaseAddView.AddGoodListener() {
                @Override
                public void addShop(PurchaseShopAddGoodBean goodBean) {

                    PurchaseAddUtil.getInstance().putDialog(ConfirmRetailToProviderBookActivity.this, goodBean.getGoods_name(), new BtnClickListener() {
                        @Override
                        public void agree() {
                            //把附加商品加入到商品列表中
                            NormalBookingInfo.DataBeanX.DataBean buildGoodBean = goodBean.getBuild_goods();
                            buildGoodBean.setSelectCount(1);
                            buildGoodBean.setA_id(goodBean.getA_id());
                            // A limit of 0 on the built good is replaced by the limit carried on
                            // the recommended entry.
                            if (buildGoodBean.getAdditional_goods_limit_num() == 0) {
                                buildGoodBean.setAdditional_goods_limit_num(goodBean.getAdditional_goods_limit_num());
                            }
                            // Inserted at index 0 and then re-sorted, so its final position
                            // follows the natural order, before repricing with a count of 1.
                            mDatas.add(0, buildGoodBean);
                            Collections.sort(mDatas);
                            update(mDatas, true);
                        }

                        @Override
                        public void refuse() {
                        }
                    });
                }
            });
            purchaseAddLayout.addView(purchaseAddView);
        }


    }

    /*初始化弹框列表*/
    @SuppressLint("SetTextI18n")
    private void initPopupWindow(NormalBookingInfo.DataBeanX.DataBean bean, View view) {

        // A fresh popup is built on each click; its dismiss listener restores the adapter's
        // display state.
        popupWindowMenu = null;
        popupWindowMenu = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMenu.setOutsideTouchable(true);//设置点击事件
        //设置一个监听，消失的时候要怎么样
        popupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mConfirmBookingGoodsAdapter.setIsShow(true);
            }
        });
        View menu = View.inflate(this, R.layout.popupwindow_order_level_detail_meun, null);// 这里是调用布局
        RelativeLayout rlt_city = menu.findViewById(R.id.rlt_city); //市级合伙人
        TextView tv_level2 = menu.findViewById(R.id.tv_level2);
        TextView tv_add_up2 = menu.findViewById(R.id.tv_add_up2);
        TextView tv_level_price_discount2 = menu.findViewById(R.id.tv_level_price_discount2);

        RelativeLayout rlt_province = menu.findViewById(R.id.rlt_province); //省级合伙人
        TextView tv_level3 = menu.findViewById(R.id.tv_level3);
        TextView tv_add_up3 = menu.findViewById(R.id.tv_add_up3);
        TextView tv_level_price_discount3 = menu.findViewById(R.id.tv_level_price_discount3);

        RelativeLayout rlt_total = menu.findViewById(R.id.rlt_total); //合伙人
        TextView tv_level4 = menu.findViewById(R.id.tv_level4);
        TextView tv_add_up4 = menu.findViewById(R.id.tv_add_up4);
        TextView tv_level_price_discount4 = menu.findViewById(R.id.tv_level_price_discount4);

        RelativeLayout rlt_manager = menu.findViewById(R.id.rlt_manager);
        TextView tv_level5 = menu.findViewById(R.id.tv_level5);
        TextView tv_add_up5 = menu.findViewById(R.id.tv_add_up5);
        TextView tv_level_price_discount5 = menu.findViewById(R.id.tv_level_price_discount5);

        tv_level2.setText(getResources().getString(R.string.zhi20_v2_name_235));
        tv_level3.setText(getResources().getString(R.string.zhi20_v2_name_236));
        tv_level4.setText(getResources().getString(R.string.zhi20_v2_name_237));
        tv_level5.setText(getResources().getString(R.string.zhi20_v2_name_238));

        tv_level_price_discount2.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getCity_price()));
        tv_level_price_discount3.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getProvince_price()));
        tv_level_price_discount4.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getSum_price()));
        tv_level_price_discount5.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getManager_price()));
        // Levels 4 and 5 show all four price rows, level 3 hides the manager row, and every other
        // level shows only the total row.
        switch (levelId) {
            case 5:
            case 4: { //市级 省级 大区 合伙人
                rlt_city.setVisibility(View.VISIBLE);
                rlt_province.setVisibility(View.VISIBLE);
                rlt_total.setVisibility(View.VISIBLE);
                rlt_manager.setVisibility(View.VISIBLE);
            }
            break;
            case 3: { //省  大区  合伙人
                rlt_city.setVisibility(View.VISIBLE);
                rlt_province.setVisibility(View.VISIBLE);
                rlt_total.setVisibility(View.VISIBLE);
                rlt_manager.setVisibility(View.GONE);
            }
            break;
            default: {//大区 合伙人
                rlt_city.setVisibility(View.GONE);
                rlt_province.setVisibility(View.GONE);
                rlt_total.setVisibility(View.VISIBLE);
                rlt_manager.setVisibility(View.GONE);
            }
            break;
        }
        // Highlights the row matching the good's confirmPrice; case 1 only resets the city row,
        // and other values leave the layout's own colours.
        switch (bean.getConfirmPrice()) {
            case 5:
                popupWindowText(rlt_city, tv_level2, tv_add_up2, tv_level_price_discount2, false);
                popupWindowText(rlt_province, tv_level3, tv_add_up3, tv_level_price_discount3, false);
                popupWindowText(rlt_total, tv_level4, tv_add_up4, tv_level_price_discount4, false);
                popupWindowText(rlt_manager, tv_level5, tv_add_up5, tv_level_price_discount5, true);
                break;
            case 4:
                popupWindowText(rlt_city, tv_level2, tv_add_up2, tv_level_price_discount2, false);
                popupWindowText(rlt_province, tv_level3, tv_add_up3, tv_level_price_discount3, false);
                popupWindowText(rlt_total, tv_level4, tv_add_up4, tv_level_price_discount4, true);
                popupWindowText(rlt_manager, tv_level5, tv_add_up5, tv_level_price_discount5, false);
                break;
            case 3:
                popupWindowText(rlt_city, tv_level2, tv_add_up2, tv_level_price_discount2, false);
                popupWindowText(rlt_province, tv_level3, tv_add_up3, tv_level_price_discount3, true);
                popupWindowText(rlt_total, tv_level4, tv_add_up4, tv_level_price_discount4, false);
                popupWindowText(rlt_manager, tv_level5, tv_add_up5, tv_level_price_discount5, false);

                break;
            case 2:
                popupWindowText(rlt_city, tv_level2, tv_add_up2, tv_level_price_discount2, true);
                popupWindowText(rlt_province, tv_level3, tv_add_up3, tv_level_price_discount3, false);
                popupWindowText(rlt_total, tv_level4, tv_add_up4, tv_level_price_discount4, false);
                popupWindowText(rlt_manager, tv_level5, tv_add_up5, tv_level_price_discount5, false);

                break;
            case 1:
                popupWindowText(rlt_city, tv_level2, tv_add_up2, tv_level_price_discount2, false);
                break;
            default:
                break;
        }


        popupWindowMenu.setContentView(menu);
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // The popup is drawn at the window's left edge, level with the top of the clicked item.
        popupWindowMenu.showAtLocation(view, Gravity.NO_GRAVITY, 0, loc[1]);

    }

    /*展示索引*/
    private void popupWindowText(RelativeLayout relativeLayout, TextView titleTv, TextView uptitleTv, TextView priceTV, boolean selectColor) {

        // The chosen row gets the highlight colours; every other row gets the plain text colour on
        // white.
        if (selectColor) {
            titleTv.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            uptitleTv.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            priceTV.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.zhi20_v2_color_18));
        } else {

            titleTv.setTextColor(getResources().getColor(R.color.text_color_1));
            uptitleTv.setTextColor(getResources().getColor(R.color.text_color_1));
            priceTV.setTextColor(getResources().getColor(R.color.text_color_1));
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }

    }

    /*更改商品监听*/
    @SuppressLint("SetTextI18n")
    @Override
    public void update(List<NormalBookingInfo.DataBeanX.DataBean> data, boolean isNeedRefresh) {

        // An empty cart closes the screen only when no recommended additional goods exist;
        // otherwise the empty list is still priced.
        if (data.size() == 0 && (recommendAddList == null || recommendAddList.size() == 0)) {
            finish();
            return;
        }

        // Mirrors initData's rebuild, but works on the list passed in and leaves the adapter's
        // data as it is.
        map.clear();
        zhi20Price = 0;
        is_shop_add = false;
        isSpecialGoods = false;
        is_free_shipping = false;
        freightGoodList.clear();
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIs_special_goods() == 1) {
                isSpecialGoods = true;
                if (data.get(i).getIs_free_shipping() == 1) {
                    is_free_shipping = true;
                }
                ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBeanfreght =
                        new ConfirmBookingGoodsSubmitBean.SkuIdBean(data.get(i).getId(), (int) data.get(i).getSelectCount());
                freightGoodList.add(skuIdBeanfreght);
            }
            if (data.get(i).getIs_join_upgrade_providers() == 1) {
                zhi20Price += data.get(i).getSale_price() * data.get(i).getSelectCount();
            }
            ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(data.get(i).getId(), data.get(i).getSelectCount());

            if (data.get(i).getIs_additional() == 1) {
                is_shop_add = true;
                skuIdBean.setA_id(data.get(i).getA_id());
            }
            map.put(data.get(i).getId() + "", skuIdBean);
            ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBeanList = new ConfirmBookingGoodsSubmitBean.SkuIdBean(data.get(i).getId(), data.get(i).getSelectCount());
            /* 附加活动商品*/
            if (data.get(i).getIs_additional() == 1) {
                skuIdBeanList.setA_id(data.get(i).getA_id());
            }
            list.add(skuIdBeanList);
        }
        showLoading();
        // The passed list is the tag, so the price result updates these goods and asks for new
        // pickup shipment data.
        priceGoodListModel.getProviderPriceDiscountData(list, data);
        // Address rules: cross-border goods or a requested address keep the section visible and
        // load a default if none is chosen, while each freight not applicable is zeroed; with
        // neither, the address and both freights are cleared.
        if (isSpecialGoods || is_show_address == 1) {
            llt_address_manager.setVisibility(View.VISIBLE);
            if (addressId == -1 || addressId == 0) {
                getAddressList();
            }
            if (!isSpecialGoods)
            {
                freightPrice = 0L;
            }
            if (is_show_address != 1)
            {
                pickUpFreightPrice = 0L;
            }
        } else {
            llt_address_manager.setVisibility(View.GONE);
            isShowAddress(false);
            addressId = -1;
            freightPrice = 0L;
            pickUpFreightPrice = 0L;
        }


    }

    /**
     * Visible content height in pixels, used by the keyboard scroll; it stays 0 until the first
     * onResume post runs.
     */
    int contentHeight = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the decor view so the height is read after the window has been laid out.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                contentHeight = RelHeightUtils.getContentHeight(activity);
                MLog.e("bbhhh", contentHeight + "---onResume");
            }
        });
    }
}
