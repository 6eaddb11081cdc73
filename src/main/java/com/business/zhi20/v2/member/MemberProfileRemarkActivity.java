/*
 * Lets the user type a remark and save it through MemberProfileModel.postUserRemark. On success it
 * returns the server's response body under the "remark" extra with result code CODE_DATA and
 * closes. On failure it stays open and shows the error.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.MemberProfileModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;

public class MemberProfileRemarkActivity extends BaseActivity {
    /**
     * Result code that MemberProfileActivity.onActivityResult checks before it reads the "remark"
     * extra.
     */
    public static final int CODE_DATA = 123;

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.edit_text)
    EditText editText;

    String userId;
    MemberProfileModel viewModel;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_member_profile_remark);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        titleText.setText("备注");
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");

        viewModel = ViewModelProviders.of(this).get(MemberProfileModel.class);
        // The returned remark is taken from the response body, not from the edit text.
        viewModel.successData.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("remark", data.getBody());
            setResult(CODE_DATA, resultIntent);
            finish();
        });
        viewModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMessage());
        });
    }

    @OnClick({R.id.rlt_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_save:
                // Surrounding whitespace is trimmed. Blank or whitespace-only input only shows a
                // toast and sends nothing.
                String s = editText.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    Util.showTextToast(activity, "请输入备注");
                    return;
                }
                showLoading();
                // The remark name is sent as an empty string and the image list as null.
                viewModel.postUserRemark(userId, s,"",null);
                break;
            default:
        }
    }
}
