/*
 * Lists announcement messages page by page in a pull-to-refresh list and opens a detail screen for
 * a tapped item. Refresh resets page to 1 and load-more raises it, and then getSysMsg requests
 * that page. Page 1 results replace list, later pages are appended, and a failed or status-false
 * response steps page back. With no network at start, the list is hidden and status page 1 is
 * shown; its button restarts from page 1. Requests are held in disposables and cleared on destroy.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.business.zhi20.v2.view.mine.adapter.WindowMsgAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.NetWorkUtils;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WindowMsgActivity extends BaseActivity implements OnClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_sys)
    RecyclerView recyclerSys;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;
    /**
     * Page number of the most recent request. It starts at 1, is reset to 1 by refresh and by the
     * status-page button, and is raised only by onLoadMore.
     */
    private int page = 1;
    /**
     * Rows shown through windowMsgAdapter, which is given this list at creation.
     * onItemClickListener reads positions from it.
     */
    private List<WindowMsgBean> list = new ArrayList<>();
    private WindowMsgAdapter windowMsgAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    public static void launch(Context context) {
        context.startActivity(new Intent(context, WindowMsgActivity.class));
    }
    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("弹窗公告");
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        windowMsgAdapter = new WindowMsgAdapter(this, list);
        windowMsgAdapter.setOnClickListener(this);
        recyclerSys.setLayoutManager(new LinearLayoutManager(this));
        recyclerSys.setAdapter(windowMsgAdapter);
        // autoRefresh triggers onRefresh, which loads page 1. The offline branch makes no request
        // at all.
        if (NetWorkUtils.isNetworkConnected(this)) {
            smartRefreshLayout.autoRefresh();
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            pageStatusView.showStatusPage(1);
        }
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View v, int clickType) {
                // Every status-page button type restarts from page 1; clickType is ignored.
                page = 1;
                getSysMsg();
            }
        });
    }

    @SuppressLint("CheckResult")
    public void getSysMsg() {
        disposables.add(RetrofitManager.build(this)
                .getWindowMsg(page)
                .compose(RxUtil.<BaseReponseRsp<List<WindowMsgBean>>>rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<List<WindowMsgBean>>>() {
                    @Override
                    public void accept(BaseReponseRsp<List<WindowMsgBean>> rspList) {
                        // Both finish calls run on every response, since the request may have come
                        // from either a refresh or a load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (rspList.status) {
                            // Makes the list visible again after the offline start hid it, for
                            // example when the status-page retry succeeds.
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            // Page 1 replaces the rows; later pages append. After one load-more,
                            // the list holds the rows of pages 1 and 2 in that order.
                            if (page == 1) {
                                list.clear();
                            }
                            List<WindowMsgBean> rsp = rspList.data;
                            list.addAll(rsp);
                            windowMsgAdapter.notifyDataSetChanged();
                            // Emptiness is judged on the whole list, not the page. An empty page 3
                            // after non-empty pages keeps the rows shown.
                            if (list.size() == 0) {
                                pageStatusView.showStatusPage(2);
                                recyclerSys.setVisibility(View.GONE);
                            } else {
                                pageStatusView.hideStatusPage();
                                recyclerSys.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Stepping back keeps page equal to the last page that loaded. If
                            // loading page 3 fails, page returns to 2 and the next load-more asks
                            // for 3 again. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            showError(rspList.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Same step-back as for a status-false response, so a failed load-more can
                        // be retried. The list is left untouched here.
                        if (page > 1) {
                            page--;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WindowMsgActivity.this));
                    }
                }));
    }

    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickListener(int position, View view) {
        // position indexes this activity's list, which holds the rows in the order they were
        // appended.
        WindowMsgBean sysMsgBean = list.get(position);
        WindowMsgDetailActivity.launch(activity, sysMsgBean);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request so getSysMsg reads the next page number. The callbacks
        // undo this on failure.
        page++;
        getSysMsg();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getSysMsg();

    }
    @Override
    protected void onDestroy() {
        // Clears pending requests before teardown, so their callbacks do not touch the refresh
        // layout or the adapter afterwards.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_system_msg);
    }
}
