/*
 * Builds the screen that confirms a pickup (delivery) order for goods chosen on the previous
 * screen and submits that order. At startup three requests run in a chain: the chosen goods are
 * confirmed by their joined ids, the address list is loaded and the default address applied, and
 * then freight is quoted and reach-gift data fetched through the view model. Picking an address or
 * an express type returns through onActivityResult and quotes freight again. Each quote fills
 * shared fields such as price, is_over, is_free_shipping, is_postage_to_pay and address_disabled,
 * which later decide the freight text, the submit checks and the payment path. Submitting reads
 * the balance and the password state, then either places the order directly, asks for confirmation
 * first, or goes through PayTipsDialog before opening the order detail.
 */
package com.business.zhi20.v2.view.newMall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ConfirmBookGoodsModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.newMall.adapter.ServicePickUpOrderConfirmationAdapter;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmationBottomView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmationPickUpAddressView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.EventEmitUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookGiftCalBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGiftSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmDeliverGoodsBean;
import com.example.commonlib.httplib.bean.beanresponse.DeliverGoodsExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.StartExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.StartGoodsExpressBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Its goods come from the "select_list" extra, so it has to be started through launch or an intent
 * built the same way. As the ForgetPassword callback it is handed to the payment dialog, and it
 * opens the screen for setting a payment password.
 */
