/*
 * Shows the privacy screen: a RecyclerView holding two groups of privacy entries and a bottom row
 * that opens PrivacyInformationActivity. initView2 attaches an empty PrivacyListAdapter, asks
 * PrivacyListModel for the list and observes its success and error LiveData. On success the
 * response body is split into a two-element list, the public group followed by the personal group,
 * and passed to setNewData; on error the message is shown. The back button finishes the activity.
 */
package com.business.zhi20.v2.view.mine.exportInformation;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.PrivacyListModel;
import com.business.zhi20.v2.view.mine.exportInformation.adapter.PrivacyListAdapter;
import com.business.zhi20.v2.view.mine.exportInformation.coustomview.ItemPrivacyView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyAllBean;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyListBean;

import java.util.ArrayList;
import java.util.List;

public class PrivacyListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.group_bottom)
    ItemPrivacyView group_bottom;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PrivacyListActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_privacy_list);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("隐私");
        // The adapter starts with an empty list so the RecyclerView has it attached before any
        // data arrives; setNewData later supplies the content.
        PrivacyListAdapter privacyListAdapter = new PrivacyListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(privacyListAdapter);

        PrivacyListModel privacyListModel = ViewModelProviders.of(PrivacyListActivity.this).get(PrivacyListModel.class);
        // Both observers call hideLoading, so the spinner ends on either outcome.
        showLoading();
        privacyListModel.getPrivacyList();
        privacyListModel.privacyListData.getSuccessLiveData().observe(this,privacyAllBeanBasicResponse -> {
            hideLoading();
            PrivacyAllBean privacyAllBean = privacyAllBeanBasicResponse.getBody();
            // Each group becomes one element of the adapter's list, index 0 for the public entries
            // and index 1 for the personal ones, so this order sets their order on screen.
            List<List<PrivacyListBean>>  privacyListBeanList = new ArrayList<>();
            privacyListBeanList.add(privacyAllBean.getPublic_privacy_list());
            privacyListBeanList.add(privacyAllBean.getPerson_privacy_list());
            privacyListAdapter.setNewData(privacyListBeanList);
        });
        privacyListModel.errorLiveData.getErrorLiveData().observe(this,loadDataException -> {
            hideLoading();
            showError(loadDataException.getMsg());
        });

        //底部信息
        group_bottom.setData("个人信息浏览与导出","",true,"");
        group_bottom.setBackGroup(R.drawable.shape_corners_bg_5);
        group_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyInformationActivity.launch(activity);
            }
        });

    }
    /**
     * Bound by PrivacyListActivity_ViewBinding; the back button is the only view routed here.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }

}
