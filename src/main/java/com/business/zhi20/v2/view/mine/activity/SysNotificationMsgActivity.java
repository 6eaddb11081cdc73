/*
 * Lists system messages in a list with pull-to-refresh and load-more. Refresh resets page to 1 and
 * load-more advances it; both then call getSysMsg, which replaces the list on page 1, appends on
 * later pages, and then notifies SysMsgAdapter. Taps arrive through onItemClickListener. Positions
 * 0 and 1 open two fixed screens, and later positions map onto the loaded messages to open a
 * detail screen or a service management tab.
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
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.business.zhi20.v2.view.mine.adapter.SysMsgAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MallMsgBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.sso.Zhi20SSO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SysNotificationMsgActivity extends BaseActivity implements OnClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_msg)
    RecyclerView recyclerMsg;

    private SysMsgAdapter sysMsgAdapter;
    /**
     * One-based page number shared by refresh, load-more and getSysMsg; each request asks for its
     * current value.
     */
    private int page = 1;
    private int levelId;

    /**
     * The same list object is given to the adapter and changed in place, then notifyDataSetChanged
     * is called.
     */
    private List<MallMsgBean.DataBeanX.DataBean> list = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sys_notification_msg);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        levelId = Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
        tvTitle.setText(R.string.msg_list_text);
        refreshLayout.autoRefresh();
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        sysMsgAdapter = new SysMsgAdapter(this, list);
        sysMsgAdapter.setOnClickListener(this);
        recyclerMsg.setLayoutManager(new LinearLayoutManager(this));
        recyclerMsg.setAdapter(sysMsgAdapter);
    }

    @SuppressLint("CheckResult")
    public void getSysMsg() {
        RetrofitManager.build(this).getMallSysMsg(page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MallMsgBean>() {
                    @Override
                    public void accept(MallMsgBean mallMsgBean) throws Exception {
                        // Both finish calls run on every outcome because one method serves refresh
                        // and load-more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (mallMsgBean.isStatus()) {
                            // On page 1 the old items are dropped so a refresh replaces the list;
                            // later pages append, so page 2 adds its items after those of page 1.
                            if (page == 1) {
                                list.clear();
                            }
                            List<MallMsgBean.DataBeanX.DataBean> data = mallMsgBean.getData().getData();
                            list.addAll(data);
                            sysMsgAdapter.notifyDataSetChanged();
                        } else {
                            // Only pages above 1 are stepped back: a failed page 3 returns page to
                            // 2, while a failed page 1 stays at 1.
                            if (page > 1) {
                                page -= 1;
                            }
                            showError(mallMsgBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page > 1) {
                            page -= 1;
                        }
                        // HttpFailResponse turns the throwable into the message that is shown.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SysNotificationMsgActivity.this));
                    }
                });
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back: {
                finish();
                break;
            }
        }
    }

    @Override
    public void onItemClickListener(int position, View view) {
        // Positions 0 and 1 are fixed entries; from 2 on, position minus 2 indexes list, so
        // position 4 reads list item 2.
        switch (position) {
            case 0:
            case 1: {
                if (position == 0) {
                    startActivity(new Intent(this, SystemMsgActivity.class));
                } else {
                    WindowMsgActivity.launch(activity);
                }
                break;
            }
            default: {
                // A message with is_show_detail 1 opens the detail screen with its id and
                // rests_msg_id. Otherwise only type 5 leads anywhere, to ServiceManagerActivity
                // with tab_1 and tab_2 set to 1, and other types do nothing.
                if (list.get(position - 2).getIs_show_detail() == 1) {
                    SysNotificationDetailActivity.launch(activity, list.get(position - 2).getId(), list.get(position - 2).getRests_msg_id());
                } else {
                    if (list.get(position - 2).getType() == 5) {
                        startActivity(new Intent(this, ServiceManagerActivity.class).putExtra("tab_1", 1).putExtra("tab_2", 1));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request. After a failure, it is stepped back so the next
        // load-more asks for the same page again.
        page += 1;
        getSysMsg();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page makes the next response clear the list before adding items.
        page = 1;
        getSysMsg();
    }
}
