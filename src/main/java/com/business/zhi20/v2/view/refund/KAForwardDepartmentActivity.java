/*
 * Shows one level of a department tree for forwarding a refund, and sends a tap either one level
 * deeper or on to the personnel picker. The same screen serves both levels: with no parent it
 * lists top-level departments under parent "0", and with a department id it lists that
 * department's children. Loading goes through the shared view model. The refresh listener and the
 * retry action both call getDepartmentList(parentId), and the LiveData observers fill the adapter
 * and switch the multi-state layout between content, empty and error.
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

public class KAForwardDepartmentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.forwardList)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Passed unchanged to every screen opened from here, so the refund stays attached all the way
     * to the forward call.
     */
    String refundId;
    ReturnKaPersonnelModel model;
    KADepartmentAdapter departmentAdapter;
    //上级部门id,默认为0
    String parentId;

    /**
     * Opens the top-level list; with no parentId extra, initView2 falls back to "0".
     */
    public static void launch(Context context, String refundId) {
        Intent intent = new Intent(context, KAForwardDepartmentActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    /**
     * Opens a sub-department list; the given parentId also marks this instance as non-top-level,
     * which changes what onItemClick does.
     */
    public static void launch(Context context, String refundId, String parentId) {
        Intent intent = new Intent(context, KAForwardDepartmentActivity.class);
        intent.putExtra("refundId", refundId);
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
        refundId = getIntent().getStringExtra("refundId");
        parentId = getIntent().getStringExtra("parentId");
        // A missing or empty extra counts as the root, so parentId is never empty after this
        // point.
        if (TextUtils.isEmpty(parentId)) {
            parentId = "0";
        }
        model = ViewModelProviders.of(this).get(ReturnKaPersonnelModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        departmentAdapter = new KADepartmentAdapter(new ArrayList<>());
        departmentAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(departmentAdapter);
        refreshLayout.setEnableLoadMore(false);
        // Shows the pull-down spinner and fires the refresh listener set in initEvent, which makes
        // the first getDepartmentList call; nothing is fetched directly here.
        refreshLayout.autoRefresh();

        //获取部门列表成功
        model.kaDepartment.getSuccessLiveData().observe(this, returnAppListOrderCountRequestDataResult -> {
            refreshLayout.finishRefresh();
            // A null result only stops the spinner; otherwise the body replaces the adapter data
            // and its size picks the empty or content state.
            if (returnAppListOrderCountRequestDataResult != null) {
                departmentAdapter.setNewData(returnAppListOrderCountRequestDataResult.getBody());
                if (returnAppListOrderCountRequestDataResult.getBody().size() == 0) {
                    typeLayout.showEmpty();
                } else {
                    typeLayout.showContent();
                }
            }
        });
        //报错获取数据失败
        model.errorLiveData.getErrorLiveData().observe(this, error -> {
            // Stops both the base-activity loading and the spinner, then switches to the error
            // state and shows the message; the adapter keeps whatever it last held.
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(error.getMsg());
        });


    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                model.getDepartmentList(parentId);
            }
        });

        // For this screen's empty state the action button is hidden, though its text, colour and
        // background are still filled in.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this){
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity multipleTypeDataEntity = super.getEmptyData();
                multipleTypeDataEntity.setShowBt(false);
                multipleTypeDataEntity.setBtText(getResources().getString(R.string.zhi20_v2_name_211));
                multipleTypeDataEntity.setBtColor(getResources().getColor(R.color.white));
                multipleTypeDataEntity.setBtDrawable(getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                multipleTypeDataEntity.setTitle("暂无转发人");
                multipleTypeDataEntity.setPhotoDrawable(getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return multipleTypeDataEntity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Any action type other than 4 reloads and shows the layout's own loading state;
                // type 4 is ignored.
                if (type != 4) {
                    typeLayout.showLoading();
                    model.getDepartmentList(parentId);
                }
            }
        });
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    /**
     * Routing, traced: on the root list (parentId "0"), a department with has_child 0 opens
     * personnel with level 1, and one with children reopens this screen with its id as parentId.
     * On that sub-list every tap opens personnel with level 2, whatever has_child says.
     * KAForwardPersonnelActivity adds one to this level after a successful forward.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RefundKaDepartmentBean bean = departmentAdapter.getItem(position);
        String departmentId = bean.getId();
        if ("0".equals(parentId)) {
            //顶级节点进入
            if (bean.getHas_child() == 0) {
                //部门没有子节点,直接进入人员列表
                KAForwardPersonnelActivity.launch(activity, refundId, departmentId, 1);
            } else {
                //部门有子节点
                launch(activity, refundId, departmentId);
            }
        } else {
            //非顶级节点进入
            KAForwardPersonnelActivity.launch(activity, refundId, departmentId, 2);
        }

    }

}
