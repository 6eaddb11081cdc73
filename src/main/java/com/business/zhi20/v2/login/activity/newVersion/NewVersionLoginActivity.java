/*
 * Runs password login for a phone number, email or ID, in one of two captcha modes picked from
 * cached splash-screen settings. Text watchers mark each input field as selected while it has
 * text, and setEditBtn enables the login button only when all required flags are set. Login,
 * password reset and WeChat login first need the agreement checkbox, and the agreement dialog can
 * tick it and replay the click. In mode 2 the click opens SmCaptchaActivity, and its result comes
 * back as an SmCaptchaEvent that calls login with a result id; otherwise login runs at once with
 * the typed captcha. EventBus registration made in initView2 is undone in onDestroy.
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
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.TouristMainActivity;
import com.business.zhi20.v2.Util.CheckPassWordUtil;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.login.activity.FindPwsActivity;
import com.business.zhi20.v2.login.activity.ViewAgreementActivity;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.commonutil.sharesdk.WeiXinLoginCallBack;
import com.example.commonlib.commonutil.sharesdk.WeiXinShareSdkUtils;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.RestPeriodDialog;
import com.example.commonlib.dialog.WalletWithdrawExitDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.BindWeiXinEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LoginInfo;
import com.example.commonlib.httplib.bean.beanresponse.LoginWeiXinInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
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

public class NewVersionLoginActivity extends BaseActivity {
    /**
     * Account field. The watcher in initEvent sets its selected flag while it holds text, and
     * setEditBtn reads that flag as one of its three conditions.
     */
    @BindView(R.id.et_input_account_number)
     EditText editPhone;

    /**
     * Password field. Its selected flag follows the same rule as the account field, and
     * loginSuccess empties it after a successful login.
     */
    @BindView(R.id.et_input_password)
     EditText editPwd;

    @BindView(R.id.tv_phone_code)
     TextView tvPhoneCode;

    /**
     * Shown only while the account field has text; tapping it empties the field, and the watcher
     * then hides it again.
     */
    @BindView(R.id.clear_phone)
     ImageView clearPhone;

    @BindView(R.id.clear_pwd)
     ImageView clearPwd;

    /**
     * Its selected state records whether the password is shown in plain text. initView2 starts it
     * unselected to match the masked field.
     */
    @BindView(R.id.see_pwd)
    ImageView seePwd;

    @BindView(R.id.login_top_bg)
     ImageView top_bgImg;

    /**
     * Agreement checkbox. Its selected state is checked before password reset, WeChat login and
     * account login, and the agreement dialog's agree button sets it.
     */
    @BindView(R.id.login_choseImg)
    ImageView choseImg;

    @BindView(R.id.login_agreement_text)
     TextView agreementText;

    /**
     * Supplies the captcha key, the encryption passphrase and the typed captcha text, refreshes
     * the captcha image and shows the verify result. It is hidden when captchaType is 2.
     */
    @BindView(R.id.login_captcha_view)
    NewCaptchaView captchaVerify;

    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * Used only in bindWeiXin to turn the WeChat JSON payload into a string map.
     */
    private final Gson gson = new Gson();

    /**验证码类型，为2时改用 SmCaptcha 验证*/
    int captchaType;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login_new_version);
    }

    /**
     * Reads the "values" map passed in the launching Intent. Only when its "isReturn" entry is
     * exactly "1" does it show the withdraw-exit dialog with the map's "msg" text; a missing map
     * or any other value shows nothing.
     */
    private void getIsWalletWithData(){
        HashMap<String,String > hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("values");
        if (hashMap!=null&&"1".equals(hashMap.get("isReturn"))){
            WalletWithdrawExitDialog walletConfirmDialog = new WalletWithdrawExitDialog();
            walletConfirmDialog.setMsgContent(hashMap.get("msg")).showDialog(activity,fragmentManager);
        }
    }



    /**
     * Receives SmCaptcha results on the main thread. Only events whose type matches the code
     * passed to SmCaptchaActivity in the login click are used; their message object is taken as
     * the result id string and handed to login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        if (event.type == 202502) {
            String rid = (String) event.message.obj;
            login(rid);
            MLog.e("rid", rid + "----");
        }

    }


    @SuppressLint("CheckResult")
    private void login(String rid) {
        String phone = editPhone.getText().toString().trim();
        String pws = editPwd.getText().toString().trim();
        CheckPassWordUtil.getInstance().loginCheck(pws);
        showLoading(getResources().getString(R.string.zhi20_v2_name_78));
        mBtnLogin.setEnabled(false);
        String newPassword = "";
        // The password is hashed with MD5 first, and the hash is then DES-encrypted with the
        // passphrase from the captcha view. The same passphrase is needed on the server side to
        // decrypt it.
        try {
            newPassword = captchaVerify.getPassphrase();
            String pass = Md5Utils.md5(pws);
            newPassword = DesUtils.Encrypt(pass, newPassword);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("DesUtils", "出错");
            // If getting the passphrase or encrypting throws, the request still goes out, but with
            // an empty password field.
            newPassword = "";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", newPassword);
        map.put("key", captchaVerify.getKey());
        // Typed captcha text is lowercased before sending, so letter case typed by the user does
        // not matter. With a rid, the captcha text is left out.
        if (TextUtils.isEmpty(rid)) {
            map.put("captcha", captchaVerify.getEditCaptchaText().toLowerCase());
        } else {
            map.put("rid", rid);
        }

        RetrofitManager.build(getApplicationContext())
                .login(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) throws Exception {
                        // Stays true for a disabled-account response as well, so only a false
                        // status counts as a failed verification.
                        boolean isSuccess = true;
                        if (loginInfo.isStatus()) {
                            // A value of 1 marks an account in a disabled period. The dialog shows
                            // its end and duration, the button is re-enabled, and no token is
                            // stored.
                            if (loginInfo.getData().getIs_recover_user_disable() == 1) {
                                hideLoading();
                                mBtnLogin.setEnabled(true);
                                new RestPeriodDialog()
                                        .setData(loginInfo.getData().getIs_recover_user_disable_end(), loginInfo.getData().getIs_recover_user_disable_time()).showDialog(activity, fragmentManager);
                            } else {
                                loginSuccess(loginInfo);
                            }
                        } else {
                            mBtnLogin.setEnabled(true);
                            hideLoading();
                            showError(loginInfo.getError_msg());
                            isSuccess = false;
                        }

                        // The SmCaptcha path always loads a fresh captcha image. The typed path
                        // instead reports the outcome to the captcha view.
                        if (!TextUtils.isEmpty(rid)) {
                            captchaVerify.getCaptchaImg();
                        } else {
                            captchaVerify.setVerifyCodeStatus(isSuccess);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), NewVersionLoginActivity.this));
                        mBtnLogin.setEnabled(true);
                        // Network or parse errors count as a failed verification on the typed path
                        // and refresh the image on the SmCaptcha path, the mirror of the success
                        // handler.
                        if (TextUtils.isEmpty(rid)) {
                            captchaVerify.setVerifyCodeStatus(false);
                        } else {
                            captchaVerify.getCaptchaImg();
                        }
                    }
                });
    }


    /**
     * 设置点击用户协议和隐私政策
     */
    private void setAgreement() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已阅读并同意示例科技的");
        // The prefix has 12 characters (7 + 4 + 1), so the colored 《用户协议》 takes indices 12 to 18.
        // The clickable span is set on exactly that range and opens the agreement page with "2".
        spannableStringBuilder.append("《用户协议》", new ForegroundColorSpan(Color.parseColor("#528DFF")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ViewAgreementActivity.launch(activity, "2");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //取消下划线
                        ds.setUnderlineText(false);
                    }
                }, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("和");
        // 和 sits at index 18, so 《隐私政策》 takes indices 19 to 25. The clickable span is set on
        // exactly that range and opens the page with "4". Any change to the earlier text shifts
        // these ranges.
        spannableStringBuilder.append("《隐私政策》", new ForegroundColorSpan(Color.parseColor("#528DFF")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ViewAgreementActivity.launch(activity, "4");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //取消下划线
                ds.setUnderlineText(false);
            }
        }, 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("，同时未注册示例应用的示例科技用户，将注册示例应用账号。");
        agreementText.setText(spannableStringBuilder);
        //设置显示链接
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Accepts either a password-login or a WeChat-login response.
     */
    private void loginSuccess(Object o) {
        if (o instanceof LoginInfo) {
            // Stores the token as its type and the access token joined by one space; for example,
            // type "Bearer" and token "abc" give "Bearer abc". A response of any other type stores
            // no token.
            SPUtils.setParam("token", App.INSTANCE, "token", ((LoginInfo) o).getData().getToken_type() + " " + ((LoginInfo) o).getData().getAccess_token());
        } else if (o instanceof LoginWeiXinInfo) {
            SPUtils.setParam("token", App.INSTANCE, "token", ((LoginWeiXinInfo) o).getData().getToken_type() + " " + ((LoginWeiXinInfo) o).getData().getAccess_token());
        }
        editPwd.setText("");
        // Saves the trimmed identifier, which initEvent later reads back to fill the account field
        // on the next visit.
        SpUtils.putString(App.INSTANCE, "phone", editPhone.getText().toString().trim());
        mBtnLogin.setEnabled(true);
        CommonRequestManager.loadAllTips(NewVersionLoginActivity.this);
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewVersionLoginActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard stops a second register call from throwing if this method runs again while
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvPhoneCode.setVisibility(View.GONE); //区号隐藏
        editPhone.setHint("请输入手机号/邮箱/ID");
        editPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        seePwd.setSelected(false);
        // Loads the first captcha image at once, so the key and image exist before the first
        // login.
        captchaVerify.getCaptchaImg();
        setAgreement();
        setEditBtn();
        getIsWalletWithData();
        Constants.bindWeiXinType =0 ;
        // Splash-screen settings cached earlier under "splashScreen_data". Without them, the
        // default background stays and captchaType keeps its default of 0.
        SplashScreenSkinBean splashScreenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (splashScreenSkinBean != null && splashScreenSkinBean.getLogin_page() != null) {
           String login_page =  splashScreenSkinBean.getLogin_page().register_login_bg;
            if(!TextUtils.isEmpty(login_page))
            GlideImgManager.loadWidthImg(activity,login_page,top_bgImg);
        }
        /**验证码类型  0或者1：使用图形验证码  2：隐藏图形验证码，改用 SmCaptcha*/
        if (splashScreenSkinBean != null) {
            captchaType = splashScreenSkinBean.getUse_captcha_type();
        }

        // In mode 2 the captcha view is hidden and gets no watcher; setEditBtn then treats its
        // field as filled.
        if (captchaType == 2) {
            captchaVerify.setVisibility(View.GONE);
        } else {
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


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWeiXin(BindWeiXinEvent bindWeiXinEvent) {
        if (bindWeiXinEvent != null && bindWeiXinEvent.type == 0) {
            String data = bindWeiXinEvent.jsonData;
            // Parses the event's JSON into a string map, takes its "unionid" value, encodes it
            // with DesUtils, and passes it together with the raw JSON to the WeChat login request.
            HashMap<String, String> weiXinModel = gson.fromJson(data, new TypeToken<HashMap>() {
            }.getType());
            String unionid = weiXinModel.get("unionid");
            unionid = DesUtils.encodeRandStr(unionid);
            //登入
            WeiXinShareSdkUtils.getInstance().requestWeiXinLogin(this, unionid, data);

        } else if (bindWeiXinEvent == null && bindWeiXinEvent.type == 0) {
            Util.showTargetBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_74), false);
        }
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // while typing.
                clearPhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                editPhone.setSelected(s.length() > 0);
                setEditBtn();
            }

        });

        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearPwd.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                editPwd.setSelected(s.length() > 0);
                setEditBtn();
            }
        });

        // Fills in the identifier saved by the last successful login and puts the cursor at its
        // end. Setting the text also fires the watcher above, which shows the clear icon and
        // updates the button.
        String phone = SpUtils.getString(this, "phone");
        if (!TextUtils.isEmpty(phone)) {
            editPhone.setText(phone);
            editPhone.setSelection(phone.length());
        }
    }

    /**
     * Gates the login button on the selected flags of the captcha, password and account fields,
     * all set by the text watchers. Any empty field dims the button to half alpha and disables it.
     */
    private void setEditBtn() {
        if (captchaType == 2) {
            // With the captcha view hidden, its field can never receive text, so the flag is
            // forced on and only the account and password fields decide.
            captchaVerify.getEditText().setSelected(true);
        }
        if (captchaVerify.getEditText().isSelected() && editPwd.isSelected() && editPhone.isSelected()) {
            mBtnLogin.setAlpha(1.0f);
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setAlpha(0.5f);
            mBtnLogin.setEnabled(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_forger_pw, R.id.clear_phone, R.id.clear_pwd,
            R.id.iv_login_by_wechat, R.id.iv_login_by_sms, R.id.see_pwd, R.id.login_choseLayout,R.id.btn_youke})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Toggles the checkbox without any dialog. The other cases only read it.
            case R.id.login_choseLayout: //勾选协议
                if (choseImg.isSelected()) {
                    choseImg.setSelected(false);
                } else {
                    choseImg.setSelected(true);
                }
                break;
            case R.id.tv_forger_pw:
                if (!choseImg.isSelected()) {
                    showAgreementDialog(view.getId());
                    return;
                }
                intent = new Intent(activity, FindPwsActivity.class);
                startActivity(intent);
                // The password helper is cleared each time the user leaves this login path:
                // password reset, WeChat, SMS, and onDestroy.
                CheckPassWordUtil.getInstance().clearPass();
                break;
            case R.id.clear_phone: //清理手机号
                editPhone.setText("");
                break;
            case R.id.clear_pwd:  //清理密码
                editPwd.setText("");
                break;
            case R.id.see_pwd: //显示/隐藏密码
                // Selected means the password is currently visible. Each tap swaps the icon and
                // the transformation to the other state.
                if (seePwd.isSelected()) {
                    seePwd.setImageResource(R.mipmap.see_close_icon);
                    seePwd.setSelected(false);
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    seePwd.setImageResource(R.mipmap.see_open_icon);
                    seePwd.setSelected(true);
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_login_by_wechat:  //微信登入
                if (!choseImg.isSelected()) {
                    showAgreementDialog(view.getId());
                    return;
                }
                // A successful WeChat login goes through the same loginSuccess, which stores the
                // WeChat token and the current account field text.
                WeiXinShareSdkUtils.getInstance().weiXinLogin(activity, new WeiXinLoginCallBack() {
                            @Override
                            public void loginWxSuccess(LoginWeiXinInfo entity) {
                                loginSuccess(entity);
                            }
                });
                CheckPassWordUtil.getInstance().clearPass();
                break;
            case R.id.iv_login_by_sms: //短信登入
                // Opens SMS-code login and closes this screen, so going back from there does not
                // return here.
                SMSVerificationCodeLoginActivity.openActivity(activity);
                CheckPassWordUtil.getInstance().clearPass();
                finish();
                break;
            case R.id.btn_youke: //游客登入
                startActivity(new Intent(this, TouristMainActivity.class));
                finish();
                break;
            case R.id.btn_login: //登入
                String phone = editPhone.getText().toString().trim();
                String pwd = editPwd.getText().toString().trim();
                // A missing captcha key starts a new image load but does not stop the click; the
                // checks below still run.
                if (TextUtils.isEmpty(captchaVerify.getKey())) {
                    captchaVerify.getCaptchaImg();
                }
                // Checks run in a fixed order: identifier, password, agreement, captcha mode, then
                // typed captcha. The first failing check shows its message and returns.
                if (TextUtils.isEmpty(phone)) {
                    Util.showTargetBToast(App.INSTANCE, "请输入手机号/邮箱/ID", false);
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    Util.showTargetBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_77), false);
                    return;
                }
                if (!choseImg.isSelected()) {
                    showAgreementDialog(R.id.btn_login);
                    return;
                }
                // The SmCaptcha result comes back later as an SmCaptchaEvent, and SmWithContent
                // then calls login with the rid.
                if (captchaType == 2) {
                    SmCaptchaActivity.openActivity(activity, 202502);
                    return;
                }
                if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                    Util.showTargetBToast(App.INSTANCE, getResources().getString(R.string.please_input_captcha), false);
                    return;
                }
                // A null rid selects the typed-captcha request in login.
                login(null);
                break;
        }
    }

    //未勾选弹窗
    private void showAgreementDialog(int resId) {
        // Builds the prompt text. Its ranges are counted from the end: each bracketed title is 6
        // characters and "和" is 1.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("为了保障您的合法权益，请您阅读并同示例科技的")
                .append("《用户协议》").append("和").append("《隐私政策》");
        // The last 6 characters are 《隐私政策》. The range from length minus 13 to length minus 7 is
        // 《用户协议》, just before the single 和.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#528DFF")), spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#528DFF")), spannableStringBuilder.length() - 7 - 6, spannableStringBuilder.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        /*隐私政策*/
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ViewAgreementActivity.launch(activity, "4");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //取消下划线
                ds.setUnderlineText(false);
            }
        }, spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        /*用户协议*/
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ViewAgreementActivity.launch(activity, "2");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //取消下划线
                ds.setUnderlineText(false);
            }
        }, spannableStringBuilder.length() - 7 - 6, spannableStringBuilder.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //协议及隐私保护
       CommonNiceDialog.init().setViewContent("服务协议及隐私保护", "", "我再想想", "同意并继续").
               setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        choseImg.setSelected(true);
                        // Re-runs onClick with the view found by resId, so that view must be in
                        // this layout. Because the checkbox is now selected, the same case passes
                        // its agreement check and continues.
                        onClick(NewVersionLoginActivity.this.findViewById(resId));//继续执行原来的点击
                    }
                }).setContentSpan(spannableStringBuilder).setDimAmount(0.6f).
               setOutCancel(false).show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Clears the password helper before the base teardown. Unregistering from EventBus stops
        // further SmCaptcha and WeChat events from reaching this closed screen.
        CheckPassWordUtil.getInstance().clearPass();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