@Route(path = "/ck/my_inventory_list")
public class ServicePickUpOrderConfirmationActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * 底部 提交按钮
     */
    @BindView(R.id.payBtn)
    Button pay_btn;
    /**
     * 提示文案
     */
    @BindView(R.id.shopTips)
    TextView tips;
    @BindView(R.id.topGroup)
    ViewGroup topGroup;
    /**
     * The status-bar spacer is made visible and sized to the status bar height in initView2, so
     * the title row sits below the system bar.
     */
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    /**
     * Holds the goods rows plus the address header and the bottom footer. The freight, gift and
     * submit code all read adapter.getData() as the current goods list, so setGoodsData must fill
     * it before any of those requests are built.
     */
    ServicePickUpOrderConfirmationAdapter adapter;
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView titleText;
    /**
     * 运费的显示
     */
    @BindView(R.id.bottom_price)
    TextView tvFreight;
    /**
     * Caption beside tvFreight, set once during setup.
     */
    @BindView(R.id.bottom_title)
    TextView bottomTitle;
    @BindView(R.id.recyclerView_good)
    RecyclerView recyclerView;
    /**
     * Footer that takes each freight response and holds the express choice, the remark and the
     * over-pickup reason and photos. express_type, the remark, the reason and the image URLs are
     * all read back from it on submit.
     */
    private OrderConfirmationBottomView bottomView;
    /**
     * Header showing the chosen address. updateAddress fills it, and it is re-initialised when an
     * address pick returns nothing while no address is set yet.
     */
    private OrderConfirmationPickUpAddressView addressView;
    /**
     * 上传图片工具类
     */
    UploadPicManager uploadPicManager;
    //权限管理 拍照 照片选择
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    /**
     * True on first load and after each new address pick, false after an express pick and after
     * the remote-address dialog has fired once. This makes the dialog show at most once for each
     * load or address change. The express_type field below starts at -1, is reset to -1 for
     * country ids 2 and 3, and takes the footer's value after each freight quote.
     */
    private boolean isPopUpDeliveryDialog;
    //快递方式
    private int express_type = -1;

    /**
     * 运费金额
     */
    private long price = -1;
    /**
     * 是否国际版
     */
    private int pickUp = 0;

    /**
     * Goods and selected SKUs as passed to launch. They supply the joined id string and the SKU
     * choices copied onto the server rows. getStockId iterates this list directly, so the extra
     * must be present.
     */
    private List<ConfirmDeliverGoodsBean.DataBean> selectMData;
    /**
     * 地址id
     */
    private int addressId = -1;

    /**
     * 账号余额
     */
    private long balance = -1;
    /**
     * 付款方式
     */
    int payType = -1;
    /**
     * 1 when the freight quote reports an over-pickup. Submitting then requires a reason and at
     * least one proof image, and both are sent with the order.
     */
    private int is_over;
    /**
     * 1 means free shipping. Together with price it decides the freight text and whether the
     * payment dialog is needed.
     */
    private int is_free_shipping;
    /**
     * 1 means freight is paid on delivery. It forces payType 3 and sends the submit through the
     * payment dialog.
     */
    private int is_postage_to_pay;
    /**
     * Fetches reach-gift data. Its success and error LiveData are observed in initView2.
     */
    private ConfirmBookGoodsModel confirmBookGoodsModel;

    /**
     * The cast to Serializable throws if the given list type is not serializable. Starting for
     * result with CALL_BACK_CODE lets the caller see the RESULT_OK that commitOrder sets once an
     * order is placed.
     */
    public static void launch(Activity act, List<ConfirmDeliverGoodsBean.DataBean> goods) {
        Intent intent = new Intent(act, ServicePickUpOrderConfirmationActivity.class);
        intent.putExtra("select_list", (Serializable) goods);
        act.startActivityForResult(intent, ServicePickUpOrderConfirmationActivity.CALL_BACK_CODE);
    }

    /**
     * Comes from the freight quote. When it is 1, confirming the remote-address dialog during
     * submit stops without placing an order.
     */
    private int is_real_delivery;
    /**
     * Dialog text from the freight quote, rendered as HTML by initDialog.
     */
    private String delivery_tips;
    /**
     * Comma-joined goods ids built by getStockId and sent to confirm the chosen goods.
     */
    private String stock_ids;
    /**
     * Comes from the freight quote. When it is 1, the submit button first shows the delivery tips
     * dialog and does not go straight to startConfirmOrder.
     */
    private int address_disabled;
    /**
     * 0X74 is 116 in decimal.
     */
    public static final int CALL_BACK_CODE = 0X74;

    /**
     * Order matters here: views and the adapter first, then getStockId, then the request chain,
     * because the chain reads stock_ids and the adapter rows.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        topGroup.setBackgroundResource(R.color.white);
        viewStatusBar.setVisibility(View.VISIBLE);
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        titleText.setText("确认提货");
        pay_btn.setText("确认提货");
        bottomTitle.setText("运费：");
        // Unchecked cast of the list put in by launch.
        selectMData = (List<ConfirmDeliverGoodsBean.DataBean>) getIntent().getSerializableExtra("select_list");
        isPopUpDeliveryDialog = true;

        confirmBookGoodsModel = ViewModelProviders.of(this).get(ConfirmBookGoodsModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new ServicePickUpOrderConfirmationAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        addressView = new OrderConfirmationPickUpAddressView(activity);
        adapter.setHeaderView(addressView);
        // The 4 given here is the type that uploadStatus accepts from upload events.
        // "overpick-voucher" is the image type attached to these uploads.
        uploadPicManager = new UploadPicManager(activity, null, 4);
        uploadPicManager.setImageTYPE("overpick-voucher");

        bottomView = new OrderConfirmationBottomView(activity);
        // The footer receives the upload manager. Picked or captured photos come back through
        // onActivityResult codes 1 and 3, and finished uploads through uploadStatus.
        bottomView.setServicePickUp(uploadPicManager);
        adapter.addFooterView(bottomView);

        // 12dp is converted to pixels once and captured by the decoration below.
        int padding = Util.dip2px(12f);
        Util.dip2px(.5f);
        // Every row gets 12dp side margins. The footer gets a 24dp bottom gap and every other row
        // a 12dp top gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                outRect.left = outRect.right = padding;

                // 819 为底部视图，273 为头部视图
                if (adapter.getItemViewType(position) == 819) {
                    outRect.bottom = 2 * padding;
                } else if (adapter.getItemViewType(position) == 273) {
                    outRect.top = padding;
                } else {
                    outRect.top = padding;
                }
            }
        });

        // Must run before initData(COMFIRM_DELIVERY), which sends stock_ids.
        getStockId();

        //获取提货商品信息
        initData(COMFIRM_DELIVERY);

        // Gift results arrive after callGiftNet. Each row with a reach gift gets exactly the gift
        // entries whose buy_goods_id equals its goods id. For example, gifts for goods 7 and 9
        // give row 7 one list and row 9 another. Rows without a reach gift are left untouched.
        confirmBookGoodsModel.giftData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            List<ConfirmBookGiftCalBean> giftCalBeans = body.getBody();
            // Loading is already hidden, so a null body just leaves the rows as they are.
            if (giftCalBeans == null) {
                return;
            }
            List<ConfirmDeliverGoodsBean.DataBean> dataList = adapter.getData();
            for (ConfirmDeliverGoodsBean.DataBean dataBean : dataList) {
                if (dataBean.isHas_reach_gift()) {
                    List<ConfirmBookGiftCalBean> mBeans = new ArrayList<>();
                    for (ConfirmBookGiftCalBean giftCalBean : giftCalBeans) {
                        if (dataBean.getGoods_id() == (giftCalBean.getBuy_goods_id())) {
                            mBeans.add(giftCalBean);
                        }
                    }
                    // The list is replaced, not merged, so after a re-fetch for a new address only
                    // the latest gifts remain.
                    dataBean.setReachGiftList(mBeans);
                }
            }
            adapter.notifyDataSetChanged();
        });

        //提货赠礼    失败
        confirmBookGoodsModel.giftErrorData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The empty state hides its button and shows a fixed title and picture instead of the
        // layout's defaults.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setTitle("没有找到相关内容");
                entity.setPhotoDrawable(ServicePickUpOrderConfirmationActivity.this.getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return entity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Any click action except type 4 switches the layout to its loading view.
                if (type != 4) {
                    typeLayout.showLoading();
                }

            }
        });
    }

    /**
     * Selectors for initData. They are compile-time constants, which lets them serve as switch
     * labels, and they only need to be distinct.
     */
    private final int GET_SHIPPING = 0X6E;
    private final int ADDRESS_MANAGEMENT = 0X8C;
    private final int COMFIRM_DELIVERY = 0X96;

    /**
     * Runs one of three requests. COMFIRM_DELIVERY moves on to ADDRESS_MANAGEMENT on success,
     * which in turn runs GET_SHIPPING and callGiftNet. So the single call at startup fills goods,
     * address, freight and gifts in that order.
     */
    private void initData(int index) {
        switch (index) {
            case ADDRESS_MANAGEMENT:
                RetrofitManager.build(this)
                        .locationManage()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<LocationManage>() {
                            @Override
                            public void accept(LocationManage locationManage) throws Exception {
                                if (locationManage.isStatus()) {
                                    if (locationManage.getData() != null && locationManage.getData().size() > 0) {
                                        for (int i = 0; i < locationManage.getData().size(); i++) {
                                            LocationManage.DataBean dataBean = locationManage.getData().get(i);
                                            // Every entry flagged with is_default 1 is applied in
                                            // list order, so if several are flagged the last one
                                            // wins. With none flagged, addressId stays -1.
                                            if (dataBean.getIs_default() == 1) {
                                                updateAddress(locationManage.getData().get(i));
                                            }
                                        }
                                    }

                                    // Runs even without a default address. The freight request
                                    // then goes out with address id "-1", while callGiftNet
                                    // returns at once.
                                    initData(GET_SHIPPING);
                                    callGiftNet();

                                } else {
                                    showError(locationManage.getError_msg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A request failure closes the screen and then reports the error.
                                finish();
                                showError(throwable);
                            }
                        });
                break;
            // 运费 接口
            case GET_SHIPPING:
                // One entry per selected SKU that carries a usable ssku_id, with that SKU's count.
                // The whole-goods counts come from mGoodsBeanList, which setGoodsData fills.
                List<DeliverGoodsExpressBean.GoodsBean> mSkuIdBeanList = new ArrayList<>();
                List<ConfirmDeliverGoodsBean.DataBean> dataList = adapter.getData();
                for (ConfirmDeliverGoodsBean.DataBean data : dataList) {
                    List<MallGoodSkuBean> skuList = data.getSkuList_select();
                    for (MallGoodSkuBean mallGoodSkuBean : skuList) {
                        // A null ssku_id or "0" means there is no sub-SKU, so the SKU is left out.
                        if (mallGoodSkuBean.ssku_id != null && !"0".equals(mallGoodSkuBean.ssku_id)) {
                            DeliverGoodsExpressBean.GoodsBean goodsBean = new DeliverGoodsExpressBean.GoodsBean(data.getGoods_id(), mallGoodSkuBean.num);
                            goodsBean.setSsku_id(mallGoodSkuBean.ssku_id);
                            mSkuIdBeanList.add(goodsBean);
                        }
                    }
                }
                // addressId goes out as a string, "-1" when none is set. pickUp comes from
                // updateAddress, and express_type from the footer or the express pick.
                DeliverGoodsExpressBean mModel = new DeliverGoodsExpressBean(addressId + "", pickUp, mGoodsBeanList, express_type);
                mModel.setSsku(mSkuIdBeanList);
                RetrofitManager.build(this)
                        .getExpress(mModel)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<ExpressBean>() {
                            @Override
                            public void accept(ExpressBean data) throws Exception {
                                hideLoading();
                                typeLayout.showContent();
                                // A successful quote sets price, is_over, is_free_shipping and
                                // is_postage_to_pay, which the freight text, the submit checks and
                                // the payment path all read later.
                                if (data.isStatus()) {
                                    price = data.getData().getExpress_price();
                                    is_over = data.getData().getIs_over();
                                    is_free_shipping = data.getData().getIs_free_shipping();//是否包邮  1 包邮  0  不包邮
                                    is_postage_to_pay = data.getData().getIs_postage_to_pay();//运费到付
                                    bottomView.setServicePickUp(ServicePickUpOrderConfirmationActivity.this, data, express_type);
                                    //是否超提 弹窗文案
                                    String dialogText = "";
                                    // 1 超提 0 正常
                                    if (is_over == 1) {
                                        // Only the first over-limit goods entry is named in the
                                        // dialog text, with its bought count and its limit count.
                                        List<ExpressBean.DataBean.OverGoodsBean> overGoodsBeanList = data.getData().getOver_goods();
                                        ExpressBean.DataBean.OverGoodsBean overGoodsBean = overGoodsBeanList.get(0);
                                        dialogText = String.format(getString(R.string.zhi20_v2_name_z_8), overGoodsBean.getName(), overGoodsBean.getBuy_num(), overGoodsBean.getLimit_num());
                                    }
                                    bottomView.setServicePickUp(is_over, dialogText);
                                    // A positive price without free shipping is shown in large
                                    // text. Otherwise postage-to-pay shows the price with a
                                    // suffix, free shipping shows its own text, and anything else
                                    // shows a fixed string. For example, price 1500 with
                                    // is_free_shipping 0 takes the first branch, while price 0
                                    // with both flags 0 takes the fixed string.
                                    if (price > 0 && is_free_shipping != 1) {
                                        tvFreight.setTextSize(20f);
                                        tvFreight.setText("¥\t" + PriceSubstringUtil.centToYuanGrouped(price));
                                    } else if (is_postage_to_pay == 1) {
                                        tvFreight.setTextSize(15f);
                                        tvFreight.setText("¥\t" + PriceSubstringUtil.centToYuanGrouped(price) + "(运费到付)");
                                    } else {
                                        tvFreight.setTextSize(15f);
                                        if (is_free_shipping == 1) {
                                            tvFreight.setText("包邮");
                                        } else {
                                            tvFreight.setText(getResources().getString(R.string.zhi20_v2_name_316));
                                        }
                                    }
                                    // Reads back the express type the footer settled on for this
                                    // quote, so the next quote and the order both send it.
                                    express_type = bottomView.getServicePickUpExpressType();
                                    //1 表示 不可提货  （用作弹出位于偏僻地址 ），0 或 不为 1 表示可提货
                                    address_disabled = data.getData().getAddress_disabled();
                                    is_real_delivery = data.getData().getIs_real_delivery();
                                    delivery_tips = data.getData().getDelivery_tips();
                                    //isPopUpDeliveryDialog 此参数只在第一次进来的时候为true ，当发送改变地址请求时，isPopUpDeliveryDialog 为true，弹窗一次 以后都置为false 不在弹窗了，
                                    if (isPopUpDeliveryDialog && address_disabled == 1) {
                                        initDialog(delivery_tips, false);
                                        isPopUpDeliveryDialog = false;
                                    }
                                } else {
                                    // A failed quote sets price back to -1 and both shipping flags
                                    // to 0. commitOrderData then treats the order as having no
                                    // charged freight and asks for confirmation instead of opening
                                    // the payment dialog.
                                    showError(data.getError_msg());
                                    tvFreight.setText("");
                                    price = -1;
                                    is_free_shipping = 0;
                                    is_postage_to_pay = 0;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Same reset as a failed status, so a stale quote is never reused.
                                hideLoading();
                                typeLayout.showContent();
                                tvFreight.setText("");
                                price = -1;
                                is_free_shipping = 0;
                                is_postage_to_pay = 0;

                                showError(throwable);
                            }
                        });

                break;
            case COMFIRM_DELIVERY:
                RetrofitManager.build(this)
                        .confirmDeliverGoods(stock_ids)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<ConfirmDeliverGoodsBean>() {
                            @Override
                            public void accept(ConfirmDeliverGoodsBean confirmDeliverGoodsBean) throws Exception {
                                if (confirmDeliverGoodsBean.isStatus()) {
                                    // setGoodsData must come before ADDRESS_MANAGEMENT, because
                                    // the follow-up freight and gift requests read the adapter
                                    // rows.
                                    setGoodsData(confirmDeliverGoodsBean.getData());
                                    initData(ADDRESS_MANAGEMENT);
                                } else {
                                    // A failed status leaves the screen open without loading the
                                    // address or freight.
                                    showError(confirmDeliverGoodsBean.getError_msg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                finish();
                                showError(throwable);
                            }
                        });
                break;
        }

    }

    /**
     * Asks for reach gifts only when an address is set and at least one row has a reach gift. Each
     * such goods id is sent with its selected total count, and the answer comes back through the
     * observers set up in initView2.
     */
    private void callGiftNet() {

        if (addressId < 0) {
            return;
        }
        List<ConfirmBookingGiftSubmitBean.SkuIdBean> skuIdBeans = new ArrayList<>();
        List<ConfirmDeliverGoodsBean.DataBean> dataList = adapter.getData();
        for (ConfirmDeliverGoodsBean.DataBean dataBean : dataList) {
            if (dataBean.isHas_reach_gift()) {
                skuIdBeans.add(new ConfirmBookingGiftSubmitBean.SkuIdBean(dataBean.getGoods_id(), dataBean.getSku_totalCount_select()));
            }
        }

        // Loading is shown only when a request actually goes out, so the observers' hideLoading
        // has something to close.
        if (skuIdBeans.size() > 0) {
            showLoading();
            //地址id
            String addressID = addressId + "";
            confirmBookGoodsModel.getGift_calPickUp(addressID, skuIdBeans);
        }
    }


    /**
     * 选择完地址时，更新数据
     *
     * @param data 地址数据
     */
    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean data) {
        // This id is what the freight, gift and order requests all send.
        addressId = data.getId();
        //国家id
        int countryId = data.getCountry_id();
        addressView.setData(data);
        // Country ids 2 and 3 select the international version: pickUp becomes 1 and any chosen
        // express type is cleared to -1. For other countries pickUp is 0 and express_type is kept.
        if (countryId == 2 || countryId == 3) {
            //国际版
            express_type = -1;
            pickUp = 1;
        } else {
            pickUp = 0;
        }
    }

    /**
     * Joins the passed goods ids with commas and no trailing comma. For example, ids 11, 25 and 40
     * give "11,25,40".
     */
    private void getStockId() {
        StringBuilder stockIds = new StringBuilder();
        for (int i = 0; i < selectMData.size(); i++) {
            stockIds.append(selectMData.get(i).getGoods_id());
            if (i != selectMData.size() - 1) {
                stockIds.append(",");
            }

            // Logs each selected total count with its goods id.
            MLog.e("num--" + selectMData.get(i).getSku_totalCount_select() + "------" + selectMData.get(i).getGoods_id());
        }
        stock_ids = stockIds.toString();
    }

    /**
     * For each server row, copies the SKU selection and total count from the passed goods with the
     * same id and appends one goods id and count pair to mGoodsBeanList. A server row with no
     * matching passed goods adds nothing to mGoodsBeanList, and startConfirmOrder checks that list
     * for emptiness.
     */
    private void setGoodsData(List<ConfirmDeliverGoodsBean.DataBean> data) {
        for (ConfirmDeliverGoodsBean.DataBean goodsL : data) {
            for (ConfirmDeliverGoodsBean.DataBean comL : selectMData) {
                if (goodsL.getGoods_id() == comL.getGoods_id()) {
                    goodsL.setSkuList_select(comL.getSkuList_select());
                    goodsL.setSku_totalCount_select(comL.getSku_totalCount_select());
                    //物品 id 数组
                    mGoodsBeanList.add(new DeliverGoodsExpressBean.GoodsBean(goodsL.getGoods_id(), goodsL.getSku_totalCount_select()));
                }
            }
        }

        // The server rows, now carrying the selections, become the adapter data that later
        // requests read.
        adapter.setNewData(data);
    }

    /**
     * Turns a request failure into a message through HttpFailResponse and shows it through the
     * String overload.
     */
    private void showError(Throwable throwable) {
        String str = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this);
        showError(str);
    }

    /**
     * Goods id and count pairs appended by setGoodsData. The freight quote sends them, and
     * startConfirmOrder refuses to submit while the list is empty.
     */
    private final List<DeliverGoodsExpressBean.GoodsBean> mGoodsBeanList = new ArrayList<>();

    /**
     * Shows a non-cancelable HTML dialog with the given text. With isSubmit true its agree action
     * moves on to startConfirmOrder unless is_real_delivery is 1. With isSubmit false the action
     * does nothing more here.
     */
    private void initDialog(String text, boolean isSubmit) {

        CommonNiceDialog.init().setViewContent("", text, "", "确定").setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog baseNiceDialog) {
                if (isSubmit) {
                    if (is_real_delivery == 1) {//  （1 不可提货  0  或 非 1 可以提货）
                        return;
                    }
                    startConfirmOrder();

                }
            }

            @Override
            public void cancel(BaseNiceDialog baseNiceDialog) {

            }
        }).setContentHtml(true).setHideTitle(true).setBtnHidden(true).setDimAmount(.6f).setOutCancel(false).show(fragmentManager);
    }

    /**
     * Loading is shown once for any RESULT_OK result. The photo branches leave uploadStatus to
     * hide it, and the address and express branches leave that to the freight quote. Request 1234
     * with result 291 is checked on its own, outside the RESULT_OK branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            showLoading();
            switch (requestCode) {
                // 相册选图上传
                case 1:
                    // Code 1 is an album pick and code 3 a camera capture. Both are uploaded by
                    // the manager, and the outcome arrives as an UploadPicEventBean in
                    // uploadStatus.
                    uploadPicManager.choosePicUplaod(data, null, "", false);
                    break;
                // 拍照上传
                case 3:
                    uploadPicManager.takePicUpload(data, null, "", false);
                    break;
                // 选择地址返回
                case 101:
                    if (data != null) {
                        LocationManage.DataBean dataBean = (LocationManage.DataBean) data.getSerializableExtra("address");
                        if (dataBean != null) {
                            // A newly picked address turns the one-time remote-address dialog back
                            // on, then re-quotes freight and re-fetches gifts for that address.
                            isPopUpDeliveryDialog = true;
                            updateAddress(dataBean);
                            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                            initData(GET_SHIPPING);
                            callGiftNet();
                        } else {
                            // No address came back and none was set before, so the header is
                            // re-initialised.
                            if (addressId == -1) {
                                addressView.initData();
                            }
                        }
                    } else {
                        if (addressId == -1) {
                            addressView.initData();
                        }
                    }
                    break;
                // 选择快递方式返回
                case 889:

                    // Changing the express type does not show the remote-address dialog again.
                    isPopUpDeliveryDialog = false;
                    // Defaults to 1 when the extra is missing.
                    int etype = data.getIntExtra("express_type", 1);
                    express_type = etype;
                    String etypeName = data.getStringExtra("express_name");
                    bottomView.setServicePickUpExpressName(etype, etypeName);
                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                    initData(GET_SHIPPING);
                    break;
                // 刷新余额
                case 888:
                    // The balance refresh runs its own request without a loading view.
                    hideLoading();
                    getNowBlance();
                    break;
                default:
                    hideLoading();
            }

        }
        // Recomputes payType for an existing payment dialog. Postage-to-pay gives 3; otherwise it
        // is 0 when the balance covers the price and 1 when it is short. For example, balance 300
        // against price 500 gives 1.
        if (requestCode == 1234 && resultCode == 291) {
            if (instance != null) {
                if (is_postage_to_pay == 1) {
                    payType = 3;
                } else {
                    payType = balance < price ? 1 : 0;
                }

                instance.setPayType(payType, balance);
            }
        }

    }

    /**
     * Back closes the screen. A pay tap is dropped when EventEmitUtil.checkIsResponse rejects it
     * within the 2000 ms window. Otherwise it goes through the remote-address dialog when
     * address_disabled is 1, or straight to startConfirmOrder.
     */
    @OnClick({R.id.payBtn, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.payBtn: {
                if (!EventEmitUtil.checkIsResponse(pay_btn, 2000)) {
                    return;
                }
                if (address_disabled == 1) {
                    initDialog(delivery_tips, true);
                } else {
                    startConfirmOrder();
                }
            }
            break;

        }

    }

    /**
     * Checks before any request: an address must be set, mGoodsBeanList must not be empty, and an
     * over-pickup needs both a reason and at least one proof image. Each failed check shows a
     * toast and stops.
     */
    @SuppressLint("CheckResult")
    private void startConfirmOrder() {
        if (addressId == -1) {
            Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_215));
            return;
        }

        if (mGoodsBeanList.size() == 0) {
            Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_z_3));
            return;
        }
        if (is_over == 1) {
            if (TextUtils.isEmpty(bottomView.getExcessPickupReason())) {
                Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_z_4));
                return;
            }
            List<String> imgStrList = bottomView.getExcessPickupImgUrlList();
            if (imgStrList.size() == 0) {
                Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_z_5));
                return;
            }
        }

        // Loads the balance and whether a payment password exists, since both are needed to pick
        // the payment path.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean data) throws Exception {
                        hideLoading();
                        if (data.isStatus()) {
                            balance = data.getData().getBalance();
                            // 2 marks a user without a payment password. 0 is a provisional value
                            // that commitOrderData replaces.
                            payType = data.getData().getIs_exist_password() == 0 ? 2 : 0;
                            commitOrderData();
                        } else {
                            showError(data.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(throwable);
                    }
                });
    }

    /**
     * Payment dialog from the latest paid submit. commitOrder, the 1234 result and getNowBlance
     * all read it.
     */
    private PayTipsDialog instance;
    /**
     * Created on the first paid submit and reused for every later dialog. Its callbacks capture
     * the goodsL and ssku lists built in that first call.
     */
    private PayTipsDialog.PayStatus payStatus;

    /**
     * 提交订单
     */
    private void commitOrderData() {
        // goodsL gets one entry per row with its total count. ssku gets one entry per selected SKU
        // that has a usable ssku_id.
        List<StartGoodsExpressBean.Goods> goodsL = new ArrayList<>();
        List<StartGoodsExpressBean.Goods> ssku = new ArrayList<>();

        List<ConfirmDeliverGoodsBean.DataBean> dataList = adapter.getData();
        for (ConfirmDeliverGoodsBean.DataBean data : dataList) {
            goodsL.add(new StartGoodsExpressBean.Goods(data.getGoods_id(), data.getSku_totalCount_select()));

            List<MallGoodSkuBean> skuList = data.getSkuList_select();
            for (MallGoodSkuBean mallGoodSkuBean : skuList) {
                if (mallGoodSkuBean.ssku_id != null && !"0".equals(mallGoodSkuBean.ssku_id)) {
                    StartGoodsExpressBean.Goods dGoods = new StartGoodsExpressBean.Goods();
                    dGoods.goods_id = data.getGoods_id();
                    dGoods.num = mallGoodSkuBean.num;
                    dGoods.ssku_id = mallGoodSkuBean.ssku_id;
                    ssku.add(dGoods);
                }
            }
        }

        // A user without a password keeps 2. Otherwise payType is 0 when the balance covers the
        // price and 1 when it is short; for example, balance 2000 and price 800 give 0.
        // Postage-to-pay then overrides either value with 3.
        if (payType != 2) {
            payType = balance >= price ? 0 : 1;
        }
        if (is_postage_to_pay == 1) {
            payType = 3;
        }

        // With no charged freight and no postage-to-pay there is no payment dialog. Free shipping
        // submits at once, while a zero or unknown price (-1) asks for confirmation first. Every
        // other case opens PayTipsDialog with the price, balance and payType.
        if ((price <= 0 || is_free_shipping == 1) && is_postage_to_pay != 1) {
            if (is_free_shipping == 1) {
                commitOrder("", goodsL, ssku);
            } else {
                CommonAlertDialog dialog = new CommonAlertDialog();
                dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int tag) {
                        // Only tag 1 submits; any other tag leaves the order unsent.
                        if (tag == 1) {
                            commitOrder("", goodsL, ssku);
                        }
                    }
                });
                dialog.setType(1);
                dialog.setViewStyle(false, true, false);
                dialog.setOutOnclick(false);
                dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                String title = "";
                dialog.setViewContent(title, getResources().getString(R.string.zhi20_v2_name_605),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.zhi20_v2_name_244));
                dialog.showDialog(this, fragmentManager);
            }
        } else {
            instance = PayTipsDialog.getInstance(getSupportFragmentManager(), price, balance, payType);
            // The dialog's forgot-password action calls back into setForgetPassword on this
            // screen.
            instance.setForgetPassword(this);
            if (payStatus == null) {
                payStatus = new PayTipsDialog.PayStatus() {
                    @Override
                    public void payLoading(String pwd) {
                        // The dialog hands over the entered password, which commitOrder hashes and
                        // sends.
                        commitOrder(pwd, goodsL, ssku);

                    }

                    @Override
                    public void paySuccess(Object data) {
                        // Shows page 88 of the dialog if it is still attached. After one second it
                        // closes the dialog and opens the order detail.
                        if (instance.isAdded()) {
                            instance.showPayPage(88);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                instance.dismiss();
                                jumpOrderDetail((StartExpressBean) data);
                            }
                        }, 1000);
                    }

                    @Override
                    public void payFailure(Throwable throwable) {
                        // The dialog is dismissed only while it is showing as a dialog.
                        if (instance.getShowsDialog()) {
                            instance.dismiss();
                        }
                    }
                };
            }
            instance.setPayStatus(payStatus);
        }
    }

    /**
     * Opens the detail of the new order with isPay set, then finishes so that Back does not return
     * here.
     */
    private void jumpOrderDetail(StartExpressBean data) {
        Intent intent = new Intent(activity, MyDeliverOrderDetailActivity.class);
        intent.putExtra("order_id", Integer.valueOf(data.getData().getOrder_id()));
        intent.putExtra("isPay", true);
        startActivity(intent);
        finish();
    }

    @SuppressLint("CheckResult")
    private void commitOrder(String payPassword, List<StartGoodsExpressBean.Goods> goodsL, List<StartGoodsExpressBean.Goods> ssku) {
        StartGoodsExpressBean mStartGoodsExpressBean = new StartGoodsExpressBean();
        mStartGoodsExpressBean.setStatus("8");
        mStartGoodsExpressBean.setGoods(goodsL);
        mStartGoodsExpressBean.setSsku(ssku);
        // Hashed with Md5Utils before sending. The unpaid paths pass an empty string.
        mStartGoodsExpressBean.setPay_password(Md5Utils.md5(payPassword));
        mStartGoodsExpressBean.setAddress_id(String.valueOf(addressId));
        // 1 for the international version, as set by updateAddress.
        mStartGoodsExpressBean.setIs_international_version(pickUp);
        mStartGoodsExpressBean.setExpress_type(express_type);
        if (!TextUtils.isEmpty(bottomView.getRemark())) {
            mStartGoodsExpressBean.setDesc(bottomView.getRemark());
        }
        // Reason and proof images are attached only for an over-pickup, and each only when
        // present.
        if (is_over == 1) {
            if (!TextUtils.isEmpty(bottomView.getExcessPickupReason())) {
                mStartGoodsExpressBean.setTake_reason(bottomView.getExcessPickupReason());
            }
            List<String> imgStrList = bottomView.getExcessPickupImgUrlList();
            if (imgStrList.size() > 0) {
                mStartGoodsExpressBean.setImg_list(imgStrList.toArray(new String[]{}));
            }
        }
        // Matches the paid branch of commitOrderData, where instance was created, so the dialog
        // exists here.
        if ((price > 0 && is_free_shipping != 1) || payType == 3)
            instance.showPayPage(99);
        RetrofitManager.build(getApplicationContext())
                .startExpress(mStartGoodsExpressBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<StartExpressBean>() {
                    @Override
                    public void accept(StartExpressBean data) throws Exception {
                        hideLoading();
                        if (data.isStatus()) {
                            // Tells the caller of launch that an order was placed.
                            setResult(Activity.RESULT_OK);
                            // Unpaid orders go straight to the detail. Paid ones go through
                            // paySuccess so the dialog can show its success page first.
                            if ((price <= 0 || is_free_shipping == 1) && payType != 3) {
                                jumpOrderDetail(data);
                            } else {
                                payStatus.paySuccess(data);
                            }
                        } else {
                            // Only the paid path has a dialog to close.
                            if ((price > 0 && is_free_shipping != 1) || payType == 3) {
                                payStatus.payFailure(new Throwable(data.getError_msg()));
                            }
                            showError(data.getError_msg());
                        }
                    }
                }, new

                        Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                // payStatus is still null if no paid submit has happened yet.
                                if (payStatus != null) {
                                    payStatus.payFailure(throwable);
                                }
                                showError(throwable);
                            }
                        });


    }

    // 手机相册权限更新
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 1020 is handled. The explanation dialog shows when results for every
        // permission the manager asked for came back and at least one was denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1020) {
            // Cleared first so results from an earlier request do not mix in.
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    mRequestPermissionResult.add(grantResult);
                }
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount
                        && !EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {

                    uploadPicManager.showPermissionDialog();
                }
            }

        }
    }

    /**
     * Re-fetches the balance after request 888 returns. If a payment dialog exists, it recomputes
     * payType (3 for postage-to-pay, else 0 or 1 by comparing balance with price) and pushes it to
     * the dialog.
     */
    @SuppressLint("CheckResult")
    private void getNowBlance() {
        RetrofitManager.build(getApplicationContext())
                .getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos data) throws Exception {
                        if (data.isStatus()) {
                            balance = data.getData().getBalance();
                            if (instance != null) {
                                payType = is_postage_to_pay == 1 ? 3 : (balance >= price ? 0 : 1);
                                instance.setPayType(payType, balance);
                            }
                        } else {
                            showError(data.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }
                });
    }

    /**
     * Supplies the layout that the bound views above come from.
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_confirmation_pick_up);
    }

    /**
     * Opens the screen for setting a payment password.
     */
    @Override
    public void setForgetPassword() {
        startActivity(new Intent(this, SetPaymentPwdActivity.class));
    }

    /**
     * 图片上传结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean eventBean) {
        // Hides the loading view shown in onActivityResult for the photo pick.
        hideLoading();
        // Only events of type 4, the number the manager was built with, are handled. A success
        // with a first URL puts that image into the footer, and a failure shows a toast.
        if (eventBean != null && eventBean.type == 4) {
            if (eventBean.isSuccess) {
                ArrayList<String> fileUrllist = eventBean.fileUrllist;
                if (fileUrllist != null && fileUrllist.size() > 0) {
                    if (eventBean.fileUrllist.get(0) != null && eventBean.fileUrllist.get(0).length() >= 0) {
                        String url = eventBean.fileUrllist.get(0);
                        String iconId = eventBean.fileIdList.get(0);
                        if (bottomView != null) {
                            bottomView.setUpImg(url);
                        }
                    } else {
                        Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        // The manager's connection is closed after every event received, whatever its type.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView2.
        EventBus.getDefault().unregister(this);
        if (uploadPicManager != null) {
            // Drops the manager reference once the screen is gone.
            uploadPicManager = null;
        }
    }
}
