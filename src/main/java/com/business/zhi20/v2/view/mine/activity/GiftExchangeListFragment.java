/*
 * Shows a paged list of the user's gifts for one status and keeps it in step with a view model.
 * newInstance puts the status into the arguments, and initView2 reads it, gets the view model,
 * wires the views and sends the first request. The observers then turn each result or error into
 * list, footer and status page changes. Refresh, load-more and the status page's retry button all
 * call myGift with the shared page, limit and status fields.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.GiftExchangeViewModel;
import com.business.zhi20.v2.view.mine.adapter.GiftExchangeAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.MyGiftBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.ToastUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GiftExchangeListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnClickListener {

    @BindView(R.id.gift_smart)
    SmartRefreshLayout giftSmart;

    @BindView(R.id.gift_recycler)
    RecyclerView giftRecycler;

    @BindView(R.id.pageStatusView)
    PageStatusView pageStatusView;

    private GiftExchangeAdapter giftExchangeAdapter;

    private GiftExchangeViewModel viewModel;

    /**
     * The adapter holds this list by reference, so it is cleared and appended in place and the
     * adapter sees the changes after notifyDataSetChanged.
     */
    private List<MyGiftBean.DataBean> giftList = new ArrayList<>();

    private int page = 1;
    /**
     * Page size sent with every request; a result shorter than this marks the end of the data.
     */
    private int limit = 15;
    private String status;

    public static GiftExchangeListFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        GiftExchangeListFragment fragment = new GiftExchangeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_gift_list_exchange, container, false);
    }

    @Override
    protected void initView2(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        // The view model is scoped to this fragment, so each status tab gets its own view model
        // and its own live data.
        viewModel = ViewModelProviders.of(this).get(GiftExchangeViewModel.class);
        page = 1;
        initView();
        initObserver();
    }

    private void initObserver() {
        // Dropping earlier observers first keeps a repeated setup from delivering each result
        // twice.
        viewModel.getMyGiftLiveData().removeObservers(this);
        viewModel.getMyGiftLiveData().observe(this, new Observer<List<MyGiftBean.DataBean>>() {
            @Override
            public void onChanged(@Nullable List<MyGiftBean.DataBean> dataBeans) {
                giftSmart.setVisibility(View.VISIBLE);
                giftSmart.finishRefresh();
                pageStatusView.hideStatusPage();
                // A first page replaces the list, so a pull-to-refresh does not append duplicates;
                // later pages add to it.
                if (page == 1) {
                    giftList.clear();
                }
                if (dataBeans != null) {
                    giftList.addAll(dataBeans);
                }
                // Example: page 1 returns an empty or null list, so the list is hidden and status
                // page 2 is shown, and the adapter and footer are left untouched.
                if (page == 1 && giftList.isEmpty()) {
                    giftSmart.setVisibility(View.GONE);
                    pageStatusView.showStatusPage(2);
                    return;
                }
                giftExchangeAdapter.notifyDataSetChanged();
                // Example with limit 15: a page of 7 items ends loading with no-more-data set. A
                // page of exactly 15 leaves load-more enabled even if nothing follows, and a null
                // result also leaves it enabled.
                if (dataBeans != null && dataBeans.size() < limit) {
                    giftSmart.finishLoadMore(0, true, true);
                } else {
                    giftSmart.finishLoadMore();
                }
            }
        });
        viewModel.getErrorLiveData().removeObservers(this);
        viewModel.getErrorLiveData().observe(this, new Observer<Pair<String, Throwable>>() {
            @Override
            public void onChanged(@Nullable Pair<String, Throwable> pair) {
                giftSmart.finishRefresh();
                giftSmart.finishLoadMore();
                // Any error on any page hides the list and shows status page 5; the toast only
                // appears when a throwable is present.
                giftSmart.setVisibility(View.GONE);
                pageStatusView.showStatusPage(5);
                if (pair != null && pair.second != null)
                    ToastUtil.show(context, HttpFailResponse.INSTANCE.exceptionInfo(pair.second, context, GiftExchangeListFragment.this));
            }
        });
    }

    private void initView() {
        // The list stays hidden until the first result arrives; until then status page 1 or 4
        // shows, depending on connectivity.
        giftSmart.setVisibility(View.GONE);
        if (!NetWorkUtils.isNetWorkConnect(context)) {
            pageStatusView.showStatusPage(1);
        } else {
            pageStatusView.showStatusPage(4);
        }
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View v, int type) {
                viewModel.myGift(page, limit, status);
            }
        });

        giftSmart.setOnRefreshListener(this);
        giftSmart.setOnLoadMoreListener(this);

        setSmartFooterStyle();
        giftExchangeAdapter = new GiftExchangeAdapter(context, giftList);
        giftExchangeAdapter.setOnClickListener(this);
        giftRecycler.setLayoutManager(new LinearLayoutManager(context));
        giftRecycler.setAdapter(giftExchangeAdapter);
        // The first request is sent before initObserver registers the observers; live data still
        // hands its latest value to an observer added later.
        viewModel.myGift(page, limit, status);

    }

    private void setSmartFooterStyle() {
        // This sets a static default for every SmartRefreshLayout built after it, not just
        // giftSmart, and the ClassicsFooter text change below is also global.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setFooterHeight(Util.dip2px(App.INSTANCE, 30));
                ClassicsFooter.REFRESH_FOOTER_ALLLOADED = "没有更多了~";
                return new ClassicsFooter(context).setDrawableSize(Util.dip2px(App.INSTANCE, 4)).setTextSizeTitle(Util.dip2px(App.INSTANCE, 4));
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        viewModel.myGift(page, limit, status);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the observer sees a page above 1 and
        // appends.
        page += 1;
        viewModel.myGift(page, limit, status);
    }

    @Override
    public void onItemClickListener(int data, View view) {
    }

}
