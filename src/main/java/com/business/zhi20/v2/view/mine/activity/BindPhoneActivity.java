/*
 * Lets the signed-in user bind a phone number: they pick a zone code, type the number, pass a
 * captcha, request an SMS code and submit it. The captcha path is chosen once in initView2 from
 * the cached splash-screen settings: type 2 goes through SmCaptchaActivity and comes back as an
 * SmCaptchaEvent carrying an rid, and any other type uses the inline image captcha. sendCodeNet
 * requests the code and drives the shared countdown timer, and bindPhone submits the form. On
 * success bindPhone writes the new phone to the SSO user cache and hands it back to the caller
 * under result BINDA_OK. EventBus is registered in initView2 and unregistered in onDestroy.
 */
package com.business.zhi20.v2.view.mine.activity;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ck/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity {
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout back;
    @BindView(com.business.zhi20.v2.R.id.tv_title)
    TextView mTitleTv;
    @BindView(com.business.zhi20.v2.R.id.et_input_account_number)
    EditText editPhone;
    @BindView(com.business.zhi20.v2.R.id.et_input_bind_email_code)
    EditText editCode;
    @BindView(com.business.zhi20.v2.R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    @BindView(com.business.zhi20.v2.R.id.rlt_code_la)
    RelativeLayout rltCodela;
    @BindView(com.business.zhi20.v2.R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(com.business.zhi20.v2.R.id.verifyCodeImage)
    CaptchaView captchaVerify;
    @BindView(com.business.zhi20.v2.R.id.tv_verify_tip)
    TextView tvVerifyTip;
    @BindView(com.business.zhi20.v2.R.id.btn_bind_email_commit)
    Button btn_bind_email_commit;

    /**
     * Captcha mode; it stays 0 when no splash settings are cached, and 0 selects the image
     * captcha.
     */
    int captchaType;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Result code passed to setResult after a successful bind, with the new number under the extra
     * key "phone".
     */
    public static int BINDA_OK = 1100;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard stops a repeated initView2 call from registering twice, which EventBus rejects
        // by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTitleTv.setText(com.business.zhi20.v2.R.string.bind_phone_number);
        editPhone.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_82));
        editCode.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_84));
        editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Countdown built for 60000 ms in 1000 ms steps and given the send-code view. It is
        // started in sendCodeNet and cancelled on send failure, after any bind reply and in
        // onDestroy.
        mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000, mTvSendVerificationCode);
        // setFlags replaces the paint's whole flag set with just the underline flag.
        tvVerifyTip.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG);
        new PageStatusView(this).editToBtnBg(editPhone,btn_bind_email_commit);
        // Settings cached under the key "splashScreen_data"; null when nothing was stored, which
        // leaves captchaType at 0.
        SplashScreenSkinBean splashScreenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (splashScreenSkinBean != null) {
            captchaType = splashScreenSkinBean.getUse_captcha_type();
        }
        // captcha type 2 replaces the image captcha with SmCaptchaActivity
        if (captchaType==2){
            captchaVerify.setVisibility(View.GONE);
        }else {
            captchaVerify.getCaptchaImg();
        }

    }

    @Override
    protected void initLayout() {
        setContentView(com.business.zhi20.v2.R.layout.activity_bind_phone);
    }

    @SuppressLint("CheckResult")
    public void bindPhone(String phone, String phoneCode, String code) {
        showLoading();
        RetrofitManager.build(this).bindNewPhone(phone, phoneCode, code).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BasisAccountBean>() {
            @Override
            public void accept(BasisAccountBean basisAccountBean) throws Exception {
                hideLoading();
                // Whatever the reply, the countdown is cancelled and its finish step is run at
                // once, rather than after the remaining time runs out.
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
                hideLoading();
                if (basisAccountBean.isStatus() && basisAccountBean.isData()) {
                    Util.showTextBToast(BindPhoneActivity.this, getString(com.business.zhi20.v2.R.string.bind_phone_success), true);
                    // The in-memory user info gets the new phone first, and that same object is
                    // then passed to saveCache.
                    Zhi20SSO.getInstance().getAbsUserInfo().setPhone(phone);
                    Zhi20SSO.getInstance().getUserInfo().saveCache(Zhi20SSO.getInstance().getAbsUserInfo());
                    setResult(BINDA_OK, new Intent().putExtra("phone", phone));
                    finish();
                } else {
                    showError(basisAccountBean.getError_msg());

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BindPhoneActivity.this));
            }
        });
    }

    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent phoneCode) {
        if (phoneCode != null) {
            // Concatenating with "" turns the event's value into text whatever its type.
            tvPhoneCode.setText(phoneCode.phoneCode + "");
        }
    }

    @OnClick({com.business.zhi20.v2.R.id.btn_bind_email_commit, R.id.rlt_back, com.business.zhi20.v2.R.id.tv_verify_tip, com.business.zhi20.v2.R.id.tv_send_verification_code, com.business.zhi20.v2.R.id.rlt_code_la})
    public void onClick(View view) {
        // All three inputs are read on every click, including back and tip clicks.
        String code = editCode.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String phoneCode = tvPhoneCode.getText().toString().trim();
        // Drops the first character of the zone label, so "+86" becomes "86". The bare digits are
        // what the requests receive.
        String phoneZoneCode = phoneCode.substring(1, phoneCode.length());
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case com.business.zhi20.v2.R.id.btn_bind_email_commit:
                // The phone is checked before the code, so with both empty only the phone prompt
                // shows.
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(code)) {
                        bindPhone(phone, phoneZoneCode, code);
                    } else {
                        Util.showTextBToast2(App.INSTANCE,getString(com.business.zhi20.v2.R.string.please_input_verify_code));
                    }
                } else {
                    Util.showTextBToast2(App.INSTANCE,getString(com.business.zhi20.v2.R.string.please_input_phone));
                }
                break;
            case com.business.zhi20.v2.R.id.tv_send_verification_code:
                sendPhoneVerifyCode(phone, phoneZoneCode);
                break;
            case com.business.zhi20.v2.R.id.rlt_code_la:
                // Started without asking for a result; the zone label changes only when a
                // CityPhoneEvent arrives.
                startActivity(new Intent(activity, PhoneBelongingActivity.class));
                break;
            case com.business.zhi20.v2.R.id.tv_verify_tip:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(),0);
                break;

        }

    }

    /**
     * Gate for the send button: the phone must be non-empty. Mode 2 hands off to SmCaptchaActivity
     * with tag 202506, and the request continues in SmWithContent. Other modes need typed captcha
     * text and send at once with no rid.
     */
    public void sendPhoneVerifyCode(String phone, String phone_code) {
        if (!TextUtils.isEmpty(phone)) {
            if (captchaType==2){
                SmCaptchaActivity.openActivity(activity, 202506);
            }else {
                if (!TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                    sendCodeNet(null);
                } else {
                    Util.showTextBToast2(App.INSTANCE,getString(com.business.zhi20.v2.R.string.please_input_captcha));
                }
            }
        } else {
            Util.showTextBToast2(App.INSTANCE,getResources().getString(com.business.zhi20.v2.R.string.please_input_phone));
        }

    }

    @SuppressLint("CheckResult")
    private void sendCodeNet(String rids) {
        String phone = editPhone.getText().toString().trim();
        String phone_code = tvPhoneCode.getText().toString().trim();
        // Same first-character strip as in onClick.
        String phoneZoneCode = phone_code.substring(1, phone_code.length());
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("phone_code", phoneZoneCode);
        // The countdown starts before the response arrives. It is reset on a network failure
        // and when the server rejects the request.
        mCountDownTimerUtils.start();
        // without an rid the image captcha input is sent instead
        if (TextUtils.isEmpty(rids)) {
            maps.put("captcha", captchaVerify.getEditCaptchaText());
            maps.put("key", captchaVerify.getKey());
        }else {
            maps.put("rid",rids);
        }
        showLoading(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_99));
        RetrofitManager.build(this).sendBindPhoneCode(maps).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BasisAccountBean>() {
            @Override
            public void accept(BasisAccountBean basisAccountBean) throws Exception {
                hideLoading();
                if (basisAccountBean.isStatus() && basisAccountBean.isData()) {
                    Util.showTextBToast(BindPhoneActivity.this, getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_107), true);
                    // setVerifyCodeStatus is touched only on the image-captcha path, where a
                    // captcha was actually typed.
                    if (TextUtils.isEmpty(rids)) {
                        captchaVerify.setVerifyCodeStatus(true);
                    }
                } else {
                    mCountDownTimerUtils.cancel();
                    mCountDownTimerUtils.onFinish();
                    showError(basisAccountBean.getError_msg());
                    if (TextUtils.isEmpty(rids)) {
                        captchaVerify.setVerifyCodeStatus(false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();

                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BindPhoneActivity.this));
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
                if (TextUtils.isEmpty(rids)) {
                    captchaVerify.setVerifyCodeStatus(false);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent smCaptchaEvent) {
        if (smCaptchaEvent.type == 202506) {
            String validate = (String) smCaptchaEvent.message.obj;
            sendCodeNet(validate);
            MLog.e("rid",validate+"----");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView2 built the timer.
        // Cancelling stops the ticks once the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        EventBus.getDefault().unregister(this);
    }
}
