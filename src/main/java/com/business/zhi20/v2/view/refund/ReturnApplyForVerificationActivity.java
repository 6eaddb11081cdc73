/*
 * Checks a code sent to the user's bound phone or email, then launches ReturnListActivity. On
 * start it loads the user's profile into myInfo, which the tab switch, the change button and the
 * commit check all read. isEmailType picks which contact is shown and which endpoints are called.
 * Sending a code takes one of two routes, chosen by captchaType: with 2, SmCaptchaActivity is
 * opened and the EventBus subscriber sends the code with the rid it receives; otherwise the image
 * captcha text and key are sent. Commit posts the typed code with the current contact type.
 */
package com.business.zhi20.v2.view.refund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.business.zhi20.v2.view.mine.activity.BindEmailActivity;
import com.business.zhi20.v2.view.mine.activity.BindPhoneActivity;
import com.business.zhi20.v2.view.mine.activity.ModifyBindEmailActivity;
import com.business.zhi20.v2.view.mine.activity.ModifyBindPhoneActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.CaptchaView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnApplyForVerificationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.view_phone_line)
    View mTvPhoneLine;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.view_email_line)
    View mTvEmailLine;
    @BindView(R.id.bindPhoneOrEmail)
    TextView tvBindPhoneOrEmail;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.tv_sendVerificationCode)
    TextView mTvSendVerificationCode;
    @BindView(R.id.captchaVerify)
    CaptchaView captchaVerify;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.btn_change)
    Button btn_change;
    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;

    /**
     * Set to 0 when the phone tab is tapped and 1 for the email tab; it is only passed to
     * VerifyTipsDialog, and switchRegisterType never changes it.
     */
    private int verifyType = 0;//验证码发送方式
    /**
     * False means phone mode, which matches the phone underline made visible in initView2; only
     * switchRegisterType flips it.
     */
    private boolean isEmailType = false;
    /**
     * Created in initView2; switchRegisterType and sendCode use it without a null check, so they
     * rely on initView2 having run.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Read from the cached splash-screen bean and left at 0 when none is stored; only the value 2
     * selects the SmCaptchaActivity route, any other value uses the image captcha.
     */
    int captchaType;
    /**
     * Null until getUserMessage succeeds; while it is null the change button does nothing and
     * commit shows the not-bound toast.
     */
    MyInfos.DataBean myInfo;
    /**
     * Request code for the bind and modify screens; onActivityResult ignores results that carry
     * any other request code.
     */
    private static final int CODE_RESULT = 2;

    @SuppressLint("CheckResult")
    private void commit() {
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Util.showTextBToast2(App.INSTANCE, "请输入验证码");
            return;
        }
        String type = isEmailType ? "email" : "phone";
        showLoading();

        RetrofitManager.build(this).checkReturnsCode(type, code).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BaseReponseRsp<String>>() {
            @Override
            public void accept(BaseReponseRsp<String> s) throws Exception {
                hideLoading();
                if (s.status) {
                    ReturnListActivity.launch(activity);
                } else {
                    showError(s.error_msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ReturnApplyForVerificationActivity.this));
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getUserMessage() {

        showLoading();

        RetrofitManager.build(this).getMineInfo().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<MyInfos>() {
            @Override
            public void accept(MyInfos list) throws Exception {
                hideLoading();

                myInfo = list.getData();
                if (isEmailType) {
                    if (TextUtils.isEmpty(myInfo.getEmail())) {
                        tvBindPhoneOrEmail.setText(R.string.no_bind_email);
                        btn_change.setText("绑定邮箱");
                    } else {
                        tvBindPhoneOrEmail.setText("当前绑定邮箱：" + myInfo.getEmail());
                        btn_change.setText("修改绑定邮箱");
                    }
                } else {
                    if (TextUtils.isEmpty(myInfo.getPhone())) {
                        tvBindPhoneOrEmail.setText(R.string.no_bind_phone);
                        btn_change.setText("绑定手机");
                    } else {
                        tvBindPhoneOrEmail.setText("当前绑定手机：" + myInfo.getPhone());
                        btn_change.setText("修改绑定手机");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();

                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ReturnApplyForVerificationActivity.this));
            }
        });
    }

    /**
     * Starts the screen without extras; everything it shows comes from the profile request.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ReturnApplyForVerificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Flips between phone and email mode. It cancels the countdown and calls onFinish so the send
     * button is reset at once. Unless captchaType is 2, it fetches a new captcha image. It then
     * clears the typed code, moves the highlight and underline to the chosen tab, and refreshes
     * the contact line from myInfo if that is loaded.
     */
    private void switchRegisterType() {
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();
        if (captchaType != 2) {
            captchaVerify.getCaptchaImg();
        }
        // isEmailType is updated only at the end of each branch, so this test reads the old mode:
        // false here means the screen is moving to email.
        if (!isEmailType) {
            mTvEmail.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            mTvPhone.setTextColor(getResources().getColor(R.color.btn_color_2));
            mTvEmailLine.setVisibility(View.VISIBLE);
            mTvPhoneLine.setVisibility(View.GONE);
            editCode.setHint(getResources().getString(R.string.zhi20_v2_name_87));
            editCode.setText("");
            if (myInfo != null) {
                if (TextUtils.isEmpty(myInfo.getEmail())) {
                    tvBindPhoneOrEmail.setText(R.string.no_bind_email);
                    btn_change.setText("绑定邮箱");
                } else {
                    tvBindPhoneOrEmail.setText("当前绑定邮箱：" + myInfo.getEmail());
                    btn_change.setText("修改绑定邮箱");
                }
            }
            isEmailType = true;
        } else {
            mTvPhone.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            mTvEmail.setTextColor(getResources().getColor(R.color.btn_color_2));
            mTvPhoneLine.setVisibility(View.VISIBLE);
            mTvEmailLine.setVisibility(View.GONE);
            editCode.setHint(getResources().getString(R.string.zhi20_v2_name_84));
            editCode.setText("");
            if (myInfo != null) {
                if (TextUtils.isEmpty(myInfo.getPhone())) {
                    tvBindPhoneOrEmail.setText(R.string.no_bind_phone);
                    btn_change.setText("绑定手机");
                } else {
                    tvBindPhoneOrEmail.setText("当前绑定手机：" + myInfo.getPhone());
                    btn_change.setText("修改绑定手机");
                }
            }
            isEmailType = false;
        }
    }
    /**
     * Runs on the main thread for each SmCaptchaEvent posted while this screen is registered. Only
     * events whose type equals the value passed to SmCaptchaActivity.openActivity are handled;
     * their message.obj is read as the rid string and sent in place of the image captcha.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        if (event.type == 202512) {
            String rid = (String) event.message.obj;
            sendCode(rid);
            MLog.e("rid", rid + "----");
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_apply_for_verification);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTitleTv.setText("退款申请验证");
        mTvPhone.setText("手机");
        mTvEmail.setText("邮箱");
        mTvPhoneLine.setVisibility(View.VISIBLE);
        // 60 * 1000 ms in total with a tick every 1000 ms, driving the send-code text view for 60
        // seconds.
        mCountDownTimerUtils = new CountDownTimerUtils(60 * 1000, 1000, mTvSendVerificationCode);
        getUserMessage();
        tvVerifyTip.getPaint().setFlags(tvVerifyTip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);  //下划线

        // If no bean is stored, captchaType stays 0 and the image captcha is loaded below.
        SplashScreenSkinBean bean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (null != bean) {
            captchaType = bean.getUse_captcha_type();
        }
        if (captchaType == 2) {
            captchaVerify.setVisibility(View.GONE);
        } else {
            captchaVerify.getCaptchaImg();
        }
    }

    @OnClick({R.id.layout_phone, R.id.layout_email, R.id.tv_sendVerificationCode, R.id.btn_change, R.id.btn_commit, R.id.tv_verify_tip, com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendVerificationCode://发送验证码
                // With type 2, sending waits for SmWithContent. Otherwise the image captcha must
                // be filled in, and sendCode(null) sends its text and key.
                if (captchaType == 2) {
                    SmCaptchaActivity.openActivity(activity, 202512);
                    return;
                } else {
                    if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                        Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.please_input_captcha));
                        return;
                    } else {
                        sendCode(null);
                    }
                }
                break;
            case R.id.tv_verify_tip:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), verifyType);
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.layout_phone:
                // Switches only when the mode differs, so tapping the current tab keeps the typed
                // code and the running countdown.
                if (isEmailType) {
                    switchRegisterType();
                }
                verifyType = 0;
                break;
            case R.id.layout_email:
                if (!isEmailType) {
                    switchRegisterType();
                }
                verifyType = 1;

                break;
            case R.id.btn_change:
                // Ignored until the profile has loaded.
                if (myInfo == null) {
                    return;
                }
                Intent intent = null;
                // Opens the bind screen when the contact is blank, or the modify screen with the
                // current value as an extra; onActivityResult reads the new value back under the
                // same extra name.
                if (isEmailType) {

                    if (TextUtils.isEmpty(myInfo.getEmail())) {
                        intent = new Intent(this, BindEmailActivity.class);
                    } else {
                        intent = new Intent(this, ModifyBindEmailActivity.class);
                        intent.putExtra("email", myInfo.getEmail());
                    }
                } else {

                    if (TextUtils.isEmpty(myInfo.getPhone())) {
                        intent = new Intent(this, BindPhoneActivity.class);
                    } else {
                        intent = new Intent(this, ModifyBindPhoneActivity.class);
                        intent.putExtra("phone", myInfo.getPhone());
                    }
                }


                startActivityForResult(intent, CODE_RESULT);
                break;
            case R.id.btn_commit://开始验证
                // Commit requires the contact for the current mode to be bound; the code itself is
                // checked in commit().
                if (isEmailType) {
                    if (myInfo == null || TextUtils.isEmpty(myInfo.getEmail())) {
                        Util.showTextBToast2(this, getString(R.string.no_bind_email));
                        return;
                    }
                } else {
                    if (myInfo == null || TextUtils.isEmpty(myInfo.getPhone())) {
                        Util.showTextBToast2(this, getString(R.string.no_bind_phone));
                        return;
                    }

                }
                commit();
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void sendCode(String rid) {
        HashMap<String, Object> map = new HashMap<>();
        // The countdown starts before the request, so the button counts down while the request is
        // in flight. A network error or an error response resets it below.
        mCountDownTimerUtils.start();
        if (TextUtils.isEmpty(rid)) {
            map.put("captcha", captchaVerify.getEditCaptchaText());
            map.put("key", captchaVerify.getKey());
        } else {
            map.put("rid", rid);
        }
        showLoading(getResources().getString(R.string.zhi20_v2_name_100));
        Flowable<BaseReponseRsp<String>> observable = null;
        if (!isEmailType) {
            observable = RetrofitManager.build(getApplicationContext()).sendVerifyReturnsCodePhone(map);
        } else {
            observable = RetrofitManager.build(getApplicationContext()).sendVerifyReturnsCodeEmail(map);
        }


        observable.compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BaseReponseRsp<String>>() {
            @Override
            public void accept(BaseReponseRsp<String> rsp) throws Exception {
                hideLoading();
                if (rsp.status) {
                    Util.showTextBToast(activity, getResources().getString(R.string.zhi20_v2_name_107), true);
                    // The captcha view is told the outcome only on the image captcha route, where
                    // its text and key were actually sent.
                    if (TextUtils.isEmpty(rid)) {
                        captchaVerify.setVerifyCodeStatus(true);
                    }
                } else {
                    mCountDownTimerUtils.cancel();
                    mCountDownTimerUtils.onFinish();
                    showError(rsp.error_msg);
                    if (TextUtils.isEmpty(rid)) {
                        captchaVerify.setVerifyCodeStatus(false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ReturnApplyForVerificationActivity.this));
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
                if (TextUtils.isEmpty(rid)) {
                    captchaVerify.setVerifyCodeStatus(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CODE_RESULT) {

            if ((resultCode == ModifyBindEmailActivity.resultCode || resultCode == BindEmailActivity.BINDA_OK) && data != null) {

                if (myInfo != null) {
                    myInfo.setEmail(data.getStringExtra("email"));
                    tvBindPhoneOrEmail.setText("当前绑定邮箱：" + myInfo.getEmail());
                }
            }
            if ((resultCode == ModifyBindPhoneActivity.resultCode || resultCode == BindPhoneActivity.BINDA_OK) && data != null) {

                if (myInfo != null) {
                    myInfo.setPhone(data.getStringExtra("phone"));
                    tvBindPhoneOrEmail.setText("当前绑定手机：" + myInfo.getPhone());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
