/*
 * Lets the user set a new login password after an earlier verification step. initView2 reads the
 * tokens and the phone-or-email flag from the launching intent. changePwsRequest checks both
 * entries and MD5-hashes the new password. It then sends the hash through the phone or the email
 * endpoint, chosen by that flag. On success it shows a toast and opens the SMS-code login screen;
 * on failure it shows the server's message or a message built from the exception.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPassWordUtil;
import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.business.zhi20.v2.login.activity.newVersion.customView.PassWordInputView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.functions.Consumer;

/**
 * 密码修改和忘记密码
 */
@Route(path = "/ck/resetpwa")
public class ResetPwdActivity extends BaseActivity {
    private static final int STEP = 2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_confirm_change)
    Button btn_confirm_change;
    @BindView(R.id.pwView)
    PassWordInputView passWordView;
    @BindView(R.id.pwAgainView)
    PassWordInputView passWordAgainView;
    /**
     * initView2 replaces these with intent extras, so any of them is null when the extra is
     * absent. The two tokens are passed to the request unchanged.
     */
    private String phone_code = "",edit_password_token;
    private String token_key;
    /**
     * Read with a default of false, so a launch without "isPhone" takes the email endpoint.
     */
    private boolean isPhone;

    /**
     * The Disposable returned by subscribe is not kept, which is why the CheckResult lint warning
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    private void changePwsRequest() {

        String newPwd = passWordView.getEditStr();
        String newPwdAgain = passWordAgainView.getEditStr();

        // Checks run in this order and stop at the first failure with a toast: empty, shorter than
        // 8, longer than 32, then CheckPassWordUtil's rule. A 7-character entry therefore gets the
        // too-short tip even if it would also fail the rule check. Only the first field goes
        // through these checks.
        if (TextUtils.isEmpty(newPwd)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_96));
            return;
        }else if(newPwd.length() < 8){
            Util.showTextBToast2(this, getString(R.string.password_login_tip));
            return;
        }else if(newPwd.length() > 32){
            Util.showTextBToast2(this, getString(R.string.password_login_tip_more));
            return;
        }else if(!CheckPassWordUtil.getInstance().check(newPwd)){
            Util.showTextBToast2(this, getString(R.string.password_login_tip_error));
            return;
        }
        // The confirmation field only has to be non-empty and equal to the first.
        if (TextUtils.isEmpty(newPwdAgain)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_97));
            return;
        }
        // Exact, case-sensitive comparison. For example, "Abc12345" and "abc12345" are rejected
        // here.
        if (!TextUtils.equals(newPwd, newPwdAgain)) {
            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_98), false);
            return;
        }

        // Every completion path below calls hideLoading, both the success and error branches of
        // each subscriber.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        //发起修改密码请求
        String phone = "";
        if (!TextUtils.isEmpty(phone_code)){
            phone = phone_code.substring(phone_code.indexOf("+") + 1, phone_code.length());
        }

        if (isPhone) {
            // Only the MD5 of the new password is sent, never the plain text. The tokens come from
            // the intent.
            RetrofitManager.build(getApplicationContext()).
                    getEditPwdToken(2, Md5Utils.md5(newPwd), edit_password_token, token_key).
                    compose(RxUtil.rxSchedulerHelper()).
                    subscribe(new Consumer<ResponseBoolBean>() {
                        @Override
                        public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                            hideLoading();
                            // On success the login screen is opened, but this activity is not
                            // finished here.
                            if (responseBoolBean.isStatus()) {
                                Util.showTextBToast(ResetPwdActivity.this, getString(R.string.password_find_success), true);
                                SMSVerificationCodeLoginActivity.openActivity(ResetPwdActivity.this);
                            } else {
                                // A false status keeps the user on this screen with the server's
                                // error message, so they can retry.
                                showError(responseBoolBean.getError_msg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            // Transport or parsing failures land here and are turned into a
                            // displayable message by HttpFailResponse.
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ResetPwdActivity.this));
                        }
                    });
        }else{
            // Same arguments and handling as the phone branch; only the endpoint differs.
            RetrofitManager.build(getApplicationContext()).
                    getEditPwdEmailToken(2, Md5Utils.md5(newPwd), edit_password_token, token_key).
                    compose(RxUtil.rxSchedulerHelper()).
                    subscribe(new Consumer<ResponseBoolBean>() {
                        @Override
                        public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                            hideLoading();
                            if (responseBoolBean.isStatus()) {
                                Util.showTextBToast(ResetPwdActivity.this, getString(R.string.password_find_success), true);
                                SMSVerificationCodeLoginActivity.openActivity(ResetPwdActivity.this);
                            } else {
                                showError(responseBoolBean.getError_msg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ResetPwdActivity.this));
                        }
                    });
        }
    }

    @Override
    protected void initView2(Bundle saveInstanceState) {
        // Only the first password field is handed to PageStatusView together with the confirm
        // button.
        new PageStatusView(this).editToBtnBg(passWordView.getEditView(), btn_confirm_change);
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_95));
        // These extras must be present before the confirm button is pressed, because
        // changePwsRequest uses them as they are.
        edit_password_token = getIntent().getStringExtra("edit_password_token");
        phone_code = getIntent().getStringExtra("phone_code");
        token_key = getIntent().getStringExtra("token_key");
        isPhone = getIntent().getBooleanExtra("isPhone",false);
        passWordView.setEditHint("请设置登录密码");
        passWordAgainView.setEditHint("请确认登录密码");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_reset_pws_layout);
    }

    /**
     * Case order inside the switch does not matter: the default placed before rlt_back is reached
     * only for ids that match no case.
     */
    @OnClick({R.id.btn_confirm_change, com.example.commonlib.R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_change:
                changePwsRequest();
                break;
            default:
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }
}
