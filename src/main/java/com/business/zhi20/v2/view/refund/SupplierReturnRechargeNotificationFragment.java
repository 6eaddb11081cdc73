/*
 * Pages through recharge-notification records for one status taken from the "status" argument.
 * Pull-down sets page to 1 and load-more increases it; both then call getRechargeList on the view
 * model. The success and error live data of the view model are observed in initView. The shared
 * page field decides how a result is used. Page 1 replaces the list and reports the total to the
 * unread-count listener, and later pages are appended. A failed later page is rolled back. Tapping
 * a row opens the detail activity, and the host can call refresh to reload page 1.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SupplierReturnRechargeModel;
import com.business.zhi20.v2.view.refund.adapter.SupplierReturnRechargeNotificationAdapter;
import com.business.zhi20.v2.view.refund.coustomview.OnUnReadCountListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ReturnRechargeListBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SupplierReturnRechargeNotificationFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    private SupplierReturnRechargeModel rechargeModel;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * page is the 1-based number of the latest request. status is the list filter and stays 0 when
     * no arguments are given.
     */
    private int page = 1, status;
    private SupplierReturnRechargeNotificationAdapter notificationAdapter;

    /**
     * 未读消息数量回调
     */
    private OnUnReadCountListener onUnReadCountListener;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_order_goods_list_layout, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments status keeps its default of 0.
        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
        }
        rechargeModel = ViewModelProviders.of(this).get(SupplierReturnRechargeModel.class);



        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        notificationAdapter = new SupplierReturnRechargeNotificationAdapter(new ArrayList<>());
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        mRlvMaterialOrder.setAdapter(notificationAdapter);

        // The automatic refresh starts the refresh listener from initEvent, which loads page 1.
        refreshLayout.autoRefresh();

        // Only the last row gets a 12dp bottom gap, converted to pixels by Util.dip2px. With 5
        // rows only position 4 gets it.
        mRlvMaterialOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == notificationAdapter.getItemCount() - 1) {
                    outRect.bottom = Util.dip2px(12.0f);
                }
            }
        });


        // A null body is ignored.
        rechargeModel.rechargeListData.getSuccessLiveData().observe(this, body -> {
            ReturnRechargeListBean data = body.getBody();
            if (data == null) {
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // On page 1 the total is reported as the unread count, the end-of-data flag is reset
            // and the list is replaced. An empty first page shows the empty state and turns off
            // further loading.
            if (page == 1) {
                onUnReadCountListener.onUnRead(data.getTotal());
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                if (data.getData().size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    typeLayout.showEmpty();
                }
                notificationAdapter.setNewData(data.getData());
            } else {
                // On a later page an empty result marks the end of data. addData with an empty
                // list adds nothing.
                if (data.getData().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                notificationAdapter.addData(data.getData());
            }
        });

        // A failed later page decrements page, which undoes the increment made by onLoadMore. If
        // page 3 fails, page goes back to 2 and the next load-more asks for 3 again. A failed page
        // 1 shows the error state instead.
        rechargeModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (page == 1) {
                typeLayout.showLoadError();
            } else {
                page--;
            }
            showError(e.getMsg());
        });
    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                rechargeModel.getRechargeList(status, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is increased before the request is sent, and the error observer undoes it
                // if the request fails.
                page++;
                rechargeModel.getRechargeList(status, page);
            }
        });
        // The empty state sets a title, an image and button styling, but setShowBt(false) keeps
        // the button hidden.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(getActivity()) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity data = super.getEmptyData();
                data.setShowBt(false);
                data.setBtText(SupplierReturnRechargeNotificationFragment.this.getResources().getString(R.string.zhi20_v2_name_211));
                data.setBtColor(SupplierReturnRechargeNotificationFragment.this.getResources().getColor(R.color.white));
                data.setBtDrawable(SupplierReturnRechargeNotificationFragment.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                data.setTitle("您还没有相关通知充值订单哦~~~");
                data.setPhotoDrawable(SupplierReturnRechargeNotificationFragment.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return data;
            }
        });
        // Every action type reloads page 1 with the loading state shown.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                typeLayout.showLoading();
                page = 1;
                rechargeModel.getRechargeList(status, page);
            }
        });
        notificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id is used as the auditId of the detail screen.
                ReturnRechargeListBean.ReturnRechargeBean item = notificationAdapter.getItem(position);
                SupplierReturnRechargeNotificationDetailActivity.launch(mContext, item.id);
            }
        });
    }

    /**
     * Reloads page 1 without the pull indicator. It does nothing before initView has created the
     * view model.
     */
    public void refresh() {
        page = 1;
        if (rechargeModel != null) {
            rechargeModel.getRechargeList(status, page);
        }
    }

    /**
     * Must be called before the first page-1 result arrives, because the success observer calls
     * this listener directly.
     */
    public void setOnUnReadCountListener(OnUnReadCountListener onUnReadCountListener) {
        this.onUnReadCountListener = onUnReadCountListener;
    }
}
