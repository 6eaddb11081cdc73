/*
 * Shows the yearly plan list on a pull-to-refresh screen backed by ShippingMarketListModel.
 * initData22 sets the title, attaches an initially empty adapter, obtains the model, starts an
 * automatic refresh and observes the model's success and error live data. Pull-to-refresh and
 * retry taps on the status layout call shippingModel.getBonusesYearList(), and results come back
 * only through those observers, which stop the refresh spinner and then fill the list or show the
 * empty or error state. Both refresh handlers use shippingModel, which is assigned in initData22.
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
import com.business.zhi20.v2.view.mine.adapter.MarketYearListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.MarketYearPlanBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MarketYearPlanActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.marketList)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.history_toast)
    TextView history_toast;
    @BindView(R.id.top_toastLayout)
    LinearLayout top_toastLayout;
    /**
     * Null until initData22 runs; the refresh and retry handlers dereference it.
     */
    ShippingMarketListModel shippingModel;


    /**
     * Starts the screen with no extras; all content is loaded from the model after it opens.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MarketYearPlanActivity.class));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_market_year_plan);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        mTvTitle.setText("年度规划");
        // Only pull-down refresh is offered; the full list arrives in one response.
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is captured by the success observer below, which replaces
        // its data on each response.
        MarketYearListAdapter adapter = new MarketYearListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

         // Scoped to this activity, so the same model instance is returned if the activity is
         // recreated.
         shippingModel = ViewModelProviders.of(this)
                .get(ShippingMarketListModel.class);

        // Starts the refresh animation and fires the OnRefreshListener, which issues the first
        // request.
        refreshLayout.autoRefresh();

        shippingModel.yearLiveData.getSuccessLiveData().observe(this, body -> {
            // The spinner is stopped on every success, including when the body turns out to be
            // null.
            refreshLayout.finishRefresh();
            typeLayout.showContent();

            MarketYearPlanBean resPonse = body.getBody();
            // A null body leaves the adapter's current rows as they are while the content view is
            // shown.
            if (resPonse!=null){

                history_toast.setText(resPonse.getHint_msg());
                if (resPonse.getList().size() == 0) {
                    typeLayout.showEmpty();
                } else {
                    // A blank MarketYearPlanBean is placed at position 0 ahead of the server
                    // items, so three plans from the server become four adapter rows.
                    List<MarketYearPlanBean> list = new ArrayList<>();
                    list.add(new MarketYearPlanBean());
                    list.addAll(resPonse.getList());
                    adapter.setNewData(list);
                }
            }
        });

        // On failure the status layout shows its load-error state, whose retry tap is handled in
        // initEvent.
        shippingModel.errorLiveData.getErrorLiveData().observe(this, throwable -> {
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(throwable.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down refresh only requests data; the observers registered in initData22
                // handle the result.
                shippingModel.getBonusesYearList();
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Any action type other than 4 shows the loading state and requests the list
                // again; type 4 does nothing here.
                if (type != 4) {
                    typeLayout.showLoading();
                    shippingModel.getBonusesYearList();
                }
            }
        });
    }

    /**
     * The listener for rlt_back is attached by the binding class, which calls this method.
     */
    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        int id = view.getId();
        // The back id is compared against the commonlib R class, matching the id the binding looks
        // up.
        if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }
}
