/*
 * Shows a paged list of order registrations for one user, fetched through the Api service, with
 * pull-to-refresh, load-more and a status layout for loading, empty and error states.
 * onContentViewCreated reads the arguments from newInstance, sets up views and listeners, then
 * requests page 1. Every request goes through loadPageData, which first cancels the previous one.
 * OrderRegisterConsumer flattens each response into a mixed list of order and goods objects, which
 * replaces the adapter contents on page 1 and is appended otherwise. The listeners set the shared
 * page field before a load, and both consumers roll it back when a later page fails.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.adapter.OrderRegisterFragmentAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.OrderRegisterListBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 订单登记列表
 */

public class OrderRegisterFragment extends BaseFragment {

    /**
     * These fields are filled by the constructor of OrderRegisterFragment_ViewBinding and set back
     * to null by its unbind.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_icon_title)
    TextView tvIconTitle;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    private OrderRegisterFragmentAdapter adapter;

    /**
     * Page numbers start at 1. While page is 1, a successful response replaces the adapter
     * contents instead of appending to them.
     */
    private int page = 1;//页码
    /**
     * This is -1 when the bundle lacks the key, and stays 0 when the fragment has no arguments at
     * all.
     */
    private int userId;//用户ID
    /**
     * A drawable resource id. The value -1 means the icon from the layout is kept.
     */
    private int iconId;//图标
    private String iconTitle;//图标标题

    /**
     * The single request in flight. Each new load and onDestroyView cancel it.
     */
    private Disposable disposable;
    private OnFirstLoadDataSuccessListener firstLoadDataSuccessListener;

    /**
     * Called each time a page-1 response succeeds and replaces the adapter contents, not only on
     * the very first load.
     */
    public interface OnFirstLoadDataSuccessListener {
        void onFirstLoadData();
    }

