/*
 * Shows a list in a RecyclerView backed by a MemberPotentialAdapter that starts empty, using the
 * same layout resource and list id as MemberBusinessFragment. The inflated view is cached and
 * reused across onCreateView calls. init attaches the adapter the first time the fragment becomes
 * visible, and from then on each change to visible calls getData. Optional arguments cate_id, type
 * and isMyShop are read in init; with the empty bundle from getInstance they stay null, 1 and
 * false.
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
import com.business.zhi20.v2.member.adapter.MemberPotentialAdapter;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.commonutil.MLog;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 潜在商务
 */
public class MemberBusinessPotentialFragment extends BaseOneLoadFragment {
    private View view;

    /**
     * An empty bundle still makes getArguments non-null, so init takes the branch and falls back
     * to each default.
     */
    public static MemberBusinessPotentialFragment getInstance() {
        MemberBusinessPotentialFragment fragment = new MemberBusinessPotentialFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Assigned in onCreateView and used by init, which therefore depends on the view existing
     * first.
     */
    RecyclerView recyclerView;

    private int page = 1;
    private int type = 1;
    private String cate_id;
    private boolean isMyShop;//是否自己店铺
    private boolean isRefresh = false;//是否开启刷新

    @SuppressLint("CheckResult")
    private void getData(){
    }

    private void init() {
        // The fallback values equal the field initialisers, so absent keys change nothing.
        if (getArguments() !=null) {
            cate_id = getArguments().getString("cate_id");
            type = getArguments().getInt("type", 1);
            isMyShop = getArguments().getBoolean("isMyShop", false);
        }

        MemberPotentialAdapter adapter = new MemberPotentialAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        MLog.e("ffff", "onFragmentVisibleChange--" + isVisibleToUser);
        if (isVisibleToUser) {
            getData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Attaching the adapter first means getData always finds the list ready.
        init();
        getData();//初始化也调用一下
        MLog.e("ffff", "onFragmentFirstVisible");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and the layout manager setup happen once; later calls return the cached view,
        // so list state carries over.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_business, container, false);
            recyclerView = view.findViewById(R.id.recordRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
        }
        // The cached view may still sit in an earlier container, and adding a view that already
        // has a parent throws, so it is removed first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }
}
