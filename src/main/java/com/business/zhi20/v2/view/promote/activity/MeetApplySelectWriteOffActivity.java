/*
 * Lets the user pick a ticket session to write off after a code has been scanned. The scanned
 * text, "jsonStr", is put into the writeOffList parameter map, and initData22 sends that map with
 * the current page to the ticket service. Depending on the result's error_code, it opens a result
 * screen or shows a selectable, paginated ticket list in the adapter. Refresh, load-more and the
 * retry action all change page or state and then call initData22 again. Pressing the write-off
 * button stores the chosen ticket's id as "ticket_id" in the same map and opens RegisterActivity.
 * Results from that screen or from MeetApplyWriteOffActivity come back through onActivityResult.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.RegisterActivity;
import com.business.zhi20.v2.view.promote.adapter.MeetApplySelectWriteOffAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManagerTicketHx;
import com.example.commonlib.httplib.bean.beanresponse.CheckWriteOffTicketBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeetApplySelectWriteOffActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.zhi20TypeLayout)
    Zhi20MultipleTypeLayout zhi20TypeLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlvSelectMeet)
    RecyclerView rlvSelectMeet;

    private MeetApplySelectWriteOffAdapter meetApplySelectWriteOffAdapter;
    /**
     * 1-based page sent with each request; refresh and rescans reset it to 1, and load-more
     * increments it before the request.
     */
    private int page = 1;
    List<CheckWriteOffTicketBean.DataBean.WriteOffListBean> ticketList = new ArrayList<>();

    /**
     * When true, the first ticket of page 1 is selected in advance, so a user can write off
     * without tapping a row.
     */
    private boolean isSelect;
    /**
     * Index in ticketList of the ticket most recently picked in onClick; onActivityResult reuses
     * it to reopen RegisterActivity for the same ticket.
     */
    private int position;

    /**
     * Request parameters shared by every call: "jsonStr" holds the scanned code and "ticket_id" is
     * added once a ticket is chosen.
     */
    private HashMap<String, Object> writeOffList = new HashMap<>();
    private String jsonStr;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_meet_apply_select_write_off_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("选择核销场次");

        isSelect = getIntent().getBooleanExtra("isSelect", false);
        jsonStr = getIntent().getStringExtra("jsonStr");
        // An empty or absent extra leaves the map without a "jsonStr" key, so the request goes out
        // with only the page.
        if (!TextUtils.isEmpty(jsonStr)) {
            if (jsonStr != null)
                writeOffList.put("jsonStr", jsonStr);
        }

        rlvSelectMeet.setLayoutManager(new LinearLayoutManager(this));
        meetApplySelectWriteOffAdapter = new MeetApplySelectWriteOffAdapter();
        rlvSelectMeet.setAdapter(meetApplySelectWriteOffAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);

        // The result is not kept, which is why CheckResult is suppressed; rxSchedulerHelper sets
        // the threads the request and callbacks run on.
        RetrofitManagerTicketHx.build(this).checkTicketsScan(writeOffList, page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    // Both finish calls run on every response, because the same method serves
                    // refresh, load-more and plain loads, and any spinner that was started must
                    // stop.
                    hideLoading();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (bean.isStatus()) {
                        zhi20TypeLayout.showContent();
                        int error_code = bean.getData().getError_code();
                        // error_code chooses the screen: 0 opens a success result, 1 shows the
                        // ticket list, 2 shows the empty state, and any other value opens a
                        // failure result.
                        switch (error_code) {
                            case 0:
                                // Request code 1001 is the one onActivityResult checks for, so a
                                // RESULT_OK from the result screen reopens RegisterActivity.
                                startActivityForResult(new Intent(this, MeetApplyWriteOffActivity.class).
                                        putExtra("isSuccess", true)
                                        .putExtra("message", bean.getData().getMessage())
                                        .putExtra("msg", bean.getData().getMsg()), 1001);
                                break;
                            case 1:
                                // Example: with isSelect true, a page-1 response with three
                                // tickets gets ticket 0 marked as selected; page 2 and later never
                                // preselect.
                                if (isSelect && page == 1 && bean.getData().getList() != null && bean.getData().getList().size() > 0){
                                    bean.getData().getList().get(0).setSelect(true);
                                }
                                // ticketList starts over on page 1 and a load-more appends this
                                // response's list, so every loaded page stays selectable.
                                if (page == 1) {
                                    ticketList = new ArrayList<>();
                                }
                                if (bean.getData().getList() != null) {
                                    ticketList.addAll(bean.getData().getList());
                                }
                                meetApplySelectWriteOffAdapter.setData(ticketList);
                                // The empty view also appears when page 1 brings an empty or null
                                // list, even though error_code is 1.
                                if(ticketList == null || ticketList.size() == 0){
                                    zhi20TypeLayout.showEmpty();
                                }
                                break;
                            case 2:
                                zhi20TypeLayout.showEmpty();
                                break;
                            default:
                                // Any code other than 0, 1 or 2 goes to the same result screen
                                // with isSuccess false, showing the server's message and msg.
                                startActivityForResult(new Intent(this, MeetApplyWriteOffActivity.class).
                                        putExtra("isSuccess", false)
                                        .putExtra("message", bean.getData().getMessage())
                                        .putExtra("msg", bean.getData().getMsg()), 1001);
                                break;
                        }
                    } else {
                        // status false means the service rejected the call; the error state is
                        // shown together with the server's error_msg.
                        zhi20TypeLayout.showLoadError();
                        showError(bean.getError_msg());
                    }
                }, throwable -> {
                    hideLoading();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                    // The network check decides between the no-network view and the general
                    // load-error view after the message has been shown.
                    if (!NetWorkUtils.isNetWorkConnect(this)) {
                        zhi20TypeLayout.showNetError();
                    } else {
                        zhi20TypeLayout.showLoadError();
                    }
                });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to the first page, and the page-1 branch above then replaces
                // ticketList instead of adding to it.
                page = 1;
                initData22(null);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented before the request, so the response is treated as a further
                // page and added to ticketList.
                page++;
                initData22(null);
            }
        });
        // The retry action in the status layout reloads the current page and shows the loading
        // state first.
        zhi20TypeLayout.setOnClickActionListener(v -> {
            zhi20TypeLayout.showLoading();
            initData22(null);
        });
    }

    @OnClick({R.id.rlt_back, R.id.tvWriteOffMeet})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (id == R.id.tvWriteOffMeet) {
            // Every selected ticket sets ticket_id and position and opens RegisterActivity, so
            // after the loop both hold the last selected ticket.
            if (ticketList != null) {
                int isselect = 0;
                for (int i = 0; i < ticketList.size(); i++) {
                    if (ticketList.get(i) != null && ticketList.get(i).isSelect()) {
                        isselect++;
                        position = i;
                        writeOffList.put("ticket_id", ticketList.get(i).getId());
                        RegisterActivity.openActivity(this, 5, ticketList.get(i).getType_text(), ticketList.get(i).getTitle());
                    }
                }
                // With at least one selected ticket the method ends here; otherwise the user sees
                // a toast asking them to choose a session.
                if (isselect != 0) {
                    return;
                }
                Util.showTextBToast2(App.INSTANCE, "请选择核销场次!");
            } else {
                Util.showTextBToast2(App.INSTANCE, "请重新获取数据!");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request-10 result with CODE_SCAN_GALLERY carries the scanned code in invitationCode.
        // The code replaces jsonStr and the list is reloaded from the first page.
        if (requestCode == 10 && resultCode == RegisterActivity.CODE_SCAN_GALLERY && data != null) {
            showLoading(getString(R.string.zhi20_v2_name_99));
            writeOffList.put("jsonStr", data.getStringExtra("invitationCode"));
            page = 1;
            initData22(null);
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            RegisterActivity.openActivity(this, 5, ticketList.get(position).getType_text(), ticketList.get(position).getTitle());
        }
    }
}
