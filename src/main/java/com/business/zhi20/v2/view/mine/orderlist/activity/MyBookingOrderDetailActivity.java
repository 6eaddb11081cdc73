/*
 * Shows the details of one booking order whose id arrives in the launching Intent. initView2 reads
 * the Intent extras, sets up the goods, action-button and order-info lists, and starts a
 * level-tips request and a contract check, each of which may open its own prompt. initData22 then
 * loads the order by order_id and moves typeLayout from loading to content or to an error state.
 * It passes a successful response to initStatusView, which fills the page. initData22 needs the
 * order_id and adapters that initView2 sets up, and the typeLayout retry just calls it again.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.MyPickpUpGoodsActivity;
import com.business.zhi20.v2.view.mine.dialog.ButterflyNewDialog;
import com.business.zhi20.v2.view.mine.dialog.ButterflyNewSecondTDialog;
import com.business.zhi20.v2.view.mine.orderlist.adapter.DeliverOrderDetailAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderDetailButtonListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoTimeAdapter;
import com.business.zhi20.v2.view.mine.upgradeProvider.LevelUserCardShareActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishGetTakeFirstOrderStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractBean;
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/ck/MyOrderDetailActivity")
public class MyBookingOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.rlv_distribution_order_detail)
    RecyclerView mRlvDistributionOrderDetail;
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    @BindView(R.id.my_order_detail_smart)
    SmartRefreshLayout my_order_detail_smart;
    @BindView(R.id.rlt_btn_logistics)
    RelativeLayout rlt_btn_logistics;

    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    @BindView(R.id.rlt_preferential_reduction)
    RelativeLayout rlt_preferential_reduction;
    @BindView(R.id.rlt_reasonLayout)
    RelativeLayout rlt_reasonLayout;
    @BindView(R.id.tv_preferential_reduction_price)
    TextView tv_preferential_reduction_price;
    @BindView(R.id.rlt_reason_text)
    TextView rlt_reason_text;
    @BindView(R.id.rlt_order_info)
    RelativeLayout rlt_order_info;
    @BindView(R.id.rlt_order_scoring)
    RelativeLayout rlt_order_scoring;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;

    @BindView(R.id.tv_order_scoring)
    TextView tv_order_scoring;
    @BindView(R.id.tv_order_scoring_title)
    TextView tv_order_scoring_title;


    @BindView(R.id.rlt_goods_freight)
    RelativeLayout rlt_goods_freight;
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.tv_goods_freight_title)
    TextView tv_goods_freight_title;

    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;


    @BindView(R.id.tzLayout)
    LinearLayout tzLayout;
    @BindView(R.id.tzLayout2)
    LinearLayout tzLayout2;
    @BindView(R.id.setName)
    TextView setName;
    @BindView(R.id.set_bottom_price)
    TextView set_bottom_price;


    /**
     * Multi-state container. It shows the loading state while the detail request runs, the content
     * on success, and the load-error or net-error state on failure. Its retry action is wired in
     * initEvent.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;


    /**
     * Set from the "isReturn" extra. When true, both the title-bar back button and the hardware
     * back key post a RefreshDataEvent on the default EventBus before finishing.
     */
    private boolean isReturn;
    private boolean isShowOtherDialog;
    private boolean isShowDialog;
    /**
     * One-shot flag from the "isPay" extra. initStatusView clears it before asking for the
     * transformation dialog, so a retry reload of the order does not ask a second time.
     */
    private boolean isPay;
    /**
     * Both transformation dialogs are built lazily on first use and then reused, so each callback
     * is registered only once per activity.
     */
    private ButterflyNewDialog butterflyNewDialog;
    private ButterflyNewSecondTDialog newSecondTDialog;
    /**
     * Stays -1 until initView2 reads the "order_id" extra. A launch without that extra also leaves
     * -1, and that value is then sent to the detail request as is.
     */
    private int order_id = -1;
    private LinearLayoutManager linearLayoutManager;
    private DeliverOrderDetailAdapter myOrderDetailAdapter;
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> goodsBeanList = new ArrayList<>();
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = new ArrayList<>();

    private LinearLayoutManager linearLayoutManagerButton;
    private OrderDetailButtonListAdapter orderDetailButtonListAdapter;

    private LinearLayoutManager timeLinearLayoutManager;
    private OrderInfoTimeAdapter orderInfoTimeAdapter;
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList = new ArrayList<>();
    private String order_sn;
    /**
     * Latest response with status true. The transformation dialogs read their message and count
     * from this field, so they return early while it is still null.
     */
    private AllOrderDetailBean allOrderDetailBean;

    /**
     * Supplier name from the order response. It is shown in tv_supplier and inside the supplier
     * dialog opened by tapping it.
     */
    private String provide_userName;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_booking_order_detail);
    }


    /**
     * Loads the order detail for order_id through RxUtil.rxSchedulerHelper. A response with status
     * false shows its error_msg and the load-error state. A thrown error shows the message built
     * by HttpFailResponse, then picks the error view by connectivity.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        typeLayout.showLoading();
        RetrofitManager.build(getApplicationContext())
                .getAllOrderDetail(order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderDetailBean>() {
                    @Override
                    public void accept(AllOrderDetailBean allOrderDetailBean) throws Exception {
                        if (allOrderDetailBean.isStatus()) {
                            // Cached before initStatusView runs, so jumpButterflyNewDialog, which
                            // reads the field rather than the parameter, sees this same response.
                            MyBookingOrderDetailActivity.this.allOrderDetailBean = allOrderDetailBean;
                            showOtherDialog(allOrderDetailBean.getData().getIs_material_goods());
                            my_order_detail_smart.setVisibility(View.VISIBLE);
                            // Hidden on every successful load. initStatusView shows it again only
                            // when the response has at least one button, so a reload without
                            // buttons clears a bar left from an earlier load.
                            rlt_btn_logistics.setVisibility(View.GONE);
                            typeLayout.showContent();
                            initStatusView(allOrderDetailBean);
                            // The field is reassigned to the response's own list rather than
                            // merged with earlier goods, then handed to the goods adapter.
                            goodsBeanList = allOrderDetailBean.getData().getGoods();
                            myOrderDetailAdapter.setData(goodsBeanList);
                        } else {
                            showError(allOrderDetailBean.getError_msg());
                            typeLayout.showLoadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), MyBookingOrderDetailActivity.this));
                        // No connectivity gives the net-error view; any other thrown error gives
                        // the generic load-error view.
                        if (!NetWorkUtils.isNetWorkConnect(MyBookingOrderDetailActivity.this)) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                });
    }


    /**
     * Fills the header and price rows from one successful response. Rows tied to optional values
     * (points, repeal reason, combo title and combo price) are only ever made visible here, never
     * hidden again. Each keeps the visibility the layout or an earlier call gave it. The discount
     * row is the one row this method both shows and hides.
     */
    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean allOrderDetailBean) {
        // Runs before any view is filled. jumpButterflyNewDialog still returns without a dialog
        // unless the cached order has is_transformation equal to 1.
        if (isPay) {
            isPay = false;
            jumpButterflyNewDialog();
        }

        // Creation time is formatted by VeDate.getStrTime from created_at and prefixed with a
        // label resource.
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_247) + VeDate.getStrTime(allOrderDetailBean.getData().getCreated_at()));
        mTvTransationStatus.setText(allOrderDetailBean.getData().getStatus_msg());

        // Several status codes share one icon. For example, 3, 5 and 6 all show the pay-success
        // image, and 4, 8 and 10 the pending-review image. A code with no case, such as 11, leaves
        // whatever image the view already had.
        switch (allOrderDetailBean.getData().getStatusX()) {
            case 0:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 1:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_generation_delivery);
                break;
            case 2:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_receipt);
                break;
            case 3:
            case 5:
            case 6:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 4:
            case 8:
            case 10:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 7:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 20:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 9:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                break;

            case 14:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_replenishment);
                break;
        }

        buttonList = allOrderDetailBean.getData().getButton();
        // A null or empty list leaves the bar hidden as initData22 set it. Otherwise the adapter
        // gets the list, the order id and the actual price as strings, the order's user and false.
        if (null != buttonList && buttonList.size() > 0) {
            rlt_btn_logistics.setVisibility(View.VISIBLE);
            orderDetailButtonListAdapter.setData(buttonList, order_id + "", allOrderDetailBean.getData().getUser(), false, allOrderDetailBean.getData().getActual_price() + "");
        }

        // Drawables are cleared and the view is disabled, so a tap no longer reaches the supplier
        // dialog in onClick.
        if (allOrderDetailBean.getData().getIs_provide_user() == 1) {
            tv_supplier.setCompoundDrawables(null, null, null, null);
            tv_supplier.setEnabled(false);
            tv_supplier.setClickable(false);
        }
        provide_userName = allOrderDetailBean.getData().getProvide().getUsername();
        tv_supplier.setText(getResources().getString(R.string.zhi20_v2_name_272) + provide_userName);
        //商品总额
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(allOrderDetailBean.getData().getGoods_total_price()).longValue()));
        //实付款
        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(allOrderDetailBean.getData().getActual_price()).longValue()));
        //订货积分
        int predict_bv = allOrderDetailBean.getData().getPredict_bv();

        if (predict_bv > 0) {
            rlt_order_scoring.setVisibility(View.VISIBLE);
            tv_order_scoring.setText(predict_bv + "");
        }

        // Express type 2 appends the 到付 suffix to the freight amount, and any other type shows the
        // bare amount. Nothing here changes visibility, so the freight row stays hidden as
        // initView2 left it.
        if (allOrderDetailBean.getData().getExpress_type() == 2) {
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(allOrderDetailBean.getData().getExpress_price()).longValue()) + "(到付)");
        } else {
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(allOrderDetailBean.getData().getExpress_price())));
        }

        //满减费用
        int reach_buy_discount = allOrderDetailBean.getData().getReach_buy_discount();
        // Only a positive discount shows the row, with a leading minus sign. Zero or less hides it
        // explicitly, so a reload without a discount removes a row shown earlier.
        if (reach_buy_discount > 0) {
            rlt_preferential_reduction.setVisibility(View.VISIBLE);
            tv_preferential_reduction_price.setText("-¥" + PriceSubstringUtil.centToYuanGrouped(allOrderDetailBean.getData().getReach_buy_discount()));
        } else {
            rlt_preferential_reduction.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(allOrderDetailBean.getData().getRepeal_reason())) {
            rlt_reasonLayout.setVisibility(View.VISIBLE);
            rlt_reason_text.setText(allOrderDetailBean.getData().getRepeal_reason());
        }


        // The extend list and the order number are handed to the rlv_order_info adapter together.
        // The fields keep the latest values after each load.
        orderTimeList = allOrderDetailBean.getData().getExtend();
        order_sn = allOrderDetailBean.getData().getOrder_sn();

        orderInfoTimeAdapter.setData(orderTimeList, order_sn);

        // Combo section for is_comb 1. The title row is shown, and the combo price row only when
        // comb_total_price is above 0. A price of 0 leaves the price row as the layout set it.
        if (allOrderDetailBean.getData().getIs_comb() == 1) {
            tzLayout.setVisibility(View.VISIBLE);
            setName.setText(allOrderDetailBean.getData().getTitle());
            if (allOrderDetailBean.getData().getComb_total_price() > 0) {
                tzLayout2.setVisibility(View.VISIBLE);
                set_bottom_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(allOrderDetailBean.getData().getComb_total_price()).longValue()));
            }
        }
    }


    /**
     * Asks the contract service about the "purchaseOrderDetails" page. When is_require is 1, a
     * dialog shows the server tips. Button 1 gives it only the customer-service label on the
     * right, with the other button hidden. Button 2 shows both buttons, customer service on the
     * left and signing on the right.
     */
    @SuppressLint("CheckResult")
    private void checkContract() {

        RetrofitManagerHeTong.build(getApplicationContext())
                .getCheckNewContract("purchaseOrderDetails")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CheckContractBean>() {
                    @Override
                    public void accept(CheckContractBean contractBean) throws Exception {
                        hideLoading();
                        if (contractBean.isStatus()) {
                            if (contractBean.getData().getIs_require() == 1) {
                                CommonAlertDialog dialog = new CommonAlertDialog();
                                dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                                    @Override
                                    public void getCommonAlertType(int type) {
                                        // Type 0, or any type when button is 1, opens customer
                                        // service. Otherwise button 2 opens MineContractActivity.
                                        // For example, button 2 with type 1 opens the contract
                                        // screen, while button 1 with type 1 still opens customer
                                        // service. A button value other than 1 or 2 with a
                                        // non-zero type does nothing.
                                        if (type == 0 || contractBean.getData().getButton() == 1) {
                                            startKeFu();
                                        } else if (contractBean.getData().getButton() == 2) {
                                            startActivity(new Intent(MyBookingOrderDetailActivity.this, MineContractActivity.class));
                                        }
                                    }
                                });
                                dialog.setType(1);
                                dialog.setViewStyle(false, true, false);
                                dialog.setOutOnclick(false);

                                // The width is 320 passed through Util.sp2pxs, the height wraps
                                // its content, and the dialog is centered.
                                dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

                                // Both labels start empty, so a button value other than 1 or 2
                                // shows the tips with neither label text set.
                                String leftText = "";
                                String rightText = "";
                                if (contractBean.getData().getButton() == 1) {//客服
                                    dialog.setBtnHidden(true);
                                    rightText = getResources().getString(R.string.zhi20_v2_name_287);
                                } else if (contractBean.getData().getButton() == 2) {//去签署
                                    dialog.setBtnHidden(false);
                                    leftText = getResources().getString(R.string.zhi20_v2_name_287);
                                    rightText = getResources().getString(R.string.zhi20_v2_name_589);
                                }
                                dialog.setViewContent("", contractBean.getData().getTips() + "", leftText, rightText);
                                dialog.showDialog(MyBookingOrderDetailActivity.this, fragmentManager);

                            } else {//不展示提示
                                contractBean.getData().getIs_take_first();
                            }
                        } else {
                            showError(contractBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), MyBookingOrderDetailActivity.this));
                    }
                });
    }

    /**
     * Prepares static views and reads the launch extras before anything is loaded. The scoring row
     * gets the default typeface and btn_color_2, and the whole freight row is hidden. The
     * level-tips and contract requests start before the adapters exist. Their callbacks only open
     * dialogs or activities and show errors, and never touch the adapters.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_243));

        llt_contact_customer_service.setVisibility(View.VISIBLE);
        tv_order_scoring_title.setText("订货积分");
        tv_order_scoring_title.getPaint().setTypeface(Typeface.DEFAULT);
        tv_order_scoring.getPaint().setTypeface(Typeface.DEFAULT);
        tv_order_scoring_title.setTextColor(getResources().getColor(R.color.btn_color_2));
        tv_order_scoring.setTextColor(getResources().getColor(R.color.btn_color_2));
        tv_goods_freight.setVisibility(View.GONE);
        tv_goods_freight_title.setVisibility(View.GONE);
        rlt_goods_freight.setVisibility(View.GONE);
        // Pull-to-refresh and load-more are both off, so the SmartRefreshLayout only hosts
        // content. Reloading happens solely through the typeLayout retry.
        my_order_detail_smart.setEnableRefresh(false);
        my_order_detail_smart.setEnableLoadMore(false);
        order_id = getIntent().getIntExtra("order_id", -1);
        isShowDialog = getIntent().getBooleanExtra("isShowDialog", false);
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        isShowOtherDialog = getIntent().getBooleanExtra("isShowOtherDialog", false);
        isPay = getIntent().getBooleanExtra("isPay", false);
        CheckPackNameBag.getInstance().showPopNet(MyBookingOrderDetailActivity.this, order_id);
        getUserNeedLevelTips();
        checkContract();
        linearLayoutManager = new LinearLayoutManager(this);
        myOrderDetailAdapter = new DeliverOrderDetailAdapter(this, 3);
        mRlvDistributionOrderDetail.setLayoutManager(linearLayoutManager);
        mRlvDistributionOrderDetail.setAdapter(myOrderDetailAdapter);

        // Action buttons scroll horizontally. Their adapter receives loadingDialog and is released
        // in onDestroy.
        linearLayoutManagerButton = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        orderDetailButtonListAdapter = new OrderDetailButtonListAdapter(this, loadingDialog);
        rlv_bottom_button.setLayoutManager(linearLayoutManagerButton);
        rlv_bottom_button.setAdapter(orderDetailButtonListAdapter);

        timeLinearLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);

    }

    /**
     * Any retry action on the typeLayout error views reruns initData22 with a null bundle,
     * repeating the full detail request for the same order_id.
     */
    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int statusCode) {
                initData22(null);
            }
        });
    }


    /**
     * Asks whether the user has a new take-first order and, if so, shows a dialog with a single
     * visible button and the server content. Data type 1 and type 2 get different button labels.
     * Only data type 2 with callback type 1 opens MyPickpUpGoodsActivity and finishes this screen.
     * A response with status false shows its error message instead.
     */
    @SuppressLint("CheckResult")
    private void isAgrncyReplenishGetTakeFirstOrderStatus() {
        RetrofitManager.build(getApplicationContext())
                .agrncyReplenishGetTakeFirstOrderStatus()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AgrncyReplenishGetTakeFirstOrderStatusBean>() {
                    @Override
                    public void accept(AgrncyReplenishGetTakeFirstOrderStatusBean statusBean) throws Exception {
                        hideLoading();
                        if (statusBean.isStatus()) {
                            if (statusBean.getData().isIs_new_order()) {
                                CommonAlertDialog dialog = new CommonAlertDialog();
                                dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                                    @Override
                                    public void getCommonAlertType(int type) {
                                        if (type == 1) {
                                            if (statusBean.getData().getType() == 2) {//提货
                                                startActivity(new Intent(MyBookingOrderDetailActivity.this, MyPickpUpGoodsActivity.class));
                                                finish();
                                            }
                                        }
                                    }
                                });
                                dialog.setType(1);
                                dialog.setViewStyle(false, true, false);
                                dialog.setOutOnclick(false);
                                dialog.setBtnHidden(true);
                                dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                                String rightText = "";
                                if (statusBean.getData().getType() == 1) {
                                    rightText = getResources().getString(R.string.zhi20_v2_name_244);
                                } else if (statusBean.getData().getType() == 2) {
                                    rightText = getResources().getString(R.string.zhi20_v2_name_245);
                                }
                                dialog.setViewContent("", statusBean.getData().getContent(), "", rightText);

                                dialog.showDialog(activity, fragmentManager);
                            }
                        } else {
                            showError(statusBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), MyBookingOrderDetailActivity.this));
                    }
                });

    }


    private void showOtherDialog(int is_material_goods) {
    }




    /**
     * Shows the first transformation dialog when the cached order has is_transformation 1. Its
     * callback type 1 opens the second dialog, and that dialog's own type 1 comes back here. The
     * user can therefore alternate between the two until some other type is returned. Content is
     * set after showDialog on the same reused instance.
     */
    private void jumpButterflyNewDialog() {
        if (allOrderDetailBean == null) return;
        if (allOrderDetailBean.getData() == null) return;
        if (allOrderDetailBean.getData().getIs_transformation() != 1) return;
        //弹窗
        if (butterflyNewDialog == null) {
            butterflyNewDialog = new ButterflyNewDialog();
            butterflyNewDialog.setAlertCallBack(type -> {
                if (type == 1) {//跳转下个弹窗
                    jumpButterflyNewSecondDialog();
                }
            });
        }
        butterflyNewDialog.showDialog(fragmentManager);
        butterflyNewDialog.setContent(allOrderDetailBean.getData().getTransformation_msg(), allOrderDetailBean.getData().getTransformation_count());
    }

    /**
     * Reads allOrderDetailBean without a null check. This holds because it is only reached from
     * the first dialog's callback, and that dialog is shown only after the null checks in
     * jumpButterflyNewDialog pass.
     */
    private void jumpButterflyNewSecondDialog() {
        if (newSecondTDialog == null) {
            newSecondTDialog = new ButterflyNewSecondTDialog();
            newSecondTDialog.setAlertCallBack(type -> {
                if (type == 1) {//跳转下个弹窗
                    jumpButterflyNewDialog();
                }
            });
        }
        newSecondTDialog.showDialog(fragmentManager);
        newSecondTDialog.setContent(allOrderDetailBean.getData().getTransformation_msg());
    }

    @OnClick({R.id.llt_contact_customer_service, R.id.rlt_back, R.id.tv_supplier})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            // Mirrors onKeyDown: with isReturn set, RefreshDataEvent is posted before finishing,
            // so a listening screen can reload.
            case R.id.rlt_back:
                if (isReturn) {
                    EventBus.getDefault().post(new RefreshDataEvent());
                }
                finish();
                break;
            case R.id.tv_supplier:
                CommonAlertDialog dialog = new CommonAlertDialog();
                dialog.setType(1);
                dialog.setViewStyle(false, true, false);
                dialog.setOutOnclick(false);
                dialog.setBtnHidden(true);
                dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                // The supplier name sits between two text resources. Before the detail has loaded,
                // provide_userName is null, and Java string concatenation shows it as the text
                // null.
                dialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_391) + provide_userName + getResources().getString(R.string.zhi20_v2_name_392), "", getResources().getString(R.string.zhi20_v2_name_244));

                dialog.showDialog(MyBookingOrderDetailActivity.this, fragmentManager);


                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the button adapter release what it holds. The null check covers the case where the
        // activity is destroyed before initView2 created the adapter.
        if (null != orderDetailButtonListAdapter) {
            orderDetailButtonListAdapter.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With isReturn, back posts RefreshDataEvent, finishes and consumes the key. Without it,
        // back calls finish and still passes the key to the superclass, and other keys go straight
        // there.
        if (keyCode == KeyEvent.KEYCODE_BACK && isReturn) {
            EventBus.getDefault().post(new RefreshDataEvent());
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param bmp  获取的bitmap数据
     *             保存图片到相册
     */
    private void saveImageToGallery(Bitmap bmp) {
        SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, bmp);
    }

    /**
     * Fetches whether the user should see a level-up notice. With status true, non-null data and
     * need_level_tips 1, LevelUserCardShareActivity opens with a congratulation title. Status true
     * with null data falls into the else branch and shows error_msg just as a failed status does.
     */
    @SuppressLint("CheckResult")
    private void getUserNeedLevelTips() {
        RetrofitManager.build(getApplicationContext())
                .getUserNeedLevelTips()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UserNeedLevelTipsBean>() {
                    @Override
                    public void accept(UserNeedLevelTipsBean levelTipsBean) throws Exception {
                        hideLoading();
                        if (levelTipsBean.isStatus() && levelTipsBean.getData() != null) {
                            if (levelTipsBean.getData().getNeed_level_tips() == 1) {//去展示弹窗
                                LevelUserCardShareActivity.openActivity(activity, "恭喜您升级成功", levelTipsBean.getData());
                            }
                        } else {
                            showError(levelTipsBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), MyBookingOrderDetailActivity.this));
                    }
                });
    }

}
