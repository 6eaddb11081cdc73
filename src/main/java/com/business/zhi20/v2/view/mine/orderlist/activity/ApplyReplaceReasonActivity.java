/*
 * Lets the user pick one after-sale reason from a list passed in by the caller and returns the
 * picked entry as the activity result. initView2 reads the list and any earlier choice from the
 * intent, marks one entry as selected and hands the list to the adapter. A commit button later
 * returns the first selected entry. onResume picks which of two commit buttons to show from the
 * measured height of the list.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.adapter.ApplyReplaceReasonAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceReasonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后理由选择
 */

public class ApplyReplaceReasonActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlv_select_replace_reason)
    RecyclerView rlv_select_replace_reason;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.btn_commit2)
    Button btn_commit2;

    private LinearLayoutManager linearLayoutManager;
    private ApplyReplaceReasonAdapter applyReplaceReasonAdapter;
    /**
     * Replaced in initView2 by the list from the intent, so this empty list only covers the time
     * before that.
     */
    private List<ApplyReplaceReasonBean.DataBean.ReasonTextBean> mData = new ArrayList<>();

    private ApplyReplaceReasonBean.DataBean.ReasonTextBean reasonTextBean;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_apply_replace_reason_layout);
    }

    /*
     *初始化选中数据
     */
    private void recordingSelectData() {
        // An entry matches when its key or its value equals the earlier reason's, and only the
        // first match is marked. Example: earlier key 3, list keys 1, 3, 5 marks index 1. If
        // nothing matches, no entry is marked.
        if (mData != null && mData.size() > 0) {
            if (reasonTextBean != null) {
                boolean isSelect = false;
                int defaultPositon = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (reasonTextBean.getKey() == mData.get(i).getKey() ||
                            TextUtils.equals(reasonTextBean.getValue(), mData.get(i).getValue())) {
                        isSelect = true;
                        defaultPositon = i;
                        break;
                    }
                }
                if (isSelect)
                    mData.get(defaultPositon).setSelect(true);
            } else {
                // no earlier reason given: preselect the first one
                mData.get(0).setSelect(true);
            }
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tv_title.setText("申请原因");
        linearLayoutManager = new LinearLayoutManager(this);
        applyReplaceReasonAdapter = new ApplyReplaceReasonAdapter();
        rlv_select_replace_reason.setLayoutManager(linearLayoutManager);
        rlv_select_replace_reason.setAdapter(applyReplaceReasonAdapter);
        // The list is read from the extra "data"; the earlier choice from "reasonTextBean" may be
        // absent, which leads to the first entry being preselected.
        mData = (ArrayList<ApplyReplaceReasonBean.DataBean.ReasonTextBean>) getIntent().getSerializableExtra("data");
        reasonTextBean = (ApplyReplaceReasonBean.DataBean.ReasonTextBean) getIntent().getSerializableExtra("reasonTextBean");
        // Runs before setData so the adapter sees the selection flags on its first draw.
        recordingSelectData();
        applyReplaceReasonAdapter.setData(mData);
    }


    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_commit, R.id.btn_commit2})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit:
            case R.id.btn_commit2:
                // The inner break leaves only the loop. If no entry is selected, nothing is
                // returned and the screen stays open.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        // The caller reads the chosen reason back under the key "mData".
                        setResult(RESULT_OK, new Intent().putExtra("mData", mData.get(i)));
                        finish();
                        break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the check until the main thread has handled its pending work, giving
        // layout a chance to measure the list first.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                int screenWidth = Util.getScreenWidth(ApplyReplaceReasonActivity.this);

                // Integer division, so this is above zero only when the list is at least as tall
                // as the screen is wide. Example: width 1080 and list height 900 give 0 and show
                // btn_commit; height 1200 gives 1 and shows btn_commit2.
                int contentHeight = rlv_select_replace_reason.getMeasuredHeight() / screenWidth;
                if (contentHeight > 0) {
                    btn_commit.setVisibility(View.GONE);
                    btn_commit2.setVisibility(View.VISIBLE);
                } else {
                    btn_commit.setVisibility(View.VISIBLE);
                    btn_commit2.setVisibility(View.GONE);
                }
            }
        });
    }
}
