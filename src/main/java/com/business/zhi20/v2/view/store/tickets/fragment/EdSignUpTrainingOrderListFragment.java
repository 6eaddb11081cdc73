/*
 * Shows a paged list of training sign-up orders for the status code passed in the fragment
 * arguments. initView sets up the RecyclerView and adapter, then requests page 1. Pull-to-refresh
 * resets page to 1, and load-more advances it; both then call getDatas. getDatas sends status_code
 * and page to the ticket API. A good response goes to initData, which replaces or extends
 * listBeanList and switches typeLayout between its empty and content states, while a failure steps
 * page back and shows an error. Tapping a row opens the order detail screen for that row's order
 * number.
 */
package com.business.zhi20.v2.view.store.tickets.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignTrainingOrderDetailActivity;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignUpTraingOrderListAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.EdSignUpTrainingOrderListInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EdSignUpTrainingOrderListFragment extends BaseFragment {
    @BindView(R.id.rlv_retail_order)
    RecyclerView rlvRetailOrder;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * 1-based page index sent with each request. It is shared by the listeners and the response
     * callbacks, so a response is read against the value page has when the response arrives.
     */
    private int page;
    /**
     * Read once from the "status_code" argument and sent unchanged with every request; initView
     * dereferences getArguments(), so the fragment must be created with arguments.
     */
    private String status_code;
    private CustomLinearLayoutManager linearLayoutManager;

    /**
     * Backing rows for the adapter and for click lookups; a page-1 response replaces it with the
     * response's own list, and later pages append to that list.
     */
    private List<EdSignUpTrainingOrderListInfo.DataBean.ListBean> listBeanList = new ArrayList<>();
    private EdSignUpTraingOrderListAdapter edSignUpTraingOrderListAdapter;



    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_retail_order, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        page = 1;
        status_code = getArguments().getString("status_code");
        linearLayoutManager = new CustomLinearLayoutManager(context);
        rlvRetailOrder.setLayoutManager(linearLayoutManager);
        edSignUpTraingOrderListAdapter=new EdSignUpTraingOrderListAdapter(context);
        rlvRetailOrder.setAdapter(edSignUpTraingOrderListAdapter);
        // The retry action of the error or empty state keeps the current page and re-requests it,
        // showing the loading view meanwhile.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int oper) {
                typeLayout.showLoading();
                getDatas(null, null);
            }
        });
        typeLayout.showLoading();
        getDatas(null, null);
    }

    private void initData(EdSignUpTrainingOrderListInfo info) {
        // Page 1 replaces the rows, and any later page appends. For example, with all_page 3, a
        // load-more after page 3 sets page to 4. The page-4 rows are appended, page is clamped
        // back to 3 and the end-of-list toast shows, so the next load-more asks for page 4 again.
        if (page == 1) {
            listBeanList = info.getData().getList();
        } else {
            listBeanList.addAll(info.getData().getList());
            if (page > info.getData().getAll_page()) {
                page = info.getData().getAll_page();
                Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
            }
        }

        edSignUpTraingOrderListAdapter.setData(listBeanList);
        // The empty check uses the adapter's count after setData, so an empty first page shows the
        // empty view and an appended empty page keeps the content.
        if (edSignUpTraingOrderListAdapter.getItemCount() == 0) {
            typeLayout.showEmpty();
        } else {
            typeLayout.showContent();
        }
    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        edSignUpTraingOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions outside the current rows, for example a click that lands while
                // the list is being replaced.
                if (position < 0 || position >= listBeanList.size()) {
                    return;
                }
                // String.valueOf makes the "order_no" extra a String whatever type the getter
                // returns.
                startActivity(new Intent(context, EdSignTrainingOrderDetailActivity.class).putExtra("order_no",String.valueOf(listBeanList.get(position).getOrder_no())));
            }

            @Override
            public void onItemClick(int position, View v) {

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, so initData replaces the rows
                // rather than appending.
                page = 1;
                getDatas(null, null);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request so the response is treated as a
                // continuation. It is stepped back if the request fails.
                page++;
                getDatas(null, null);
            }
        });

    }

    /**
     * Requests the current page for status_code on the scheduler set up by RxUtil. Both callbacks
     * stop the refresh and load-more indicators, because either gesture may have started the call.
     */
    @SuppressLint("CheckResult")
    protected void getDatas(View view, Bundle savedInstanceState) {
        super.loadData(view, savedInstanceState);
        RetrofitManagerTicket.build(getContext()).getZqTicketOrderList(status_code, page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<EdSignUpTrainingOrderListInfo>() {
                    @Override
                    public void accept(EdSignUpTrainingOrderListInfo edSignUpTrainingOrderListInfo) throws Exception {
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                        // A response whose status flag is false counts as a failure. page is
                        // stepped back and the load-error view replaces the list, even when rows
                        // were already shown.
                        if (edSignUpTrainingOrderListInfo.isStatus()) {
                            initData(edSignUpTrainingOrderListInfo);
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            typeLayout.showLoadError();
                            showError(edSignUpTrainingOrderListInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                        // Undoes the load-more increment so the same page is requested next time.
                        // For example, if page 2 fails, page returns to 1 and the next load-more
                        // asks for 2 again.
                        if (page > 1) {
                            page--;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), EdSignUpTrainingOrderListFragment.this));
                        // The full-screen error replaces the list only when no rows are shown.
                        // Otherwise the existing rows stay and only the message appears, choosing
                        // the network-error view when there is no connection.
                        if (edSignUpTraingOrderListAdapter.getItemCount() == 0) {
                            if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }

                    }
                });
    }
}
