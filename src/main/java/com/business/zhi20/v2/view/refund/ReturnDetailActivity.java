/*
 * Shows one stock refund in full and lets the user act on it. initView2 reads the "refundId"
 * extra, sets up the goods list, the applied-photo and rejection-photo grids and the
 * ReturnStockOrderListModel observers, then starts an auto refresh; the refresh listener from
 * initEvent requests the detail. Each successful response is stored in detailBean and rendered by
 * initViewData, which also rebuilds the action buttons from the server's button list. A successful
 * cancel posts a RefundKaForwardEventBean, and toUpdate, registered on EventBus while the activity
 * lives, reloads the detail when an event with isUpdate arrives.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.RefundCancelUtil;
import com.business.zhi20.v2.model.ReturnStockOrderListModel;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.business.zhi20.v2.view.refund.adapter.ReturnListAdapter;
import com.business.zhi20.v2.view.refund.coustomview.RefundButtonView;
import com.business.zhi20.v2.view.refund.coustomview.SettlementDetailsView;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundButtonBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockOrderDetailBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ReturnDetailActivity extends BaseActivity {
    @BindView(R.id.detail_refund_order_refundId)
    TextView detail_refund_order_refundId;
    @BindView(R.id.detail_refund_order_totalNumber)
    TextView detail_refund_order_totalNumber;
    @BindView(R.id.detail_refund_order_apply_money)
    TextView detail_refund_order_apply_money;
    @BindView(R.id.detail_refund_order_predict_money)
    TextView detail_refund_order_predict_money;
    @BindView(R.id.detail_refund_order_predict_money_title)
    TextView detail_refund_order_predict_money_title;
    @BindView(R.id.detail_refund_order_time)
    TextView detail_refund_order_time;
    @BindView(R.id.detail_refund_order_returns_reason)
    TextView detail_refund_order_returns_reason;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.detail_refund_title)
    TextView detail_refund_title;
    @BindView(R.id.detail_refund_img_recyclerView)
    RecyclerView img_recyclerView;
    @BindView(R.id.detail_refund_reason_recyclerView)
    RecyclerView reject_img_recyclerView;

    /**
     * photoAdapter holds the photos from the application data and rejectPhotoAdapter the audit's
     * refusal photos; both are created in initView2 and initEvent adds their click listeners, so
     * they must exist by then.
     */
    ImageShowAdapter photoAdapter;
    ImageShowAdapter rejectPhotoAdapter;
    @BindView(R.id.detail_refund_order_recyclerView)
    RecyclerView order_recyclerView;
    @BindView(R.id.detail_refund_check)
    TextView detail_refund_check;
    @BindView(R.id.detail_refund_order_warnMsg)
    TextView detail_refund_order_warnMsg;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(2131299138)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.detail_refund_complaint)
    TextView detail_refund_complaint;
    ReturnStockOrderListModel model;
    /**
     * This is the last successfully loaded detail. It is null until the first response arrives,
     * and the copy button reads it.
     */
    RefundStockOrderDetailBean detailBean;
    /**
     * It is read once from the intent, and every reload and every screen launched from here reuses
     * it.
     */
    String refundId;
    @BindView(R.id.give_moneyLayout)
    LinearLayout give_moneyLayout;
    @BindView(R.id.detail_refund_order_give_money)
    TextView detail_refund_order_give_money;
    @BindView(R.id.detail_refund_people)
    TextView detail_refund_people;
    @BindView(R.id.iv_transation_status)
    ImageView iv_transation_status;
    @BindView(R.id.tv_transation_status)
    TextView tv_transation_status;
    @BindView(R.id.tv_transation_time)
    TextView tv_transation_time;
    @BindView(R.id.detail_refund_reason)
    TextView detail_refund_reason;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.return_other_order_Layout)
    RelativeLayout return_other_order_Layout;
    @BindView(R.id.settlementView)
    SettlementDetailsView settlementView;

    /**
     * Shows detailBean's order list, which is replaced wholesale on each load.
     */
    ReturnListAdapter orderListAdapter;

    /**
     * Renders one detail response into the views; it runs on every successful load, so the gift,
     * button, offline and settlement sections each set both their shown and hidden states instead
     * of relying on the previous render.
     */
    private void initViewData(RefundStockOrderDetailBean detailBean) {

        setOrderStatusImg(detailBean);
        tv_transation_status.setText(detailBean.getApply_status_text());
        tv_transation_time.setText("创建时间：" + detailBean.getApply_at());
        // Without audit info, the audit title and the rejection grid keep whatever the previous
        // load left in them.
        if (detailBean.getAudit_info() != null) {

            detail_refund_title.setText(detailBean.getAudit_info().getAudit_status_text());

            // The rejection grid is hidden when the refusal content or its photo list is null, or
            // the list is empty; otherwise its photos replace the adapter's data.
            if ((detailBean.getAudit_info().getRefuse_content() == null)
                    || (detailBean.getAudit_info().getRefuse_content().getAudit_photo() == null)
                    || (detailBean.getAudit_info().getRefuse_content().getAudit_photo().size() == 0)) {
                reject_img_recyclerView.setVisibility(View.GONE);
            } else {
                reject_img_recyclerView.setVisibility(View.VISIBLE);
                rejectPhotoAdapter.setNewData(detailBean.getAudit_info().getRefuse_content().getAudit_photo());
            }
        }
        detail_refund_order_refundId.setText(detailBean.getRefund_order_sn());
        detail_refund_order_totalNumber.setText(detailBean.getGoods_total_num() + "件");
        detail_refund_order_apply_money.setText("¥" + detailBean.getApply_money());
        detail_refund_order_predict_money.setText("-¥" + detailBean.getPredict_deduct_month());
        detail_refund_order_time.setText(detailBean.getApply_at());
        detail_refund_order_warnMsg.setText(detailBean.getHint_msg());
        // If the gift amount is null or not a number, parsing throws, give_money stays 0 and the
        // row is hidden. For example, "12.50" parses to 12.5 and shows "¥12.50" from the original
        // string, while "0.00" parses to 0 and hides it.
        double give_money = 0;
        try {
            give_money = Double.parseDouble(detailBean.getGive_money());
        } catch (Exception e) {
        }
        if (give_money > 0) {
            detail_refund_order_give_money.setText("¥" + detailBean.getGive_money());
            give_moneyLayout.setVisibility(View.VISIBLE);
        } else {
            give_moneyLayout.setVisibility(View.GONE);
        }

        // The remark is set even when null, but photos are replaced only for a non-null list, so a
        // null list keeps the previous photos.
        if (detailBean.getApply_data() != null) {
            detail_refund_order_returns_reason.setText(detailBean.getApply_data().getRemark());

            if (detailBean.getApply_data().getPhotos() != null) {
                photoAdapter.setNewData(detailBean.getApply_data().getPhotos());
            }
        }
        // removeAllViews runs on both paths, so buttons from an earlier load never pile up with
        // the new ones.
        if (detailBean.getButton() == null || detailBean.getButton().size() == 0) {
            btnLayout.setVisibility(View.GONE);
            btnLayout.removeAllViews();
        } else {
            btnLayout.setVisibility(View.VISIBLE);
            btnLayout.removeAllViews();

            // The loop walks the list backwards, so for buttons [A, B, C] the views are added C,
            // B, A and appear in reverse of the server order.
            for (int i = detailBean.getButton().size() - 1; i >= 0; i--) {
                RefundButtonBean refundButtonBean = detailBean.getButton().get(i);
                RefundButtonView refundButtonView = new RefundButtonView(activity);
                refundButtonView.setData(refundButtonBean);
                btnLayout.addView(refundButtonView);
                // Each listener captures its own refundButtonBean, so the code switched on belongs
                // to the button tapped; codes not listed do nothing.
                refundButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (refundButtonBean.getCode()) {
                            case 1://撤销申请
                                // Loading stays shown while the cancel dialog is up. refuse hides
                                // it again, while agree keeps it through the cancel request until
                                // cancelSuccess or cancelErrorData hides it.
                                showLoading();
                                RefundCancelUtil.getInstance().showCancelView(ReturnDetailActivity.this, new BtnClickListener() {
                                    @Override
                                    public void agree() {
                                        showLoading();
                                        model.cancelRefundOrder(refundId);
                                    }

                                    @Override
                                    public void refuse() {
                                        hideLoading();
                                    }
                                });
                                break;
                            // Code 2 opens the rejection-reason screen in its complaint mode, the
                            // same screen the detail_refund_complaint view opens.
                            case 2:
                                ReasonForRejectionActivity.launch(activity, ReasonForRejectionActivity.TYPE_COMPLAINT, refundId);
                                break;
                            case 4://申诉
                                ReturnComplaintDetailActivity.launch(activity, refundId);
                                break;
                            case 30:
                                ReturnWeb_OtherActivity.launch(activity, refundId);
                                break;
                        }
                    }
                });
            }
        }
        // Only an offline apply status of exactly 1 shows the entry to ReturnOtherDetailActivity;
        // any other value hides it.
        if (detailBean.getOffline_apply_status() == 1){
            return_other_order_Layout.setVisibility(View.VISIBLE);
        }else {
            return_other_order_Layout.setVisibility(View.GONE);
        }

        // The settlement view is shown and filled only for a non-null, non-empty deal list.
        if (detailBean.getDeal_info() != null && detailBean.getDeal_info().size() > 0) {
            settlementView.setVisibility(View.VISIBLE);
            settlementView.setData(detailBean.getDeal_info());
        } else {
            settlementView.setVisibility(View.GONE);
        }
    }

    public static void launch(Context activity, String refundId) {
        Intent intent = new Intent(activity, ReturnDetailActivity.class);
        intent.putExtra("refundId", refundId);
        activity.startActivity(intent);
    }

    /**
     * Picks the status icon from apply_status and, for statuses 2 and 101, fills in who refused
     * and why. The complaint, refuser and reason views are hidden first so a reload into another
     * status clears them. A status the switch does not handle leaves the icon already on screen.
     */
    private void setOrderStatusImg(RefundStockOrderDetailBean detailBean) {
        int apply_status = detailBean.getApply_status();

        detail_refund_complaint.setVisibility(View.GONE);
        detail_refund_people.setVisibility(View.GONE);
        detail_refund_reason.setVisibility(View.GONE);
        switch (apply_status) {
            case 0://待审核
            case 1://待审核
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 2:
            case 101:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_cancelled);
                // The refuser and reason appear only when refusal content exists; without it both
                // stay hidden although the cancelled icon is still set.
                if (detailBean.getAudit_info() != null && detailBean.getAudit_info().getRefuse_content() != null) {
                    detail_refund_people.setVisibility(View.VISIBLE);
                    detail_refund_reason.setVisibility(View.VISIBLE);
                    detail_refund_people.setText("拒绝人：" + detailBean.getAudit_info().getRefuse_content().getUsername());
                    detail_refund_reason.setText("拒绝原因：" + detailBean.getAudit_info().getRefuse_content().getMsg());
                }
                break;
            case 3:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 90:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_agree);
                break;
            case 91:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 92:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 102:
            case 103:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_close);
                break;
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        mTvTitle.setText("退款详情");
        refundId = getIntent().getStringExtra("refundId");
        model = ViewModelProviders.of(this).get(ReturnStockOrderListModel.class);
        orderListAdapter = new ReturnListAdapter(new ArrayList<>());
        order_recyclerView.setLayoutManager(new LinearLayoutManager(ReturnDetailActivity.this));
        order_recyclerView.setAdapter(orderListAdapter);

        img_recyclerView.setLayoutManager(new GridLayoutManager(ReturnDetailActivity.this, 3));
        photoAdapter = new ImageShowAdapter(new ArrayList<>());
        rejectPhotoAdapter = new ImageShowAdapter(new ArrayList<>());
        img_recyclerView.setAdapter(photoAdapter);
        reject_img_recyclerView.setLayoutManager(new GridLayoutManager(ReturnDetailActivity.this, 3));
        reject_img_recyclerView.setAdapter(rejectPhotoAdapter);
        // Load-more is off because the detail is a single page. The following autoRefresh fires
        // the refresh listener set in initEvent, which makes the first detail request.
        refreshLayout.setEnableLoadMore(false);
        //调用自动刷新
        refreshLayout.autoRefresh();
        // Null responses or bodies are ignored. On success the body is kept in detailBean and
        // rendered, its order list goes to the adapter, and the type layout switches to content.
        model.detailBeanRequestData.getSuccessLiveData().observe(this, resp -> {
            if (resp != null && resp.getBody() != null) {
                refreshLayout.finishRefresh();
                detailBean = resp.getBody();
                initViewData(detailBean);
                orderListAdapter.setNewData(detailBean.getOrder_list());
                typeLayout.showContent();
            }
        });
        // The event posted here reaches this activity's own toUpdate, which reloads the detail so
        // the new status and buttons appear.
        model.cancelSuccess.getSuccessLiveData().observe(this, resp -> {
            hideLoading();
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
        });
        // A failed detail load ends the refresh and switches the page to its load-error state.
        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(e.getMsg());
        });
        // A failed cancel keeps the current content on screen and only reports the message.
        model.cancelErrorData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Every pull-to-refresh, including the initial autoRefresh, requests the detail for the
        // same refundId.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                model.getRefundStockOderDetail(refundId);
            }
        });
        // This customizes the empty state; its button is styled but hidden by setShowBt(false).
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity multipleTypeDataEntity = super.getEmptyData();
                multipleTypeDataEntity.setShowBt(false);

                multipleTypeDataEntity.setBtText(ReturnDetailActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                multipleTypeDataEntity.setBtColor(ReturnDetailActivity.this.getResources().getColor(R.color.white));
                multipleTypeDataEntity.setBtDrawable(ReturnDetailActivity.this.getResources().getDrawable(com.business.zhi20.v2.R.drawable.shape_gradient_bg_2));
                multipleTypeDataEntity.setTitle("您还没有相关退款订单哦~~~~~");
                multipleTypeDataEntity.setPhotoDrawable(ReturnDetailActivity.this.getResources().getDrawable(com.business.zhi20.v2.R.mipmap.zhi_v2_booking_order));

                return multipleTypeDataEntity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionPosition) {
                // Any action other than position 4 shows the loading state and retries the detail
                // request.
                if (actionPosition != 4) {
                    typeLayout.showLoading();
                    model.getRefundStockOderDetail(refundId);
                }
            }
        });
        // Each grid opens the preview on a copy of its own data, so the tapped index points into
        // the same grid's list.
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> lists = new ArrayList<>(photoAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, lists);
            }
        });
        rejectPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> lists = new ArrayList<>(rejectPhotoAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, lists);
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.detail_refund_check, R.id.detail_refund_complaint, R.id.detail_refund_order_copy_button, R.id.llt_contact_customer_service, R.id.return_other_order_Layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.detail_refund_order_copy_button:
                // Copying reads detailBean, so it depends on a detail having loaded successfully.
                SystemUtil.CopyText(activity, detailBean.getRefund_order_sn());
                break;
            case R.id.detail_refund_check:
                ReturnProgressDetailActivity.launch(activity, refundId);
                break;
            case R.id.detail_refund_complaint:
                ReasonForRejectionActivity.launch(activity, ReasonForRejectionActivity.TYPE_COMPLAINT, refundId);
                break;
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.return_other_order_Layout:
                ReturnOtherDetailActivity.launch(activity, refundId);
                break;
        }
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_detail);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView2, so the bus drops its reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A null event or one with isUpdate false is ignored, and the model
     * check covers an event arriving before initView2 created it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(RefundKaForwardEventBean refundForwardEventBean) {
        if (refundForwardEventBean == null) {
            return;
        }
        if (refundForwardEventBean.isUpdate) {
            if (model != null) {
                model.getRefundStockOderDetail(refundId);
            }
        }
    }
}
