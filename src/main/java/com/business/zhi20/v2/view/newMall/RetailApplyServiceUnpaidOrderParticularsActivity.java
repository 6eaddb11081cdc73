/*
 * Shows the detail of one unpaid order and lets the user cancel it or go to payment. launch passes
 * the order id as an extra. initView2 registers for EventBus events, reads the id and requests the
 * detail. getOrderDetail fills the status, address, goods, price, message, remark and button views
 * from the reply, or shows an error. The loaded order and its id are shared state: cancelOrder and
 * payOrder, which are called through the OrderBtnListener set on the button bar, act on them. An
 * UpdateStoreGoodsEvent with isUpdate set closes the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderView;
import com.business.zhi20.v2.view.newMall.commonView.OrderBtnListener;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmationAddressView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmation_MessageBottomView;
import com.business.zhi20.v2.view.newMall.commonView.OrderParticulars_ButtonView;
import com.business.zhi20.v2.view.newMall.commonView.OrderParticulars_NestPriceView;
import com.business.zhi20.v2.view.newMall.commonView.OrderParticulars_TopStatusView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.UpdateStoreGoodsEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 进件服务
 * 等待付款
 */
public class RetailApplyServiceUnpaidOrderParticularsActivity extends BaseActivity implements OrderBtnListener {

    @BindView(R.id.tv_right)
    TextView rightTv;

