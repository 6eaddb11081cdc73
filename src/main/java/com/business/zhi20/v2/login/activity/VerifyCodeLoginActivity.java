/*
 * Drives a login screen where the user proves they own a phone number or email address with a
 * one-time code. The isRegistertype flag picks the mode, and switchRegisterType flips it and
 * resets the inputs, the countdown and the captcha image. Sending a code needs a filled account
 * field and captcha text; sendCode posts them with the captcha key while the 60-second countdown
 * runs. Submitting calls verifylogin, which either shows a rest-period dialog or stores the token
 * and account through loginSuccess. EventBus registration lasts from initView2 to onDestroy, and a
 * CityPhoneEvent in that window replaces the dialing-code text.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.RestPeriodDialog;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LoginInfo;
import com.example.commonlib.httplib.bean.beanresponse.LoginWeiXinInfo;
import com.example.commonlib.httplib.bean.beanresponse.VerifyCodeLoginBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 验证码登录
 */
public class VerifyCodeLoginActivity extends BaseActivity {

    /**
     * False means phone mode and true means email mode. Only switchRegisterType changes it, and it
     * decides which request sendCode and verifylogin build and which hints and toasts appear.
     */
    private boolean  isRegistertype;//注册类型，邮箱，手机
    /**
     * Created in initView2 and tied to the send-code view. Both send paths start it, and every
     * refusal, error, mode switch or onDestroy cancels it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Passed to the tips dialog. Each tab click sets it, even when that tab's mode is already
     * active, so it stays in step with isRegistertype.
     */
    private int verifyType = 0;

    @BindView(R.id.rlt_back)
    RelativeLayout back;
    @BindView(com.business.zhi20.v2.R.id.tv_title)
    TextView mTitleTv;
    @BindView(com.business.zhi20.v2.R.id.iv_top_title_line)
    View mTitleLine;
    @BindView(com.business.zhi20.v2.R.id.tv_phone)
    TextView mTvPhone;
    @BindView(com.business.zhi20.v2.R.id.view_phone_line)
    View mTvPhoneLine;
    @BindView(com.business.zhi20.v2.R.id.tv_email)
    TextView mTvEmail;
    @BindView(com.business.zhi20.v2.R.id.tv_verify_tip)
    TextView tvVerifyTip;
    @BindView(com.business.zhi20.v2.R.id.view_email_line)
    View mTvEmailLine;
    @BindView(com.business.zhi20.v2.R.id.et_input_account_number)
    EditText editPhone;
    @BindView(com.business.zhi20.v2.R.id.et_code)
    EditText editCode;
    @BindView(com.business.zhi20.v2.R.id.phone_code_input)
    TextView mTvSendVerificationCode;
    @BindView(com.business.zhi20.v2.R.id.rlt_code_la)
    RelativeLayout rlltPhoneCode;
    @BindView(com.business.zhi20.v2.R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(com.business.zhi20.v2.R.id.captcha)
    CaptchaView captchaVerify;
    @BindView(com.business.zhi20.v2.R.id.btn_commit)
    Button btn_commit;

    @Override
    protected void initLayout() {
        setContentView(com.business.zhi20.v2.R.layout.activity_verify_code_login);

    }

    @Override
    protected void initView2(Bundle bundle) {
        // Set here and reset to false in onDestroy, so the global flag is true only between this
        // screen's setup and its destruction.
        Constants.VERIFY_LOGIN = true;
        // EventBus throws when one subscriber registers twice, so registration is skipped if this
        // instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus .getDefault().register(this);
        }

        new PageStatusView(this).editToBtnBg(editPhone,btn_commit);
        mTitleTv.setText(com.business.zhi20.v2.R.string.text_verfiy_password_title);
        back.setVisibility(View.GONE);
        mTvPhone.setText("手机号验证登录");
        mTvEmail.setText("邮箱验证登录");
        editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 60 * 1000 = 60 000 ms in total with 1 000 ms ticks, which gives sixty one-second steps
        // on the send-code view.
        mCountDownTimerUtils = new CountDownTimerUtils(60 * 1000, 1000, mTvSendVerificationCode);
        // Loads a first captcha image, because sendCode sends both the text typed into this view
        // and its key.
        captchaVerify.getCaptchaImg();

        tvVerifyTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
    }

