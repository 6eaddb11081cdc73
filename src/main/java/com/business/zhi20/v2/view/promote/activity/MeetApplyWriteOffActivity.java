/*
 * Shows the outcome of a ticket write-off using values passed in the launching Intent: a success
 * flag, a reason text and an optional result text. initLayout sets the layout first, and initView2
 * then fills the title, the texts and the status icon. The commit button sets RESULT_OK before
 * finishing, so the caller can tell the screen was confirmed.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;

/**
 * 门票核销结果
 */

public class MeetApplyWriteOffActivity extends BaseActivity {

    @BindView(R.id.tvWriteOffResult)
    TextView tvWriteOffResult;
    @BindView(R.id.tvWriteOffReason)
    TextView tvWriteOffReason;
    @BindView(R.id.ivWriteOffStatus)
    ImageView ivWriteOffStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String message;
    private String msg;
    private boolean isSuccess;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_meet_apply_write_off_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("门票核销");
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        message = getIntent().getStringExtra("message");
        msg = getIntent().getStringExtra("msg");
        tvWriteOffReason.setText(message == null ? "" : message);
        // A null msg would show the word null here, but the empty check below replaces it with the
        // default text. For example, msg null and isSuccess true gives 核销成功, and isSuccess false
        // gives 核销失败.
        tvWriteOffResult.setText(msg + "");
        if (TextUtils.isEmpty(msg)) {
            tvWriteOffResult.setText(isSuccess ? "核销成功" : "核销失败");
        }
        ivWriteOffStatus.setImageResource(isSuccess ? R.mipmap.info_iv_review_commit_succes : R.mipmap.info_iv_review_fail);
    }

    @OnClick({R.id.rlt_back, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
            case R.id.tvCommit:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


}
