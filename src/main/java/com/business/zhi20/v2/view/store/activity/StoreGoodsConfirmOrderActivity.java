/*
 * Builds and submits the order-confirmation screen for store goods. The purchase comes from the
 * launching Intent, either a list of SKUs or a single combo. It is posted to a confirm-order
 * endpoint, and the response's goods, prices, address, tip banner and add-on goods are rendered.
 * Each user change (picking an address, setting a staged-shipment plan, adding or adjusting add-on
 * goods) edits the shared request lists mGoodsBeanList, purchaseAddGoodList and stagPutNetList,
 * then calls initData22 again, so the server recomputes every figure on screen. Submission runs
 * confirmHandler, then the optional staging dialogs, then putOrderNet's first-buy check, then the
 * optional delivery dialog, and finally payOrder, which creates the order and opens payment or
 * shows a notice.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.Util.PurchaseAddUtil;
import com.business.zhi20.v2.model.PurchaseAddModel;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.home.adapter.MaterialGoodsOrderDetailAdapter;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
import com.business.zhi20.v2.view.store.adapter.PurchaseAddGoodsAdapter;
import com.business.zhi20.v2.view.store.dialog.BuyGoodsTipDialog;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EventEmitUtil;
import com.example.commonlib.commonutil.GsonTool;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.UpdateStoreGoodsEvent;
import com.example.commonlib.gdImageEditor.SystemDialogNetListener;
import com.example.commonlib.gdImageEditor.SystemDialogNetTipUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AdditionalActBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseAddPutNetBean;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseShopAdditionalBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the add-on adapter's select callback so quantity edits made inside the add-on list
 * come back through update() and trigger a fresh preview.
 */
public class StoreGoodsConfirmOrderActivity extends BaseActivity implements PurchaseAddGoodsAdapter.IProductSelectCallback {

