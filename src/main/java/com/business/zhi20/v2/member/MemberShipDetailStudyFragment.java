/*
 * Shows a member's study details in a Fragment_DetailStudyView placed in the container of the
 * fragment_member_business layout's record list. The user id travels from getInstance through the
 * arguments bundle. The first time the fragment becomes visible, init reads the id, subscribes to
 * the model's success and error LiveData, shows loading and requests the data. Either callback
 * hides loading, then shows the body or the error message.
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
import com.business.zhi20.v2.member.customView.Fragment_DetailStudyView;
import com.business.zhi20.v2.model.MemberShipDetailStudyModel;
import com.example.commonlib.base.BaseOneLoadFragment;

/**
 * 会员详情 - 学习情况: 第一次显示时加载, 展示学习场次和学习时长分析
 */
public class MemberShipDetailStudyFragment extends BaseOneLoadFragment {
    private View view;
    private Fragment_DetailStudyView studyView;
    private MemberShipDetailStudyModel studyModel;
    private String user_id;

    public static MemberShipDetailStudyFragment getInstance(String userID) {
        MemberShipDetailStudyFragment fragment = new MemberShipDetailStudyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userID);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void init() {
        // Without arguments user_id stays null and is still passed to getStudyDetail.
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
        }
        studyModel = ViewModelProviders.of(this).get(MemberShipDetailStudyModel.class);
        studyModel.requestData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            studyView.setData(body.getBody());
        });
        studyModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
        showLoading();
        studyModel.getStudyDetail(user_id);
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
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_business, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.recordRecyclerView);
            // The list is hidden rather than removed, and studyView is appended to the same
            // parent, so the study view appears in that container instead of the list.
            recyclerView.setVisibility(View.GONE);
            studyView = new Fragment_DetailStudyView(context);
            ((ViewGroup) recyclerView.getParent()).addView(studyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The cached view can still be attached to the parent from an earlier onCreateView.
        // Detaching it first avoids returning a view that already has a parent, which ViewGroup
        // rejects with an exception when it is added again.
        ViewGroup group = (ViewGroup) view.getParent();
        if (group != null) {
            group.removeView(view);
        }
        return view;
    }
}
