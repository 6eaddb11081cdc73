/*
 * Lists the people who signed up for one ticket, shown as a six-column grid. initView2 reads
 * ticket_id from the intent and sets up the grid and adapter. initData22 requests that ticket's
 * sign-up list and sends the result to the adapter, the title and zhi20TypeLayout. initData22
 * relies on initView2 having run first, because until then ticket_id is 0 and the adapter is null.
 * The layout's retry action shows loading and re-runs the request.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignUpTrainingPeopleListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 已报名的人
 */
public class EdSignUpTrainingPeopleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;

    @BindView(R.id.zhi20TypeLayout)
    Zhi20MultipleTypeLayout zhi20TypeLayout;

    //已报名的人
    @BindView(R.id.rlvMeetPeople)
    RecyclerView rlvMeetPeople;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private GridLayoutManager gridLayoutManager;
    private EdSignUpTrainingPeopleListAdapter edSignUpTrainingPeopleAdapter;
    /**
     * The value is -1 when the intent carries no ticket_id extra, and that value is sent to the
     * request unchanged.
     */
    private int ticket_id;

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ed_sign_up_training_people_layout);

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        RetrofitManagerTicket
                .build(getApplicationContext())
                .getTicketListPeople(ticket_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(edMeetPeopleBean -> {
                    if (edMeetPeopleBean.isStatus()) {
                        // The title shows a fixed prefix with the entry count in parentheses; five
                        // entries end it with "(5)". It is updated even when the list is empty.
                        mTvTitle.setText("\u5df2\u62a5\u540d" + "(" + edMeetPeopleBean.getData().size() + ")");
                        if (edMeetPeopleBean.getData().size() > 0) {
                            zhi20TypeLayout.showContent();
                            // The adapter receives data only when the list is non-empty. An empty
                            // result shows the empty view and leaves the grid's old rows in place.
                            edSignUpTrainingPeopleAdapter.setData(edMeetPeopleBean.getData());
                        } else
                            zhi20TypeLayout.showEmpty();
                    } else {
                        zhi20TypeLayout.showLoadError();
                        showError(edMeetPeopleBean.getError_msg());
                    }
                }, throwable -> {
                    // When there is no connection the request failure shows the network-error
                    // view; any other failure shows the empty view rather than a load error.
                    if (!NetWorkUtils.isNetWorkConnect(getApplicationContext()))
                        zhi20TypeLayout.showNetError();
                    else
                        zhi20TypeLayout.showEmpty();

                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        ticket_id = getIntent().getIntExtra("ticket_id", -1);
        iv_top_title_line.setVisibility(View.VISIBLE);
        // The span count is 6, so each row of the grid holds six people.
        gridLayoutManager = new GridLayoutManager(this, 6);
        edSignUpTrainingPeopleAdapter = new EdSignUpTrainingPeopleListAdapter();
        rlvMeetPeople.setLayoutManager(gridLayoutManager);
        rlvMeetPeople.setAdapter(edSignUpTrainingPeopleAdapter);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // initData22 does not show loading itself, so the retry shows it first.
        zhi20TypeLayout.setOnClickActionListener(id -> {
            zhi20TypeLayout.showLoading();
            initData22(null);
        });
    }
}
