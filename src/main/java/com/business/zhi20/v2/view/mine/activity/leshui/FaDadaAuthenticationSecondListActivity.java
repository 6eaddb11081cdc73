/*
 * Second step of choosing a certification method. It receives the step picked on the previous
 * screen plus the full list of candidate steps, and shows only the candidates sharing the picked
 * step's key. Once the user selects a row and confirms, it sends both steps' values through
 * FaDadaAuthenticationModel. On success it asks for confirmation in a dialog and then opens the
 * returned link in a web page. The adapter's selected position, -1 when nothing is chosen, drives
 * both the button's look and whether confirming is allowed.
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
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.mine.adapter.FaDadaAuthenticationListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.FaDaDaStepListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaDadaAuthenticationSecondListActivity extends BaseActivity {

    /**
     * The extras are read back under the same keys in initView2. The list is cast to Serializable,
     * so the caller must pass a List implementation that is actually serializable, or the cast
     * fails at runtime.
     */
    public static void launch(Context context, String headerNotice, String confirmNotice, FaDaDaStepListBean faDaDaStepListBean,List<FaDaDaStepListBean> faDaDaAllStepListBean) {
        Intent intent = new Intent(context, FaDadaAuthenticationSecondListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("headerNotice", headerNotice);
        bundle.putString("confirmNotice", confirmNotice);
        bundle.putSerializable("selectStep", faDaDaStepListBean);
        bundle.putSerializable("stepList", (Serializable) faDaDaAllStepListBean);
        intent.putExtras(bundle);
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
     * The value of the step chosen on the previous screen; it is sent as the first argument of
     * uploadSet.
     */
    String selectValue;
    String confirmNotice;

    /**
     * Registers observers tied to this activity's lifecycle, so it must run before any upload
     * starts. Both outcomes hide the loading indicator shown when the button was clicked.
     */
    private void setNet() {
        viewModel = ViewModelProviders.of(this).get(FaDadaAuthenticationModel.class);

        viewModel.uploadSuccess.getSuccessLiveData().observe(this, loginBeanResponseData -> {
            hideLoading();
            showDialog(loginBeanResponseData.getBody().getLink());
        });
        viewModel.errorLiveData.getErrorLiveData().observe(this, exception -> {
            hideLoading();
            showError(exception.getMsg());
        });
    }

    /**
     * The link comes from the upload response and confirmNotice from the launch extras. "再想想" only
     * dismisses the dialog and leaves the user on this list. Touching outside does not cancel the
     * dialog, so the user must press one of the two buttons.
     */
    private void showDialog(final String link) {
        CommonNiceDialog.init()
                .setViewContent("提示", confirmNotice, "再想想", "确认")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        // After the web page is launched, 2 is passed to
                        // ActivityManager.finishActivity.
                        BaseOrdinaryWebActivity.launch(activity,link,"",true,false);
                        ActivityManager.getInstance().finishActivity(2);
                    }
                }).setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The casts and the getValue call expect the selectStep and stepList extras written by
        // launch to be present.
        Bundle bundle = getIntent().getExtras();
        String headerNotice = bundle.getString("headerNotice");
        confirmNotice = bundle.getString("confirmNotice");
        FaDaDaStepListBean faDaDaStepListBean = (FaDaDaStepListBean)bundle.getSerializable("selectStep");
        List<FaDaDaStepListBean> faDaDaAllStepListBean = (List<FaDaDaStepListBean>)bundle.getSerializable("stepList");
        selectValue = faDaDaStepListBean.getValue();
        setNet();
        tvTitle.setText(faDaDaStepListBean.getTitle());
        tvTips.setText(headerNotice);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<FaDaDaStepListBean> list = new ArrayList<>();
        // Keeps only candidates whose key equals the chosen step's key. For example, keys A, B, A
        // with chosen key A give two rows, in their original order.
        for(FaDaDaStepListBean bean:faDaDaAllStepListBean){
            if(bean.getKey().equals(faDaDaStepListBean.getKey())){
                list.add(bean);
            }
        }
        adapter = new FaDadaAuthenticationListAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row again does nothing. On the first selection, when
                // selectPos is -1, the confirm button is recoloured to show it is enabled. Later
                // changes only move the selection, and the colour is never reset.
                int selectPos = FaDadaAuthenticationSecondListActivity.this.adapter.getSelectPos();
                if(selectPos!=position){
                    if(selectPos==-1){
                        btnText.setBackgroundResource(R.color.zhi20_v2_color_4567EB);
                    }
                    FaDadaAuthenticationSecondListActivity.this.adapter.setSelectPos(position);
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
                // With no row selected, nothing is sent and the user is prompted to choose a
                // method first.
                if (adapter.getSelectPos() == -1) {
                    Util.showTextBToast2(activity, "请先选择认证方式");
                    return;
                }
                showLoading();
                // Pairs the previous screen's value with the value of the row chosen here; the
                // response arrives through the observers set up in setNet.
                String value = adapter.getItem(adapter.getSelectPos()).getValue();
                viewModel.uploadSet(selectValue,value);
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_fadada_acthentication_list);
    }
}
