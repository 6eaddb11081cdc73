/*
 * Lets a user set a new login password using a phone number, an SMS code and the password typed
 * twice. Tapping the send-code label checks the phone and password fields. It then either opens
 * SmCaptchaActivity when captchaType is 2, or sends the typed image captcha with the code request.
 * The SmCaptchaActivity path comes back as a SmCaptchaEvent carrying a rid, which feeds the same
 * sendCodeNet request. Text watchers mark each filled field as selected, and setEditBtn enables
 * the confirm button only when all of them are marked. Confirm runs the checks again, adds the SMS
 * code and posts an MD5 digest of the password; on success the screen closes.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPassWordUtil;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.login.activity.newVersion.customView.PassWordInputView;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.CaptchaView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVersionPasswordSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.btn_confirm_register)
    Button btnConfirmRegister;
    @BindView(R.id.pwView)
    PassWordInputView passWordView;
    @BindView(R.id.pwAgainView)
    PassWordInputView passWordAgainView;


    @BindView(R.id.et_input_account_number)
    EditText mEtInputPhoneNumber;
    @BindView(R.id.et_input_sms_code)
    EditText mEtInputSmsCode;
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.captchaVerify)
    CaptchaView captchaVerify;
    @BindView(R.id.captchaImg_layout)
    FrameLayout captchaFl;
    /**
     * Created in initView2 with 60000 ms in total and 1000 ms ticks, bound to the send-code label.
     * It is started before each code request, and both failure paths in sendCodeNet cancel it and
     * call onFinish to end it early.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Read from the cached "splashScreen_data" object in initView2 and left at 0 when nothing is
     * cached. A value of 2 hides the image captcha and uses SmCaptchaActivity; any other value
     * uses the inline CaptchaView.
     */
    int captchaType;

    /**
     * Starts the screen without the "showDialog" extra, so initView2 does not show the password
     * prompt on this route.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, NewVersionPasswordSettingActivity.class);
        context.startActivity(intent);
    }
    /**
     * Runs before any SMS code request. Checks run in a fixed order; the first failure shows a
     * toast and returns without any request. The password rules match those in registerAccount, so
     * a code is only requested for a password that would pass there.
     */
    private void sendCodeFidPwsRequest() {
        String s = mEtInputPhoneNumber.getText().toString().trim();
        String passWord =passWordView.getEditStr();
        String passWordAgain =passWordAgainView.getEditStr();
        String phoneCode =tvPhoneCode.getText().toString().trim();

        if (TextUtils.isEmpty(s)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_76));
            return;
        }
        if(TextUtils.isEmpty(passWord)){
            Util.showTextBToast2(this, "请设置登陆密码");
            return;
        }
        // The 11-character rule applies only to the "+86" prefix; other prefixes accept any
        // non-empty number, which setPhoneMaxLength caps at 32 characters.
        if ("+86".equals(phoneCode)) {
            if (s.length() != 11) {
                Util.showTextBToast2(App.INSTANCE, "请输入正确的手机号");
                return;
            }
        }


        // Length must be 8 to 32 characters inclusive. For example, a 7-character password stops
        // here, a 33-character one stops at the next check, and only then are character rules
        // applied by CheckPassWordUtil.
        if (passWord.length() < 8) {
            Util.showTextBToast2(this, getString(R.string.password_login_tip));
            return;
        }
        if (passWord.length() > 32) {
            Util.showTextBToast2(this, getString(R.string.password_login_tip_more));
            return;
        }
        if (!CheckPassWordUtil.getInstance().check(passWord)) {
            Util.showTextBToast2(this, getString(R.string.password_login_tip_error));
            return;
        }
        if(TextUtils.isEmpty(passWordAgain)){
            Util.showTextBToast2(this, "请确认登陆密码");
            return;
        }
        if(!passWord.equals(passWordAgain)){
            Util.showTextBToast(this, "登录密码不一致，请确认后再次输入", false);
            return;
        }


        // No request is sent here for type 2. SmCaptchaActivity is opened with 202504, the same
        // value SmWithContent matches on the returned event before calling sendCodeNet with its
        // rid.
        if (captchaType==2){
            SmCaptchaActivity.openActivity(activity,202504);
        }else {
            // The inline captcha must have text. sendCodeNet(null) then sends the typed captcha
            // and its key instead of a rid.
            if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.please_input_captcha));
                return;
            }else {
                sendCodeNet(null);
            }
        }

    }
    /**
     * Requests the SMS code through forGetPws. A null or empty rid means the inline captcha path:
     * the typed captcha and the CaptchaView key are sent, and the CaptchaView is told whether the
     * request succeeded. Otherwise only the rid is sent and the CaptchaView is not touched.
     */
    @SuppressLint("CheckResult")
    private void sendCodeNet(String rid) {
        showLoading(getResources().getString(R.string.zhi20_v2_name_100));
        String phoneNumber = mEtInputPhoneNumber.getText().toString().trim();
        String phoneCode =tvPhoneCode.getText().toString().trim();
        HashMap<String, Object> getVerificationCode = new HashMap<>();
        getVerificationCode.put("phone", phoneNumber);
        // Keeps only the text after the first '+', so "+86" becomes "86". With no '+', indexOf
        // gives -1 and the whole text is kept.
        getVerificationCode.put("phone_code", phoneCode.substring(phoneCode.indexOf("+")+1,phoneCode.length()) );

        // Started before the response arrives, so the label counts down at once. A false status or
        // a thrown error below cancels it and forces onFinish.
        mCountDownTimerUtils.start();
        if (TextUtils.isEmpty(rid)){
            getVerificationCode.put("captcha", captchaVerify.getEditCaptchaText());
            getVerificationCode.put("key", captchaVerify.getKey());
        }else {
            getVerificationCode.put("rid", rid);
        }
        RetrofitManager.build(getApplicationContext()).forGetPws(getVerificationCode).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<ResponseBoolBean>() {
            @Override
            public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                hideLoading();
                if (responseBoolBean.isStatus()) {
                    Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_107), true);
                    if (TextUtils.isEmpty(rid)){
                    captchaVerify.setVerifyCodeStatus(true);}
                } else {
                    showError(responseBoolBean.getError_msg());
                    mCountDownTimerUtils.cancel();
                    mCountDownTimerUtils.onFinish();
                    if (TextUtils.isEmpty(rid)){
                    captchaVerify.setVerifyCodeStatus(false);}
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), NewVersionPasswordSettingActivity.this));
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
                if (TextUtils.isEmpty(rid)){
                captchaVerify.setVerifyCodeStatus(false);}
            }
        });
    }
    /**
     * The button turns enabled at full opacity only when every input is marked selected, and the
     * watchers set selected to mean non-empty. With captchaType 2 the captcha field is hidden and
     * never filled, so it is forced selected here; otherwise it would keep the button disabled.
     */
    private void setEditBtn() {
        if(captchaType==2){
            captchaVerify.getEditText().setSelected(true);
        }
        if (captchaVerify.getEditText().isSelected() && mEtInputPhoneNumber.isSelected()
                && mEtInputSmsCode.isSelected()&&passWordView.getEditView().isSelected()
                &&passWordAgainView.getEditView().isSelected()) {
            btnConfirmRegister.setAlpha(1);
            btnConfirmRegister.setEnabled(true);
        } else {
            btnConfirmRegister.setAlpha((float) 0.5);
            btnConfirmRegister.setEnabled(false);
        }
    }
    /**
     * Handles the captcha result on the main thread. Only events of type 202504 send the code, and
     * message.obj is cast to the String rid passed to sendCodeNet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//必须要添加注解
    public void SmWithContent(SmCaptchaEvent messageEvent){
        if (messageEvent.type==202504){
            String rid= (String) messageEvent.message.obj;
            sendCodeNet(rid);
            MLog.e("rid",rid+"----");
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The isRegistered guard keeps a repeat call from registering twice, which EventBus
        // rejects. Registration lets this screen receive SmCaptchaEvent and CityPhoneEvent until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("设置登录密码");
        // The extra defaults to false when absent, so the password prompt appears only when a
        // caller asks for it.
        if (getIntent().getBooleanExtra("showDialog",false)){
            setPassWordDialog();
        }
        mTvSendVerificationCode.setTextColor(Color.parseColor("#528DFF"));
        mTvSendVerificationCode.setTypeface(Typeface.DEFAULT);
        passWordView.setEditHint("请设置登录密码");
        passWordAgainView.setEditHint("请确认登录密码");
        mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000, mTvSendVerificationCode);
        SplashScreenSkinBean splashScreenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        // Starts with the "+86" limit of 11 characters; a later CityPhoneEvent replaces it.
        setPhoneMaxLength("+86");
        // Runs before captchaType is read, while every field is still empty, so the button starts
        // disabled at half opacity.
        setEditBtn();
        if (null != splashScreenSkinBean) {
            captchaType = splashScreenSkinBean.getUse_captcha_type();
        }
        // For type 2 the frame is hidden and no captcha watcher is added. For any other value a
        // captcha image is requested and its input is watched like the other fields.
        if (captchaType==2){
            captchaFl.setVisibility(View.GONE);
        }else {
        captchaVerify.getCaptchaImg();
        captchaVerify.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selected stands for non-empty here; setEditBtn reads only this flag, not the
                // text.
                captchaVerify.getEditText().setSelected(s.length() > 0);
                setEditBtn();
            }
        });
        }
        passWordView.getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                passWordView.getEditView().setSelected(s.length() > 0);
                setEditBtn();
            }
        });
        passWordAgainView.getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                passWordAgainView.getEditView().setSelected(s.length() > 0);
                setEditBtn();
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        mEtInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the number has text; INVISIBLE keeps its
                // space in the layout.
                clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                mEtInputPhoneNumber.setSelected(s.length() > 0);
                setEditBtn();
            }
        });
        mEtInputSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEtInputSmsCode.setSelected(s.length() > 0);
                setEditBtn();
            }
        });
    }

    /**
     * Has no thread mode, so EventBus runs it on the posting thread. It shows the chosen prefix
     * and resets the length limit, which also empties the typed number.
     */
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event != null) {
            tvPhoneCode.setText(event.phoneCode + "");
            setPhoneMaxLength(event.phoneCode);
        }
    }
    /**
     * "+86" gets an 11-character limit and any other prefix 32. The number field is always
     * emptied, which runs its watcher, hides the clear icon and disables the confirm button.
     */
    private void setPhoneMaxLength(String phoneCode) {
        int max = "+86".equals(phoneCode) ? 11 : 32;
        InputFilter[] filters = {new InputFilter.LengthFilter(max)};
        mEtInputPhoneNumber.setFilters(filters);
        mEtInputPhoneNumber.setText("");
    }
    /**
     * Resets CheckPassWordUtil through clearPass, then shows a type 1 CommonAlertDialog asking the
     * user to set a stronger login password. Its callback ignores the chosen button type.
     */
    private void setPassWordDialog(){
        CheckPassWordUtil.getInstance().clearPass();
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
            }
        });
        //弹框样式
        dialog.setType(1);
        //设置View 显示隐藏
        dialog.setViewStyle(false, true,false);
        //设置外部点击事件
        dialog.setOutOnclick(false, false, false);
        //弹出提示框，宽度和高度
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent("","您未设置登录密码或登录密码过于简单，为保障您的账号安全，请重新设置登录密码","","立即设置");

        dialog.setBtnHidden(true);
        dialog.showDialog(this, getSupportFragmentManager());
    }
    /**
     * Handles the five bound clicks. The back id comes from the common library's R and the rest
     * from this module's R.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_confirm_register, R.id.tv_send_verification_code, R.id.tv_phone_code,R.id.clear_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_confirm_register:
                registerAccount();
                break;
            case R.id.tv_phone_code:{
                Intent intent = new Intent(this, PhoneBelongingActivity.class);
                this.startActivity(intent);
            }
                break;
            case R.id.tv_send_verification_code: {
                sendCodeFidPwsRequest();
            }
                break;
            // Emptying the number runs its watcher, which hides this icon and disables the confirm
            // button.
            case R.id.clear_iv: {
                mEtInputPhoneNumber.setText("");
            }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters after the base teardown, so the closed screen gets no more captcha or prefix
        // events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_version_new_pw_setting);
    }

    /**
     * Checks in order: phone, SMS code, password length and rules, then the confirmation. It stops
     * at the first failure with a toast, and only then posts newVersionSetPwd. Success shows a
     * toast and closes the screen; a false status or an error shows a message and keeps the screen
     * open for another try.
     */
    @SuppressLint("CheckResult")
    public void registerAccount() {
        String password =passWordView.getEditStr();
        String passwordAgain =passWordAgainView.getEditStr();
        String verificationCode = mEtInputSmsCode.getText().toString().trim();
        String phoneNumber = mEtInputPhoneNumber.getText().toString().trim();
        String phoneCode =tvPhoneCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_76));
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_89));
            return;
        }
        if(TextUtils.isEmpty(password)){
            Util.showTextBToast2(this, "请设置登陆密码");
            return;
        }
        if ("+86".equals(phoneCode)) {
            if (phoneNumber.length() != 11) {
                Util.showTextBToast2(App.INSTANCE, "请输入正确的手机号");
                return;
            }
        }


        if (password.length() < 8) {
            Util.showTextBToast2(this, getString(R.string.password_login_tip));
            return;
        }
        if (password.length() > 32) {
            Util.showTextBToast2(this, getString(R.string.password_login_tip_more));
            return;
        }
        if (!CheckPassWordUtil.getInstance().check(password)) {
            Util.showTextBToast2(this, getString(R.string.password_login_tip_error));
            return;
        }
        if(TextUtils.isEmpty(passwordAgain)){
            Util.showTextBToast2(this, "请确认登陆密码");
            return;
        }
        if(!password.equals(passwordAgain)){
            Util.showTextBToast(this, "登录密码不一致，请确认后再次输入", false);
            return;
        }

        HashMap<String, Object> registerParamMap = new HashMap<>();
        // The digest is taken from the confirmation field, which equals the first password once
        // the equality check above has passed.
        registerParamMap.put("password", Md5Utils.md5(passwordAgain));
        registerParamMap.put("verification_code", verificationCode);
        registerParamMap.put("phone", phoneNumber);
        // Strips the prefix up to '+' the same way as sendCodeNet.
        registerParamMap.put("phone_code", phoneCode.substring(phoneCode.indexOf("+")+1,phoneCode.length()) );

        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(this).newVersionSetPwd(registerParamMap).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<ResponseBoolBean>() {
            @Override
            public void accept(ResponseBoolBean httpResponseBean) throws Exception {
                hideLoading();
                if (httpResponseBean.isStatus()) {
                    Util.showTextBToast(App.INSTANCE, "登录密码设置成功", true);
                    finish();
                } else {
                    showError(httpResponseBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), NewVersionPasswordSettingActivity.this));
            }
        });
    }

}
