/*
 * Lets the user move their account to a new bound email address in three steps: ask for a code at
 * the old address, ask for a code at the new address, then submit both codes with the new address.
 * The code to the old address is protected by a captcha. captchaType, read once in initView2,
 * picks which kind: an inline image captcha, or a separate captcha screen whose result comes back
 * through EventBus as an rid. Two countdown timers lock the two send buttons while a request is
 * pending and are rolled back on failure. A successful change returns result 321 with the new
 * address to the caller and closes the screen.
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

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改绑定邮箱
 */

public class ModifyBindEmailActivity extends BaseActivity {

    /**
     * The view fields are package-visible rather than private so the binding class in the same
     * package can assign them, and they are null again after unbind.
     */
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
    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;
    @BindView(R.id.tv_send_new_verification_code)
    TextView tvsendNewVerigyCode;

    @BindView(R.id.tv_send_old_verification_code)
    TextView tvsendOldVerigyCode;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.captcha_verify)
    CaptchaView captchaVerify;

    /**
     * One timer per send button, 60 000 ms counted in 1 000 ms ticks on that button's label. The
     * send methods call start() with no null check, so initView2 must have created both timers
     * first.
     */
    private CountDownTimerUtils mCountDownTimerUtilsOld,mCountDownTimerUtilsNew;
    /**
     * Set to 321 only after a successful change and then passed to setResult.
     */
    public static int resultCode;

    /**
     * 原绑定邮箱
     */
    private String emailAccount;

    /**
     * Stays 0 when no splash data is stored. A value of 2 selects the separate captcha screen;
     * every other value uses the inline image captcha.
     */
    int captchaType;

    /**
     * Runs on the main thread. Only events whose type matches the code this activity passes to
     * SmCaptchaActivity.openActivity are handled; all other events are ignored. message.obj is
     * cast to a String rid, which replaces the inline captcha in the old-address code request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        if (event.type == 202505) {
            String rid = (String) event.message.obj;
            sendOldCodeNet(rid);
            MLog.e("rid", rid+"----");
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The isRegistered check keeps a repeated initView2 from registering twice, which EventBus
        // rejects with an exception. The matching unregister is in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, emailAccount stays null and the tip below shows the literal
            // text "null" through string concatenation.
            emailAccount = intent.getStringExtra("email");
        }
        // The phone country-code prefix is hidden because the account entered here is an email
        // address.
        tvPhoneCode.setVisibility(View.GONE);
        tvTitle.setText(R.string.title_modify_email);
        tvAccountTips.setText(getString(R.string.new_bind_email) + emailAccount);
        editOldVerifyCode.setHint(R.string.zhi20_v2_name_87);
        editAccount.setHint(R.string.input_new_bind_email_number);
        editNewVerifyCode.setHint(R.string.input_new_bind_email_password);
        editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mCountDownTimerUtilsOld=new CountDownTimerUtils(60 * 1000, 1000,tvsendOldVerigyCode);
        mCountDownTimerUtilsNew=new CountDownTimerUtils(60 * 1000, 1000,tvsendNewVerigyCode);
        tvVerifyTip.getPaint().setFlags(tvVerifyTip.getPaint().getFlags() | Paint. UNDERLINE_TEXT_FLAG ); //下滑线
        //检测输入框的内容显示登录按钮的背景图
        PageStatusView pageStatusView = new PageStatusView(this);
        pageStatusView.editToBtnBg(editNewVerifyCode, btnCommit);
        SplashScreenSkinBean splashScreenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (splashScreenSkinBean != null) {
            captchaType = splashScreenSkinBean.getUse_captcha_type();
        }
        // Loading the captcha image up front means its key is ready when sendOldCodeNet(null)
        // reads it along with the typed text.
        if(captchaType == 2){
            captchaVerify.setVisibility(View.GONE);
        }else{
            captchaVerify.getCaptchaImg();
        }
    }
    /**
     * memberCode receives the old-address code from onClick. The loading indicator is hidden in
     * both callbacks. When status is false, the server's error_msg is shown and the screen stays
     * open so the user can retry.
     */
    @SuppressLint("CheckResult")
    public void modifyEmail(final String email,String memberCode,String verifyCodeNew){
        showLoading();
        RetrofitManager.build(this).modifyBindEmail(email,memberCode,verifyCodeNew)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        if (basisAccountBean.isStatus()) {
                            Util.showTextBToast(ModifyBindEmailActivity.this, getString(R.string.modigy_bind_email_success), true);
                            resultCode = 321;
                            // The caller gets the new address under the same "email" key this
                            // activity reads the old address from.
                            setResult(resultCode, new Intent().putExtra("email",email));
                            SpUtils.putString(App.INSTANCE,"phone","");
                            finish();
                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,MyApplication.getInstance(),ModifyBindEmailActivity.this));
                    }
                });
    }

    /**
     * One handler for every bound clickable view. All three inputs are read and trimmed on every
     * click, even clicks that ignore them, such as back.
     */
    @OnClick({R.id.tv_send_old_verification_code, R.id.tv_send_new_verification_code, R.id.btn_commit, R.id.tv_verify_tip, R.id.rlt_back, R.id.rlt_code_la})
    public void onClick(View view) {
        String oldVerifyCode = editOldVerifyCode.getText().toString().trim();
        String account = editAccount.getText().toString().trim();

        String verifyCode = editNewVerifyCode.getText().toString().trim();
        switch (view.getId()) {
            //获取新邮箱验证码
            case R.id.tv_send_new_verification_code:
                // Only emptiness is checked here; the address format is left to the server.
                if (!TextUtils.isEmpty(account)) {
                    sendVerifyCode(account);
                } else {
                    Util.showTextBToast2(this, getString(R.string.input_new_bind_email_number));
                }

                break;

            case R.id.tv_send_old_verification_code:
                // With captchaType 2, the request is deferred until the captcha screen posts its
                // rid back through SmWithContent.
                if(captchaType == 2){
                    SmCaptchaActivity.openActivity(mActivity, 202505);
                }else{
                    // Returning here keeps the old-address countdown from starting when no captcha
                    // text is entered.
                    if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())){
                        Util.showTextBToast2(this,getString(R.string.please_input_captcha));
                        return;
                    }
                    sendOldCodeNet(null);
                }
                break;

            case R.id.btn_commit:
                // Checks run in order: old code, new address, new code. Only the first empty field
                // is reported. When all three are filled, modifyEmail runs and the early return
                // skips the toast.
                String verify = "";
                if(TextUtils.isEmpty(oldVerifyCode)) {//原绑定邮箱验证码
                    verify = getString(R.string.please_old_email_verify_code);
                }else if (TextUtils.isEmpty(account)) {//新绑定邮箱
                    verify = getString(R.string.input_new_bind_email_number);
                } else if (TextUtils.isEmpty(verifyCode)) {//密码
                    verify = getString(R.string.input_new_bind_email_password);
                } else {
                    modifyEmail(account,oldVerifyCode, verifyCode);
                    return;
                }
                Util.showTextBToast2(this, verify);
                break;
            case R.id.tv_verify_tip:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(),1);
                break;
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initView2 created the timers.
        // Cancelling stops further ticks from updating the buttons after the screen is gone.
        if (mCountDownTimerUtilsOld != null) {
            mCountDownTimerUtilsOld.cancel();
        }
        if (mCountDownTimerUtilsNew != null) {
            mCountDownTimerUtilsNew.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_bind_email);
    }

    /**
     * An empty or null rid means the inline captcha path: its typed text and key are sent.
     * Otherwise only the rid is sent. On success or failure, the inline captcha is told the
     * outcome, but only on that path, because the rid path never used it.
     */
    @SuppressLint("CheckResult")
    public void sendOldCodeNet(final String rid){
        HashMap<String, Object> parmas = new HashMap<>();
        // The countdown starts before the request so the button cannot be pressed again while it
        // is in flight. A failed reply or a network error rolls it back.
        mCountDownTimerUtilsOld.start();
        if(TextUtils.isEmpty(rid)){
            parmas.put("captcha",captchaVerify.getEditCaptchaText());
            parmas.put("key",captchaVerify.getKey());
        }else{
            parmas.put("rid",rid);
        }
        Flowable<BasisAccountBean> flowable = RetrofitManager.build(this).sendOldEmailCode( parmas);
        showLoading();
        flowable.compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        // Both flags must be true. For example, status true with data false counts
                        // as a failure, so the countdown is rolled back.
                        if (basisAccountBean.isStatus() && basisAccountBean.isData()) {
                            //发送成功,倒计时60秒才能重新发送
                            if(TextUtils.isEmpty(rid)) captchaVerify.setVerifyCodeStatus(true);

                            Util.showTextBToast(ModifyBindEmailActivity.this,getResources().getString(R.string.zhi20_v2_name_107),true);
                        }else{
                            cancelDownTimer(true);
                            if(TextUtils.isEmpty(rid)) captchaVerify.setVerifyCodeStatus(false);
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,MyApplication.getInstance(),ModifyBindEmailActivity.this));
                        cancelDownTimer(true);
                        if(TextUtils.isEmpty(rid)) captchaVerify.setVerifyCodeStatus(false);
                    }
                });
    }

    /**
     * The new address receives its code with no captcha step. Only the new-address timer is
     * involved, so the two send buttons count down independently.
     */
    @SuppressLint("CheckResult")
    public void sendVerifyCode(String email) {
        // The same pattern as the old-code send: start the countdown first, and roll back on a
        // failed reply or a thrown error.
        mCountDownTimerUtilsNew.start();
        Flowable<BasisAccountBean> flowable = RetrofitManager.build(this).sendNewEmailCode(email);
        showLoading();
        flowable.compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        // The same success rule as the old-address send: status and data must both
                        // be true.
                        if (basisAccountBean.isStatus() && basisAccountBean.isData()) {
                            //发送成功,倒计时60秒才能重新发送
                            Util.showTextBToast(ModifyBindEmailActivity.this,getResources().getString(R.string.zhi20_v2_name_107),true);
                        }else{
                            cancelDownTimer(false);
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        cancelDownTimer(false);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,MyApplication.getInstance(),ModifyBindEmailActivity.this));
                    }
                });
    }

    /**
     * true selects the old-address timer, false the new-address timer. onFinish is called right
     * after cancel so the button's end-of-countdown state is applied at once instead of after the
     * remaining seconds.
     */
    private void cancelDownTimer(boolean isOid){
        if(isOid){
            mCountDownTimerUtilsOld.cancel();
            mCountDownTimerUtilsOld.onFinish();
        }else{
            mCountDownTimerUtilsNew.cancel();
            mCountDownTimerUtilsNew.onFinish();
        }
    }
}
