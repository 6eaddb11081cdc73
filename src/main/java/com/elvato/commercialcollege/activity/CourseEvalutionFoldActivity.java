/*
 * Shows a paged list of folded comments for one class, whose id arrives in the "class_id" intent
 * extra set by open. onCreate wires the views, hands the comments list to the adapter, builds a
 * presenter and asks for page 1. Pull-to-refresh and the status-page button reset page to 1, and
 * load-more raises it before each request. The presenter reports back through success and failure,
 * keyed by API name. A result for page 1 replaces the list, and any later page is appended to it.
 */
package com.elvato.commercialcollege.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.adapter.VideoEvaluationAdapter;
import com.elvato.commercialcollege.base.BaseActivity;
import com.elvato.commercialcollege.base.IViewHttpState;
import com.elvato.commercialcollege.bean.CommentAndLabelBean;
import com.elvato.commercialcollege.bean.VideoCommentData;
import com.elvato.commercialcollege.bean.VideoCommentNewBean;
import com.elvato.commercialcollege.presenter.CollegeVideoPlayPresenter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseEvalutionFoldActivity extends BaseActivity implements IViewHttpState {
    /**
     * Page number of the most recent request, starting at 1; success reads it to choose between
     * replacing and appending, so it must be set before each getCommentList call.
     */
    int page = 1;

    /**
     * Holds all loaded pages in order; it is the list passed to the adapter in onCreate, and
     * success clears or extends it in place before calling notifyDataSetChanged.
     */
    ArrayList<VideoCommentData> comments = new ArrayList<>();
    VideoEvaluationAdapter adapter;
    SmartRefreshLayout refreshLayout;
    PageStatusView statusView;
    RecyclerView recyclerView;

    /**
     * The id goes into the "class_id" extra, which onCreate reads back with a default of 0.
     */
    public static void open(Context context, int classFoldId) {
        Intent intent = new Intent(context, CourseEvalutionFoldActivity.class);
        intent.putExtra("class_id", classFoldId);

        context.startActivity(intent);
    }

    @Override
    public void startRequest() {
        showLoadingDialog();
    }

    @Override
    public void endRequest() {

    }

    @Override
    public void success(@NotNull String apiName, @NotNull Object data) {
        switch (apiName) {
            case "getCommentList":
                CommentAndLabelBean commentAndLabelBean = (CommentAndLabelBean) data;
                VideoCommentNewBean commentBean = commentAndLabelBean.getVideoCommentNewBean();
                commentAndLabelBean.getVideoCommentLabelBean();
                // Page 1 comes from the first load, a refresh or the retry button, so old rows and
                // label data are dropped and the new page replaces them.
                if (page == 1) {
                    adapter.setCommentLabelData(null);
                    comments.clear();

                    // An empty first page shows status page 2 and hides the list; an empty later
                    // page only appends nothing.
                    if (commentBean.getData().getList().size() == 0) {
                        statusView.showStatusPage(2);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        statusView.hideStatusPage();
                        refreshLayout.setVisibility(View.VISIBLE);

                    }
                }

                // Later pages add to the end: after a first page of 10 rows and a second of 10,
                // the list holds 20.
                comments.addAll(commentBean.getData().getList());
                adapter.notifyDataSetChanged();

                // Both are finished because either a refresh or a load-more may have started this
                // request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void failure(@NotNull String apiName, @NotNull Throwable throwable) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        statusView.showStatusPage(5);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_evalution_fold);

        FrameLayout back = findViewById(R.id.back);
        TextView tvTitle = findViewById(R.id.tvTitle);
        refreshLayout = findViewById(R.id.refreshLayout);
        statusView = findViewById(R.id.pageStatus);
        recyclerView = findViewById(R.id.evaRecycler);
        tvTitle.setText("被折叠的评论");

        // With no extra the id is 0, and the request is still sent with it.
        int classId = getIntent().getIntExtra("class_id", 0);

        LinearLayoutManager linearLayoutManager_rv = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager_rv);
        adapter = new VideoEvaluationAdapter(this, comments);
        recyclerView.setAdapter(adapter);


        CollegeVideoPlayPresenter presenter = new CollegeVideoPlayPresenter(this, this);
        // The first load uses page 1, so success clears the list before filling it.
        presenter.getCommentList(page, classId, true, "");

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raising page before the request makes success see a value above 1 and append
                // rather than replace.
                page++;
                presenter.getCommentList(page, classId, true, "");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes success clear the list and replace it with fresh data.
                page = 1;
                presenter.getCommentList(page, classId, true, "");
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The status-page button reloads from page 1 whatever status is showing.
        statusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View view, int status) {
                page = 1;
                presenter.getCommentList(page, classId, true, "");
            }
        });

    }

}
