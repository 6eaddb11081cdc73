/*
 * Runs the account-deletion verification screen. It reads the raw and masked phone and email from
 * the launching intent and shows the masked one. It sends a verification code, then submits the
 * typed code to delete the account. A code is sent after either a graphic captcha typed into
 * captchaView, or, when the stored splash-screen config sets captcha type 2, an SmCaptchaActivity
 * check whose result comes back as an EventBus SmCaptchaEvent carrying a rid. Both paths build
 * their request in putNet. Results arrive as LiveData from LogoutVerifyModel, observed in
 * initModel.
 */
package com.business.zhi20.v2.login.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.EditSoftKeyboardAdaptiveUtils;
import com.business.zhi20.v2.login.fragment.LogoutSuccessDialogFragment;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.business.zhi20.v2.model.LogoutVerifyModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.commonutil.UtilQYKF;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.widget.custom.CaptchaView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyCodeLogoutActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Shows which masked phone number or masked email the code is sent to.
     */
    TextView tipView;
    private String hideEmail;
    private String hidePhone;
    private String phone;
    private String phoneCode;
    private String email;
    TextView logoutButton;
    CaptchaView captchaView;
    TextView sendCaptchaButton;
    EditText codeInput;
    /**
     * Stays 0 unless the splash-screen config supplies a value; 2 selects the SmCaptcha flow, and
     * any other value uses the graphic captcha in captchaView.
     */
    int captchaType;

    private LogoutVerifyModel mVerifyModel;
    /**
     * Null until deletion succeeds; onBackPressed treats a non-null value as the signal to ignore
     * the back key.
     */
    private LogoutSuccessDialogFragment mLogoutSuccessDialogFragment;


    /**
     * 倒计时定时器
     */
    private CountDownTimerUtils timerUtils;

    /**
     * Intent extra keys written by start and read back in initView2.
     */
    public static final String KEY_PHONE = "KEY_PHONE";
    public static final String KEY_PHONE_CODE = "KEY_PHONE_CODE";
    public static final String KEY_EMAIL = "KEY_EMAIL";
    public static final String KEY_HIDE_EMAIL = "KEY_HIDE_EMAIL";
    public static final String KEY_HIDE_PHONE = "KEY_HIDE_PHONE";

    /**
     * Stops the countdown and then runs its finish handling at once, instead of waiting for the
     * full minute, so a failed send or a destroyed screen does not leave the send button
     * mid-countdown.
     */
    private void cancelMCountDownTimer() {
        timerUtils.cancel();
        timerUtils.onFinish();
    }

    /**
     * 手机号加星号
     *
     * @param mobile 手机号
     * @return 带有星号的手机号
     */
    public static String getEncryptionPhone(String mobile) {
        // Only strings longer than 6 characters are masked, and indices 3 to 6 inclusive become
        // '*'. For example "13812345678" becomes "138****5678". Null, empty or short input is
        // returned unchanged.
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    c = '*';
                }
                stringBuilder.append(c);
            }
            mobile = stringBuilder.toString();
        }
        return mobile;
    }

    public static String hideEmail(String email) {
        return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
    }

    /**
     * Delivered on the main thread. Only type 202510 is handled, the same request code onClick
     * passes to SmCaptchaActivity; any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent( SmCaptchaEvent event) {
        switch (event.type) {
            case 202510:

                // The rid replaces the graphic captcha fields in the send request built by putNet,
                // which also starts the countdown.
                String rid = (String) event.message.obj;
                mVerifyModel.reqSendCode(putNet(rid));
                MLog.e("rid", rid + "----");
                break;
            default:
                break;
        }

    }

    private void initModel(){
        mVerifyModel = ViewModelProviders.of(this).get(LogoutVerifyModel.class);
        // A missing body shows the generic failure toast; otherwise the status flag chooses
        // between the success toast and the server's error_msg.
        mVerifyModel.sendCodeReq.getSuccessLiveData().observe(this, bodyNetData -> {
            String text = "发送失败";
            BaseReponseRsp data = bodyNetData.getBody();
            if (data == null || bodyNetData.getBody() == null) {
                ToastUtil.toast(text);
                return;
            }
            if (bodyNetData.getBody().status) {
                ToastUtil.toast("发送成功");
            } else {
                ToastUtil.toast(data.error_msg);
            }
        });

        // The graphic captcha status is reset only when that captcha is in use. Stopping the timer
        // lets the user request a new code straight away.
        mVerifyModel.sendCodeErrorLiveData.getErrorLiveData().observe(this, error -> {
            if (captchaType != 2) {
                captchaView.setVerifyCodeStatus(false);
            }
            cancelMCountDownTimer();
            showError(error.getMsg());
        });

        // Only a true status acts. The dialog cannot be cancelled, and storing it in the field
        // also makes onBackPressed ignore the back key, so the user stays on this screen until the
        // delayed exit runs.
        mVerifyModel.submitReq.getSuccessLiveData().observe(this, bodyNetData -> {
                    if(bodyNetData.getBody().status) {
                        mLogoutSuccessDialogFragment = LogoutSuccessDialogFragment.newInstance();
                        mLogoutSuccessDialogFragment.setCancelable(false);
                        mLogoutSuccessDialogFragment.show(getSupportFragmentManager(), LogoutSuccessDialogFragment.class.getSimpleName());
                        // 退出逻辑
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // qykf 退出
                                UtilQYKF.logout();
                                CommonRequestManager.exit(VerifyCodeLogoutActivity.this);
                            }
                        }, 2000);
                    }
                }
        );

        mVerifyModel.submitErrorLiveData.getErrorLiveData().observe(this, error -> {
            // Clears the loading indicator that onClick shows before submitting.
            hideLoading();
            showError(error.getMsg());
        });
    }

    private void initView()
    {
        logoutButton = findViewById(R.id.tv_logout);
        logoutButton.setOnClickListener(this::onClick);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText("注销账号");

        tipView = findViewById(R.id.tv_num);
        captchaView = findViewById(R.id.captcha_view);
        sendCaptchaButton = findViewById(R.id.tv_captcha);
        codeInput = findViewById(R.id.et_verify_code);

        // phone has already been turned from null into "" in initView2, so the isEmpty check also
        // covers a missing extra and then falls back to the masked email.
        String phoneReplace = String.format("请先进行账号验证：%s %s",phoneCode,hidePhone);
        if (!TextUtils.isEmpty(phone)) {
            tipView.setText(phoneReplace);
        } else {
            phoneReplace = String.format("请先进行账号验证：%s",hideEmail);
            tipView.setText(phoneReplace);
        }
        sendCaptchaButton.setOnClickListener(this::onClick);

        // The hint also serves as the toast text when submit is pressed with an empty code.
        if (TextUtils.isEmpty(phone)) {
            codeInput.setHint("请输入邮箱验证码");
        } else {
            codeInput.setHint("请输入手机验证码");
        }


        // 验证码类型：为 2 时使用 SmCaptcha 验证，不显示图形验证码
        SplashScreenSkinBean splashScreenBean = ((SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data"));
        // With no stored config, captchaType keeps its default 0 and the graphic captcha is used.
        if (splashScreenBean!=null)
            captchaType = splashScreenBean.getUse_captcha_type();
        // Loading the image gives captchaView the key that putNet later sends with the typed
        // captcha text.
        if (captchaType == 2){
            captchaView.setVisibility(View.GONE);
        }else {
            captchaView.getCaptchaImg();
        }

    }


    /**
     * Starts the 60-second countdown each time a request is built, so it must not run before
     * initView2 has created timerUtils. An empty rid selects the graphic captcha fields key and
     * captcha; otherwise rid is sent. Both phone and email are always included, one of them
     * possibly "".
     */
    private HashMap<String, String> putNet(@Nullable String rid) {
        timerUtils.start();

        HashMap<String, String> http = new HashMap<>();
        String key = rid;
        if (TextUtils.isEmpty(key)) {
            key = captchaView.getEditCaptchaText();
            http.put("phone", phone);
            http.put("phone_code", phoneCode);
            http.put("email", email);
            http.put("key", captchaView.getKey());
            http.put("captcha", key);
        } else {
            http.put("rid", key);
            http.put("phone", phone);
            http.put("phone_code", phoneCode);
            http.put("email", email);
        }
        return http;
    }

    /**
     * Puts all five extras; the hidden forms are only shown on screen, while the raw phone, code
     * and email go into requests.
     */
    public static void start(Context context,String phone,String phoneCode,String email,String hidePhone,String hideEmail) {
        Intent starter = new Intent(context, VerifyCodeLogoutActivity.class);
        starter.putExtra(KEY_PHONE,phone);
        starter.putExtra(KEY_PHONE_CODE,phoneCode);
        starter.putExtra(KEY_EMAIL,email);
        starter.putExtra(KEY_HIDE_EMAIL,hideEmail);
        starter.putExtra(KEY_HIDE_PHONE,hidePhone);
        context.startActivity(starter);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_logout_verify_code);
    }

    /**
     * Registration is guarded because EventBus refuses to register the same subscriber twice. The
     * extras are read before initView, which formats them, and the timer is created last.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideEmail = getIntent().getStringExtra(KEY_HIDE_EMAIL);
        hidePhone = getIntent().getStringExtra(KEY_HIDE_PHONE);
        phone = getIntent().getStringExtra(KEY_PHONE);
        phone = TextUtils.isEmpty(phone) ? "" : phone;
        phoneCode = getIntent().getStringExtra(KEY_PHONE_CODE);

        email = getIntent().getStringExtra(KEY_EMAIL);
        email = TextUtils.isEmpty(email) ? "" : email;

        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(this);
        initView();

        //监听输入框
        EditSoftKeyboardAdaptiveUtils.getInstance().addOnGlobalLayoutListener(this);

        initModel();
        // A total of 60,000 ms with 1000 ms ticks, tied to sendCaptchaButton.
        timerUtils = new CountDownTimerUtils(60 * 1000, 1000, sendCaptchaButton);

    }

    @Override
    public void onBackPressed() {
        // Once the success dialog exists, back presses are dropped until the delayed exit closes
        // the screen.
        if(mLogoutSuccessDialogFragment == null){
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_logout:
                // The raw phone and email go with the typed code. The loading indicator shown here
                // is cleared in the submit error observer.
                if (!TextUtils.isEmpty(codeInput.getText().toString())) {
                    showLoading();
                    mVerifyModel.reqSubmit(phone, codeInput.getText().toString(),email);
                } else {
                    ToastUtil.toast(codeInput.getHint().toString());
                }
                break;
            case R.id.tv_captcha:

                // In type 2 no request or timer starts here; both happen when SmWithContent
                // receives the matching event.
                if (captchaType == 2 ){
                    SmCaptchaActivity.openActivity(activity,202510);
                    return;
                }

                // The typed graphic captcha is required before a send request is built.
                if (!TextUtils.isEmpty(captchaView.getEditCaptchaText())) {
                    mVerifyModel.reqSendCode(putNet(null));
                } else {
                    ToastUtil.toast("请输入图形验证码");
                }
                break;
            default:
        }

    }

    /**
     * Unregisters from EventBus and stops the countdown so no further events or ticks reach this
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelMCountDownTimer();
    }
}
