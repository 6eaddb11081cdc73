/*
 * A paged list of lottery records filtered by type_code and lottery_id, both taken from the
 * arguments. Refresh, load-more and retry call loadData, which requests the current page from
 * MyLotteryRecordModel. Results arrive through the success and error observers registered in
 * setData. A first page replaces dataBeans, and a later page is merged into a new list. An empty
 * later page ends load-more, and a failure rolls page back by one.
 */
package com.business.zhi20.v2.view.mine.lottery.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.MyLotteryRecordModel;
import com.business.zhi20.v2.view.mine.lottery.adapter.MyLotteryRecordAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryRecordBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLotteryRecordFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_lottery_record_order)
    RecyclerView rlvLotteryRecordOrder;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    private LinearLayoutManager linearLayoutManager;
    private MyLotteryRecordAdapter myLotteryRecordAdapter;
    private MyLotteryRecordModel mModel;
    /**
     * Page 1 replaces it with the server list, which may be null; later pages replace it with a
     * new merged list.
     */
    private List<UserLotteryRecordBean.DataBean> dataBeans = new ArrayList<>();
    private int page = 1;
    /**
     * Both filters default to 0 if missing from the arguments and are sent unchanged with every
     * page.
     */
    private int type_code;
    private int lottery_id;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_lottery_record_layout, container,false);
    }

    @Override
    protected void loadData(View view, Bundle savedInstanceState) {
        super.loadData(view, savedInstanceState);
        // Uses the current page, so callers set page before calling; mModel exists only after
        // initView.
        mModel.getLotteryRecordData(page, type_code, lottery_id);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        type_code = getArguments().getInt("type_code");
        lottery_id = getArguments().getInt("lottery_id");
        mModel = ViewModelProviders.of(this).get(MyLotteryRecordModel.class);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        myLotteryRecordAdapter = new MyLotteryRecordAdapter(getActivity());
        rlvLotteryRecordOrder.setLayoutManager(linearLayoutManager);
        rlvLotteryRecordOrder.setAdapter(myLotteryRecordAdapter);
        setData();
    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData(null, null);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData(null, null);
        });
        typeLayout.setOnClickActionListener(view1 -> {
            typeLayout.showLoading();
            loadData(null, null);
        });
    }

    private void setData() {
        mModel.getDataLiveRecordData().getSuccessLiveData().observe(this, body -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (page == 1) {
                // The server list is taken as is and may be null, which leads to the empty state
                // below.
                dataBeans = body.component1();
            } else {
                List<UserLotteryRecordBean.DataBean> more = body.component1();
                if (more == null || more.size() == 0) {
                    // An empty later page marks the end of the data, which stops further
                    // load-more.
                    refreshLayout.finishLoadMore(0, true, true);
                } else {
                    // A new list is built rather than adding to dataBeans. For example, 10 loaded
                    // rows plus 10 new ones give a new 20-row list, and the adapter's current list
                    // is not changed before setData.
                    List<UserLotteryRecordBean.DataBean> merged = new ArrayList<>();
                    if (dataBeans != null) {
                        merged.addAll(dataBeans);
                    }
                    merged.addAll(more);
                    dataBeans = merged;
                }
            }
            // On an empty result the adapter is not given the list, so it keeps its previous rows;
            // only the type layout switches to empty.
            if (dataBeans == null || dataBeans.size() == 0) {
                typeLayout.showEmpty();
            } else {
                myLotteryRecordAdapter.setData(dataBeans);
                typeLayout.showContent();
            }
        });
        mModel.getDataLiveRecordErrorData().getErrorLiveData().observe(this, error -> {
            // Stepping back makes the next load-more ask again for the failed page; a failing page
            // 1 stays at 1.
            if (page > 1) {
                page--;
            }
            Util.showTextBToast(getActivity(), error.getMsg(),false);
            error.printStackTrace();
            // The adapter's item count decides whether a full-screen error replaces the view or
            // the existing rows stay visible.
            if (myLotteryRecordAdapter.getItemCount() == 0) {
                if (!NetWorkUtils.isNetWorkConnect(getActivity())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            } else {
                typeLayout.showContent();
            }
        });
    }
}
