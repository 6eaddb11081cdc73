/*
 * Collects a phone number or email address for account binding, asks the server whether it is
 * already registered, sends and verifies a code, then opens RegisterPasswordSettingActivity with
 * the account, code, invitation code and area code. The phone and email tabs share one input and
 * one code field: isRegistertype selects which requests and parameters are used, and
 * switchRegisterType swaps the views. Both buttons go through verifyRegister first, which uses
 * operaType, set by the click just before, to continue to either sendCode or checkVerifyCode. The
 * area-code label is updated from a CityPhoneEvent over EventBus, registered in initView2 and
 * unregistered in onDestroy.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.view.activity.PDFLoadingActivity;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.VerifyAccountBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindAccountActivity extends BaseActivity {
    private Flowable<BasisAccountBean> basisAccountBeanFlowable;
    //邮箱方式为true，手机方式为false
    private boolean isRegistertype;
    /**
     * Sixty-second countdown on the send-code view, created in initView2. sendCode starts it, and
     * a failed send, a mode switch or onDestroy resets it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Passed as is to VerifyTipsDialog: 0 after the phone tab is tapped, 1 after the email tab.
     * The default 0 matches the initial phone mode.
     */
    private int verifyType = 0;
    /**
     * Set by onClick just before verifyRegister: 0 continues to checkVerifyCode, 1 to sendCode. It
     * is read only when the server answer arrives, so a later click before then decides which step
     * runs.
     */
    private int operaType = 0;
    private List<String> list = new ArrayList<>();
    /**
     * Holds the three agreement titles that setProtocolView appends and marks with click spans.
     */
    private SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    //TopView
    @BindView(R.id.rlt_back)
    RelativeLayout back;
    @BindView(com.business.zhi20.v2.R.id.tv_title)
    TextView mTitleTv;
    @BindView(com.business.zhi20.v2.R.id.iv_top_title_line)
    View mTitleLine;
    //PhoneView
    @BindView(com.business.zhi20.v2.R.id.tv_phone)
    TextView mTvPhone;
    @BindView(com.business.zhi20.v2.R.id.view_phone_line)
    View mTvPhoneLine;
    //EmailView
    @BindView(com.business.zhi20.v2.R.id.tv_email)
    TextView mTvEmail;
    @BindView(com.business.zhi20.v2.R.id.view_email_line)
    View mTvEmailLine;
    @BindView(com.business.zhi20.v2.R.id.et_input_account_number)
    EditText editPhone;
    @BindView(com.business.zhi20.v2.R.id.captcha_verify)
    CaptchaView captchaVerify;
    @BindView(com.business.zhi20.v2.R.id.edit_code)
    EditText editCode;
    @BindView(com.business.zhi20.v2.R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    /**
     * Area-code row. It is visible only in phone mode, and tapping it opens
     * PhoneBelongingActivity.
     */
    @BindView(com.business.zhi20.v2.R.id.rlt_code_la)
    RelativeLayout rlltPhoneCode;
    @BindView(com.business.zhi20.v2.R.id.cbx_tiaokuan)
    CheckBox cbxTiaokuan;
    //协议
    @BindView(com.business.zhi20.v2.R.id.tv_fuwuxieyi)
    TextView tv_fuwuxieyi;
    //手机区号code
    @BindView(com.business.zhi20.v2.R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(com.business.zhi20.v2.R.id.btn_commit)
    Button btn_commit;
    @BindView(com.business.zhi20.v2.R.id.tv_verify_tip)
    TextView tvVerifyTip;

    /**
     * Put back into the shared input when switchRegisterType selects email or phone mode.
     */
    private String accountEmail;
    private String accountPhone;
    /**
     * Raw extra from the starting intent, read only through getInvitationCode.
     */
    private String invitationCode;

    /**
     * Returns an empty string when no extra was given, the share_from query value when the extra
     * starts with "http", and the extra unchanged otherwise. For a link whose query is
     * share_from=AB&x=1 the result is "AB". If the key is absent, HashMap.get gives null.
     */
    private String getInvitationCode(){
        if (invitationCode == null) {
            return "";
        }
        if (invitationCode.startsWith("http")) {
            return getRouteParams(invitationCode).get("share_from");
        }
        return invitationCode;
    }

    /**
     * Takes the text after the first "?", splits it on "&", then splits each pair on "=". Without
     * a "?" the map is empty.
     */
    private Map<String, String> getRouteParams(String url){
        Map<String, String> map = new HashMap<>();
        String params = null;
        if (url.contains("?")) {
            params = url.substring(url.indexOf("?") + 1);
        }
        if (params != null) {
            String[] pairs = params.split("&");
            for (String param: pairs) {
                if (param.contains("=")) {
                    String[] keyValue = param.split("=");
                    // split drops trailing empty strings, so "k=" gives one element and is
                    // skipped, and "k=a=b" keeps only "a". A repeated key keeps its last value.
                    if (keyValue.length > 1) {
                        map.put(keyValue[0], keyValue[1]);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Builds the tappable agreement line. Each span opens PDFLoadingActivity with a title string
     * and a PDF file name.
     */
    private void setProtocolView(){
        // The three titles are appended in a fixed order, and the span offsets 0, 14 and 23 below
        // must match their lengths. If a title is edited, the offsets must move with it, or a tap
        // opens the wrong document.
        spannableStringBuilder.append("\u300a\u793a\u4f8b\u5546\u57ce\u5e73\u53f0\u670d\u52a1\u987e\u5ba2\u987b\u77e5\u300b")
                .append("\u300a\u9000\u6362\u8d27\u7ba1\u7406\u529e\u6cd5\u300b")
                .append("\u300a\u9690\u79c1\u653f\u7b56\u300b");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                /*服务条款*/
                startActivity(new Intent(BindAccountActivity.this, PDFLoadingActivity.class)
                        .putExtra("title", getString(com.business.zhi20.v2.R.string.text_zhucefuwuxieyi))
                        .putExtra("pdf_link", "customer_notice.pdf"));
            }

            // Overriding without calling super leaves out the link colour and underline that
            // ClickableSpan would apply, so the titles keep the view's own text colour. The other
            // two spans do the same.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                /*退换货管理*/
                startActivity(new Intent(BindAccountActivity.this, PDFLoadingActivity.class)
                        .putExtra("title", getString(com.business.zhi20.v2.R.string.text_yinsizhengce_s))
                        .putExtra("pdf_link", "return_manage.pdf"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        }, 14, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                /*隐私政策*/
                startActivity(new Intent(BindAccountActivity.this, PDFLoadingActivity.class)
                        .putExtra("title", getString(com.business.zhi20.v2.R.string.text_yinsizhengce))
                        .putExtra("pdf_link", "privacy_policy.pdf"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 23, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_fuwuxieyi.setText(spannableStringBuilder);
        // LinkMovementMethod routes taps to the ClickableSpans; without it their onClick never
        // fires.
        tv_fuwuxieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colour normally drawn over a tapped span.
        tv_fuwuxieyi.setHighlightColor(ContextCompat.getColor(this, com.business.zhi20.v2.R.color.transparent));
    }

    /**
     * This flips the mode from the current flag; the tabs call it only when the other mode is
     * shown. It also resets the send-code countdown and fetches a new captcha, so a code
     * requested in one mode does not carry over to the other.
     */
    private void switchRegisterType() {
        // cancel stops the ticks, and onFinish is then called directly so the send-code view gets
        // its finished state at once instead of after the remaining countdown.
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();
        // Loads a fresh captcha, because the code request for the other mode must use a new
        // captcha and key.
        captchaVerify.getCaptchaImg();
        if (!isRegistertype) {
            mTvEmail.setTextColor(getResources().getColor(com.business.zhi20.v2.R.color.zhi20_v2_color_3));
            mTvPhone.setTextColor(getResources().getColor(com.business.zhi20.v2.R.color.btn_color_2));
            mTvEmailLine.setVisibility(View.VISIBLE);
            mTvPhoneLine.setVisibility(View.GONE);
            editCode.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_87));
            editCode.setText("");
            editPhone.setText("");
            editPhone.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_z_email_number));
            // The email keyboard is used here; the phone branch switches to TYPE_CLASS_PHONE.
            editPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            rlltPhoneCode.setVisibility(View.GONE);
            // The input is cleared and then filled with the account kept for this mode.
            editPhone.setText(accountEmail);
            isRegistertype = true;
        } else {
            mTvPhone.setTextColor(getResources().getColor(com.business.zhi20.v2.R.color.zhi20_v2_color_3));
            mTvEmail.setTextColor(getResources().getColor(com.business.zhi20.v2.R.color.btn_color_2));
            mTvPhoneLine.setVisibility(View.VISIBLE);
            mTvEmailLine.setVisibility(View.GONE);
            editCode.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_82));
            editCode.setText("");
            editPhone.setText("");
            editPhone.setHint(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_84));
            editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
            rlltPhoneCode.setVisibility(View.VISIBLE);
            editPhone.setText(accountPhone);
            isRegistertype = false;
        }
    }

    /**
     * Second step of the commit path, called by verifyRegister once the account is known to be
     * unregistered. It posts the account and code to the phone or email check. Only when both
     * isStatus and isData are true does it open RegisterPasswordSettingActivity; otherwise it
     * shows the server's message.
     */
    @SuppressLint("CheckResult")
    public void checkVerifyCode(String account, String code) {
        showLoading();
        Flowable<BasisAccountBean> checkPhoneCodeFlowable;
        HashMap<String, Object> param = new HashMap<>();
        if (!isRegistertype) {
            param.put("phone", account);
            param.put("verification_code", code);
            // The area code is the label text without its first character, so "+86" gives "86".
            // The label must not be empty, since substring(1) throws on an empty string.
            param.put("phone_code", (tvPhoneCode.getText().toString().trim()).substring(1, (tvPhoneCode.getText().toString().trim()).length()));
            checkPhoneCodeFlowable = RetrofitManager.build(getApplicationContext())
                    .verifyPhoneCode(param);
        } else {
            param.put("email", account);
            // The email code is sent as typed, like the phone code.
            param.put("verification_code", code);
            checkPhoneCodeFlowable = RetrofitManager.build(getApplicationContext())
                    .verifyEmailCode(param);
        }
        checkPhoneCodeFlowable.compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        // hideLoading on both the result and error paths pairs with the
                        // showLoading at the start.
                        hideLoading();
                        if (basisAccountBean.isStatus() && basisAccountBean.isData()) {
                            Intent intent = new Intent(BindAccountActivity.this, RegisterPasswordSettingActivity.class);
                            //传递注册方式
                            intent.putExtra("isRegistertype", isRegistertype);
                            //传递手机号或邮箱
                            intent.putExtra("registerAccount",account);
                            //传递验证码
                            intent.putExtra("verificationCode",code);
                            // Either the raw code or the share_from value taken from a link, as
                            // worked out by getInvitationCode.
                            intent.putExtra("invitationCode", getInvitationCode());
                            // The area code is passed in both modes, including email.
                            intent.putExtra("phone_code", (tvPhoneCode.getText().toString().trim()).substring(1, (tvPhoneCode.getText().toString().trim()).length()));
                            startActivity(intent);
                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), BindAccountActivity.this));
                    }
                });
    }

    /**
     * Called by EventBus when the area-code picker posts a CityPhoneEvent. Concatenating with ""
     * turns phoneCode into text whatever its type.
     */
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event != null) {
            tvPhoneCode.setText(event.phoneCode + "");
        }
    }

    @OnClick({R.id.rlt_back, com.business.zhi20.v2.R.id.tv_phone, com.business.zhi20.v2.R.id.layout_email,
            com.business.zhi20.v2.R.id.tv_send_verification_code, com.business.zhi20.v2.R.id.btn_commit,
            com.business.zhi20.v2.R.id.rlt_code_la, com.business.zhi20.v2.R.id.layout_phone,
            com.business.zhi20.v2.R.id.tv_verify_tip})
    public void onClick(View view) {
        int id = view.getId();
        // Read once before branching; only the send-code and commit branches use it.
        String accountInfo = editPhone.getText().toString().trim();
        if (id == R.id.rlt_back) {
            BindAccountActivity.this.finish();
        } else if (id == com.business.zhi20.v2.R.id.layout_phone) {
            if (isRegistertype) {
                switchRegisterType();
            }
            // Set even when the tab was already active, so the tip dialog follows the last tapped
            // tab.
            verifyType = 0;
        } else if (id == com.business.zhi20.v2.R.id.tv_verify_tip) {
            // The dialog gets 0 for phone and 1 for email.
            VerifyTipsDialog.getInstance(getSupportFragmentManager(), verifyType);
        } else if (id == com.business.zhi20.v2.R.id.layout_email) {
            if (!isRegistertype) {
                switchRegisterType();
            }
            verifyType = 1;
        } else if (id == com.business.zhi20.v2.R.id.rlt_code_la) {
            //所属国家
            startActivity(new Intent(activity, PhoneBelongingActivity.class));
        } else if (id == com.business.zhi20.v2.R.id.tv_send_verification_code) {
            //邮箱或手机获取验证码
            operaType = 1;
            // Phone mode passes the account as the first argument and email mode as the second.
            // verifyRegister reads only the one that matches isRegistertype.
            if (!isRegistertype) {
                verifyRegister(accountInfo, "");
                return;
            }
            verifyRegister("", accountInfo);
        } else if (id == com.business.zhi20.v2.R.id.btn_commit) {
            //校验验证码
            if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                Util.showTextBToast2(App.INSTANCE, !isRegistertype ? getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_82) : getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_z_email_number));
                return;
            } else if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                Util.showTextBToast2(App.INSTANCE, !isRegistertype ? getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_84) : getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_87));
                return;
            } else if (!cbxTiaokuan.isChecked()) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(com.business.zhi20.v2.R.string.bind_account_tiaokuan_text));
                return;
            }
            // With operaType 0 the verifyRegister callback goes on to checkVerifyCode, which reads
            // both fields again.
            operaType = 0;
            if (!isRegistertype) {
                verifyRegister(accountInfo, "");
                return;
            }
            verifyRegister("", accountInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2, so events no longer reach a destroyed screen.
        EventBus.getDefault().unregister(this);
        // Stops further ticks from updating the send-code view after destruction.
        mCountDownTimerUtils.cancel();
    }

    @Override
    protected void initLayout() {
        setContentView(com.business.zhi20.v2.R.layout.activity_bind_account);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so the check guards a repeated
        // call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PageStatusView pageStatusView = new PageStatusView(this);
        pageStatusView.editToBtnBg(editPhone, btn_commit);
        invitationCode = getIntent().getStringExtra("invitationCode");
        mTitleTv.setText(com.business.zhi20.v2.R.string.zhi20_v2_name_z_bind_account);
        mTvPhone.setText(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_110));
        mTvEmail.setText(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_111));
        // 60000 ms in 1000 ms steps gives a 60-second countdown with one update per second.
        mCountDownTimerUtils = new CountDownTimerUtils(60000L, 1000L, mTvSendVerificationCode);
        captchaVerify.getCaptchaImg();
        // The agreement box starts checked, so it blocks commit only if the user unticks it.
        cbxTiaokuan.setChecked(true);
        // setFlags replaces the paint's flags entirely, leaving only the underline flag set.
        tvVerifyTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //协议设置
        setProtocolView();
    }

    /**
     * Reached only from verifyRegister when operaType is 1. It requests a code for the current
     * input and sends the typed captcha together with its key, so the captcha on screen must be
     * the one that key belongs to.
     */
    @SuppressLint("CheckResult")
    public void sendCode() {
        String accountInfo = editPhone.getText().toString().trim();
        Flowable<BasisAccountBean> sendRegisterEmailFlowable;
        if (!isRegistertype) {
            // The countdown starts before the request so the view stays locked while the request
            // is in flight. The failure and error paths reset it.
            mCountDownTimerUtils.start();
            String phoneCode = (tvPhoneCode.getText().toString().trim()).substring(1, (tvPhoneCode.getText().toString().trim()).length());
            showLoading(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_99));
            sendRegisterEmailFlowable = RetrofitManager.build(getApplicationContext())
                    .sendRegisterPhone(accountInfo, phoneCode, captchaVerify.getEditCaptchaText(), captchaVerify.getKey());
        } else {
            mCountDownTimerUtils.start();
            showLoading(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_99));
            sendRegisterEmailFlowable = RetrofitManager.build(getApplicationContext())
                    .sendRegisterEmail(accountInfo, captchaVerify.getEditCaptchaText(), captchaVerify.getKey());
        }
        sendRegisterEmailFlowable.compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        if (basisAccountBean.isStatus() && basisAccountBean.isData()) {
                            Util.showTextBToast(BindAccountActivity.this, getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_107), true);
                            // Marks the captcha as passed on success; both failure paths mark it
                            // false.
                            captchaVerify.setVerifyCodeStatus(true);
                        } else {
                            showError(basisAccountBean.getError_msg());
                            captchaVerify.setVerifyCodeStatus(false);
                            mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils.onFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        captchaVerify.setVerifyCodeStatus(false);
                        //服务器错误回退
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), BindAccountActivity.this));
                    }
                });
    }

    //校验注册 phone email
    @SuppressLint("CheckResult")
    public void verifyRegister(String phone, String email) {
        // First step for both buttons. It checks the account and captcha locally, asks the server
        // whether the account already exists, and only for a new account continues as operaType
        // says.
        HashMap<String, Object> param = new HashMap<>();
        //验证注册类型
        if (!isRegistertype) {
            if (TextUtils.isEmpty(phone)) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_82));
                return;
            } else if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(com.business.zhi20.v2.R.string.please_input_captcha));
                return;
            }
            param.put("phone", phone);
        } else {
            if (TextUtils.isEmpty(email)) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_z_email_number));
                return;
            } else if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(com.business.zhi20.v2.R.string.please_input_captcha));
                return;
            }
            param.put("email", email);
        }
        showLoading();
        RetrofitManager.build(this).verifyRegister(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<VerifyAccountBean>() {
                    @Override
                    public void accept(VerifyAccountBean verifyAccountBean) throws Exception {
                        if (verifyAccountBean.isStatus()) {
                            // Loading is hidden before the next step; checkVerifyCode shows it
                            // again, and sendCode shows its own message.
                            hideLoading();
                            //是否注册过
                            if (verifyAccountBean.getData().isIs_exist()) {
                                // An existing account stops here, and neither code sending nor
                                // code checking runs.
                                Util.showTextBToast(BindAccountActivity.this, getString(com.business.zhi20.v2.R.string.this_account_is_already_registered), false);
                            } else {
                                /* operaType = 0 为注册
                                 * operaType = 1 为获取验证码
                                 * */
                                if (operaType == 0) {
                                    // The values are read from the fields again, not taken from
                                    // this method's arguments.
                                    checkVerifyCode(editPhone.getText().toString().trim(), editCode.getText().toString().trim());
                                } else if (operaType == 1) {
                                    sendCode();
                                }
                            }
                        } else {
                            hideLoading();
                            // A false status shows the server message and continues to no further
                            // step.
                            showError(verifyAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), BindAccountActivity.this));
                    }
                });
    }
}
