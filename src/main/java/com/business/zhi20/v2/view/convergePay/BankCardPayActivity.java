/*
 * Runs the screen for paying an order with a saved bank card. It loads the card and amount through
 * BankCardPayModel, sends an SMS code, and submits the payment with that code. initLayout must set
 * binding before initView2 and initEvent run, because both use it. An SMS send goes either through
 * the slider captcha screen, whose rid comes back as an EventBus event, or through the typed image
 * captcha. Both routes end in sendCode. The commit button is enabled only when both inputs are
 * flagged selected. A successful pay posts HjUPPayEvent(true) and closes the screen.
 */
package com.business.zhi20.v2.view.convergePay;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityBankBindLayoutBinding;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.business.zhi20.v2.model.BankCardPayModel;
import com.business.zhi20.v2.view.convergePay.customview.EditGetView;
import com.business.zhi20.v2.view.convergePay.util.SelectPayStyleItem;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.eventbus.HjUPPayEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BankCardPayMsg;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 使用银行卡支付
 */
public class BankCardPayActivity extends BaseActivity {
    /**
     * Read from the "payStyle" intent extra. Its fields feed the model's getPayMsg and pay calls
     * as well as the SMS request map.
     */
    SelectPayStyleItem payStyleItem;
    BankCardPayModel model;
    ActivityBankBindLayoutBinding binding;
    /**
     * Built in initView2 for 60 s with 1 s ticks, driving the right-hand text of msgSendView.
     */
    CountDownTimerUtils countDownTimer;

    // 2 means the slider captcha screen is used instead of the image captcha
    int captchaType;

    /**
     * The payStyle extra goes through the Serializable overload and is read back by the same key
     * with getSerializableExtra, so the two keys must stay identical.
     */
    public static void openActivity(Context context, SelectPayStyleItem payStyle) {
        Intent intent = new Intent(context, BankCardPayActivity.class);
        intent.putExtra("payStyle", payStyle);
        context.startActivity(intent);
    }

    /**
     * The views' selected state stands in for "has text". When captchaType is 2, the captcha field
     * is hidden and forced to selected, so only the SMS field matters. Example: captcha empty and
     * SMS "1234" gives alpha 1 and enabled under type 2, but alpha 0.5 and disabled otherwise.
     */
    private void setEditBtn() {
        if (captchaType == 2) {
            binding.captchaVerify.getEditText().setSelected(true);
        }
        if (binding.captchaVerify.getEditText().isSelected() && binding.msgSendView.getEditText().isSelected()) {
            binding.tvCommit.setAlpha(1f);
            binding.tvCommit.setEnabled(true);
        } else {
            binding.tvCommit.setAlpha(0.5f);
            binding.tvCommit.setEnabled(false);
        }
    }

