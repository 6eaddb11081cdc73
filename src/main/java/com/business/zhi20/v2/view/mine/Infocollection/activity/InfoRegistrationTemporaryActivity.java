/*
 * Collects a real name and an ID number and sends them to the server as a temporary identity
 * registration. Two text watchers keep the confirm button dimmed and unclickable until both
 * trimmed inputs are non-empty. Tapping confirm hides the keyboard, checks the inputs again with
 * toasts, and only then calls commitInfo. commitInfo shows a loading view and posts the two
 * trimmed values. On a true status it asks CommonRequestManager to load tips; otherwise it shows
 * the server's error message, and a network failure shows a message built by HttpFailResponse.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class InfoRegistrationTemporaryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_input_username)
    EditText et_input_username;
    @BindView(R.id.et_input_id_card)
    EditText et_input_id_card;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("临时身份登记");
    }

    @Override
    protected void initEvent(Bundle savedBundle) {
        super.initEvent(savedBundle);
        // Both fields get the same watcher logic, because each check reads both inputs rather than
        // only the text that changed.
        et_input_username.addTextChangedListener(new MyTextWatcher());
        et_input_id_card.addTextChangedListener(new MyTextWatcher());
    }

    @OnClick({R.id.rlt_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Runs on every confirm tap, even when validation then fails.
                Util.hideKeyBoard2(this);
                // The watchers run only after an edit, so until the first change the button keeps
                // whatever state the layout gives it. That is why the inputs are checked again
                // here before any request is sent.
                if (joinVerification()) {
                    commitInfo();
                }
                break;
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, so the request cannot be cancelled and its
     * callbacks may still run after the activity finishes.
     */
    @SuppressLint("CheckResult")
    private void commitInfo() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .getUserInfoTemporaryApply(
                        et_input_username.getText().toString().trim(),
                        et_input_id_card.getText().toString().trim()
                )
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(final ResponseBoolBean bean) throws Exception {
                        // Loading is hidden before branching, so it goes away on both a true and a
                        // false status.
                        hideLoading();
                        if (bean.isStatus()) {
                            // On success the screen stays open; what the user sees next depends on
                            // loadAllTips.
                            CommonRequestManager.loadAllTips(InfoRegistrationTemporaryActivity.this);
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        // The error message is built from the throwable with both the application
                        // and this activity as contexts, and loading is hidden only after it is
                        // shown.
                        showError(HttpFailResponse.INSTANCE.
                                exceptionInfo(throwable, MyApplication.getInstance(), InfoRegistrationTemporaryActivity.this));
                        throwable.printStackTrace();
                        hideLoading();
                    }
                });
    }

    /**
     * Returns false at the first empty trimmed field, checking the name before the ID number, so
     * each tap shows at most one toast. For example, name "  " and ID "123" gives the name toast,
     * because spaces alone trim to empty.
     */
    private boolean joinVerification() {
        if (TextUtils.isEmpty(et_input_username.getText().toString().trim())) {
            Util.showTextBToast2(this, "请输入您的真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(et_input_id_card.getText().toString().trim())) {
            Util.showTextBToast2(this, "请输入您的证件号");
            return false;
        }

        return true;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_info_registra_tion_temporary_layout);
    }

    // Enables the confirm button only when both inputs are filled in
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed lengths are used, so spaces alone keep the button dimmed. For example, name
            // "Li" with an empty ID gives alpha 0.5 and no clicks; filling both gives alpha 1.
            if (et_input_id_card.getText().toString().trim().length() > 0 &&
                    et_input_username.getText().toString().trim().length() > 0) {
                btn_confirm.setAlpha(1);
                btn_confirm.setClickable(true);
            } else {
                // Alpha only dims the button; setClickable(false) is what stops it from taking
                // taps.
                btn_confirm.setAlpha((float) 0.5);
                btn_confirm.setClickable(false);
            }
        }
    }
}
