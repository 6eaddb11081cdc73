/*
 * Collects a phone number and country code, checks a captcha, and asks the server to send an SMS
 * code for the union id passed in through openActivity. The captcha type stored in the
 * splash-screen preference chooses one of two paths. Type 2 opens SmCaptchaActivity and gets an
 * rid back through the SmCaptchaEvent subscriber; any other type uses the inline image captcha.
 * Both paths end in sendCodeNet, which on success opens MobileVerifyActivity with the phone, the
 * bare country code, the union id and the token. EventBus is registered in initView2 and
 * unregistered in onDestroy, so the subscribers fire only while the screen exists.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.bean.beanresponse.VerifyCodeLoginBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.CaptchaView;
import com.elvato.commercialcollege.util.DesUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信登录绑定手机号
 */
@Route(path = "/ck/loginWx_bindPhone")
public class MobileBindVersionPhoneCodeActivity extends BaseActivity {

    /**
     * Holds the value passed as getToken; it is not read here, only forwarded to
     * MobileVerifyActivity.
     */
    private String jsonData;
    /**
     * Holds the DesUtils-encoded union id written by openActivity, not the raw value; it is sent
     * and forwarded in that form.
     */
    private String unionId;

    public static void openActivity(Context activity, String unionID, String getToken) {
        Intent intent = new Intent();
        intent.setClass(activity, MobileBindVersionPhoneCodeActivity.class);
        intent.putExtra("jsonData", getToken);
        intent.putExtra("unionid", DesUtils.encodeRandStr(unionID));
        activity.startActivity(intent);
    }

