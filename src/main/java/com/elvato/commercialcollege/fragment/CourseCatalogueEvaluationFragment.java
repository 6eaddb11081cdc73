/*
 * Shows a course's comment list in a fragment, with a header view above the list. Comments load
 * page by page through a presenter, which reports back through success() and failure(). The shared
 * pageNum decides whether a result replaces the list or is appended to it. A first-page result
 * also refreshes the header's labels and shows either an empty view or a footer counting folded
 * comments. Setters called by the host before onViewCreated are stored in fields and applied once
 * the header exists.
 */
package com.elvato.commercialcollege.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.activity.CourseEvalutionFoldActivity;
import com.elvato.commercialcollege.adapter.CourseCatalogueEvalutionAdapter;
import com.elvato.commercialcollege.base.BaseFragment;
import com.elvato.commercialcollege.base.IViewHttpState;
import com.elvato.commercialcollege.bean.CommentAndLabelBean;
import com.elvato.commercialcollege.bean.VideoCommentData;
import com.elvato.commercialcollege.bean.VideoCommentLabelBean;
import com.elvato.commercialcollege.bean.VideoCommentNewBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.ipresenter.CatalogueFragmentListener;
import com.elvato.commercialcollege.presenter.CollegeVideoPlayPresenter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CourseCatalogueEvaluationFragment extends BaseFragment implements IViewHttpState {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * The adapter is built from this list; success() appends each page here and then notifies the
     * adapter.
     */
    ArrayList<VideoCommentData> commentList = new ArrayList<>();
    CourseCatalogueEvalutionAdapter adapter;
    HeadCourseView headView;
    /**
     * One-based page counter. A value of 1 marks a first-page or refresh result in success();
     * load-more raises it and failure() lowers it again.
     */
    int pageNum = 1;
    CollegeVideoPlayPresenter presenter;
    //课程id
    int classId;
    /**
     * Sent with every request; onRefresh() resets it to empty.
     */
    String labelId = "";
    CatalogueFragmentListener catalogueFragmentListener;
    /**
     * Kept so a height set before onViewCreated can still be passed to the header once it is
     * built.
     */
    int niceDialogHeight;
    /**
     * Read on every first-page result: the exact string "0" shows the empty view instead of the
     * fold footer.
     */
    String evaluateNum;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.videoEvaRecycler);

        Bundle bundle = getArguments();
        // Defaults to -1 when the arguments have no class_id; the whole bundle is also passed on
        // to the header view.
        classId = bundle.getInt("class_id", -1);
        evaluateNum = bundle.getString("evaluate_num");
        headView = new HeadCourseView(getActivity(),bundle);
        // The header only gets the listener if setCatalogueFragmentListener ran before this point.
        headView.setCatalogueFragmentListener(catalogueFragmentListener);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        adapter = new CourseCatalogueEvalutionAdapter(commentList);
        recyclerView.setAdapter(adapter);

        // Lets the header stay visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(headView);
        headView.setNiceDialogHeight(niceDialogHeight);
        presenter = new CollegeVideoPlayPresenter(getContext(), this);
        // Initial load of page 1, which goes through the same first-page branch in success() as a
        // pull-to-refresh.
        presenter.getCommentList(pageNum, classId, false, labelId);
        onClick();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_catalogue_evalution, container, false);
    }

    @Override
    public void success(@NotNull String method, @NotNull Object data) {
        switch (method) {
            case "getCommentList": {
                CommentAndLabelBean bean = (CommentAndLabelBean) data;
                VideoCommentNewBean videoCommentNewBean = bean.getVideoCommentNewBean();
                VideoCommentLabelBean videoCommentLabelBean = bean.getVideoCommentLabelBean();
                // First page: stops both indicators, clears the no-more-data flag left by earlier
                // paging, and empties the list so the new page replaces the old one.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(false);
                    headView.setFlowLayoutData(videoCommentLabelBean.getData());
                    adapter.getData().clear();
                    commentList.clear();
                    if ("0".equals(evaluateNum)) {
                        addEmptyView();
                    } else {
                        // The empty view is cast to FrameLayout and emptied, which removes a
                        // status page added when the count was "0".
                        if (adapter.getEmptyView() != null) {
                            FrameLayout frameLayout = (FrameLayout) adapter.getEmptyView();
                            frameLayout.removeAllViews();
                        }
                        // A missing data block counts as zero folded comments, so addFootView only
                        // removes the old footers.
                        addFootView(videoCommentNewBean.getData() != null ? videoCommentNewBean.getData().getFoldNum() : 0);
                    }
                } else {
                    // Later page: a missing or empty list ends paging. For example, page 4 with 0
                    // items calls finishLoadMoreWithNoMoreData.
                    if (videoCommentNewBean.getData() != null && videoCommentNewBean.getData().getList().size() != 0) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (videoCommentNewBean.getData() != null) {
                    commentList.addAll(videoCommentNewBean.getData().getList());
                }
                adapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * Shows a PageStatusView in status 2 as the adapter's empty view.
     */
    private void addEmptyView() {//为Recycler添加emptyView
        PageStatusView statusView = new PageStatusView(getActivity());
        statusView.showStatusPage(2);
        adapter.setEmptyView(statusView);
    }

    private void addFootView(int foldNum) {
        // Each first-page load calls this, so old footers are removed first to avoid stacking
        // duplicates, including when foldNum is 0.
        if (adapter.getFooterLayoutCount() > 0 ){//如果已有footerView
            adapter.removeAllFooterView();//清除所有footerView
        }
        if (foldNum == 0) return;//如果折叠数量为0，则无需添加

        LinearLayout footerLayout = new LinearLayout(getContext());
        // The footer row fills the width and is 40dp tall.
        ViewGroup.LayoutParams footerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 40));

        TextView foldTextView = new TextView(getContext());
        foldTextView.setTextSize(14);
        foldTextView.setTextColor(getContext().getResources().getColor(R.color.text_color_2));
        foldTextView.setText("已折叠"+foldNum+"条对您帮助不大的评论");
        foldTextView.setGravity(Gravity.CENTER);
        Drawable drawable= getResources().getDrawable(R.mipmap.right_iv_click);
        // setCompoundDrawables draws nothing unless the drawable's bounds are set, so its own
        // minimum size is used here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        foldTextView.setCompoundDrawables(null, null, drawable, null);
        foldTextView.setCompoundDrawablePadding(Util.dip2px(4));
        foldTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the folded-comment screen for the same classId this fragment loaded.
                CourseEvalutionFoldActivity.open(getActivity(), classId);
            }
        });
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.setLayoutParams(footerParams);
        footerLayout.addView(foldTextView);
        adapter.addFooterView(footerLayout);//将footerView设置进Recycler中

    }


    /**
     * Registers the load-more and refresh listeners on refreshLayout; it is called once from
     * onViewCreated.
     */
    private void onClick() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request and is rolled back if the
                // request fails.
                pageNum = pageNum + 1;
                presenter.getCommentList(pageNum, classId, false, labelId);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 with labelId reset, so success() takes its
                // first-page branch.
                pageNum = 1;
                labelId = "";
                presenter.getCommentList(pageNum, classId, false, labelId);
            }
        });
    }

    @Override
    public void failure(@NotNull String method, @NotNull Throwable throwable) {
        // Rolls back a failed load-more. If page 3 fails, pageNum returns to 2 and the next
        // load-more asks for 3 again; page 1 is never lowered.
        if ("getCommentList".equals(method) && pageNum > 1) {
            pageNum = pageNum - 1;
        }
        // Both indicators are stopped so the spinner ends whichever request failed.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }


    /**
     * Request start and end hooks; nothing is shown here.
     */
    @Override
    public void startRequest() {

    }

    @Override
    public void endRequest() {

    }

    /**
     * Must be called before onViewCreated, because the header reads this field only there.
     */
    public void setCatalogueFragmentListener(CatalogueFragmentListener catalogueFragmentListener) {
        this.catalogueFragmentListener = catalogueFragmentListener;
    }

    /**
     * Forwards the height at once if the header exists; otherwise onViewCreated applies the stored
     * value.
     */
    public void setNiceDialogHeight(int niceDialogHeight) {
        this.niceDialogHeight = niceDialogHeight;
        if (headView != null) {
            headView.setNiceDialogHeight(niceDialogHeight);
        }
    }

    /**
     * 评价成功
     * @param evaluateNum
     */
    public void evaluationSuccess(String evaluateNum) {
        // Stores the new count first so the first-page result of the refresh below picks the empty
        // view or the footer from it. autoRefresh runs onRefresh, and it needs onViewCreated to
        // have assigned refreshLayout.
        this.evaluateNum = evaluateNum;
        if (headView != null) {
            headView.evaluationSuccess(evaluateNum);
        }
        refreshLayout.autoRefresh();
    }

    /**
     * This and the following forwarding methods do nothing until onViewCreated has built the
     * header.
     */
    public void showAllCourseListDialog(int classHour, boolean isLearning) {
        if (headView != null) {
            headView.showListDialog(classHour, isLearning);
        }
    }

    public void learningComplete(int classId) {
        if (headView != null) {
            headView.learningComplete(classId);
        }
    }

    public void updateList(VideoInfoChildren children) {
        if (headView != null) {
            headView.updateAllList(children);
        }
    }

    public void clearView() {
        if (headView != null) {
            headView.clearView();
        }
    }
}
