/*
 * Lists the people who can receive a forwarded audit, grouped under headings, and sends the user
 * on to the remarks screen with the chosen person. The audit id, a parent id and a page level come
 * in through launch. Each refresh asks ReturnKaPersonnelModel for the groups, and its success
 * LiveData is flattened into one two-type list for the adapter. The commit button reads the
 * selection back from the select_type of the adapter's items.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.ForwardPersonnelBean;
import com.business.zhi20.v2.model.ReturnKaPersonnelModel;
import com.business.zhi20.v2.view.refund.adapter.KARechargeForwardPersonnelListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaListBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class KARechargeForwardPersonnelActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.forwardList)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    KARechargeForwardPersonnelListAdapter adapter;
    ReturnKaPersonnelModel viewModel;
    String auditId;//审核id
    String parentId;//分级
    /**
     * Tracks how deep the forwarding chain is; the commit button passes it on plus one.
     */
    int activityNum;//页面级数

    /**
     * The department screen passes activityNum 1 or 2; if the extra is missing, initView2 reads it
     * as 0.
     */
    public static void launch(Context context, String auditId, String parentId, int activityNum) {
        Intent intent = new Intent(context, KARechargeForwardPersonnelActivity.class);
        intent.putExtra("auditId", auditId);
        intent.putExtra("parentId", parentId);
        intent.putExtra("activityNum", activityNum);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ka_forward_personnel);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("转发");
        auditId = getIntent().getStringExtra("auditId");
        // Unlike the department screen, no default is applied here, so a missing extra is passed
        // to getPersonnelList as null.
        parentId = getIntent().getStringExtra("parentId");
        activityNum = getIntent().getIntExtra("activityNum", 0);
        viewModel = ViewModelProviders.of(this).get(ReturnKaPersonnelModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new KARechargeForwardPersonnelListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        // The refresh this starts reaches getPersonnelList(auditId, parentId) through the listener
        // registered in initEvent.
        refreshLayout.autoRefresh();
        viewModel.kaPersonnel.getSuccessLiveData().observe(this, listRefundKaListBean -> {
            refreshLayout.finishRefresh();
            if (listRefundKaListBean != null) {
                // Each group becomes a header row followed by its workers. For example, group A
                // with 3 workers and group B with none give five rows: header A, three workers,
                // header B. Because a group without workers still adds a header, the empty view
                // appears only when the body has no groups at all.
                List<RefundKaListBean> listRefundKaListBeans = listRefundKaListBean.getBody();
                List<ForwardPersonnelBean> newData = new ArrayList<>();
                for (RefundKaListBean refundKaListBean : listRefundKaListBeans) {
                    ForwardPersonnelBean forwardPersonnelBean = new ForwardPersonnelBean();
                    // Header rows carry only the role_position text; no ka_id or select_type is
                    // set on them here.
                    forwardPersonnelBean.setItemType(KARechargeForwardPersonnelListAdapter.ITEM_DEPARTMENT);
                    forwardPersonnelBean.setRole_position(refundKaListBean.getRole_position());
                    newData.add(forwardPersonnelBean);
                    for (RefundKaListBean.Kabean kabean : refundKaListBean.getList()) {
                        ForwardPersonnelBean personnelBean = new ForwardPersonnelBean();
                        personnelBean.setItemType(KARechargeForwardPersonnelListAdapter.ITEM_WORKER);
                        personnelBean.setKa_id(kabean.getKa_id());
                        personnelBean.setUsername(kabean.getUsername());
                        personnelBean.setSelect_type(kabean.getSelect_type());
                        personnelBean.setRole_name(kabean.getRole_name());
                        personnelBean.setHeadimg(kabean.getHeadimg());
                        newData.add(personnelBean);
                    }
                }
                adapter.setNewData(newData);
                if (newData.size() == 0) {//暂无数据
                    typeLayout.showEmpty();
                } else {
                    typeLayout.showContent();
                }
            }
        });
        // Any error clears both loading indicators, shows the error state and toasts the server
        // message; the adapter keeps its previous rows.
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
                viewModel.getPersonnelList(auditId, parentId);
            }
        });
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity multipleTypeDataEntity = super.getEmptyData();
                // The empty state's button is hidden, so the button settings below only matter if
                // it is shown again.
                multipleTypeDataEntity.setShowBt(false);
                multipleTypeDataEntity.setBtText(KARechargeForwardPersonnelActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                multipleTypeDataEntity.setBtColor(KARechargeForwardPersonnelActivity.this.getResources().getColor(R.color.white));
                multipleTypeDataEntity.setBtDrawable(KARechargeForwardPersonnelActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                multipleTypeDataEntity.setTitle("暂无转发人");
                multipleTypeDataEntity.setPhotoDrawable(KARechargeForwardPersonnelActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return multipleTypeDataEntity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                // Every action code except 4 shows the loading state and reloads the list; code 4
                // is ignored.
                if (i != 4) {//刷新
                    typeLayout.showLoading();
                    viewModel.getPersonnelList(auditId, parentId);
                }
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit:
                // Collects the ka_id of every row whose select_type is 2, in list order; header
                // rows are skipped as long as their select_type is not 2.
                List<String> kaIds = new ArrayList<>();
                for (ForwardPersonnelBean forwardPersonnelBean : adapter.getData()) {
                    if (forwardPersonnelBean.getSelect_type() == 2) {//选中
                        kaIds.add(forwardPersonnelBean.getKa_id());
                    }
                }
                // With nothing selected, a toast asks the user to pick a forwarder and the screen
                // stays open.
                if (kaIds.size() <= 0) {
                    Util.showTextBToast2(activity, "请选中转发人");
                    return;
                }
                // Only the first selected id goes on, and the level grows by one; for example,
                // arriving with activityNum 2 launches the remarks screen with 3.
                SupplierReturnRechargeNotificationRemarksActivity.launch(activity, auditId, kaIds.get(0), activityNum + 1);
                break;
        }
    }
}
