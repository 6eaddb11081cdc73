/*
 * Shows the churned customers for a date passed in the intent, loaded through
 * YesterdayReviewModel. initView2 wires the adapter and the model, then starts an automatic
 * refresh; the refresh listener set in initEvent issues getChurnCustomers(date). A successful
 * response fills the adapter or shows the empty state. An error ends the refresh and shows the
 * load-error state with its message. Retry actions from the state layout reload the same date.
 */
package com.business.zhi20.v2.loginReview;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.adapter.ChurnCustomerAdapter;
import com.business.zhi20.v2.loginReview.coustomview.FeedRootRecyclerView;
import com.business.zhi20.v2.model.YesterdayReviewModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ChurnCustomerBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @package com.business.zhi20.v2.loginReview
 */

public class ChurnCustomerActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.feedView)
    FeedRootRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    private ChurnCustomerAdapter churnCustomerAdapter;
    private YesterdayReviewModel yesterdayReviewModel;
    /**
     * Date string from the intent, reused unchanged for every reload; it is null if the caller
     * passed none.
     */
    String date;

    public static void openActivity(Context context,String date){
        Intent intent = new Intent();
        intent.setClass(context,ChurnCustomerActivity.class);
        intent.putExtra("date",date);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("客户流失");
        date = getIntent().getStringExtra("date");
        // Five 24dp gaps plus 16dp are taken off the screen width, and the rest is split five
        // ways. For example, a 1080px screen at density 3 gives (1080 - 360 - 48) / 5 = 134px
        // after integer division.
        int good_item_width = (Util.getScreenWidth(activity) - Util.dip2px(24) * 5 - Util.dip2px(16)) / 5;
        churnCustomerAdapter = new ChurnCustomerAdapter(new ArrayList<>());
        churnCustomerAdapter.setGoodWidth(good_item_width);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(churnCustomerAdapter);
        // Load-more is off, so pull-to-refresh is the only gesture, and each response replaces the
        // whole list.
        refreshLayout.setEnableLoadMore(false);
        // ViewModelProviders scopes the model to this activity, so it and its LiveData survive
        // configuration changes.
        yesterdayReviewModel = ViewModelProviders.of(this).get(YesterdayReviewModel.class);
        refreshLayout.autoRefresh();
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        yesterdayReviewModel.respReqChurn.getSuccessLiveData().observe(this, body -> {
            List<ChurnCustomerBean> customers = body.getBody();
            refreshLayout.finishRefresh();
            // A null body and an empty list both lead to the empty state; only a non-empty list
            // replaces the adapter data.
            if(customers!=null&&customers.size()>0){
                typeLayout.showContent();
                churnCustomerAdapter.setNewData(customers);
            }else {
                typeLayout.showEmpty();
            }

        });

        yesterdayReviewModel.errorLiveData.getErrorLiveData().observe(ChurnCustomerActivity.this,e->{
            // The refresh is finished on error too, so the header stops its refreshing state.
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(e.getMessage());
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                yesterdayReviewModel.getChurnCustomers(date);
            }
        });

        // The override only calls super, so the empty state uses the layout's default content.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(ChurnCustomerActivity.this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(type -> {

            // every action except 4 reloads the list
            if(type!=4){
                typeLayout.showLoading();
                yesterdayReviewModel.getChurnCustomers(date);
            }
        });


    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        if(view.getId()==R.id.rlt_back){
            finish();
        }
    }
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_churn_customer);
    }

}