    /**
     * 接收其它界面的发送过来的参数
     */
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event != null) {
            // Appending "" turns phoneCode into a String whatever its type. sendCode and
            // verifylogin later read this text back and drop its first character.
            tvPhoneCode.setText(event.phoneCode + "");
        }
    }

    @OnClick({R.id.rlt_back, com.business.zhi20.v2.R.id.layout_phone, com.business.zhi20.v2.R.id.layout_email,
            com.business.zhi20.v2.R.id.phone_code_input, com.business.zhi20.v2.R.id.change_login,
            com.business.zhi20.v2.R.id.rlt_code_la, com.business.zhi20.v2.R.id.tv_verify_tip,
            com.business.zhi20.v2.R.id.btn_commit})
    public void onClick(View view) {
        // One handler serves all eight bound views, and the view id picks the branch.
        // account_number is read up front but only the submit branch uses it.
        int viewId = view.getId();
        String account_number = editPhone.getText().toString().trim();
        if (viewId == R.id.rlt_back) {
            finish();
        } else if (viewId == com.business.zhi20.v2.R.id.layout_phone) {
            // Switching only when the mode differs means a second tap on the active tab keeps the
            // typed text and the running countdown.
            if (isRegistertype) switchRegisterType();
            verifyType =0;
        }else if (viewId == com.business.zhi20.v2.R.id.tv_verify_tip) {
            VerifyTipsDialog.getInstance(getSupportFragmentManager(),verifyType);//0手机号、1邮箱
        } else if (viewId == com.business.zhi20.v2.R.id.layout_email) {
            if (!isRegistertype) switchRegisterType();
            verifyType =1;
        } else if (viewId == com.business.zhi20.v2.R.id.rlt_code_la) {
            // The dialing-code row that opens this screen is hidden in email mode, so this branch
            // is only reachable in phone mode.
            startActivity(new Intent(activity, PhoneBelongingActivity.class));
        } else if (viewId == com.business.zhi20.v2.R.id.phone_code_input) {
            // The checks run in order, account first and then captcha text. Each shows one toast
            // and returns, so no countdown or request starts with a blank field.
            if (textIsEmpytTip(editPhone.getText().toString().trim())) return;
            if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(com.business.zhi20.v2.R.string.please_input_captcha));
                return;
            }
            sendCode();
        } else if (viewId == com.business.zhi20.v2.R.id.btn_commit) {//提交验证码进行登录
            if (textIsEmpytTip(editPhone.getText().toString().trim())) return;
            // The toast text follows the mode: the email code hint when isRegistertype is true,
            // the phone one otherwise.
            if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(isRegistertype ? com.business.zhi20.v2.R.string.zhi20_v2_name_87 : com.business.zhi20.v2.R.string.zhi20_v2_name_84));
                return;
            }
            verifylogin(account_number);
        } else if (viewId == com.business.zhi20.v2.R.id.change_login) {
            // Finishing after opening LoginActivity takes this screen off the back stack.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    /**
     * 交换手机与邮箱验证切换时,清空输入框与正确字体颜色
     */
    private void switchRegisterType() {
        // cancel stops the ticks, and calling onFinish directly restores the send-code view at
        // once instead of waiting out the minute. A new captcha image is then loaded for the new
        // mode.
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();
        captchaVerify.getCaptchaImg();
        // Branches on the current mode and flips it at the end. Both fields are emptied so text
        // typed for one mode is never sent as the other.
        if (!isRegistertype) {
            mTvEmail.setTextColor(getResources().getColor(com.business.zhi20.v2.R.color.zhi20_v2_color_3));
            mTvPhone.setTextColor(getResources().getColor(com.business.zhi20.v2.R.color.btn_color_2));
            mTvEmailLine.setVisibility(View.VISIBLE);
            mTvPhoneLine.setVisibility(View.GONE);
            editCode.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_87));
            editCode.setText("");
            editPhone.setText("");
            editPhone.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_z_email_number));
            editPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // The dialing-code row is hidden because only the phone-mode paths of sendCode and
            // verifylogin read tvPhoneCode.
            rlltPhoneCode.setVisibility(View.GONE);
            isRegistertype = true;
        } else {
            mTvPhone.setTextColor(getResources().getColor(com.business.zhi20.v2.R.color.zhi20_v2_color_3));
            mTvEmail.setTextColor(getResources().getColor(com.business.zhi20.v2.R.color.btn_color_2));
            mTvPhoneLine.setVisibility(View.VISIBLE);
            mTvEmailLine.setVisibility(View.GONE);
            editCode.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_84));
            editCode.setText("");
            editPhone.setText("");
            editPhone.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_82));
            editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            rlltPhoneCode.setVisibility(View.VISIBLE);
            isRegistertype = false;
        }
    }

    /**
     * 空提示 tip
     */
    private boolean textIsEmpytTip(String account_number) {
        // Returns true after showing a mode-specific toast, and callers return at once on true.
        // Whitespace-only input counts as empty because callers pass trimmed text.
        if (TextUtils.isEmpty(account_number)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(isRegistertype ? com.business.zhi20.v2.R.string.zhi20_v2_name_z_email_number : com.business.zhi20.v2.R.string.zhi20_v2_name_82));
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initView2 and clears the global flag. Cancelling the timer
        // stops its ticks from writing to the destroyed screen.
        EventBus .getDefault().unregister(this);
        Constants.VERIFY_LOGIN =false;
        mCountDownTimerUtils.cancel();
    }

    @SuppressLint("CheckResult")
    private void verifylogin(String account_number) {
        showLoading();
        // The account is sent under the key "phone" in both modes. "type" is 1 for phone and 2 for
        // email, and "phone_code" is added only for phone.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", account_number);
        map.put("verification_code", editCode.getText().toString().trim());
        int phoneType;
        if (!isRegistertype){
            phoneType =1;
            String phoneCode = tvPhoneCode.getText().toString().trim();
            // substring(1, length) drops the first character of the dialing-code text, so a text
            // such as "+44" is sent as "44".
            map.put("phone_code",phoneCode.substring(1,phoneCode.length()));
        }else {
            phoneType =2;
        }
        map.put("type", phoneType);
        RetrofitManager.build(this).verifyLogin(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(loginInfo -> {
                    // A true status with is_recover_user_disable equal to 1 opens the rest-period
                    // dialog with the end and time values. Any other value goes to loginSuccess,
                    // and a false status shows the server's error message.
                    if (loginInfo.isStatus()) {
                        if (loginInfo.getData().getIs_recover_user_disable()==1) {//休眠用户
                            hideLoading();
                            new RestPeriodDialog().setData(loginInfo.getData().getIs_recover_user_disable_end(), loginInfo.getData().getIs_recover_user_disable_time())
                                    .showDialog(VerifyCodeLoginActivity.this, fragmentManager);
                        } else {
                            loginSuccess(loginInfo);
                        }
                    } else {
                        hideLoading();
                        showError(loginInfo.getError_msg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error hides the loading view and shows the message
                        // HttpFailResponse builds from the throwable.
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), VerifyCodeLoginActivity.this));
                    }
                });
    }

    /**
     * 发送验证码
     */
    @SuppressLint("CheckResult")
    public void sendCode() {
        // Both branches start the countdown and the loading message before building the request.
        // Only the phone branch adds the dialing code, trimmed of its first character like in
        // verifylogin.
        String account_number = editPhone.getText().toString().trim();
        Flowable<VerifyCodeLoginBean> response;
        if (!isRegistertype) {//手机号
            // The countdown starts before the request, so the button is blocked while the request
            // is in flight. A refused send or a network error resets it early.
            mCountDownTimerUtils.start();
            String phoneCode = tvPhoneCode.getText().toString().trim();
            phoneCode = phoneCode.substring(1, phoneCode.length());
            showLoading(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_99));
            response = RetrofitManager.build(getApplicationContext()).sendVerifyLoginCodePhone(account_number, phoneCode,
                    captchaVerify.getEditCaptchaText(), captchaVerify.getKey());
        } else {
            mCountDownTimerUtils.start();
            showLoading(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_99));
            response = RetrofitManager.build(getApplicationContext()).sendVerifyLoginCodeEmail(account_number, captchaVerify.getEditCaptchaText(), captchaVerify.getKey());
        }
        response.compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<VerifyCodeLoginBean>() {
                    @Override
                    public void accept(VerifyCodeLoginBean data) throws Exception {
                        VerifyCodeLoginActivity.this.hideLoading();

                        // An accepted send marks the captcha view as passed. A refusal marks it
                        // failed and resets the countdown, just as the error path does.
                        if (data.isStatus()) {
                            Util.showTextBToast(VerifyCodeLoginActivity.this, getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_107), true);
                            captchaVerify.setVerifyCodeStatus(true);
                        } else {
                            showError(data.getError_msg());
                            captchaVerify.setVerifyCodeStatus(false);
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        VerifyCodeLoginActivity.this.hideLoading();
                        captchaVerify.setVerifyCodeStatus(false);
                        // A network failure cancels and resets the countdown so the user can retry
                        // at once.
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), VerifyCodeLoginActivity.this));
                    }
                });
    }


    // 登录成功
    private void loginSuccess(Object loginInfo) {

        // Stores the token under the key "token" as token_type, a space, then access_token, for
        // example "Bearer abc". An object of another type stores no token but still saves the
        // account and loads tips.
        if (loginInfo instanceof LoginInfo) {
            SPUtils.setParam("token", App.INSTANCE, "token", ((LoginInfo) loginInfo).getData().getToken_type() + " " + ((LoginInfo) loginInfo).getData().getAccess_token());
        } else if (loginInfo instanceof LoginWeiXinInfo) {
            SPUtils.setParam("token",App.INSTANCE, "token", ((LoginWeiXinInfo) loginInfo).getData().getToken_type() + " " + ((LoginWeiXinInfo) loginInfo).getData().getAccess_token());
        }
        // The trimmed account text is saved under "phone" in both modes, so in email mode it holds
        // the email address.
        SpUtils.putString(App.INSTANCE, "phone", editPhone.getText().toString().trim());
        CommonRequestManager.loadAllTips(this);

    }

}
