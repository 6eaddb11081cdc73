/*
 * Shows a paged list of service partners, filtered by level and user type. loadPageData cancels
 * the previous request and asks for the current page with the current filter.
 * ServerPartnerConsumer then replaces the adapter contents on page 1 or appends them on later
 * pages, updates the total, and turns load-more off once the last page is reached. Pull-to-refresh
 * resets to page 1 and load-more moves to the next page; a failed load-more moves the page back.
 * The filter popup maps each label to a "level-userType" string, parses it, resets the page and
 * reloads.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.adapter.ServerPartnerFragmentAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.OptionPopupWindow;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ServicePartnerListBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ServerPartnerFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout_1)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.layout_select)
    View optionSelect;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;


    private OptionPopupWindow optionPopupWindow;
    /**
     * A LinkedHashMap keeps insertion order, so popup row positions match the key order used to
     * build the rows.
     */
    private HashMap<String, String> optionMap;//key-名称  value-等级-用户类型

    /**
     * A single field allows only one request in flight at a time; a new load cancels the previous
     * one.
     */
    private Disposable disposable;
    private ServerPartnerFragmentAdapter adapter;
    /**
     * One-based. Load-more increments it before its request, and failure handling undoes that.
     */
    private int page = 1;
    /**
     * 筛选等级
     */
    private int levelId = 0;

    /**
     * 筛选用户类型
     */
    private int userType = 1;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_server_partner, container, false);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Listeners are set up before the adapter exists; they only use the adapter once a
        // response arrives.
        initListener();

        adapter = new ServerPartnerFragmentAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Lets a short first page still trigger load-more even when it does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // 点击加载失败布局
                typeLayout.showLoading();
                loadPageData();
            }
        });

        // The first load runs with page 1 and the default filter, which matches the "全部" entry
        // "0-1".
        loadPageData();
    }

    private void initListener() {
        //刷新
        refreshLayout.setOnRefreshListener(new ServerPartnerRefreshListener());
        //加载更多
        refreshLayout.setOnLoadMoreListener(new ServerPartnerLoadMoreListener());
    }

    /**
     * 加载更多
     */
    class ServerPartnerLoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is advanced before the request; both failure paths move it back.
            page++;
            loadPageData();
        }
    }

    /**
     * 刷新
     */
    class ServerPartnerRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting to 1 also makes loadPageData re-enable load-more and makes the response
            // replace the list.
            page = 1;
            loadPageData();
        }
    }