    private LinearLayoutManager linearLayoutManager;
    private MaterialGoodsOrderDetailAdapter materialGoodsOrderDetailAdapter;
    /**
     * Lists the add-on goods already in the order. It is given purchaseAddGoodList and
     * additionalNumMap in initView2, so the adapter and the activity work from the same request
     * list and quantity map.
     */
    PurchaseAddGoodsAdapter purchaseAddGoodsAdapter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlv_material_goods_deliver)
    RecyclerView mRlvMaterialGoodsDeliver;
    //物流类型
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;
    //运费优惠
    @BindView(R.id.tv_discount_freight_price)
    TextView tv_discount_freight_price;
    @BindView(R.id.rlt_discount_freight)
    RelativeLayout rlt_discount_freight;
    //优惠满减
    @BindView(R.id.tv_preferential_reduction_price)
    TextView tv_preferential_reduction_price;
    @BindView(R.id.rlt_preferential_reduction)
    RelativeLayout rlt_preferential_reduction;
    //运费
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    //商品的总金额
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;
    //订单实付金额
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    //订单总金额
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;
    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_confirm_commit)
    TextView tv_confirm_commit;
    @BindView(R.id.etNoteInfo)
    EditText etNoteInfo;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.goodTzLayout)
    LinearLayout goodTzLayout;
    @BindView(R.id.tzLayout)
    LinearLayout tzLayout;
    @BindView(R.id.tzLayout2)
    LinearLayout tzLayout2;
    @BindView(R.id.set_bottom_price)
    TextView set_bottom_price;
    @BindView(R.id.setName)
    TextView setName;

    private List<ExpressBean.DataBean.ExpressSBean> expressSBeanList = new ArrayList<>();
    private int express_check = 0;
    private int express_type = 1;
    /**
     * Set once from the Intent. It is sent in every preview and create request, and when it is 1 a
     * successful order also posts an UpdateStoreGoodsEvent.
     */
    private int isComb;
    /**
     * Filled only in combo mode, where it holds the combo id; it is -1 if the Intent lacks the
     * extra.
     */
    private int goods_id;
    private int num;

    //是否已手动选择地址
    private boolean isSelect = false;
    //订单商品
    private List<ConfirmOrder.DataBean.GoodsListBean> mGoodsListBeanList = new ArrayList<>();
    //地址管理地址
    private List<ConfirmOrder.DataBean.UserAddressBean> userAddressBeanList = new ArrayList<>();
    /**
     * Actual payable amount in cents from the latest successful preview. payOrder forwards it
     * unchanged to the payment screen, so payment shows the figure the user last saw.
     */
    private int price;
    /**
     * Main (non add-on) SKUs sent as the request's goods. In combo mode it holds a single entry of
     * combo id and quantity.
     */
    private List<MaterialCommitOrderBean.SkuIdBean> mGoodsBeanList = new ArrayList<>();
    /**
     * Add-on goods as returned by the last successful preview. It replaces the previous list each
     * time and may be null if the server omits it.
     */
    private List<ConfirmOrder.DataBean.GoodsListBean> additionalGoodList = new ArrayList<>();
    /**
     * Null until the first successful preview, which is why several checks below test it before
     * reading server flags.
     */
    private ConfirmOrder.DataBean mConfirmData;
    /**
     * -1 means no address is chosen. In that case the preview request is built without an address,
     * and submission is refused unless is_need_address is 1.
     */
    private int addressId = -1;
    /**
     * Written only by initParentData, from whether the user-info upnum is non-zero.
     */
    private boolean hasParent = false;
    /**
     * These three flags are reset on each successful preview and then set again from the main
     * goods and the add-on goods. isSpecialGoods and is_free_shipping are passed on to the address
     * picker.
     */
    private boolean isSpecialGoods = false;
    private boolean is_free_shipping = false;
    private boolean is_reach_gift = false;
    /**
     * Staged-shipment plan returned under request code 105. While it is non-empty, recommended
     * add-ons are hidden, the address row is locked, and back navigation reopens the staging
     * screen instead of leaving.
     */
    private List<InstallmentOrderBean> stagingList = new ArrayList<>();
    /**
     * Request-body form of the staging plan, sent as period_goods_list in both preview and create
     * requests. It is cleared whenever goods quantities change.
     */
    private List<ConfirmInstallSubmitBean.GoodAddressBean> stagPutNetList = new ArrayList<>();
    /**
     * Add-on SKUs, meaning entries that carry an a_id, sent as additional_goods_list. Clicks on
     * recommended items append to it or raise its quantities.
     */
    private List<MaterialCommitOrderBean.SkuIdBean> purchaseAddGoodList = new ArrayList<>();

    @BindView(R.id.staging_layout)
    RelativeLayout stagingLayout;
    @BindView(R.id.staging_time)
    TextView stagingTime;


    @BindView(R.id.staging_title)
    TextView stagingTitle;
    @BindView(R.id.staging_rightText)
    TextView stagingRightText;

    @BindView(R.id.purchaseAddView)
    LinearLayout purchaseAddLayout;
    @BindView(R.id.purchaseRecyclerView)
    RecyclerView purchaseRecyclerView;
    /**
     * Loads recommended add-on activities. Its success data feeds initRecommendList, and any error
     * hides that section.
     */
    private PurchaseAddModel purchaseAddModel;
    /**
     * Request for the recommended add-on list. It holds either the goods list or the combo id,
     * plus the current add-ons and the level id taken from the preview.
     */
    private PurchaseAddPutNetBean addPutNetBean;

    @Override
    protected void initLayout() {
        // Pan mode keeps the layout size fixed when the keyboard opens for the note field; the
        // window shifts instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_material_goods_order_detail);
    }

    @BindView(com.example.commonlib.R.id.layoutTip)
    View layoutTip;
    @BindView(R.id.imgIcon)
    View tipIcon;
    @BindView(com.example.commonlib.R.id.tvTip)
    TextView tvTip;

    @BindView(R.id.llt_address_manager)
    LinearLayout addressLayout;

    /**
     * Maps each add-on a_id to its quantity. initAddPurchase rebuilds it after every preview, and
     * the adapter receives the same instance.
     */
    private final HashMap<String, Long> additionalNumMap = new PurchaseAddUtil.MyAdditionalHashMap<>();

    /**
     * Set the first time the first-time staging prompt is shown, so confirmHandler does not show
     * it again on this screen.
     */
    private boolean isShowFirstAddStageDialog = false;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Arms the delivery-tips dialog so the first preview that reports address_disabled 1 shows
        // it once.
        isPopUpDeliveryDialog = true;
        llt_discount_tishi.setVisibility(View.GONE);
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_357));
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));
        tv_confirm_commit.setText(getResources().getString(R.string.zhi20_v2_name_357));
        // 订单确认类型：0 为普通商品列表购买，否则按套餐购买
        isComb = getIntent().getIntExtra("isComb", 0);
        isSpecialGoods = getIntent().getBooleanExtra("isSpecialGoods", false);
        addPutNetBean = new PurchaseAddPutNetBean();
        // Incoming SKUs are split by a_id. For example, [A without a_id, B with a_id "x"] gives
        // mGoodsBeanList [A] and purchaseAddGoodList [B].
        if (isComb == 0) {
            mGoodsBeanList.clear();
            purchaseAddGoodList.clear();
            List<MaterialCommitOrderBean.SkuIdBean> oldList = (List<MaterialCommitOrderBean.SkuIdBean>)
                    getIntent().getSerializableExtra("goodsListBean");
            for (MaterialCommitOrderBean.SkuIdBean skuIdBean : oldList) {
                if (!TextUtils.isEmpty(skuIdBean.getA_id())) {
                    purchaseAddGoodList.add(skuIdBean);
                } else {
                    mGoodsBeanList.add(skuIdBean);
                }
            }
            // Only the main goods go into the recommendation request here; initData22 attaches the
            // add-on list on every preview.
            addPutNetBean.setGoods(mGoodsBeanList);
        } else {
            goods_id = getIntent().getIntExtra("goods_id", -1);
            num = getIntent().getIntExtra("num", -1);
            mGoodsBeanList.clear();
            mGoodsBeanList.add(new MaterialCommitOrderBean.SkuIdBean(goods_id, num));
            // In combo mode the recommendation request identifies the purchase by combo id instead
            // of a goods list.
            addPutNetBean.setComb_id(goods_id + "");
        }

        purchaseAddModel = ViewModelProviders.of(this).get(PurchaseAddModel.class);
        linearLayoutManager = new LinearLayoutManager(this);
        materialGoodsOrderDetailAdapter = new MaterialGoodsOrderDetailAdapter(this);
        mRlvMaterialGoodsDeliver.setLayoutManager(linearLayoutManager);
        mRlvMaterialGoodsDeliver.setAdapter(materialGoodsOrderDetailAdapter);
        purchaseRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        purchaseAddGoodsAdapter = new PurchaseAddGoodsAdapter(new ArrayList<>());
        purchaseAddGoodsAdapter.setViewType(11);
        purchaseAddGoodsAdapter.setIProductSelectCallback(this);
        purchaseAddGoodsAdapter.setNetPuntList(purchaseAddGoodList);
        purchaseAddGoodsAdapter.setAdditionalNumMap(additionalNumMap);
        purchaseRecyclerView.setAdapter(purchaseAddGoodsAdapter);

        // Registered against this activity's lifecycle. It fires after initData22 calls
        // getRetailShopAddGoodList, so recommendations always follow a successful preview.
        purchaseAddModel.forGoodListData.getSuccessLiveData().observe(this, body -> {
            if (body != null) {
                initRecommendList(body.getBody());
            }
        });

        purchaseAddModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            purchaseAddLayout.removeAllViews();
            purchaseAddLayout.setVisibility(View.GONE);
        });
    }

    /**
     * Requests the order preview from current field state. It is called again after address picks,
     * staging results, add-on changes, back-from-staging resets and retries, so everything it
     * sends must already be up to date when it runs.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        MaterialCommitOrderBean materialOrderBean;
        // With no address chosen, the constructor without an address is used; the response then
        // supplies the user's saved addresses, and a default can be applied from them.
        if (addressId == -1) {
            materialOrderBean = new MaterialCommitOrderBean(isComb, mGoodsBeanList);
        } else {
            materialOrderBean = new MaterialCommitOrderBean(addressId + "", isComb, mGoodsBeanList);
        }
        materialOrderBean.setPeriod_goods_list(stagPutNetList);
        // The same add-on list goes into the preview and the recommendation request, so both
        // reflect the quantities the user has chosen.
        materialOrderBean.setAdditional_goods_list(purchaseAddGoodList);
        addPutNetBean.setAdditional_goods_list(purchaseAddGoodList);
        MLog.e("json", GsonTool.beanTojson(materialOrderBean) + "");
        Flowable<ConfirmOrder> observable;
        // User type 1 previews through confirmsOrder and every other type through
        // confirmsOrderNew. payOrder chooses its endpoint by testing for type 2 instead.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1) {
            observable = RetrofitManager.build(StoreGoodsConfirmOrderActivity.this.getApplicationContext())
                    .confirmsOrder(materialOrderBean);
        } else {
            observable = RetrofitManager.build(StoreGoodsConfirmOrderActivity.this.getApplicationContext())
                    .confirmsOrderNew(materialOrderBean);
        }
        observable.compose(RxUtil.rxSchedulerHelper())
                .subscribe(confirmOrder -> {
                    hideLoading();
                    if (confirmOrder.isStatus()) {
                        mConfirmData = confirmOrder.getData();
                        // These flags are cleared before being recomputed from this response's
                        // goods, and initAddPurchase later adds the add-on goods' flags.
                        is_free_shipping = false;
                        isSpecialGoods = false;
                        is_reach_gift = false;
                        address_disabled = confirmOrder.getData().getAddress_disabled();
                        is_real_delivery = confirmOrder.getData().getIs_real_delivery();
                        delivery_tips = confirmOrder.getData().getDelivery_tips();
                        // The delivery tips appear at most once per armed cycle. Passing false
                        // makes the dialog informational only, and the flag is re-armed when an
                        // address or staging plan is picked.
                        if (isPopUpDeliveryDialog) {
                            if (address_disabled == 1) {
                                initDialog(delivery_tips, false);
                                isPopUpDeliveryDialog = false;
                            }
                        }
                        // When the server offers staging and none is configured, the button and
                        // title switch to the staging wording; confirmHandler then routes the tap
                        // to the staging screen.
                        if (mConfirmData.getIs_show_period() == 1 && stagingList.size() == 0) {
                            tv_confirm_commit.setText("去分期");
                            mTvTitle.setText("确认商品");
                        } else {
                            tv_confirm_commit.setText(getResources().getString(R.string.zhi20_v2_name_357));
                            mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_357));
                        }
                        // The recommendation request needs the level id from this response, which
                        // is why it is only fired from inside a successful preview.
                        addPutNetBean.setLevel_id(mConfirmData.getNew_level());
                        purchaseAddModel.getRetailShopAddGoodList(addPutNetBean);
                        mGoodsListBeanList = confirmOrder.getData().getGoods_list();
                        additionalGoodList = confirmOrder.getData().getAdditional_goods_list();
                        userAddressBeanList = confirmOrder.getData().getUser_address();
                        // Reach-gift is set by any gift item. Free shipping counts only on a
                        // special item: for example, a special item with is_free_shipping 1 sets
                        // both isSpecialGoods and is_free_shipping, while a non-special
                        // free-shipping item sets neither.
                        for (int i = 0; i < mGoodsListBeanList.size(); i++) {
                            if (mGoodsListBeanList.get(i).getIs_reach_gift() == 1) {
                                is_reach_gift = true;
                            }
                            if (mGoodsListBeanList.get(i).getIs_special_goods() == 1) {
                                isSpecialGoods = true;
                                if (mGoodsListBeanList.get(i).getIs_free_shipping() == 1) {
                                    is_free_shipping = true;
                                }
                            }
                        }
                        // The server's default address is applied only while the user has not
                        // picked one by hand. If no entry is marked default, the address view and
                        // addressId are left as they were.
                        if (userAddressBeanList != null && userAddressBeanList.size() != 0) {
                            if (!isSelect) {
                                for (int i = 0; i < userAddressBeanList.size(); i++) {
                                    if (userAddressBeanList.get(i).getIs_default() == 1) {
                                        updateAddress(userAddressBeanList.get(i));
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With no saved addresses, the empty placeholder is shown. When
                            // is_need_address is 1 the whole row is hidden; payOrder and
                            // confirmHandler accept addressId -1 in that case.
                            rlt_no_address.setVisibility(View.VISIBLE);
                            rlt_have_address.setVisibility(View.GONE);
                            if (mConfirmData != null) {
                                if (mConfirmData.getIs_need_address() == 1) {
                                    addressLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                        // A hand-picked address that the server marks disabled is dropped:
                        // addressId goes back to -1, so the next submission is blocked or proceeds
                        // without an address.
                        if (isSelect) {
                            if (address_disabled == 1) {
                                addressId = -1;
                                rlt_no_address.setVisibility(View.VISIBLE);
                                rlt_have_address.setVisibility(View.GONE);
                            }
                        }
                        price = confirmOrder.getData().getOrder_actual_price();
                        // All amounts are in cents and formatted by centToYuanGrouped. Both the
                        // actual-pay and order-total views show the same actual price.
                        tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(confirmOrder.getData().getExpress_price()));
                        tv_goods_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(confirmOrder.getData().getOrder_goods_price()));
                        tv_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price));
                        tv_order_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price));
                        // Any non-zero freight discount, including -1, takes the first branch with
                        // a minus sign. Zero reaches the second branch, whose test is then always
                        // true, and is shown without the sign.
                        if (confirmOrder.getData().getDiscount_express_price() != 0) {
                            tv_discount_freight_price.setText("- ¥" + PriceSubstringUtil.centToYuanGrouped(confirmOrder.getData().getDiscount_express_price()));
                        } else if (confirmOrder.getData().getDiscount_express_price() != -1) {
                            tv_discount_freight_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(confirmOrder.getData().getDiscount_express_price()));
                        }

                        if (confirmOrder.getData().getOrder_reach_buy_discount() > 0) {
                            rlt_preferential_reduction.setVisibility(View.VISIBLE);
                            tv_preferential_reduction_price.setText("-¥" + PriceSubstringUtil.centToYuanGrouped(confirmOrder.getData().getOrder_reach_buy_discount()));
                        } else {
                            rlt_preferential_reduction.setVisibility(View.GONE);
                        }

                        // This runs after updateAddress has applied the default address, so on a
                        // preview the discount amount decides the freight-discount row and
                        // overrides the country-based visibility set there.
                        if (confirmOrder.getData().getDiscount_express_price() > 0) {
                            rlt_discount_freight.setVisibility(View.VISIBLE);
                        } else {
                            rlt_discount_freight.setVisibility(View.GONE);
                        }
                        materialGoodsOrderDetailAdapter.setData2(mGoodsListBeanList, 1);
                        // Combo orders get the combo header rows, a bottom margin of 12dp on the
                        // goods block, and the combo title and price.
                        if (mConfirmData.getIs_comb() == 1) {
                            goodTzLayout.setBackgroundResource(R.drawable.shape_corners_bg_5);
                            tzLayout.setVisibility(View.VISIBLE);
                            tzLayout2.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goodTzLayout.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, Util.dip2px(activity, 12));
                            goodTzLayout.setLayoutParams(layoutParams);
                            setName.setText(mConfirmData.getTitle());
                            set_bottom_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(mConfirmData.getCombo_goods_price()));
                        }

                        // Runs after the main-goods loop so that add-on items can also raise
                        // isSpecialGoods and is_free_shipping.
                        initAddPurchase();

                        // show selects the banner style. 0 hides it; 1 shows the server text with
                        // the icon, left-aligned in the warning colours; 2 shows it centred
                        // without the icon in the neutral colours; any other value hides it.
                        if (confirmOrder.getData().getShow() != 0) {
                            this.layoutTip.setVisibility(View.VISIBLE);
                            if (confirmOrder.getData().getShow() == 1) {
                                this.tvTip.setText(confirmOrder.getData().getShow_text() + "");
                                this.tipIcon.setVisibility(View.VISIBLE);
                                this.tvTip.setGravity(Gravity.START);
                                this.tvTip.setTextColor(Color.parseColor("#FE9B43"));
                                this.layoutTip.setBackgroundColor(Color.parseColor("#99FFEAD3"));
                            } else if (confirmOrder.getData().getShow() == 2) {
                                this.tvTip.setText(confirmOrder.getData().getShow_text() + "");
                                this.tipIcon.setVisibility(View.GONE);
                                this.tvTip.setGravity(Gravity.CENTER);
                                this.tvTip.setTextColor(ContextCompat.getColor(this, R.color.zhi20_v2_color_5));
                                this.layoutTip.setBackgroundColor(Color.parseColor("#1A666666"));
                            } else {
                                this.layoutTip.setVisibility(View.GONE);
                            }
                        } else {
                            this.layoutTip.setVisibility(View.GONE);
                        }
                    } else {
                        // On a rejected preview the add-on adapter still refreshes from its
                        // request list before the server message is shown.
                        if (purchaseAddGoodsAdapter != null) {
                            purchaseAddGoodsAdapter.notifyNetListAndSetDataChanged();
                        }
                        showError(confirmOrder.getError_msg());
                    }
                    // Content is shown even when the status is false, so a rejected preview keeps
                    // the screen usable with its previous data.
                    typeLayout.showContent();
                }, it -> {
                    // A transport failure switches to the full-screen error view only when nothing
                    // has loaded yet, choosing the network-error state when there is no
                    // connection. Otherwise the existing content stays and only a message is
                    // shown.
                    hideLoading();
                    //当前页面暂无数据
                    if ((mGoodsListBeanList == null || mGoodsListBeanList.isEmpty()) &&
                            (additionalGoodList == null || additionalGoodList.isEmpty())) {
                        if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                    if (purchaseAddGoodsAdapter != null) {
                        purchaseAddGoodsAdapter.notifyNetListAndSetDataChanged();
                    }
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(it, MyApplication.getInstance(), StoreGoodsConfirmOrderActivity.this));
                });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Retry from the error view shows the loading state and re-runs the preview; the action
        // type is ignored.
        typeLayout.setOnClickActionListener(type -> {
            typeLayout.showLoading();
            initData22(null);
        });

    }

    /**
     * Rebuilds the add-on display list and the quantity map from the server's add-on goods,
     * copying each GoodsListBean field by field into a PurchaseShopAdditionalBean. For example,
     * beans with a_id "x" qty 2 and "y" qty 1 give the map {x:2, y:1}.
     */
    private void initAddPurchase() {
        // The map is cleared before the empty check, so stale counts never survive a preview that
        // returns no add-ons.
        additionalNumMap.clear();
        if (additionalGoodList == null || additionalGoodList.size() == 0) {
            // Only the list view is hidden on the empty path; the adapter keeps its previous data
            // because setNewData is not called.
            purchaseRecyclerView.setVisibility(View.GONE);
            return;
        } else {
            purchaseRecyclerView.setVisibility(View.VISIBLE);
        }
        List<PurchaseShopAdditionalBean> goodList = new ArrayList<>();
        for (ConfirmOrder.DataBean.GoodsListBean bean : additionalGoodList) {
            // These flags are added on top of the values initData22 reset and recomputed from the
            // main goods.
            if (bean.getIs_special_goods() == 1) {
                isSpecialGoods = true;
                if (bean.getIs_free_shipping() == 1) {
                    is_free_shipping = true;
                }
            }
            additionalNumMap.put(bean.getA_id(), (long) bean.getNum());
            PurchaseShopAdditionalBean purchaseItem = new PurchaseShopAdditionalBean();
            purchaseItem.setId(bean.getId());
            purchaseItem.setGoods_id(bean.getGoods_id());
            purchaseItem.setGoods_type(bean.getType());
            purchaseItem.setCover(bean.getCover());
            purchaseItem.setName(bean.getName());
            purchaseItem.setIs_free_shipping(bean.getIs_free_shipping());
            purchaseItem.setCost_price(bean.getCost_price());
            purchaseItem.setMarket_price(bean.getMarket_price());
            purchaseItem.setSale_price(bean.getSale_price());
            // Both the selected count and num start at the server quantity, so the adapter's
            // starting count matches what the order contains.
            purchaseItem.setSelectCount(bean.getNum());
            purchaseItem.setNum(bean.getNum());
            purchaseItem.setGoods_sn(bean.getGoods_sn());
            purchaseItem.setGoods_title(bean.getGoods_title());
            purchaseItem.setDesc(bean.getDesc());
            purchaseItem.setIs_staging_shipments(bean.getIs_staging_shipments());
            purchaseItem.setIs_additional(bean.getIs_additional());
            purchaseItem.setAdd_price(bean.getAdd_price());
            purchaseItem.setAdditional_can_buy(bean.getAdditional_can_buy());
            purchaseItem.setA_id(bean.getA_id());
            purchaseItem.setAdditional_goods_limit_num(bean.getAdditional_goods_limit_num());
            goodList.add(purchaseItem);
        }
        purchaseAddGoodsAdapter.setNewData(goodList);
        MLog.e("count", additionalNumMap.size() + "--------------initAddPurchase");
    }

    /**
     * Builds one recommended add-on card per activity. The section is hidden when the body is
     * empty, when a staging plan exists, or when the first activity has no goods; only the first
     * activity's goods are checked.
     */
    private void initRecommendList(List<AdditionalActBean> body) {
        if (body == null || body.size() == 0 || stagingList.size() > 0) {
            purchaseAddLayout.removeAllViews();
            purchaseAddLayout.setVisibility(View.GONE);
            return;
        }
        if (body.get(0).getGoods() == null || body.get(0).getGoods().size() == 0) {
            purchaseAddLayout.removeAllViews();
            purchaseAddLayout.setVisibility(View.GONE);
            return;
        }
        purchaseAddLayout.removeAllViews();
        purchaseAddLayout.setVisibility(View.VISIBLE);
        for (AdditionalActBean additionalActBean : body) {
            PurchaseAddView addView = new PurchaseAddView(activity);
            // Tapping a recommended item asks for confirmation. Agreeing adds one unit to the
            // request and re-runs the preview, while refusing changes nothing.
            addView.setData(additionalActBean, purchaseShopAddGoodBean -> {
                PurchaseAddUtil.getInstance().putDialog(StoreGoodsConfirmOrderActivity.this, purchaseShopAddGoodBean.getGoods_name(), new BtnClickListener() {
                    @Override
                    public void agree() {
                        // Changing quantities invalidates a staging plan, so both staging lists
                        // are cleared and the staging row text is reset; the user must configure
                        // staging again.
                        if (stagPutNetList.size() > 0) {
                            Util.showTextBToast2(activity, "商品数量调整，请重新配置分期发货");
                            stagPutNetList.clear();
                            stagingList.clear();
                            stagingTime.setText("");
                            stagingTime.setVisibility(View.GONE);
                            stagingTitle.setText("支持分期发货");
                            stagingRightText.setVisibility(View.VISIBLE);
                        }
                        // Entries merge on both goods_id and a_id. With (goods 5, a_id "x", qty 2)
                        // present, adding goods 5 from "x" makes qty 3, while adding it from "y"
                        // appends a new entry with qty 1.
                        boolean isNew = true;
                        for (MaterialCommitOrderBean.SkuIdBean addedGood : purchaseAddGoodList) {
                            if (addedGood.getGoods_id() == purchaseShopAddGoodBean.getGoods_id() && addedGood.getA_id().equals(purchaseShopAddGoodBean.getA_id())) {
                                isNew = false;
                                addedGood.setNum(addedGood.getNum() + 1);
                            }
                        }
                        if (isNew) {
                            MaterialCommitOrderBean.SkuIdBean skuIdBean =
                                    new MaterialCommitOrderBean.SkuIdBean(purchaseShopAddGoodBean.getGoods_id(), 1);
                            skuIdBean.setA_id(purchaseShopAddGoodBean.getA_id());
                            purchaseAddGoodList.add(skuIdBean);
                        }
                        // The loading state covers the preview re-run that picks up the changed
                        // add-on list.
                        showLoading(getResources().getString(R.string.zhi20_v2_name_99));

                        initData22(null);

                    }

                    @Override
                    public void refuse() {

                    }
                });
            });
            this.purchaseAddLayout.addView(addView);
        }
    }

    /**
     * Creates the order after three gates. The server's is_buy 0 blocks with its message or a
     * default text; a missing address blocks unless is_need_address is 1; and an order with
     * neither main goods nor add-ons is refused.
     */
    @SuppressLint("CheckResult")
    private void payOrder() {
        if (mConfirmData != null && mConfirmData.getIs_buy() == 0) {
            BuyGoodsTipDialog buyGoodsTipDialog = new BuyGoodsTipDialog(this);
            buyGoodsTipDialog.setInfo(TextUtils.isEmpty(mConfirmData.getError_msg()) ? "禁止购买" : mConfirmData.getError_msg());
            buyGoodsTipDialog.show();
            return;
        }
        if (addressId == -1) {
            if (mConfirmData == null || mConfirmData.getIs_need_address() != 1) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
                return;
            }
        }
        if (mGoodsListBeanList == null || mGoodsListBeanList.size() == 0) {
            if ((additionalGoodList == null || additionalGoodList.size() == 0)) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_220));
                return;
            }
        }

        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        MaterialCommitOrderBean materialOrderBean;
        // A trimmed, non-empty note selects the constructor that carries it; otherwise the order
        // is built without a note.
        if (!TextUtils.isEmpty(etNoteInfo.getText().toString().trim()) && etNoteInfo.getText().toString() != null) {
            materialOrderBean = new MaterialCommitOrderBean(addressId, isComb, etNoteInfo.getText().toString().trim(), mGoodsBeanList);
        } else {
            materialOrderBean = new MaterialCommitOrderBean(addressId + "", isComb, mGoodsBeanList);
        }
        // The staging plan and add-on list are attached exactly as in the preview, so the created
        // order matches what was shown.
        materialOrderBean.setPeriod_goods_list(stagPutNetList);
        materialOrderBean.setAdditional_goods_list(purchaseAddGoodList);
        Flowable<PayInfo> payInfoObservable;
        // User type 2 creates through the newer endpoint and all other types through the older
        // one.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            payInfoObservable =
                    RetrofitManager.build(StoreGoodsConfirmOrderActivity.this.getApplicationContext()).
                            comfirmRetailOrdersNew(materialOrderBean);
        } else {
            payInfoObservable =
                    RetrofitManager.build(StoreGoodsConfirmOrderActivity.this.getApplicationContext()).
                            comfirmRetailOrders(materialOrderBean);
        }
        payInfoObservable
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(payInfo -> {
                    hideLoading();
                    if (payInfo.isStatus()) {
                        //1-弹出弹窗文案提醒
                        if (payInfo.getData().getTip_status() == 1) {
                            CommonAlertDialog dialog = new CommonAlertDialog();
                            dialog.setCommonAlertCallBack(i -> {
                                if (i == 1) {
                                    Intent intent = new Intent(activity, MyRetailOrderDetailActivity.class);
                                    intent.putExtra("order_id", payInfo.getData().getOrder_id());
                                    startActivity(intent);
                                }
                            });
                            dialog.setType(1);
                            dialog.setViewStyle(false, true, false);
                            dialog.setOutOnclick(false);
                            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                            dialog.setViewContent("", payInfo.getData().getMsg(), "关闭", "查看订单");
                            dialog.showDialog(activity, fragmentManager);
                        } else {
                            // type 1 支付零售单
                            Intent intent = new Intent(this, AllOrderPayActivity.class);
                            // Opens the payment screen with type 1, the preview price and the new
                            // order id, all as strings. A combo order also posts a store-goods
                            // update event so its subscribers can refresh.
                            intent.putExtra("price", price + "").putExtra("type", 1)
                                    .putExtra("order_id", payInfo.getData().getOrder_id() + "");
                            startActivity(intent);
                            if (isComb == 1) {
                                EventBus.getDefault().post(new UpdateStoreGoodsEvent(true));
                            }
                        }
                    } else {
                        showError(payInfo.getError_msg());
                    }
                }, it -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(it, MyApplication.getInstance(), StoreGoodsConfirmOrderActivity.this));
                });

    }

    /**
     * Runs the first-buy check with the loading state shown. Agreeing goes on to the delivery
     * dialog, in order-creating mode, when the address is disabled, or straight to payOrder
     * otherwise; refusing just hides the loading state.
     */
    private void putOrderNet() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        CheckPackNameBag.getInstance().showFirstBuy(StoreGoodsConfirmOrderActivity.this, new BtnClickListener() {
            @Override
            public void agree() {
                hideLoading();
                if (address_disabled == 1) {
                    initDialog(delivery_tips, true);
                } else {
                    payOrder();
                }
            }

            @Override
            public void refuse() {
                hideLoading();
            }
        });
    }

    /**
     * Fetches the user's info, records whether upnum is non-zero in hasParent, then continues to
     * payOrder. A false status or failure hides the loading state and shows the error.
     */
    @SuppressLint("CheckResult")
    private void initParentData() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(myInfos -> {
                    if (myInfos.isStatus()) {
                        hasParent = myInfos.getData().getUpnum() != 0;
                        payOrder();
                    } else {
                        hideLoading();
                        showError(myInfos.getError_msg());
                    }
                }, it -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(it, MyApplication.getInstance(), StoreGoodsConfirmOrderActivity.this));
                });
    }

    /**
     * Shows the address notice from resources with buttons hidden; tapping outside does not
     * dismiss it.
     */
    private void showAddressDialog() {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false);
        commonAlertDialog.setBtnHidden(true);
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_368),
                "", getResources().getString(R.string.zhi20_v2_name_244));
        commonAlertDialog.showDialog(this, fragmentManager);
    }

    /**
     * Confirmation shown before submitting when more than one staged shipment is configured. It
     * uses the server text if present and otherwise a default warning that staged quantities
     * become fixed; confirming calls putOrderNet, and cancelling does nothing.
     */
    private void showStagDialog(String submit_staging_tips_text) {
        String msg;
        if (!TextUtils.isEmpty(submit_staging_tips_text)) {
            msg = submit_staging_tips_text;
        } else {
            msg = "您已设置分期发货，确认订单后将无法修改分期发货商品的数量，是否确认订单？";
        }
        CommonNiceDialog.init()
                .setViewContent("提示", msg
                        , "取消", "确认")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        putOrderNet();
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 首次添加加分期发货商品弹框
     */
    private void showFirstStagDialog(String submitInstallmentTipsText) {
        // Marked as shown before display, so even if the dialog is dismissed by tapping outside,
        // confirmHandler will not show it again.
        isShowFirstAddStageDialog = true;
        String msg;
        if (!TextUtils.isEmpty(submitInstallmentTipsText)) {
            msg = submitInstallmentTipsText;
        } else {
            msg = "当前订单存在支持设置分期发货的商品，如需安排分期发货，" +
                    "请点击右下角“立即设置”按钮。若您选择“确认全部发出”后将无法再享受分期发货的功能。";
        }
        // The left button submits the whole order at once through putOrderNet, and the right
        // button opens the staging screen in first-open mode.
        CommonNiceDialog.init()
                .setViewContent("温馨提示", msg
                        , "确认全部发出", "立即设置")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        jumpStageShipment(InstallmentShipmentActivity.TYPE_OPEN_FIRST);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        putOrderNet();
                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Routes the screen's clickable rows. Address picking returns under request code 101, and the
     * staging screen returns under 105 in onActivityResult.
     */
    @OnClick({R.id.rlt_back, R.id.rlt_logistics_type, R.id.tv_confirm_commit, R.id.llt_address_manager, R.id.staging_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                onBackPressed();
                break;
            case R.id.rlt_logistics_type:
                if (express_check == 1) {
                    Intent intent = new Intent(this, LogisticsTypeSelectActivity.class);
                    intent.putExtra("data", (Serializable) expressSBeanList);
                    intent.putExtra("express_type", express_type);
                    startActivityForResult(intent, 889);
                }
                break;
            case R.id.llt_address_manager:
                // While a staging plan exists, the address comes from the plan's first shipment,
                // so the address picker is refused and the user is told to change it through
                // staging.
                if (stagingList.size() > 0) {
                    Util.showTextBToast2(App.INSTANCE, "请点击分期发货修改地址");
                } else {
                    Intent intent = new Intent(this, LocationManageActivity.class);
                    intent.putExtra("isSelect", true);
                    // The picker is told whether special goods are present and, through type,
                    // whether they ship free, matching the flags recomputed on the last preview.
                    intent.putExtra("isSelectCountry", isSpecialGoods);
                    intent.putExtra("type", is_free_shipping ? 3 : 1);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.tv_confirm_commit:
                // Submission first passes through a notice check keyed by this screen's tag. Only
                // the no-dialog outcome proceeds to confirmHandler, a failure shows its text, and
                // the other callbacks do nothing.
                SystemDialogNetTipUtil.getInstance().putNetDialog(this, "retailCombconfirmationBuy", new SystemDialogNetListener() {
                    @Override
                    public void dialogSuccess() {

                    }

                    @Override
                    public void noDialogShow() {
                        confirmHandler();
                    }

                    @Override
                    public void btnClick(String leftText, String rightText) {

                    }

                    @Override
                    public void failed(String info) {
                        Util.showTextBToast2(App.INSTANCE, info);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Decides the path to submission. If staging is offered and unset, it opens the staging
     * screen. Otherwise it applies the tap guard and the address requirement, shows the
     * multi-shipment confirmation for more than one staged shipment, and goes straight to
     * putOrderNet for one shipment or when staging is not offered.
     */
    private void confirmHandler() {
        if (mConfirmData.getIs_show_period() == 1 && stagingList.size() == 0) {
            jumpStageShipment(InstallmentShipmentActivity.TYPE_OPEN_FIRST);
        } else {
            // checkIsResponse on the button with 3000 decides whether this tap proceeds; when it
            // returns false, the tap is dropped before any dialog or request.
            if (!EventEmitUtil.checkIsResponse(tv_confirm_commit, 3000)) {
                return;
            }
            if (mConfirmData != null) {
                if (mConfirmData.getIs_need_address() != 1) {
                    if (addressId == -1) {
                        Util.showTextBToast2(activity, "请选择您的收货地址");
                        return;
                    }
                }
            }
            if (stagingList.size() > 1) {
                showStagDialog(mConfirmData.getSubmit_staging_tips_text());
            } else {
                if (!isShowFirstAddStageDialog && mConfirmData.getIs_show_period() == 1 &&
                        stagingList.size() == 0) {
                    showFirstStagDialog(mConfirmData.getSubmit_installment_tips_text());
                } else {
                    putOrderNet();
                }
            }
        }
    }

    /**
     * Armed at start, on an address pick and on a staging result, and cleared once the delivery
     * dialog has been shown from a preview.
     */
    private boolean isPopUpDeliveryDialog;
    /**
     * Server text shown in the delivery dialog, rendered as HTML by initDialog.
     */
    private String delivery_tips;
    /**
     * When 1, confirming the delivery dialog during submission stops without creating the order.
     */
    private int is_real_delivery;
    /**
     * 1 means the server cannot deliver to the current address. It shows the tips after a preview,
     * intercepts submission in putOrderNet, and clears a hand-picked address.
     */
    private int address_disabled;

    /**
     * Handles only RESULT_OK. Address and staging results fall through to a preview refresh, while
     * any other request code returns without refreshing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // With no data or no address, the current selection is kept; the empty
                    // placeholder is shown only if none was chosen, and no refresh happens.
                    if (data == null) {
                        if (addressId == -1) {
                            rlt_no_address.setVisibility(View.VISIBLE);
                            rlt_have_address.setVisibility(View.GONE);
                            if (mConfirmData != null) {
                                if (mConfirmData.getIs_need_address() == 1) {
                                    addressLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                        return;
                    }
                    LocationManage.DataBean pickedAddress = (LocationManage.DataBean) data.getSerializableExtra("address");
                    if (pickedAddress != null) {
                        // A picked address re-arms the delivery dialog and is marked as chosen by
                        // hand, so the next preview does not override it with the default.
                        isPopUpDeliveryDialog = true;
                        isSelect = true;
                        updateAddress(pickedAddress);
                    } else {
                        if (addressId == -1) {
                            rlt_no_address.setVisibility(View.VISIBLE);
                            rlt_have_address.setVisibility(View.GONE);
                            if (mConfirmData != null) {
                                if (mConfirmData.getIs_need_address() == 1) {
                                    addressLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                        return;
                    }
                    break;
                case 105:
                    // Both lists arrive as Serializable extras and replace the previous plan
                    // wholesale.
                    stagingList = (List<InstallmentOrderBean>) data.getSerializableExtra("stagingList");
                    stagPutNetList = (List<ConfirmInstallSubmitBean.GoodAddressBean>) data.getSerializableExtra("orderList");
                    stagingTime.setVisibility(View.VISIBLE);
                    stagingTitle.setText("已设置分期发货");
                    stagingRightText.setVisibility(View.GONE);
                    // Joins the shipment dates with slashes after the label. For example, dates t1
                    // and t2 give the label followed by "t1/t2" once the substring drops the
                    // trailing slash.
                    StringBuilder rightTime = new StringBuilder();
                    rightTime.append("发货日期：");
                    for (InstallmentOrderBean item : stagingList) {
                        rightTime.append(item.getSendTime()).append("/");
                        // The shipment flagged first supplies the order's address, which also
                        // counts as a hand-picked address.
                        if (item.isFirst()) {
                            isSelect = true;
                            updateAddress(item.getUserAddressBean());
                        }
                    }
                    isPopUpDeliveryDialog = true;
                    stagingTime.setText(rightTime.substring(0, rightTime.length() - 1));
                    // With a staging plan, the address row is replaced by the staging row and the
                    // add-on adapter is switched to shipment mode.
                    addressLayout.setVisibility(View.GONE);
                    stagingLayout.setVisibility(View.VISIBLE);
                    purchaseAddGoodsAdapter.setShipment(true);
                    break;
                default:
                    return;
            }
            // Reached by both successful cases, so the preview is recomputed with the new address
            // or staging plan.
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            initData22(null);
        }
    }

    /**
     * Accepts either a preview address or a picker address and shows it. Any other object, or
     * null, sets addressId to -1 and returns with the view unchanged, so the previous selection is
     * dropped.
     */
    @SuppressLint("SetTextI18n")
    private void updateAddress(Object object) {
        ConfirmOrder.DataBean.UserAddressBean previewAddress = null;
        LocationManage.DataBean pickedAddress = null;
        if (object instanceof ConfirmOrder.DataBean.UserAddressBean) {
            previewAddress = (ConfirmOrder.DataBean.UserAddressBean) object;
        } else if (object instanceof LocationManage.DataBean) {
            pickedAddress = (LocationManage.DataBean) object;
        }
        // The preview bean wins if present; otherwise the picked bean's id is used; otherwise -1.
        addressId = previewAddress != null ? previewAddress.getId() : (pickedAddress != null ? pickedAddress.getId() : -1);
        if (addressId == -1) {
            return;
        }
        rlt_no_address.setVisibility(View.GONE);
        rlt_have_address.setVisibility(View.VISIBLE);
        tv_user_name.setText((previewAddress != null ? previewAddress.getConsignee() : pickedAddress.getConsignee()) + "");
        // Country codes are shown as "( code ) " for preview addresses and "( +code ) " for picked
        // ones, and an empty code is omitted.
        tv_user_phone.setText((previewAddress != null ? (previewAddress.getCountry_code() != null && !TextUtils.isEmpty(previewAddress.getCountry_code()) ? ("( " + previewAddress.getCountry_code() + " ) ") : "") + previewAddress.getPhone() :
                (pickedAddress.getCountry_code() != null && !TextUtils.isEmpty(pickedAddress.getCountry_code()) ? ("( +" + pickedAddress.getCountry_code() + " ) ") : "") + pickedAddress.getPhone()) + "");
        if (previewAddress != null) {
            // For preview addresses, the freight-discount row is shown only for country ids 2 and
            // 3; picked addresses leave the row as it is.
            if (previewAddress.getCountry_id() == 2 || previewAddress.getCountry_id() == 3) {
                rlt_discount_freight.setVisibility(View.VISIBLE);
            } else {
                rlt_discount_freight.setVisibility(View.GONE);
            }
            if (previewAddress.getCountry_id() == 2) {
                // Country id 2 joins country, province, city and street with hyphens and leaves
                // out the district; setTextViewColor is given a second resource string to colour.
                // For example, country K, province P, city C, street S give the prefix followed by
                // "K-P-C-S".
                tv_address.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) +
                        (!TextUtils.isEmpty(previewAddress.getCountry()) && previewAddress.getCountry() != null ? previewAddress.getCountry() + "-" : "") +
                        (!TextUtils.isEmpty(previewAddress.getProvince()) && previewAddress.getProvince() != null ? previewAddress.getProvince() + "-" : "") +
                        (!TextUtils.isEmpty(previewAddress.getCity()) && previewAddress.getCity() != null ? previewAddress.getCity() + "-" : "") +
                        (!TextUtils.isEmpty(previewAddress.getAddress()) && previewAddress.getAddress() != null ? previewAddress.getAddress() : ""), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            } else {
                // Other countries concatenate province, city, district and street without
                // separators. For example, P, C, D, S give the prefix followed by "PCDS", and
                // empty parts are skipped.
                tv_address.setText((getResources().getString(R.string.zhi20_v2_name_118) +
                        (!TextUtils.isEmpty(previewAddress.getProvince()) && previewAddress.getProvince() != null ? previewAddress.getProvince() : "") +
                        (!TextUtils.isEmpty(previewAddress.getCity()) && previewAddress.getCity() != null ? previewAddress.getCity() : "") +
                        (!TextUtils.isEmpty(previewAddress.getDistrict()) && previewAddress.getDistrict() != null ? previewAddress.getDistrict() : "") +
                        (!TextUtils.isEmpty(previewAddress.getAddress()) && previewAddress.getAddress() != null ? previewAddress.getAddress() : "")) + "");
            }
        } else {
            if (pickedAddress.getCountry_id() == 2) {
                tv_address.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) +
                        (!TextUtils.isEmpty(pickedAddress.getCountry()) && pickedAddress.getCountry() != null ? pickedAddress.getCountry() + "-" : "") +
                        (!TextUtils.isEmpty(pickedAddress.getProvince()) && pickedAddress.getProvince() != null ? pickedAddress.getProvince() + "-" : "") +
                        (!TextUtils.isEmpty(pickedAddress.getCity()) && pickedAddress.getCity() != null ? pickedAddress.getCity() + "-" : "") +
                        (!TextUtils.isEmpty(pickedAddress.getAddress()) && pickedAddress.getAddress() != null ? pickedAddress.getAddress() : ""), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            } else {
                tv_address.setText((getResources().getString(R.string.zhi20_v2_name_118) +
                        (!TextUtils.isEmpty(pickedAddress.getProvince()) && pickedAddress.getProvince() != null ? pickedAddress.getProvince() : "") +
                        (!TextUtils.isEmpty(pickedAddress.getCity()) && pickedAddress.getCity() != null ? pickedAddress.getCity() : "") +
                        (!TextUtils.isEmpty(pickedAddress.getDistrict()) && pickedAddress.getDistrict() != null ? pickedAddress.getDistrict() : "") +
                        (!TextUtils.isEmpty(pickedAddress.getAddress()) && pickedAddress.getAddress() != null ? pickedAddress.getAddress() : "")) + "");
            }
        }
        // Showing an address never re-shows the row when the server says no address is needed.
        if (mConfirmData != null) {
            if (mConfirmData.getIs_need_address() == 1) {
                addressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the staging screen. It passes the preview address whose id matches addressId (none
     * when it is -1), the goods list with add-ons first and then the main goods minus reach-gift
     * items, and the preview's freight, freight discount and staging tips.
     */
    private void jumpStageShipment(int value) {
        ConfirmOrder.DataBean.UserAddressBean userAddressBean = null;
        if (userAddressBeanList != null) {
            for (ConfirmOrder.DataBean.UserAddressBean item : userAddressBeanList) {
                if (item.getId() == addressId) {
                    userAddressBean = item;
                }
            }
        }
        List<ConfirmOrder.DataBean.GoodsListBean> goodsList = new ArrayList<>();
        if (additionalGoodList != null && additionalGoodList.size() > 0) {
            goodsList.addAll(additionalGoodList);
        }
        for (ConfirmOrder.DataBean.GoodsListBean goodsListBean : mGoodsListBeanList) {
            if (goodsListBean.getIs_reach_gift() != 1) {
                goodsList.add(goodsListBean);
            }
        }
        InstallmentShipmentActivity.launch(StoreGoodsConfirmOrderActivity.this, value, stagingList,
                goodsList, userAddressBean, mConfirmData.getExpress_price(),
                mConfirmData.getDiscount_express_price(), mConfirmData.getTips_staging_text());
    }


    /**
     * With a staging plan, back does not leave the screen: it reopens staging in update mode and,
     * after 300 ms, resets the staging UI and state, restores the address row, turns off the
     * adapter's shipment mode and re-previews. Without a plan, back behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (stagingList.size() > 0) {
            jumpStageShipment(InstallmentShipmentActivity.TYPE_OPEN_UPDATE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //清空
                    stagingTime.setText("");
                    stagingTime.setVisibility(View.GONE);
                    stagingTitle.setText("支持分期发货");
                    stagingRightText.setVisibility(View.VISIBLE);
                    stagingLayout.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.VISIBLE);
                    purchaseAddGoodsAdapter.setShipment(false);
                    // Clearing isSelect lets the next preview apply the default address again,
                    // since the plan's address no longer applies.
                    isSelect = false;
                    stagPutNetList.clear();
                    stagingList.clear();
                    initData22(null);
                }
            }, 300);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the server's delivery tips as HTML with only the confirm button. With isCreateOrder
     * false it is purely informational; with true, confirming creates the order unless
     * is_real_delivery is 1.
     */
    private void initDialog(String tips, boolean isCreateOrder) {
        CommonNiceDialog.init()
                .setViewContent("", tips
                        , "", "确定")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        if (isCreateOrder) {
                            if (is_real_delivery == 1) {
                                return;
                            }
                            payOrder();
                        }
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setContentHtml(true, 250)
                .setHideTitle(true)
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(fragmentManager);
    }


    /**
     * Adapter callback after the user edits add-on quantities. Any staging plan is discarded with
     * a notice, since quantities changed, and the preview re-runs from purchaseAddGoodList and the
     * other request fields.
     */
    @Override
    public void update(List<PurchaseShopAdditionalBean> newPutBean) {
        if (stagPutNetList.size() > 0) {
            Util.showTextBToast2(activity, "商品数量调整，请重新配置分期发货");
            stagPutNetList.clear();
            stagingList.clear();
            stagingTime.setText("");
            stagingTime.setVisibility(View.GONE);
            stagingTitle.setText("支持分期发货");
            stagingRightText.setVisibility(View.VISIBLE);
        }
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        initData22(null);
    }
}
