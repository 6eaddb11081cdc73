/*
 * Lists downloadable offline materials one page at a time, filtered by a category chosen in a
 * title bar and optionally by a search keyword. initView sets up the adapter and starts
 * downOfflineMatersCate. That call fills the category bar, picks the starting category from the
 * sub_type_position argument and issues the first requestOfflineMaterial. Every later trigger (a
 * category tap, setSelectTab, search, allInit, load-more or a refresh from a parent
 * PromoteFragment) only adjusts page, sort or search_name and calls requestOfflineMaterial again.
 * list is passed to the adapter once, then only cleared and appended to, each time followed by
 * notifyDataSetChanged.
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
import com.business.zhi20.v2.view.promote.activity.DownloadMaterialActivity;
import com.business.zhi20.v2.view.promote.adapter.OfflineMaterialAdapter;
import com.business.zhi20.v2.widget.PromoteSortTitleView;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.DownofferlineMaterCategoryBean;
import com.example.commonlib.httplib.bean.beanresponse.OfflineMaterialBean;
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

/**
 * 线下物料
 */
@Route(path = "/ck/marketing_offline_material_list")
public class OfflineMaterialFragment extends BaseFragment implements OnClickListener, OnLoadMoreListener, PromoteSearchView.PromoteSearchListener {
    @BindView(R.id.recycler_offline_material)
    RecyclerView recyclerOfflineMaterial;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scrollView_no_data)
    NestedScrollView rltNoData;
    @BindView(R.id.title_sort_one)
    PromoteSortTitleView titleSortOne;
    private OfflineMaterialAdapter offlineMaterialAdapter;
    /**
     * Material rows shown in the list; never reassigned, only cleared on page 1 and appended to.
     */
    private List<OfflineMaterialBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Categories in title-bar order, so a bar position or setSelectTab index maps straight to an
     * entry whose sId is sent as cate_id.
     */
    private List<PromoteDetailedTitleInfo> titleListOne = new ArrayList<>();
    @BindView(R.id.llt_no_data)
    LinearLayout noData_layout;
    @BindView(R.id.iv_no_data)
    ImageView noData_img;
    @BindView(R.id.tv_no_data)
    TextView noData_tv;
    /**
     * 1-based page sent with each material request; every filter change resets it to 1.
     */
    private int page = 1;
    /**
     * Category id sent as cate_id; it stays empty until the category list arrives or a category is
     * picked.
     */
    private String sort = "";
    /**
     * Keyword sent as search_name only when non-empty; search sets it and allInit clears it.
     */
    private String search_name;
    @BindView(R.id.search_view)
    PromoteSearchView searchView;

    /**
     * The position is stored only when parentType is 1; otherwise the arguments have no
     * sub_type_position, the category loader reads -1, and the first category is chosen. For
     * example, getInstance(1, 2) starts on the third category.
     */
    public static OfflineMaterialFragment getInstance(int parentType, int type) {
        OfflineMaterialFragment offlineMaterialFragment = new OfflineMaterialFragment();
        Bundle bundle = new Bundle();
        if (parentType == 1) {
            bundle.putInt("sub_type_position", type);
        }

        offlineMaterialFragment.setArguments(bundle);
        return offlineMaterialFragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_material, container, false);
    }

    @Override
    public void allInit() {
        // Drops any search keyword, restarts at page 1, shows the category bar that search hides,
        // and reloads with the current sort.
        search_name = null;
        page = 1;
        titleSortOne.setVisibility(View.VISIBLE);
        requestOfflineMaterial();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        noData_layout.setBackgroundResource(R.color.zhi20_v2_color_f5f6f9);
        noData_tv.setTextColor(Color.parseColor("#7B7F93"));
        // Pull-to-refresh is disabled here; reloading from the top happens through category
        // changes, search, allInit or the parent's refresh callback.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        offlineMaterialAdapter = new OfflineMaterialAdapter(getContext(), list);
        offlineMaterialAdapter.setOnClickListener(this);
        recyclerOfflineMaterial.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerOfflineMaterial.setAdapter(offlineMaterialAdapter);
        searchView.setListener(this);
        // A tap switches cate_id to the tapped category and restarts at page 1, so the reply
        // replaces the current rows.
        titleSortOne.setOnItemClickListener((position, view1) -> {
            sort = titleListOne.get(position).getsId();
            page = 1;
            requestOfflineMaterial();
        });
        // The material list is first requested only after this category call succeeds, because
        // sort must be set first.
        downOfflineMatersCate();

        // When hosted inside a PromoteFragment, the parent's refresh reloads page 1 with the
        // current category and keyword; the subType argument is not used.
        if (getParentFragment() != null && getParentFragment() instanceof PromoteFragment) {
            PromoteFragment fragment = (PromoteFragment) getParentFragment();
            fragment.addChildRefreshListener(new PromoteFragment.ChildRefreshListener() {
                @Override
                public void onRefresh(int subType) {
                    page = 1;
                    requestOfflineMaterial();
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    public void downOfflineMatersCate() {
        RetrofitManager.build(getContext())
                .downOfflineMatersCate()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<DownofferlineMaterCategoryBean>() {
                    @Override
                    public void accept(DownofferlineMaterCategoryBean downofferlineMaterCategoryBean) throws Exception {
                        // -1 means no category was requested through the arguments.
                        int subTypePosition = -1;
                        if (getArguments() != null) {
                            subTypePosition = getArguments().getInt("sub_type_position", -1);
                        }
                        List<DownofferlineMaterCategoryBean.DataBean> list = downofferlineMaterCategoryBean.getData();
                        titleListOne.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // Without a requested position the first category is selected
                            boolean isSelect = (i == 0 && subTypePosition == -1) || subTypePosition == i;
                            titleListOne.add(new PromoteDetailedTitleInfo(list.get(i).getName(), isSelect, list.get(i).getId() + ""));
                        }
                        titleSortOne.setData(true, titleListOne);
                        // With an empty category list no material request is made and sort keeps
                        // its previous value.
                        if (!titleListOne.isEmpty()) {
                            // An out-of-range position falls back to the first category for the
                            // request, even though no bar entry was marked selected. For example,
                            // with 3 categories and position 5, no entry is selected but index 0's
                            // id becomes sort.
                            if (subTypePosition == -1 || subTypePosition >= titleListOne.size()) {
                                sort = titleListOne.get(0).getsId();
                            } else {
                                sort = titleListOne.get(subTypePosition).getsId();
                            }
                            requestOfflineMaterial();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are shown, the bar stays empty and no material request is made.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        rltNoData.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), OfflineMaterialFragment.this));
                    }
                });
    }

    @Override
    public void onItemClickListener(int position, View view) {
        // position indexes list, the rows the adapter was built with.
        int id = list.get(position).getId();
        Intent intent = new Intent(getActivity(), DownloadMaterialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestOfflineMaterial();
        // The load-more indicator is closed after a fixed 1000 ms delay, independent of when the
        // request answers.
        smartRefreshLayout.finishLoadMore(1000);
    }

    @SuppressLint("CheckResult")
    public void requestOfflineMaterial() {
        // Every value is sent as a string; search_name is added only when a keyword is set.
        HashMap params = new HashMap<>();
        params.put("page", page + "");
        params.put("cate_id", sort);
        if (!TextUtils.isEmpty(search_name)) {
            params.put("search_name", search_name);
        }
        RetrofitManager.build(getActivity())
                .offlineMaterial(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<OfflineMaterialBean>() {
                    @Override
                    public void accept(OfflineMaterialBean offlineMaterialBean) throws Exception {
                        // Clearing on page 1 before appending makes a category, search or parent
                        // refresh replace the rows instead of extending them.
                        if (page == 1) {
                            list.clear();
                        }
                        List<OfflineMaterialBean.DataBeanX.DataBean> dataList = offlineMaterialBean.getData().getData();
                        list.addAll(dataList);
                        // Only an empty first page swaps the list for the no-data panel, using a
                        // search-specific text and image when a keyword is set. An empty later
                        // page leaves the existing rows visible.
                        if (list.size() == 0 && page == 1) {
                            rltNoData.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(search_name)) {
                                noData_tv.setText("暂无搜索结果");
                                noData_img.setImageResource(R.mipmap.icon_status_empty_invoice);
                            } else {
                                noData_tv.setText("暂无数据");
                                noData_img.setImageResource(R.mipmap.icon_status_empty);
                            }
                        } else {
                            rltNoData.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        offlineMaterialAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed first page shows the no-data panel; a failed later page rolls
                        // page back, so the next load-more retries the same page.
                        if (page == 1) {
                            rltNoData.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        } else {
                            page--;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), OfflineMaterialFragment.this));
                    }
                });
    }

    @Override
    public void search(String key) {
        // The category bar is hidden, but sort is unchanged, so the search is still sent with the
        // current cate_id.
        search_name = key;
        page = 1;
        titleSortOne.setVisibility(View.GONE);
        requestOfflineMaterial();
    }

    public void setSelectTab(int pos) {
        // Ignores -1, negative and out-of-range positions, including any call made before the
        // categories have loaded.
        if (pos == -1 || pos >= titleListOne.size() || pos < 0) {
            return;
        }
        // Exactly one entry ends up selected: all entries are cleared first, then the chosen one
        // is marked and the bar is redrawn.
        for (PromoteDetailedTitleInfo info : titleListOne) {
            info.setSelect(false);
        }
        titleListOne.get(pos).setSelect(true);
        titleSortOne.notifyDataSetChanged();
        sort = titleListOne.get(pos).getsId();
        page = 1;
        requestOfflineMaterial();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
