/*
 * Shows a paged list of return applications, filtered by the status and type arguments, inside a
 * pull-to-refresh layout that also has empty, loading and error states. Pull to refresh, the state
 * layout's action and the public refresh method all reset page to 1 and request that page from the
 * view model. Load-more raises page first. The view model answers through two observed live data
 * streams: success replaces or appends rows depending on page, and failure shows the error layout
 * on page 1 or steps page back. Tapping a row opens the supplier or the KA detail screen,
 * depending on type.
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
import com.business.zhi20.v2.model.ReturnApplyAuditListModel;
import com.business.zhi20.v2.view.refund.adapter.SupplierReturnsAdapter;
import com.business.zhi20.v2.view.refund.coustomview.OnUnReadCountListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.RefundApplyAuditBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * @describe 供应商退货的Fragment
 */

public class SupplierReturnsFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Created in initData with the type argument. It must exist before initListener attaches its
     * item click listener.
     */
    private SupplierReturnsAdapter supplierReturnsAdapter;
    private ReturnApplyAuditListModel returnApplyAuditListModel;
    private int type; // 1 为供应商，其他为 KA
    /**
     * Status filter sent with every list request; it stays 0 when the fragment has no arguments.
     */
    private int status;
    /**
     * Page last requested. It is 1 for a refresh, raised before a load-more request and lowered
     * again if that request fails, so the success handler can tell a first page from a later one.
     */
    private int page = 1;
    /**
     * Receives the total from each first page. It is called without a null check, so
     * setOnUnReadCountListener needs to run before the first page arrives.
     */
    private OnUnReadCountListener onUnReadCountListener;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_goods_list_layout, container, false);
    }

    // 初始化监听器
    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        // A refresh always restarts from page 1, so the success handler replaces the list instead
        // of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                returnApplyAuditListModel.getApplyAuditList(status, page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the success handler appends. For example, from page
                // 2 it asks for 3, and if that fails the error handler puts page back to 2.
                page++;
                returnApplyAuditListModel.getApplyAuditList(status, page);
            }
        });

        // Replaces the default empty-state content with this screen's text and image; the button
        // is configured but hidden by setShowBt(false).
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(getActivity()) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setShowBt(false);
                emptyData.setBtText(SupplierReturnsFragment.this.getResources().getString(R.string.zhi20_v2_name_211));
                emptyData.setBtColor(SupplierReturnsFragment.this.getResources().getColor(R.color.white));
                emptyData.setBtDrawable(SupplierReturnsFragment.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                emptyData.setTitle("您还没有相关退款订单哦~~~~~");

                emptyData.setPhotoDrawable(SupplierReturnsFragment.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return emptyData;
            }

        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                typeLayout.showLoading();
                page = 1;
                returnApplyAuditListModel.getApplyAuditList(status, page);
            }
        });

        supplierReturnsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to the DataBean type that the success handler puts into the
                // adapter; its id picks which detail to open.
                RefundApplyAuditBean.DataBean dataBean = (RefundApplyAuditBean.DataBean) supplierReturnsAdapter.getItem(position);
                if (type == 1) {
                    SupplierReturnsApplyDetailActivity.launch(mContext, dataBean.getId());
                } else {
                    KAReturnsApplyDetailActivity.launch(mContext, dataBean.getId());
                }
            }
        });
    }

    // 初始化布局
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // Without arguments both values stay 0, so type 0 sends row taps to the KA detail screen.
        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
            type = getArguments().getInt("type", 0);
        }
        // The view model is scoped to this fragment, so each fragment instance gets its own model
        // and its own live data.
        returnApplyAuditListModel = ViewModelProviders.of(this).get(ReturnApplyAuditListModel.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        supplierReturnsAdapter = new SupplierReturnsAdapter(new ArrayList<>(), type);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        mRlvMaterialOrder.setAdapter(supplierReturnsAdapter);

        // autoRefresh fires the refresh listener set in initListener, so the first page is
        // requested from here.
        refreshLayout.autoRefresh();
        mRlvMaterialOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 12dp only under the last row. For example, with 10 items only the row at
                // position 9 gets the gap.
                if (parent.getChildAdapterPosition(view) == supplierReturnsAdapter.getItemCount() - 1) {
                    outRect.bottom = Util.dip2px(12);
                }
            }
        });


        returnApplyAuditListModel.auditLis.getSuccessLiveData().observe(this, apiResponse -> {
            RefundApplyAuditBean body = apiResponse.getBody();
            if (body == null) {
                return;
            }
            // Both indicators are finished, whether the request came from a refresh or from a
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // 将剩余毫秒数换算为到期的本地时间戳
            for (RefundApplyAuditBean.DataBean dateBean : body.getList()) {
                // Example: 30000 ms left, received at local time T, becomes T + 30000, so the
                // countdown can later be measured against the current time. A value of zero or
                // less stays as received.
                if (dateBean.getExpire_millisecond() > 0) {
                    dateBean.setExpire_millisecond(dateBean.getExpire_millisecond() + System.currentTimeMillis());
                }
            }


            // A first page resets the no-more-data flag and replaces the adapter data; an empty
            // first page switches to the empty state and disables load-more.
            if (page == 1) {
                onUnReadCountListener.onUnRead(body.getTotal());
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                if (body.getList().size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    typeLayout.showEmpty();
                }
                supplierReturnsAdapter.setNewData(body.getList());
            } else {
                // An empty later page marks the end of the list, and adding an empty list leaves
                // the rows as they are.
                if (body.getList().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                supplierReturnsAdapter.addData(body.getList());
            }
        });

        // Errors arrive on a separate stream, and the loading dialog and both indicators are
        // closed before the page state is decided.
        returnApplyAuditListModel.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            dismissLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Only a page 1 failure replaces the content with the error layout. Later pages keep
            // the loaded list, show the message and step the page back so it is requested again.
            if (page == 1) {
                typeLayout.showLoadError();
            } else {
                page--;
            }
            showError(loadDataException.getMsg());
        });


    }


    /**
     * Can be called from outside before initData has created the model; in that case only page is
     * reset and nothing is requested.
     */
    public void refresh() {
        page = 1;
        if (returnApplyAuditListModel != null) {
            returnApplyAuditListModel.getApplyAuditList(status, page);
        }
    }

    /**
     * Set this before the first page loads, because the success handler calls the listener without
     * checking it.
     */
    public void setOnUnReadCountListener(OnUnReadCountListener onUnReadCountListener) {
        this.onUnReadCountListener = onUnReadCountListener;
    }
}
