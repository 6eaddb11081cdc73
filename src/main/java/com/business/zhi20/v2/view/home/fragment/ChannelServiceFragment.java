/*
 * Shows a paged list of service partners for one user id, with pull-to-refresh, load-more, a total
 * count and empty or error states. setupViews reads the id from the arguments, sets up the list
 * and listeners, then fires the first request. Refresh resets page to 1 and load-more increments
 * it, and both go through loadPageData, which cancels any request still running and subscribes the
 * shared success and error consumers. Those consumers read page to choose between replacing and
 * appending rows, to decide whether more pages exist, and to roll page back when a load-more
 * fails.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.adapter.ChannelServiceFragmentAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ServicePartnerListBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @ClassName: ChannelServiceFragment
 * @PackageName: com.business.zhi20.v2.view.home.fragment
 * @Description: 渠道管理服务商界面fragment
 */

public class ChannelServiceFragment extends BaseFragment {
    private static final String SERVICE_LEVEL = "";
    private static final String SERVICE_AUDIT = "";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    private ChannelServiceFragmentAdapter adapter;

    private Disposable disposable;

    /**
     * Current 1-based page; the listeners change it before each request and the consumers read it
     * again when the response arrives.
     */
    private int page = 1;

    /**
     * Filled from the "userId" argument; -1 when the key is absent, left at 0 when no arguments
     * were set at all.
     */
    private int userId;

    private void initListener() {
        refreshLayout.setOnRefreshListener(new ChannelServiceRefreshListener());
        refreshLayout.setOnLoadMoreListener(new ChannelServiceLoadMoreListener());
        // Retrying from the empty or error state reloads whatever page is current; page is not
        // reset here.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int viewType) {
                showLoading();
                loadPageData();
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChannelServiceFragmentAdapter();
        recyclerView.setAdapter(adapter);
    }

    private boolean isFirstPage() {
        return page == 1;
    }

    @SuppressLint("CheckResult")
    private void loadPageData() {
        // An earlier response may have turned load-more off after reaching the last page, so a
        // fresh first-page load turns it back on.
        if (page == 1) {
            refreshLayout.setEnableLoadMore(true);//首次加载下一页设置为有效
        }
        // Disposing the previous subscription keeps an older, slower response from reaching the
        // consumers after a newer request has started.
        releaseNetWordObj();
        disposable = RetrofitManager.getInstance(getContext())
                .getApiService(Api.class)
                .getServicePartnerList(String.valueOf(userId), page, SERVICE_LEVEL, SERVICE_AUDIT)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new ChannelServiceConsumer(),
                        new ChannelErrorConsumer());
    }

    /**
     * The user id enters the fragment only through these arguments; obBundle reads it back under
     * the same key.
     */
    public static ChannelServiceFragment newInstance(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        ChannelServiceFragment fragment = new ChannelServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void nextPage(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> data) {
        adapter.next(data);
    }

    private void obBundle() {
        if (getArguments() != null) {
            userId = getArguments().getInt("userId", -1);
        }
    }

    private void refreshPage(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> data) {
        adapter.refresh(data);
    }

    private void releaseNetWordObj() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Ends whichever refresh or load-more animation is active after a successful response.
     */
    private void restoreLoadDataStatus() {
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();
    }

    private void setTotalText(int total) {
        tvTotal.setText(String.valueOf(total));
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel_service_layout, container, false);
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        // Order matters: the request uses userId and the consumers use the adapter, so both must
        // be ready before loadPageData runs.
        obBundle();
        initView();
        initListener();
        loadPageData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending request so no consumer runs against views after the view is destroyed.
        releaseNetWordObj();
    }

    class ChannelServiceLoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page advances before the request; if the request fails, the consumers step it
            // back.
            page += 1;
            loadPageData();
        }
    }

    class ChannelServiceRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Page 1 makes the success consumer replace the rows instead of appending them.
            page = 1;
            loadPageData();
        }
    }

    class ChannelServiceConsumer implements Consumer<ServicePartnerListBean> {
        @Override
        public void accept(ServicePartnerListBean servicePartnerListBean) throws Exception {
            if (servicePartnerListBean.isStatus()) {
                // Stays null when the response lacks data, list or rows, and is passed to the
                // adapter as null in that case.
                List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> data = null;
                if (servicePartnerListBean.getData() != null && servicePartnerListBean.getData().getList() != null) {
                    // Load-more stays on only while pages remain: with last_page 3, a response for
                    // page 3 turns it off, while one for page 2 keeps it on.
                    if (servicePartnerListBean.getData().getList().getLast_page() <= page) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    int totalCount = servicePartnerListBean.getData().getList().getTotal();
                    setTotalText(totalCount);
                    if (servicePartnerListBean.getData().getList().getData() != null) {
                        data = servicePartnerListBean.getData().getList().getData();
                    }
                }
                if (isFirstPage()) {
                    refreshPage(data);
                } else {
                    nextPage(data);
                }
                restoreLoadDataStatus();
            } else {
                // On a false status the animation ends as failed; for a load-more, page steps
                // back, e.g. from 3 to 2, so the next load-more asks for page 3 again. A failed
                // refresh leaves page at 1.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    if (page > 1) {
                        --page;
                    }
                }
            }
            // Decided from the adapter after the update, so a failed load-more keeps the earlier
            // rows on screen.
            if (adapter.getItemCount() == 0) {
                typeLayout.showEmpty();
            } else {
                typeLayout.showContent();
            }
        }
    }

    class ChannelErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            // Same rollback as a false status. The state view changes only when no rows are shown:
            // the network error if the device is offline, otherwise a load error.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
                if (page > 1) {
                    --page;
                }
            }
            if (adapter.getItemCount() == 0) {
                if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
        }
    }
}
