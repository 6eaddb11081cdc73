/*
 * Shows a paged two-column grid of exchangeable goods loaded through ForGoodListModel. A load
 * starts on pull-to-refresh, on load-more, on a tap on the error view, or when an EventBus update
 * event arrives. pageIndex is the shared state: each trigger sets or increments it and passes it
 * to getForGoodList. The success and error observers read it to decide whether a response replaces
 * the list (page 1) or is appended. initEvent calls adapter.setOnItemClickListener, so it depends
 * on initView2 having created the adapter first. Tapping an item opens ForGoodsDetailActivity with
 * that item's id.
 */
package com.business.zhi20.v2.view.store.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ForGoodListModel;
import com.business.zhi20.v2.view.store.adapter.ForGoodsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.ForGoodEventBean;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodList;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ForGoodsListActivity extends BaseActivity {
    /**
     * Filled by ButterKnife from the layout set in initLayout.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.returnMyAfterList)
    RecyclerView recyclerView;


    ForGoodListModel viewModel;
    ForGoodsAdapter adapter;
    /**
     * Page last requested, starting at 1. The observers compare it with 1 to tell a fresh load
     * from an appended page.
     */
    int pageIndex = 1;

    public static void launch(Context activity) {
        activity.startActivity(new Intent(activity, ForGoodsListActivity.class));
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard stops a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("商品兑换");
        viewModel = ViewModelProviders.of(this).get(ForGoodListModel.class);
        // Two columns. The item decoration in initEvent relies on this count when it splits items
        // by even and odd positions.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        List<ExchangeGoodList> exchangeGoodLists = new ArrayList<>();
        // Starts empty. The first successful response fills it through setNewData.
        adapter = new ForGoodsAdapter(exchangeGoodLists);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Starts the refresh animation and triggers the refresh listener set in initEvent, so the
        // first page loads as if the user had pulled.
        refreshLayout.autoRefresh();
        viewModel.forGoodListData.getSuccessLiveData().observe(this, response -> {
            List<ExchangeGoodList> result = response.getBody();
            // Both spinners are stopped on every response, because either a refresh or a load-more
            // may have started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Page 1 replaces the list and clears any earlier no-more-data state. For example, a
            // pull after the end was reached resets the footer so that load-more works again.
            if (pageIndex == 1) {
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                // An empty first page shows the empty view and blocks load-more.
                if (result.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    typeLayout.showEmpty();
                }
                adapter.setNewData(result);
            } else {
                // An empty later page marks the end of the data. Appending that empty list changes
                // nothing.
                if (result.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.addData(result);
            }
        });
        viewModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Only a failing first page replaces the content with the error view. A failing later
            // page keeps the loaded items, shows the message and steps the counter back so the
            // same page is requested again.
            if (pageIndex == 1) {
                typeLayout.showLoadError();
            } else {
                // Example: load-more raised pageIndex from 2 to 3 and that request failed, so it
                // drops back to 2 and the next load-more asks for page 3 again.
                pageIndex--;
            }
            showError(error.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which the success observer then treats as
                // a replacement.
                pageIndex = 1;
                viewModel.getForGoodList(pageIndex);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request is made. The error observer undoes this if the
                // page fails.
                pageIndex++;
                viewModel.getForGoodList(pageIndex);
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                // Only defers to the parent, so the empty state uses the default content.
                return super.getEmptyData();
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // action type 4 does not trigger a reload
                if (type != 4) {
                    // Shows the loading view while page 1 is fetched again after the user taps the
                    // error or empty view.
                    typeLayout.showLoading();
                    pageIndex = 1;
                    viewModel.getForGoodList(pageIndex);
                }
            }
        });

        // Converted to pixels once. For example, if 7dp comes to 21px, each column gets 21/2 =
        // 10px toward the middle, giving a 20px gap between columns, and 12dp at each screen edge.
        int largeSpacing = Util.dip2px(activity, 12.0F);
        int smallSpacing = Util.dip2px(activity, 7.0F);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 and 1 form the first row because the grid has two columns, so only
                // those two get the top offset.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0 || itemPosition == 1) outRect.top = largeSpacing; //第一行上内边距
                outRect.bottom = smallSpacing; //各item下内边距
                // With two columns, even positions sit in the left column and odd positions in the
                // right.
                if (itemPosition % 2 == 0) { //第一列处理
                    outRect.left = largeSpacing;
                    outRect.right = smallSpacing / 2;
                } else { //第二列处理
                    outRect.right = largeSpacing;
                    outRect.left = smallSpacing / 2;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the activity's adapter field, which is the same adapter the
                // listener is attached to. The item's id is what the detail screen receives.
                ExchangeGoodList beans = (ExchangeGoodList) ForGoodsListActivity.this.adapter.getItem(position);
                ForGoodsDetailActivity.launch(activity, beans.getId());
            }
        });

    }

    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        // Only the back button is bound to this method, and it simply closes the screen.
        switch (v.getId()) {
            case R.id.rlt_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView2 so that events stop arriving after the
        // screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        // This layout must contain every id named in the @BindView fields and rlt_back, or binding
        // fails.
        setContentView(R.layout.activity_return_myafter_list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(ForGoodEventBean eventBean) {
        // Only an event with isUpdate set reloads. It restarts at page 1 without the refresh
        // animation, and the success observer then replaces the list.
        if (eventBean != null && eventBean.isUpdate) {
            pageIndex = 1;
            viewModel.getForGoodList(pageIndex);
        }
    }
}
