/*
 * Completes the binding of an added bank card by SMS verification: it loads the card's name, logo
 * and phone, sends an SMS code after a captcha check, and submits that code with the sign order id
 * the send step returned. Cached splash data picks the captcha: type 2 goes through
 * SmCaptchaActivity and returns by an EventBus SmCaptchaEvent, any other type uses an inline image
 * captcha that supplies text and key. Results come back through BankBindModel observers set in
 * initView2; on success the screen posts BindBankCardEvent, finishes and removes the earlier
 * add-card screens from ActivityManager.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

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
import com.business.zhi20.v2.model.BankBindModel;
import com.business.zhi20.v2.view.convergePay.customview.EditGetView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.eventbus.BindBankCardEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BankBindSignSendMsg;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class BankBindActivity extends BaseActivity {

    ActivityBankBindLayoutBinding binding;
    BankBindModel model;
    String bankCardId;
    /**
     * Set only when the send-SMS reply succeeds; putSign sends it with the code, so before a
     * successful send it is still null.
     */
    String signOrderId;
    CountDownTimerUtils countDownTimer;
    /**
     * Read from cached splash data in initView2; 2 selects the separate captcha screen, and any
     * other value, including the default 0 when nothing is cached, selects the inline image
     * captcha.
     */
    int captchaType;

    /**
     * Builds the card-type suffix for the bank name: 0 adds nothing, 2 adds the credit-card label,
     * and any other value, e.g. 1, adds the debit-card label, with a leading space to separate it
     * from the name.
     */
    private String bankTypeStr(int bank_card_type) {
        String str = "";
        if (bank_card_type == 0) {
            str = "";
        } else if (bank_card_type == 2) {
            str = " 信用卡";
        } else {
            str = " 储蓄卡";
        }
        return str;
    }

    public static void openActivity(Context context, String user_bank_card_id) {
        Intent intent = new Intent(context, BankBindActivity.class);
        intent.putExtra("user_bank_card_id", user_bank_card_id);
        context.startActivity(intent);
    }


    /**
     * Requests an SMS code for bankCardId. An empty rid means the image-captcha path, so that
     * captcha's text and key are sent; a non-empty rid comes from the separate captcha screen and
     * is sent in their place. The countdown starts before the reply, and both failure paths stop
     * it again.
     */
    @SuppressLint("CheckResult")
    public void sendCode(String rid) {
        countDownTimer.start();
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("user_bank_card_id", bankCardId);
        if (TextUtils.isEmpty(rid)) {
            hashMap.put("captcha", binding.captchaVerify.getEditCaptchaText());
            hashMap.put("key", binding.captchaVerify.getKey());
        } else {
            hashMap.put("rid", rid);
        }
        // This runs before the reply arrives, so the phone hint stays visible even when sending
        // then fails.
        binding.phoneSendLayout.setVisibility(View.VISIBLE);
        RetrofitManager.build(getApplicationContext())
                .sendMsgForBankSign(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<BankBindSignSendMsg>>() {
                    @Override
                    public void accept(BaseReponseRsp<BankBindSignSendMsg> payAddSendMsgBeanBaseReponseRsp) throws Exception {
                        hideLoading();
                        if (payAddSendMsgBeanBaseReponseRsp.status) {
                            signOrderId = payAddSendMsgBeanBaseReponseRsp.data.sms_sign_order_id;
                            Util.showTargetBToast(activity, getResources().getString(R.string.zhi20_v2_name_107), true);
                            // Only the inline image captcha has a status to set; the rid path has
                            // no inline field to mark.
                            if (TextUtils.isEmpty(rid)) {
                                binding.captchaVerify.setVerifyCodeStatus(true);
                            }
                        } else {
                            // Cancelling and then running onFinish ends the countdown at once
                            // instead of leaving it to run out its 60 seconds.
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                            showError(payAddSendMsgBeanBaseReponseRsp.error_msg);
                            if(TextUtils.isEmpty(rid)){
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
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BankBindActivity.this));
                        if(TextUtils.isEmpty(rid)){
                            binding.captchaVerify.setVerifyCodeStatus(false);
                        }
                    }
                });
    }

    /**
     * Enables the commit button only when the captcha field and the SMS field are both selected,
     * which the initEvent watchers use as a has-text flag; otherwise the button is disabled and
     * drawn at half opacity. With captchaType 2 the inline captcha is hidden, so its field is
     * forced to selected and only the SMS field counts.
     */
    private void setEditBtn() {
        if (captchaType == 2) {
            binding.captchaVerify.getEditText().setSelected(true);
        }
        if (binding.captchaVerify.getEditText().isSelected() && binding.msgSendView.getEditText().isSelected()) {
            binding.tvCommit.setAlpha(1.0f);
            binding.tvCommit.setEnabled(true);
        } else {
            binding.tvCommit.setAlpha(0.5f);
            binding.tvCommit.setEnabled(false);
        }
    }

    /**
     * 202515 is the type value sendVerifyCode passes to SmCaptchaActivity, so other
     * SmCaptchaEvents are ignored. The message object is cast to String and sent as rid; an empty
     * value makes sendCode take the image-captcha branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        if (event.type == 202515) {
            String isSuccess = (String) event.message.obj;
            sendCode(isSuccess);
            MLog.e("rid", isSuccess + "----");
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.baseTitleLayouts.tvTitle.setText("绑定银行卡");
        binding.topLayout.setVisibility(View.GONE);
        binding.topTitle.setVisibility(View.GONE);
        binding.phoneSendLayout.setVisibility(View.INVISIBLE);
        binding.tvCommit.setText("确认绑定");
        model = ViewModelProviders.of(this).get(BankBindModel.class);
        bankCardId = getIntent().getStringExtra("user_bank_card_id");
        // 60 000 ms in total with 1 000 ms ticks, drawn on the SMS field's right text view.
        countDownTimer = new CountDownTimerUtils(60 * 1000, 1000, binding.msgSendView.getRight_tv());
        setEditBtn();
        binding.msgSendView.setLeftTv("验证码")
                .setInputType(InputType.TYPE_CLASS_NUMBER, "请输入短信验证码")
                .setRightTv("发送验证码",
                        new EditGetView.rightOnClick() {
                            @Override
                            public void click(String str) {
                                sendVerifyCode();
                            }
                        });
        showLoading();
        model.getSignInfo(bankCardId);

        model.msgBody.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            PayCardItemBean msgBody = data.getBody();
            binding.bankName.setText(msgBody.bank_name + bankTypeStr(msgBody.bank_card_type));
            binding.phoneTv.setText("已发送至手机号 " + msgBody.bank_phone + "，");
            BitmapUtil.setGlideImage(binding.bankLogo, msgBody.bank_logo, R.mipmap.ic_common_11);
        });
        // On success, other screens learn of the new binding through BindBankCardEvent, this
        // screen finishes, and ActivityManager is asked to remove the refine-info, add and
        // add-list screens by class name.
        model.signSuccess.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            Util.showTargetBToast(activity, "银行卡绑定成功", true);
            EventBus.getDefault().post(new BindBankCardEvent(true));
            finish();

            ActivityManager.getInstance().removeActicityUseClassName(BankRefineInfoActivity.class.getName());
            ActivityManager.getInstance().removeActicityUseClassName(BankAddActivity.class.getName());
            ActivityManager.getInstance().removeActicityUseClassName(BankAddListActivity.class.getName());

        });
        model.error.getErrorLiveData().observe(this, error -> {
            hideLoading();
            Util.showTargetBToast(activity, error.getMsg(), false);
        });
        // Without a cached bean, captchaType keeps its default 0 and the image captcha is used.
        SplashScreenSkinBean skinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (skinBean != null) {
            captchaType = skinBean.getUse_captcha_type();
        }

        // Type 2 hides the inline captcha; otherwise its image is loaded now so it can be filled
        // in before sending.
        if (captchaType == 2) {
            binding.captchaLayout.setVisibility(View.GONE);
        } else {
            binding.captchaVerify.getCaptchaImg();
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Each watcher stores whether its field has text in the field's selected state and then
        // re-checks the commit button.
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

    @OnClick(
            {
                    com.example.commonlib.R.id.rlt_back, R.id.tvCommit, R.id.msg_get_tip
            })
    public void onClick(@NonNull @NotNull View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.msg_get_tip:
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), 0);
                break;
            case R.id.tvCommit:
                // inputPhone holds the trimmed text of the SMS code field. An empty value stops
                // with a prompt; otherwise putSign gets it together with bankCardId and
                // signOrderId.
                String inputPhone = binding.msgSendView.getEditText().getText().toString().trim();
                if (TextUtils.isEmpty(inputPhone)) {
                    Util.showTextBToast2(activity, "请输入短信验证码");
                    return;
                }
                showLoading();
                model.putSign(bankCardId, signOrderId, inputPhone);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is created in initView2 and may be null if the screen is destroyed before
        // that; cancelling stops further ticks on the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        // binding is assigned here; initView2 and initEvent read every view through it.
        binding = DataBindingUtil.setContentView(this,
                com.business.zhi20.v2.R.layout.activity_bank_bind_layout);
    }

    /**
     * Runs when the SMS field's send button is tapped. Type 2 opens the captcha screen and leaves
     * the sending to SmWithContent once a rid comes back; otherwise the image captcha text must be
     * filled in before sendCode(null).
     */
    public void sendVerifyCode() {
        if (captchaType == 2) {
            SmCaptchaActivity.openActivity(activity, 202515);
        } else {
            if (TextUtils.isEmpty(binding.captchaVerify.getEditCaptchaText())) {
                Util.showTargetBToast(App.INSTANCE, getResources().getString(R.string.please_input_captcha), false);
                return;
            }
            sendCode(null);
        }
    }
}
