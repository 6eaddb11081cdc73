/*
 * Shows one paginated list of retail orders inside a tab. The host passes status, type and
 * from_type in the arguments bundle. initView builds the list and starts a refresh, and the
 * refresh, load-more and retry listeners all call getDataS. getDataS picks one of three order-list
 * requests by from_type and sends the shared page counter plus an optional status filter. On
 * success it replaces or extends dataBeanList and hands it to the adapter. The page counter and
 * dataBeanList are shared by all these callbacks, so page must be set before each request, and an
 * optional listener receives the server's total after each successful load.
 */
package com.business.zhi20.v2.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.activity.RetailOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.ReplenishmentOrderAdapter;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MaterialOrderListFragment;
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

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerMallRetailOrderListFragment extends BaseFragment {

    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ReplenishmentOrderAdapter allOrderListAdapter;
    /**
     * Next page to request; starts at 1, is reset to 1 on refresh and increased on load-more, and
     * the response handlers roll it back or clamp it.
     */
    private int page = 1;
    /**
     * Status filter sent to the server; -1 means no filter, so the key is left out of the request.
     * It stays 0 when the fragment has no arguments.
     */
    private int status;
    private int type;

    /**
     * Platform tag from the arguments; it is forwarded to the detail screen when an item is
     * clicked.
     */
    private String fromType;

    private MaterialOrderListFragment.OnUnReadCountListener onUnReadCountListener;
    /**
     * Orders shown so far: replaced on page 1, appended to on later pages, and also used to
     * resolve a clicked position to an order.
     */
    private List<DistributionOrderaBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_goods_list_layout, container, false);
    }

    @SuppressLint("CheckResult")
    private void getDataS(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        String from_type = getArguments().getString("from_type");

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Example: status 2 sends {page, status=2}, while status -1 sends only {page}.
        if (status != -1) {
            map.put("status", status);
        }
        Flowable<DistributionOrderaBean> retailOrderList;

        // Any from_type that matches neither checked value, including null or empty, falls through
        // to the default retail order request.
        if (!TextUtils.isEmpty(from_type) && "瘦吧App".equals(from_type)) {
            retailOrderList = RetrofitManager.build(getContext()).getShouba_CustomerRetailOrderList(map);
        } else if (!TextUtils.isEmpty(from_type) && "HuanQiuGou".equals(from_type)) {
            retailOrderList = RetrofitManager.build(getContext()).getHQGlobal_OrderList(map);
        } else {
            retailOrderList = RetrofitManager.build(getContext()).getRetailOrders(map);
        }

        retailOrderList
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<DistributionOrderaBean>() {
                    @Override
                    public void accept(DistributionOrderaBean bean) throws Exception {
                        // Both indicators are stopped whatever the result, since either a
                        // pull-to-refresh or a load-more may have started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (bean.isStatus()) {
                            if (page == 1) {
                                // A first page replaces the whole list; a null list from the
                                // server becomes an empty one, so the later size and addAll calls
                                // work.
                                dataBeanList = bean.getData().getData();
                                if (dataBeanList == null) {
                                    dataBeanList = new ArrayList<>();
                                }
                            } else {
                                if (bean.getData().getData() != null && bean.getData().getData().size() != 0) {
                                    dataBeanList.addAll(bean.getData().getData());
                                } else {
                                    // An empty later page means the end was passed. For example,
                                    // at page 4 with last_page 3, page drops to 3, so the next
                                    // load-more asks for 4 again rather than 5.
                                    page = bean.getData().getLast_page();//更新为最后一页
                                    //没有更多了
                                    Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                                }
                            }
                            // The empty view appears only when no orders are held at all, so an
                            // empty later page keeps the rows already shown.
                            if (dataBeanList == null || dataBeanList.size() == 0) {
                                typeLayout.showEmpty();
                            } else {
                                typeLayout.showContent();
                            }
                            allOrderListAdapter.setData(dataBeanList);
                            // The count reported is the server's total, not the number of rows
                            // loaded so far.
                            if (bean.getData() != null & onUnReadCountListener != null) {
                                onUnReadCountListener.onUnRead(bean.getData().getTotal());
                            }
                        } else {
                            // A response with status false leaves the list unchanged and only
                            // shows the server's message; page is not rolled back on this path,
                            // unlike the failure path below.
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the load-more increase so the same page is asked for again: a
                        // failure at page 3 leaves page at 2. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), CustomerMallRetailOrderListFragment.this));
                        // The error layout replaces the list only when nothing is shown yet; if
                        // rows are present, they stay and only the message appears. With no
                        // connection the network error view is used, otherwise the generic load
                        // error.
                        if (dataBeanList == null || dataBeanList.isEmpty()){
                            if (!NetWorkUtils.isNetWorkConnect(getContext())){
                                typeLayout.showNetError();
                            }else {
                                typeLayout.showLoadError();
                            }
                        }
                    }
                });
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            type = getArguments().getInt("type");
            fromType = getArguments().getString("from_type");
        }

        // autoRefresh starts the layout's refresh, which runs the refresh listener registered in
        // initListener to load page 1.
        refreshLayout.autoRefresh();
        //设置适配器
        linearLayoutManager = new LinearLayoutManager(context);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        allOrderListAdapter = new ReplenishmentOrderAdapter(context, type);
        allOrderListAdapter.setShowGoodTypeTag(false);
        mRlvMaterialOrder.setAdapter(allOrderListAdapter);

        // The loading view stays until the first response switches to content, empty or an error
        // view.
        typeLayout.showLoading();
    }


    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over from the first page, which makes getDataS replace
                // the list rather than append to it.
                page = 1;
                getDataS(null, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increased before the request because getDataS reads page when it builds the
                // request map; the failure handler steps it back.
                page++;
                getDataS(null, null);
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int id) {
                // Retrying from the empty or error view reloads the current page without changing
                // it.
                typeLayout.showLoading();
                getDataS(null, null);
            }
        });
        allOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, RetailOrderDetailActivity.class);
                // position indexes dataBeanList, which is the list last passed to the adapter.
                intent.putExtra("order_id", dataBeanList.get(position).getOrder().getId());
                intent.putExtra("from_type", fromType);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
    }

    /**
     * The listener is kept and called after each successful load, so it must be set before the
     * first response arrives to receive the first count.
     */
    public void setOnUnReadCountListener(MaterialOrderListFragment.OnUnReadCountListener onUnReadCountListener) {
        this.onUnReadCountListener = onUnReadCountListener;
    }
}
