/*
 * Lazily loads a member's personnel details and shows them in a fragment. getInstance stores the
 * user id in the arguments, and onCreateView inflates the layout once and reuses it. The base
 * class calls onFragmentFirstVisible, which runs init to read the id, attach an empty adapter,
 * request the details and observe the result. The response is not shown as list items but as a
 * header view built from the bean and set on the adapter.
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
import com.business.zhi20.v2.member.adapter.MemberShipDetail_PersonnelTopNutritionistAdapter;
import com.business.zhi20.v2.member.customView.Fragment_DetailPersonnelView;
import com.business.zhi20.v2.model.MemberShipDetailPersonnelModel;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailPersonnelBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MemberShipDetailPersonnelFragment extends BaseOneLoadFragment {
    /**
     * Inflated once and reused across onCreateView calls, so recyclerView and its layout manager
     * are set up only the first time.
     */
    private View view;
    RecyclerView recyclerView;
    MemberShipDetailPersonnelModel personnelModel;
    private String user_id;

    private void getData() {
        personnelModel.getPersonnelDetail(user_id);
    }

    public static MemberShipDetailPersonnelFragment getInstance(String userID) {
        MemberShipDetailPersonnelFragment fragment = new MemberShipDetailPersonnelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after onCreateView because it uses recyclerView. user_id stays null when no
     * arguments were set.
     */
    private void init() {
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
        }
        MemberShipDetail_PersonnelTopNutritionistAdapter adapter = new MemberShipDetail_PersonnelTopNutritionistAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        personnelModel = ViewModelProviders.of(this).get(MemberShipDetailPersonnelModel.class);
        showLoading();
        getData();
        // The observer is attached after getData, which works because LiveData delivers its latest
        // value once the observer is active. Each success builds a new header view from the bean
        // and hands it to the adapter, whose item list stays empty.
        personnelModel.requestData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            MemberShipDetailPersonnelBean bean = body.getBody();
            Fragment_DetailPersonnelView headView = new Fragment_DetailPersonnelView(context);
            headView.setData(user_id,bean);
            adapter.setHeaderView(headView);
        });
        // Errors clear the loading state and only show the message, so no header is added.
        personnelModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMessage());
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        MLog.e("ffff", "onFragmentVisibleChange--" + isVisibleToUser);
    }

    /**
     * Serves as the lazy-load trigger: data is requested when the fragment is first shown, not
     * when it is created.
     */
    @Override
    protected void onFragmentFirstVisible() {
        init();
        MLog.e("ffff", "onFragmentFirstVisible");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_business, container, false);
            recyclerView = view.findViewById(R.id.recordRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
        }

        // A reused view may still be attached to the previous container. Removing it first avoids
        // the exception thrown when a view that already has a parent is added again.
        ViewGroup group = (ViewGroup) view.getParent();
        if (group != null) {
            group.removeView(view);
        }

        return view;
    }

}
