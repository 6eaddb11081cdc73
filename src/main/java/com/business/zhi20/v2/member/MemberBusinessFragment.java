/*
 * Shows a list in a RecyclerView backed by a MemberRecordAdapter that starts empty. The view is
 * inflated once and reused on later onCreateView calls. The adapter is attached in init when the
 * fragment first becomes visible, and from then on each change to visible calls getData. Arguments
 * may carry cate_id, type and isMyShop; getInstance passes an empty bundle, so the defaults apply.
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
import com.business.zhi20.v2.member.adapter.MemberRecordAdapter;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.commonutil.MLog;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 商务分销
 */
public class MemberBusinessFragment extends BaseOneLoadFragment {
    private View view;

    /**
     * The bundle is empty, so init reads null for cate_id, 1 for type and false for isMyShop.
     */
    public static MemberBusinessFragment getInstance() {
        MemberBusinessFragment fragment = new MemberBusinessFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Set in onCreateView; init dereferences it, so init must not run before the view is created.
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
        // The defaults here match the field initialisers, so a missing key leaves each value as if
        // nothing had been read.
        if (getArguments() !=null) {
            cate_id = getArguments().getString("cate_id");
            type = getArguments().getInt("type", 1);
            isMyShop = getArguments().getBoolean("isMyShop", false);
        }

        MemberRecordAdapter adapter = new MemberRecordAdapter(new ArrayList<>());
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
        // init runs before getData so the adapter is in place when loading starts.
        init();
        getData();//初始化也调用一下
        MLog.e("ffff", "onFragmentFirstVisible");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and its layout manager set only the first time; later calls hand
        // back the same view with its list state.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_business, container, false);
            recyclerView = view.findViewById(R.id.recordRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
        }
        // A view can have only one parent, so the cached view is detached from its previous
        // container before it is returned; adding it again would otherwise throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }
}
