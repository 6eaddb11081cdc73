/*
 * Shows a paged list of prospective customers with pull-to-refresh, load-more and a retry action
 * on the status layout. All three triggers, plus the first load in initView, set the shared page
 * counter and then call loadPageData, which requests that page. Page 1 replaces the adapter
 * contents and switches the status layout between empty and content. Later pages are appended. On
 * failure the counter rolls back, so the same page is asked for again. Requests go into a
 * CompositeDisposable that onDestroyView clears, so no callback reaches views after they are gone.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.business.zhi20.v2.view.home.adapter.ServerProspectiveCustomerFragmentAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ServiceProspectiveCustomerListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 服务商管理 - 潜在客户: 分页列表, 下拉刷新、上拉加载
 */
public class ServerProspectiveCustomerFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private Zhi20MultipleTypeLayout typeLayout;
    private ServerProspectiveCustomerFragmentAdapter adapter;
    private ServiceManagerActivity.OnServiceManagerUnReadListener unReadListener;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The 1-based page of the latest request. Refresh and retry reset it to 1, load-more advances
     * it before the request, and a failed later page moves it back one.
     */
    private int page = 1;

    public void setOnServiceManagerUnReadListener(ServiceManagerActivity.OnServiceManagerUnReadListener listener) {
        this.unReadListener = listener;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_server_prospective_customer, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.smart_refresh);
        typeLayout = view.findViewById(R.id.type_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ServerProspectiveCustomerFragmentAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Resetting to 1 makes the success branch replace the list rather than append to it.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            loadPageData();
        });
        // The page advances before the request. For example, 2 becomes 3, and if page 3 fails the
        // callback moves it back to 2, so the next load-more asks for 3 again.
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            loadPageData();
        });
        // The retry action on the loading-error or empty state restarts from page 1 and shows the
        // loading state while it waits.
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
        // Adding each subscription to the composite lets onDestroyView cancel every pending
        // request, including overlapping ones from quick refresh and load-more gestures.
        compositeDisposable.add(RetrofitManager.build(getContext())
                .getServiceProspectiveCustomer(page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    // Both finish calls run because either gesture may have started this request;
                    // finishing the one that is not active has no visible effect.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // For a business failure on page 1, the error state replaces the list. On a
                    // later page the loaded rows stay, and only the counter steps back. The
                    // server's message is shown in both cases.
                    if (!bean.isStatus() || bean.getData() == null) {
                        if (page > 1) {
                            page--;
                        } else {
                            typeLayout.showLoadError();
                        }
                        showError(bean.getError_msg());
                        return;
                    }
                    ServiceProspectiveCustomerListBean.DataBeanX data = bean.getData();
                    // Only page 1 decides between the empty and content states; an empty later
                    // page just appends nothing.
                    if (page == 1) {
                        adapter.refresh(data.getData());
                        if (data.getData() == null || data.getData().isEmpty()) {
                            typeLayout.showEmpty();
                        } else {
                            typeLayout.showContent();
                        }
                    } else {
                        adapter.next(data.getData());
                    }
                    // Load-more turns off once the current page reaches last_page. With last_page
                    // 3, loading page 3 sets no-more-data; a last_page of 0 or 1 disables it after
                    // the first page.
                    refreshLayout.setNoMoreData(page >= data.getLast_page());
                }, throwable -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Network errors use the same rollback. For the first page, the status layout
                    // tells "offline" apart from other load errors by checking connectivity at the
                    // time of failure.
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
        // clear, unlike dispose, leaves the composite usable, so if the view is created again, the
        // new initView can still add requests to this final field.
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
