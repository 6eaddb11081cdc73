/*
 * A login screen that signs the user in with a phone number and a one-time SMS code, with switches
 * to password, guest and WeChat login. Before a code can be sent, the user passes one of two
 * checks: an inline image captcha, or a separate captcha activity, depending on captchaType from
 * the cached splash data. If the separate activity is used, it returns a rid through EventBus, and
 * sendCode then sends the code with it. The agreement checkbox must be selected before sending,
 * logging in or using WeChat; otherwise a consent dialog runs and, on agree, replays the same
 * click. A successful login stores the token and phone number.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.TouristMainActivity;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.login.activity.ViewAgreementActivity;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.commonutil.sharesdk.WeiXinLoginCallBack;
import com.example.commonlib.commonutil.sharesdk.WeiXinShareSdkUtils;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.RestPeriodDialog;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.BindWeiXinEvent;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LoginInfo;
import com.example.commonlib.httplib.bean.beanresponse.LoginWeiXinInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.bean.beanresponse.VerifyCodeLoginBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvato.commercialcollege.util.DesUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under "/ck/login", so it can be opened by route path as well as through
 * openActivity.
 */
@Route(path = "/ck/login")
public class SMSVerificationCodeLoginActivity extends BaseActivity {

    /**
     * The selected state of this field, editCode and the captcha field acts as an "is not empty"
     * flag, set by their TextWatchers and read by setEditBtn.
     */
    @BindView(R.id.et_input_account_number)
    EditText editPhone;

    @BindView(R.id.clear_phone)
    ImageView clearPhone;

    @BindView(R.id.clear_code)
    ImageView clearCode;

    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;

    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;

    @BindView(R.id.login_choseImg)
    ImageView choseImg;

    @BindView(R.id.login_top_bg)
    ImageView top_bgImg;

    /**
     * Created in initView2 with a 60000 ms total and a 1000 ms step, bound to the send-code label,
     * so it runs 60 one-second ticks.
     */
    CountDownTimerUtils countDownTimer;

    @BindView(R.id.edit_code)
    EditText editCode;

    /**
     * Shared parser for the JSON carried by a BindWeiXinEvent.
     */
    private final Gson gson = new Gson();

