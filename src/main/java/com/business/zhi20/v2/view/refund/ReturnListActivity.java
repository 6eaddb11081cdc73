/*
 * Loads the list when the screen is built and again on each retry tap. It fills the adapter and a
 * footer from the model's success LiveData, and keeps the apply button disabled until a response
 * with at least one order arrives. The last response is kept in stockOrderBean, and apply reads
 * the optional confirmation text from it.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ReturnStockOrderListModel;
import com.business.zhi20.v2.view.refund.adapter.ReturnListAdapter;
import com.business.zhi20.v2.view.refund.coustomview.ReturnListFootView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockOrderBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.util.ArrayList;

/**
 * 库存退款: 验证码校验通过后打开, 列出可申请退款的备货订单和可退金额;
 * 点申请(有提示语时先确认)进入身份认证 ReturnAuthenticationInformationActivity。
 */
public class ReturnListActivity extends BaseActivity {

    private ReturnStockOrderListModel model;
    private ReturnListAdapter adapter;
    private ReturnListFootView footView;
    private Zhi20MultipleTypeLayout typeLayout;
    private TextView tvApply;
    /**
     * Null until the first successful response, and apply does nothing while it is null.
     */
    private RefundStockOrderBean stockOrderBean;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ReturnListActivity.class));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_list);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("库存退款");
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(v -> finish());
        typeLayout = findViewById(R.id.type_layout);
        tvApply = findViewById(R.id.tv_apply_return);
        RecyclerView recyclerView = findViewById(R.id.rlv_return_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReturnListAdapter(new ArrayList<>());
        footView = new ReturnListFootView(this);
        // The footer view is created once and refilled through setData on each response with the
        // goods total and the warning text.
        adapter.addFooterView(footView);
        recyclerView.setAdapter(adapter);
        // Disabled until a response with orders arrives, so apply cannot run on an empty list.
        tvApply.setEnabled(false);
        tvApply.setOnClickListener(v -> apply());

        model = ViewModelProviders.of(this).get(ReturnStockOrderListModel.class);
        model.refundStockOrderBean.getSuccessLiveData().observe(this, body -> {
            stockOrderBean = body.getBody();
            // A null list becomes an empty one, so setNewData still clears rows from an earlier
            // load.
            adapter.setNewData(stockOrderBean.getList() == null ? new ArrayList<>() : stockOrderBean.getList());
            footView.setData(String.valueOf(stockOrderBean.getGoods_total_num()), stockOrderBean.getWarn_msg());
            // A null or empty list shows the empty state and disables apply. One or more orders
            // shows the content.
            boolean hasOrder = stockOrderBean.getList() != null && stockOrderBean.getList().size() > 0;
            tvApply.setEnabled(hasOrder);
            if (hasOrder) {
                typeLayout.showContent();
            } else {
                typeLayout.showEmpty();
            }
        });
        // On failure the error view replaces the list and the message is also shown. The apply
        // button keeps whatever state it had.
        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            typeLayout.showLoadError();
            showError(e.getMsg());
        });
        // The retry action ignores showType and simply reloads.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int showType) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // Shows the loading state first and then starts the model request. The observers above
        // switch the view when the answer comes in.
        typeLayout.showLoading();
        model.getRefundStockOderList();
    }

    private void apply() {
        if (stockOrderBean == null) {
            return;
        }
        // An empty or null pop_apply_msg skips the dialog.
        if (TextUtils.isEmpty(stockOrderBean.getPop_apply_msg())) {
            ReturnAuthenticationInformationActivity.launch(this);
            return;
        }
        CommonNiceDialog.init().setViewContent("提示", stockOrderBean.getPop_apply_msg(), "取消", "确定")
                .setBtnListener(new CommonBtnListener() {
                    // The cancel callback has an empty body, and only agree opens the
                    // authentication screen.
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        ReturnAuthenticationInformationActivity.launch(ReturnListActivity.this);
                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
