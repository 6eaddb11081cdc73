/*
 * Shows one member's trading records in a list that loads page by page, starting only when the
 * fragment first becomes visible. onCreateView inflates the layout once and reuses it. The base
 * class's first-visible callback runs init, which reads the user id, wires the adapter and its
 * load-more callback, observes the view model's success and error data, and requests page 1. The
 * page field is shared by the load-more callback, which moves it forward before each request, and
 * by the observers, which use it to choose between replacing and appending rows and move it back
 * on failure.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberDetailTradingAdapter;
import com.business.zhi20.v2.model.MemberShipDetailTradingModel;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTradingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员详情 - 交易记录: 第一次显示时加载第一页, 滑到底加载下一页
 */
public class MemberShipDetailTradingFragment extends BaseOneLoadFragment {
    private View view;
    private RecyclerView recyclerView;
    private MemberDetailTradingAdapter adapter;
    private MemberShipDetailTradingModel tradingModel;
    private String user_id;
    /**
     * Page most recently requested, starting at 1; it goes up before a next-page request and back
     * down when that request fails.
     */
    private int page = 1;

    /**
     * Stores the id under "user_id", the same key init reads back; fragment arguments are kept by
     * the framework when the fragment is re-created.
     */
    public static MemberShipDetailTradingFragment getInstance(String userID) {
        MemberShipDetailTradingFragment fragment = new MemberShipDetailTradingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userID);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void init() {
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
        }
        adapter = new MemberDetailTradingAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The callback reads tradingModel only when the list reaches the bottom, and by then the
        // assignment a few lines below has run.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            tradingModel.getTradingDetail(user_id, page);
        }, recyclerView);
        tradingModel = ViewModelProviders.of(this).get(MemberShipDetailTradingModel.class);
        tradingModel.requestData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            List<MemberShipDetailTradingBean> list = body.getBody();
            // Page 1 replaces the rows with whatever came back, so a first load with no records
            // shows an empty list; later pages append only non-empty results.
            if (page == 1) {
                adapter.setNewData(list);
            } else if (list != null && !list.isEmpty()) {
                adapter.addData(list);
            }
            // An empty or missing page ends load-more. For example, if page 3 returns nothing,
            // page stays 3 and no further page is requested.
            if (list == null || list.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        });
        // If page 2 fails, page drops back to 1 and load-more is marked failed, so the next
        // attempt asks for page 2 again; a page-1 failure only hides loading and shows the
        // message.
        tradingModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            // 下一页失败时退回页码, 下次重新请求这一页
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            showError(e.getMsg());
        });
        showLoading();
        tradingModel.getTradingDetail(user_id, page);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
    }

    /**
     * Loading waits until the fragment is first visible, so a tab that is never opened makes no
     * request.
     */
    @Override
    protected void onFragmentFirstVisible() {
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept in a field; if it is still attached to an earlier
        // parent it is detached first, because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_business, container, false);
            recyclerView = view.findViewById(R.id.recordRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        ViewGroup group = (ViewGroup) view.getParent();
        if (group != null) {
            group.removeView(view);
        }
        return view;
    }
}