    class OrderRegisterLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is advanced before the request. If the request fails, a consumer steps it
            // back, so the next load-more asks for the same page again.
            page++;
            loadPageData();
        }
    }

    class OrderRegisterRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Going back to page 1 makes the response replace the list instead of being appended
            // to it.
            page = 1;
            loadPageData();
        }
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_register_layout, container, false);
    }

    @Override
    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
        // The order matters. obBundle must fill iconTitle and iconId before initView reads them,
        // and initView must create the adapter before a response can reach refreshPage or
        // nextPage.
        obBundle();
        initView();
        initListener();
        loadPageData();
    }

    private void obBundle() {
        // Without arguments, every field keeps its default and the request uses user id 0.
        if (null == getArguments()) return;
        iconTitle = getArguments().getString("iconTitle");
        iconId = getArguments().getInt("iconId", -1);
        userId = getArguments().getInt("userId", -1);
    }

    private void initView() {
        // The short newInstance passes "" and -1, so both checks fail and the layout keeps its own
        // title and icon.
        if (!TextUtils.isEmpty(iconTitle)) tvIconTitle.setText(iconTitle);
        if (-1 != iconId) imgIcon.setImageResource(iconId);
        adapter = new OrderRegisterFragmentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OrderRegisterRefreshListener());
        refreshLayout.setOnLoadMoreListener(new OrderRegisterLoadMoreListener());
        // The status layout's retry action reloads the current page without resetting it. The
        // error views only appear while the adapter is empty, and a failed first load leaves page
        // at 1, so the retry requests page 1 again.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int typeId) {
                typeLayout.showLoading();
                loadPageData();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadPageData() {
        // Re-enables load-more on a refresh, since an earlier last-page response may have switched
        // it off.
        if (page == 1) refreshLayout.setEnableLoadMore(true);
        // Cancelling the previous request stops a slower, older response from replacing or
        // appending after a newer one.
        releaseNetWordObj();
        // Success and failure go to the two consumer classes below. The returned Disposable is
        // stored so the next load or onDestroyView can cancel it.
        disposable = RetrofitManager.getInstance(getContext())
                .getApiService(Api.class)
                .orderRegisterList(userId, page, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new OrderRegisterConsumer(), new ErrorConsumer());
    }


    /**
     * Stops whichever indicator is running. Both checks are needed because a load can start from
     * refresh, load-more, retry or the first load.
     */
    private void restoreLoadDataStatus() {
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();
    }

    private void releaseNetWordObj() {
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        }
    }

    private boolean isFirstPage() {
        return page == 1;
    }


    /**
     * Replaces the adapter contents and then notifies the optional listener; nextPage appends and
     * does not notify.
     */
    private void refreshPage(List<Object> dataList) {
        adapter.refresh(dataList);
        if (null != firstLoadDataSuccessListener) firstLoadDataSuccessListener.onFirstLoadData();
    }

    private void nextPage(List<Object> dataList) {
        adapter.next(dataList);
    }

    public void setFirstLoadDataSuccessListener(OnFirstLoadDataSuccessListener firstLoadDataSuccessListener) {
        this.firstLoadDataSuccessListener = firstLoadDataSuccessListener;
    }

    /**
     * An empty title and an icon of -1 make initView keep the layout's defaults.
     */
    public static OrderRegisterFragment newInstance(int userId) {
        return newInstance(userId, "", -1);
    }

    public static OrderRegisterFragment newInstance(int userId, String iconTitle, int iconId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putString("iconTitle", iconTitle);
        bundle.putInt("iconId", iconId);
        OrderRegisterFragment fragment = new OrderRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles a reply that arrived. A false status counts as a failure, and the status layout is
     * then chosen from what the adapter holds.
     */
    class OrderRegisterConsumer implements Consumer<OrderRegisterListBean> {
        @Override
        public void accept(OrderRegisterListBean orderRegisterListBean) throws Exception {
            if (orderRegisterListBean.isStatus()) {
                List<Object> listAllDatas = new ArrayList<>();
                if (null != orderRegisterListBean.getData()) {
                    // For example, with last_page 3, pages 1 and 2 keep load-more enabled, and
                    // page 3 or beyond disables it.
                    if (orderRegisterListBean.getData().getLast_page() <= page) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    int total = orderRegisterListBean.getData().getTotal();
                    setTotalText(total);
                    if (null != orderRegisterListBean.getData().getData()) {
                        // Each order is added both before and after its goods. An order with goods
                        // g1 and g2 becomes order, g1, g2, order in the list given to the adapter.
                        for (int i = 0; i < orderRegisterListBean.getData().getData().size(); i++) {
                            OrderRegisterListBean.DataBeanX.DataBean dataBean = orderRegisterListBean.getData().getData().get(i);
                            listAllDatas.add(dataBean);
                            if (null != dataBean.getGoods()) listAllDatas.addAll(dataBean.getGoods());
                            listAllDatas.add(dataBean);
                        }
                    }
                }
                // A successful response with no data still passes an empty list, so an empty
                // page-1 result clears what was shown.
                if (isFirstPage()) refreshPage(listAllDatas);
                else nextPage(listAllDatas);
                restoreLoadDataStatus();
            } else {
                // If no refresh is running, the failure is treated as a load-more failure. page is
                // stepped back only above 1, so it never drops below 1.
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh(false);
                else {
                    refreshLayout.finishLoadMore(false);
                    if (!isFirstPage()) page--;
                }
            }
            // The decision uses the adapter count after the update, so a failed load-more leaves
            // the existing items on screen.
            if (adapter.getItemCount() == 0) {
                typeLayout.showEmpty();
            } else {
                typeLayout.showContent();
            }
        }
    }

    /**
     * Handles request errors. It ends the indicators and rolls back the page the same way as a
     * false status, but it changes the status layout only while nothing is shown.
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh(false);
            else {
                refreshLayout.finishLoadMore(false);
                if (!isFirstPage()) page--;
            }
            if (adapter.getItemCount() == 0) {
                // With nothing to show, the error view depends on connectivity: the network error
                // view if there is no connection, otherwise the load error view.
                if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
        }
    }

    private void setTotalText(int total) {
        tvTotal.setText(String.valueOf(total));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending request keeps either consumer from running against views that
        // have been torn down.
        releaseNetWordObj();
    }
}