    @BindView(R.id.topGroup)
    ViewGroup topGroup;
    @BindView(R.id.topView)
    View viewStatusBar;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.et_input_account_number)
    EditText editPhone;
    @BindView(R.id.captchaVerify)
    CaptchaView captchaVerify;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mobile_bind_phone_code);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        viewStatusBar.setVisibility(View.VISIBLE);
        // Gives the top placeholder view the status bar's height.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        titleText.setText("");

        topGroup.setBackgroundResource(R.color.white);

        jsonData = getIntent().getStringExtra("jsonData");
        unionId = getIntent().getStringExtra("unionid");

        // captchaType is still 0 here, so setEditBtn only applies the starting state: disabled at
        // half opacity, because neither input is selected yet.
        setEditBtn();
        // Runs before the phone watcher is added, so clearing the field here does not call
        // setEditBtn.
        setPhoneMaxLength("+86");

        // When no splash-screen data is stored, captchaType stays 0 and the image captcha is used.
        SplashScreenSkinBean skinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (skinBean != null) {
            captchaType = skinBean.getUse_captcha_type();
        }

        if (captchaType == 2) {
            captchaVerify.setVisibility(View.GONE);

        } else {
            // Loads the captcha image; the watcher below keeps the captcha field's selected state
            // equal to whether it has text.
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
                    captchaVerify.getEditText().setSelected(s.length() > 0);
                    setEditBtn();
                }

            });
        }

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state doubles as a has-text flag that setEditBtn reads.
                editPhone.setSelected(s.length() > 0);
                setEditBtn();
            }
        });


    }

    /**
     * Only 2 is special (tap captcha); 0 and every other value mean the image captcha.
     */
    int captchaType;

    /**
     * Sets the label and the matching length limit. setPhoneMaxLength also empties the number,
     * which through the watcher turns the send button off again.
     */
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event != null) {
            tvPhoneCode.setText("" + event.phoneCode);
            setPhoneMaxLength(event.phoneCode);
        }
    }

    /**
     * Enables sending only when both inputs are selected. With type 2 the captcha field is forced
     * to selected, so only the phone matters. For example, type 0 with a phone typed but no
     * captcha text leaves the button disabled at alpha 0.5.
     */
    private void setEditBtn() {
        if (captchaType == 2) {
            captchaVerify.getEditText().setSelected(true);
        }
        sendBtn.setEnabled(captchaVerify.getEditText().isSelected() && editPhone.isSelected());
        if (sendBtn.isEnabled()) {
            sendBtn.setAlpha(1);
        } else {
            sendBtn.setAlpha(0.5f);
        }
    }

    /**
     * The limit is 11 only for exactly "+86"; any other code, such as "+852", allows 32
     * characters. The field is emptied so the number is typed again under the new limit.
     */
    private void setPhoneMaxLength(String phoneCode) {
        int length = 32;
        if ("+86".equals(phoneCode)) {
            length = 11;
        }
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        editPhone.setFilters(filters);
        editPhone.setText("");
    }


    @OnClick({R.id.iv_back, R.id.send_btn, R.id.tv_phone_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.send_btn:
                sendCode();
                break;
            case R.id.tv_phone_code:
                Intent intent = new Intent(activity, PhoneBelongingActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void sendCode() {
        String phoneNumber = editPhone.getText().toString().trim();
        String phoneCode = tvPhoneCode.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNumber)) {//手机号不为空
            // Length is checked only for +86; other codes rely on the input filter alone.
            if (("+86".equals(phoneCode) && phoneNumber.length() != 11)) {
                Util.showTextBToast2(App.INSTANCE, "请输入正确的手机号");
                return;
            }
            if (captchaType == 2) {
                //点触验证码
                SmCaptchaActivity.openActivity(activity, 202503);
            } else {
                //图形验证码
                if (!TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                    // A null rid makes sendCodeNet send the image captcha text and key instead.
                    sendCodeNet(null);
                } else {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.please_input_captcha));
                }
            }
        } else {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_82));
        }
    }

    @SuppressLint("CheckResult")
    private void sendCodeNet(String rid) {
        String phoneNumber = editPhone.getText().toString().trim();
        String phoneCodeText = tvPhoneCode.getText().toString().trim();
        // Keeps what follows the first '+', so "+86" becomes "86". With no '+', indexOf returns -1
        // and the whole text is kept.
        String phoneCode = phoneCodeText.substring(phoneCodeText.indexOf("+") + 1, phoneCodeText.length());

        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("phone_code", phoneCode);
        params.put("unionid", unionId);
        // The two captcha forms are exclusive: either captcha plus key, or rid alone.
        if (TextUtils.isEmpty(rid)) {
            params.put("captcha", captchaVerify.getEditCaptchaText());
            params.put("key", captchaVerify.getKey());
        } else {
            params.put("rid", rid);
        }
        showLoading(getResources().getString(R.string.zhi20_v2_name_100));
        RetrofitManager.build(
                getApplicationContext()
        ).sendSmsCode(params).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<VerifyCodeLoginBean>() {
                    @Override
                    public void accept(VerifyCodeLoginBean bean) throws Exception {
                        hideLoading();
                        boolean status = bean.isStatus();
                        if (status) {
                            // The captcha view's status is updated only on the image path, since
                            // the tap path never used that view.
                            if (TextUtils.isEmpty(rid)) {
                                captchaVerify.setVerifyCodeStatus(true);
                            }
                            Util.showTextBToast(activity, getResources().getString(R.string.zhi20_v2_name_107), true);
                            // This screen stays open, so going back from the verify screen returns
                            // here.
                            MobileVerifyActivity.openActivity(activity, phoneNumber, phoneCode, unionId, jsonData);
                        } else {
                            if (TextUtils.isEmpty(rid)) {
                                captchaVerify.setVerifyCodeStatus(false);
                            }
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        if (TextUtils.isEmpty(rid)) {
                            captchaVerify.setVerifyCodeStatus(false);
                        }
                        // Turns the throwable into a readable message for showError.
                        String error = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MobileBindVersionPhoneCodeActivity.this);
                        showError(error);
                    }
                });
    }


    /**
     * Runs on the main thread because sendCodeNet reads views and shows loading. Only type 202503
     * is handled, and its obj is the rid string. An empty rid would make sendCodeNet fall back to
     * the image captcha fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent mEvent) {
        switch (mEvent.type) {
            case 202503://点触验证码
                String json = (String) mEvent.message.obj;
                sendCodeNet(json);
                MLog.e("rid", json + "----");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView2, so the bus no longer references a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
