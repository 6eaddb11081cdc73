/*
 * Confirms a pick-up order for stock goods passed in through the "goodsListData" extra, then
 * quotes freight, takes payment and submits the order. Startup runs the balance request and the
 * goods-confirmation request in parallel. The goods response fills the rows and then loads the
 * default address, and the address then starts the shipping quote and the gift calculation.
 * mGoodsBeanList and goodsCountMap hold the per-goods counts: setGoodsData, goodsUpdate and
 * goodsDelete keep them in step, the quote reads the list and the submit reads the map. Submitting
 * runs startConfirmOrder, then commitOrderData, then commitOrder, and the quoted price,
 * is_free_shipping and is_postage_to_pay decide whether payment goes through PayTipsDialog.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ConfirmBookGoodsModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.mine.adapter.ConfirmDeliveryAdapter;
import com.business.zhi20.v2.view.mine.adapter.LoadImgListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.store.activity.LogisticsTypeSelectActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.EventEmitUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.PickUpVersionSelectDialog;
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
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.MyStocksDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.StartExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.StartGoodsExpressBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:超额自提商品确认发货订单页面
 */
@Route(path = "/ck/MyConfirmPickUpActivity")
public class MyConfirmPickUpActivity
        extends BaseActivity
        implements PickUpVersionSelectDialog.PickUpVersionCode, ConfirmDeliveryAdapter.GoodsOperating, AplyPasswordDialog.ForgetPassword {

    @BindView(R.id.tv_title)
    TextView title;

    /**
     * Shown when no address has been chosen; updateAddress hides it and shows rlt_have_address,
     * and an address-picker result restores it only while addressId is still -1.
     */
    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Hidden at startup; no shown code makes it visible again.
     */
    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rlv_select_goods)
    RecyclerView rlvSelectGoods;
    @BindView(R.id.etNoteInfo)
    EditText etNoteInfo;
    @BindView(R.id.edPickUpReason)
    EditText edPickUpReason;
    @BindView(R.id.rlv_upload_pic)
    RecyclerView rlvUploadPic;
    /**
     * Live character count of the pick-up reason, capped at "100" by the TextWatcher in initEvent.
     */
    @BindView(R.id.tv_ed_number)
    TextView tvEditNumber;
    @BindView(R.id.tv_confirm_commit)
    TextView tvConfirmCommit;
    @BindView(R.id.pick_up_smart)
    SmartRefreshLayout pickUpSmart;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_goods_version)
    TextView tvGoodsVersion;
    /**
     * Freight and logistics row, shown only when the shipping quote returns at least one express
     * option.
     */
    @BindView(R.id.priceLayout)
    View priceLayout;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    /**
     * Filled with the first over-limit goods' name, bought count and limit when the quote reports
     * is_over == 1.
     */
    @BindView(R.id.tv_chaoe_tips)
    TextView tvChaoETip;
    /**
     * This row, the reason row and the upload row are shown together only when the order is over
     * the limit.
     */
    @BindView(R.id.rlt_prompt)
    RelativeLayout rltPrompt;
    @BindView(R.id.line_reason)
    LinearLayout lineReason;
    @BindView(R.id.line_upload)
    LinearLayout lineUpload;
    /**
     * Hidden on every successful shipping quote.
     */
    @BindView(R.id.line_pick_up_version_select)
    LinearLayout linePickUpVersionSelect;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;

    /**
     * Request kinds that initData switches on; any other value makes initData return without
     * subscribing.
     */
    private final int GET_SHIPPING = 110;
    private final int IMMEDIATE_DELIVERY = 120;
    private final int ACCOUNT_BALANCE = 130;
    private final int ADDRESS_MANAGEMENT = 140;
    private final int COMFIRM_DELIVERY = 150;
    /**
     * -1 means no address is known yet. callGiftNet skips its request and commitOrderData refuses
     * to submit while it stays -1.
     */
    private int addressId = -1;
    private LoadImgListAdapter loadImgListAdapter;
    /**
     * Replaced as a whole by each successful upload event; the handler pairs the two lists by
     * index.
     */
    ArrayList<String> fileIds = new ArrayList<>();
    ArrayList<String> fileUrls = new ArrayList<>();
    /**
     * Both start at -1 until a response sets them. price goes through centToYuanGrouped for
     * display, and balance is compared with it to choose between balance payment and top-up.
     */
    private long balance = -1, price = -1;
    /**
     * The payment dialog currently in use; its payment page and type are updated from activity
     * results, balance refreshes and the pay callbacks.
     */
    private PayTipsDialog instance;
    private int country_id;//国家id
    /**
     * Comma-joined goods ids of the selected stock, built by getStockId and sent with the
     * goods-confirmation request.
     */
    private String stock_ids;
    /**
     * Goods the user selected on the previous screen; setGoodsData uses their counts and limits to
     * fill the server rows.
     */
    private List<MyStocksDetailBean.DataBean.GoodsDataBean> selectMData = new ArrayList<>();
    private ConfirmDeliveryAdapter myPickUpGoodsAapter;
    /**
     * Goods rows shown in the adapter, also used to decide between empty and content states and
     * which rows take part in gift calculation.
     */
    private List<ConfirmDeliverGoodsBean.DataBean> datas = new ArrayList<>();
    private ConfirmBookGoodsModel confirmBookGoodsModel;
    /**
     * Lets the address-disabled tip appear once after the first quote or a new address. Count,
     * delete and logistics changes clear it so requotes do not show the tip again.
     */
    private boolean isPopUpDeliveryDialog;//是否弹提示（不可发货）

    /**
     * Set from each shipping quote; when 1, a reason and at least one voucher image are required
     * and are sent with the order.
     */
    private int is_over;//是否超额
    /**
     * Goods id and count pairs sent with each shipping quote; kept in step with goodsCountMap,
     * whose keys are the same goods ids written as strings.
     */
    private List<DeliverGoodsExpressBean.GoodsBean> mGoodsBeanList = new ArrayList<>();
    private HashMap<String, Integer> goodsCountMap = new HashMap<>();
    /**
     * Uploaded voucher images in upload order; each successful upload appends to it and the order
     * sends their URLs.
     */
    private List<LoadImgBean> loadImgBeanList = new ArrayList<>();

    private String delivery_tips;//提示语
    /**
     * When 1, pressing submit first shows delivery_tips in a dialog.
     */
    private int address_disabled;//是否展示提示
    /**
     * When 1, confirming the address-disabled tip does not go on to submit.
     */
    private int is_real_delivery;//实物是否能提出

    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    /**
     * Reset in several places: 2 comes from the password check, 0 or 1 from comparing balance with
     * price, and 3 overrides both when postage is paid on delivery.
     */
    int payType = -1;//0余额支付 1 充值 2未设置密码3到付
    private PayTipsDialog.PayStatus payStatus;
    /**
     * Goods of the latest submit, read by the shared payLoading callback when the password is
     * entered.
     */
    private ArrayList<StartGoodsExpressBean.Goods> payGoodsList;

    /**
     * Express options from the last quote, passed to LogisticsTypeSelectActivity.
     */
    private List<ExpressBean.DataBean.ExpressSBean> expressSBeanList = new ArrayList<>();
    /**
     * 1 lets the user open the logistics selector; otherwise the first option is used and the
     * arrow is removed.
     */
    private int express_check = 0;
    private int is_postage_to_pay;//是否到付

    /**
     * -1 means no option chosen; chooseLogisticsType then picks the first quoted option. The value
     * goes into both the quote and the order.
     */
    private int express_type = -1;

    /**
     * Set by updateAddress from the address's country_id and sent with both the quote and the
     * order.
     */
    private int pickUp = 0;//0=否，1=是

    @Override
    protected void initLayout() {
        // Panning keeps the focused reason or note field visible above the keyboard without
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_mine_my_confirm_pick_up_layout);
    }

    private int is_free_shipping;//是否包邮

    /**
     * Passed unchanged to the upload manager's pick and capture handlers; nothing here assigns it.
     */
    private String path = "";

    private String zhi20_good_img;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first. onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Allows the address-disabled tip to appear after the first quote.
        isPopUpDeliveryDialog = true;
        llt_discount_tishi.setVisibility(View.GONE);
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_64));
        tvConfirmCommit.setText(getResources().getString(R.string.zhi20_v2_name_63));
        // Created with 4, the same type that uploadStatus filters events on, so only this screen's
        // uploads are handled there.
        uploadPicManager = new UploadPicManager(MyConfirmPickUpActivity.this, null, 4);
        uploadPicManager.setImageTYPE("overpick-voucher");
        title.setText(R.string.zhi20_v2_name_z_confirm_pick_up);
        // Only pull-to-refresh is used here, and it just requests a new shipping quote.
        pickUpSmart.setEnableLoadMore(false);
        confirmBookGoodsModel = ViewModelProviders.of(MyConfirmPickUpActivity.this).get(ConfirmBookGoodsModel.class);
        // The caller must supply this extra: getStockId and setGoodsData both iterate it.
        selectMData = (List<MyStocksDetailBean.DataBean.GoodsDataBean>) getIntent().getSerializableExtra("goodsListData");
        myPickUpGoodsAapter = new ConfirmDeliveryAdapter(MyConfirmPickUpActivity.this);
        myPickUpGoodsAapter.setGoodsOperating(MyConfirmPickUpActivity.this);
        rlvSelectGoods.setLayoutManager(new LinearLayoutManager(MyConfirmPickUpActivity.this));
        rlvSelectGoods.setAdapter(myPickUpGoodsAapter);

        loadImgListAdapter = new LoadImgListAdapter(MyConfirmPickUpActivity.this);
        rlvUploadPic.setLayoutManager(new GridLayoutManager(MyConfirmPickUpActivity.this, 3));
        rlvUploadPic.setAdapter(loadImgListAdapter);
        rlvUploadPic.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(activity, 5), false));

        // stock_ids must be built before the goods-confirmation request reads it. The balance and
        // goods requests then run in parallel.
        getStockId();
        initData(ACCOUNT_BALANCE);
        initData(COMFIRM_DELIVERY);

        // For each row flagged with a reach gift, collects the gift results whose buy goods id
        // matches the row's goods id. For example, rows 5 and 7 with results for 5, 5 and 7 get
        // two gifts and one gift. Rows without the flag keep their earlier list.
        confirmBookGoodsModel.giftData.getSuccessLiveData().observe(MyConfirmPickUpActivity.this, body -> {
            hideLoading();
            List<ConfirmBookGiftCalBean> giftCalBeanList = body.getBody();
            // A null body only hides the loading indicator and leaves the rows as they were.
            if (giftCalBeanList != null) {
                for (ConfirmDeliverGoodsBean.DataBean dataBean : datas) {
                    if (dataBean.isHas_reach_gift()) {
                        List<ConfirmBookGiftCalBean> reach_gift = new ArrayList<>();
                        for (ConfirmBookGiftCalBean calBean : giftCalBeanList) {
                            if (dataBean.getGoods_id() == calBean.getBuy_goods_id()) {
                                reach_gift.add(calBean);
                            }
                        }
                        dataBean.setReachGiftList(reach_gift);
                    }
                }
                myPickUpGoodsAapter.notifyDataSetChanged();
            }
        });
        confirmBookGoodsModel.giftErrorData.getErrorLiveData().observe(MyConfirmPickUpActivity.this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        edPickUpReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length up to 100. Past 100 it stays at "100" and each
                // further change shows the toast again.
                if (TextUtils.isEmpty(s)) {
                    tvEditNumber.setText("0");
                } else {
                    if (s.toString().length() <= 100) {
                        tvEditNumber.setText("" + s.toString().length());
                    } else {
                        tvEditNumber.setText("100");
                        Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_162));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loadImgListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onItemClick(int position) {
                // A position equal to the image count is past the last image and starts adding a
                // photo. Any smaller position opens the full list in the previewer at that index.
                if (position == loadImgBeanList.size()) {
                    uploadPicManager.addPhoto("摄像头权限用于超额自提商品时上传图片");
                } else {
                    Intent intent = new Intent(MyConfirmPickUpActivity.this, BigPicpPreviewActivity.class);
                    intent.putExtra("picStrList", (Serializable) loadImgBeanList);
                    intent.putExtra("position", position);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });

        pickUpSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh only requotes shipping with the current address, goods counts and
                // express type; the goods and address are not reloaded.
                initData(GET_SHIPPING);
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Retrying from an error state repeats the two startup requests, which go on to
                // reload the address and quote again.
                typeLayout.showLoading();
                initData(ACCOUNT_BALANCE);
                initData(COMFIRM_DELIVERY);
            }
        });
    }

    /**
     * 计算商品送礼
     */
    private void callGiftNet() {
        // The gift calculation is sent with the address id, so it is skipped until an address is
        // known.
        if (addressId < 0) return;

        List<ConfirmBookingGiftSubmitBean.SkuIdBean> submitSkuIdBeans = new ArrayList<>();
        for (ConfirmDeliverGoodsBean.DataBean dataBean : datas) {
            // Only flagged rows are sent, each with its current count, so a count change on a
            // flagged row has to call this again.
            if (dataBean.isHas_reach_gift()) {
                submitSkuIdBeans.add(new ConfirmBookingGiftSubmitBean.SkuIdBean(dataBean.getGoods_id(), dataBean.getCount()));
            }
        }
        // With no flagged rows nothing is sent, and the loading indicator is shown only when a
        // request really goes out.
        if (submitSkuIdBeans.size() > 0) {
            showLoading();
            confirmBookGoodsModel.getGift_calPickUp(String.valueOf(addressId), submitSkuIdBeans);
        }
    }

    /**
     * 接口数据处理
     */
    @SuppressLint("CheckResult")
    private void initData(int i) {
        // Each case assigns the Flowable and both consumers, and one subscribe at the end runs the
        // chosen request. The raw types let every case share these locals.
        Flowable flowable;
        Consumer consumer;
        Consumer<Throwable> onError;
        switch (i) {
            case GET_SHIPPING:
                // Reads addressId, pickUp, mGoodsBeanList and express_type at call time, so
                // callers update those before requesting a quote.
                flowable = RetrofitManager.build(MyConfirmPickUpActivity.this)
                        .getExpress(new DeliverGoodsExpressBean(String.valueOf(addressId), pickUp, mGoodsBeanList, express_type))
                        .compose(RxUtil.rxSchedulerHelper());
                consumer = new Consumer<ExpressBean>() {
                    @Override
                    public void accept(ExpressBean expressBean) throws Exception {
                        hideLoading();
                        // Ends a pull-to-refresh, if one is running, whether or not the quote
                        // succeeded.
                        pickUpSmart.finishRefresh();
                        if (expressBean.isStatus()) {
                            price = expressBean.getData().getExpress_price();
                            is_over = expressBean.getData().getIs_over();
                            chooseLogisticsType(expressBean);
                            is_free_shipping = expressBean.getData().getIs_free_shipping();//是否包邮

                            is_postage_to_pay = expressBean.getData().getIs_postage_to_pay();//是否到付

                            myPickUpGoodsAapter.setIs_over(is_over);

                            // Display priority: paid freight when price > 0 and postage is not
                            // free, then cash on delivery, then free, then the estimate text. For
                            // example, price 0, free 0 and on-delivery 0 shows the estimate, while
                            // free 1 with on-delivery 1 shows the on-delivery price.
                            if (price > 0 && is_free_shipping != 1) {
                                //有运费
                                tvFreight.setTextSize(19);
                                tvFreight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price));
                            } else if (is_postage_to_pay == 1) {
                                //到付运费
                                tvFreight.setTextSize(15);
                                tvFreight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price) + "(运费到付)");
                            } else {
                                tvFreight.setTextSize(15);
                                if (is_free_shipping == 1) {
                                    //包邮
                                    tvFreight.setText("包邮");
                                } else {
                                    //估算运费
                                    tvFreight.setText(getResources().getString(R.string.zhi20_v2_name_316));
                                }
                            }

                            expressBean.getData().getIs_goods_international();
                            linePickUpVersionSelect.setVisibility(View.GONE);

                            // Over-limit orders show the prompt, reason and upload rows and rebind
                            // the current images so the upload grid is filled.
                            if (is_over == 1) {
                                rltPrompt.setVisibility(View.VISIBLE);
                                lineReason.setVisibility(View.VISIBLE);
                                lineUpload.setVisibility(View.VISIBLE);
                                loadImgListAdapter.setData(loadImgBeanList);
                                // The tip always describes the first over-limit goods entry.
                                ExpressBean.DataBean.OverGoodsBean bean = expressBean.getData().getOver_goods().get(0);
                                String chaoeTip = String.format(getString(R.string.zhi20_v2_name_z_8),
                                        bean.getName(),
                                        bean.getBuy_num(),
                                        bean.getLimit_num());
                                tvChaoETip.setText(chaoeTip);
                            } else {
                                rltPrompt.setVisibility(View.GONE);
                                lineReason.setVisibility(View.GONE);
                                lineUpload.setVisibility(View.GONE);
                            }

                            // Saved for later: the submit click reads address_disabled and
                            // delivery_tips, and the tip dialog reads is_real_delivery.
                            address_disabled = expressBean.getData().getAddress_disabled();
                            is_real_delivery = expressBean.getData().getIs_real_delivery();
                            delivery_tips = expressBean.getData().getDelivery_tips();
                            //不能发送弹框
                            if (isPopUpDeliveryDialog && expressBean != null && address_disabled == 1) {
                                initDialog(delivery_tips, false);
                                isPopUpDeliveryDialog = false;
                            }

                        } else {
                            // After a failed quote, price -1 and both flags at 0 make
                            // commitOrderData skip the payment dialog and ask for plain
                            // confirmation instead of using old numbers.
                            showError(expressBean.getError_msg());
                            tvFreight.setText("");
                            price = -1;
                            is_free_shipping = 0;
                            is_postage_to_pay = 0;
                        }

                        // The empty state depends on the goods rows, not on whether the quote
                        // succeeded.
                        if (datas == null || datas.size() == 0) {
                            typeLayout.showEmpty();
                        } else {
                            typeLayout.showContent();
                        }
                    }
                };
                onError = new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // A network or load error page appears only when there are no goods to
                        // show. Otherwise the content stays and just the freight is cleared.
                        if (datas == null || datas.isEmpty()) {
                            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        } else {
                            typeLayout.showContent();
                        }
                        pickUpSmart.finishRefresh();
                        tvFreight.setText("");
                        price = -1;
                        is_free_shipping = 0;
                        is_postage_to_pay = 0;
                        showError(throwable);
                    }
                };
                break;
            case IMMEDIATE_DELIVERY:
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                flowable = RetrofitManager.build(MyConfirmPickUpActivity.this)
                        .startExpress(startGoodsExpressBean)
                        .compose(RxUtil.rxSchedulerHelper());
                consumer = new Consumer<StartExpressBean>() {
                    @Override
                    public void accept(StartExpressBean startExpressBean) throws Exception {
                        hideLoading();
                        if (!startExpressBean.isStatus()) {
                            showError(startExpressBean.getError_msg());
                        }
                    }
                };
                onError = new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(throwable);
                    }
                };
                break;
            case ACCOUNT_BALANCE:
                // Reads the account balance at startup; a failed request closes the screen.
                flowable = RetrofitManager.build(MyConfirmPickUpActivity.this)
                        .getPayPasswords()
                        .compose(RxUtil.<PayPasswordsBean>rxSchedulerHelper());
                consumer = new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean passwordsBean) throws Exception {
                        if (passwordsBean.isStatus()) {
                            balance = passwordsBean.getData().getBalance();
                        } else {
                            showError(passwordsBean.getError_msg());
                        }
                    }
                };
                onError = new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finish();
                        showError(throwable);
                    }
                };
                break;
            case ADDRESS_MANAGEMENT:
                flowable = RetrofitManager.build(MyConfirmPickUpActivity.this)
                        .locationManage()
                        .compose(RxUtil.<LocationManage>rxSchedulerHelper());
                // Each address flagged as default is passed to updateAddress, so with several
                // defaults the last one wins. The quote and gift requests run even when none is
                // found.
                consumer = new Consumer<LocationManage>() {
                    @Override
                    public void accept(LocationManage locationManage) throws Exception {
                        if (locationManage.isStatus()) {
                            if (locationManage.getData() != null && locationManage.getData().size() > 0) {
                                for (int i = 0; i < locationManage.getData().size(); i++) {
                                    if (locationManage.getData().get(i).getIs_default() == 1) {
                                        updateAddress(locationManage.getData().get(i));
                                    }
                                }
                            }
                            // With no default address, addressId stays -1, the quote is sent with
                            // "-1" and callGiftNet returns at once.
                            initData(GET_SHIPPING);
                            callGiftNet();
                        } else {
                            showError(locationManage.getError_msg());
                        }
                    }
                };
                onError = new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finish();
                        showError(throwable);
                    }
                };
                break;
            case COMFIRM_DELIVERY:
                flowable = RetrofitManager.build(MyConfirmPickUpActivity.this)
                        .confirmDeliverGoods(stock_ids)
                        .compose(RxUtil.<ConfirmDeliverGoodsBean>rxSchedulerHelper());
                // The local datas shadows the field; setGoodsData stores the list in the field.
                // The address request only starts after the rows exist, because the quote it
                // triggers needs mGoodsBeanList.
                consumer = new Consumer<ConfirmDeliverGoodsBean>() {
                    @Override
                    public void accept(ConfirmDeliverGoodsBean confirmDeliverGoodsBean) throws Exception {
                        if (confirmDeliverGoodsBean.isStatus()) {
                            List<ConfirmDeliverGoodsBean.DataBean> datas = confirmDeliverGoodsBean.getData();
                            setGoodsData(datas);
                            initData(ADDRESS_MANAGEMENT);
                        } else {
                            showError(confirmDeliverGoodsBean.getError_msg());
                        }
                    }
                };
                onError = new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Without the goods list the screen cannot work, so a failed request
                        // closes it.
                        finish();
                        showError(throwable);
                    }
                };
                break;
            default:
                return;
        }

        flowable.subscribe(consumer, onError);

    }

    /**
     * 获取当前选择的商品id
     */
    private void getStockId() {
        // Joins ids with commas and no trailing separator, so ids 12, 30 and 7 give "12,30,7" and
        // an empty selection gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectMData.size(); i++) {
            builder.append(selectMData.get(i).getGoods_id());
            if (i != selectMData.size() - 1) {
                builder.append(",");
            }
        }
        stock_ids = builder.toString();
    }

    /**
     * 更新地址信息
     */
    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean addressData) {
        // Shows the address block and stores the id and country that later quotes and orders use.
        rlt_no_address.setVisibility(View.GONE);
        rlt_have_address.setVisibility(View.VISIBLE);
        addressId = addressData.getId();
        country_id = addressData.getCountry_id();

        tv_user_name.setText("" + addressData.getConsignee());
        // A non-empty country code is shown before the phone, as "( +86 ) " followed by the
        // number.
        tv_user_phone.setText((addressData.getCountry_code() != null && !TextUtils.isEmpty(addressData.getCountry_code()) ? "( +" + addressData.getCountry_code() + " ) " : "") + addressData.getPhone() + "");

        // Country ids 2 and 3 set pickUp to 1 and clear express_type so the next quote picks its
        // first option again. Other countries set pickUp to 0 and keep the current express type.
        if (country_id == 2 || country_id == 3) {
            express_type = -1;
            pickUp = 1;
            tvGoodsVersion.setText(R.string.zhi20_v2_name_z_7);
        } else {
            pickUp = 0;
            tvGoodsVersion.setText(R.string.zhi20_v2_name_z_6);
        }

        // Country 2 joins country, province, city and street with "-" and colours the part
        // matching resource 119 in "#ff0000". Other countries join province, city, district and
        // street with no separator. Empty parts are left out in both forms.
        if (country_id == 2) {
            tv_address.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118)
                    + (!TextUtils.isEmpty(addressData.getCountry()) && addressData.getCountry() != null ? addressData.getCountry() + "-" : "")
                    + (!TextUtils.isEmpty(addressData.getProvince()) && addressData.getProvince() != null ? addressData.getProvince() + "-" : "")
                    + (!TextUtils.isEmpty(addressData.getCity()) && addressData.getCity() != null ? addressData.getCity() + "-" : "")
                    + (!TextUtils.isEmpty(addressData.getAddress()) && addressData.getAddress() != null ? addressData.getAddress() : ""), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
        } else {
            tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) + (!TextUtils.isEmpty(addressData.getProvince()) && addressData.getProvince() != null ? addressData.getProvince() : "")
                    + (!TextUtils.isEmpty(addressData.getCity()) && addressData.getCity() != null ? addressData.getCity() : "")
                    + (!TextUtils.isEmpty(addressData.getDistrict()) && addressData.getDistrict() != null ? addressData.getDistrict() : "")
                    + (!TextUtils.isEmpty(addressData.getAddress()) && addressData.getAddress() != null ? addressData.getAddress() : ""));
        }
    }

    /**
     * 设置商品数据
     */
    private void setGoodsData(List<ConfirmDeliverGoodsBean.DataBean> goodsData) {
        // Each server row takes its values from the first selected item with the same goods id.
        // Rows with no match keep their server values and are left out of mGoodsBeanList and
        // goodsCountMap.
        for (int i = 0; i < goodsData.size(); i++) {
            for (int j = 0; j < selectMData.size(); j++) {
                if (goodsData.get(i).getGoods_id() == selectMData.get(j).getGoods_id()) {
                    if (selectMData.get(j).getGoods_id() == 221)
                        this.zhi20_good_img = selectMData.get(j).getGoods_cover();
                    // For example, max 5 with 8 selected gives 5, max 0 with 8 selected gives 8,
                    // and 0 selected gives 1.
                    goodsData.get(i).setCount((selectMData.get(j).getMax_delivery_num() > 0 && selectMData.get(j).getSelectCount() > selectMData.get(j).getMax_delivery_num()) ? selectMData.get(j).getMax_delivery_num() : (selectMData.get(j).getSelectCount() == 0 ? 1 : selectMData.get(j).getSelectCount()));//选择数量超过最大可发数量时取最大可发数量,未选择时默认为1
                    goodsData.get(i).setDelivery_num(selectMData.get(j).getDelivery_num());//邮寄数量
                    // The row's maximum is the smaller of the item's max delivery number and the
                    // server's num, so max 10 with num 6 gives 6.
                    goodsData.get(i).setMax_delivery_num(selectMData.get(j).getMax_delivery_num() > goodsData.get(i).getNum() ? goodsData.get(i).getNum() : selectMData.get(j).getMax_delivery_num());//最大可选数量
                    goodsData.get(i).setIs_constraint(selectMData.get(j).isIs_constraint());//是否参与限购
                    // Both structures get the same goods id and count, so the quote and the submit
                    // start from the same numbers.
                    mGoodsBeanList.add(new DeliverGoodsExpressBean.GoodsBean(goodsData.get(i).getGoods_id(), goodsData.get(i).getCount()));
                    goodsCountMap.put(String.valueOf(goodsData.get(i).getGoods_id()), goodsData.get(i).getCount());
                    break;
                }
            }
        }
        this.datas = goodsData;
        // Every server row is shown, including rows that matched no selected item.
        myPickUpGoodsAapter.setData(this.datas);

        //计算送礼
        callGiftNet();
    }

    @Override
    public void getPickUpVersionCode(int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK are ignored except for the pay-dialog check at the end.
        if (resultCode == RESULT_OK) {
            if (requestCode == 888) {
                // Request 888 refreshes the balance so an open payment dialog can recompute its
                // pay type.
                getNowBlance();
            } else if (requestCode == 1) {
                // Picked or captured images are passed to the upload manager. Their upload result
                // comes back through uploadStatus, not here.
                uploadPicManager.choosePicUplaod(data, null, path, true);
            } else if (requestCode == 3) {
                uploadPicManager.takePicUpload(data, null, path, true);
            } else if (requestCode == 101) {
                // Request 101 is the address picker. A returned address allows the tip again,
                // requotes and recalculates gifts. With no address returned, the previous address
                // stays, or the no-address block shows if there was none.
                if (data != null) {
                    LocationManage.DataBean addressDataBean = (LocationManage.DataBean) data.getSerializableExtra("address");
                    if (addressDataBean != null) {
                        isPopUpDeliveryDialog = true;
                        updateAddress(addressDataBean);
                        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                        initData(GET_SHIPPING);
                        callGiftNet();
                    } else {
                        if (addressId == -1) {
                            rlt_no_address.setVisibility(View.VISIBLE);
                            rlt_have_address.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (addressId == -1) {
                        rlt_no_address.setVisibility(View.VISIBLE);
                        rlt_have_address.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == 889) {
                // Request 889 is the logistics selector; a missing extra falls back to type 1.
                // Changing logistics does not bring the address tip back.
                express_type = data.getIntExtra("express_type", 1);
                if (!TextUtils.isEmpty(data.getStringExtra("express_name"))) {
                    tv_logistics_type.setText(data.getStringExtra("express_name"));
                }
                //物流方式选择
                isPopUpDeliveryDialog = false;
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                initData(GET_SHIPPING);
            }
        }

        // Checked without RESULT_OK: result 291 for request 1234 recomputes the pay type. For
        // example, balance 500, price 800 and no cash on delivery give 1, and cash on delivery
        // always gives 3.
        if (requestCode == 1234 && resultCode == 291 && instance != null) {
            payType = is_postage_to_pay == 1 ? 3 : (balance < price ? 1 : 0);
            instance.setPayType(payType, balance);
        }
    }

    /**
     * 获取当前现在的余额
     */
    @SuppressLint("CheckResult")
    private void getNowBlance() {
        // Unlike ACCOUNT_BALANCE, this reads the balance from the user info request and updates
        // the open payment dialog. A failure only shows an error.
        RetrofitManager.build(getApplicationContext())
                .getMyInfos()
                .compose(RxUtil.<MyInfos>rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos myInfos) throws Exception {
                        if (myInfos.isStatus()) {
                            balance = myInfos.getData().getBalance();
                            if (instance != null) {
                                payType = is_postage_to_pay == 1 ? 3 : (balance < price ? 1 : 0);
                                instance.setPayType(payType, balance);
                            }
                        } else {
                            showError(myInfos.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }
                });
    }


    @OnClick({R.id.rlt_logistics_type, R.id.llt_address_manager, R.id.rlt_back, R.id.tv_confirm_commit, 2131298344})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_address_manager:
                intent = new Intent(this, LocationManageActivity.class).putExtra("isSelect", true);
                startActivityForResult(intent, 101);
                break;
            case R.id.rlt_logistics_type:
                // The selector opens only when the quote allows choosing; it returns through
                // request 889.
                if (express_check == 1) {
                    intent = new Intent(MyConfirmPickUpActivity.this, LogisticsTypeSelectActivity.class)
                            .putExtra("data", (Serializable) expressSBeanList)
                            .putExtra("express_type", express_type);
                    startActivityForResult(intent, 889);
                }
                break;
            case R.id.tv_confirm_commit:
                if (EventEmitUtil.checkIsResponse(tvConfirmCommit, 3000)) {
                    // With a disabled address, the tip dialog's confirm button still submits
                    // unless is_real_delivery is 1.
                    if (address_disabled == 1) {
                        initDialog(delivery_tips, true);
                    } else {
                        startConfirmOrder();
                    }
                }
                break;
            default:
        }
    }

    @SuppressLint("CheckResult")
    private void startConfirmOrder() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .getPayPasswords()
                .compose(RxUtil.<PayPasswordsBean>rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean passwordsBean) throws Exception {
                        hideLoading();
                        if (passwordsBean.isStatus()) {
                            balance = passwordsBean.getData().getBalance();
                            if (passwordsBean.getData().getIs_exist_password() == 0) {
                                //未设置密码
                                payType = 2;
                            } else {
                                payType = 0;
                            }
                            commitOrderData();
                        } else {
                            showError(passwordsBean.getError_msg());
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
     * 提交数据
     */
    private void commitOrderData() {
        // Checks run in order and stop at the first failure: address, at least one goods, then
        // reason and images for over-limit orders.
        if (addressId == -1) {
            Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_215));
            return;
        }
        if (mGoodsBeanList.size() == 0) {
            Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_z_3));
            return;
        }

        if (is_over == 1) {
            //超额商品需要判断理由和上传图片是否存在
            if (TextUtils.isEmpty(edPickUpReason.getText())) {
                Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_z_4));
                return;
            }
            if (loadImgBeanList.size() == 0) {
                Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_z_5));
                return;
            }
        }
        // A missing password (2) survives this step. Otherwise balance 300 with price 500 gives 1
        // and balance 500 gives 0.
        if (payType != 2) {
            payType = (balance < price) ? 1 : 0;
        }

        ArrayList<StartGoodsExpressBean.Goods> goodsList = new ArrayList<>();
        // HashMap order is unspecified, so the goods are sent in map order rather than selection
        // order.
        for (Map.Entry<String, Integer> entry : goodsCountMap.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            int id = Integer.parseInt(key);
            int count = value;
            StartGoodsExpressBean.Goods goods = new StartGoodsExpressBean.Goods(id, count);
            goodsList.add(goods);
        }

        // Cash on delivery overrides every other pay type, including 2.
        payType = is_postage_to_pay == 1 ? 3 : payType;

        // Paid freight or cash on delivery goes through the payment dialog; free or unknown
        // freight goes straight to the request, with or without a confirmation dialog.
        if ((price > 0 && is_free_shipping != 1) || is_postage_to_pay == 1) {
            instance = PayTipsDialog.getInstance(getSupportFragmentManager(), price, balance, payType);
            instance.setForgetPassword(this);
            // payStatus is built on first use and kept. Later submits reuse the same callbacks,
            // which send the goods of the latest submit.
            payGoodsList = goodsList;
            if (payStatus == null) {
                payStatus = new PayTipsDialog.PayStatus() {
                    @Override
                    public void paySuccess(Object data) {
                        // After a successful request the dialog shows page 88, or a new dialog is
                        // obtained with 88 if it is not showing. One second later it is dismissed
                        // and the order detail opens.
                        if (instance.getShowsDialog()) {
                            instance.showPayPage(88);
                        } else {
                            PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                instance.dismiss();
                                StartExpressBean expressBean = (StartExpressBean) data;
                                jumpOrderDetail(expressBean);
                            }
                        }, 1000);
                    }

                    @Override
                    public void payFailure(Throwable throwable) {
                        // Closes the dialog only if it is still showing; commitOrder shows the
                        // error message itself.
                        if (instance.getShowsDialog()) {
                            instance.dismiss();
                        }
                    }

                    @Override
                    public void payLoading(String payPsw) {
                        // The password entered in the dialog is sent with the goods of the latest
                        // submit.
                        commitOrder(payPsw, payGoodsList);
                    }
                };
            }
            instance.setPayStatus(payStatus);
        } else {
            // Free postage submits at once with an empty password. Otherwise a confirmation dialog
            // submits only when it reports type 1.
            if (is_free_shipping == 1) {
                //包邮
                commitOrder("", goodsList);
            } else {
                CommonAlertDialog dialog = new CommonAlertDialog();
                dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int type) {
                        if (type == 1) {
                            //二次确认支付
                            commitOrder("", goodsList);
                        }
                    }
                });
                dialog.setType(1);
                dialog.setViewStyle(false, true, false);
                dialog.setOutOnclick(false);
                dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                dialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_605), getResources().getString(R.string.cancel), getResources().getString(R.string.zhi20_v2_name_244));
                dialog.showDialog(this, fragmentManager);
            }
        }
    }

    private StartGoodsExpressBean startGoodsExpressBean = null;

    /**
     * 支付
     */
    @SuppressLint("CheckResult")
    private void commitOrder(String payPsw, ArrayList<StartGoodsExpressBean.Goods> goodsBeanList) {
        // Chooses one of four request shapes: over-limit orders add the reason and voucher URLs,
        // and a note is added only when it is non-blank after trimming.
        StartGoodsExpressBean startGoodsExpressBean;
        if (is_over == 1) {
            // Vouchers are the uploaded image URLs in upload order.
            String[] voucher = new String[loadImgBeanList.size()];
            for (int i = 0; i < loadImgBeanList.size(); i++) {
                voucher[i] = loadImgBeanList.get(i).getImgUrl();
            }
            if (!TextUtils.isEmpty(etNoteInfo.getText().toString().trim())) {
                startGoodsExpressBean = new StartGoodsExpressBean(
                        goodsBeanList,
                        String.valueOf(addressId),
                        pickUp,
                        Md5Utils.md5(payPsw),
                        "8",
                        etNoteInfo.getText().toString().trim(),
                        edPickUpReason.getText().toString().trim(),
                        voucher,
                        express_type);
            } else {
                startGoodsExpressBean = new StartGoodsExpressBean(
                        goodsBeanList,
                        String.valueOf(addressId),
                        pickUp,
                        Md5Utils.md5(payPsw),
                        "8",
                        edPickUpReason.getText().toString().trim(),
                        voucher,
                        express_type);
            }
        } else {
            if (!TextUtils.isEmpty(etNoteInfo.getText().toString().trim())) {
                startGoodsExpressBean = new StartGoodsExpressBean(
                        goodsBeanList,
                        String.valueOf(addressId),
                        pickUp,
                        Md5Utils.md5(payPsw),
                        "8",
                        etNoteInfo.getText().toString().trim(),
                        express_type);
            } else {
                startGoodsExpressBean = new StartGoodsExpressBean(
                        goodsBeanList,
                        String.valueOf(addressId),
                        pickUp,
                        Md5Utils.md5(payPsw),
                        "8", express_type);
            }
        }
        // Same condition as the PayTipsDialog branch in commitOrderData: these orders went through
        // the dialog, so its loading page is shown before the request and its callbacks answer.
        boolean viaPayDialog = (price > 0 && is_free_shipping != 1) || payType == 3;
        if (viaPayDialog) {
            // Switches the open payment dialog to page 99 before the request starts.
            instance.showPayPage(99);
        }
        RetrofitManager.build(getApplicationContext())
                .startExpress(startGoodsExpressBean)
                .compose(RxUtil.<StartExpressBean>rxSchedulerHelper())
                .subscribe(new Consumer<StartExpressBean>() {
                    @Override
                    public void accept(StartExpressBean data) throws Exception {
                        hideLoading();
                        if (data.isStatus()) {
                            // RESULT_OK is set before leaving, so the screen that opened this one
                            // sees the order as submitted.
                            setResult(RESULT_OK);
                            if (viaPayDialog) {
                                // Dialog orders finish through the shared callbacks, which show
                                // the result page and open the detail after a delay. Other orders
                                // open the detail at once.
                                payStatus.paySuccess(data);
                            } else {
                                jumpOrderDetail(data);
                            }
                        } else {
                            // Closes the payment dialog on a rejected order before the error is
                            // shown.
                            if (viaPayDialog) {
                                payStatus.payFailure(new Throwable(data.getError_msg()));
                            }
                            showError(data.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        if (viaPayDialog) {
                            payStatus.payFailure(throwable);
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyConfirmPickUpActivity.this));
                    }
                });
    }

    /**
     * 跳转订单详情
     */
    private void jumpOrderDetail(StartExpressBean data) {
        // The detail is opened as paid and this screen finishes, so going back does not return to
        // a submitted form.
        Intent intent = new Intent(MyConfirmPickUpActivity.this, MyDeliverOrderDetailActivity.class);
        intent.putExtra("order_id", Integer.valueOf(data.getData().getOrder_id()));
        intent.putExtra("isPay", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void setForgetPassword() {
        // Opened when the payment dialog reports a forgotten password.
        startActivity(new Intent(MyConfirmPickUpActivity.this, SetPaymentPwdActivity.class));
    }

    private void showError(Throwable throwable) {
        // Turns a request failure into a display message and shows it.
        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyConfirmPickUpActivity.this));
    }

    /**
     * 物流方式选择逻辑
     */
    private void chooseLogisticsType(ExpressBean expressBean) {
        expressSBeanList = expressBean.getData().getExpress();
        // With no options the price row is hidden and express_check keeps its earlier value.
        if (expressSBeanList == null || expressSBeanList.size() == 0) {
            priceLayout.setVisibility(View.GONE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            express_check = expressBean.getData().getExpress_check();
            //物流方式
            if (express_check == 1) {
                Drawable rightIcon = ContextCompat.getDrawable(this, R.mipmap.arrow_right_detail);
                // setCompoundDrawables draws only drawables whose bounds are set, so bounds are
                // set to the icon's minimum size first.
                rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                tv_logistics_type.setCompoundDrawables(null, null, rightIcon, null);
                //未选择时默认第一个快递
                if (express_type == -1) {
                    express_type = expressSBeanList.get(0).getExpress_type();
                    tv_logistics_type.setText(expressSBeanList.get(0).getExpress_name());
                } else {
                    for (int i = 0; i < expressSBeanList.size(); i++) {
                        if (express_type == expressSBeanList.get(i).getExpress_type()) {
                            tv_logistics_type.setText(expressSBeanList.get(i).getExpress_name());
                        }
                    }
                }
            } else {
                // When choosing is not allowed, the first option is always used, whatever was
                // selected before.
                express_type = expressSBeanList.get(0).getExpress_type();
                tv_logistics_type.setText(expressSBeanList.get(0).getExpress_name());
                tv_logistics_type.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void goodsDelete(ConfirmDeliverGoodsBean.DataBean data) {
        // Removes the goods from both structures so the quote and the submit stop including it.
        for (int i = 0; i < mGoodsBeanList.size(); i++) {
            if (data.getGoods_id() == mGoodsBeanList.get(i).getGoods_id()) {
                goodsCountMap.remove("" + data.getGoods_id());
                mGoodsBeanList.remove(i);
                break;
            }
        }
        // Deleting the last goods closes the screen, since nothing is left to deliver.
        if (mGoodsBeanList.size() == 0) {
            finish();
        } else {
            isPopUpDeliveryDialog = false;
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            initData(GET_SHIPPING);

            if (data.isHas_reach_gift()) {
                callGiftNet();
            }
        }
    }

    @Override
    public void goodsUpdate(ConfirmDeliverGoodsBean.DataBean data) {
        // The map gets the new count even when no list entry matches, so the submit can differ
        // from the quote in that case.
        goodsCountMap.put("" + data.getGoods_id(), data.getCount());
        for (int i = 0; i < mGoodsBeanList.size(); i++) {
            if (data.getGoods_id() == mGoodsBeanList.get(i).getGoods_id()) {
                mGoodsBeanList.get(i).setNum(data.getCount());
                break;
            }
        }
        // Requotes without bringing back the address tip, and recalculates gifts only for flagged
        // rows.
        isPopUpDeliveryDialog = false;
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        initData(GET_SHIPPING);

        if (data.isHas_reach_gift()) {
            callGiftNet();
        }
    }

    private UploadPicManager uploadPicManager;

    private void initDialog(String delivery_tips, boolean isClose) {
        CommonNiceDialog.init()
                .setViewContent("", delivery_tips, "", "确定")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {
                        // isClose is true only when the dialog comes from the submit button; then
                        // confirming continues to submit unless is_real_delivery is 1.
                        if (isClose) {
                            if (is_real_delivery == 1) {
                                return;
                            }
                            startConfirmOrder();
                        }
                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {

                    }

                })
                .setContentHtml(true, 250)
                .setHideTitle(true)
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(fragmentManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending upload messages are dropped so the handler does not update views after the
        // screen is gone.
        if (uploadHandler != null) {
            uploadHandler.removeCallbacksAndMessages(null);
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request 1020 acts only when as many results arrived as the upload manager requested.
            // It then shows the image picker if all were granted, or the permission dialog if not.
            case 1020:
                mRequestPermissionResult.clear();
                if (grantResults.length > 0) {
                    for (int item : grantResults) {
                        mRequestPermissionResult.add(item);
                    }
                    if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                        if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                            uploadPicManager.showPicDialog();
                        } else {
                            uploadPicManager.showPermissionDialog();
                        }
                    }
                }
                break;
            default:

        }
    }

    @Subscribe
    public void uploadStatus(UploadPicEventBean bean) {
        if (bean != null && bean.type == 4) {
            if (bean.isSuccess) {
                fileIds = bean.fileIdList;
                fileUrls = bean.fileUrllist;
                uploadHandler.sendEmptyMessage(4);
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }


    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4) {
                if (fileUrls.size() == fileIds.size()) {
                    for (int i = 0; i < fileUrls.size(); i++) {
                        loadImgBeanList.add(new LoadImgBean(fileUrls.get(i), fileIds.get(i)));
                    }
                    loadImgListAdapter.setData(loadImgBeanList);
                }
            }
        }
    };

}
