/*
 * Collects a logistics company and a tracking number for a single order and returns them to the
 * calling screen. The commit click checks that a company differs from the prompt text and that a
 * code was entered, toasting the matching string and staying open otherwise. When both checks
 * pass, it sets both values as extras with RESULT_OK and finishes.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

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
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

/**
 * 填写单个订单的物流信息
 */
public class UpdateLogisticsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_logistic_company)
    TextView tv_logistic_company;
    @BindView(R.id.edit_logistic_code)
    EditText edit_logistic_code;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_update_logistics_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_308));

    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        edit_logistic_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.rlt_back, R.id.llt_logistics_select, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                // Finishes without calling setResult, so the caller receives Android's default
                // cancelled result.
                finish();
                break;

            case R.id.llt_logistics_select:

                break;
            case R.id.tv_commit:
                // The company label counts as unset while its trimmed text still equals the prompt
                // string, which is also the toast shown.
                if (TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_306), tv_logistic_company.getText().toString().trim())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_306));
                    return;
                }
                // Whitespace alone counts as empty because the text is trimmed first.
                if (TextUtils.isEmpty(edit_logistic_code.getText().toString().trim())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_307));
                    return;
                }

                Intent intent =new Intent();
                // The caller must read the extras under these two keys; both values are trimmed.
                intent.putExtra("logistic_c",tv_logistic_company.getText().toString().trim());
                intent.putExtra("logistic_code",edit_logistic_code.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();

                break;
        }
    }

}
