/*
 * Drives the two-step change of the bound phone number: the user gets an SMS code for the current
 * number, enters a new number and gets a code for it, then submits both codes. The request for the
 * current-number code is gated in one of two ways: by the inline image captcha, or, when the
 * cached splash settings give captcha type 2, by SmCaptchaActivity, whose result comes back as an
 * EventBus SmCaptchaEvent carrying a rid. Every click recomputes the area code field quhao from
 * the label that the CityPhoneEvent subscriber updates, and both send methods read that field.
 * Each send button has its own countdown that is reset when its request fails, and a successful
 * change returns result 978 with the new number.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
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
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改绑定手机号码（需要先验证当前绑定手机号）.
 */
public class ModifyBindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_account_tips)
    TextView tvAccountTips;
    @BindView(R.id.edit_old_verify_code)
    EditText editOldVerifyCode;
    @BindView(R.id.et_input_account_number)
    EditText editAccount;
    @BindView(R.id.edit_new_verify_code)
    EditText editNewVerifyCode;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.tv_send_new_verification_code)
    TextView tvsendNewVerigyCode;
    @BindView(R.id.tv_send_old_verification_code)
    TextView tvsendOldVerigyCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.captcha_verify)
    CaptchaView captchaVerify;
    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;
    /**
     * Read once in initView2 from the cached splash bean. It stays 0 when nothing is cached, so
     * any value other than 2 selects the inline image captcha.
     */
    int captchaType;

    private String phoneNumber;
    private CountDownTimerUtils mCountDownTimerUtilsOld;
    private CountDownTimerUtils mCountDownTimerUtilsNew;
    /**
     * Area code without its first character, rewritten at the top of every onClick. sendOldCodeNet
     * and sendVerifyCode read this field instead of taking a parameter, so they only see a value
     * once a click has set it.
     */
    private String quhao;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_bind_phone);
    }



    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.rlt_code_la, R.id.btn_commit, R.id.tv_verify_tip, R.id.tv_send_new_verification_code, R.id.tv_send_old_verification_code})
    public void onClick(View view) {
        String oldCode = editOldVerifyCode.getText().toString().trim();
        String newPhone = editAccount.getText().toString().trim();
        String newCode = editNewVerifyCode.getText().toString().trim();
        quhao = tvPhoneCode.getText().toString().trim();
        // Drops the label's leading character, so a label of "+86" gives "86". This runs for every
        // click, including back, before the switch.
        quhao = quhao.substring(1, quhao.length());
        String tostMessage = "";
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            //手机归属地
            case R.id.rlt_code_la:
                startActivity(new Intent(activity, PhoneBelongingActivity.class));
                break;
            //旧手机验证码
            case R.id.tv_send_old_verification_code:
                if (captchaType == 2) {
                    // SmWithContent matches the returned SmCaptchaEvent on this same request
                    // number, so the two values must change together.
                    SmCaptchaActivity.openActivity(activity, 202506);
                } else {
                    // Image captcha path: the typed captcha must be non-empty. sendOldCodeNet adds
                    // the key that belongs to it.
                    if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                        tostMessage = getString(R.string.please_input_captcha);
                        Util.showTextBToast2(ModifyBindPhoneActivity.this, tostMessage);
                        return;
                    }
                    // A null rid makes sendOldCodeNet send the image captcha text and key instead
                    // of a rid.
                    sendOldCodeNet(null);
                }
                break;
            //新手机验证码
            case R.id.tv_send_new_verification_code:
                if (TextUtils.isEmpty(newPhone)) {
                    tostMessage = getString(R.string.input_new_phone);
                    Util.showTextBToast2(ModifyBindPhoneActivity.this, tostMessage);
                    return;
                }
                sendVerifyCode(newPhone);
                break;
            //验证提示
            case R.id.tv_verify_tip:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), 0);
                break;
            //提交
            case R.id.btn_commit:

                // Fields are checked in the order old code, new phone, new code. The first empty
                // one shows its toast and ends the click without sending any request.
                if (TextUtils.isEmpty(oldCode)) {
                    tostMessage = getString(R.string.input_sms_verify_code);
                    Util.showTextBToast2(ModifyBindPhoneActivity.this, tostMessage);

                    break;
                }
                if (TextUtils.isEmpty(newPhone)) {
                    tostMessage = getString(R.string.input_new_phone);
                    Util.showTextBToast2(ModifyBindPhoneActivity.this, tostMessage);

                    break;
                }
                if (TextUtils.isEmpty(newCode)) {
                    tostMessage = getString(R.string.input_new_phone_verify_code);
                    Util.showTextBToast2(ModifyBindPhoneActivity.this, tostMessage);

                    break;
                }
                modifyPhone(newPhone, quhao, oldCode, newCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws when the same subscriber registers twice. onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        PageStatusView pageStatusView = new PageStatusView(this);
        pageStatusView.editToBtnBg(editNewVerifyCode, btnCommit);


        Intent intent = getIntent();
        if (intent != null) {
            // phoneNumber is only shown in the tips line and is never sent with a request.
            phoneNumber = intent.getStringExtra("phone");
        }

        tvTitle.setText(R.string.modify_bind_phone);
        tvAccountTips.setText(getString(R.string.now_bind_phone) + phoneNumber);
        editOldVerifyCode.setHint(R.string.input_sms_verify_code);
        editAccount.setHint(R.string.input_new_phone);
        editAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        editNewVerifyCode.setHint(R.string.input_new_phone_verify_code);

        // Each timer drives its own send button for 60000 ms in 1000 ms steps. cancelDownTimer
        // picks the timer by a boolean.
        mCountDownTimerUtilsOld = new CountDownTimerUtils(60000, 1000, tvsendOldVerigyCode);
        mCountDownTimerUtilsNew = new CountDownTimerUtils(60000, 1000, tvsendNewVerigyCode);
        tvVerifyTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        SplashScreenSkinBean beanData = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (beanData != null) {
            captchaType = beanData.getUse_captcha_type();
        }

        // Type 2 hides the image captcha because the rid from SmCaptchaActivity replaces it.
        // Otherwise the first captcha image is fetched now.
        if (captchaType == 2) {
            captchaVerify.setVisibility(View.GONE);
        } else {
            captchaVerify.getCaptchaImg();
        }
    }

    //手机的国家区号
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent mCityPhoneEvent) {
        // onClick strips the first character of the text set here to build quhao, so the event's
        // phoneCode needs a one-character prefix before the digits.
        if (mCityPhoneEvent != null) {
            tvPhoneCode.setText(mCityPhoneEvent.phoneCode);
        }
    }

    /**
     * 修改绑定手机号 网络请求
     */
    @SuppressLint("CheckResult")
    private void modifyPhone(final String newPhone, String quhao, String code, String verifyCode) {
        // showLoading is matched by hideLoading in both the success consumer and the error
        // consumer.
        showLoading();
        Flowable<BasisAccountBean> flowable = RetrofitManager.build(this).modifyBindPhone(newPhone, quhao, code, verifyCode);
        flowable.compose(RxUtil.<BasisAccountBean>rxSchedulerHelper()).subscribe(new Consumer<BasisAccountBean>() {
            @Override
            public void accept(BasisAccountBean bean) throws Exception {
                hideLoading();
                if (bean.isStatus()) {
                    Util.showTextBToast(ModifyBindPhoneActivity.this, getString(R.string.modify_bind_phone_success), true);
                    // The static resultCode takes 978 before setResult, so the value can still be
                    // read from the class after this activity finishes.
                    resultCode = 978;
                    setResult(resultCode, new Intent().putExtra("phone", newPhone));
                    // Overwrites the stored "phone" entry with an empty string. finish then hands
                    // the new number back through the "phone" extra.
                    SpUtils.putString(App.INSTANCE, "phone", "");
                    finish();

                } else {
                    showError(bean.getError_msg());

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ModifyBindPhoneActivity.this));

            }
        });
    }

    /**
     * 发送新手机验证码
     */
    @SuppressLint("CheckResult")
    public void sendVerifyCode(String newPhone) {
        // The countdown starts before the request is sent. A thrown error or a reply with status
        // false resets it.
        mCountDownTimerUtilsNew.start();
        // Uses the quhao set by the click that led here.
        Flowable<BasisAccountBean> flowable = RetrofitManager.build(this).sendNewPhoneCode(newPhone, quhao);
        showLoading();
        flowable.compose(RxUtil.<BasisAccountBean>rxSchedulerHelper()).subscribe(new Consumer<BasisAccountBean>() {
            @Override
            public void accept(BasisAccountBean bean) throws Exception {
                hideLoading();
                // Success needs both status and data to be true. Anything else resets the
                // new-number countdown so the button can be pressed again.
                if (bean.isStatus() && bean.isData()) {
                    Util.showTextBToast(ModifyBindPhoneActivity.this, getResources().getString(R.string.zhi20_v2_name_107), true);
                } else {
                    cancelDownTimer(false);
                    showError(bean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                cancelDownTimer(false);
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ModifyBindPhoneActivity.this));

            }
        });
    }

    /**
     * 发送旧手机验证码
     */
    @SuppressLint("CheckResult")
    public void sendOldCodeNet(String mRid) {
        // The body holds phone_code plus either captcha and key (image captcha path) or rid
        // (SmCaptcha path), never both.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone_code", quhao);
        // As in sendVerifyCode, the countdown starts before the request, and every failure branch
        // resets it through cancelDownTimer(true).
        mCountDownTimerUtilsOld.start();
        if (TextUtils.isEmpty(mRid)) {
            map.put("captcha", captchaVerify.getEditCaptchaText());
            map.put("key", captchaVerify.getKey());
        } else {
            map.put("rid", mRid);
        }
        Flowable<BasisAccountBean> flowable = RetrofitManager.build(this).sendOldPhoneCode(map);
        showLoading();
        flowable.compose(RxUtil.<BasisAccountBean>rxSchedulerHelper()).subscribe(new Consumer<BasisAccountBean>() {
            @Override
            public void accept(BasisAccountBean bean) throws Exception {
                hideLoading();
                if (bean.isStatus() && bean.isData()) {
                    // The captcha view status is only updated on the image captcha path, because
                    // the rid path runs only when that view is hidden.
                    if (TextUtils.isEmpty(mRid)) {
                        captchaVerify.setVerifyCodeStatus(true);
                    }
                    Util.showTextBToast(ModifyBindPhoneActivity.this, getResources().getString(R.string.zhi20_v2_name_107), true);
                } else {
                    cancelDownTimer(true);
                    if (TextUtils.isEmpty(mRid)) {
                        captchaVerify.setVerifyCodeStatus(false);
                    }
                    showError(bean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ModifyBindPhoneActivity.this));
                cancelDownTimer(true);
                if (TextUtils.isEmpty(mRid)) {
                    captchaVerify.setVerifyCodeStatus(false);
                }
            }
        });
    }


    /**
     * SmCaptcha 验证回调，拿到 rid 后发送旧手机验证码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        if (event.type == 202506) {
            // message.obj must hold the rid as a String for this cast to succeed. The area code
            // comes from the click that opened SmCaptchaActivity.
            String rId = (String) event.message.obj;
            sendOldCodeNet(rId);
            MLog.e("rid", rId + "----");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtilsOld != null) {
            mCountDownTimerUtilsOld.cancel();
        }
        if (mCountDownTimerUtilsNew != null) {
            mCountDownTimerUtilsNew.cancel();
        }
        // Matches the registration in initView2, so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 取消对应按钮的定时器
     */
    private void cancelDownTimer(boolean isOldCode) {
        // cancel stops further ticks, and onFinish is then called directly so the timer's finish
        // handling for its button runs now instead of after the full 60 seconds.
        if (isOldCode) {
            mCountDownTimerUtilsOld.cancel();
            mCountDownTimerUtilsOld.onFinish();
        } else {
            mCountDownTimerUtilsNew.cancel();
            mCountDownTimerUtilsNew.onFinish();
        }
    }
    /**
     * Static, so it is shared by every instance and keeps its last value, 978 after a successful
     * change, for the rest of the process.
     */
    public static int resultCode = 0;

}
