/*
 * Gates the independent invoice screen behind an SMS code check. initView2 registers for EventBus,
 * sets up a 60 s resend countdown, loads the user profile to show the bound phone, and picks image
 * or smart captcha from the cached splash config. Sending a code either uses the typed image
 * captcha and its key directly, or opens SmCaptchaActivity and waits for an SmCaptchaEvent
 * carrying a rid. Both routes end in sendCode. Commit needs a bound phone and a typed code. A
 * passing server check opens IndependentInvoiceActivity, and phone binding changes come back
 * through onActivityResult.
 */
package com.business.zhi20.v2.view.performance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.business.zhi20.v2.view.mine.activity.BindPhoneActivity;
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

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndependentInvoice_ValidationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.btn_change)
    Button btn_change;
    @BindView(R.id.bindPhone)
    TextView tvBindPhone;
    @BindView(R.id.captcha_verify)
    CaptchaView captchaVerify;
    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;
    /**
     * Counts 60000 ms in 1000 ms ticks on the send-code label. sendCode starts it, failures cancel
     * it and call onFinish to restore the label, and onDestroy cancels it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Stays null until getMineInfo succeeds. Both commit and change-phone clicks check for null,
     * so they do nothing useful before the profile loads or after it fails.
     */
    MyInfos.DataBean userInfo;
    /**
     * Request code shared by startActivityForResult in onClick and the check in onActivityResult.
     */
    private static final int CODE_RESULT = 2;
    /**
     * Stays 0 when no splash config is cached, which selects the image captcha path.
     */
    int captchaType;//2=智能验证码，否则为图形验证码

    /**
     * Trims the typed code and stops with a toast if it is empty, without sending a request. On a
     * passing check it opens the invoice screen and finishes, so back does not return here. A
     * rejection shows the server's error_msg, and both callbacks hide the loading shown first.
     */
    private void commit() {
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Util.showTextBToast2(App.INSTANCE, "请输入验证码");
            return;
        }
        showLoading();
        RetrofitManager.build(this)
            .checkInvoiceApplySms(code)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe(new Consumer<BaseReponseRsp<String>>() {
                @Override
                public void accept(BaseReponseRsp<String> rsp)
                    throws Exception {
                    hideLoading();
                    if (rsp.status) {
                        IndependentInvoiceActivity.launch(activity);
                        finish();
                    } else {
                        showError(rsp.error_msg);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable)
                    throws Exception {
                    hideLoading();
                    showError(
                        HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                            IndependentInvoice_ValidationActivity.this));
                }
            });
    }

    /**
     * Overwrites userInfo with the response data, even when that is null. With null data the
     * labels keep their layout text and the buttons stay inert.
     */
    @SuppressLint("CheckResult")
    private void getUserMessage() {
        showLoading();
        RetrofitManager.build(IndependentInvoice_ValidationActivity.this)
            .getMineInfo()
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe(new Consumer<MyInfos>() {
                @Override
                public void accept(MyInfos recommendIncomeBean) throws Exception {
                    hideLoading();
                    userInfo = recommendIncomeBean.getData();
                    if (null != userInfo) {
                        // A null or empty phone counts as unbound here. The button then
                        // offers binding instead of changing.
                        if (TextUtils.isEmpty(userInfo.getPhone())) {
                            tvBindPhone.setText(R.string.no_bind_phone);
                            btn_change.setText("绑定手机");
                        } else {
                            tvBindPhone.setText("当前绑定手机：" + userInfo.getPhone());
                            btn_change.setText("修改绑定手机");
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable)
                    throws Exception {
                    hideLoading();
                    showError(
                        HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), IndependentInvoice_ValidationActivity.this));
                }
            });

    }

    /**
     * Starts the screen with no extras; everything it needs is fetched in initView2.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, IndependentInvoice_ValidationActivity.class);
        context.startActivity(intent);
    }


    /**
     * Runs on the main thread and acts only on type 202511, the same value onClick passes to
     * SmCaptchaActivity.openActivity, so SmCaptchaEvents with other types are ignored. The event's
     * message.obj is cast to the rid string, and sendCode sends it in place of the image captcha
     * fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {

        if (event.type == 202511) {

            String rid=(String)event.message.obj;
            sendCode(rid);
            MLog.e("rid",rid+"----");


        }
    }



    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView2 from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTitleTv.setText("自主开票申请验证");

        mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000, mTvSendVerificationCode);
        getUserMessage();
        // Reads the splash config cached under "splashScreen_data". If it is missing, captchaType
        // keeps its default.
        SplashScreenSkinBean splashScreenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (splashScreenSkinBean != null)
            captchaType = splashScreenSkinBean.getUse_captcha_type();
        // Smart captcha mode hides the image captcha widget entirely; any other value loads a
        // captcha image so the user can type it.
        if (captchaType == 2) {
            captchaVerify.setVisibility(View.GONE);
        } else {
            captchaVerify.getCaptchaImg();
        }
    }

    /**
     * Acts only when the result comes from either phone screen under CODE_RESULT. The returned
     * "phone" extra is written into userInfo, so commit's bound-phone check passes without
     * fetching the profile again. If userInfo is still null, the result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_RESULT && (resultCode == ModifyBindPhoneActivity.resultCode || resultCode == BindPhoneActivity.BINDA_OK)) {
            if (null == data) return;
            if (null != userInfo) {
                userInfo.setPhone(data.getStringExtra("phone"));
                tvBindPhone.setText("当前绑定手机：" + userInfo.getPhone());
            }

        }
    }


    /**
     * One handler serves all five bound views, each told apart by its view id.
     */
    @OnClick({R.id.btn_commit, R.id.tv_send_verification_code, com.example.commonlib.R.id.rlt_back, R.id.btn_change, R.id.tv_verify_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // A missing profile and an empty phone give the same toast, so no code check is
                // sent without a bound phone.
                if (null == userInfo || TextUtils.isEmpty(userInfo.getPhone())) {
                    Util.showTextBToast2(this, getString(R.string.no_bind_phone));
                    return;
                }
                commit();

                break;
            case R.id.btn_change:
                if (null == userInfo) {
                    return;
                }
                Intent intent = null;
                // An empty phone routes to binding; otherwise the modify screen gets the current
                // number in the "phone" extra. Both screens report back through onActivityResult.
                if (TextUtils.isEmpty(userInfo.getPhone())) {
                    intent = new Intent(this, BindPhoneActivity.class);
                } else {
                    intent = new Intent(this, ModifyBindPhoneActivity.class);
                    intent.putExtra("phone", userInfo.getPhone());
                }
                startActivityForResult(intent, CODE_RESULT);
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_send_verification_code:
                // In smart mode the code is sent later, from SmWithContent once the captcha screen
                // posts its rid. Otherwise the typed image captcha must be non-empty, and
                // sendCode(null) sends it with its key.
                if (captchaType == 2) {
                    SmCaptchaActivity.openActivity(activity, 202511);
                } else {
                    if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                        Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.please_input_captcha));
                        return;
                    }
                    sendCode(null);
                }
                break;
            case R.id.tv_verify_tip:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), 0);
                break;
            default:
                break;
        }
    }





    /**
     * Unregistering pairs with the registration in initView2. Cancelling the timer stops ticks
     * from writing to the label of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    /**
     * Starts the countdown before the request, so the label locks at once and repeated taps cannot
     * resend. An empty or null rid sends the image captcha text and key; otherwise only rid is
     * sent. captchaVerify's status is updated only on the image path.
     */
    @SuppressLint("CheckResult")
    public void sendCode(String rid ) {
        HashMap<String, Object> map = new HashMap<>();
        mCountDownTimerUtils.start();
        if(TextUtils.isEmpty(rid)){
            map.put("captcha",captchaVerify.getEditCaptchaText());
            map.put("key",captchaVerify.getKey());
        }else{
            map.put("rid",rid);
        }

        showLoading(getResources().getString(R.string.zhi20_v2_name_100));
        RetrofitManager.build(getApplicationContext())
            .sendInvoiceSms(map).compose(RxUtil.rxSchedulerHelper())
            .subscribe(new Consumer<BaseReponseRsp<String>>() {
                @Override
                public void accept(BaseReponseRsp<String> rsp)
                    throws Exception {
                    hideLoading();
                    if (rsp.status) {
                        Util.showTextBToast(activity, getResources().getString(R.string.zhi20_v2_name_107), true);
                        // Marks the image captcha as passed only when it was used; the smart path
                        // has no widget state to update.
                        if(TextUtils.isEmpty(rid)){
                            captchaVerify.setVerifyCodeStatus(true);
                        }
                    } else {
                        // On a rejection, cancel then onFinish restores the send label at once
                        // instead of leaving the countdown running.
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                        showError(rsp.error_msg);
                        if(TextUtils.isEmpty(rid)){
                            captchaVerify.setVerifyCodeStatus(false);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable)
                    throws Exception {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                        IndependentInvoice_ValidationActivity.this));
                    // A network or parse failure resets the countdown the same way a server
                    // rejection does.
                    mCountDownTimerUtils.cancel();
                    mCountDownTimerUtils.onFinish();
                    if(TextUtils.isEmpty(rid)){
                        captchaVerify.setVerifyCodeStatus(false);
                    }
                }
            });
    }
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_validation_independent_invoice);
    }
}
