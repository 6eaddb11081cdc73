/*
 * Shows a vertical list on the member detail screen. onCreateView inflates its layout once and
 * reuses that view afterwards. The first time the fragment becomes visible, init reads optional
 * arguments and attaches an adapter with an empty list, then getData is called. Each later change
 * to visible calls getData again.
 */
package com.business.zhi20.v2.member;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberDetailBusinessAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.widget.custom.PageStatusView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MemberShipDetailBusinessFragment extends BaseOneLoadFragment {

    /**
     * Assigned in onCreateView, which must have run before init sets the adapter on it.
     */
    RecyclerView recyclerView;
    private View view;
    private String cate_id;
    private int page = 1;
    private int type = 1;
    private boolean isMyShop;
    private boolean isRefresh = false;

    @SuppressLint("CheckResult")
    private void getData() {

    }

    private void addEmptyView(BaseQuickAdapter adapter) {
        PageStatusView pageStatusView = new PageStatusView(context);
        pageStatusView.showStatusPage(2);
        adapter.setEmptyView(pageStatusView);
    }


    /**
     * The bundle is empty, so init falls back to its defaults: cate_id null, type 1 and isMyShop
     * false.
     */
    public static MemberShipDetailBusinessFragment getInstance() {
        MemberShipDetailBusinessFragment fragment = new MemberShipDetailBusinessFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void init() {
        if (getArguments() != null) {
            cate_id = getArguments().getString("cate_id");
            type = getArguments().getInt("type", 1);
            isMyShop = getArguments().getBoolean("isMyShop", false);
        }

        // The adapter starts with an empty list and is created anew each time init runs.
        MemberDetailBusinessAdapter adapter = new MemberDetailBusinessAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        MLog.e("ffff", "onFragmentVisibleChange--" + isVisible);
        // Only the change to visible loads data; becoming hidden does nothing.
        if (isVisible) {
            getData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // init must come before getData so the arguments and adapter are in place.
        init();
        getData();
        MLog.e("ffff", "onFragmentFirstVisible");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached. When the fragment's view is requested again, the same
        // instance is returned with its list and layout manager intact.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_business, container, false);
            recyclerView = view.findViewById(R.id.recordRecyclerView);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // A reused view may still be attached to its previous container; returning it without
        // detaching it first would make the new parent's addView fail.
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }
}
