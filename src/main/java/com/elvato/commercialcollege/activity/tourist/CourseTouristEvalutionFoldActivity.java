/*
 * Full-screen list of folded comments for the class id passed through open. Pages are loaded
 * through CollegeTouristVideoPlayPresenter with the folded flag true and an empty label. Refresh,
 * load-more and the status view's button all set page and call getCommentList, and results return
 * through IViewHttpState. The status view and the refresh layout swap visibility: page-1 results
 * choose between them, and every failure hides the list behind the status view.
 */
package com.elvato.commercialcollege.activity.tourist;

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

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseTouristEvalutionFoldActivity extends BaseActivity implements IViewHttpState {
    SmartRefreshLayout refreshLayout;
    PageStatusView pageStatus;
    RecyclerView evaRecycler;

    VideoEvaluationAdapter adapter;
    ArrayList<VideoCommentData> comments = new ArrayList<>();
    int page = 1;

    /**
     * Only class_id travels in the intent; onCreate reads it back with 0 as the default.
     */
    public static void open(Context context, int classId) {
        Intent intent = new Intent(context, CourseTouristEvalutionFoldActivity.class);
        intent.putExtra("class_id", classId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_evalution_fold);

        FrameLayout back = findViewById(R.id.back);
        TextView tvTitle = findViewById(R.id.tvTitle);
        refreshLayout = findViewById(R.id.refreshLayout);

        pageStatus = findViewById(R.id.pageStatus);
        evaRecycler = findViewById(R.id.evaRecycler);

        tvTitle.setText("被折叠的评论");

        Intent intent = getIntent();
        int classId = intent.getIntExtra("class_id", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        evaRecycler.setLayoutManager(layoutManager);
        adapter = new VideoEvaluationAdapter(this, comments);
        evaRecycler.setAdapter(adapter);

        // A local presenter is enough because the listeners below capture it and keep it
        // reachable.
        CollegeTouristVideoPlayPresenter  presenter = new CollegeTouristVideoPlayPresenter(this, this);
        presenter.getCommentList(page, classId, true, "");

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so that success appends instead of clearing.
                page++;
                presenter.getCommentList(page, classId, true, "");
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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

        pageStatus.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View view, int type) {
                // Retry restarts at page 1; a non-empty result makes the list visible again.
                page = 1;
                presenter.getCommentList(page, classId, true, "");
            }
        });
    }

    @Override
    public void startRequest() {
        showLoadingDialog();
    }

    @Override
    public void endRequest() {

    }

    @Override
    public void failure(@NotNull String interfaceName, @NotNull Throwable throwable) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // Runs for every failure, including load-more: both spinners stop, status type 5 is shown
        // and the list is hidden.
        pageStatus.showStatusPage(5);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void success(@NotNull String interfaceName, @NotNull Object data) {
        switch (interfaceName) {
            case "getCommentList":
                CommentAndLabelBean commentAndLabelBean = (CommentAndLabelBean) data;
                VideoCommentNewBean videoCommentBean = commentAndLabelBean.getVideoCommentNewBean();
                commentAndLabelBean.getVideoCommentLabelBean();

                // Page 1 clears the adapter's label data and the list. An empty result shows
                // status type 2 and hides the list; otherwise the list is shown. Example: a
                // refresh returning zero items hides the list.
                if (page == 1) {
                    adapter.setCommentLabelData(null);
                    comments.clear();
                    if (videoCommentBean.getData().getList().size() == 0) {
                        pageStatus.showStatusPage(2);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        pageStatus.hideStatusPage();
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Every success appends and stops both spinners, since either refresh or load-more
                // may be running.
                comments.addAll(videoCommentBean.getData().getList());
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;
            default:
                break;
        }
    }
}
