/*
 * Shows a paged list of marketing articles filtered by a category row, a sort row and an optional
 * search word, and opens an article's detail screen when a row is tapped. initView wires the two
 * title rows, the load-more listener and the parent refresh hook, then fetches the categories;
 * that response builds both rows, picks the starting category from the fragment arguments and
 * makes the first article request. Each filter change resets page to 1 and calls
 * requestArticlePromote, which replaces the list on page 1 and appends on later pages.
 * ARTICLE_PROMOTE_TYPE, SORT, page and search_name are shared state that every request reads, so
 * they must be set before it is called.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.custombean.PromoteDetailedTitleInfo;
import com.business.zhi20.v2.view.promote.activity.ArticleContentActivity;
import com.business.zhi20.v2.view.promote.adapter.PromotionItemAdapter;
import com.business.zhi20.v2.widget.PromoteSortTitleView;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ArticlePromoteBean;
import com.example.commonlib.httplib.bean.beanresponse.ArticleTabBarBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/ck/marketing_article_list")
public class PromoteDetailedFragment extends BaseFragment implements OnClickListener, OnLoadMoreListener,
        PromoteSearchView.PromoteSearchListener {

    @BindView(R.id.rlv_promote_content)
    RecyclerView rlvPromoteContent;

    @BindView(R.id.scrollView_no_data)
    NestedScrollView rltNoData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.title_one)
    PromoteSortTitleView titleSortOne;
    @BindView(R.id.title_two)
    PromoteSortTitleView titleSortTwo;

    @BindView(R.id.llt_no_data)
    LinearLayout noData_layout;
    @BindView(R.id.iv_no_data)
    ImageView noData_img;
    @BindView(R.id.tv_no_data)
    TextView noData_tv;

    @BindView(R.id.search_view)
    PromoteSearchView searchView;

    /**
     * 文章 文章分类
     */
    private String ARTICLE_PROMOTE_TYPE = "-1";
    /**
     * 排序方式：最热、最新、推荐
     */
    private String SORT = "id";
    /**
     * 1-based page sent with each request; onLoadMore raises it before requesting and the error
     * handler lowers it again, so a failed load leaves it on the last page that loaded.
     */
    private int page = 1;
    /**
     * 返回数量
     */
    private int number = 0;
    private LinearLayoutManager layoutManagerContent;
    /**
     * Category row entries; index 0 is the 全部 entry with id "-1" and the server categories follow,
     * but the list stays empty until requestArticleTabTitleData succeeds.
     */
    private List<PromoteDetailedTitleInfo> titleListOne = new ArrayList<>();
    /**
     * Fixed sort entries whose ids ("id", "is_recommend", "click_num") are sent as the order
     * parameter.
     */
    private List<PromoteDetailedTitleInfo> titleListTwo = new ArrayList<>();

    /**
     * Rows accumulated across pages; onItemClickListener indexes it by adapter position, so it
     * must hold exactly what the adapter was given.
     */
    private List<ArticlePromoteBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    private List<ArticlePromoteBean.DataBeanX.DataBean> dataDefaultBeanList = new ArrayList<>();
    private PromotionItemAdapter promotionItemAdapter;
    /**
     * 搜索词
     */
    private String search_name;

    /**
     * sub_type is stored only for position 0; for any other position the argument is absent, the
     * category lookup falls back to -1 and 全部 is selected. For example getInstance(0, 2) later
     * selects titleListOne index 2, the second server category.
     */
    public static PromoteDetailedFragment getInstance(int position, int sub_type) {
        PromoteDetailedFragment fragment = new PromoteDetailedFragment();
        Bundle bundle = new Bundle();
        if (position == 0) {
            bundle.putInt("sub_type_position", sub_type);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promote_detail_layout, container, false);
    }

    /**
     * Leaves search mode: clears the word and shows the rows again, but keeps the current category
     * and sort, so the reload uses them.
     */
    @Override
    public void allInit() {
        search_name = null;
        page = 1;
        titleSortOne.setVisibility(View.VISIBLE);
        titleSortTwo.setVisibility(View.VISIBLE);
        requestArticlePromote();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        noData_layout.setBackgroundResource(R.color.zhi20_v2_color_f5f6f9);
        rltNoData.setVisibility(View.GONE);
        noData_tv.setTextColor(Color.parseColor("#7B7F93"));
        // Pull-to-refresh is off and drag is damped to 0, so the layout is used only for loading
        // more pages.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setDragRate(0);//阻尼
        smartRefreshLayout.setOnLoadMoreListener(this);

        layoutManagerContent = new LinearLayoutManager(activity);
        promotionItemAdapter = new PromotionItemAdapter(activity);
        promotionItemAdapter.setOnClickListener(this);

        rlvPromoteContent.setLayoutManager(layoutManagerContent);
        rlvPromoteContent.setAdapter(promotionItemAdapter);
        promotionItemAdapter.setDataNumber(number);
        searchView.setListener(this);
        // Picking a category resets the sort row to its first entry (最新) and SORT to "id" to match
        // it, then reloads from page 1.
        titleSortOne.setOnItemClickListener((position, o) -> {
            for (PromoteDetailedTitleInfo info : titleListTwo) {
                info.setSelect(false);
            }
            if (!titleListTwo.isEmpty()) {
                titleListTwo.get(0).setSelect(true);
            }
            titleSortTwo.notifyDataSetChanged();


            ARTICLE_PROMOTE_TYPE = titleListOne.get(position).getsId();
            SORT = "id";
            page = 1;
            requestArticlePromote();
        });
        // Picking a sort keeps the current category and reloads from page 1.
        titleSortTwo.setOnItemClickListener((position, o) -> {
            titleListTwo.get(position).setSelect(true);
            SORT = titleListTwo.get(position).getsId();
            page = 1;
            requestArticlePromote();
        });
        // The first article request is made in this call's success callback, after the rows and
        // the starting category exist.
        requestArticleTabTitleData();

        // A refresh from the parent reloads page 1 with the current category, sort and search word
        // unchanged.
        if (getParentFragment() != null && getParentFragment() instanceof PromoteFragment) {
            ((PromoteFragment) getParentFragment())
                    .addChildRefreshListener(new PromoteFragment.ChildRefreshListener() {
                        @Override
                        public void onRefresh(int position) {
                            page = 1;
                            requestArticlePromote();
                        }
                    });
        }
    }

    @Override
    protected void onActivityCreated(View view, Bundle savedInstanceState) {
        super.onActivityCreated(view, savedInstanceState);
        rlvPromoteContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int onScreenItem = layoutManager.findLastVisibleItemPosition();
                int childCount = layoutManager.getChildCount();
                int mCurrentScrollItem = layoutManager.getItemCount();
                int mScrollState = recyclerView.getScrollState();

                if (childCount > 0
                        && onScreenItem == mCurrentScrollItem - 1
                        && mScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClickListener(int position, View v) {
        // position indexes dataBeanList, which the adapter was given in the last successful
        // response.
        ArticlePromoteBean.DataBeanX.DataBean dataBean = dataBeanList.get(position);
        Intent intent = new Intent(activity, ArticleContentActivity.class);
        intent.putExtra("Id", dataBean.getId());
        intent.putExtra("Created_at", dataBean.getCreated_at());
        intent.putExtra("Click_num", dataBean.getClick_num());
        intent.putExtra("Title", dataBean.getTitle());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; on failure the error handler lowers it back.
        page++;
        requestArticlePromote();
        // Ends the loading indicator after 1000 ms whether or not the response has arrived.
        smartRefreshLayout.finishLoadMore(1000);
    }

    /**
     * 获取营销推广文章
     */
    @SuppressLint("CheckResult")
    public void requestArticlePromote() {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        // "-1" means all categories, so cat_id is left out; e.g. type "-1", page 2, SORT
        // "click_num" and no search word send only {page=2, order=click_num}.
        if (!ARTICLE_PROMOTE_TYPE.equals("-1")) {
            paramsMap.put("cat_id", ARTICLE_PROMOTE_TYPE);
        }
        paramsMap.put("page", page);
        paramsMap.put("order", SORT);
        if (!TextUtils.isEmpty(search_name)) {
            paramsMap.put("search_name", search_name);
        }

        RetrofitManager.build(getActivity()).articlePromote(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ArticlePromoteBean>() {
                    @Override
                    public void accept(ArticlePromoteBean o) throws Exception {
                        List<ArticlePromoteBean.DataBeanX.DataBean> data = o.getData().getData();
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            dataBeanList.clear();
                            dataDefaultBeanList.clear();
                        }
                        dataBeanList.addAll(data);
                        dataDefaultBeanList.addAll(data);
                        promotionItemAdapter.setData(dataBeanList);
                        // The empty view shows only when the first page is empty; an empty later
                        // page leaves the list as it was.
                        if (dataBeanList.size() == 0 && page == 1) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            rltNoData.setVisibility(View.VISIBLE);
                            // The message and image depend on whether a search word is active.
                            if (!TextUtils.isEmpty(search_name)) {
                                noData_tv.setText("暂无搜索结果");
                                noData_img.setImageResource(R.mipmap.icon_status_empty_invoice);
                            } else {
                                noData_tv.setText("暂无数据");
                                noData_img.setImageResource(R.mipmap.icon_status_empty);
                            }
                        } else {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            rltNoData.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed first page shows the no-data panel without changing its text or
                        // image; a failed later page rolls page back so the next load asks for it
                        // again.
                        if (page == 1) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            rltNoData.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PromoteDetailedFragment.this));
                    }
                });
    }

    /**
     * 获取营销推广文章标题分类
     */
    @SuppressLint("CheckResult")
    public void requestArticleTabTitleData() {
        RetrofitManager.build(getActivity()).articleTabbar()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ArticleTabBarBean>() {
                    @Override
                    public void accept(ArticleTabBarBean o) throws Exception {
                        //传入的二级分类位置，未传入时为-1
                        int sub_type = -1;
                        // Missing arguments or key give -1, which selects 全部.
                        if (getArguments() != null) {
                            sub_type = getArguments().getInt("sub_type_position", -1);
                        }
                        //第0位是“全部”，其后为接口返回的分类
                        List<ArticleTabBarBean.DataBean> data = o.getData();
                        titleListOne.clear();
                        // The 全部 entry is inserted at index 0 before the server categories, so
                        // sub_type counts it as position 0.
                        titleListOne.add(new PromoteDetailedTitleInfo("全部", false, "-1"));
                        for (int i = 0; i < data.size(); i++) {
                            ArticleTabBarBean.DataBean dataBean = data.get(i);
                            titleListOne.add(new PromoteDetailedTitleInfo(dataBean.getName(), false, dataBean.getId() + ""));
                        }
                        // With sub_type -1 the first pass selects index 0 and stops; otherwise the
                        // entry at index sub_type is selected and its id becomes the category. If
                        // sub_type is not below the list size, nothing is selected and
                        // ARTICLE_PROMOTE_TYPE keeps its previous value. Example: three server
                        // categories give a size of 4, and sub_type 2 selects the second server
                        // category.
                        ok:
                        for (int i = 0; i < titleListOne.size(); i++) {
                            if (sub_type == -1) {//-1时选中“全部”
                                titleListOne.get(0).setSelect(true);
                                ARTICLE_PROMOTE_TYPE = "-1";
                                break ok;
                            } else if (i == sub_type) {//匹配到指定位置的标题 并记录其ID
                                titleListOne.get(i).setSelect(true);
                                ARTICLE_PROMOTE_TYPE = titleListOne.get(i).getsId();
                                break ok;
                            }

                        }
                        //设置标题数据
                        titleSortOne.setData(true, titleListOne);
                        // The sort row is rebuilt with 最新 selected, and SORT is reset to "id" to
                        // match it.
                        titleListTwo.clear();
                        titleListTwo.add(new PromoteDetailedTitleInfo("最新", true, "id"));
                        titleListTwo.add(new PromoteDetailedTitleInfo("推荐", false, "is_recommend"));
                        titleListTwo.add(new PromoteDetailedTitleInfo("最热", false, "click_num"));
                        titleSortTwo.setData(false, titleListTwo);
                        SORT = "id";
                        //首次请求列表数据
                        requestArticlePromote();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PromoteDetailedFragment.this));
                    }
                });
    }

    @Override
    public void search(String name) {
        // The rows are hidden, but category and sort are still sent; search_name stays set for
        // load-more requests until allInit clears it.
        search_name = name;
        page = 1;
        titleSortOne.setVisibility(View.GONE);
        titleSortTwo.setVisibility(View.GONE);
        requestArticlePromote();
    }

    /**
     * 设置RecyclerView嵌套滑动
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        rlvPromoteContent.setNestedScrollingEnabled(enabled);
    }

    /**
     * 选中指定的标签并刷新列表
     */
    public void setSelectTab(int index) {
        // Out-of-range indexes are ignored, including every index before the categories have
        // loaded and titleListOne is still empty.
        if (index == -1 || index >= titleListOne.size() || index < 0) {
            return;
        }
        for (PromoteDetailedTitleInfo info : titleListOne) {
            info.setSelect(false);
        }
        // Exactly one category entry is selected; the sort row goes back to its first entry, as it
        // does for a category click.
        titleListOne.get(index).setSelect(true);

        for (PromoteDetailedTitleInfo info : titleListTwo) {
            info.setSelect(false);
        }

        if (!titleListTwo.isEmpty()) {
            titleListTwo.get(0).setSelect(true);
        }
        titleSortTwo.notifyDataSetChanged();
        titleSortOne.notifyDataSetChanged();

        ARTICLE_PROMOTE_TYPE = titleListOne.get(index).getsId();
        SORT = "id";
        page = 1;
        requestArticlePromote();
    }


}
