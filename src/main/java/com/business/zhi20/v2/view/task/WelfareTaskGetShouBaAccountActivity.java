/*
 * Shows a list of accounts the user can pick for a welfare task and submits the choice. launch
 * passes the task id as an extra that initView2 reads back. initView2 sets up the list, asks the
 * view model for accounts, and fills the adapter and title when the result arrives. A row tap
 * records the selected position in the adapter. The commit button sends the task id with that
 * row's id through TaskReceiveRewardUtil, then closes the screen.
 */
package com.business.zhi20.v2.view.task;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.WelfareTaskAccreditShouBaModel;
import com.business.zhi20.v2.view.task.adapter.WelfareTaskShouBaAccountAdapter;
import com.business.zhi20.v2.view.task.customview.TaskReceiveRewardUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.WelfareShoubaAccountBean;

import java.util.ArrayList;

public class WelfareTaskGetShouBaAccountActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.account_list)
    RecyclerView recyclerView;

    WelfareTaskShouBaAccountAdapter adapter;
    String taskId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_welfare_task_get_shouba_account);

    }

    public static void launch(Context context, String task_id) {
        Intent intent = new Intent(context, WelfareTaskGetShouBaAccountActivity.class);
        // The "task_id" key must match the one read back in initView2.
        intent.putExtra("task_id", task_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        viewStatusBar.setVisibility(View.VISIBLE);
        // Sizes the placeholder view to the system status bar height so the content starts below
        // it.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty; the list is replaced with setNewData once the account response arrives.
        adapter = new WelfareTaskShouBaAccountAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        this.taskId = getIntent().getStringExtra("task_id");
        WelfareTaskAccreditShouBaModel model = ViewModelProviders.of(this).get(WelfareTaskAccreditShouBaModel.class);
        // Hidden again in both the success observer and the error observer.
        showLoading();
        model.getShouBaAccountList();
        model.listLiveData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            WelfareShoubaAccountBean data = body.getBody();
            adapter.setNewData(data.account_list);
            topTitle.setText(data.content);
        });
        model.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The qualified name is needed because the parameter named adapter hides the
                // field.
                WelfareTaskGetShouBaAccountActivity.this.adapter.setSelectPos(position);
            }
        });
    }

    @OnClick({R.id.left_back, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.btn_commit:
                // Nothing is submitted until a row has been tapped; otherwise a toast is shown and
                // the screen stays open.
                if (adapter.getSelectPosItem() == null) {
                    Util.showTextToast(activity, "请选择瘦吧账号");
                    return;
                }
                TaskReceiveRewardUtil.getInstance().taskPutNet(this, taskId, adapter.getSelectPosItem().id);
                // The screen closes 300 ms after the request is started, rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                break;
        }
    }

}
