/*
 * Lists past review dates and opens the detail screen for the tapped row. initView2 sets up the
 * RecyclerView with ReviewListAdapter, gets YesterdayReviewModel and requests an auto refresh.
 * initEvent registers the refresh listener that calls getReviewDates, along with the observers
 * that fill the adapter or show the empty or error page. The first fetch therefore depends on the
 * auto refresh firing after initEvent has registered that listener.
 */
package com.business.zhi20.v2.loginReview;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.adapter.ReviewListAdapter;
import com.business.zhi20.v2.loginReview.coustomview.FeedRootRecyclerView;
import com.business.zhi20.v2.model.YesterdayReviewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ReviewDateBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReviewListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.feedView)
    FeedRootRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Created in initView2 and read by the item decoration and click listener set up in initEvent.
     */
    private ReviewListAdapter reviewListAdapter;

    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReviewListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_churn_customer);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("昨日回顾");

        reviewListAdapter = new ReviewListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(reviewListAdapter);
        // Load-more is off: the whole date list comes from a single getReviewDates request.
        refreshLayout.setEnableLoadMore(false);
        yesterdayReviewModel = ViewModelProviders.of(this).get(YesterdayReviewModel.class);
        refreshLayout.autoRefresh();
    }
    /**
     * Assigned in initView2 and used by every observer and listener in initEvent.
     */
    private YesterdayReviewModel yesterdayReviewModel;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Spacing per adapter position: the first row gets 16dp on top and the others 0.5dp, and
        // the last row also gets 8dp below. With three rows, position 0 has 16dp top, 1 has 0.5dp,
        // and 2 has 0.5dp top plus 8dp bottom. A single row gets both 16dp top and 8dp bottom.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = Util.dip2px(parent.getChildAdapterPosition(view) == 0 ? 16 : 0.5f);
                if (parent.getChildAdapterPosition(view)==reviewListAdapter.getItemCount()-1){
                    outRect.bottom= Util.dip2px(8);
                }
            }
        });

        reviewListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, and that row's date_param becomes the
                // detail screen's "date" extra.
                ReviewContentActivity.openActivity(activity, reviewListAdapter.getData().get(position).date_param);
            }
        });
        yesterdayReviewModel.respReq.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<ReviewDateBean>>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<List<ReviewDateBean>> listRequestBody) {
                // Stops the refresh spinner before branching, so it ends on both the empty and the
                // filled path.
                refreshLayout.finishRefresh();
                List<ReviewDateBean> list = listRequestBody.getBody();
                // On an empty or null list only the empty page is shown; the adapter keeps
                // whatever data it held before.
                if (list == null || list.size() <= 0) {
                    typeLayout.showEmpty();
                    return;
                }
                // setNewData replaces the whole list rather than appending.
                reviewListAdapter.setNewData(list);
                typeLayout.showContent();
            }
        });

        // Ends the refresh, shows the load-error page and reports the exception's message.
        yesterdayReviewModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(e.getMessage());
        });


        // Both pull-to-refresh and the autoRefresh from initView2 arrive here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                yesterdayReviewModel.getReviewDates();
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });

        // For any action type other than 4, shows loading and fetches again directly; the result
        // reaches the same observers, whose finishRefresh call is then harmless.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int viewType) {
                if (viewType != 4) {
                    typeLayout.showLoading();
                    yesterdayReviewModel.getReviewDates();
                }
            }
        });
    }

    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        // The id is checked against commonlib's rlt_back, the same view the binding class attaches
        // this listener to.
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }
}
