/*
 * Shows the user's meeting applications as a paged list with pull-to-refresh and load-more,
 * filtered by a status string taken from the fragment arguments. initView reads that status and
 * attaches the adapter. initData requests the page held in the page field and merges the reply
 * into dataBeanList. initEvent wires refresh, load-more, retry and item taps, and each of them
 * adjusts page and calls initData again. page and dataBeanList are shared by all these callbacks.
 * A failed or rejected request rolls page back, so the next load-more asks for the same page
 * again.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.activity.MeetApplyDetailActivity;
import com.business.zhi20.v2.view.promote.adapter.MeetApplyOrderListAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyListDataBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MineMeetApplyOrderListFragment extends BaseFragment {

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 1-based page number sent with the next request; refresh resets it to 1 and load-more
     * increments it before calling initData.
     */
    private int page = 1;
    private MeetApplyOrderListAdapter meetApplyOrderListAdapter;
    /**
     * Rows shown by the adapter and indexed by item taps; a page-1 reply replaces it with the
     * response's own list, while later pages append to it.
     */
    private List<MeetApplyListDataBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Filter passed unchanged to the list request; it stays null when the fragment has no
     * arguments.
     */
    private String status;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_meet_apply_list_layout, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Sends status and page and handles the reply in the two consumers below; the lint
        // suppression covers the Disposable returned by subscribe, which is not kept.
        RetrofitManager.build(getContext()).getMeetApplyListData(status, page).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<MeetApplyListDataBean>() {
            @Override
            public void accept(MeetApplyListDataBean meetApplyListDataBean) throws Exception {
                // Both finish calls run on every reply because the same request serves
                // pull-to-refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (meetApplyListDataBean.isStatus()) {
                    if (page == 1) {
                        dataBeanList = meetApplyListDataBean.getData().getData();
                    } else {
                        // An empty later page means the list is exhausted: page is pinned to the
                        // server's last_page and a toast is shown instead of appending. For
                        // example, with last_page 3 a load-more for page 4 comes back empty, page
                        // returns to 3, and the next load-more asks for page 4 again.
                        if (meetApplyListDataBean.getData().getData() == null || meetApplyListDataBean.getData().getData().size() == 0) {
                            page = meetApplyListDataBean.getData().getLast_page();
                            Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                        } else {
                            dataBeanList.addAll(meetApplyListDataBean.getData().getData());
                        }
                    }
                    // The adapter always receives the whole accumulated list, not just the new
                    // rows.
                    meetApplyOrderListAdapter.setData(dataBeanList);
                } else {
                    // A reply with a false status shows its error message and undoes the load-more
                    // increment; page never drops below 1.
                    showError(meetApplyListDataBean.getError_msg());
                    if (page > 1) {
                        page--;
                    }
                }
                // Empty view versus content is decided from the accumulated list, so a rejected
                // later page leaves the earlier rows on screen.
                if (dataBeanList == null || dataBeanList.size() == 0) {
                    typeLayout.showEmpty();
                } else {
                    typeLayout.showContent();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MineMeetApplyOrderListFragment.this));
                if (page > 1) {
                    page--;
                }
                // The error views replace the list only when nothing has been loaded yet; with
                // rows already on screen only the message is shown. A missing connection gets its
                // own view, separate from other failures.
                if (dataBeanList == null || dataBeanList.isEmpty()) {
                    if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                        typeLayout.showNetError();
                    } else {
                        typeLayout.showLoadError();
                    }
                }
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
        }
        // The layout manager and adapter are created here, and initEvent later registers the
        // item-click listener on this same adapter.
        linearLayoutManager = new LinearLayoutManager(activity);
        meetApplyOrderListAdapter = new MeetApplyOrderListAdapter(activity);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        mRlvMaterialOrder.setAdapter(meetApplyOrderListAdapter);
    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the reply replace dataBeanList instead of appending to
                // it.
                page = 1;
                initData(null, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData(null, null);
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Retry shows the loading state and requests the current page again without
                // changing it.
                typeLayout.showLoading();
                initData(null, null);
            }
        });
        meetApplyOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(activity, MeetApplyDetailActivity.class);
                // pos indexes dataBeanList, the same list last handed to the adapter, and the row
                // id is sent to the detail screen as meet_id.
                intent.putExtra("meet_id", dataBeanList.get(pos).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int pos, View view) {

            }
        });
    }
}
