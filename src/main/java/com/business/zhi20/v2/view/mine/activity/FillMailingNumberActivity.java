/*
 * Lets the user enter a courier company and tracking number and submit them through a view model.
 * initView2 creates the model and registers observers, and initData22 fetches any saved number to
 * prefill the two fields. Each edit re-checks whether submit may be enabled. A submit whose
 * response data is true closes the screen with RESULT_OK, and a failure of either request shows
 * its error message.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.FillMailingNumberModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.FillMailingNumberBean;

public class FillMailingNumberActivity extends BaseActivity {


    @BindView(R.id.ev_courier_company)
    EditText evCompany;
    @BindView(R.id.ev_courier_number)
    EditText evNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private FillMailingNumberModel model;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, FillMailingNumberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_fill_mailing_number_layout);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        model.getNumber(this);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("填写邮寄单号");
        // The model must exist before setData, which subscribes to its LiveData.
        model = ViewModelProviders.of(this).get(FillMailingNumberModel.class);
        setData();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        evCompany.addTextChangedListener(new FormTextWatcher());
        evNumber.addTextChangedListener(new FormTextWatcher());
    }

    private void setData() {
        model.getGetNumberLiveData().getSuccessLiveData().observe(this, body -> {
            hideLoading();
            // An empty response only clears the loading dialog and leaves the fields as typed.
            if (body == null || body.getBody() == null) {
                return;
            }
            FillMailingNumberBean.DataBean data = body.getBody();
            // Only non-empty saved values overwrite what is in the fields.
            if (!TextUtils.isEmpty(data.express_name)) {
                evCompany.setText(data.express_name);
            }
            if (!TextUtils.isEmpty(data.express_number)) {
                evNumber.setText(data.express_number);
            }
        });

        model.getAddNumberLiveData().getSuccessLiveData().observe(this, body -> {
            hideLoading();
            if (body == null || body.getBody() == null) {
                return;
            }
            // A false data flag keeps the screen open with the dialog already hidden, so the user
            // can submit again.
            if (body.getBody().isData()) {
                setResult(RESULT_OK);
                finish();
            }
        });

        model.getGetNumberErrorLiveData().getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
        model.getAddNumberErrorLiveData().getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
    }

    private void checkForm() {
        // Both fields must hold text after trimming; a field of only spaces counts as empty and
        // keeps submit disabled.
        boolean isNumber = !TextUtils.isEmpty(evCompany.getText().toString().trim())
                && !TextUtils.isEmpty(evNumber.getText().toString().trim());
        tvSubmit.setEnabled(isNumber);
    }

    @OnClick({R.id.rlt_back, R.id.tv_submit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlt_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            // The text is sent untrimmed, with the tracking number first and the company second.
            model.addNumber(this, evNumber.getText().toString(), evCompany.getText().toString());
        }
    }


    /**
     * Each field gets its own instance; setText during prefill also fires it, so loaded values can
     * enable submit.
     */
    private class FormTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkForm();
        }
    }
}
