/*
 * Shows a member's inventory as the header of a list. getInstance stores the user id in the
 * arguments. On first visibility, init reads that id, attaches an empty adapter and gets a view
 * model scoped to this fragment. It then shows loading, requests the inventory and observes the
 * success and error results. A response with a body becomes a Fragment_DetailInventoryView header,
 * a null body shows an empty status page instead, and an error hides loading and shows its
 * message. Later visibility changes only log, so the data is requested once per init.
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
import com.business.zhi20.v2.member.customView.Fragment_DetailInventoryView;
import com.business.zhi20.v2.model.MemberShipDetailInventoryModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailInventoryBean;
import com.example.commonlib.widget.custom.PageStatusView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MemberShipDetailInventoryFragment extends BaseOneLoadFragment {

    RecyclerView recyclerView;
    private View view;
    private String user_id;
    /**
     * Null until init runs, so getData may only be called after init.
     */
    MemberShipDetailInventoryModel inventoryModel;

    private void getData() {
        inventoryModel.getInventoryDetail(user_id);
    }


    /**
     * Sets a status page in mode 2 as the adapter's empty view; it shows while the list has
     * neither items nor a header.
     */
    private void addEmptyView(BaseQuickAdapter adapter) {
        PageStatusView pageStatusView = new PageStatusView(context);
        pageStatusView.showStatusPage(2);
        adapter.setEmptyView(pageStatusView);
    }


    public static MemberShipDetailInventoryFragment getInstance(String user_id) {
        MemberShipDetailInventoryFragment fragment = new MemberShipDetailInventoryFragment();
        Bundle bundle = new Bundle();
        // The id is stored as given, including null, and read back under the same "user_id" key in
        // init.
        bundle.putString("user_id", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void init() {
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
        }

        MemberShipDetail_PersonnelTopNutritionistAdapter adapter = new MemberShipDetail_PersonnelTopNutritionistAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        //添加数据
        inventoryModel = ViewModelProviders.of(this).get(MemberShipDetailInventoryModel.class);
        showLoading();
        // The request is sent before the observers below are attached. LiveData still delivers its
        // latest value when an observer becomes active, so an early result is not lost.
        getData();

        // Observing with this fragment as owner stops delivery once the fragment is destroyed.
        inventoryModel.requestData.getSuccessLiveData().observe(this, value -> {
            hideLoading();
            MemberShipDetailInventoryBean inventoryBean = value.getBody();
            if (inventoryBean == null) {
                addEmptyView(adapter);
            } else {
                // The header view receives both the user id and the response body.
                Fragment_DetailInventoryView inventoryView = new Fragment_DetailInventoryView(context);
                inventoryView.setData(user_id, inventoryBean);
                adapter.setHeaderView(inventoryView);
            }
        });
        inventoryModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        MLog.e("ffff", "onFragmentVisibleChange--" + isVisible);
    }

    @Override
    protected void onFragmentFirstVisible() {
        init();
        MLog.e("ffff", "onFragmentFirstVisible");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same list layout as the business fragment and caches it. The cached view is
        // detached from any old parent before being returned, so it can be added to a new
        // container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_business, container, false);
            recyclerView = view.findViewById(R.id.recordRecyclerView);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }
}