/***********************************************************数据加载************************************************/

    /**
     * 加载数据
     */
    @SuppressLint("CheckResult")
    private void loadPageData() {
        // Re-enabled on page 1 because an earlier last-page response, possibly under another
        // filter, may have switched it off.
        if (page == 1) {
            refreshLayout.setEnableLoadMore(true);
        }
        // Cancelling first means a load-more that is still running when the filter changes cannot
        // append old-filter rows to the new list.
        releaseNetWordObj();
        disposable = RetrofitManager.getInstance(getContext())
                .getApiService(Api.class)
                .getServicePartnerList("",
                        page,
                        levelId + "",
                        userType + "")
                .compose(RxUtil.<ServicePartnerListBean>rxSchedulerHelper())
                .subscribe(new ServerPartnerConsumer(), new ErrorConsumer());
    }

    private boolean isFirstPage() {
        return page == 1;
    }

    private void nextPage(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> data) {
        adapter.next(data);
    }

    private void refreshPage(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> data) {
        adapter.refresh(data);
    }

    /**
     * 释放网络请求
     */
    private void releaseNetWordObj() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void restoreLoadDataStatus() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    class ServerPartnerConsumer implements Consumer<ServicePartnerListBean> {

        @Override
        public void accept(ServicePartnerListBean responseData) throws Exception {
            if (responseData.isStatus()) {
                // Stays null when the response has no data or list, and is then passed to the
                // adapter as null.
                List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> datas = null;
                if (responseData.getData() != null && responseData.getData().getList() != null) {
                    // Example: with last_page 3, page 3 turns load-more off and page 2 leaves it
                    // on.
                    if (responseData.getData().getList().getLast_page() <= page) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    int total = responseData.getData().getList().getTotal();
                    setTotalText(total);

                    if (responseData.getData().getList().getData() != null) {
                        datas = responseData.getData().getList().getData();
                    }
                }

                // Page 1 replaces the adapter contents; any later page appends.
                if (isFirstPage()) {
                    refreshPage(datas);
                } else {
                    nextPage(datas);
                }
                restoreLoadDataStatus();

            } else {
                // Any request that is not a pull-to-refresh is treated as a load-more, and its
                // page increment is undone; page 1 stays 1.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    if (!isFirstPage()) {
                        page--;
                    }
                }
            }

            // Uses the adapter count after the update, so a failed load-more keeps showing the
            // rows already loaded.
            if (adapter.getItemCount() == 0) {
                typeLayout.showEmpty();
            } else {
                typeLayout.showContent();
            }

        }
    }

    /**
     * Applies the same indicator closing and page rollback as the status-false branch. The error
     * view appears only when the adapter is empty; otherwise the loaded rows stay. A network check
     * chooses between the load-error and network-error views.
     */
    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            Util.showTextToast(getContext(), "请求失败");
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
                if (!isFirstPage()) {
                    page--;
                }
            }
            if (adapter.getItemCount() == 0) {
                if (NetWorkUtils.isNetWorkConnect(getContext())) {
                    typeLayout.showLoadError();
                } else {
                    typeLayout.showNetError();
                }
            } else {
                typeLayout.showContent();
            }
        }
    }

    /*************************************************** 选择用户类型 ************************************************/

    @OnClick({R.id.layout_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_select:
                showOption();
                break;
            default:
                break;
        }
    }

    /**
     * 显示筛选选项，值为 等级-用户类型
     */
    private void showOption() {
        // The map and popup are built once, on first open, and reused afterwards.
        if (optionPopupWindow == null) {
            optionMap = new LinkedHashMap<>(5);
            optionMap.put("全部", "0-1");
            optionMap.put("VIP优惠", "2-2");
            optionMap.put("SVIP", "3-2");
            optionMap.put("准服务商", "1-1");
            optionMap.put("分销服务商", "4-1");
            optionMap.put("董事服务商", "5-1");
            optionPopupWindow = new OptionPopupWindow(getActivity(), optionMap.keySet().toArray(new String[0]));
            optionPopupWindow.setOptionItemListener(new OptionPopupWindow.OnClickOptionItemListener() {
                @Override
                public void onClickOptionItem(int position) {
                    // Rebuilds the key array in the same insertion order so that the tapped row
                    // position maps back to its label.
                    String[] keys = optionMap.keySet().toArray(new String[0]);
                    String key = keys[position];
                    String value = optionMap.get(key);
                    // Example: "3-2" splits into level 3 and user type 2.
                    String[] token = value.split("-");
                    int levelId = Integer.valueOf(token[0]);
                    int userType = Integer.valueOf(token[1]);

                    tvLevelName.setText(key);
                    optionPopupWindow.dismiss();

                    // The locals shadow the fields, hence the qualified assignments. The page is
                    // reset before the reload so the new filter starts from page 1.
                    ServerPartnerFragment.this.levelId = levelId;
                    ServerPartnerFragment.this.userType = userType;
                    typeLayout.showLoading();
                    page = 1;
                    loadPageData();
                }
            });
            optionPopupWindow.setOptionDismissListener(new OptionPopupWindow.OnOptionDismissListener() {
                @Override
                public void onDismiss() {
                    rotateArrow(false);
                }
            });
        }

        // Turns the arrow to -90 degrees while the popup is open; dismissing the popup turns it
        // back to 0.
        rotateArrow(true);
        optionPopupWindow.showAsDropDown(optionSelect);
    }

    private void rotateArrow(boolean isOpen) {
        ObjectAnimator animator = null;
        if (isOpen) {
            animator = ObjectAnimator.ofFloat(imgArrow, View.ROTATION, -90f);
        } else {
            animator = ObjectAnimator.ofFloat(imgArrow, View.ROTATION, 0f);
        }

        animator.setDuration(200);
        animator.start();
    }

    private void setTotalText(int total) {
        tvTotal.setText(String.valueOf(total));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request because its consumers update views that are being torn down.
        releaseNetWordObj();
    }
}
