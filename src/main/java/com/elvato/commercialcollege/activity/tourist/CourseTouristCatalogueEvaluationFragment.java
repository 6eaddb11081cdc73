/*
 * Shows a paged list of course comments below a header view built from the fragment arguments.
 * Pages are requested through CollegeTouristVideoPlayPresenter, and results come back through the
 * IViewHttpState callbacks. Pull-to-refresh resets page to 1 and the label, while load-more raises
 * page; success then rebuilds the list for page 1 or appends for later pages. The shared fields
 * page, commentLabel and evaluateNum decide each request and how the first page is drawn. The host
 * must call setCatalogueFragmentListener before the view is created, because the header only
 * receives the listener in onViewCreated.
 */
package com.elvato.commercialcollege.activity.tourist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.elvato.commercialcollege.adapter.CourseCatalogueEvalutionAdapter;
import com.elvato.commercialcollege.base.BaseFragment;
import com.elvato.commercialcollege.base.IViewHttpState;
import com.elvato.commercialcollege.bean.CommentAndLabelBean;
import com.elvato.commercialcollege.bean.VideoCommentData;
import com.elvato.commercialcollege.bean.VideoCommentLabelBean;
import com.elvato.commercialcollege.bean.VideoCommentNewBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.ipresenter.CatalogueFragmentListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CourseTouristCatalogueEvaluationFragment extends BaseFragment implements IViewHttpState {
    SmartRefreshLayout refreshLayout;
    RecyclerView evaluationRecyclerView;
    CourseCatalogueEvalutionAdapter adapter;
    HeadTouristCourseView headView;

    int classId;
    ArrayList<VideoCommentData> comments = new ArrayList<>();
    /**
     * 1-based page number. Load-more raises it before requesting, and a failed request lowers it
     * again.
     */
    int page = 1;
    /**
     * Label sent with every request. Code in this class only ever sets it to empty, on refresh.
     */
    String commentLabel = "";
    /**
     * Kept so that a height set before the view exists still reaches the header in onViewCreated.
     */
    int niceDialogHeight;

    CollegeTouristVideoPlayPresenter presenter;
    CatalogueFragmentListener listener;
    /**
     * Comment count as a string, taken from the arguments or from evaluationSuccess. The value "0"
     * makes the first page show the empty view instead of the fold footer.
     */
    String evaluateNum;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_catalogue_evalution, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        evaluationRecyclerView = view.findViewById(R.id.videoEvaRecycler);

        Bundle bundle = getArguments();
        // Arguments must be present. If class_id is missing it becomes -1 and is sent to the
        // presenter unchanged.
        classId = bundle.getInt("class_id", -1);
        evaluateNum = bundle.getString("evaluate_num");

        headView = new HeadTouristCourseView(getActivity(), bundle);
        // Takes whatever listener was set before this point; a listener set later does not reach
        // the header.
        headView.setCatalogueFragmentListener(listener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        evaluationRecyclerView.setLayoutManager(layoutManager);
        // The adapter reads from comments, so changes to that list followed by
        // notifyDataSetChanged redraw the rows.
        adapter = new CourseCatalogueEvalutionAdapter(comments);

        evaluationRecyclerView.setAdapter(adapter);
        // Header and empty view are shown together, so the header stays visible when addEmptyView
        // is used.
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(headView);
        headView.setNiceDialogHeight(niceDialogHeight);

        presenter = new CollegeTouristVideoPlayPresenter(getContext(), this);
        // First load is page 1 with the folded flag false and an empty label.
        presenter.getCommentList(page, classId, false, commentLabel);

        onClick();
    }

    private void onClick() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so that success sees page > 1 and appends.
                page++;
                presenter.getCommentList(page, classId, false, commentLabel);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh also drops the label, so page 1 is requested with an empty one.
                commentLabel = "";
                presenter.getCommentList(page, classId, false, commentLabel);
            }
        });
    }

    private void addEmptyView() {
        PageStatusView emptyView = new PageStatusView(getActivity());
        emptyView.showStatusPage(2);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Replaces any footer with a centred, tappable line showing the folded-comment count, which
     * opens the folded-comments screen for this class. A zero count returns before touching an
     * existing footer.
     */
    private void addFootView(int num) {
        if (num == 0) return;

        // Removing first keeps repeated page-1 loads from stacking one footer per refresh.
        if (adapter.getFooterLayoutCount() > 0) {
            adapter.removeAllFooterView();
        }
        LinearLayout addLayout = new LinearLayout(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 40));

        TextView textView = new TextView(getContext());
        textView.setTextSize(14);
        textView.setTextColor(getContext().getResources().getColor(R.color.text_color_2));
        textView.setText("已折叠" + num + "条对您帮助不大的评论");
        textView.setGravity(Gravity.CENTER);

        Drawable drawable = getResources().getDrawable(R.mipmap.right_iv_click);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its natural
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null,
                drawable, null);
        textView.setCompoundDrawablePadding(Util.dip2px(4));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseTouristEvalutionFoldActivity.open(getActivity(), classId);
            }
        });

        addLayout.setGravity(Gravity.CENTER);
        addLayout.setLayoutParams(params);
        addLayout.addView(textView);
        adapter.addFooterView(addLayout);
    }

    @Override
    public void startRequest() {

    }

    @Override
    public void endRequest() {

    }

    /**
     * Stops the spinners and, after a failed load-more, steps the page back; the list stays as it was.
     */
    @Override
    public void failure(@NotNull String interfaceName, @NotNull Throwable throwable) {
        // Example: load-more moves page from 2 to 3; if that fails, page returns to 2, so the next
        // load-more asks for 3 again.
        if ("getCommentList".equals(interfaceName) && page > 1) page--;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void success(@NotNull String interfaceName, @NotNull Object data) {
        switch (interfaceName) {
            case "getCommentList":
                CommentAndLabelBean commentAndLabelBean = (CommentAndLabelBean) data;
                VideoCommentNewBean videoCommentBean = commentAndLabelBean.getVideoCommentNewBean();
                VideoCommentLabelBean videoCommentLabelBean = commentAndLabelBean.getVideoCommentLabelBean();

                // Page 1 stops both spinners, re-enables load-more after an earlier no-more-data
                // state, refreshes the header labels and clears the list before the append below.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(false);
                    headView.setFlowLayoutData(videoCommentLabelBean.getData());

                    adapter.getData().clear();
                    comments.clear();

                    if ("0".equals(evaluateNum)) {
                        addEmptyView();
                    } else {
                        // With comments expected, any leftover empty-view content is removed and
                        // the fold footer is rebuilt from foldNum.
                        if (adapter.getEmptyView() != null) ((FrameLayout) adapter.getEmptyView()).removeAllViews();
                        if (videoCommentBean.getData() != null) addFootView(videoCommentBean.getData().getFoldNum());
                    }
                } else {
                    // Later pages: null data or an empty list marks the end. For example, page 4
                    // returning zero items stops load-more until the next page-1 success clears
                    // the flag.
                    if (videoCommentBean.getData() == null || videoCommentBean.getData().getList().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // Appends in both branches, after page 1 has cleared the list.
                if (videoCommentBean.getData() != null) {
                    comments.addAll(videoCommentBean.getData().getList());
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    public void setCatalogueFragmentListener(CatalogueFragmentListener listener) {
        this.listener = listener;
    }

    public void setNiceDialogHeight(int niceDialogHeight) {
        // Stored for onViewCreated and forwarded at once if the header already exists.
        this.niceDialogHeight = niceDialogHeight;
        if (headView != null) headView.setNiceDialogHeight(niceDialogHeight);
    }

    public void showAllCourseListDialog(int positions, boolean isShow) {
        if (headView != null) headView.showListDialog(positions, isShow);
    }

    public void clearView() {
        if (headView != null) headView.clearView();
    }

    public void learningComplete(int videoId) {
        if (headView != null) headView.learningComplete(videoId);
    }

    public void updateList(VideoInfoChildren children) {
        if (headView != null) headView.updateAllList(children);
    }

    public void evaluationSuccess(String evaluateNum) {
        // The new count is stored first, so the refresh that follows decides between empty view
        // and footer using it.
        this.evaluateNum = evaluateNum;
        if (headView != null) headView.evaluationSuccess(evaluateNum);
        refreshLayout.autoRefresh();
    }
}
