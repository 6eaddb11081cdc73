/*
 * Shows a paged list of refund and after-sales orders, lets the user cancel a refund or open its
 * detail or complaint screen, and reloads page 1 on pull-to-refresh, on a retry tap, or on an
 * EventBus update. initView2 sets up the adapter and subscribes to the view model's LiveData, and
 * initEvent attaches the refresh, load-more, retry and item-click listeners that call
 * getMyAfterStockOderList with pageIndex. The shared pageIndex field tells the success and error
 * observers whether results replace the list or are appended. A cancel goes through a confirmation
 * dialog and then the view model, and its observer patches the matching row in place.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.RefundCancelUtil;
import com.business.zhi20.v2.model.ReturnStockOrderListModel;
import com.business.zhi20.v2.view.refund.adapter.ReturnMyAfterListAdapter;
import com.business.zhi20.v2.view.refund.coustomview.RefundOrderBtnListener;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundMyAfterOrderList;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Registered with ARouter under this path, so the screen can be opened by route as well as through
 * launch.
 */
@Route(path = "/ck/my_refund_after_list")
public class ReturnMyAfterListActivity extends BaseActivity implements RefundOrderBtnListener {


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.returnMyAfterList)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * Page last requested, starting at 1. Every full reload sets it back to 1, load-more
     * increments it before the request, and the error observer decrements it if a later page
     * fails.
     */
    int pageIndex = 1;
    ReturnMyAfterListAdapter adapter;
    ReturnStockOrderListModel stockOrderModel;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ReturnMyAfterListActivity.class));
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber registers twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("我的退款售后");
        stockOrderModel = ViewModelProviders.of(this).get(ReturnStockOrderListModel.class);
        adapter = new ReturnMyAfterListAdapter(new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // This only starts the refresh; the page-1 request itself is made by the OnRefreshListener
        // set in initEvent.
        refreshLayout.autoRefresh();

        stockOrderModel.myAfterRefundListLiveData.getSuccessLiveData().observe(this, listResponseMessage -> {
            List<RefundMyAfterOrderList> list = listResponseMessage.getBody();
            // Both spinners are stopped whichever gesture started the request, because one
            // observer handles both refresh and load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Page 1 replaces the list. The no-more-data flag is reset so load-more works again,
            // and an empty page 1 shows the empty view and turns load-more off. For example, a
            // refresh that returns 0 rows calls showEmpty and then setNewData with the empty list.
            if (pageIndex == 1) {
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                if (list.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    typeLayout.showEmpty();
                }
                adapter.setNewData(list);
            } else {
                // An empty later page ends paging; rows are appended, so a page of 0 rows leaves
                // the list as it was.
                if (list.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.addData(list);
            }
        });

        // The error view replaces the content only on page 1, so a failed later page keeps the
        // rows already loaded and steps pageIndex back so the next load-more asks for it again.
        stockOrderModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException loadDataException) {
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageIndex == 1) {
                    typeLayout.showLoadError();
                } else {
                    pageIndex--;
                }
                showError(loadDataException.getMsg());
            }
        });

        // The cancel result's body is compared with each row's id. The first match gets
        // apply_status 102 and the list is redrawn, leaving other rows unchanged. If no row
        // matches, only the loading view is hidden.
        stockOrderModel.cancelSuccess.getSuccessLiveData().observe(this, cancelMessage -> {
            hideLoading();
            for (RefundMyAfterOrderList cancelBean : adapter.getData()) {
                if (cancelMessage.getBody().equals(cancelBean.getId())) {
                    cancelBean.setApply_status(102);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        });

        stockOrderModel.cancelErrorData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException loadDataException) {
                hideLoading();
                showError(loadDataException.getMsg());
            }
        });
    }

    /**
     * Implements RefundOrderBtnListener, which the adapter receives in its constructor. Loading
     * stays shown while the confirmation dialog is open. Agree sends the cancel request, whose
     * outcome reaches the cancelSuccess or cancelErrorData observer, and refuse only hides the
     * loading view.
     */
    @Override
    public void cancelRefundOrder(final  String refundOrderId) {

        showLoading();
        RefundCancelUtil.getInstance().showCancelView(this, new BtnClickListener() {
            @Override
            public void agree() {
                showLoading();
                stockOrderModel.cancelRefundOrder(refundOrderId);
            }

            @Override
            public void refuse() {
                hideLoading();
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success observer replace the list rather than
                // append to it.
                pageIndex = 1;
                stockOrderModel.getMyAfterStockOderList(pageIndex);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the observers see the page in flight; the
                // error observer steps it back if the request fails.
                pageIndex++;
                stockOrderModel.getMyAfterStockOderList(pageIndex);
            }
        });

        // Customizes the empty state: the title and image describe an empty refund list, and the
        // button gets text, color and background but is hidden through setShowBt(false).
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {

            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity typeDataEntity = super.getEmptyData();
                typeDataEntity.setShowBt(false);
                typeDataEntity.setBtText(ReturnMyAfterListActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                typeDataEntity.setBtColor(ReturnMyAfterListActivity.this.getResources().getColor(R.color.white));
                typeDataEntity.setBtDrawable(ReturnMyAfterListActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                typeDataEntity.setTitle("暂无退款售后订单");
                typeDataEntity.setPhotoDrawable(ReturnMyAfterListActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return typeDataEntity;
            }
        });

        // Any action type other than 4 shows the loading state and reloads page 1; type 4 does
        // nothing.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                if (type != 4) {
                    typeLayout.showLoading();
                    pageIndex = 1;
                    stockOrderModel.getMyAfterStockOderList(pageIndex);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the activity's adapter field, because the callback
                // parameter of the same name shadows it.
                RefundMyAfterOrderList listBean = ReturnMyAfterListActivity.this.adapter.getItem(position);
                ReturnDetailActivity.launch(activity,listBean.getId());
            }
        });
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        // The id is compared against the commonlib R class, the same id the binding attaches the
        // listener to.
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void openComplaintDetail(String complaintId) {
        // Complaint actions from the adapter open their own detail screen by complaint id.
        ReturnComplaintDetailActivity.launch(activity,complaintId);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_myafter_list);
    }

    /**
     * Delivered on the main thread, so it can reset pageIndex and call the view model just as the
     * UI listeners do. Only an event with isUpdate true reloads page 1, and the null check covers
     * stockOrderModel not yet being set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(RefundKaForwardEventBean eventBean) {
        if (eventBean != null && eventBean.isUpdate) {
            pageIndex = 1;
            if (stockOrderModel != null) {
                stockOrderModel.getMyAfterStockOderList(pageIndex);
            }
        }
    }
}
