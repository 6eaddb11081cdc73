/*
 * Shows a paged, filterable list of refund applications, fed by SpecifyRolesReturnModel through
 * LiveData. initView2 builds the list and subscribes to the model's filter-bar, list and error
 * streams. initEvent wires pull-to-refresh, load-more and retry, which call getAllRefundList with
 * the current page and filter values. The page counter and the three filter strings are shared by
 * these callbacks: refresh and retry reset page to 1, load-more increments it, and the list
 * observer reads it to choose between replacing and appending. Choosing a filter in the head view
 * stores its value and triggers a refresh.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SpecifyRolesReturnModel;
import com.business.zhi20.v2.view.refund.adapter.SupplierReturnsAdapter;
import com.business.zhi20.v2.view.refund.coustomview.SpecifyRolesReturnsListHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.RefundApplyAuditBean;
import com.example.commonlib.httplib.bean.beanresponse.SpecifyRolesFilterBarBean;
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
 * Registers the screen with ARouter under this path, so it can be opened by path as well as
 * through launch.
 */
@Route(path = "/ck/my_refund_ALL_kaList")
public class SpecifyRolesReturnsApplyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.returnMyAfterList)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.headView)
    SpecifyRolesReturnsListHeadView headView;

    SupplierReturnsAdapter adapter;
    /**
     * Page last requested; 1 means the list is replaced, larger values mean rows are appended. It
     * is changed before each request and read when that request's answer arrives.
     */
    int page = 1;
    // filter values chosen in the head view
    String shopLevel;
    String dealWay;
    String refundStatus;

    private SpecifyRolesReturnModel rolesReturnModel;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SpecifyRolesReturnsApplyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("服务商退货申请");
        // The ViewModel is scoped to this activity, so the observers below and the requests made
        // in initEvent use one instance.
        rolesReturnModel = ViewModelProviders.of(this).get(SpecifyRolesReturnModel.class);
        // Requests the filter options; the answer arrives through the ChoseItemData observer
        // below.
        rolesReturnModel.getAllFilterBar();
        adapter = new SupplierReturnsAdapter(new ArrayList<>(), 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last item gets extra space: with 5 items, position 4 gets a 12dp bottom
                // offset and the others get none.
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1)
                    outRect.bottom = Util.dip2px(12);
            }
        });
        rolesReturnModel.ChoseItemData.getSuccessLiveData().observe(this, body -> {
            SpecifyRolesFilterBarBean sourceBean = body.getBody();
            if (sourceBean != null) {
                // Marks the first option of each non-empty group as chosen before the head view
                // draws it; empty groups are left as they are.
                if (sourceBean.getShop_level().size() > 0) {
                    sourceBean.getShop_level().get(0).setChose(true);
                }
                if (sourceBean.getDeal_way().size() > 0) {
                    sourceBean.getDeal_way().get(0).setChose(true);
                }
                if (sourceBean.getRefund_apply_status().size() > 0) {
                    sourceBean.getRefund_apply_status().get(0).setChose(true);
                }
            }
            headView.setData(sourceBean);
        });
        rolesReturnModel.allListData.getSuccessLiveData().observe(this, body -> {
            RefundApplyAuditBean bean = body.getBody();
            // A response with no body is ignored entirely, including the indicator calls below.
            if (bean == null) {
                return;
            }
            // Both indicators are finished whichever request this answers, since this one observer
            // serves both refresh and load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            for (RefundApplyAuditBean.DataBean dataBean : bean.getList()) {
                // Turns a positive relative value into an absolute time by adding the current
                // clock: 60000 received at time T becomes T + 60000. Zero or negative values stay
                // as they are.
                if (dataBean.getExpire_millisecond() > 0) {
                    dataBean.setExpire_millisecond(dataBean.getExpire_millisecond() + System.currentTimeMillis());
                }
            }
            // The first page replaces the list: the no-more-data flag is cleared, and an empty
            // first page switches to the empty view and blocks further load-more.
            if (page == 1) {
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                if (bean.getList().size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    typeLayout.showEmpty();
                }
                adapter.setNewData(bean.getList());
            } else {
                // A later page that comes back empty ends paging.
                if (bean.getList().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.addData(bean.getList());
            }
        });
        rolesReturnModel.allListErrorData.getErrorLiveData().observe(this, data -> {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A failed first page shows the error view. A failed later page rolls page back, so
            // the next load-more asks for the same page again: if page 3 fails, page returns to 2
            // and the retry requests 3.
            if (page == 1)
                typeLayout.showLoadError();
            else
                page--;
            showError(data.getMsg());
        });
        // Errors on this stream only show a message and leave the list and its indicators
        // untouched.
        rolesReturnModel.errorData.getErrorLiveData().observe(this, data -> {
            showError(data.getMsg());
        });
        headView.setOptionItemListener(new SpecifyRolesReturnsListHeadView.OnChoseItemListener() {
            @Override
            public void selectItem(int page, SpecifyRolesFilterBarBean.FilterBarBean bean) {
                // Here page is the head view's group index, not the list page: 1, 2 and 3 set
                // shopLevel, dealWay and refundStatus. Any other index changes no filter but still
                // refreshes.
                switch (page) {
                    case 1:
                        shopLevel = String.valueOf(bean.getValue());
                        break;
                    case 2:
                        dealWay = String.valueOf(bean.getValue());
                        break;
                    case 3:
                        refundStatus = String.valueOf(bean.getValue());
                        break;
                }
                // Refreshing goes through onRefresh, which resets page to 1 and requests with the
                // updated filters.
                refreshLayout.autoRefresh();
            }
        });

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before the request makes the list observer replace the rows
                // rather than append them.
                page = 1;
                rolesReturnModel.getAllRefundList(page, shopLevel, dealWay, refundStatus);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; the error observer undoes this if the request
                // fails.
                page++;
                rolesReturnModel.getAllRefundList(page, shopLevel, dealWay, refundStatus);
            }
        });
        // Customises the empty view. The action button is hidden, so only the title and image are
        // shown.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setShowBt(false);
                emptyData.setBtText(SpecifyRolesReturnsApplyActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                emptyData.setBtColor(SpecifyRolesReturnsApplyActivity.this.getResources().getColor(R.color.white));
                emptyData.setBtDrawable(SpecifyRolesReturnsApplyActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                emptyData.setTitle("您还没有相关退款订单哦~~~~~");
                emptyData.setPhotoDrawable(SpecifyRolesReturnsApplyActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return emptyData;
            }
        });
        // The retry action shows loading and reloads the first page with the current filters.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                typeLayout.showLoading();
                page = 1;
                rolesReturnModel.getAllRefundList(page, shopLevel, dealWay, refundStatus);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the activity's adapter field rather than the callback
                // argument, then opens its detail screen by id.
                RefundApplyAuditBean.DataBean item = SpecifyRolesReturnsApplyActivity.this.adapter.getItem(position);
                SpecifyRolesReturnsApplyDetailActivity.launch(activity, item.getId());
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_specify_roles_list);
    }

    /**
     * Closes the screen when the back view is tapped; the binding class routes that click here.
     */
    @OnClick(com.example.commonlib.R.id.rlt_back)
    public void onClick(View view) {
        int i = view.getId();
        if (i == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

}
