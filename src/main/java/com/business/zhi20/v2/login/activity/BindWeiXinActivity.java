/*
 * Lets the user link an account by proving they own a phone number or an email address. The user
 * picks a mode, requests a code, then submits it together with the JSON payload passed in the
 * launching intent. The isPhone flag set by initPhoneView or initEmailView decides which field
 * names, hints, validation and request sendCode and bindWeiXin use. Text typed in each mode is
 * cached, so switching back restores it. sendCode starts a 60-second countdown before its request
 * and resets it on failure, while bindWeiXin merges the payload with the account, phone code label
 * and verification code and, on success, either shows a RestPeriodDialog or stores the returned
 * token through loginSuccess.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.RestPeriodDialog;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BindWeiXinCodeInfo;
import com.example.commonlib.httplib.bean.beanresponse.ResponseWeiXinBindBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定微信账号页面
 */

@Route(path = "/ck/bindweixin")
public class BindWeiXinActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.iv_top_title_line)
    View mTitleLine;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.view_phone_line)
    View mTvPhoneLine;

    @BindView(R.id.tv_email)
    TextView mTvEmail;

    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;

    @BindView(R.id.view_email_line)
    View mTvEmailLine;

    @BindView(R.id.et_input_account_number)
    EditText ecitPhone;

    @BindView(R.id.et_enter_verification_code)
    EditText ecitCode;

    @BindView(R.id.tv_send_code)
    TextView mTvSendVerificationCode;

    @BindView(R.id.rlt_code_la)
    RelativeLayout rlltPhoneCode;

    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;

    @BindView(R.id.captcha_verify)
    CaptchaView captchaVerify;

    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * Current mode: true means phone requests and the "phone" key, false means email requests and
     * the "email" key. It is set only by initPhoneView and initEmailView.
     */
    private boolean isPhone = true;
    /**
     * Drives the countdown on the send-code label. It is created in initView2, so every method
     * that touches it, onDestroy included, assumes initView2 has already run.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Raw JSON object from the "jsonData" intent extra. bindWeiXin refuses to submit while it is
     * null or empty, and its entries form the base of the request map.
     */
    private String jsonData;
    /**
     * Last text typed in each mode, written by the TextWatcher in initEvent and put back into the
     * account field when the mode is switched. Each is null until the user types in that mode.
     */
    private String accountPhone, accountEmail;
    /**
     * Mode value handed to VerifyTipsDialog: 0 in phone mode, 1 in email mode.
     */
    private int verifyType = 0;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind_weixin_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded so a repeated initView2 call does not register twice, since EventBus throws on
        // double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PageStatusView view = new PageStatusView(this);
        view.editToBtnBg(ecitPhone, btn_commit);

        jsonData = getIntent().getStringExtra("jsonData");

        mTitleTv.setText(getResources().getString(R.string.zhi20_v2_name_106));
        mTitleLine.setVisibility(View.GONE);
        mTvPhone.setText(getResources().getString(R.string.zhi20_v2_name_110));
        mTvEmail.setText(getResources().getString(R.string.zhi20_v2_name_111));
        // 60000 ms in total with 1000 ms ticks, that is 60 one-second steps, tied to the send-code
        // label.
        mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000, mTvSendVerificationCode);
        // Loads the first captcha image. sendCode later sends the typed captcha text together with
        // captchaVerify.getKey().
        captchaVerify.getCaptchaImg();
        tvVerifyTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Submits the bind request. The checks run in the order account, verification code, payload,
     * and each stops with a toast, so at most one message appears per tap. Nothing here requires
     * sendCode to have succeeded first, so any non-empty code is sent.
     */
    @SuppressLint("CheckResult")
    public void bindWeiXin() {
        String account = ecitPhone.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Util.showTextBToast2(App.INSTANCE, isPhone ? getResources().getString(R.string.zhi20_v2_name_82) : getResources().getString(R.string.zhi20_v2_name_83));
            return;
        }
        if (TextUtils.isEmpty(ecitCode.getText().toString().trim())) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_89));
            return;
        }
        if (TextUtils.isEmpty(jsonData)) {
            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_108), false);
            return;
        }
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        // Gson parses into an untyped HashMap, so nested objects stay as maps and JSON numbers
        // arrive as Double.
        Map<String, Object> map = new Gson().fromJson(jsonData, new TypeToken<HashMap>() {
        }.getType());
        // empty string values are replaced by a placeholder before sending
        for (Map.Entry<String, Object> mapEntry : map.entrySet()) {
            if (mapEntry.getValue() instanceof String) {
                // The + "" only turns the value into text and leaves a String unchanged. Only
                // truly empty strings are replaced, and whitespace-only values pass through.
                if (TextUtils.isEmpty(mapEntry.getValue() + "")) {
                    mapEntry.setValue("_");
                }
            }
        }
        // Put after the loop, so these three keys override any same-named entries from jsonData
        // and never get the placeholder, even when empty.
        map.put(isPhone ? "phone" : "email", account);
        // Sent as the full label text with "+" included, unlike sendCode, which strips through the
        // first "+". It is also sent in email mode, where the row is hidden but the label keeps
        // its last value.
        map.put("phone_code", tvPhoneCode.getText().toString().trim());
        map.put("verification_code", ecitCode.getText().toString().trim());
        RetrofitManager.build(getApplicationContext())
                .bindWeixin(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseWeiXinBindBean>() {
                    @Override
                    public void accept(ResponseWeiXinBindBean info) throws Exception {
                        hideLoading();
                        if (info.isStatus()) {
                            Util.showTextBToast(BindWeiXinActivity.this,
                                    getResources().getString(R.string.zhi20_v2_name_109), true);
                            // A value of 1 only shows the dialog with the returned end and time
                            // values. No token is stored and no result is set, so the user stays
                            // on this screen.
                            if (info.getData().getIs_recover_user_disable() == 1) {
                                new RestPeriodDialog().setData(info.getData().getIs_recover_user_disable_end(),
                                        info.getData().getIs_recover_user_disable_time())
                                        .showDialog(BindWeiXinActivity.this, fragmentManager);
                            } else {
                                showLoading(getResources().getString(R.string.zhi20_v2_name_104));
                                loginSuccess(info);
                            }
                        } else {
                            // When status is false, the server's error message is shown and the
                            // form is left as is for another try.
                            showError(info.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BindWeiXinActivity.this));
                    }
                });


    }

    /**
     * Marks the result as OK for the caller, then saves token type, a space and access token, so
     * type "T" and token "abc" give "T abc". "token" is passed both as the first argument and as
     * the key, and the tips are loaded afterwards.
     */
    private void loginSuccess(ResponseWeiXinBindBean info) {
        setResult(RESULT_OK);
        SPUtils.setParam("token", App.INSTANCE, "token", info.getData().getToken_type() + " " + info.getData().getAccess_token());
        CommonRequestManager.loadAllTips(BindWeiXinActivity.this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        ecitPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isPhone is read at each edit rather than at switch time. initPhoneView and
                // initEmailView set isPhone before calling setText, so the restored text re-enters
                // here and lands in the slot of the new mode.
                if (isPhone)
                    accountPhone = s.toString();
                else
                    accountEmail = s.toString();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops the countdown as the screen goes away.
        EventBus.getDefault().unregister(this);
        mCountDownTimerUtils.cancel();
    }

    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        // Only a non-null event updates the label. phoneCode becomes text through + "" whatever
        // its type, and both sendCode and bindWeiXin read it later.
        if (event != null) {
            tvPhoneCode.setText(event.phoneCode + "");
        }
    }

    /**
     * One handler for all seven clickable views, dispatched by view id. The id list here must
     * match the branches below.
     */
    @OnClick({R.id.rlt_back, R.id.layout_email, R.id.layout_phone, R.id.tv_send_code, R.id.btn_commit, R.id.rlt_code_la, R.id.tv_verify_tip})
    public void onClick(View view) {
        if (view.getId() == R.id.rlt_back) {
            BindWeiXinActivity.this.finish();
        } else if (view.getId() == R.id.tv_verify_tip) {
            VerifyTipsDialog.getInstance(getSupportFragmentManager(), verifyType);
        } else if (view.getId() == R.id.layout_phone) {
            initPhoneView();
        } else if (view.getId() == R.id.layout_email) {
            initEmailView();
        } else if (view.getId() == R.id.rlt_code_la) {
            // A CityPhoneEvent posted while this screen is still registered updates the prefix
            // label through getCityPhoneEvent.
            Intent intent = new Intent(activity, PhoneBelongingActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_send_code) {
            sendCode();
        } else if (view.getId() == R.id.btn_commit) {
            bindWeiXin();
        }
    }

    /**
     * Switches to phone mode. It loads a new captcha image and resets the countdown so a code can
     * be requested at once, then swaps tab colors and underline, sets phone hints and keyboard,
     * shows the prefix row and restores the cached phone text. Calling it while already in phone
     * mode still resets the countdown and captcha.
     */
    public void initPhoneView() {
        captchaVerify.getCaptchaImg();
        // cancel followed by onFinish stops the timer and runs its finish step directly, the same
        // reset sendCode uses after a failed request.
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();

        mTvPhone.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
        mTvEmail.setTextColor(getResources().getColor(R.color.btn_color_2));
        mTvPhoneLine.setVisibility(View.VISIBLE);
        mTvEmailLine.setVisibility(View.GONE);
        ecitCode.setHint(getResources().getString(R.string.zhi20_v2_name_84));
        ecitPhone.setHint(getResources().getString(R.string.zhi20_v2_name_82));
        ecitPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // Must come before setText below, so the TextWatcher stores the restored text as the phone
        // value.
        isPhone = true;
        rlltPhoneCode.setVisibility(View.VISIBLE);
        ecitPhone.setText(accountPhone);
        verifyType = 0;
    }

    /**
     * Mirror of initPhoneView for email: text keyboard with the email variation, prefix row
     * hidden, cached email text restored and verifyType 1.
     */
    public void initEmailView() {
        captchaVerify.getCaptchaImg();
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();

        mTvEmail.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
        mTvPhone.setTextColor(getResources().getColor(R.color.btn_color_2));
        mTvEmailLine.setVisibility(View.VISIBLE);
        mTvPhoneLine.setVisibility(View.GONE);
        ecitCode.setHint(getResources().getString(R.string.zhi20_v2_name_87));
        ecitPhone.setHint(getResources().getString(R.string.zhi20_v2_name_83));
        ecitPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        isPhone = false;
        rlltPhoneCode.setVisibility(View.GONE);
        ecitPhone.setText(accountEmail);
        verifyType = 1;
    }

    /**
     * Requests a code for the current mode. The countdown starts before the request is sent. A
     * network error or a server-side failure (status false) cancels and resets it so the user can
     * retry at once.
     */
    @SuppressLint("CheckResult")
    public void sendCode() {
        String account = ecitPhone.getText().toString().trim();
        // Phone mode only checks that account and captcha are non-empty. The number itself gets no
        // format check.
        if (isPhone) {
            if (TextUtils.isEmpty(account)) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_82));
                return;
            }
            if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.please_input_captcha));
                return;
            }
            // Started only after validation passes, so a rejected tap leaves the label untouched.
            mCountDownTimerUtils.start();
            // The request gets this text with everything up to and including the first "+"
            // removed. "+44" gives indexOf 0 and a substring from 1, so "44". Text without "+"
            // gives indexOf -1 and a substring from 0, so the whole text.
            String phoneCode = tvPhoneCode.getText().toString().trim();
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            RetrofitManager.build(getApplicationContext())
                    .bindWeixinPhoneCode(account, phoneCode.substring(phoneCode.indexOf("+") + 1, phoneCode.length()),
                            captchaVerify.getEditCaptchaText(), captchaVerify.getKey())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<BindWeiXinCodeInfo>() {
                        @Override
                        public void accept(BindWeiXinCodeInfo o) throws Exception {
                            hideLoading();
                            if (o.isStatus()) {
                                captchaVerify.setVerifyCodeStatus(true);
                                // A non-empty server message wins and is shown as is. Otherwise
                                // only list status 0 shows the default success text, so a non-zero
                                // status with no message shows nothing.
                                if (!TextUtils.isEmpty(o.getList().getMsg())) {
                                    Util.showTextBToast(BindWeiXinActivity.this, o.getList().getMsg(), false);
                                } else if (o.getList().getStatus() == 0) {
                                    Util.showTextBToast(BindWeiXinActivity.this,
                                            getResources().getString(R.string.zhi20_v2_name_107), true);
                                }
                            } else {
                                captchaVerify.setVerifyCodeStatus(false);
                                mCountDownTimerUtils.cancel();
                                mCountDownTimerUtils.onFinish();
                                showError(o.getError_msg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            captchaVerify.setVerifyCodeStatus(false);
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BindWeiXinActivity.this));
                        }
                    });
        } else {
            if (TextUtils.isEmpty(account)) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_83));
                return;
            }

            if (!Pattern.matches(("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"), account)) {
                Util.showTextBToast2(App.INSTANCE, getString(R.string.please_input_right_email));
                return;
            }

            if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                Util.showTextBToast2(App.INSTANCE, getString(R.string.please_input_captcha));
                return;
            }
            mCountDownTimerUtils.start();
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            // Email requests send only the address, captcha text and captcha key, with no prefix.
            RetrofitManager.build(getApplicationContext())
                    .bindWeixinEmailCode(account, captchaVerify.getEditCaptchaText(), captchaVerify.getKey())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<BindWeiXinCodeInfo>() {
                        @Override
                        public void accept(BindWeiXinCodeInfo o) throws Exception {
                            hideLoading();
                            if (o.isStatus()) {
                                captchaVerify.setVerifyCodeStatus(true);
                                // Same message rules as the phone branch: a server message first,
                                // else the default text only for status 0.
                                if (!TextUtils.isEmpty(o.getList().getMsg())) {
                                    Util.showTextBToast(BindWeiXinActivity.this, o.getList().getMsg(), false);
                                } else if (o.getList().getStatus() == 0) {
                                    Util.showTextBToast(BindWeiXinActivity.this,
                                            getResources().getString(R.string.zhi20_v2_name_107), true);
                                }
                            } else {
                                captchaVerify.setVerifyCodeStatus(false);
                                mCountDownTimerUtils.cancel();
                                mCountDownTimerUtils.onFinish();
                                showError(o.getError_msg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            captchaVerify.setVerifyCodeStatus(false);
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BindWeiXinActivity.this));
                        }
                    });
        }
    }
}
