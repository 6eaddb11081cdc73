/*
 * Lets the user attach an email address to their account: they enter the email, request a code,
 * then submit the email and code together. How the code request is verified depends on
 * captchaType, read from the cached splash screen data. Type 2 opens SmCaptchaActivity and waits
 * for an SmCaptchaEvent carrying an rid on the EventBus; any other type uses the inline image
 * CaptchaView. Both routes end in sendCodNet, which starts the 60-second countdown and posts
 * either captcha plus key, or rid. A successful bind returns BINDA_OK with the email and closes
 * the screen.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.app.Application;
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
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindEmailActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.et_input_account_number)
    EditText editEmail;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    @BindView(R.id.rlt_code_la)
    RelativeLayout rltCodela;
    @BindView(R.id.captcha_verify)
    CaptchaView captchaVerify;
    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;
    @BindView(R.id.btn_bind_email_commit)
    Button btn_bind_email_commit;

    /**
     * Created in initView2, started by sendCodNet and cancelled in onDestroy or after a failed
     * send.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Stays 0 when no splash data is cached, which selects the inline CaptchaView; only 2 selects
     * the separate captcha screen.
     */
    int captchaType;
    /**
     * Result code passed to setResult in bindEmail, together with an "email" extra.
     */
    public static int BINDA_OK = 100;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind_email);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if a subscriber that is already registered is registered again, so the
        // check keeps a repeat call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 未绑定邮箱时提示先绑定
        if (getIntent().getBooleanExtra("isNeedBingeMail", false)) {
            Util.showTextBToast2(App.INSTANCE, "请先绑定邮箱");
        }

        // Nothing in this class shows this row again.
        rltCodela.setVisibility(View.GONE);
        mTitleTv.setText(R.string.bind_email_account);


        editCode.setHint(getResources().getString(R.string.zhi20_v2_name_87));
        editEmail.setHint(getResources().getString(R.string.zhi20_v2_name_z_email_number));
        editEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        //倒计时60s
        mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000, mTvSendVerificationCode);

        // Underlines the tip text that opens VerifyTipsDialog when tapped.
        tvVerifyTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        new PageStatusView(this).editToBtnBg(editEmail, btn_bind_email_commit);
        //获取验证类型
        SplashScreenSkinBean splashScreenBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (splashScreenBean != null) {
            captchaType = splashScreenBean.getUse_captcha_type();
        }

        // The first image captcha is loaded only on the inline route; type 2 hides the view
        // entirely.
        if (captchaType == 2) {
            captchaVerify.setVisibility(View.GONE);
        } else {
            captchaVerify.getCaptchaImg();
        }
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_verify_tip, R.id.btn_bind_email_commit, R.id.tv_send_verification_code})
    public void onClick(View view) {
        // Both fields are read on every click, including back, so each case sees the current
        // trimmed text.
        Application context = App.INSTANCE;
        String email = editEmail.getText().toString().trim();
        String emailCode = editCode.getText().toString().trim();
        String toastInfo;
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_verify_tip:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), 1);
                break;
            case R.id.btn_bind_email_commit:
                // Only emptiness is checked here; the email format is checked only before a code
                // is requested.
                if (TextUtils.isEmpty(email)) {
                    toastInfo = getResources().getString(R.string.zhi20_v2_name_z_email_number);
                    Util.showTextBToast2(context, toastInfo);
                } else if (TextUtils.isEmpty(emailCode)) {
                    toastInfo = getResources().getString(R.string.zhi20_v2_name_87);
                    Util.showTextBToast2(context, toastInfo);
                } else {
                    bindEmail(email, emailCode);
                }
                break;
            case R.id.tv_send_verification_code:
                // Accepts word characters joined by -, + or ., then @, then a domain that must
                // contain at least one dot followed by word characters, so a value like a@b is
                // rejected.
                String regEx = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
                boolean isOK = Pattern.matches(regEx, email);
                if (!isOK) {
                    Util.showTextBToast2(context, getString(R.string.please_input_right_email));
                    // Returns before sendVerifyCode, so no captcha screen or request starts for a
                    // badly formed email.
                    return;
                }
                sendVerifyCode(email);
                break;
        }

    }

    @SuppressLint("CheckResult")
    public void sendCodNet(String rid) {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        String email = editEmail.getText().toString().trim();

        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        // Started before the response so repeat taps are blocked while the request is in flight;
        // a failed reply or the error handler undoes it.
        mCountDownTimerUtils.start();

        // The server gets either the typed captcha plus its key, or the rid, never both.
        if (TextUtils.isEmpty(rid)) {
            map.put("captcha", captchaVerify.getEditCaptchaText());
            map.put("key", captchaVerify.getKey());
        } else {
            map.put("rid", rid);
        }
        RetrofitManager.build(getApplicationContext())
                .sendBindEmailCode(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean resp) throws Exception {
                        hideLoading();
                        // Both flags must be true; a true status with false data is handled as a
                        // failure.
                        if (resp.isStatus() && resp.isData()) {
                            if (TextUtils.isEmpty(rid)) {
                                // CaptchaView state is touched only on the inline route, since the
                                // rid route never used it.
                                captchaVerify.setVerifyCodeStatus(true);
                            }
                            Util.showTextBToast(BindEmailActivity.this, getResources().getString(R.string.zhi20_v2_name_107), true);
                        } else {
                            // Stops the ticks and runs the end-of-countdown handling at once, so
                            // the user can ask for a new code straight away.
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();
                            if (TextUtils.isEmpty(rid)) {
                                captchaVerify.setVerifyCodeStatus(false);
                            }
                            showError(resp.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // A network or parsing error gets the same undo as a failed reply:
                        // countdown reset and captcha marked failed on the inline route.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BindEmailActivity.this));
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                        if (TextUtils.isEmpty(rid)) {
                            captchaVerify.setVerifyCodeStatus(false);
                        }
                    }
                });
    }

    /**
     * Checks the email again for emptiness, then chooses the verification route by captchaType.
     */
    public void sendVerifyCode(String email) {
        String toastInfo;
        Application context = App.INSTANCE;
        if (!TextUtils.isEmpty(email)) {
            if (captchaType == 2) {
                // This value must equal the case matched in SmWithContent, or the returned rid is
                // never used.
                SmCaptchaActivity.openActivity(activity, 202505);
            } else {
                // No request is sent until some captcha text is typed.
                if (!TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                    sendCodNet(null);
                } else {
                    toastInfo = getResources().getString(R.string.please_input_captcha);
                    Util.showTextBToast2(context, toastInfo);
                }
            }
        } else {
            toastInfo = getResources().getString(R.string.zhi20_v2_name_z_email_number);
            Util.showTextBToast2(context, toastInfo);
        }
    }


    /**
     * Runs on the main thread because sendCodNet updates views; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        switch (event.type) {
            case 202505:   //发送验证码
                // Assumes message.obj holds the rid as a String.
                String rid = (String) event.message.obj;
                sendCodNet(rid);
                MLog.e("rid", rid + "----");
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void bindEmail(String email, String code) {
        showLoading();
        RetrofitManager.build(this)
                .bindEmail(email, code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean bean) throws Exception {
                        hideLoading();
                        // Only status is checked here, unlike the send-code reply, which also
                        // requires data.
                        if (bean.isStatus()) {
                            Util.showTextBToast(BindEmailActivity.this, getString(R.string.bind_email_ok), true);
                            // The caller receives BINDA_OK and reads the bound address from the
                            // "email" extra.
                            setResult(BINDA_OK, new Intent().putExtra("email", email));
                            finish();
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BindEmailActivity.this));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is created in initView2, so the check covers an activity destroyed before that
        // ran.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        // Balances the register call in initView2 so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
