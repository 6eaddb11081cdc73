/*
 * Shows one paged list of retail orders, filtered by a status taken from the fragment arguments,
 * inside a pull-to-refresh layout with loading, empty and error states. initViews reads the
 * arguments, builds the adapter and asks the refresh layout to refresh. Pull-to-refresh resets
 * page to 1, load-more adds one, and both call getDataS. getDataS sends page and the mapped status
 * to getRetailOrders. On success it replaces the rows (page 1) or appends to them, pushes them to
 * the adapter and reports the total to the listener. On failure it steps page back and picks an
 * error view. Item clicks open the detail screen for the order at that position in dataBeanList.
 */
package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.activity.RetailOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.ReplenishmentOrderAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetailOrderListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based page number sent as "page". Load-more raises it, pull-to-refresh resets it to 1,
     * and a failed load-more lowers it back.
     */
    private int page = 1;

    private ReplenishmentOrderAdapter allOrderListAdapter;

    /**
     * Rows handed to the adapter. Page 1 replaces the list and later pages append to it. Item
     * clicks index into it, so it must stay the same list the adapter was given.
     */
    private List<DistributionOrderaBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Read from the "status" argument. Only 1, 3, 4 and 5 add a status key to the request; any
     * other value sends page alone.
     */
    private int status;
    /**
     * Read from the "type" argument and passed to the adapter when it is created.
     */
    private int type;

    @SuppressLint("CheckResult")
    private void getDataS(View view, Bundle savedInstanceState) {
        super.loadData(view, savedInstanceState);

        HashMap<String, Object> map = new HashMap<>();
        // Example: with status 3 on the first page the request map is {page=1, status=1}.
        map.put("page", page);
        // Maps the tab's status to the status filter sent to the server
        switch (status) {
            case 1:
                map.put("status", 0);
                break;
            case 3:
                map.put("status", 1);
                break;
            case 4:
                map.put("status", 2);
                break;
            case 5:
                map.put("status", 3);
                break;
        }
        RetrofitManager.build(getContext()).getRetailOrders(map).compose(RxUtil.<DistributionOrderaBean>rxSchedulerHelper()).subscribe(new Consumer<DistributionOrderaBean>() {
            @Override
            public void accept(DistributionOrderaBean customBean) throws Exception {
                // The same callback serves both refresh and load-more, so both indicators are
                // stopped whichever one started the call.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (customBean.isStatus()) {
                    if (page == 1) {
                        // A null list here is replaced by an empty one so later pages can append.
                        dataBeanList = customBean.getData().getData();
                        if (dataBeanList == null) {
                            dataBeanList = new ArrayList<>();
                        }
                    } else if (customBean.getData().getData() != null && customBean.getData().getData().size() != 0) {
                        dataBeanList.addAll(customBean.getData().getData());
                    } else {
                        // A later page that comes back empty sets page to the server's last_page.
                        // With last_page 4, the next load-more asks for page 5.
                        page = customBean.getData().getLast_page();
                        Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                    }
                    // The empty view appears only when the merged list has no rows.
                    if (dataBeanList != null && dataBeanList.size() != 0) {
                        typeLayout.showContent();
                    } else {
                        typeLayout.showEmpty();
                    }
                    allOrderListAdapter.setData(dataBeanList);
                    // Passes the response's total count to the listener after each successful
                    // load.
                    if (customBean.getData() != null & onUnReadCountListener != null) {
                        onUnReadCountListener.onUnRead(customBean.getData().getTotal());
                    }

                } else {
                    // When the status flag is false, the error message is shown and the rows and
                    // page stay as they were.
                    showError(customBean.getError_msg());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so a retry asks for the same page again. A
                // failure on page 1 leaves page at 1.
                if (page > 1) {
                    page -= 1;
                }
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RetailOrderListFragment.this));
                // The error views replace the list only when there are no rows to show. Rows that
                // are already loaded stay visible.
                if (dataBeanList == null || dataBeanList.isEmpty()) {
                    if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                        typeLayout.showNetError();
                    } else {
                        typeLayout.showLoadError();
                    }
                }
            }
        });
    }


    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_goods_list_layout, container, false);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments, status and type stay 0, so requests carry no status filter.
            status = getArguments().getInt("status");
            type = getArguments().getInt("type");
        }
        refreshLayout.autoRefresh();
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);

        allOrderListAdapter = new ReplenishmentOrderAdapter(mContext, type);
        mRlvMaterialOrder.setAdapter(allOrderListAdapter);

        typeLayout.showLoading();
    }


    @Override
    protected void setListeners(View view, Bundle savedInstanceState) {
        super.setListeners(view, savedInstanceState);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 makes the success callback replace the rows instead
                // of appending to them.
                page = 1;
                getDataS(null, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                getDataS(null, null);
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                // Retry from the error or empty view reloads the current page without resetting
                // it.
                typeLayout.showLoading();
                getDataS(null, null);
            }
        });

        allOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, RetailOrderDetailActivity.class);
                // Reads the order id from dataBeanList at the clicked position and sends it to the
                // detail screen as the "order_id" extra.
                intent.putExtra("order_id", dataBeanList.get(position).getOrder().getId());
                startActivity(intent);

            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });

    }

    /**
     * Declared with the listener type of MaterialOrderListFragment and called with the total after
     * each successful load. It may stay null, and calls are skipped when it is.
     */
    private MaterialOrderListFragment.OnUnReadCountListener onUnReadCountListener;

    public void setOnUnReadCountListener(MaterialOrderListFragment.OnUnReadCountListener onUnReadCountListener) {
        this.onUnReadCountListener = onUnReadCountListener;
    }


}
