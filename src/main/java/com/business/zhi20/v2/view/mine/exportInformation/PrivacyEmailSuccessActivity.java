/*
 * Confirms that the export request was sent, showing that the personal information file reaches
 * the given email within 72 hours; either button closes the screen.
 */
package com.business.zhi20.v2.view.mine.exportInformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;

public class PrivacyEmailSuccessActivity extends BaseActivity {
    @BindView(R.id.email_text)
    TextView email_text;

    /**
     * Starts this screen with the email to display, as PrivacyEmailActivity does after a
     * successful submit.
     */
    public static void launch(Context context, String email) {
        Intent intent = new Intent(context, PrivacyEmailSuccessActivity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }
    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The email extra is appended after a fixed line break and label.
        String email = "个人信息文件将会在72小时内发送至您的\n" +
                "邮箱：" +
                getIntent().getStringExtra("email");
        email_text.setText(email);

    }

    @OnClick({R.id.v_agreement_close,R.id.btn_know})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both views share one action, so the first case falls through to finish.
            case R.id.v_agreement_close:
            case R.id.btn_know:
                finish();
                break;
        }

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_privacy_email_success);

    }
}
