/*
 * Lists MarketDirectorRateLevelBean entries fetched through ShippingMarketListModel in a
 * pull-to-refresh list with load-more turned off. Loading begins with autoRefresh in initView2,
 * which the refresh listener set in initEvent turns into getDirectorRateLevelList; the retry
 * actions of the state layout call the same method. Results appear behind one blank placeholder
 * row, an empty result shows the empty state, and an error shows the load-error state with its
 * message.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ShippingMarketListModel;
import com.business.zhi20.v2.view.mine.adapter.MarketRateLevelListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.MarketDirectorRateLevelBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 出货级别评估提升活动
 */
public class MarketDirectorRateLevelActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.marketList)
    RecyclerView recyclerView;
    @BindView(R.id.top_toastLayout)
    LinearLayout top_toastLayout;
    @BindView(R.id.history_toast)
    TextView history_toast;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MarketDirectorRateLevelActivity.class));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_market_year_plan);
    }

    ShippingMarketListModel shippingMarketListModel;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("出货级别评估");
        // The top notice strip from this shared layout is hidden on this screen.
        top_toastLayout.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the success observer replaces the data through setNewData.
        MarketRateLevelListAdapter adapter = new MarketRateLevelListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        shippingMarketListModel = ViewModelProviders.of(this).get(ShippingMarketListModel.class);
        // The refresh started here triggers the first request, through the listener registered in
        // initEvent.
        refreshLayout.autoRefresh();
        shippingMarketListModel.rateLevelLiveData.getSuccessLiveData()
                .observe(this, masterRateLevel -> {
                    // Ends the refresh spinner before choosing between the content and empty
                    // states.
                    refreshLayout.finishRefresh();
                    typeLayout.showContent();
                    List<MarketDirectorRateLevelBean> masterRateLevelList = masterRateLevel.getBody();
                    // An empty body shows the empty state and leaves the adapter data as it was.
                    if (masterRateLevelList.size() == 0) {
                        typeLayout.showEmpty();
                    } else {
                        List<MarketDirectorRateLevelBean> list = new ArrayList<>();
                        // A blank bean goes in at index 0 ahead of the results, so n results give
                        // n+1 rows; for example, 3 entries become 4.
                        list.add(new MarketDirectorRateLevelBean());
                        list.addAll(masterRateLevelList);
                        adapter.setNewData(list);
                    }
                });
        // Failures end the refresh, switch to the load-error state and show the message.
        shippingMarketListModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(e.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                shippingMarketListModel.getDirectorRateLevelList();
            }
        });

        // The override returns the default empty data unchanged.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                // Action 4 is passed over; every other action shows loading and repeats the
                // request, whose outcome reaches the observers set in initView2.
                if (action != 4) {
                    typeLayout.showLoading();
                    shippingMarketListModel.getDirectorRateLevelList();
                }
            }
        });
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        // Only the back control is bound here, and it closes the screen.
        if (view.getId() == R.id.rlt_back) {
            finish();
        }
    }
}
