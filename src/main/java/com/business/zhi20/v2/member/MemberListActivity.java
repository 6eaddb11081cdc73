/*
 * Shows a paged, filterable member list with pinned members kept at the top. A pull-to-refresh
 * first asks the view model for pinned members, and that result resets the page to 1 and requests
 * the first page, whose rows are shown after the pinned ones. Filter choices made in drop-down
 * popups, or on the chip bar of screen filters, are kept in selectedScreenItems per first-level
 * code. They are turned into jsonBeans after a short delay and then start a new refresh. Popup
 * option objects are cached and reused between openings, so their selected flags are cleared on
 * every dismiss and set again from the stored selection.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberListAdapter;
import com.business.zhi20.v2.member.adapter.MemberListScreenSelectAdapter;
import com.business.zhi20.v2.member.adapter.MemberListSortAdapter;
import com.business.zhi20.v2.member.adapter.MemberListTitleAdapter;
import com.business.zhi20.v2.model.MemberListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.GsonTool;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberListJsonBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListScreenBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListUserBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberSelectItemScreenBean;
import com.example.commonlib.popwindow.CustomPopWindow;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 会员列表页面
 */
public class MemberListActivity extends BaseActivity {


    /**
     * Switches between content, empty, loading and load-error states. Its action listener restarts
     * the pinned-then-page-1 load.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * 总计数量
     */
    @BindView(R.id.memberTotal_count)
    TextView totalCountText;
    /**
     * 标题分类
     */
    @BindView(R.id.titleRecyclerView)
    RecyclerView titleListView;
    /**
     * 筛选结果
     */
    @BindView(R.id.screen_select_list)
    RecyclerView screenSelectRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 会员列表
     */
    @BindView(R.id.memberList)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_search_data)
    ImageView iv_search;

    /**
     * 标题适配器
     */
    MemberListTitleAdapter titleAdapter;
    /**
     * 会员显示列表适配器
     */
    MemberListAdapter memberAdapter;
    /**
     * 筛选结果表
     */
    MemberListScreenSelectAdapter screenSelectAdapter;
    /**
     * viewModel
     */
    MemberListModel memberModel;
    /**
     * 分页
     */
    int pageNum = 1;
    /**
     * categoryType under which filters passed in the intent are restored into the selection. It is
     * also the value forced whenever filters are applied in this screen.
     */
    public static final int CATEGORY_CODE = 1;
    public static final int CATEGORY_OTHER_CODE = 2;
    /**
     * 跳转参数
     */
    String categoryJson;
    /**
     * 跳转参数
     */
    int categoryType;
    /**
     * 分类对象
     */
    MemberListScreenBean screenBean;
    /**
     * 筛选条件缓存
     */
    HashMap<String, List<MemberSelectItemScreenBean>> screenItemsCache = new HashMap<>();
    /**
     * 入参
     */
    List<MemberListJsonBean> jsonBeans = new ArrayList<>();
    /**
     * 已选择条件
     */
    HashMap<String, List<MemberSelectItemScreenBean>> selectedScreenItems = new HashMap<>();

    /**
     * 备选列表最大高度
     */
    int popMaxHeight;
    /**
     * 弹出的选择分类
     */
    CustomPopWindow popWindow;

    /**
     * 置顶用户列表
     */
    List<MemberListUserBean> topUsers = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_member_list);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        /** 设置标题*/
        mTvTitle.setText("会员列表");
        iv_search.setVisibility(View.VISIBLE);
        iv_search.setImageResource(R.mipmap.member_search_icon);
        // Upper bound for the popup option list: screen height minus the status bar minus 180 dp.
        // OnViewGlobalLayoutListener clamps the list to this height once it lays out taller.
        popMaxHeight = Util.getScreenHeight(activity) - Util.getStatusBarHeight(activity) - Util.dip2px(activity, 180);
        totalCountText.setVisibility(View.VISIBLE);
        categoryJson = getIntent().getStringExtra("categoryJson");
        // Falls back to -1 when the extra is absent, so setIntoSelectHasMap restores nothing until
        // filters are applied here.
        categoryType = getIntent().getIntExtra("categoryType", -1);
        // Parsed before any request is made, because both the first refresh and
        // setIntoSelectHasMap read jsonBeans.
        getJsonList(categoryJson);
        memberModel = ViewModelProviders.of(this).get(MemberListModel.class);
        /** 会员列表设置*/
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Width given to each of five per-row items: screen width minus five 24 dp gaps and 16 dp,
        // split five ways. For example, with a 1080 px screen where dip2px(24) is 72 and
        // dip2px(16) is 48: (1080 - 360 - 48) / 5 = 134.
        int goodWidth = (Util.getScreenWidth(activity) - Util.dip2px(24) * 5 - Util.dip2px(16)) / 5;
        memberAdapter = new MemberListAdapter(new ArrayList<>());
        memberAdapter.setGoodWidth(goodWidth);
        recyclerView.setAdapter(memberAdapter);
        /** 标题分类适配*/
        titleAdapter = new MemberListTitleAdapter(new ArrayList<>());
        titleListView.setAdapter(titleAdapter);
        /** 筛选结果适配器*/
        screenSelectRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        screenSelectAdapter = new MemberListScreenSelectAdapter(new ArrayList<>());
        screenSelectRecyclerView.setAdapter(screenSelectAdapter);
        /** 获取刷新*/
        memberModel.getScreenData();
        refreshLayout.autoRefresh();

        /** 置顶会员刷新获取*/
        memberModel.topListData.getSuccessLiveData().observe(this, listDataResponseResponse -> {
            topUsers.clear();
            topUsers.addAll(listDataResponseResponse.getBody().list);
            pageNum = 1;
            memberModel.getList(categoryType, jsonBeans, pageNum);
            isSetTop();
        });
        /** 会员列表结果*/
        memberModel.totalListData.getSuccessLiveData().observe(this, listTotalDataResponse -> {
            List<MemberListUserBean> body = listTotalDataResponse.getBody().list;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The shown total adds pinned users to total_num. For example, total_num 40 with 2
            // pinned users shows 42.
            totalCountText.setText("会员数：" + (listTotalDataResponse.getBody().total_num + topUsers.size()));
            // On page 1 the rows are replaced. An empty page disables load-more, and the empty
            // view is used only when there are no pinned users either, since pinned rows would
            // still be listed.
            if (pageNum == 1) {
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                if (body.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    if (topUsers.size() == 0) {
                        typeLayout.showEmpty();
                    }
                }
                // Pinned users come first, so adapter positions 0 to topUsers.size()-1 are pinned
                // rows and the page rows follow.
                List<MemberListUserBean> all = new ArrayList<>();
                all.addAll(topUsers);
                all.addAll(body);
                memberAdapter.setNewData(all);
            } else {
                // An empty later page ends paging.
                if (body.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                memberAdapter.addData(body);
            }
        });
        /** 分类获取*/
        memberModel.screenBeanData.getSuccessLiveData().observe(this, screenBeanResponse -> {
            screenBean = screenBeanResponse.getBody();
            int itemSize;
            // With more than five first-level titles, the bar scrolls horizontally and each item
            // gets a fifth of the screen width. Otherwise a grid with one column per title fills
            // the width evenly; for example, 4 titles on a 1080 px screen are 270 px each.
            if (screenBean.getFirst_screen_list().size() > 5) {
                titleListView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                itemSize = Util.getScreenWidth(activity) / 5;
            } else {
                titleListView.setLayoutManager(new GridLayoutManager(activity, screenBean.getFirst_screen_list().size()));
                itemSize = Util.getScreenWidth(activity) / screenBean.getFirst_screen_list().size();
            }
            titleAdapter.setItemWidth(itemSize);
            titleAdapter.setNewData(screenBean.getFirst_screen_list());
            // Runs after the title data is set, because restoring intent filters writes the
            // selected text into these title beans through topTitleViewUpdate.
            setIntoSelectHasMap();
        });
        /** 刷新出错*/
        memberModel.errorLiveData.getErrorLiveData().observe(this, zhi20Exception -> {
            hideLoading();
            // Read before finishLoadMore, so the flag still reflects whether a load-more was in
            // progress when the failure came.
            boolean loadingMore = refreshLayout.isLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A failure on page 1 replaces the content with the load-error view. A failed later
            // page keeps the rows already shown and is requested again on the next load-more.
            if (pageNum == 1) {
                typeLayout.showLoadError();
            } else if (loadingMore) {
                pageNum--;
            }
            showError(zhi20Exception.getMsg());
        });
        /** 置顶结果*/
        memberModel.successTop.getSuccessLiveData().observe(this, result -> {
            hideLoading();
            // The result's tag is used as the adapter position of the row that was pinned or
            // unpinned.
            setTopUpdateList(result.getBody(), (Integer) result.getTag());
        });
        memberModel.errorTop.getErrorLiveData().observe(this, zhi20Exception -> {
            hideLoading();
            showError(zhi20Exception.getMsg());
        });
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every pull-to-refresh starts with the pinned list. Page 1 is requested only from
                // the pinned-list observer.
                memberModel.getTopList(categoryType, jsonBeans);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request, and the error observer steps it back
                // if this load fails.
                pageNum++;
                memberModel.getList(categoryType, jsonBeans, pageNum);
            }
        });
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {

            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity dataEntity = super.getEmptyData();
                dataEntity.setShowBt(false);
                dataEntity.setTitle("没有找到相关内容");
                Drawable drawable = MemberListActivity.this.getResources().getDrawable(R.mipmap.allsearch_none_icon);
                dataEntity.setPhotoDrawable(drawable);
                return dataEntity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Any action type other than 4 shows the loading view and restarts the
                // pinned-then-page-1 sequence.
                if (type != 4) {
                    typeLayout.showLoading();
                    memberModel.getTopList(categoryType, jsonBeans);
                }
            }
        });
        /** 点击复制和置顶*/
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions refer to the merged list, pinned rows included.
                MemberListUserBean memberListUserBean = memberAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.phoneCopeText:
                        if (!TextUtils.isEmpty(memberListUserBean.getPhone())) {
                            SystemUtil.CopyText(activity, memberListUserBean.getPhone());
                        }
                        break;
                    case R.id.pinnedText:
                        showLoading();
                        // The row position goes to the model, and the success observer later reads
                        // it back from the result tag to move that row.
                        memberModel.setTopPinned(memberListUserBean, position);
                        break;
                    case R.id.layout_all://跳转详情
                        MemberShipDetailActivity.launch(activity, memberListUserBean.getUser_id());
                        break;
                    default:
                        break;
                }
            }
        });
        /** 标题筛选分类*/
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignored until the filter definitions have loaded, since the popup options are
                // built from them.
                if (screenBean == null || screenBean.getOthers_screen_list() == null) {
                    return;
                }
                MemberListScreenBean.MemberListScreenSecondBean bean = titleAdapter.getItem(position);
                if (bean != null && !TextUtils.isEmpty(bean.getCode())) {
                    /** 一级标题*/
                    String code = bean.getCode();
                    /** 二级标题*/
                    List<MemberSelectItemScreenBean> screenBeans;
                    List<MemberSelectItemScreenBean> screenBeansOther = new ArrayList<>();
                    // Options for a first-level code are built once and cached. The same objects,
                    // and their selected flags, are reused on every later opening.
                    if (screenItemsCache.containsKey(code)) {
                        screenBeans = screenItemsCache.get(code);
                    } else {
                        screenBeans = new ArrayList<>();
                        // For each second-level group belonging to the clicked code, a type 13
                        // header is added, then one type 12 option per subordinate with the group
                        // as its superior. Third-level entries are collected separately and are
                        // not shown in this popup.
                        for (MemberListScreenBean.MemberListScreenSecondBean bean1 : screenBean.getOthers_screen_list()) {
                            if (bean.getCode().equals(bean1.getFirst_screen_type())) {
                                MemberSelectItemScreenBean beanTitle = new MemberSelectItemScreenBean();
                                beanTitle.setItemType(13);
                                beanTitle.setCode(bean1.getCode());
                                beanTitle.setText(bean1.getText());
                                screenBeans.add(beanTitle);
                                for (MemberListScreenBean.MemberListScreenSecondBean bean2 : bean1.getSubordinate_list()) {
                                    MemberSelectItemScreenBean bean3 = new MemberSelectItemScreenBean();
                                    bean3.setItemType(12);
                                    bean3.setCode(bean2.getCode());
                                    bean3.setText(bean2.getText());
                                    bean3.setSuperiors_code(bean1.getCode());
                                    bean3.setSuperiors_text(bean1.getText());
                                    screenBeans.add(bean3);
                                    // A subordinate may have no third level. Those that do
                                    // contribute options whose superior is the second-level
                                    // option.
                                    if (bean2.getSubordinate_list() != null) {
                                        for (MemberListScreenBean.MemberListScreenSecondBean bean4 : bean2.getSubordinate_list()) {
                                            MemberSelectItemScreenBean bean5 = new MemberSelectItemScreenBean();
                                            bean5.setText(bean4.getText());
                                            bean5.setCode(bean4.getCode());
                                            bean5.setItemType(12);
                                            bean5.setSuperiors_code(bean2.getCode());
                                            bean5.setSuperiors_text(bean2.getText());
                                            screenBeansOther.add(bean5);
                                        }
                                    }
                                }
                            }
                        }
                        screenItemsCache.put(code, screenBeans);
                        // Third-level options are cached under the code of the first header built
                        // above. screenSelectPopViewShow reads only the cache entry keyed
                        // "screen".
                        if (screenBeansOther.size() > 0 && screenBeans.size() > 0) {
                            screenItemsCache.put(screenBeans.get(0).getCode(), screenBeansOther);
                        }
                    }
                    /** 选中当前Item*/
                    titleAdapter.setSelectPosition(position);
                    /** 选择列表弹出*/
                    initPopWindow(titleListView, bean.getCode(), null, bean.getWeight(), screenBeans);
                }
            }
        });
        /** 筛选结果分类点击*/
        screenSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A chip click opens a popup limited to that chip's group, and its highlight is
                // set. onDismiss clears the highlight again.
                MemberSelectItemScreenBean selectTitleBeanParent = screenSelectAdapter.getData().get(position);
                screenSelectPopViewShow(selectTitleBeanParent);
                screenSelectAdapter.setSelectPosition(position);
            }
        });
        /** 筛选结果布局*/
        screenSelectRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = Util.dip2px(12);
                outRect.bottom = Util.dip2px(12);
                outRect.right = Util.dip2px(6);
                // Chips get 12 dp above and below and 6 dp on the right. Only the first chip gets
                // a 16 dp left margin.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = Util.dip2px(16);
                }
            }
        });
    }

    @OnClick(value = {R.id.iv_search_data, R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_data:
                MemberSearchActivity.launch(activity);
                break;
            case R.id.rlt_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 筛选条件点击，显示popView
     */
    private void screenSelectPopViewShow(MemberSelectItemScreenBean itemBeanParentSelect) {
        // Builds the popup for one chip from the "screen" cache entry. It keeps the header whose
        // code is the chip's superior and every option under that superior, and opens it in
        // single-choice mode with the chip as select_item so OK and Reset replace or drop only
        // that chip. Nothing opens when no "screen" entry is cached.
        String codeParent = itemBeanParentSelect.getSuperiors_code();
        List<MemberSelectItemScreenBean> itemPopBeans = new ArrayList<>();
        if (screenItemsCache.containsKey("screen")) {
            for (MemberSelectItemScreenBean itemBean : screenItemsCache.get("screen")) {
                if (itemBean.getItemType() == 13) {
                    if (itemBean.getCode().equals(codeParent)) {
                        itemPopBeans.add(itemBean);
                    }
                } else {
                    if (itemBean.getSuperiors_code().equals(codeParent)) {
                        itemPopBeans.add(itemBean);
                    }
                }
            }
            initPopWindow(screenSelectRecyclerView, "screen", itemBeanParentSelect, 3, itemPopBeans);
        }
    }

    /**
     * Restores filters passed through the intent, once, when categoryType is CATEGORY_CODE and
     * nothing is selected yet. Each code/value pair from getPutAll is matched against second-level
     * groups and their subordinates; for example, pair (g, a) matches the group with code g and
     * the option with code a under it. All matches are stored under the first_code of the first
     * match and shown on that title.
     */
    private void setIntoSelectHasMap() {
        if (categoryType == CATEGORY_CODE) {
            if (selectedScreenItems.size() == 0 && jsonBeans.size() > 0) {
                List<MemberSelectItemScreenBean> beans = new ArrayList<>();
                for (MemberListJsonBean memberListJsonBean : getPutAll()) {
                    for (MemberListScreenBean.MemberListScreenSecondBean bean1 : screenBean.getOthers_screen_list()) {
                        /** 判断上下级别是否一致*/
                        if (memberListJsonBean.getCode().equals(bean1.getCode())) {
                            for (MemberListScreenBean.MemberListScreenSecondBean bean2 : bean1.getSubordinate_list()) {
                                if (memberListJsonBean.getValue().equals(bean2.getCode())) {
                                    MemberSelectItemScreenBean itemBean = new MemberSelectItemScreenBean();
                                    itemBean.setFirst_code(bean1.getFirst_screen_type());
                                    itemBean.setSuperiors_code(bean1.getCode());
                                    itemBean.setSuperiors_text(bean1.getText());
                                    itemBean.setCode(bean2.getCode());
                                    itemBean.setText(bean2.getText());
                                    itemBean.setSelect(true);
                                    beans.add(itemBean);
                                }
                            }
                        }
                    }
                }
                if (beans.size() > 0) {
                    selectedScreenItems.put(beans.get(0).getFirst_code(), beans);
                    topTitleViewUpdate(beans.get(0).getFirst_code(), beans);
                }
            }
        }
    }


    /**
     * 初始化选择框PopWindow
     */
    private void initPopWindow(View parent, String first_code, MemberSelectItemScreenBean select_item,
                               int selectType, List<MemberSelectItemScreenBean> screenItems) {
        // A new popup view is inflated on each opening, while screenItems may be cached objects
        // shared with earlier openings.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_member_list_sort, null);
        LinearLayout popLayout = contentView.findViewById(R.id.pop_layout);
        RecyclerView listSort = contentView.findViewById(R.id.listSort);
        View otherView = contentView.findViewById(R.id.otherView);
        Button resetBt = contentView.findViewById(R.id.btn_reset);
        Button okBt = contentView.findViewById(R.id.btn_ok);
        /** 设置选中效果*/
        if (selectedScreenItems.containsKey(first_code)) {
            for (MemberSelectItemScreenBean selectedItem : selectedScreenItems.get(first_code)) {
                for (MemberSelectItemScreenBean itemScreenBean : screenItems) {
                    if (selectedItem.getCode().equals(itemScreenBean.getCode())
                            && selectedItem.getSuperiors_code().equals(itemScreenBean.getSuperiors_code())) {
                        itemScreenBean.setSelect(true);
                    }
                }
            }
        }
        /** 设置备选列表*/
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        MemberListSortAdapter adapter = new MemberListSortAdapter(screenItems);
        listSort.setAdapter(adapter);
        // Type 13 headers take all four spans, so each header sits on its own row above its
        // options, which fit four to a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                /** select_title占四份，一行显示一个*/
                if (screenItems.get(position).getItemType() == 13) {
                    return 4;
                }
                return 1;
            }
        });
        listSort.setLayoutManager(layoutManager);
        /** 设置备选列表的padding*/
        listSort.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (screenItems.get(position).getItemType() == 12) {
                    outRect.bottom = Util.dip2px(activity, 8);
                }
            }
        });
        // Caps the option list at popMaxHeight once it has been laid out.
        listSort.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(listSort, popMaxHeight, popLayout));
        /** 确认事件*/
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a title popup, every selected option becomes the stored selection for
                // first_code, the query is rebuilt and the title text updated. An empty selection
                // is stored as an empty list, which topTitleViewUpdate treats like a reset.
                if (select_item == null) {
                    List<MemberSelectItemScreenBean> memberSelectItemBeans = new ArrayList<>();
                    for (MemberSelectItemScreenBean bean : adapter.getData()) {
                        if (bean.isSelect()) {
                            memberSelectItemBeans.add(bean);
                        }
                    }
                    selectedScreenItems.put(first_code, memberSelectItemBeans);
                    getSelectScreenJsonList();
                    topTitleViewUpdate(first_code, memberSelectItemBeans);
                } else {
                    screenListUpdate(first_code, select_item, adapter, false);
                }
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
            }
        });
        resetBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset drops the whole selection for a title popup. For a chip popup, it removes
                // only that chip.
                if (select_item == null) {
                    selectedScreenItems.remove(first_code);
                    getSelectScreenJsonList();
                    topTitleViewUpdate(first_code, null);
                } else {
                    screenListUpdate(first_code, select_item, adapter, true);
                }
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
            }
        });
        /** Item选择事件*/
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View itemView, int position) {
                MemberSelectItemScreenBean itemBean = adapter.getItem(position);
                // Only type 12 options toggle. Clicking a selected option always deselects it,
                // whatever the mode.
                if (itemBean.getItemType() == 12) {
                    if (itemBean.isSelect()) {
                        itemBean.setSelect(false);
                    } else {
                        // Mode 3 leaves only the clicked option selected in the whole list.
                        switch (selectType) {
                            case 3://单选
                                for (int i = 0; i < screenItems.size(); i++) {
                                    MemberSelectItemScreenBean bean = screenItems.get(i);
                                    if (i == position) {
                                        bean.setSelect(true);
                                    } else {
                                        bean.setSelect(false);
                                    }
                                }
                                break;
                            // Mode 1 clears the other options that share the clicked option's
                            // superior. For example, choosing a second option under group g clears
                            // the first, while choices under another group stay.
                            case 1://同一上级下单选
                                for (int i = 0; i < screenItems.size(); i++) {
                                    MemberSelectItemScreenBean bean = screenItems.get(i);
                                    if (i == position) {
                                        bean.setSelect(true);
                                    } else if (itemBean.getSuperiors_code().equals(bean.getSuperiors_code())) {
                                        bean.setSelect(false);
                                    }
                                }
                                break;
                            // Any other mode adds the clicked option without touching the rest.
                            default:
                                itemBean.setSelect(true);
                                break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // No parent-level list exists here, so only screenItems get their flags cleared on
        // dismiss.
        showPopWindow(contentView, parent, otherView, screenItems, null);
    }

    /**
     * 显示自定义PopWindow
     */
    private void showPopWindow(View view, View parent, View view1,
                               List<MemberSelectItemScreenBean> sortItems,
                               List<MemberSelectItemScreenBean> sortParentItems) {
        // Replaces any earlier popup reference and anchors the new popup below parent at full
        // width.
        popWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(parent);
        // Touching the area outside the option list closes the popup. Returning false leaves the
        // touch unconsumed.
        view1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                return false;
            }
        });
        // The option objects are shared through screenItemsCache, so flags left by unconfirmed
        // clicks are cleared here. The next opening sets them again from selectedScreenItems. The
        // title and chip highlights are cleared too.
        popWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MLog.e("dismiss", "------");
                for (MemberSelectItemScreenBean itemBean : sortItems) {
                    itemBean.setSelect(false);
                }
                if (sortParentItems != null) {
                    for (MemberSelectItemScreenBean beanParent : sortParentItems) {
                        beanParent.setSelect(false);
                    }
                }
                titleAdapter.setSelectPosition(-1);
                if (screenSelectAdapter != null) {
                    screenSelectAdapter.setSelectPosition(-1);
                }
            }
        });
    }


    /**
     * 置顶会员状态后更新
     */
    private void setTopUpdateList(MemberListUserBean bean, int position) {
        // is_top 1 means the member was just pinned: it is added to the front of topUsers and its
        // row moves to position 0. Otherwise the first entry with the same user_id leaves
        // topUsers, and the row is re-inserted at topUsers.size(), right after the remaining
        // pinned rows. For example, unpinning one of 3 pinned users inserts it at index 2.
        if (bean != null) {
            if (bean.getIs_top() == 1) {//置顶
                topUsers.add(0, bean);
                memberAdapter.remove(position);
                isSetTop();
                memberAdapter.addData(0, bean);
            } else {
                for (MemberListUserBean memberListUserBean : topUsers) {
                    if (memberListUserBean.getUser_id().equals(bean.getUser_id())) {
                        topUsers.remove(memberListUserBean);
                        break;
                    }
                }
                memberAdapter.remove(position);
                isSetTop();
                memberAdapter.addData(topUsers.size(), bean);
            }
            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 筛选项目更新回调
     */
    private void screenListUpdate(String firstCode, MemberSelectItemScreenBean itemBean,
                                  MemberListSortAdapter adapter, boolean isReset) {
        /** 保存已选择的数据*/
        MemberSelectItemScreenBean memberSelectItemBean = null;
        // When confirming, the first selected option in the popup replaces the chip. On reset,
        // memberSelectItemBean stays null and the chip is only removed.
        if (!isReset) {
            for (MemberSelectItemScreenBean bean : adapter.getData()) {
                if (bean.isSelect()) {
                    memberSelectItemBean = bean;
                    break;
                }
            }
        }
        /** 移除当前选中项*/
        List<MemberSelectItemScreenBean> selectItemBeans = selectedScreenItems.get(firstCode);
        // The stored entry matching the chip by code and superior is removed. If none matches,
        // indexOf stays 0 and the replacement goes to the front.
        int indexOf = 0;
        for (int i = 0; i < selectItemBeans.size(); i++) {
            MemberSelectItemScreenBean itemScreenBean = selectItemBeans.get(i);
            if (itemScreenBean.getCode().equals(itemBean.getCode()) &&
                    itemScreenBean.getSuperiors_code().equals(itemBean.getSuperiors_code())) {
                indexOf = i;
                selectItemBeans.remove(itemScreenBean);
                break;
            }
        }
        /** 更新选中列表*/
        if (memberSelectItemBean != null) {
            // Inserting at the removed index keeps the chip in its place on the bar.
            selectItemBeans.add(indexOf, memberSelectItemBean);
        }
        List<MemberSelectItemScreenBean> memberSelectItemBeans = new ArrayList<>();
        memberSelectItemBeans.addAll(selectItemBeans);
        // The title and chip bar are updated from a copy of the stored list, and then the query is
        // rebuilt and refreshed.
        topTitleViewUpdate(firstCode, memberSelectItemBeans);
        getSelectScreenJsonList();
    }

    /**
     * 是否置顶了
     */
    private void isSetTop() {
        // The count bar takes one background while any member is pinned and another when none are.
        boolean isTop = topUsers.size() > 0;
        int bgColor;
        if (isTop) {
            bgColor = Color.parseColor("#0C000000");
        } else {
            bgColor = Color.parseColor("#F5F6F9");
        }
        totalCountText.setBackgroundColor(bgColor);
    }


    /**
     * 标题更新
     */
    private void topTitleViewUpdate(String first_code, List<MemberSelectItemScreenBean> beans) {
        // An empty or null list clears the selected text and codes on the matching title. For the
        // "screen" code, it also empties and hides the chip bar.
        if (beans == null || beans.size() == 0) {
            for (MemberListScreenBean.MemberListScreenSecondBean bean : titleAdapter.getData()) {
                if (bean.getCode().equals(first_code)) {
                    bean.setSelectText("");
                    bean.setSelectCode("");
                    bean.setSelect_superiors_code("");
                    bean.setSelect_superiors_text("");
                }
            }
            /** 更新筛选结果条*/
            if ("screen".equals(first_code)) {
                screenSelectRecyclerView.setVisibility(View.GONE);
                screenSelectAdapter.getData().clear();
                screenSelectAdapter.notifyDataSetChanged();
            }
        } else {
            // Texts are joined with "/" and the trailing separator is dropped. For example, texts
            // A and B build "A/B/", stored as "A/B". Codes and superior details come from the
            // first item only.
            StringBuilder stringBuilder = new StringBuilder();
            for (MemberSelectItemScreenBean itemBean : beans) {
                stringBuilder.append(itemBean.getText()).append("/");
            }
            for (MemberListScreenBean.MemberListScreenSecondBean bean : titleAdapter.getData()) {
                if (bean.getCode().equals(first_code)) {
                    bean.setSelectText(stringBuilder.substring(0, stringBuilder.length() - 1));
                    bean.setSelectCode(beans.get(0).getCode());
                    bean.setSelect_superiors_code(beans.get(0).getSuperiors_code());
                    bean.setSelect_superiors_text(beans.get(0).getSuperiors_text());
                }
            }
            /** 更新筛选结果条*/
            if ("screen".equals(first_code)) {
                screenSelectRecyclerView.setVisibility(View.VISIBLE);
                screenSelectAdapter.setNewData(beans);
            }
        }
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * The intent carries one JSON object, so at most one filter entry starts out in jsonBeans. A
     * null or empty string leaves no filters.
     */
    private void getJsonList(String screenJson) {
        jsonBeans.clear();
        if (!TextUtils.isEmpty(screenJson)) {
            MemberListJsonBean jsonBean = GsonTool.getGson().fromJson(screenJson, MemberListJsonBean.class);
            jsonBeans.add(jsonBean);
        }
    }

    private void getSelectScreenJsonList() {
        // The rebuild and refresh run 200 ms later on a Handler bound to the calling thread's
        // looper. categoryType is switched to CATEGORY_CODE for all later requests.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jsonBeans.clear();
                categoryType = CATEGORY_CODE;
                if (selectedScreenItems.size() > 0) {
                    Iterator<List<MemberSelectItemScreenBean>> iterator = selectedScreenItems.values().iterator();
                    HashMap<String, MemberListJsonBean> map = new HashMap<>();
                    MemberListJsonBean memberListJsonBean;
                    /** 去重同时加"，"分隔*/
                    while (iterator.hasNext()) {
                        for (MemberSelectItemScreenBean itemBean : iterator.next()) {
                            String superiorsCode = itemBean.getSuperiors_code();
                            // Selections sharing a superior code merge into one entry. For
                            // example, options x and y under g, plus z under h, give g = "x,y" and
                            // h = "z".
                            if (map.containsKey(superiorsCode)) {
                                memberListJsonBean = new MemberListJsonBean();
                                memberListJsonBean.setCode(superiorsCode);
                                // When either side is empty, no comma is added: the non-empty code
                                // is kept. For example, existing "" and new "y" give "y".
                                if (TextUtils.isEmpty(itemBean.getCode()) || TextUtils.isEmpty(map.get(superiorsCode).getValue())) {
                                    if (TextUtils.isEmpty(itemBean.getCode())) {
                                        memberListJsonBean.setValue(map.get(superiorsCode).getValue());
                                    } else {
                                        memberListJsonBean.setValue(itemBean.getCode());
                                    }
                                } else {
                                    memberListJsonBean.setValue(map.get(superiorsCode).getValue() + "," + itemBean.getCode());
                                }
                            } else {
                                memberListJsonBean = new MemberListJsonBean();
                                memberListJsonBean.setCode(superiorsCode);
                                memberListJsonBean.setValue(itemBean.getCode());
                            }
                            map.put(superiorsCode, memberListJsonBean);
                        }
                    }
                    // The entries follow the HashMap's iteration order, so their order in the
                    // request is not tied to selection order.
                    jsonBeans.addAll(map.values());
                }
                refreshLayout.autoRefresh();
            }
        }, 200);
    }

    /** 将逗号分隔的取值拆分为单项*/
    private List<MemberListJsonBean> getPutAll() {
        // Splits comma-joined values back into single pairs for matching. For example, code g with
        // value "a,b" gives (g, a) and (g, b). An empty or null value is kept as one pair
        // unchanged.
        List<MemberListJsonBean> getlist = new ArrayList<>();
        for (MemberListJsonBean bean : jsonBeans) {
            if (!TextUtils.isEmpty(bean.getValue())) {
                String value = bean.getValue();
                String[] splitList = value.split(",");
                for (String s : splitList) {
                    MemberListJsonBean listJsonBean = new MemberListJsonBean();
                    listJsonBean.setValue(s);
                    listJsonBean.setCode(bean.getCode());
                    getlist.add(listJsonBean);
                    MLog.e("getPutAll", s + "----");
                }
            } else {
                MemberListJsonBean listJsonBean = new MemberListJsonBean();
                listJsonBean.setValue(bean.getValue());
                listJsonBean.setCode(bean.getCode());
                getlist.add(listJsonBean);
            }
        }
        return getlist;
    }

    /**
     * Caps a view's height once it has laid out taller than maxHeight, then asks the enclosing
     * layout to lay out again. It unregisters only after capping, so a shorter list keeps the
     * listener and is checked on every layout pass. The default of 500 is always replaced by the
     * constructor argument.
     */
    public class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private View view;
        private int maxHeight = 500;
        private LinearLayout layout;

        public OnViewGlobalLayoutListener(View view, int maxHeight, LinearLayout layout){
            this.view = view;
            this.maxHeight = maxHeight;
            this.layout = layout;
        }

        @Override
        public void onGlobalLayout() {
            if (view.getHeight() > maxHeight) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = maxHeight;
                layout.requestLayout();
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }

    /**
     * Opens the list without extras, so categoryType reads -1 and no filter is preset.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MemberListActivity.class));
    }

    /**
     * shipScreenJson must parse as one MemberListJsonBean. With CATEGORY_CODE as categoryType, it
     * is restored as a visible selection once the filter definitions load.
     */
    public static void launch(Context context, int categoryType, String shipScreenJson) {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putExtra("categoryType", categoryType);
        intent.putExtra("categoryJson", shipScreenJson);
        context.startActivity(intent);
    }
}
