/*
 * Shows one member's coupons as a summary header above a list that loads page by page, starting
 * the first time the fragment becomes visible. init reads the user id and builds the adapter with
 * a load-more callback. It then observes three streams from the view model: the summary, the list
 * pages and the errors. Finally it requests the summary and page 1 back to back. A summary
 * response only rebuilds the header through createHeadView; a list response replaces or appends
 * rows depending on the page field, which the load-more callback increments and the error handler
 * rolls back.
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
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberShipDetail_CouponAdapter;
import com.business.zhi20.v2.model.MemberShipDetailCouponModel;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailCouponBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailCouponTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员详情 - 优惠券情况: 第一次显示时加载优惠券统计(列表头)和优惠券列表, 滑到底加载下一页
 */
public class MemberShipDetailUserCouponFragment extends BaseOneLoadFragment {
    private View view;
    private RecyclerView recyclerView;
    private MemberShipDetail_CouponAdapter adapter;
    private MemberShipDetailCouponModel couponModel;
    private String user_id;
    /**
     * Current list page, from 1; the summary request does not use it.
     */
    private int page = 1;

    public static MemberShipDetailUserCouponFragment getInstance(String userID) {
        MemberShipDetailUserCouponFragment fragment = new MemberShipDetailUserCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userID);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void init() {
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
        }
        adapter = new MemberShipDetail_CouponAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            page++;
            couponModel.getCouponList(user_id, page);
        }, recyclerView);
        couponModel = ViewModelProviders.of(this).get(MemberShipDetailCouponModel.class);
        // Each summary response builds a new header view and gives it to the adapter; it leaves
        // the loading indicator alone, which the list and error observers clear.
        couponModel.couponTypeListLiveData.getSuccessLiveData().observe(this, body -> {
            MemberShipDetailCouponTypeBean typeBean = body.getBody();
            adapter.setHeaderView(createHeadView(typeBean));
        });
        couponModel.listRequestLiveData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            List<MemberShipDetailCouponBean> list = body.getBody();
            // Same paging rule as the rows of other lists here: page 1 replaces the rows even when
            // empty or null, later pages append only non-empty results, and an empty or null page
            // ends load-more.
            if (page == 1) {
                adapter.setNewData(list);
            } else if (list != null && !list.isEmpty()) {
                adapter.addData(list);
            }
            if (list == null || list.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        });
        // With page above 1 the page is rolled back and load-more is marked failed. For example,
        // if page 3 fails, page returns to 2 and the next load-more asks for 3 again.
        couponModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            showError(e.getMsg());
        });
        // The summary and page 1 are requested one after the other; the loading indicator shown
        // here is cleared by the list response or an error, not by the summary.
        showLoading();
        couponModel.getCouponType(user_id);
        couponModel.getCouponList(user_id, page);
    }

    /**
     * 列表头: 优惠券统计标题、数量和提示
     */
    private View createHeadView(MemberShipDetailCouponTypeBean typeBean) {
        // Builds a plain TextView instead of inflating a layout. Each part is added only when
        // present: title and num alone give "title  num" on one line, and a tip adds a second line
        // below.
        TextView headView = new TextView(context);
        // 12dp converted to pixels for the screen density, applied to all four sides.
        int padding = Util.dip2px(context, 12f);
        headView.setPadding(padding, padding, padding, padding);
        StringBuilder text = new StringBuilder();
        if (typeBean.title != null) {
            text.append(typeBean.title);
        }
        if (typeBean.num != null) {
            text.append("  ").append(typeBean.num);
        }
        if (typeBean.top_tip != null) {
            text.append("\n").append(typeBean.top_tip);
        }
        headView.setText(text.toString());
        return headView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
    }

    @Override
    protected void onFragmentFirstVisible() {
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and reused; an earlier parent is removed first because a view can be
        // attached to only one parent.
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
