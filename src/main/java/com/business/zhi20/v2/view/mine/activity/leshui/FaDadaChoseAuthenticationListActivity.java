/*
 * First step of choosing a certification method. It loads the step list from
 * FaDadaAuthenticationModel, shows its header notice and its company_principal_type options, and
 * lets the user select one. Selection works as on the second screen: the adapter's position is -1
 * until a row is tapped. Confirming opens FaDadaAuthenticationSecondListActivity with the selected
 * option and the full company_verified_way list, which that screen filters by key.
 */
package com.business.zhi20.v2.view.mine.activity.leshui;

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
import com.business.zhi20.v2.model.FaDadaAuthenticationModel;
import com.business.zhi20.v2.view.mine.adapter.FaDadaAuthenticationListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaStepBean;

import java.util.ArrayList;

public class FaDadaChoseAuthenticationListActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, FaDadaChoseAuthenticationListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    FaDadaAuthenticationListAdapter adapter;
    FaDadaAuthenticationModel viewModel;
    @BindView(R.id.btnText)
    TextView btnText;
    /**
     * Holds the last loaded response body; it stays null until the request succeeds and is needed
     * for the notices passed to the next screen.
     */
    FaDadaStepBean stepBean;

    private void setNet() {
        viewModel = ViewModelProviders.of(this).get(FaDadaAuthenticationModel.class);

        // Replaces the adapter's data with the company_principal_type entries. The observer uses
        // adapter, which is created below before getStepList sends the request.
        viewModel.stepLis.getSuccessLiveData().observe(this, loginBeanResponseData -> {
            hideLoading();
            stepBean = loginBeanResponseData.getBody();
            tvTips.setText(stepBean.getHeader_notice());
            adapter.setNewData(stepBean.getSteps().getCompany_principal_type());
        });
        viewModel.stepErrorLiveData.getErrorLiveData().observe(this, exception -> {
            hideLoading();
            showError(exception.getMsg());
        });
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        setNet();
        tvTitle.setText("认证方式");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty, so no row can be selected before the data arrives and the button stays in
        // its not-selected state.
        adapter = new FaDadaAuthenticationListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        showLoading();
        viewModel.getStepList();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int selectPos = FaDadaChoseAuthenticationListActivity.this.adapter.getSelectPos();
                if(selectPos!=position){
                    // The first selection recolours the confirm button; later taps only move the
                    // selection.
                    if(selectPos==-1){
                        btnText.setBackgroundResource(R.color.zhi20_v2_color_4567EB);
                    }
                    FaDadaChoseAuthenticationListActivity.this.adapter.setSelectPos(position);
                }
            }
        });
    }

    @OnClick({R.id.rlt_back,R.id.btnText})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btnText:
                if (adapter.getSelectPos() == -1) {
                    Util.showTextBToast2(activity, "请先选择认证方式");
                    return;
                }
                //认证选择页面
                if (stepBean != null){
                    FaDadaAuthenticationSecondListActivity.launch(activity,stepBean.getHeader_notice(),
                            stepBean.getConfirm_notice(),adapter.getItem(adapter.getSelectPos()),stepBean.getSteps().getCompany_verified_way());
                }
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_fadada_acthentication_list);
    }
}
