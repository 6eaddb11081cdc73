/*
 * Shows one level of a department tree for forwarding an audit and lets the user drill down to the
 * people who can receive it. The level comes in through the launch intent as a department id, or
 * "0" for the top level. Each refresh asks ReturnKaPersonnelModel for that level's departments,
 * and the model's success and error LiveData drive both the list and the empty, content or error
 * state of the type layout. Tapping a row either opens this screen again one level deeper or opens
 * KARechargeForwardPersonnelActivity, and the same audit id is carried along in both cases.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ReturnKaPersonnelModel;
import com.business.zhi20.v2.view.refund.adapter.KADepartmentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaDepartmentBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class KARechargeForwardDepartmentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.forwardList)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    KADepartmentAdapter adapter;
    ReturnKaPersonnelModel viewModel;
    String auditId;//审核id
    String parentId;//分级

    /**
     * Opens the top level: no parentId extra is put, so initView2 falls back to "0".
     */
    public static void launch(Context context, String auditId) {
        Intent intent = new Intent(context, KARechargeForwardDepartmentActivity.class);
        intent.putExtra("auditId", auditId);
        context.startActivity(intent);
    }

    /**
     * Opens the departments under parentId; onItemClick calls this with the tapped department's id
     * to go one level down.
     */
    public static void launch(Context context, String auditId, String parentId) {
        Intent intent = new Intent(context, KARechargeForwardDepartmentActivity.class);
        intent.putExtra("auditId", auditId);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ka_forward_department);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("转发");
        auditId = getIntent().getStringExtra("auditId");
        parentId = getIntent().getStringExtra("parentId");
        // A missing or empty parentId means the top level, and onItemClick tests for exactly "0"
        // to choose its routing rule, so this default must stay "0".
        if (TextUtils.isEmpty(parentId)) {
            parentId = "0";
        }
        viewModel = ViewModelProviders.of(this).get(ReturnKaPersonnelModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new KADepartmentAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        // Starts the first load; the refresh it triggers reaches getDepartmentList(parentId)
        // through the listener registered in initEvent.
        refreshLayout.autoRefresh();
        // A null result only stops the refresh spinner and leaves the list and state view as they
        // were; otherwise the body replaces the whole list, and an empty body switches to the
        // empty view.
        viewModel.kaDepartment.getSuccessLiveData().observe(this, listRefundKaListBean -> {
            refreshLayout.finishRefresh();
            if (listRefundKaListBean != null) {
                adapter.setNewData(listRefundKaListBean.getBody());
                if (listRefundKaListBean.getBody().size() == 0) {//暂无数据
                    typeLayout.showEmpty();
                } else {
                    typeLayout.showContent();
                }
            }
        });
        // Any error clears the base class's loading indicator and the pull-to-refresh spinner,
        // shows the error state and toasts the server message; the adapter keeps whatever rows it
        // had.
        viewModel.errorLiveData.getErrorLiveData().observe(this, myWorkErrorBean -> {
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(myWorkErrorBean.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                viewModel.getDepartmentList(parentId);
            }
        });
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                // Keeps the base empty state but hides its button, so the button text, color and
                // drawable set next only take effect if the button is shown again; the title reads
                // "no forwarder yet".
                MultipleTypeDataEntity multipleTypeDataEntity = super.getEmptyData();
                multipleTypeDataEntity.setShowBt(false);
                multipleTypeDataEntity.setBtText(KARechargeForwardDepartmentActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                multipleTypeDataEntity.setBtColor(KARechargeForwardDepartmentActivity.this.getResources().getColor(R.color.white));
                multipleTypeDataEntity.setBtDrawable(KARechargeForwardDepartmentActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                multipleTypeDataEntity.setTitle("暂无转发人");
                multipleTypeDataEntity.setPhotoDrawable(KARechargeForwardDepartmentActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return multipleTypeDataEntity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                // Every action code except 4 shows the loading state and reloads the current
                // level; code 4 is ignored here.
                if (i != 4) {//刷新
                    typeLayout.showLoading();
                    viewModel.getDepartmentList(parentId);
                }
            }
        });
    }

    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    /**
     * Routing depends on the current level and the row. For example, at the top level a row with
     * id "12" and has_child 1 reopens this screen with parentId "12", and a top-level row with
     * has_child 0 opens the personnel list with level 1. Any row tapped below the top level, say
     * id "30" under "12", opens the personnel list with level 2 without checking has_child.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RefundKaDepartmentBean refundKaDepartmentBean = this.adapter.getItem(position);
        String id = refundKaDepartmentBean.getId();
        if ("0".equals(parentId)) {//一级部门
            if (refundKaDepartmentBean.getHas_child() != 0) {//有下级部门
                KARechargeForwardDepartmentActivity.launch(activity, auditId, id);
            }else {
                KARechargeForwardPersonnelActivity.launch(activity, auditId, id, 1);
            }
        } else {
            KARechargeForwardPersonnelActivity.launch(activity, auditId, id, 2);
        }
    }
}
