/*
 * Shows a paged list of rewards that can be filtered by year, and a bottom dialog with the reward
 * rules. The refresh and load-more listeners send a page number and the selected year to
 * MyRewardListModel. LiveData observers then fill the adapter, switch the type layout between
 * content, empty and error states, and end the refresh or load-more animation. The shared
 * pageIndex must be set before each request, because the observers read it to decide whether a
 * response replaces the list or extends it. A separate rule request supplies the dialog text,
 * whether the rule button is shown, and the years offered in the drop-down.
 */
package com.business.zhi20.v2.view.mine.myReward;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.TextClickableSpan;
import com.business.zhi20.v2.model.MyRewardListModel;
import com.business.zhi20.v2.view.mine.myReward.adapter.MyRewardAdapter;
import com.business.zhi20.v2.view.mine.myReward.adapter.PopListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.RewardListBean;
import com.example.commonlib.httplib.bean.beanresponse.RewardRuleBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.animation.AnimationManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我的奖励
 */
@Route(path = "/ck/MyRewardListActivity")
public class MyRewardListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_manager)
    TextView rightTitle;
    @BindView(R.id.rewardList)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.yearLayout)
    LinearLayout yearLayout;
    @BindView(R.id.reward_right_title)
    TextView tvRightTitle;
    @BindView(R.id.reward_right_arrow)
    ImageView ivRightTitleArrow;
    /**
     * Built once in initPopupWindow and shown again on each tap of yearLayout, anchored below it.
     */
    private PopupWindow popupWindowMenu;//下拉菜单
    /**
     * Its first entry is always "全部", meaning no year filter; years from the rule response are
     * appended after it, so position 0 is handled specially when an item is picked.
     */
    private PopListAdapter popListAdapter;
    MyRewardListModel viewModel;

    MyRewardAdapter rewardAdapter;
    /**
     * 1-based page of the latest list request. The listeners write it before requesting, and the
     * observers compare it with 1 to choose between replacing and appending.
     */
    int pageIndex = 1;
    /**
     * Stays null until the rule response arrives; showDialog does nothing while it is null.
     */
    RewardRuleBean ruleBean;
    /**
     * Null before any pick, "" after picking "全部", otherwise the chosen year text; every list
     * request passes it unchanged.
     */
    String selectedYear;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_list_my_reward);
    }

    /**
     * Starts the screen with no extras; the Route annotation also registers it for ARouter under
     * /ck/MyRewardListActivity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyRewardListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sizes the popup to its content. Setting it both outside-touchable and focusable lets a tap
     * outside or the back key close it, and either way the dismiss listener runs.
     */
    private void initPopupWindow() {
        popupWindowMenu = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = View.inflate(this, R.layout.pop_view_reward, null);
        RecyclerView recycler_view = view.findViewById(R.id.pop_recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        List<String> list = new ArrayList<>();
        list.add("全部");
        popListAdapter = new PopListAdapter(list);
        recycler_view.setAdapter(popListAdapter);

        popupWindowMenu.setContentView(view);
        popupWindowMenu.setOutsideTouchable(true);
        popupWindowMenu.setFocusable(true);

        //下拉列表 RV 设置分割线
        recycler_view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 0.5dp gap below every row except the last, which shows as dividers; with
                // "全部" plus two years, two gaps are drawn.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition != popListAdapter.getData().size() - 1) {
                    outRect.bottom = Util.dip2px(activity, 0.5f);
                }
            }
        });

        popupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the arrow back on every dismissal, whether from an item pick or an outside
                // tap, undoing the rotation made when the popup opened.
                AnimationManager.rotateArrow(ivRightTitleArrow, false);
            }
        });
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("我的奖励");
        rightTitle.setText("奖励规则");
        rightTitle.setTextColor(Color.parseColor("#999999"));

        initPopupWindow();

        // The model is scoped to this activity, so its LiveData outlives a configuration change
        // and the observers below reattach to it.
        viewModel = ViewModelProviders.of(this).get(MyRewardListModel.class);

        rewardAdapter = new MyRewardAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rewardAdapter);
        // Only starts the refresh animation; the actual page-1 request is issued by the refresh
        // listener registered in initEvent.
        refreshLayout.autoRefresh();

        // The rule request is independent of the list requests; its success and failure go to
        // their own observers.
        viewModel.getRuleInfo();

        // For page 1, the response replaces the adapter data, and an empty list shows the empty
        // view and stops load-more. For a later page, the rows are appended. Example: page 1
        // returns 10 rows and page 2 returns 0; the adapter keeps its 10 rows and load-more is
        // closed.
        viewModel.rewardListData.getSuccessLiveData().observe(this, rsp -> {
            List<RewardListBean> list = rsp.getBody();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (pageIndex == 1) {
                // Clears any earlier no-more state, so a new pull or a year change turns load-more
                // back on.
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                if (list.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    typeLayout.showEmpty();
                }
                rewardAdapter.setNewData(list);
            } else {
                if (list.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData(); //将不会再次触发加载更多事件
                }
                // Appending an empty list changes nothing; the full notify redraws all rows,
                // including the last-row spacing set by the decoration.
                rewardAdapter.addData(list);
                rewardAdapter.notifyDataSetChanged();
            }
        });

        viewModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Only a failed first page swaps the content for the error view. A failed load-more
            // keeps the list on screen, steps pageIndex back so the same page is requested again,
            // and reports the message.
            if (pageIndex == 1) {
                typeLayout.showLoadError();
            } else {
                pageIndex--;
            }
            showError(error.getMsg());
        });

        // An is_show of 1 shows the rule button and any other value hides it. The effective years
        // are appended after "全部", so the drop-down only lists years once this response arrives.
        viewModel.ruleInfoData.getSuccessLiveData().observe(this, rsp -> {
            ruleBean = rsp.getBody();
            if (ruleBean != null) {
                if (ruleBean.getIs_show() == 1) {
                    rightTitle.setVisibility(View.VISIBLE);
                } else {
                    rightTitle.setVisibility(View.GONE);
                }
                popListAdapter.addData(ruleBean.getEffective_year());
            }
        });
        // On a rule failure only the loading indicator is hidden; ruleBean stays null, so the rule
        // dialog stays disabled and the drop-down keeps only "全部".
        viewModel.ruleError.getErrorLiveData().observe(this, error -> hideLoading());

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Adds 10dp of space below the last reward card only; every other card gets no
                // extra offset.
                if (childAdapterPosition == rewardAdapter.getData().size() - 1) {
                    outRect.bottom = Util.dip2px(activity, 10);
                }
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh always restarts at page 1 with the current year filter.
                pageIndex = 1;
                viewModel.getMyRewardList(pageIndex, selectedYear);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is increased before the request; if the request fails, the error
                // observer steps it back.
                pageIndex++;
                viewModel.getMyRewardList(pageIndex, selectedYear);
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                return entity;
            }
        });

        // Any action type other than 4 shows the loading state and reloads page 1 with the current
        // year filter.
        typeLayout.setOnClickActionListener(type -> {
            if (type != 4) {
                typeLayout.showLoading();
                pageIndex = 1;
                viewModel.getMyRewardList(pageIndex, selectedYear);
            }
        });

        rewardAdapter.setOnItemClickListener((adapter, view, position) -> {
            RewardListBean item = rewardAdapter.getItem(position);
            // Opens the detail screen with the tapped reward's id, which the detail screen sends
            // to its own request.
            RewardDetailActivity.launch(activity, item.getId());
        });

        rightTitle.setOnClickListener(v -> showDialog());

        popListAdapter.setOnItemClickListener((adapter, view, position) -> {
            popListAdapter.setSelectPosition(position);
            tvRightTitle.setText(popListAdapter.getItem(position));
            popupWindowMenu.dismiss();
            // Position 0 is "全部", so it sends "" rather than the label. Any other position sends
            // its text. The autoRefresh call then reloads from page 1 under the new filter.
            selectedYear = position == 0 ? "" : popListAdapter.getItem(position);
            refreshLayout.autoRefresh();
        });
    }

    @OnClick({R.id.yearLayout, R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yearLayout:
                AnimationManager.rotateArrow(ivRightTitleArrow, true);
                popupWindowMenu.showAsDropDown(yearLayout);
                break;
            case R.id.rlt_back:
                finish();
                break;
        }

    }

    /**
     * Parses the rule HTML and replaces every link span with a TextClickableSpan that carries the
     * same URL, so link taps go through that span instead of the default URL handling.
     */
    private CharSequence getClickableHtml(Context context, String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(context, clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * The replacement keeps the original start, end and flags, so only the click behaviour changes
     * and the linked text range stays the same.
     */
    private void setLinkClickable(final Context context, final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        String url = urlSpan.getURL();
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(new TextClickableSpan(url, context), start, end, flags);

    }

    /**
     * Returns silently until the rule response has set ruleBean. Otherwise it shows a dim bottom
     * dialog whose title and HTML body come from ruleBean's info; both its button and its close
     * image dismiss it.
     */
    private void showDialog() {
        if (ruleBean == null) {
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_reward_rule)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.dialog_title, ruleBean.getInfo().getRule_title());
                        TextView content = holder.getView(R.id.tv_content);
                        content.setText(getClickableHtml(activity, ruleBean.getInfo().getRule_content()));
                        // Without LinkMovementMethod the TextView does not pass taps to the
                        // clickable spans, and the links would not respond.
                        content.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.setOnClickListener(R.id.dialog_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.closeImg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

}
