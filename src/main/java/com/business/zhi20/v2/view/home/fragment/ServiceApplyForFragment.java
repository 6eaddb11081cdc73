/*
 * Shows the provider applications as a paged list filtered by review status, with one tab per
 * status. The "tab_2" argument picks the first tab. Selecting a tab, refreshing, loading more or
 * retrying all set the shared page counter, and loadPageData then requests that page for the
 * current applyForType. A successful first page replaces the rows, stops the adapter's timers
 * first, and reports the number of to-audit rows to the unread listener. Later pages are appended.
 * Failures roll the counter back. onDestroyView cancels pending requests and the adapter's timers.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.business.zhi20.v2.view.home.adapter.ServiceApplyForFragmentListAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ServiceApplyForListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.ServiceApplyForActionView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 服务商管理 - 申请列表: 按审核状态(全部、待审核、已通过、不通过、已过期)分页签的分页列表;
 * 参数 "tab_2" 指定打开时的页签。
 */
public class ServiceApplyForFragment extends BaseFragment {

    /**
     * Tab positions are indexes into this array, both when reading the "tab_2" argument and when
     * mapping a selected tab back to its filter, so changing the order changes what each index
     * means.
     */
    private static final ServiceApplyForActionView.ApplyForType[] TABS = {
            ServiceApplyForActionView.ApplyForType.ALL,
            ServiceApplyForActionView.ApplyForType.TO_AUDIT,
            ServiceApplyForActionView.ApplyForType.PASS,
            ServiceApplyForActionView.ApplyForType.NOT_PASS,
            ServiceApplyForActionView.ApplyForType.PAST_DUE};

    private SmartRefreshLayout refreshLayout;
    private Zhi20MultipleTypeLayout typeLayout;
    private ServiceApplyForFragmentListAdapter adapter;
    private ServiceManagerActivity.OnServiceManagerUnReadListener unReadListener;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private int page = 1;
    /**
     * The filter for every request. ALL is sent as an empty type string, and any other value is
     * sent as its numeric type.
     */
    private ServiceApplyForActionView.ApplyForType applyForType = ServiceApplyForActionView.ApplyForType.ALL;

    public void setOnServiceManagerUnReadListener(ServiceManagerActivity.OnServiceManagerUnReadListener listener) {
        this.unReadListener = listener;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_apply_for, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.smart_refresh);
        typeLayout = view.findViewById(R.id.type_layout);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ServiceApplyForFragmentListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Out-of-range indexes fall back to the ALL tab. For example, a "tab_2" of 7 opens tab 0,
        // and so does a missing argument.
        int tab = getArguments() != null ? getArguments().getInt("tab_2", 0) : 0;
        if (tab < 0 || tab >= TABS.length) {
            tab = 0;
        }
        for (int i = 0; i < TABS.length; i++) {
            // The initial tab is selected while tabs are added, before the selection listener
            // exists, so this adds no extra request; the first load happens at the end of
            // initView.
            tabLayout.addTab(tabLayout.newTab().setText(TABS[i].getName()), i == tab);
        }
        applyForType = TABS[tab];
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selected) {
                // Clearing the composite first cancels the previous tab's pending request, so a
                // late response cannot put the old filter's rows into the new tab's list.
                applyForType = TABS[selected.getPosition()];
                compositeDisposable.clear();
                typeLayout.showLoading();
                page = 1;
                loadPageData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselected) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselected) {
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            loadPageData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            loadPageData();
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int showType) {
                typeLayout.showLoading();
                page = 1;
                loadPageData();
            }
        });
        typeLayout.showLoading();
        loadPageData();
    }

    @SuppressLint("CheckResult")
    private void loadPageData() {
        // For example, ALL gives "" and sends no status filter, while TO_AUDIT sends
        // String.valueOf of its getType value.
        String type = applyForType == ServiceApplyForActionView.ApplyForType.ALL ? "" : String.valueOf(applyForType.getType());
        compositeDisposable.add(RetrofitManager.build(getContext())
                .getServiceApplyForList(type, page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The list object is also checked here, because the code below reads its rows
                    // and last_page from it.
                    if (!bean.isStatus() || bean.getData() == null || bean.getData().getList() == null) {
                        if (page > 1) {
                            page--;
                        } else {
                            typeLayout.showLoadError();
                        }
                        showError(bean.getError_msg());
                        return;
                    }
                    ServiceApplyForListBean.DataBeanX.ListBean list = bean.getData().getList();
                    List<ServiceApplyForListBean.DataBeanX.ListBean.DataBean> items = list.getData();
                    if (page == 1) {
                        // Stops the timers held by the adapter before its rows are replaced, so
                        // timers for removed rows do not keep running.
                        adapter.cancelAllTimers();
                        adapter.refresh(items);
                        if (items == null || items.isEmpty()) {
                            typeLayout.showEmpty();
                        } else {
                            typeLayout.showContent();
                        }
                        // 待审核的条数作为申请列表的未读数
                        if (unReadListener != null && items != null) {
                            // Only the rows of the first page are counted, and only on a
                            // successful refresh. For example, 10 rows with 3 whose is_passed
                            // equals the TO_AUDIT type give onUnread(1, 3). Rows from later pages
                            // are never added to the count.
                            int toAudit = 0;
                            for (ServiceApplyForListBean.DataBeanX.ListBean.DataBean item : items) {
                                if (item.getIs_passed() == ServiceApplyForActionView.ApplyForType.TO_AUDIT.getType()) {
                                    toAudit++;
                                }
                            }
                            unReadListener.onUnread(1, toAudit);
                        }
                    } else {
                        adapter.next(items);
                    }
                    // Load-more stops once the current page reaches the list's last_page.
                    refreshLayout.setNoMoreData(page >= list.getLast_page());
                }, throwable -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Same rollback as a business failure on a later page. For page 1 it shows the
                    // network error state when offline and the load error state otherwise.
                    if (page > 1) {
                        page--;
                    } else if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                        typeLayout.showNetError();
                    } else {
                        typeLayout.showLoadError();
                    }
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                }));
    }

    @Override
    public void onDestroyView() {
        // The adapter is null if initView never ran, hence the guard before stopping its timers.
        compositeDisposable.clear();
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
        super.onDestroyView();
    }
}
