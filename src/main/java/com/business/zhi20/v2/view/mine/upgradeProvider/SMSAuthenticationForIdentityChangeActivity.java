/*
 * Runs the SMS check that has to pass before an identity change is booked. It reads the chosen set
 * from the launching intent, loads the user's profile to show the bound phone, and loads a captcha
 * image. The user types the captcha, requests an SMS code and then submits that code. A successful
 * check opens IdentitySuitConfirmBookingActivity with the set's id and closes this screen. The
 * profile held in myInfos is shared state: the change-phone button does nothing and confirm only
 * warns until it has loaded, and a phone bound or changed in a child screen is written back into
 * it.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.BindPhoneActivity;
import com.business.zhi20.v2.view.mine.activity.ModifyBindPhoneActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.ToProviderSetListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.functions.Consumer;

public class SMSAuthenticationForIdentityChangeActivity extends BaseActivity {

    /**
     * Request code shared by the bind-phone and modify-phone screens; onActivityResult only acts
     * on results that carry it.
     */
    private static final int CODE_RESULT = 2;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tvRole)
    TextView tvRole;
    @BindView(R.id.tvBindPhone)
    TextView tvBindPhone;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.tvSendVerificationCode)
    TextView mTvSendVerificationCode;
    @BindView(R.id.captchaVerify)
    CaptchaView captchaVerify;
    @BindView(com.elvato.commercialcollege.R.id.tvConfirm)
    Button tvConfirm;
    /**
     * Created in initView2 and cancelled in onDestroy; sendCode starts it and cancels it again
     * when the request fails.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * The set chosen on the previous screen, read from the "SetBean" extra; its after-level text
     * fills tvRole and its id is passed on after a successful check.
     */
    private ToProviderSetListBean.SetCombsBean combsBean;
    /**
     * Null until getMineInfo returns data; while it is null btn_change returns early and confirm
     * shows the no-phone warning.
     */
    private MyInfos.DataBean myInfos;

    /**
     * The extra key "SetBean" must match the key read in initView2, and the set travels as a
     * Serializable extra.
     */
    public static void launch(Context context, ToProviderSetListBean.SetCombsBean combsBean) {
        Intent intent = new Intent(context, SMSAuthenticationForIdentityChangeActivity.class);
        intent.putExtra("SetBean", combsBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        new PageStatusView(this).editToBtnBg(editCode, tvConfirm);
        String text = "请确认变更";
        mTitleTv.setText(text);
        // The timer is bound to the send-code view and exists before any click can reach sendCode,
        // which calls start on it.
        mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000, mTvSendVerificationCode);
        // The captcha image is requested up front so the user can type the captcha before asking
        // for an SMS code.
        captchaVerify.getCaptchaImg();

        // Read before the profile request so the role text below can use it; the profile itself
        // arrives later on its own callback.
        combsBean = (ToProviderSetListBean.SetCombsBean) getIntent().getSerializableExtra("SetBean");
        getUserMessage();
        // The formatted string is colored from index 9 to its end; for a 14-character result,
        // characters 9 to 13 take the color and 0 to 8 keep the default.
        text = getString(R.string.c_a_60, combsBean.getAfter_level_text());
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#4567EB")), 9, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRole.setText(style);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child screen reports success with its own result code, so either one is accepted; a
        // null intent carries no phone and is ignored.
        if (requestCode == CODE_RESULT && (resultCode == ModifyBindPhoneActivity.resultCode || resultCode == BindPhoneActivity.BINDA_OK) && data != null) {
            // If the profile has not loaded yet there is nothing to update, so the new phone is
            // dropped.
            if (myInfos == null) {
                return;
            }
            myInfos.setPhone(data.getStringExtra("phone"));
            tvBindPhone.setText("当前绑定手机：" + myInfos.getPhone());
        }
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_change, R.id.tvSendVerificationCode, com.elvato.commercialcollege.R.id.tvConfirm, R.id.tips_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_change:
                if (myInfos == null) {
                    return;
                }
                Intent intent;
                // With no phone on record the user binds one; otherwise the current number is
                // passed to the modify screen. Both come back through onActivityResult with
                // CODE_RESULT.
                if (TextUtils.isEmpty(myInfos.getPhone())) {
                    intent = new Intent(this, BindPhoneActivity.class);
                } else {
                    intent = new Intent(this, ModifyBindPhoneActivity.class);
                    intent.putExtra("phone", myInfos.getPhone());
                }
                startActivityForResult(intent, CODE_RESULT);
                break;
            case R.id.tvSendVerificationCode:  //发送验证码
                // The SMS request sends the captcha text with its key, so an empty captcha is
                // stopped here, before the countdown starts.
                if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.please_input_captcha));
                    return;
                }
                sendCode();
                break;
            case com.elvato.commercialcollege.R.id.tvConfirm:
                // Confirming needs a bound phone for the SMS code to have reached; a profile that
                // has not loaded counts as no phone.
                if (myInfos == null || TextUtils.isEmpty(myInfos.getPhone())) {
                    Util.showTextBToast2(this, getString(R.string.no_bind_phone));
                    return;
                }
                commit();
                break;
            case R.id.tips_iv:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), 0);
                break;
            default:
                break;
        }
    }

    private void commit() {
        // The code is trimmed, so input made only of spaces counts as empty and never reaches the
        // server.
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Util.showTextBToast2(App.INSTANCE, "请输入验证码");
            return;
        }
        showLoading();
        RetrofitManager.build(this).verifySmsIdentityChange(code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> res) throws Exception {
                        hideLoading();
                        // Only status true moves on: the booking screen opens with the set id and
                        // this screen finishes, so Back does not return to it. Otherwise the
                        // server's error_msg is shown and the user can try again.
                        if (res.status) {
                            IdentitySuitConfirmBookingActivity.launch(activity, combsBean.getId());
                            finish();
                        } else {
                            showError(res.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures are turned into a message by HttpFailResponse; the
                        // loading indicator is hidden on both paths.
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SMSAuthenticationForIdentityChangeActivity.this));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so it stops ticking once the screen is gone; the null check
        // covers a destroy that comes before initView2 ran.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sms_authentication_identity_change);
    }

    /**
     * 获取个人信息
     */
    @SuppressLint("CheckResult")
    private void getUserMessage() {
        // Both callbacks below hide the loading indicator shown here.
        showLoading();
        RetrofitManager.build(this)
                .getMineInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos infos) throws Exception {
                        hideLoading();
                        // getData may return null; then myInfos stays null, the phone label keeps
                        // its layout text and the button guards stay active.
                        myInfos = infos.getData();
                        if (myInfos != null) {
                            // A null or empty phone shows the no_bind_phone text; any other
                            // value is shown after the prefix.
                            if (TextUtils.isEmpty(myInfos.getPhone())) {
                                tvBindPhone.setText(R.string.no_bind_phone);
                            } else {
                                tvBindPhone.setText("当前绑定手机：" + myInfos.getPhone());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SMSAuthenticationForIdentityChangeActivity.this));
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void sendCode() {
        // The countdown starts before the request, so the send button is already counting while
        // loading. A response with status false resets it.
        mCountDownTimerUtils.start();
        showLoading(getResources().getString(R.string.zhi20_v2_name_100));
        // Sends the typed captcha text together with captchaVerify's key, using the application
        // context.
        RetrofitManager.build(getApplicationContext())
                .sendSmsIdentityChange(captchaVerify.getEditCaptchaText(), captchaVerify.getKey())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> res) throws Exception {
                        hideLoading();
                        if (res.status) {
                            Util.showTextBToast(activity, getResources().getString(R.string.zhi20_v2_name_107), true);
                            // The captcha view is told the send succeeded; both failure paths
                            // below set false instead.
                            captchaVerify.setVerifyCodeStatus(true);
                        } else {
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();
                            showError(res.error_msg);
                            captchaVerify.setVerifyCodeStatus(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        captchaVerify.setVerifyCodeStatus(false);
                        // A thrown error resets the countdown in the same way as a response with
                        // status false.
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SMSAuthenticationForIdentityChangeActivity.this));
                    }
                });
    }
}
