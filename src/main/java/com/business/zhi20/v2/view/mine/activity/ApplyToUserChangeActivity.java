/*
 * Screen where a user confirms switching to a retail-customer identity with an SMS code. On start
 * it loads the user's profile to show the bound phone. From the cached splash-screen settings it
 * decides how sending the SMS is gated: by an inline image captcha, or by a separate
 * SmCaptchaActivity whose result comes back as an SmCaptchaEvent on the EventBus. Sending starts a
 * 60-second countdown on the send button, and a failure resets it. Submitting needs a bound phone
 * and a non-empty code and opens a confirmation dialog; only its confirm button calls the server.
 * On success the back stack is cleared down to MainActivity and refresh events are broadcast.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.MainUpDataEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.eventbus.UpdateStoreGoodsEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ChangeRetailSuccessBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyToUserChangeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_bindPhone_text)
    TextView tvBindPhone;
    @BindView(R.id.tv_first_title)
    TextView tvFirstTitle;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    @BindView(R.id.captcha_verify)
    CaptchaView captchaVerify;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    /**
     * Drives the countdown shown on mTvSendVerificationCode. It is created in initView2, so
     * sendCode must not run before that.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Request code checked in onActivityResult before accepting a phone number from the bind or
     * modify screens.
     */
    private static final int CODE_RESULT = 2;
    /**
     * Profile set by getUserMessage. It stays null until that request succeeds, and while it is
     * null the commit button only shows the no-bind-phone toast.
     */
    MyInfos.DataBean userInfo;

    /**
     * Text passed through launch; it is shown in tv_tips and reused as the body of the
     * confirmation dialog.
     */
    String tipMsg;

    /**
     * Captcha mode read from the cached splash-screen settings. 2 selects the SmCaptchaActivity
     * flow; any other value, including the default 0 when nothing is cached, uses the inline
     * CaptchaView.
     */
    int captchaType;

    /**
     * Submits the typed SMS code. The result has two levels: a false outer status is a request
     * failure shown through showError. Inside a true status, data.getStatus() == 1 means the
     * switch is done, and any other value opens a dialog with the server's message whose only
     * button closes this screen.
     */
    private void commit(String code) {
        showLoading();
        RetrofitManager.build(this)
                .applySmsToRetail(code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<ChangeRetailSuccessBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<ChangeRetailSuccessBean> resultBean) throws Exception {
                        hideLoading();
                        if (resultBean.status) {
                            if (resultBean.data.getStatus() == 1) {
                                ActivityManager activityManager = ActivityManager.getInstance();
                                // Finishes every activity except MainActivity, which also closes
                                // this screen before the refresh events are posted.
                                activityManager.removeAllActivityExceptOne(MainActivity.class.getName());
                                EventBus.getDefault().post(new UpdateStoreGoodsEvent(true));
                                Util.showTextBToast2(App.INSTANCE, "身份切换成功");
                                EventBus.getDefault().post(new MainUpDataEvent(1));
                            } else {
                                showErrorDialog(resultBean.data.getError_msg());
                            }
                        } else {
                            showError(resultBean.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance()
                                , ApplyToUserChangeActivity.this));
                    }
                });
    }

    /**
     * Fetches the profile and fills the bound-phone line. An empty phone string shows the
     * no-bind-phone text. A null data object leaves userInfo null and the label unchanged.
     */
    @SuppressLint("CheckResult")
    private void getUserMessage() {
        showLoading();
        RetrofitManager.build(this).getMineInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos myInfos) throws Exception {
                        hideLoading();
                        userInfo = myInfos.getData();
                        if (userInfo != null) {
                            if ("".equals(userInfo.getPhone())) {
                                tvBindPhone.setText(R.string.no_bind_phone);
                            } else {
                                tvBindPhone.setText("当前绑定手机：" + userInfo.getPhone());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance()
                                , ApplyToUserChangeActivity.this));

                    }
                });
    }

    /**
     * Entry point; tipMsg travels as the tip_msg extra that initView2 reads back.
     */
    public static void launch(Context context, String tipMsg) {
        Intent intent = new Intent(context, ApplyToUserChangeActivity.class);
        intent.putExtra("tip_msg", tipMsg);
        context.startActivity(intent);
    }

    /**
     * Checks the code before any dialog: a code that is empty after trimming shows a toast and
     * returns. The code is captured here, so edits made while the dialog is open are not sent.
     * When the stored levelId is 3, the confirm button gets a countdown of 6 and the content is
     * tinted red.
     */
    private void showDialog(String tipsMsg) {
        final String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Util.showTextBToast2(App.INSTANCE, "请输入验证码");
            return;
        }
        int levelId = SpUtils.getInt(activity, "levelId", -1);
        CommonNiceDialog dialog = CommonNiceDialog.init().setViewContent("提示", tipsMsg, "再想想", "确认");
        if (levelId == 3) {
            dialog.setCountdownRightBtn(6);
            dialog.setContentColor(0, Color.parseColor("#F4554E"));
        }
        dialog.setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog dialog) {
                commit(code);
            }

            @Override
            public void cancel(BaseNiceDialog dialog) {
                // The left button leaves the screen entirely, not just the dialog.
                finish();
            }
        }).setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Shows msg with a single visible button that finishes the screen; setOutCancel(false) stops a
     * tap outside from dismissing it.
     */
    private void showErrorDialog(String msg) {
        CommonNiceDialog.init().setViewContent("提示", msg, "", "返回")
                .setBtnHidden(true)
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        finish();
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                }).setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Receives the SmCaptchaActivity result on the main thread. Only events of type 202508 are
     * handled, the same value passed when that activity is opened; message.obj is cast to String
     * and sent as rid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        if (event.type == 202508) {
            String rid = (String) event.message.obj;
            sendCode(rid);
            MLog.e("rid", rid + "----");
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_apply_to_user_balance);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber registers twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTitleTv.setText("操作验证");
        btn_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_cancel.getPaint().setAntiAlias(true);
        tipMsg = getIntent().getStringExtra("tip_msg");
        tv_tips.setText(tipMsg);
        tvFirstTitle.setText("当前操作：申请成为零售顾客");
        btn_cancel.setText("暂不切换身份，我再想想");
        PageStatusView statusView = new PageStatusView(ApplyToUserChangeActivity.this);
        statusView.editToBtnBg(editCode, btn_commit);
        // 60000 ms in total, ticking every 1000 ms.
        mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000, mTvSendVerificationCode);
        getUserMessage();
        // If no splash data is cached, captchaType stays 0 and the inline image captcha is used.
        SplashScreenSkinBean skinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (skinBean != null) {
            captchaType = skinBean.getUse_captcha_type();
        }
        if (captchaType == 2) {
            captchaVerify.setVisibility(View.GONE);
        } else {
            captchaVerify.getCaptchaImg();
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

    @OnClick({R.id.tv_verify_tip, R.id.btn_cancel, R.id.tv_send_verification_code, R.id.btn_commit, R.id.rlt_back})
    public void onClick(View view) {
        int strId = 0;
        switch (view.getId()) {
            case R.id.rlt_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_commit:
                // A profile that has not loaded yet is treated the same as one with no bound
                // phone.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
                    strId = R.string.no_bind_phone;
                    Util.showTextBToast2(this, getString(strId));
                    return;
                }
                showDialog(tipMsg);
                break;
            case R.id.tv_send_verification_code:
                // Mode 2 hands verification to SmCaptchaActivity, and sending waits for its event.
                // Otherwise the inline captcha text must be filled in before sendCode(null).
                if (captchaType == 2) {
                    SmCaptchaActivity.openActivity(activity, 202508);
                } else {
                    if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                        strId = R.string.please_input_captcha;
                        Util.showTextBToast2(this, getString(strId));
                        return;
                    }
                    sendCode(null);
                }
                break;
            case R.id.tv_verify_tip:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), 0);
                break;
        }

    }

    /**
     * Requests the SMS. An empty or null rid means the inline captcha flow, so its text and key
     * are sent; otherwise only rid is sent. The countdown starts before the request is made. For
     * the inline flow the captcha view is told whether the send succeeded; the rid flow leaves the
     * captcha view untouched.
     */
    @SuppressLint("CheckResult")
    public void sendCode(String rid) {
        HashMap<String, Object> maps = new HashMap<>();
        mCountDownTimerUtils.start();
        if (TextUtils.isEmpty(rid)) {
            maps.put("captcha", captchaVerify.getEditCaptchaText());
            maps.put("key", captchaVerify.getKey());
        } else {
            maps.put("rid", rid);
        }
        showLoading(getResources().getString(R.string.zhi20_v2_name_100));
        RetrofitManager.build(getApplicationContext())
                .sendRetailChangeSms(maps)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> resultBean) throws Exception {
                        hideLoading();
                        if (resultBean.status) {
                            Util.showTextBToast(activity, getResources().getString(R.string.zhi20_v2_name_107), true);
                            if (TextUtils.isEmpty(rid)) {
                                captchaVerify.setVerifyCodeStatus(true);
                            }
                        } else {
                            // Calling onFinish right after cancel puts the send button back at
                            // once instead of leaving it mid-countdown.
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();
                            showError(resultBean.error_msg);
                            if (TextUtils.isEmpty(rid)) {
                                captchaVerify.setVerifyCodeStatus(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance()
                                , ApplyToUserChangeActivity.this));
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                        if (TextUtils.isEmpty(rid)) {
                            captchaVerify.setVerifyCodeStatus(false);
                        }
                    }
                });
    }

    /**
     * Only CODE_RESULT, with a result code from ModifyBindPhoneActivity or BindPhoneActivity and
     * non-null data, updates the phone. If the profile has not loaded, the new number is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_RESULT) {
            if ((resultCode == ModifyBindPhoneActivity.resultCode || resultCode == BindPhoneActivity.BINDA_OK) && data != null) {
                if(userInfo!=null){
                    userInfo.setPhone(data.getStringExtra("phone"));
                    tvBindPhone.setText("当前绑定手机："+userInfo.getPhone());
                }
            }
        }


    }
}
