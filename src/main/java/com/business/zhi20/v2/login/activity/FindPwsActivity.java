/*
 * Drives the forgot-password screen. The user picks phone or email verification, enters the
 * account, passes either an image captcha or a slider captcha, and requests a verification code.
 * The user then submits that code to get a password-edit token, which is handed to
 * ResetPwdActivity. isPhone selects the hints, input type, request fields and endpoints, and the
 * two mode-switch methods keep a separate remembered account text for each mode. captchaType, read
 * once from the saved splash-screen data, decides whether sending a code goes straight to
 * sendCodeNet with the typed captcha or first opens SmCaptchaActivity and resumes in SmWithContent
 * through EventBus with a rid.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ChangePwdBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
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

@Route(path = "/ck/findpws")
public class FindPwsActivity extends BaseActivity {

    /**
     * Sent unchanged as the first argument of both code-check requests in changePwsRequest.
     */
    private static final int STEP = 1;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.view_phone_line)
    View mTvPhoneLine;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.view_email_line)
    View mTvEmailLine;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /*输入账号*/
    @BindView(R.id.et_input_account_number)
    EditText mEtInputPhoneNumber;
    /*发送验证码到达手机*/
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    /*输入短信验证码*/
    @BindView(R.id.et_input_sms_code)
    EditText mEtInputSmsCode;
    /*标题*/
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read by the account text watcher, the send and submit paths and the reset intent; set only
     * by initPhoneView and initEmailView.
     */
    private boolean isPhone = true;/*是否是手机验证*/

    /*计时器*/
    private CountDownTimerUtils mCountDownTimerUtils;
    /*标题下面的一个半角条*/
    @BindView(R.id.iv_top_title_line)
    View mTitleLine;

    /*手机号码前面的 +CN+86*/
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;

    @BindView(R.id.clear_iv)
    ImageView clearIv;

    /*图形验证码*/
    @BindView(R.id.captcha_verify)
    CaptchaView captchaVerify;

    @BindView(R.id.captchaImg_layout)
    FrameLayout captchaFl;

    /**
     * Filled by the watcher in initEvent and restored on each mode switch, so going phone to email
     * and back to phone shows the earlier phone number again.
     */
    private String oldAccountPhone = "";/*存储电话号码*/
    private String oldAccountEmail = "";/*存储邮箱号码*/

    /**
     * Stays 0 when no splash data is saved, which selects the image-captcha path; the value 2
     * selects the sliding check in SmCaptchaActivity instead.
     */
    int captchaType;

    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;
    /**
     * Passed to VerifyTipsDialog in onClick and kept in step with isPhone by the two mode-switch
     * methods.
     */
    private int verifyType = 0;/*0 ：手机验证 1：邮箱验证*/

    @BindView(R.id.v_phone_line)
    View phoneCode_line;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_find_pws_layout);
    }

    /*用户输入的电话号码或者邮箱*/
    private String account;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PageStatusView pageStatusView = new PageStatusView(this);/*设置账号输入框与按钮的状态变化*/
        pageStatusView.editToBtnBg(mEtInputPhoneNumber, btn_commit);
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_72));/*标题*/

        mTitleLine.setVisibility(View.GONE);/*标题下面没有半角条了*/
        mTvPhone.setText("手机号验证");/*手机验证*/
        mTvEmail.setText("邮箱验证");/*邮箱验证*/

        mTvPhone.setTextColor(getResources().getColor(R.color.zhi20_v2_color_1E223B));/*手机验证字体变大*/
        mTvPhone.setTypeface(Typeface.DEFAULT_BOLD);
        mTvEmail.setTextColor(getResources().getColor(R.color.zhi20_v2_color_7b7fg3));/*邮箱验证字体变小*/
        mTvSendVerificationCode.setTextColor(Color.parseColor("#528DFF"));/*获取短信验证码*/
        mTvSendVerificationCode.setTypeface(Typeface.DEFAULT);/*获取短信验证码*/
        // 60000 ms in total with 1000 ms ticks, giving 60 one-second ticks on the send-code text.
        // It must exist before initPhoneView runs below, because that method cancels it.
        mCountDownTimerUtils = new CountDownTimerUtils(60000L, 1000L, mTvSendVerificationCode);
        /*实例化计时器*/
        SplashScreenSkinBean splashScreenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        initPhoneView();/*初始化手机验证界面*/

        // A null bean leaves captchaType at its default 0.
        if (splashScreenSkinBean != null) {
            captchaType = splashScreenSkinBean.getUse_captcha_type();
        }
        // With type 2 the image captcha frame is hidden and sending goes through
        // SmCaptchaActivity; any other value loads a captcha image right away.
        if (captchaType == 2) {
            captchaFl.setVisibility(View.GONE);
        } else {
            captchaVerify.getCaptchaImg();
        }

        /*edittext输入内容监听*/
        mEtInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the input does not
                // shift when text appears or is cleared.
                clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        /*编辑框监听事件*/
        mEtInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Stores the text into whichever remembered field matches the current mode. This also
            // fires on the setText calls in the mode-switch methods, which is why they flip
            // isPhone before restoring text.
            @Override
            public void afterTextChanged(Editable s) {
                //用户输入内容的时候记录并保存
                if (isPhone) {
                    oldAccountPhone = s.toString();
                } else {
                    oldAccountEmail = s.toString();
                }
            }
        });
    }

    /**
     * account is re-read on every tap before the switch, so the send path always sees the current
     * trimmed input.
     */
    @OnClick({R.id.layout_phone, R.id.layout_email, R.id.btn_commit, R.id.tv_send_verification_code, R.id.rlt_back, R.id.tv_phone_code, R.id.clear_iv})
    public void onViewClicked(View view) {
        account = mEtInputPhoneNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.layout_email:/*邮箱验证*/
                // Tapping the already active tab returns early, so the captcha is not refreshed
                // and the remembered text is not reloaded.
                if (!isPhone) {
                    return;/*已经是邮箱验证登录*/
                }

                // Switching mode fetches a new captcha image unless the slider captcha is in use.
                if (captchaType != 2) {
                    captchaVerify.getCaptchaImg();/*刷新图形验证码*/
                }
                initEmailView();
                break;
            case R.id.layout_phone:/*手机验证*/
                if (isPhone) {
                    return;/*已经是手机验证登录*/
                }

                if (captchaType != 2) {
                    captchaVerify.getCaptchaImg();/*刷新图形验证码*/
                }
                initPhoneView();
                break;
            case R.id.btn_commit:
                jumpChangePws();
                break;
            case R.id.clear_iv:/*清除手机号码*/
                mEtInputPhoneNumber.setText("");
                break;
            case R.id.tv_send_verification_code:/*发送验证码*/
                sendCodeFidPwsRequest();/*请求网络发送验证码*/
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_phone_code:
                // The chosen region code comes back through getCityPhoneEvent, not through an
                // activity result.
                Intent intent = new Intent(this, PhoneBelongingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * ui改变，换成邮箱验证
     */
    public void initEmailView() {
        // cancel stops pending ticks, and the direct onFinish call runs the timer's finish
        // handling at once, so a countdown started in one mode does not carry into the other.
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();
        mTvEmail.setTextColor(getResources().getColor(R.color.zhi20_v2_color_1E223B));/*字体边变大*/
        mTvEmail.setTypeface(Typeface.DEFAULT_BOLD);/*字体边变大*/
        mTvPhone.setTextColor(getResources().getColor(R.color.zhi20_v2_color_7b7fg3));
        mTvPhone.setTypeface(Typeface.DEFAULT);
        mTvEmailLine.setVisibility(View.VISIBLE);/*加入邮箱验证的半角条*/
        mTvPhoneLine.setVisibility(View.GONE);/*去掉手机验证的半角条*/
        mEtInputPhoneNumber.setHint(getResources().getString(R.string.zhi20_v2_name_83));/*请输入您的邮箱*/
        mEtInputSmsCode.setHint(getResources().getString(R.string.zhi20_v2_name_87));/*获取邮箱验证码*/
        // The text class with the email variation replaces the numeric keyboard used for phone
        // numbers.
        mEtInputPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Must be set before the setText below, or the initEvent watcher would store the restored
        // email into oldAccountPhone.
        isPhone = false;
        // The region-code prefix and its divider apply only to phone numbers.
        phoneCode_line.setVisibility(View.GONE);
        tvPhoneCode.setVisibility(View.GONE);
        mEtInputPhoneNumber.setText("" + oldAccountEmail);/*之前输入的邮箱*/
        verifyType = 1;
    }

    /**
     * ui改变，换成手机验证
     */
    public void initPhoneView() {
        // Same reset as in initEmailView; on the first call from initView2 it acts on a timer that
        // has never been started.
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();
        mTvPhone.setTextColor(getResources().getColor(R.color.zhi20_v2_color_1E223B));/*字体边变大*/
        mTvPhone.setTypeface(Typeface.DEFAULT_BOLD);/*字体边变大*/
        mTvEmail.setTextColor(getResources().getColor(R.color.zhi20_v2_color_7b7fg3));
        mTvEmail.setTypeface(Typeface.DEFAULT);
        mTvPhoneLine.setVisibility(View.VISIBLE);/*加入手机验证的半角条*/
        mTvEmailLine.setVisibility(View.GONE);/*去掉邮箱验证的半角条*/
        mEtInputPhoneNumber.setHint(getResources().getString(R.string.zhi20_v2_name_82));
        mEtInputSmsCode.setHint(getResources().getString(R.string.zhi20_v2_name_84));
        mEtInputPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Set before the setText below for the same reason as in initEmailView.
        isPhone = true;
        phoneCode_line.setVisibility(View.VISIBLE);
        tvPhoneCode.setVisibility(View.VISIBLE);
        mEtInputPhoneNumber.setText("" + oldAccountPhone);
        verifyType = 0;
    }

    /*手机+86号码选区返回值*/
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent cityPhoneEvent) {
        // Plain @Subscribe uses EventBus's default posting-thread delivery, so this view update
        // relies on the event being posted from the main thread.
        if (cityPhoneEvent != null) {
            tvPhoneCode.setText("" + cityPhoneEvent.phoneCode);
        }
    }

    /**
     * 直接跳转到重置密码界面
     */
    public void jumpChangePws() {
        // Only emptiness is checked here; the email format check is done only on the send-code
        // path.
        String accountPhoneOrEmail = mEtInputPhoneNumber.getText().toString().trim();/*账号*/
        String smsCode = mEtInputSmsCode.getText().toString().trim();/*验证码*/
        if (TextUtils.isEmpty(accountPhoneOrEmail)) {/*手机号码或者邮箱都不能为空*/
            Util.showTextBToast2(App.INSTANCE, isPhone ? getResources().getString(R.string.zhi20_v2_name_76) : getResources().getString(R.string.zhi20_v2_name_88));/*手机*//*邮箱*/
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {/*短信验证码或者邮箱验证码不能为空*/
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_89));
            return;
        }
        // changePwsRequest reads both fields again itself rather than taking these locals.
        changePwsRequest();
    }

    /*修改密码网络请求*/
    @SuppressLint("CheckResult")
    private void changePwsRequest() {
        String accountPhoneOrEmail = mEtInputPhoneNumber.getText().toString().trim();/*phone*/
        String smsCode = mEtInputSmsCode.getText().toString().trim();
        // The region text is cut after its first '+'. For example, '+86' gives indexOf 0, so
        // substring(1) yields '86'. With no '+', indexOf is -1 and the whole string is sent.
        String getTvPhoneCode = tvPhoneCode.getText().toString().trim();/*phone*/
        // The loading indicator is hidden in both the success and the error consumer of either
        // branch.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        if (isPhone) {/*手机验证*/
            RetrofitManager.build(getApplicationContext())
                    .forGetChangePws(STEP, accountPhoneOrEmail, smsCode, getTvPhoneCode.substring(getTvPhoneCode.indexOf("+") + 1, getTvPhoneCode.length()))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<ChangePwdBean>() {
                        @Override
                        public void accept(ChangePwdBean changePwdBean) throws Exception {
                            hideLoading();
                            if (changePwdBean.isStatus()) {
                                // On success the token and token_key from the response data are
                                // forwarded to ResetPwdActivity; this activity is not finished
                                // here.
                                String edit_password_token = changePwdBean.getData().getEdit_password_token();

                                Intent resetLoginPwsIntent = new Intent(getApplicationContext(), ResetPwdActivity.class);
                                resetLoginPwsIntent.putExtra("edit_password_token", edit_password_token);
                                // Only the phone branch forwards phone_code, and it passes the
                                // full text including '+', unlike the stripped request argument
                                // above.
                                resetLoginPwsIntent.putExtra("phone_code", tvPhoneCode.getText().toString().trim());
                                resetLoginPwsIntent.putExtra("token_key", changePwdBean.getData().getToken_key());
                                resetLoginPwsIntent.putExtra("isPhone", isPhone);/*是否是手机号码登录*/
                                startActivity(resetLoginPwsIntent);
                            } else {
                                // A false status shows the server's error_msg and leaves the user
                                // on this screen.
                                showError(changePwdBean.getError_msg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            // Network or parsing failures are turned into a readable message by
                            // HttpFailResponse.
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), FindPwsActivity.this));
                        }
                    });
        } else {/*邮箱验证*/
            // The email branch sends no region code, and its intent carries no phone_code extra.
            RetrofitManager.build(getApplicationContext())
                    .forGetChangePwsOfEmail(STEP, accountPhoneOrEmail, smsCode)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<ChangePwdBean>() {
                        @Override
                        public void accept(ChangePwdBean changePwdBean) throws Exception {
                            hideLoading();
                            if (changePwdBean.isStatus()) {
                                String edit_password_token = changePwdBean.getData().getEdit_password_token();
                                Intent resetLoginPwsIntent = new Intent(getApplicationContext(), ResetPwdActivity.class);
                                resetLoginPwsIntent.putExtra("edit_password_token", edit_password_token);
                                resetLoginPwsIntent.putExtra("token_key", changePwdBean.getData().getToken_key());
                                resetLoginPwsIntent.putExtra("isPhone", isPhone);/*是否是手机号码登录*/
                                startActivity(resetLoginPwsIntent);
                            } else {
                                showError(changePwdBean.getError_msg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), FindPwsActivity.this));
                        }
                    });
        }
    }

    /**
     * 先判断账号是否合法，合法继续下一步请求数据
     */
    private void sendCodeFidPwsRequest() {
        // Phone numbers are only checked for emptiness; no length or digit check is made.
        if (isPhone) {/*手机验证*/
            if (TextUtils.isEmpty(account)) {/*手机号码不存在*/
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_76));
                return;
            }
        } else {/*邮箱验证*/
            // The pattern needs word characters, optionally joined by '-', '+' or '.', then '@', a
            // domain part and at least one dotted suffix. For example, 'a.b@x-y.com' matches,
            // while 'a@b' fails because no '.' follows the domain.
            String emailPattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
            if (TextUtils.isEmpty(account)) {/*邮箱账号不存在*/
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_88));
                return;
            } else if (!Pattern.matches(emailPattern, account)) {
                Util.showTextBToast2(App.INSTANCE, getString(R.string.please_input_right_email));
                return;
            }
        }

        /*验证码类型为2时打开滑动验证界面*/
        if (captchaType == 2) {

            // The slider result arrives later in SmWithContent, which checks for this same request
            // code before calling sendCodeNet with the rid.
            SmCaptchaActivity.openActivity(activity, 202504);

            return;
        }

        //验证码
        if (!TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
            /*向网络获取验证码*/
            sendCodeNet(null);
        } else {
            // Only an empty captcha entry is rejected here; whether the captcha is right is left
            // to the send request.
            Util.showTextBToast2(App.INSTANCE, getString(R.string.please_input_captcha));

        }
    }


    /**
     * rid is null on the image-captcha path and holds the slider result otherwise. It decides
     * whether captcha plus key or rid alone is sent. Only the image-captcha path reports the
     * outcome back to captchaVerify.
     */
    @SuppressLint("CheckResult")
    private void sendCodeNet(String rid) {
        showLoading(getResources().getString(R.string.zhi20_v2_name_100));
        HashMap<String, Object> map = new HashMap<>();
        // The countdown starts before any response, so the send text is locked at once; the error
        // consumers undo this with cancel plus onFinish.
        mCountDownTimerUtils.start();

        // TextUtils.isEmpty treats null and a zero-length string alike, so either one falls back
        // to the image-captcha fields.
        if (TextUtils.isEmpty(rid)) {
            map.put("captcha", captchaVerify.getEditCaptchaText());
            map.put("key", captchaVerify.getKey());
        } else {
            map.put("rid", rid);
        }

        if (isPhone) {/*手机验证*/
            String tvPhoneCodeStr = tvPhoneCode.getText().toString().trim();
            map.put("phone", account);/*输入的手机号码*/
            // Same '+'-stripping as in changePwsRequest.
            map.put("phone_code", tvPhoneCodeStr.substring(tvPhoneCodeStr.indexOf("+") + 1, tvPhoneCodeStr.length()));/*发送验证码的请求*/

            RetrofitManager.build(getApplicationContext())
                    .forGetPws(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<ResponseBoolBean>() {
                        @Override
                        public void accept(ResponseBoolBean sendSmsCodeBean) throws Exception {
                            hideLoading();
                            if (sendSmsCodeBean.isStatus()) {
                                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_107), true);/*发送验证码*/
                                if (TextUtils.isEmpty(rid)) {
                                    // Tells the captcha view whether the send succeeded; skipped
                                    // for slider sends, where that view's frame is hidden.
                                    captchaVerify.setVerifyCodeStatus(true);
                                }

                            } else {
                                showError(sendSmsCodeBean.getError_msg());
                                if (TextUtils.isEmpty(rid)) {
                                    captchaVerify.setVerifyCodeStatus(false);
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), FindPwsActivity.this));
                            // A thrown error stops the countdown so the send text can be used
                            // again straight away.
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();/*发送出错，将获取验证码设置可以点击*/
                            if (TextUtils.isEmpty(rid)) {
                                captchaVerify.setVerifyCodeStatus(false);
                            }

                        }
                    });
        } else {/*邮箱验证*/
            // Email requests send the email field in place of phone and phone_code; the captcha or
            // rid fields are the same as for phone.
            map.put("email", account);/*输入的邮箱号码*/
            RetrofitManager.build(getApplicationContext())
                    .forGetPwsOfEmail(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<ResponseBoolBean>() {
                        @Override
                        public void accept(ResponseBoolBean sendSmsCodeBean) throws Exception {
                            hideLoading();
                            if (sendSmsCodeBean.isStatus()) {
                                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_107), true);/*发送验证码*/

                                if (TextUtils.isEmpty(rid)) {
                                    captchaVerify.setVerifyCodeStatus(true);
                                }
                            } else {

                                showError(sendSmsCodeBean.getError_msg());
                                if (TextUtils.isEmpty(rid)) {
                                    captchaVerify.setVerifyCodeStatus(false);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), FindPwsActivity.this));
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();/*发送出错，将获取验证码设置可以点击*/

                            if (TextUtils.isEmpty(rid)) {
                                captchaVerify.setVerifyCodeStatus(false);
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        // Other SmCaptchaEvent types are ignored. Delivery on the main thread lets sendCodeNet
        // touch views directly, and the message object is cast to the rid String.
        if (event.type == 202504) {
            String rid = (String) event.message.obj;
            sendCodeNet(rid);
            MLog.e("rid", rid + "----");
        }
    }
    /**
     * The tip dialog is chosen by verifyType, so it follows the mode currently shown.
     */
    @OnClick({R.id.rlt_back, R.id.tv_verify_tip})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rlt_back) {
            finish();
        } else if (i == R.id.tv_verify_tip) {
            VerifyTipsDialog.getInstance(getSupportFragmentManager(), verifyType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer drives the send-code text. The unregister
        // call balances the register done in initView2.
        mCountDownTimerUtils.cancel();
        EventBus.getDefault().unregister(this);
    }
}