    /**
     * Inline image captcha. It is hidden when captchaType is 2, but setEditBtn still reads its
     * edit text's selected flag.
     */
    @BindView(R.id.captcha_verify)
    NewCaptchaView captchaVerify;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login_sms_code);
    }

    @BindView(R.id.login_agreement_text)
    TextView agreementText;
    /**
     * Stays 0 when no splash data is cached, which chooses the inline image captcha path. Only the
     * value 2 chooses the separate captcha activity.
     */
    int captchaType;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Raised here and cleared again in onDestroy, so it is true only while this screen exists.
        Constants.VERIFY_LOGIN = true;
        // The guard avoids registering twice, since EventBus rejects a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 60000 / 1000 gives 60 ticks before the label becomes clickable again.
        countDownTimer = new CountDownTimerUtils(60000, 1000, mTvSendVerificationCode);

        setAgreement(); //设置协议文本
        // Starts with the +86 limit of 11 digits. This also clears the phone field.
        setPhoneMaxLength("+86");
        // Sets the login button's first state from the current selected flags.
        setEditBtn();
        Constants.bindWeiXinType = 0;
        // The cached splash object supplies the optional header background URL and the captcha
        // type. A null object leaves the default image and captchaType 0.
        SplashScreenSkinBean dat = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (dat != null && dat.getLogin_page() != null) {
            String logo_login_bg = dat.getLogin_page().register_login_bg;
            if (!TextUtils.isEmpty(logo_login_bg)) {
                GlideImgManager.loadWidthImg(activity, logo_login_bg, top_bgImg);
            }
        }
        if (dat != null) {
            captchaType = dat.getUse_captcha_type();
        }
        // For type 2 the inline captcha is hidden, and no watcher is added to its field.
        // setEditBtn then forces that field's flag to true instead.
        if (captchaType == 2) {
            captchaVerify.setVisibility(View.GONE);
        } else {
            // Loads the first captcha image so that getKey has a value for sendCode.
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
                    // Marks the captcha as filled as soon as it has any character, then rechecks
                    // whether login can be pressed.
                    captchaVerify.getEditText().setSelected(s.length() > 0);
                    setEditBtn();
                }
            });
        }
    }

    /**
     * 登录成功后保存登录信息
     */
    private void loginSuccess(Object obj) {
        // Both response types expose getData, token type and access token, but they do not share a
        // type, so each one is cast on its own branch.
        if (obj instanceof LoginInfo) {
            // Saves "<type> <token>" with one space between them. For example, type T and token A
            // are stored as "T A".
            SPUtils.setParam("token", App.INSTANCE, "token", ((LoginInfo) obj).getData().getToken_type() + " " + ((LoginInfo) obj).getData().getAccess_token());
        } else if (obj instanceof LoginWeiXinInfo) {
            SPUtils.setParam("token", App.INSTANCE, "token", ((LoginWeiXinInfo) obj).getData().getToken_type() + " " + ((LoginWeiXinInfo) obj).getData().getAccess_token());
        }
        // Saves whatever is in the phone field, also after a WeChat login where that field may be
        // empty.
        SpUtils.putString(App.INSTANCE, "phone", editPhone.getText().toString().trim());
        CommonRequestManager.loadAllTips(this);

    }

    /**
     * 登录注册
     */
    @SuppressLint("CheckResult")
    private void verifyLogin(String phone, String contant) {
        showLoading(getResources().getString(R.string.zhi20_v2_name_78));
        // Disabled while the request runs so repeated taps cannot send several logins. Both
        // callbacks enable it again.
        mBtnLogin.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verification_code", contant);

        String phoneCodeStr = tvPhoneCode.getText().toString().trim();

        // Drops the leading "+" of the dialling code, so "+86" is sent as "86".
        String phoneCode = phoneCodeStr.substring(1, phoneCodeStr.length());
        map.put("phone_code", phoneCode);
        RetrofitManager.build(this).smsLogin(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(info -> {
                    mBtnLogin.setEnabled(true);
                    if (info.isStatus()) {
                        // A flagged account gets the rest-period dialog with the end and time
                        // values from the response. In that case no token is stored and
                        // loginSuccess is skipped.
                        if(info.getData().getIs_recover_user_disable() == 1){ //账号已注销
                            hideLoading();
                            new RestPeriodDialog().setData(info.getData().getIs_recover_user_disable_end(),info.getData().getIs_recover_user_disable_time()).showDialog(this, fragmentManager);
                            return;
                        }
                        // On this path the loading indicator is not hidden here; only the other
                        // branches call hideLoading.
                        loginSuccess(info);
                    } else {
                        hideLoading();
                        showError(info.getError_msg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parse error undoes the same UI state as a false status: it
                        // hides the loading indicator and enables the button again.
                        hideLoading();
                        mBtnLogin.setEnabled(true);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SMSVerificationCodeLoginActivity.this));
                    }
                });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        //手机号输入
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon uses INVISIBLE rather than GONE, so it keeps its space and the
                // layout does not shift as the user types.
                clearPhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                editPhone.setSelected(s.length() > 0);
                setEditBtn();
            }
        });
        //短信验证码输入
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearCode.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                editCode.setSelected(s.length() > 0);
                setEditBtn();
            }
        });
    }

    /**
     * 设置登录按钮状态
     */
    private void setEditBtn() {
        // When the inline captcha is hidden, its flag is forced to true so that only the phone and
        // SMS code fields decide the button state.
        if (captchaType == 2) {
            captchaVerify.getEditText().setSelected(true);
        }
        // All three flags must be set. If any one of the fields is empty, the button is dimmed to
        // half alpha and disabled.
        boolean show = captchaVerify.getEditText().isSelected()
                && editCode.isSelected()
                && editPhone.isSelected();
        //是否可以点击
        if (show) {
            mBtnLogin.setAlpha(1f);
        } else {
            mBtnLogin.setAlpha(0.5f);
        }
        mBtnLogin.setEnabled(show);
    }

    /**
     * 展示服务协议以及隐私政策
     */
    private void setAgreement() {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("我已阅读并同意蓝海科技的");
        // The span offsets are fixed numbers. The prefix is 12 characters, so the first title
        // covers 12 to 18, "和" sits at 18, and the second title covers 19 to 25. Any change to the
        // prefix text moves them out of place.
        spanStr.append("《用户协议》", new ForegroundColorSpan(Color.parseColor("#528DFF")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE).setSpan(new ClickableSpan() {
            /**
             * 设置点击事件
             *
             */
            @Override
            public void onClick(@NonNull View view) {
                // The first title opens the agreement screen with "2"; the second opens it with
                // "4".
                ViewAgreementActivity.launch(activity, "2");
            }

            /**
             * 设置样式属性
             *
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);      // 去除超链接的下划线
            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.append("和");
        spanStr.append("《隐私政策》", new ForegroundColorSpan(Color.parseColor("#528DFF")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE).setSpan(new ClickableSpan() {
            /**
             * 设置点击事件
             *
             */
            @Override
            public void onClick(@NonNull View view) {
                ViewAgreementActivity.launch(activity, "4");
            }

            /**
             * 设置样式属性
             *
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);      // 去除超链接的下划线
            }

        }, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.append("，未注册的手机号验证后将自动注册蓝海科技及轻盈账号。");
        agreementText.setText(spanStr);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK closes this screen. Other results are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * 跳转页面统一接口
     */
    public static void openActivity(Context context) {
        // Uses a plain explicit intent, without extras or flags.
        Intent intent = new Intent();
        intent.setClass(context, SMSVerificationCodeLoginActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_login_by_password,
            R.id.btn_youke,
            R.id.clear_phone,
            R.id.clear_code,
            R.id.login_choseLayout,
            R.id.tv_verify_tip,
            R.id.tv_send_verification_code,
            R.id.btn_login,
            R.id.tv_phone_code,
            R.id.iv_login_by_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_by_password://密码登录
                // Switching to password login finishes this screen, so the back button does not
                // return here.
                NewVersionLoginActivity.openActivity(activity);
                finish();
                break;
            case R.id.btn_youke://游客
                Intent intent = new Intent(this, TouristMainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.clear_phone:
                editPhone.setText("");
                break;
            // The checks run in this order: the phone is not empty, the length is exactly 11 for
            // +86, the agreement is accepted, and then a captcha is chosen.
            case R.id.tv_send_verification_code:
                //获取手机号，验证格式
                String phone = editPhone.getText().toString().trim();
                String phoneCodeStr = tvPhoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Util.showTargetBToast(App.INSTANCE, "请输入正确的手机号", false);
                    return;
                } else if ("+86".equals(phoneCodeStr) && phone.length() != 11) {
                    Util.showTargetBToast(App.INSTANCE, "请输入正确的手机号", false);
                    return;
                }
                // The consent dialog receives this view's id, so pressing agree resends the code
                // through onClick without a second tap.
                if (!choseImg.isSelected()) {
                    showAgreementDialog(view.getId());
                    return;
                }
                if (captchaType == 2) {
                    // The separate captcha activity is opened with 202501. SmWithContent only
                    // handles events carrying that same value, and sends the code from there.
                    SmCaptchaActivity.openActivity(activity, 202501);
                } else {
                    // Inline path: an empty captcha answer stops here, before anything is sent or
                    // the countdown starts.
                    if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                        Util.showTargetBToast(App.INSTANCE, getResources().getString(R.string.please_input_captcha), false);
                        return;
                    }
                    // Passing null makes sendCode send the typed captcha and its key instead of a
                    // rid.
                    sendCode(null);
                }
                break;
            case R.id.clear_code:
                editCode.setText("");
                break;
            case R.id.btn_login:
                String loginPhone = editPhone.getText().toString().trim();
                String loginPhoneCodeStr = tvPhoneCode.getText().toString().trim();

                // Login checks run in this order: the phone is not empty, the +86 length, the SMS
                // code is not empty, and last the agreement.
                if (TextUtils.isEmpty(loginPhone)) {
                    Util.showTargetBToast(App.INSTANCE, "请输入正确的手机号", false);
                    return;
                }

                //验证手机号
                if ("+86".equals(loginPhoneCodeStr)) {
                    // The same 11-digit rule for +86 as on the send path. Other dialling codes are
                    // not length-checked.
                    if (loginPhone.length() != 11) {
                        Util.showTargetBToast(App.INSTANCE, "请输入正确的手机号", false);
                        return;
                    }
                }
                //验证验证码
                String contant = editCode.getText().toString().trim();
                if (TextUtils.isEmpty(contant)) {
                    Util.showTargetBToast(App.INSTANCE, "请输入短信验证码", false);
                    return;
                }
                if (!choseImg.isSelected()) {
                    showAgreementDialog(view.getId());
                    return;
                }
                // verifyLogin reads the dialling code itself from tvPhoneCode, so only the number
                // and the code are passed.
                verifyLogin(loginPhone, contant);
                break;
            case R.id.login_choseLayout:
                // Toggles the checkbox's selected state, which every gated action reads as
                // agreement.
                if (choseImg.isSelected()) {
                    choseImg.setSelected(false);
                } else {
                    choseImg.setSelected(true);
                }
                break;

            case R.id.tv_phone_code:
                startActivity(new Intent(activity, PhoneBelongingActivity.class));
                break;
            case R.id.iv_login_by_wechat:
                // WeChat login needs the agreement too. After agreeing, the dialog replays this
                // case and starts the WeChat flow.
                if (!choseImg.isSelected()) {
                    showAgreementDialog(view.getId());
                    return;
                }
                // The callback stores the token and phone number the same way SMS login does.
                WeiXinShareSdkUtils.getInstance().weiXinLogin(activity, new WeiXinLoginCallBack() {
                    @Override
                    public void loginWxSuccess(LoginWeiXinInfo weiXinInfo) {
                        loginSuccess(weiXinInfo);
                    }
                });
                break;
            case R.id.tv_verify_tip:
                // Passes the fragment manager and 0 to the helper that shows the dialog.
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2, and lowers VERIFY_LOGIN again.
        EventBus.getDefault().unregister(this);
        Constants.VERIFY_LOGIN = false;
    }

    /**
     * Requests an SMS code. With a non-empty rid it sends that rid; with null or empty it sends
     * the inline captcha's answer and key. The countdown is rolled back when the result fails, and
     * the inline captcha is told whether it passed only when no rid was used.
     */
    @SuppressLint("CheckResult")
    public void sendCode(String rid) {
        String account = editPhone.getText().toString().trim();
        String phone_code = tvPhoneCode.getText().toString().trim();
        // For example, "+852" becomes "852". The server receives the dialling code without its
        // plus sign.
        phone_code = phone_code.substring(1, phone_code.length());
        String str = getResources().getString(R.string.zhi20_v2_name_99);
        showLoading(str);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", account);
        map.put("phone_code", phone_code);
        // The countdown starts before the reply arrives. A status false answer or a request error
        // resets it.
        countDownTimer.start();
        // The two checks are alternatives: a request carries either rid, or captcha and key, never
        // both.
        if (!TextUtils.isEmpty(rid)) {
            map.put("rid", rid);
        } else {
            map.put("captcha", captchaVerify.getEditCaptchaText());
            map.put("key", captchaVerify.getKey());
        }
        RetrofitManager.build(getApplicationContext())
                .sendSmsCode(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<VerifyCodeLoginBean>() {
                    @Override
                    public void accept(VerifyCodeLoginBean verifyCodeLoginBean) throws Exception {
                        hideLoading();
                        if (verifyCodeLoginBean.isStatus()) {
                            Util.showTargetBToast(SMSVerificationCodeLoginActivity.this, getResources().getString(R.string.zhi20_v2_name_107), true);
                            // Only the inline captcha gets success feedback. A rid-based send
                            // leaves the captcha view alone.
                            if (TextUtils.isEmpty(rid)) {
                                captchaVerify.setVerifyCodeStatus(true);
                            }
                        } else {
                            showError(verifyCodeLoginBean.getError_msg());
                            // cancel stops the ticks, and calling onFinish directly resets the
                            // label at once instead of waiting out the 60 seconds.
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                            if (TextUtils.isEmpty(rid)) {
                                captchaVerify.setVerifyCodeStatus(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SMSVerificationCodeLoginActivity.this));
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        if (TextUtils.isEmpty(rid)) {
                            captchaVerify.setVerifyCodeStatus(false);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent message) {
        // Handles only events carrying 202501, the value passed to SmCaptchaActivity, so other
        // SmCaptchaEvent traffic is ignored.
        if (message.type == 202501) {
            // The rid arrives in the event's message obj and goes straight into sendCode.
            String rid = (String) message.message.obj;
            sendCode(rid);
            MLog.e("rid", rid + "----");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWeiXin(BindWeiXinEvent bindWeiXinEvent) {

        // Type 0 events carry WeChat login data as JSON. The unionid is taken from the parsed map,
        // encoded with DesUtils, and sent along with the raw JSON.
        if (bindWeiXinEvent != null && bindWeiXinEvent.type == 0) {
            String json = bindWeiXinEvent.jsonData;
            HashMap data = gson.fromJson(json, new TypeToken<HashMap>() {
            }.getType());
            String unionid = DesUtils.encodeRandStr(data.get("unionid"));
            WeiXinShareSdkUtils.getInstance().requestWeiXinLogin(this, unionid, json);
        } else if (bindWeiXinEvent == null && bindWeiXinEvent.type == 0) {
            Util.showTargetBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_74), false);
        }
    }

    /**
     * 选择电话号码
     */
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event != null) {
            // The "" + concatenation turns the dialling code into a String for setText.
            tvPhoneCode.setText("" + event.phoneCode);
            setPhoneMaxLength(event.phoneCode);
        }
    }

    /**
     * 设置输入电话号码长度
     */
    private void setPhoneMaxLength(String phone_flag) {
        // +86 allows 11 characters; every other code allows up to 32.
        int lenth = 32;
        if ("+86".equals(phone_flag)) {
            lenth = 11;
        } else {
            lenth = 32;
        }
        // A LengthFilter only limits new edits and does not trim text already in the field, so the
        // next line clears the field after the limit changes.
        InputFilter[] filters = {new InputFilter.LengthFilter(lenth)};
        editPhone.setFilters(filters);
        // Clearing the field fires its watcher, which hides the clear icon and disables login
        // until a new number is typed.
        editPhone.setText("");
    }


    /**
     * 展示服务协议及隐私保护确认弹窗，同意后继续执行被点击的操作
     */
    private void showAgreementDialog(int type) {
        // The offsets here are computed from the string lengths rather than fixed numbers, so the
        // prefix text can change without moving the spans.
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        String prefix = "为了保障您的合法权益，请您阅读并同蓝海科技的";
        spanStr.append(prefix);
        String userAgreement = "《用户协议》";
        spanStr.append(userAgreement);
        spanStr.append("和");
        String privacyPolicy = "《隐私政策》";
        spanStr.append(privacyPolicy);
        // Offsets are counted from the end. With prefix at 22 characters the text is 35 long: privacyPolicy spans
        // 29–35, "和" sits at 28, and userAgreement spans 22–28.
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#528DFF")), spanStr.length() - privacyPolicy.length(), spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#528DFF")), spanStr.length() - privacyPolicy.length() - 1 - userAgreement.length(), spanStr.length() - privacyPolicy.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable spans use the same ranges as the color spans: the last title opens the
        // agreement screen with "4", and the earlier one with "2".
        spanStr.setSpan(new ClickableSpan() {
            /**
             * 设置点击事件
             *
             */
            @Override
            public void onClick(@NonNull View view) {
                ViewAgreementActivity.launch(activity, "4");
            }

            /**
             * 设置样式属性
             *
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);      // 去除超链接的下划线
            }
        }, spanStr.length() - privacyPolicy.length(), spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {
            /**
             * 设置点击事件
             *
             */
            @Override
            public void onClick(@NonNull View view) {
                ViewAgreementActivity.launch(activity, "2");
            }

            /**
             * 设置样式属性
             *
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);      // 去除超链接的下划线
            }
        }, spanStr.length() - privacyPolicy.length() - 1 - userAgreement.length(), spanStr.length() - privacyPolicy.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dialog cannot be closed by tapping outside it. "我再想想" closes it and does nothing
        // else.
        CommonNiceDialog
                .init()
                .setViewContent("服务协议及隐私保护", "", "我再想想", "同意并继续")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        // Agreeing selects the checkbox first, so when the replayed click passes
                        // the agreement check the dialog does not open again.
                        choseImg.setSelected(true);
                        // findViewById(type) returns the view that opened the dialog. Its id sends
                        // onClick down the same case, which now passes the agreement check.
                        onClick(findViewById(type));
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }
                })
                .setContentSpan(spanStr)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

}
