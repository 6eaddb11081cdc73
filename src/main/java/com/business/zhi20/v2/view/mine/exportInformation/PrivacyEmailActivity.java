/*
 * Shows the email that the personal information export will be sent to, lets the user change it,
 * and submits the export through PrivacyPutEmailModel. The submit button shows loading and calls
 * putEmail. The model's success LiveData opens the success screen with the current email and
 * finishes this one, while its error LiveData hides loading and shows the message. A changed email
 * comes back through onActivityResult, updates the label and is passed on to this screen's caller
 * as a result.
 */
package com.business.zhi20.v2.view.mine.exportInformation;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.PrivacyPutEmailModel;
import com.business.zhi20.v2.view.mine.activity.BindEmailActivity;
import com.business.zhi20.v2.view.mine.activity.ModifyBindEmailActivity;
import com.example.commonlib.base.BaseActivity;

public class PrivacyEmailActivity extends BaseActivity {

    /**
     * Request code shared by the change-email launch and its result check.
     */
    private static final int CODE_RESULT = 2;
    @BindView(R.id.email_text)
    TextView email_text;
    String email;
    PrivacyPutEmailModel putEmailModel;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The email arrives as an "email" extra from the launching screen.
        email  = getIntent().getStringExtra("email");
        email_text.setText(email);

        putEmailModel = ViewModelProviders.of(this).get(PrivacyPutEmailModel.class);

        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        putEmailModel.successString.getSuccessLiveData().observe(this, s -> {
            hideLoading();
            PrivacyEmailSuccessActivity.launch(activity, email);
            finish();
        });

        putEmailModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from either the modify or the bind email screen are accepted. A matching result
        // without data leaves the email unchanged.
        if (requestCode == CODE_RESULT
                && (resultCode == ModifyBindEmailActivity.resultCode
                || resultCode == BindEmailActivity.BINDA_OK)) {
            if (data != null) {
                email = data.getStringExtra("email");
                email_text.setText(email);
                // Passes the new email back so the caller can update its own display.
                setResult(resultCode, new Intent().putExtra("email", email));
            }
        }

    }

    @OnClick({R.id.v_agreement_close,R.id.btn_put,R.id.email_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_agreement_close:
                finish();
                break;
            case R.id.btn_put:
                showLoading();
                putEmailModel.putEmail();
                break;
            case R.id.email_change:
                Intent emailIntent = new Intent(activity, ModifyBindEmailActivity.class);
                emailIntent.putExtra("email", email);
                startActivityForResult(emailIntent, CODE_RESULT);

                break;
            default:
                break;
        }

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_privacy_email);
    }
}
