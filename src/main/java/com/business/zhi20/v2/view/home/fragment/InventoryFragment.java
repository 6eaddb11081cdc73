/*
 * Shows a user's stock list in a RecyclerView inside a pull-to-refresh layout, with a multi-state
 * layout for the loading, empty and error screens. initComponents sets up the list, reads the user
 * id from the arguments that newInstance stored, registers the listeners and starts the first
 * request. Every load goes through loadPageData, which cancels any request still running and
 * subscribes InventoryConsumer and ErrorConsumer to the stock list call. Those consumers end the
 * refresh or load-more animation, adjust the page counter and pick the screen state. The request
 * disposable is shared by these methods and released again in onDestroyView.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.adapter.InventoryFragmentAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.StockListBean;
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

public class InventoryFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the user id and obBundle reads it back.
     */
    private static final String KEY_USER_ID = "userId";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * One-based page counter: refresh resets it to 1, load more increments it, and a failed
     * non-first load decrements it again.
     */
    private int page = 1;
    /**
     * Stays 0 when there are no arguments; becomes -1 when arguments exist but lack the key.
     */
    private int userId;
    private InventoryFragmentAdapter adapter;

    private void initView() {
        // Load more starts off and is switched on by a first-page request in loadPageData.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InventoryFragmentAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new InventoryRefreshListener());
        refreshLayout.setOnLoadMoreListener(new InventoryLoadMoreListener());
        // Tapping the action on the empty or error screen shows loading and reloads using the
        // current page value.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int viewType) {
                typeLayout.showLoading();
                loadPageData();
            }
        });
    }

    private boolean isFirstPage() {
        return page == 1;
    }

    @SuppressLint("CheckResult")
    private void loadPageData() {
        // Enables load more whenever a request starts on page 1, such as the first load or a pull
        // to refresh.
        if (page == 1) refreshLayout.setEnableLoadMore(true);
        // Disposing the previous request first keeps an older response from arriving after a newer
        // one and overwriting the list.
        releaseNetWordObj();
        disposable = RetrofitManager.getInstance(getContext())
                .getApiService(Api.class)
                .getStockList(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new InventoryConsumer(), new ErrorConsumer());
    }

    /**
     * Stops whichever indicator is running, so the same call serves both refresh and load more.
     */
    private void restoreLoadDataStatus() {
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();
    }

    /**
     * Only a live request is disposed and the field cleared; a request that has already finished
     * stays in the field until the next call replaces it.
     */
    private void releaseNetWordObj() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Stores the user id in the arguments bundle so it survives recreation of the fragment;
     * obBundle reads it back in initComponents.
     */
    public static InventoryFragment newInstance(int userId) {

        Bundle args = new Bundle();
        args.putInt(KEY_USER_ID, userId);
        InventoryFragment invFm = new InventoryFragment();
        invFm.setArguments(args);
        return invFm;
    }

    private void obBundle() {
        if (getArguments() == null)
            return;
        userId = getArguments().getInt(KEY_USER_ID, -1);

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inventory_fragment, container, false);
    }

    private Disposable disposable;

    /**
     * Order matters: initView creates the adapter that the response consumers fill, and obBundle
     * must set userId before loadPageData sends it.
     */
    @Override
    protected void initComponents(View containerV, Bundle savedInstanceState) {
        initView();
        obBundle();
        initListener();
        loadPageData();
    }

    private void refreshPage(List<StockListBean.DataBean> dataList) {
        adapter.refresh(dataList);
    }

    private void nextPage(List<StockListBean.DataBean> dataList) {
        adapter.next(dataList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here keeps a late response from updating views that have already been torn
        // down.
        releaseNetWordObj();
    }

    class InventoryRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Restarting from page 1 makes the response replace the list instead of appending to
            // it.
            page = 1;
            loadPageData();
        }
    }

    class InventoryLoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Incremented before the request so that isFirstPage is false when the response
            // arrives and the data is appended; the failure paths undo it.
            page++;
            loadPageData();
        }
    }

    class InventoryConsumer implements Consumer<StockListBean> {

        @Override
        public void accept(StockListBean stockListBean) throws Exception {
            if (stockListBean.isStatus()) {
                // Stays null when the response has no data, and that null is what goes to refresh
                // or next.
                List<StockListBean.DataBean> dataBeanList = null;

                if ((stockListBean.getData() != null)) {
                    stockListBean.getData().isEmpty();
                }
                // Load more is switched off after every successful response.
                refreshLayout.setEnableLoadMore(false);
                if (stockListBean.getData() != null) {
                    dataBeanList = stockListBean.getData();
                }
                if (isFirstPage()) {
                    refreshPage(dataBeanList);
                } else {
                    nextPage(dataBeanList);
                }
                restoreLoadDataStatus();
            } else if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
                if (!isFirstPage()) page--;
            }

            // The screen state follows the adapter's item count, not this response, so a failed
            // later page still leaves the existing items shown.
            if (adapter.getItemCount() == 0) {
                typeLayout.showEmpty();
            } else
                typeLayout.showContent();
        }
    }

    /**
     * Handles network or parsing errors with the same rollback, but shows an error screen only
     * when the list is empty; existing items stay visible. With no items, a lost connection shows
     * the network error screen and any other error shows the load error screen.
     */
    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
                if (!isFirstPage()) page--;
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
