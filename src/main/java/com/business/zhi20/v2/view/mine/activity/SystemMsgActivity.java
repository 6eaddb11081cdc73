/*
 * Shows a paged list of system messages fetched from the server. Pull-to-refresh, load-more and
 * the status page's retry button each set the shared page counter and then call getSysMsg.
 * getSysMsg fetches that page, replaces the list for page 1 or appends to it otherwise, and then
 * notifies the adapter. The adapter holds the same list instance, so items change in place and the
 * list is never replaced. A failed load-more moves the counter back, so the next attempt asks for
 * the same page again. Tapping an item opens a detail screen with that message's id.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.adapter.SystemMsgAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.NetWorkUtils;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.SystemMsgBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseActivity implements OnClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_sys)
    RecyclerView recyclerSys;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;

    /**
     * Page to request next. onLoadMore raises it before fetching and a failed load lowers it
     * again, so a failed load-more goes from 3 to 4 and back to 3.
     */
    private int page = 1;
    private SystemMsgAdapter systemMsgAdapter;
    /**
     * Backing list shared with the adapter by reference. getSysMsg clears and appends to this same
     * instance, so reassigning the field would leave the adapter showing a stale list.
     */
    private List<SystemMsgBean.DataBeanX.DataBean> list = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_system_msg);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        tvTitle.setText(R.string.sys_msg);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        systemMsgAdapter = new SystemMsgAdapter(this, list);
        systemMsgAdapter.setOnClickListener(this);
        recyclerSys.setLayoutManager(new LinearLayoutManager(this));
        recyclerSys.setAdapter(systemMsgAdapter);


        // With a connection, autoRefresh fires onRefresh, which loads page 1. Without one, the
        // list is hidden and status page 1 is shown, and its button retries the load.
        if (NetWorkUtils.isNetworkConnected(this)) {
            smartRefreshLayout.autoRefresh();
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            pageStatusView.showStatusPage(1);
        }
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View view, int i) {
                // Retry starts again from the first page, so its result replaces the list instead
                // of appending to it.
                page = 1;
                getSysMsg();
            }
        });
    }

    @SuppressLint("CheckResult")
    public void getSysMsg() {
        RetrofitManager.build(this).getSysMsg(page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<SystemMsgBean>() {
                    @Override
                    public void accept(SystemMsgBean systemMsgBean) throws Exception {
                        // Both spinners are stopped on every response, because this one method
                        // serves both refresh and load-more and does not record which of them
                        // started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (systemMsgBean.isStatus()) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            // Page 1 is a fresh load, so the old items are dropped before the new
                            // ones are added. Later pages only append.
                            if (page == 1) {
                                list.clear();
                            }
                            List<SystemMsgBean.DataBeanX.DataBean> data = systemMsgBean.getData().getData();
                            list.addAll(data);
                            systemMsgAdapter.notifyDataSetChanged();

                            // Emptiness is checked on the whole list, not on the new page. An
                            // empty page 3 after two full pages keeps the list visible.
                            if (list.size() == 0) {
                                pageStatusView.showStatusPage(2);
                                recyclerSys.setVisibility(View.GONE);
                            } else {
                                pageStatusView.hideStatusPage();
                                recyclerSys.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            showError(systemMsgBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Same rollback for network or parsing failures, so a retry repeats the
                        // page that failed.
                        if (page > 1) {
                            page--;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SystemMsgActivity.this));
                    }
                });
    }


    @OnClick({com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        int i = view.getId();
        if (i == com.example.commonlib.R.id.rlt_back) {// back
            finish();
        }
    }

    @Override
    public void onItemClickListener(int position, View view) {
        // The position indexes straight into the shared list, so this depends on the adapter
        // showing that list in the same order.
        startActivity(new Intent(this, WebLoadSysMsgActivity.class)
                .putExtra("msg_id", list.get(position).getId()));
    }


    /****
     * 分页加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before fetching, so getSysMsg sees a page above 1 and appends.
        page++;
        getSysMsg();

    }

    /****
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getSysMsg clear the list before adding the fresh results.
        page = 1;
        getSysMsg();
    }

}