    /**
     * Only events of type 202514 are handled, the same request code sendVerifyCode passes to
     * SmCaptchaActivity. A non-empty rid makes sendCode send the rid instead of the image captcha.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent almessage) {
        // result of the captcha screen opened from sendVerifyCode()
        if (almessage.type == 202514) {
            String rid = (String) almessage.message.obj;
            sendCode(rid);
            MLog.e("rid", rid + "----");
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        binding.baseTitleLayouts.tvTitle.setText("使用银行卡支付");
        // INVISIBLE keeps the phone line's space while hiding it until sendCode shows it.
        binding.phoneSendLayout.setVisibility(View.INVISIBLE);
        countDownTimer = new CountDownTimerUtils(60 * 1000, 1000, binding.msgSendView.getRight_tv());
        // captchaType is still 0 here, because it is only read below. Both fields are empty, so
        // the commit button starts disabled.
        setEditBtn();
        binding.msgSendView.setLeftTv("验证码").setInputType(InputType.TYPE_CLASS_NUMBER, "请输入短信验证码").setRightTv("发送验证码", new EditGetView.rightOnClick() {
            @Override
            public void click(String StringlistBean) {
                sendVerifyCode();

            }
        });
        payStyleItem = (SelectPayStyleItem) getIntent().getSerializableExtra("payStyle");
        model = ViewModelProviders.of(this).get(BankCardPayModel.class);
        // The loading view is hidden by whichever observer fires next: the details on success, or
        // errorLiveData on failure.
        showLoading();
        model.getPayMsg(payStyleItem);
        model.msgRequestLiveData.getSuccessLiveData().observe(this, listResponseBody -> {
            hideLoading();
            BankCardPayMsg payMsg = listResponseBody.getBody();
            binding.phoneTv.setText("已发送至手机号 " + payMsg.bank_phone + "，");

            binding.bankName.setText(payMsg.bank_name + " (" + payMsg.bank_card_num + ")");

            binding.topMoney.setText(PriceSubstringUtil.centToYuanGrouped(payMsg.order_amount));
            BitmapUtil.setGlideImage(binding.bankLogo, payMsg.bank_logo, R.mipmap.ic_common_11);
        });
        // The HjUPPayEvent(true) tells subscribers that the payment succeeded, and then the screen
        // closes.
        model.paySuccess.getSuccessLiveData().observe(this, listResponseBody -> {
            hideLoading();
            EventBus.getDefault().post(new HjUPPayEvent(true));
            finish();
        });
        model.errorLiveData.getErrorLiveData().observe(this, stringError -> {
            hideLoading();
            showError(stringError.getMsg());
        });
        model.payError.getErrorLiveData().observe(this, stringError -> {
            hideLoading();
            showError(stringError.getMsg());
        });

        // If no splash data is cached, captchaType stays 0 and the image captcha path is used.
        Object obj = SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (obj != null) {
            SplashScreenSkinBean splashScreenSkinBean = (SplashScreenSkinBean) obj;
            captchaType = splashScreenSkinBean.getUse_captcha_type();
        }
        // In slider mode the image captcha row is hidden. Otherwise a captcha image is requested
        // right away.
        if (captchaType == 2) {
            binding.captchaLayout.setVisibility(View.GONE);
        } else {
            binding.captchaVerify.getCaptchaImg();
        }

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Both watchers keep each field's selected flag equal to "non-empty" and then re-evaluate
        // the commit button.
        binding.captchaVerify.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.captchaVerify.getEditText().setSelected(s.length() > 0);
                setEditBtn();
            }
        });
        binding.msgSendView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.msgSendView.getEditText().setSelected(s.length() > 0);
                setEditBtn();
            }
        });
    }

    /**
     * These three ids match the listeners attached in BankCardPayActivity_ViewBinding.
     */
    @OnClick({R.id.tvCommit, R.id.msg_get_tip, R.id.rlt_back})
    public void onClick(@NonNull @NotNull View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.msg_get_tip:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), 0);
                break;
            case R.id.tvCommit:
                // The button is enabled on untrimmed length, so a code of only spaces gets past
                // it. This trimmed check stops that code here.
                String code = binding.msgSendView.getEditText().getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Util.showTextBToast2(activity, "请输入短信验证码");
                    return;
                }
                showLoading();
                // The result comes back through the paySuccess or payError observers set up in
                // initView2.
                model.pay(payStyleItem, code);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops the countdown from ticking against the text view of a destroyed screen.
        countDownTimer.cancel();
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_bind_layout);
    }

    @SuppressLint("CheckResult")
    public void sendCode(String rid) {
        // The countdown starts before the request, so the send button is held during the call.
        // Both failure paths undo it.
        countDownTimer.start();
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", payStyleItem.order_type_str);
        map.put("pay_type", payStyleItem.code);
        map.put("user_bank_card_id", payStyleItem.card_id);
        // Recharge orders are identified by order number, other orders by id. Example:
        // order_type_str "recharge" puts order_sn under the "order_sn" key, while any other value
        // puts order_id under "order_id".
        map.put(payStyleItem.order_type_str.equals("recharge") ? "order_sn" : "order_id",
                payStyleItem.order_type_str.equals("recharge") ? payStyleItem.order_sn : payStyleItem.order_id);
        // A null or empty rid means the image captcha path, so the typed text and its key are
        // sent. Otherwise only the slider's rid is sent.
        if (TextUtils.isEmpty(rid)) {
            map.put("captcha", binding.captchaVerify.getEditCaptchaText());
            map.put("key", binding.captchaVerify.getKey());
        } else {
            map.put("rid", rid);
        }
        // The phone hint is shown as soon as the request is made, without waiting for the reply.
        binding.phoneSendLayout.setVisibility(View.VISIBLE);
        RetrofitManager.build(getApplicationContext()).sendSmsBankCard(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> baseTResponse) throws Exception {
                        hideLoading();
                        if (baseTResponse.status) {
                            Util.showTargetBToast(activity, getResources().getString(R.string.zhi20_v2_name_107), true);
                            // The captcha status is updated only on the image captcha path. The
                            // slider path has no captcha view to mark.
                            if (TextUtils.isEmpty(rid)) {
                                binding.captchaVerify.setVerifyCodeStatus(true);
                            }
                        } else {
                            // cancel stops the countdown, and onFinish is then called directly to
                            // put the send view into its finished state at once.
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                            showError(baseTResponse.error_msg);
                            if (TextUtils.isEmpty(rid)) {
                                binding.captchaVerify.setVerifyCodeStatus(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        // On a network or parsing failure the request counts as failed, with the
                        // same reset as a false status.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BankCardPayActivity.this));
                        if (TextUtils.isEmpty(rid)) {
                            binding.captchaVerify.setVerifyCodeStatus(false);
                        }
                    }
                });
    }

    /**
     * Slider mode opens the captcha screen and waits for SmWithContent. Image mode requires the
     * typed captcha before calling sendCode with no rid.
     */
    public void sendVerifyCode() {
        if (captchaType == 2) {
            SmCaptchaActivity.openActivity(activity, 202514);
            return;
        }
        if (TextUtils.isEmpty(binding.captchaVerify.getEditCaptchaText())) {
            Util.showTargetBToast(App.INSTANCE, getResources().getString(R.string.please_input_captcha), false);
            return;
        }
        sendCode(null);


    }
}