    @BindView(R.id.layout_top_title)
    ViewGroup topGroup;

    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.button_group)
    OrderParticulars_ButtonView buttonGroup;

    @BindView(R.id.nestTag)
    TextView tagText;
    @BindView(R.id.nestName)
    TextView tagTitle;
    @BindView(R.id.top_statusView)
    OrderParticulars_TopStatusView topStatusView;
    @BindView(R.id.address_view)
    OrderConfirmationAddressView addressView;

    @BindView(R.id.goodOrder_intoView)
    MallGoodOrderView goodIntoView;
    @BindView(R.id.goodOrder_sendView)
    MallGoodOrderView goodSendView;

    @BindView(R.id.nestPriceView)
    OrderParticulars_NestPriceView nestPriceView;
    @BindView(R.id.messageBottomView)
    OrderConfirmation_MessageBottomView messageBottomView;

    /**
     * This is the same view type as messageBottomView, but it is filled with setCopyData instead
     * of setData.
     */
    @BindView(R.id.orderId_layout)
    OrderConfirmation_MessageBottomView orderMessageView;

    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.remark_text)
    TextView remarkTv;


    /**
     * The id goes into the "order_id" extra, which initView2 reads back with getStringExtra.
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, RetailApplyServiceUnpaidOrderParticularsActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_particulars);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check prevents registering twice if initView2 runs again, because EventBus throws
        // when the same subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewStatusBar.setVisibility(View.VISIBLE);
        // The spacer view's height is set to the device's status bar height by changing its
        // existing layout params.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);

        mTvTitle.setText("订货订单详情");

        tagText.setText("套组");
        LevelImgUtils.getInstance().setBgGradientDrawable(tagText, "#F4554E", 2);

        // orderId must be set before getOrderDetail runs, because the request sends it and the
        // reply handler copies it into the order.
        orderId = this.getIntent().getStringExtra("order_id");
        buttonGroup.setListener(this);
        getOrderDetail();
    }

    /**
     * order stays null until the first successful detail reply and is replaced on each reload.
     * orderId comes from the launching intent.
     */
    MallNestOrderConfirm order;
    String orderId;

    /**
     * Any non-null event with isUpdate true finishes this screen. The event is delivered on the
     * main thread, as the annotation requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateStoreGoodsEvent msg) {
        if (msg != null && msg.isUpdate) {
            finish();
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Only the empty state is customised: it gets no action button, a not-found title and its
        // own icon. The other states keep the defaults of Zhi20MultipleTypeData.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setShowBt(false);
                emptyData.setTitle("没有找到相关内容");
                emptyData.setPhotoDrawable(getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return emptyData;
            }
        });

        // Every action code except 4 shows the loader and requests the detail again. Code 4 does
        // nothing here.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int code) {
                if (code != 4) {
                    typeLayout.showLoading();
                    getOrderDetail();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        // Only these two ids are bound to this method, so any other view id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startKeFu();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscriber is unregistered every time; it was registered in initView2.
        EventBus.getDefault().unregister(this);
    }


    @SuppressLint("CheckResult")
    private void getOrderDetail() {
        RetrofitManager.build(getApplicationContext())
                .getMallNestOrder_detail(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    // Content is shown for every reply, even when status is false. Only a thrown
                    // error switches the layout to its load-error state.
                    typeLayout.showContent();
                    if (rsp.status) {
                        order = rsp.data;
                        // The reply's order_id is overwritten with the id this screen was opened
                        // with, so the views filled below see that id.
                        order.order_id = orderId;
                        topStatusView.setData(order.status, order.upgrade_text, order.created_at_format);
                        // The address block is shown only when an address exists and its consignee
                        // is non-empty. Otherwise the block is hidden entirely.
                        if (order.address != null && !TextUtils.isEmpty(order.address.getConsignee())) {
                            addressView.setVisibility(View.VISIBLE);
                            addressView.setOrderParticularsData(order.address);
                        } else {
                            addressView.setVisibility(View.GONE);
                        }

                        tagTitle.setText(order.comb_title);
                        // When goods_list is null, neither goods view is updated. Otherwise
                        // goodIntoView gets stock_goods with 1 and goodSendView gets deliver_goods
                        // with 2.
                        if (order.goods_list != null) {
                            goodIntoView.setData(1, order.goods_list.stock_goods);
                            goodSendView.setData(2, order.goods_list.deliver_goods);
                        }
                        nestPriceView.setData(order.rights_text, order.comb_price);

                        messageBottomView.setData(order, false);
                        orderMessageView.setCopyData(order);
                        // A null or empty desc clears the remark text and hides it. Any other
                        // value is shown.
                        if (TextUtils.isEmpty(order.desc)) {
                            remarkTv.setText("");
                            remarkTv.setVisibility(View.GONE);
                        } else {
                            remarkTv.setVisibility(View.VISIBLE);
                            remarkTv.setText(order.desc);
                        }
                        // The button bar receives the loaded order. Its listener, set in
                        // initView2, is this activity.
                        buttonGroup.setData(40, 24, 15, order);

                    } else {
                        showError(rsp.error_msg);
                    }
                }, throwable -> {
                    // The error state's action triggers the retry handler in initEvent, which
                    // shows the loader and fetches again.
                    typeLayout.showLoadError();
                    // HttpFailResponse turns the throwable into a message for showError.
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    @Override
    public void cancelOrder() {
        // Cancelling needs confirmation first. Only a callback type of 1 sends the cancel request,
        // which gets this activity, its loadingDialog and orderId.
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int CommonAlertType) {
                if (CommonAlertType == 1) {
                    CommonRequestManager.cancelMyOrder(RetailApplyServiceUnpaidOrderParticularsActivity.this, loadingDialog, orderId);
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        // The width is 320 converted from sp to pixels through the application context. The height
        // wraps the content, and the dialog is centred.
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_604), getResources().getString(R.string.cancel), getResources().getString(R.string.zhi20_v2_name_53));
        dialog.showDialog(activity, fragmentManager);
    }

    @Override
    public void payOrder() {
        //去支付
        Intent intent = new Intent(activity, AllOrderPayActivity.class);
        // The price and the order id are sent as strings with type 1. This reads order, so it
        // depends on a detail reply having already loaded.
        intent.putExtra("price", "" + order.total_price)
                .putExtra("type", 1)
                .putExtra("order_id", "" + orderId);
        startActivity(intent);
    }


}
