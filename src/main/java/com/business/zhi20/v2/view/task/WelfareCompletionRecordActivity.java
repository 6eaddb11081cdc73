/*
 * Lists the user's completed welfare tasks in a RecyclerView. The list reloads through
 * pull-to-refresh or an action of the multi-state layout, and both call
 * WelfareCompletionRecordModel.getRecordDates. The respReq observer passes a non-empty body to the
 * adapter or shows the empty state, and errors switch to the load-error state. Load-more is off,
 * so each successful non-empty response replaces the whole list.
 */
package com.business.zhi20.v2.view.task;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.coustomview.FeedRootRecyclerView;
import com.business.zhi20.v2.model.WelfareCompletionRecordModel;
import com.business.zhi20.v2.view.task.adapter.WelfareCompletionRecordAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WelfareCompletionRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.feedView)
    FeedRootRecyclerView recyclerView;

    WelfareCompletionRecordAdapter adapter;
    WelfareCompletionRecordModel model;

    /**
     * Opened from the record link in the welfare center header.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WelfareCompletionRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("完成记录");
        // The adapter starts empty and gets rows only through setNewData in the success observer.
        adapter = new WelfareCompletionRecordAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);

        model = ViewModelProviders.of(this).get(WelfareCompletionRecordModel.class);
        // The first load runs through this refresh, which reaches getRecordDates through the
        // OnRefreshListener set in initEvent.
        refreshLayout.autoRefresh();

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 8dp above the first item and below the last. With 5 items, position 0 gets
                // the top gap and position 4 the bottom gap; a single item gets both.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = Util.dip2px(8.0F);
                }
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.bottom = Util.dip2px(8.0F);
                }
            }
        });
        model.respReq.getSuccessLiveData().observe(this, listBaseRespBodyResp -> {
            refreshLayout.finishRefresh();
            List<WelfareTaskBean> body = listBaseRespBodyResp.getBody();
            // A null or empty body shows the empty state and leaves the adapter's previous rows in
            // place beneath it.
            if (body != null && body.size() > 0) {
                adapter.setNewData(body);
                typeLayout.showContent();
            } else {
                typeLayout.showEmpty();
            }
        });
        // An error here switches the layout to its load-error state, from which an action can
        // trigger onClickAction to reload.
        model.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            typeLayout.showLoadError();
            refreshLayout.finishRefresh();
            showError(loadDataException.getMessage());
        });
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                model.getRecordDates();
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {


            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setTitle("暂无数据");
                entity.setPhotoDrawable(WelfareCompletionRecordActivity.this.getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return entity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                // Any action other than 4 shows the loading state and requests the records again;
                // action 4 is ignored.
                if (action != 4) {
                    typeLayout.showLoading();
                    model.getRecordDates();
                }
            }
        });
    }

    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        if (view.getId() == R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        // This layout must contain every id bound here (tv_title, type_layout, refresh_layout,
        // feedView and rlt_back), since the bindings are required.
        setContentView(R.layout.activity_churn_customer);
    }
}
