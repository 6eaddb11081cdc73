/*
 * Shows the detail of one recharge-notification record, identified by the audit id that launch
 * puts in the Intent. initView2 sets up both lists, reads the id and gets the view model. It
 * observes the view model's success and error live data, then starts an automatic refresh. The
 * refresh listener set in initEvent calls getRechargeDetail, and every successful response is
 * drawn by initViewData. The screen also registers with the default EventBus and asks for the
 * detail again whenever a RefundKaForwardEventBean with isUpdate set arrives.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SupplierReturnRechargeModel;
import com.business.zhi20.v2.view.refund.adapter.ReturnListAdapter;
import com.business.zhi20.v2.view.refund.adapter.SupplierRechargeReviewerListAdapter;
import com.business.zhi20.v2.view.refund.coustomview.RefundButtonView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundButtonBean;
import com.example.commonlib.httplib.bean.beanresponse.ReturnRechargeDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.StockOrder;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SupplierReturnRechargeNotificationDetailActivity extends BaseActivity {
    /**
     * Read from the "auditId" extra in initView2. It is sent with every detail request and passed
     * on to the screens that the action buttons open.
     */
    String                              auditId;
    /**
     * Obtained through ViewModelProviders scoped to this activity, so the same instance survives
     * configuration changes for as long as the activity does.
     */
    SupplierReturnRechargeModel         viewModel;
    @BindView(R.id.tv_title)
    TextView                            mTvTitle;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout                        llt_contact_customer_service;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout                  refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout             typeLayout;
    @BindView(R.id.detail_recharge_order_recyclerView)
    RecyclerView                        order_recyclerView;
    /**
     * Always holds exactly one StockOrder, built by initViewData from the refund number and goods.
     */
    ReturnListAdapter                   returnAdapter;
    @BindView(R.id.btnLayout)
    LinearLayout                        btnLayout;
    @BindView(R.id.ka_transfer_layout)
    LinearLayout                        ka_transfer_layout;
    @BindView(R.id.detail_recharge_order_totalNumber)
    TextView                            detail_recharge_order_totalNumber;
    @BindView(R.id.detail_recharge_order_refundId)
    TextView                            detail_recharge_order_refundId;
    @BindView(R.id.detail_recharge_order_time)
    TextView                            detail_recharge_order_time;
    @BindView(R.id.detail_recharge_order_state)
    TextView                            detail_recharge_order_state;
    @BindView(R.id.ka_transfer_recyclerView)
    RecyclerView                        ka_recyclerView;
    /**
     * Shows the push_log entries of the detail. The section around it is hidden when there are
     * none.
     */
    SupplierRechargeReviewerListAdapter reviewerAdapter;
    /**
     * Draws one detail response: the order list, four text fields, the transfer section and a row
     * of action buttons rebuilt from the response.
     */
    private void initViewData(ReturnRechargeDetailBean bean) {
        // The order adapter works on StockOrder items, so the refund number and goods are packed
        // into one StockOrder. setNewData replaces the old list, so a reload never shows the order
        // twice.
        List<StockOrder> list = new ArrayList<>();
        StockOrder       goods       = new StockOrder();
        goods.setOrder_sn(bean.getRefund_sn());
        goods.setGoods_list(bean.getRefund_goods());
        list.add(goods);
        returnAdapter.setNewData(list);
        // The amount is shown after a yen sign, so an amount of "100.00" shows as "¥100.00".
        detail_recharge_order_totalNumber.setText("¥" + bean.getAmount());
        detail_recharge_order_refundId.setText(bean.getDebt_type());
        detail_recharge_order_time.setText(bean.getCreated_at());
        detail_recharge_order_state.setText(bean.getStatus());
        // A null push_log and an empty push_log both hide the transfer section. Only a list with
        // at least one entry shows it and replaces the reviewer list.
        if (bean.getPush_log() != null && bean.getPush_log().size() > 0) {
            ka_transfer_layout.setVisibility(View.VISIBLE);
            reviewerAdapter.setNewData(bean.getPush_log());
        } else {
            ka_transfer_layout.setVisibility(View.GONE);
        }

        // With no buttons, the row is hidden and emptied so that buttons from an earlier load do
        // not stay on screen. The return then skips building any buttons.
        if (bean.getButtons() == null || bean.getButtons().size() == 0) {
            btnLayout.setVisibility(View.GONE);
            btnLayout.removeAllViews();
            return;
        }
        btnLayout.setVisibility(View.VISIBLE);
        // The row is cleared before adding, so each reload rebuilds it instead of adding a second
        // set of buttons.
        btnLayout.removeAllViews();
        // The loop runs from the last button to the first, so the views are added in reverse
        // order. Buttons A, B, C in the response appear as C, B, A in btnLayout.
        for (int i = bean.getButtons().size() - 1; i >= 0; i--) {
            RefundButtonBean buttonBean = bean.getButtons().get(i);
            RefundButtonView buttonView = new RefundButtonView(activity);
            buttonView.setData(buttonBean);
            btnLayout.addView(buttonView);
            // Each listener keeps its own buttonBean. Code 31 opens the forward-to-department
            // screen and code 32 opens the remarks screen, both for the current auditId. Any other
            // code does nothing.
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (buttonBean.getCode()) {
                        case 31://转交部门
                            KARechargeForwardDepartmentActivity.launch(activity, auditId);
                            break;
                        case 32://备注
                            SupplierReturnRechargeNotificationRemarksActivity.launch(activity, auditId);
                            break;
                    }
                }
            });
        }
    }
    /**
     * The id is stored under the key "auditId", which initView2 reads back, so both places must
     * use the same key.
     */
    public static void launch(Context context, String auditId) {
        Intent intent = new Intent(context, SupplierReturnRechargeNotificationDetailActivity.class);
        intent.putExtra("auditId", auditId);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The isRegistered check avoids the EventBus error that a second register of the same
        // subscriber would raise.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        mTvTitle.setText("通知充值详情");
        // Both adapters start empty and are filled only by initViewData.
        returnAdapter = new ReturnListAdapter(new ArrayList<>());
        returnAdapter.setOtherReturn(true);
        order_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        order_recyclerView.setAdapter(returnAdapter);
        reviewerAdapter = new SupplierRechargeReviewerListAdapter(new ArrayList<>());
        ka_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ka_recyclerView.setAdapter(reviewerAdapter);

        // If the extra is missing this is null, and it is passed on unchanged to the requests.
        auditId = getIntent().getStringExtra("auditId");
        viewModel = ViewModelProviders.of(this).get(SupplierReturnRechargeModel.class);
        // The detail is a single record, so only pull-down reload is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
        // On success the refresh indicator stops, any loading dialog is hidden, the content state
        // is shown, and then the body is drawn.
        viewModel.rechargeDetailData.getSuccessLiveData().observe(this, body -> {
            refreshLayout.finishRefresh();
            hideLoading();
            typeLayout.showContent();
            initViewData(body.getBody());
        });
        // On failure the same indicators stop, the load-error state is shown instead of the
        // content, and the server's message is displayed.
        viewModel.rechargeDetailError.getErrorLiveData().observe(this, e -> {
            refreshLayout.finishRefresh();
            hideLoading();
            typeLayout.showLoadError();
            showError(e.getMsg());
        });

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Every pull-down, including the autoRefresh from initView2, asks for the detail of
        // auditId. The result comes back through the observers set up in initView2.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getRechargeDetail(auditId);
            }
        });
        // The empty state is the base default, returned unchanged.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                // Any action type other than 4 shows the loading state and asks for the detail
                // again. Type 4 is ignored.
                if (actionType != 4) {
                    typeLayout.showLoading();
                    viewModel.getRechargeDetail(auditId);
                }
            }
        });
    }

    /**
     * Bound to the customer-service row and the back button by the binding class.
     */
    @OnClick({R.id.llt_contact_customer_service, R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView2, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_supplier_recharge_notification_detail);
    }
    /**
     * Runs on the main thread. It reloads only when the event says isUpdate. The null check skips
     * events that arrive before initView2 has created the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(RefundKaForwardEventBean bean){
        if (bean != null && bean.isUpdate){
            if (viewModel != null){
                viewModel.getRechargeDetail(auditId);
            }
        }
    }
}
