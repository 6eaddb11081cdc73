/*
 * Lets the user set or change a transaction password after proving they own the bound phone or
 * email. On start it loads the profile and the pay-password status together, picks the title from
 * whether a password already exists, and keeps the bound phone and email. Tapping the phone or
 * email tab flips isModifyType, which decides which account is checked, which send endpoint is
 * called and which type string goes with the final request. Sending a code uses either the image
 * captcha in captchaVerify or, when captchaType is 2, SmCaptchaActivity, whose result comes back
 * as an EventBus event that calls sendVerifyCode with an rid. Submitting checks the inputs, hashes
 * the password and posts it together with the code.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置、修改交易密码
 */
@Route(path = "/ck/SetPaymentPwdActivity")
public class SetPaymentPwdActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.iv_top_title_line)
    View mTitleLine;

    /**
     * Built in initView2 with a 60000 ms span and 1000 ms ticks on mTvSendVerificationCode;
     * calling cancel followed by onFinish is the pattern used throughout to end a countdown early.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Sent as the first argument of modifyTranPassword; switchRegisterType keeps it as "phone" or
     * "email" in step with isModifyType.
     */
    private String type = "phone";

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.view_phone_line)
    View mTvPhoneLine;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.view_email_line)
    View mTvEmailLine;

    @BindView(R.id.et_code)
    EditText editCode;
    @BindView(R.id.edit_input_transaction_password)
    EditText editInputTransactionPassword;
    @BindView(R.id.edit_input_again_transaction_password)
    EditText editInputAgainTransactionPassword;

    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_account_tips)
    TextView tvAccountTips;
    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;
    @BindView(R.id.captcha_verify)
    CaptchaView captchaVerify;

    private boolean isModifyType;  //【false修改绑定手机，true修改绑定邮箱】
    /**
     * Intent extra read in initView2; only the value "1" makes the back button report
     * RESULT_MODIFY_OK before finishing.
     */
    private String isReturn;
    /**
     * MD5 of the confirmed password, set by the submit handler just before
     * modifyTransactionPassword reads it, so the plain password never sits in a field.
     */
    private String newPayPassword;
    /**
     * Copy of the trimmed code from editCode; the submit handler has a local of the same name that
     * shadows it, hence the explicit this.verifyCode assignment there.
     */
    private String verifyCode;
    /**
     * These stay empty until initUserInfos fills them from MyInfos; the send and submit handlers
     * refuse to go on while the selected one is empty.
     */
    private String phoneNumber = "";
    private String emailAccount = "";
    /**
     * 0 for phone and 1 for email, passed to VerifyTipsDialog; it is set on every tab tap, even
     * when that tab is already selected.
     */
    private int verifyType = 0;

    /**
     * Result code handed to the caller after a successful change, on a back press, and from the
     * back button when isReturn is "1".
     */
    public static final int RESULT_MODIFY_OK = 0x123;

    /**
     * Read from cached splash-screen data in initView2; it stays 0 when nothing is cached, which
     * selects the image captcha path.
     */
    int captchaType; //2 smcaptcha验证
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modifyt_transaction_password);
    }

    @SuppressLint("CheckResult")
    private void initUserInfos() {
        showLoading();
        // Flowable.zip emits only once both requests have answered, so the screen is filled in one
        // step; an error from either request goes to the error consumer instead.
        Flowable.zip(RetrofitManager.build(getApplicationContext()).getMyInfos(),
                        RetrofitManager.build(this).getPayPasswords(),
                        new BiFunction<MyInfos, PayPasswordsBean, HashMap<String, Object>>() {
                            @Override
                            public HashMap<String, Object> apply(MyInfos myInfos, PayPasswordsBean payPasswordsBean) throws Exception {
                                // Packs both beans under fixed keys so the single consumer can
                                // cast them back out.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("myInfos", myInfos);
                                map.put("payPasswordsBean", payPasswordsBean);
                                return map;
                            }
                        }).compose(RxUtil.<HashMap<String, Object>>rxSchedulerHelper())
                .subscribe(new Consumer<HashMap<String, Object>>() {
                    @Override
                    public void accept(HashMap<String, Object> mObjectMap) throws Exception {
                        hideLoading();
                        MyInfos mMyInfos = (MyInfos) mObjectMap.get("myInfos");
                        PayPasswordsBean mChangePwdBean = (PayPasswordsBean) mObjectMap.get("payPasswordsBean");
                        // Both responses must report status true; otherwise each non-null response
                        // shows its own error message, so two messages can appear one after the
                        // other.
                        if (mChangePwdBean.isStatus() && mMyInfos.isStatus()) {
                            //修改交易密码结构
                            int is_exist_password = mChangePwdBean.getData().getIs_exist_password();
                            // 0 means no password exists yet and 1 means one does; any other value
                            // leaves the title as the layout set it.
                            if (is_exist_password == 0) {
                                //设置交易密码
                                mTitleTv.setText(R.string.set_transaction_password);
                            } else if (is_exist_password == 1) {
                                //修改交易密码
                                mTitleTv.setText(R.string.modify_transaction_password);
                            }
                            //【手机号】
                            phoneNumber = mMyInfos.getData().getPhone();
                            //【邮箱】
                            emailAccount = mMyInfos.getData().getEmail();


                            // Phone is the starting tab, so only the phone hint is shown here;
                            // switchRegisterType shows the email hint when the tab changes.
                            if ("".equals(phoneNumber)) {
                                tvAccountTips.setText(R.string.no_bind_phone);
                            } else {
                                tvAccountTips.setText(getString(R.string.now_bind_phone) + phoneNumber);
                            }
                        } else {
                            if (mMyInfos != null) {
                                showError(mMyInfos.getError_msg());
                            }
                            if (mChangePwdBean != null) {
                                showError(mChangePwdBean.getError_msg());
                            }

                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), SetPaymentPwdActivity.this));
                    }
                });
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard keeps a repeat call from registering twice; registration must come before
        // SmCaptchaActivity can post the event SmWithContent waits for.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initUserInfos();
        mTvPhone.setText(R.string.phone_txt);
        mTvEmail.setText(R.string.email_txt);

        isReturn = getIntent().getStringExtra("isReturn");

        mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000, mTvSendVerificationCode);
        tvVerifyTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        new PageStatusView(this).editToBtnBg(editCode,btnCommit);
        // Captcha mode comes from splash data cached under "splashScreen_data": mode 2 hides the
        // image captcha and uses SmCaptchaActivity instead, while any other mode loads an image
        // right away.
        SplashScreenSkinBean mData = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if(mData!=null){
            captchaType =   mData.getUse_captcha_type();
        }
        if (captchaType==2){
            captchaVerify.setVisibility(View.GONE);
        }else {
            captchaVerify.getCaptchaImg();
        }

    }



    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.layout_email, R.id.layout_phone, R.id.captcha_verify, R.id.tv_verify_tip, R.id.btn_commit, R.id.tv_send_verification_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                if ("1".equals(isReturn)) {
                    setResult(RESULT_MODIFY_OK);
                }
                finish();
                break;
            case R.id.layout_email://切换到邮箱修改
                // switchRegisterType only toggles, so it is called only when the other tab is
                // active; tapping the current tab leaves the form as it is.
                if (!isModifyType) {
                    switchRegisterType();
                }
                verifyType = 1;
                break;
            case R.id.layout_phone://切换到手机修改
                if (isModifyType) {
                    switchRegisterType();
                }
                verifyType = 0;
                break;
            case R.id.tv_verify_tip: {
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), verifyType);
            }
            break;
            case R.id.btn_commit:
                // All inputs are trimmed, so a password typed as spaces counts as empty.
                String verifyCode = editCode.getText().toString().trim();
                String password = editInputTransactionPassword.getText().toString().trim();
                String againPassword = editInputAgainTransactionPassword.getText().toString().trim();
                // Checks run in this order: bound account, code, password present, length exactly
                // 6, confirmation present, match; the first failure shows a toast and returns. For
                // example "12345" with an empty confirmation stops at the length check.
                if (!isModifyType) {
                    if (TextUtils.isEmpty(phoneNumber)) {
                        Util.showTextBToast2(this, getString(R.string.no_bind_phone));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(emailAccount)) {
                        Util.showTextBToast2(this, getString(R.string.no_bind_email));
                        return;
                    }
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    Util.showTextBToast2(this, getString(R.string.please_input_v_code));
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    Util.showTextBToast2(this, getString(R.string.please_input_v_n_code));
                    return;
                }

                if (password.length() != 6) {
                    Util.showTextBToast2(this, getString(R.string.password_zuishao_tip));
                    return;
                } else if (TextUtils.isEmpty(againPassword)) {
                    Util.showTextBToast2(this, getString(R.string.please_input_v_comfir_code));
                    return;
                } else if (!password.equals(againPassword)) {
                    Util.showTextBToast(this, getString(R.string.new_login_no_equals), false);
                    return;
                }
                this.verifyCode = verifyCode;
                // Both inputs are equal at this point, so hashing the confirmation is the same as
                // hashing the password; only the MD5 goes to the server.
                newPayPassword = Md5Utils.md5(againPassword);
                modifyTransactionPassword();

                break;
            case R.id.tv_send_verification_code:
                if (!isModifyType) {
                    if (TextUtils.isEmpty(phoneNumber)) {
                        Util.showTextBToast2(this, getString(R.string.no_bind_phone));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(emailAccount)) {
                        Util.showTextBToast2(this, getString(R.string.no_bind_email));
                        return;
                    }
                }
                // In mode 2 the code is sent later from SmWithContent once SmCaptchaActivity
                // answers; otherwise the typed image captcha must be non-empty, and
                // sendVerifyCode(null) sends it along with its key.
                if (captchaType==2){
                    SmCaptchaActivity.openActivity(mActivity, 202507);
                }else {
                    String captcha = this.captchaVerify.getEditCaptchaText();
                    if (TextUtils.isEmpty(captcha)) {
                        Util.showTextBToast2(this, getString(R.string.please_input_captcha));
                        return;
                    }
                    sendVerifyCode(null);
                }
                break;
        }
    }

    /**
     * 切换邮箱或手机修改
     */
    private void switchRegisterType() {
        // Ends any running countdown so the new account starts fresh, and fetches a new image
        // captcha when that mode is in use.
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();
        if(captchaType!=2){
            captchaVerify.getCaptchaImg();
        }
        // Branches on the current value: false moves to email, true moves back to phone, and each
        // branch updates colours, underline, code hint, the cleared code field, type and
        // isModifyType together.
        if (!isModifyType) {
            if ("".equals(emailAccount)) {
                tvAccountTips.setText(R.string.no_bind_email);
            } else {
                tvAccountTips.setText(getString(R.string.new_bind_email) + emailAccount);
            }
            mTvEmail.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            mTvPhone.setTextColor(getResources().getColor(R.color.btn_color_2));
            mTvEmailLine.setVisibility(View.VISIBLE);
            mTvPhoneLine.setVisibility(View.GONE);

            editCode.setHint(getResources().getString(R.string.zhi20_v2_name_87));
            editCode.setText("");
            type = "email";
            isModifyType = true;
        } else {
            if ("".equals(phoneNumber)) {
                tvAccountTips.setText(R.string.no_bind_phone);
            } else {
                tvAccountTips.setText(getString(R.string.now_bind_phone) + phoneNumber);
            }
            mTvPhone.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            mTvEmail.setTextColor(getResources().getColor(R.color.btn_color_2));
            mTvPhoneLine.setVisibility(View.VISIBLE);
            mTvEmailLine.setVisibility(View.GONE);

            editCode.setHint(getString(R.string.input_sms_verify_code));
            editCode.setText("");
            type = "phone";
            isModifyType = false;
        }
    }


    /**
     * 修改交易密码
     */
    @SuppressLint("CheckResult")
    public void modifyTransactionPassword() {
        // Posts type, hashed password and code; on status true it shows a toast, returns
        // RESULT_MODIFY_OK and closes, otherwise it shows the server message and keeps the form
        // open.
        showLoading();
        RetrofitManager.build(this).modifyTranPassword(type, newPayPassword, verifyCode)
                .compose(RxUtil.<BasisAccountBean>rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        if (basisAccountBean.isStatus()) {
                            Util.showTextBToast(SetPaymentPwdActivity.this,
                                    getString(R.string.modify_transaction_success), true);
                            setResult(RESULT_MODIFY_OK);
                            finish();
                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), SetPaymentPwdActivity.this));
                    }
                });
    }

    /**
     * 发送验证码
     */
    @SuppressLint("CheckResult")
    public void sendVerifyCode(String smscaptchaRid) {
        // A null or empty smscaptchaRid means the image captcha path, where the request carries
        // captcha and key; otherwise it carries only rid.
        HashMap<String, Object> map = new HashMap<>();
        // The countdown starts before the request goes out, so both the failure branch and the
        // error consumer end it early to let the user ask again.
        mCountDownTimerUtils.start();
        if (TextUtils.isEmpty(smscaptchaRid)) {
            map.put("captcha",      captchaVerify.getEditCaptchaText());
            map.put("key",      captchaVerify.getKey());
        } else {
            map.put("rid", smscaptchaRid);
        }
        Flowable<BasisAccountBean> phoneModifyTranPassword;
        // The same map goes to the phone or email endpoint, chosen by isModifyType.
        if (!isModifyType) {
            //发送手机验证码
            phoneModifyTranPassword = RetrofitManager.build(this).modifyTranPasswordSendPhone(map);
        } else {
            //发送邮箱验证码
            phoneModifyTranPassword = RetrofitManager.build(this).modifyTranPasswordSendEmail(map);
        }

        showLoading();
        phoneModifyTranPassword.compose(RxUtil.<BasisAccountBean>rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        if (basisAccountBean.isStatus()) {
                            Util.showTextBToast(SetPaymentPwdActivity.this,
                                    getResources().getString(R.string.zhi20_v2_name_107), true);
                            // Captcha status is only reported on the image captcha path, because
                            // no image captcha was used when an rid was sent.
                            if (TextUtils.isEmpty(smscaptchaRid)){
                                captchaVerify.setVerifyCodeStatus(true);
                            }
                        } else {
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();
                            showError(basisAccountBean.getError_msg());
                            if (TextUtils.isEmpty(smscaptchaRid)){
                                captchaVerify.setVerifyCodeStatus(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), SetPaymentPwdActivity.this));
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                        if (TextUtils.isEmpty(smscaptchaRid)){
                            captchaVerify.setVerifyCodeStatus(false);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // A back press always reports RESULT_MODIFY_OK, unlike the back button, which needs
        // isReturn to be "1".
        setResult(RESULT_MODIFY_OK);
        super.onBackPressed();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from updating the button after the screen is gone;
        // unregistering pairs the register call in initView2.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        // Only events with the same request code passed to SmCaptchaActivity.openActivity are
        // handled; message.obj carries the rid that becomes sendVerifyCode's argument.
        if(event.type==202507){
            String rid=   (String) event.message.obj;
            sendVerifyCode(rid);
            MLog.e("rid",rid+"----");
        }
    }
}
