/*
 * Runs the account-and-password login screen, plus WeiXin login, scanning an invitation QR code,
 * and the consent gate for the user agreement. login() checks the account, password and image
 * captcha, encrypts the password with the captcha passphrase and posts it through RetrofitManager;
 * on success, loginSuccess stores the token and remembers the account. WeiXin login has two
 * stages: weiXinLogin sends an auth request, and a BindWeiXinEvent later brings the user JSON to
 * bindWeiXin, which calls requestWeiXinLogin. WeiXin login, code login, forgot-password and the
 * login button all depend on choseImg's selected state, which showAgreementDialog can set before
 * it replays the click. A scanned code comes back through onActivityResult,
 * CheckInvitationCodeModel checks it, and the observers registered in setData act on the outcome.
 */
package com.business.zhi20.v2.login.activity;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.TouristMainActivity;
import com.business.zhi20.v2.Util.CheckPassWordUtil;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.QRCodeJumpHelper;
import com.business.zhi20.v2.model.CheckInvitationCodeModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.RestPeriodDialog;
import com.example.commonlib.dialog.WalletWithdrawExitDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.BindWeiXinEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CheckInvitationCodeBean;
import com.example.commonlib.httplib.bean.beanresponse.LoginInfo;
import com.example.commonlib.httplib.bean.beanresponse.LoginWeiXinInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.permission.BaseMPermission;
import com.example.commonlib.permission.MPermission;
import com.example.commonlib.permission.annotation.OnMPermissionDenied;
import com.example.commonlib.permission.annotation.OnMPermissionGranted;
import com.example.commonlib.permission.annotation.OnMPermissionNeverAskAgain;
import com.example.commonlib.widget.custom.CaptchaView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.elvato.commercialcollege.util.DesUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    /**
     * Request code for the RegisterActivity scan screen; onActivityResult matches it to read the
     * scanned invitation code.
     */
    private static final int MSG_SET_QR = 0x3ea;
    /**
     * The selected state of this image is the agreement-consent flag. The login_choseLayout click
     * toggles it, and the agreement dialog's agree button sets it.
     */
    @BindView(R.id.login_choseImg)
    ImageView choseImg;
    @BindView(R.id.et_input_phone_or_email)
    EditText mEtInputPhoneOrEmail;
    @BindView(R.id.et_input_pwd_login)
    EditText mEtInputPwdLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_go_register)
    TextView mTvGoRegister;
    @BindView(R.id.llt_back)
    LinearLayout mLltBack;
    @BindView(R.id.pwd_close)
    View pwdClose;
    @BindView(R.id.account_close)
    View accountClose;
    /**
     * Supplies the captcha key, the typed captcha text and the passphrase that login() uses as the
     * DES key for the password.
     */
    @BindView(R.id.captcha_verify)
    CaptchaView captchaVerify;

    /**
     * Created lazily on the first weiXinLogin call, then reused.
     */
    private IWXAPI api;
    private Gson gson = new Gson();
    /**
     * Replaced with a whole new map each time a type-0 BindWeiXinEvent arrives; only its "unionid"
     * entry is read here.
     */
    HashMap weiXinUserInfo = new HashMap();
    /**
     * The raw WeiXin user JSON, kept so it can be forwarded unchanged to BindWeiXinActivity.
     */
    private String jsonData;
    /**
     * Obtained in initView2 before setData registers its observers, so setData must run after that
     * assignment.
     */
    private CheckInvitationCodeModel codeModel;
    /**
     * Shared by requestBasicPermission and the annotated denied/granted callbacks, which
     * MPermission matches by this code.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;
    private String[] BASIC_PERMISSIONS = new String[]{permission.CAMERA,
            permission.WRITE_EXTERNAL_STORAGE,
            permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // ViewModelProviders scopes the model to this activity, so the same instance comes back
        // across configuration changes.
        codeModel = ViewModelProviders.of(this).get(CheckInvitationCodeModel.class);
        // 注册event
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if a subscriber registers twice, hence the isRegistered guard;
            // onDestroy unregisters.
            EventBus.getDefault().register(this);
        }
        getIsWalletWithData();
        //init image captcha view
        captchaVerify.setEditLeft();
        // Loads the first captcha image; login() later reads the key and passphrase from this
        // view.
        captchaVerify.getCaptchaImg();

        // The button is only dimmed, not disabled; setLogBtnLight restores full alpha once all
        // three inputs have text, and login() still runs its own checks.
        mBtnLogin.setAlpha(0.5f);
        Constants.bindWeiXinType = 0;
        // Prefills the account that loginSuccess saved under "phone", putting the cursor after the
        // last character.
        String username = SpUtils.getString(LoginActivity.this, "phone");
        if (!TextUtils.isEmpty(username)) {
            mEtInputPhoneOrEmail.setText(username);
            mEtInputPhoneOrEmail.setSelection(username.length());
        }
        initListener();
        setData();
    }

    /***
     * 判断是否需要提现
     */
    private void getIsWalletWithData() {
        // The withdraw dialog shows only when the "values" extra has isReturn equal to the string
        // "1"; a missing extra or key skips it, because the constant is on the left of equals.
        HashMap hashMap = (HashMap) getIntent().getSerializableExtra("values");
        if (hashMap != null && "1".equals(hashMap.get("isReturn"))) {
            new WalletWithdrawExitDialog().setMsgContent((String) hashMap.get("msg")).showDialog(this, fragmentManager);
        }
    }

    /***
     * init listeners
     */
    private void initListener() {
        // Each watcher refreshes the login button's alpha and shows or hides its field's clear
        // icon; the captcha watcher gets null, so it only refreshes the alpha.
        mEtInputPhoneOrEmail.addTextChangedListener(new ClearVisibilityWatcher(accountClose));
        mEtInputPwdLogin.addTextChangedListener(new ClearVisibilityWatcher(pwdClose));
        captchaVerify.getEditText().addTextChangedListener(new ClearVisibilityWatcher(null));
        // Focus listeners hide each clear icon when its field loses focus, so only the focused
        // field shows one.
        mEtInputPwdLogin.setOnFocusChangeListener(new FocusClearListener(pwdClose, mEtInputPwdLogin));
        mEtInputPhoneOrEmail.setOnFocusChangeListener(new FocusClearListener(accountClose, mEtInputPhoneOrEmail));
        pwdClose.setOnClickListener(new ClearTextClickListener(mEtInputPwdLogin));
        accountClose.setOnClickListener(new ClearTextClickListener(mEtInputPhoneOrEmail));
    }

    /**
     * Text watcher shared by the three inputs: after every edit it re-evaluates the login button,
     * and it toggles an optional clear icon.
     */
    class ClearVisibilityWatcher implements TextWatcher {
        View clearView;

        ClearVisibilityWatcher(View v) {
            this.clearView = v;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setLogBtnLight();
            if (null != clearView) {
                // Uses GONE on an empty field, while FocusClearListener uses INVISIBLE, so the
                // icon's layout space depends on which listener ran last.
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Empties its field; that edit fires the field's ClearVisibilityWatcher, which hides the icon
     * and re-dims the button.
     */
    class ClearTextClickListener implements View.OnClickListener {
        EditText editText;

        ClearTextClickListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onClick(View view) {
            editText.setText("");
        }
    }

    /**
     * On focus gain, shows the clear icon only if the field has text; on focus loss, hides it with
     * INVISIBLE so the layout does not shift.
     */
    class FocusClearListener implements View.OnFocusChangeListener {
        View clearView;
        EditText editText;

        FocusClearListener(View clearView, EditText editText) {
            this.clearView = clearView;
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                String text = editText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    clearView.setVisibility(View.INVISIBLE);
                }
            } else {
                clearView.setVisibility(View.INVISIBLE);
            }
        }
    }


    /***
     * bind WeiXin
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWeiXin(BindWeiXinEvent event) {
        // Only type-0 events start a WeiXin login; the JSON is kept verbatim and also parsed into
        // weiXinUserInfo before the request.
        if (event != null && event.type == 0) {
            jsonData = event.jsonData;
            weiXinUserInfo = gson.fromJson(jsonData, new TypeToken<HashMap>() {
            }.getType());
            requestWeiXinLogin();
        } else if (event == null && event.type == 0) {
            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_74), false);
        }
    }

    /***
     * log in with the WeiXin unionid
     */
    @SuppressLint("CheckResult")
    private void requestWeiXinLogin() {
        // Sends the unionid after DesUtils.encodeRandStr encoding. On a successful response, data
        // status 1 opens BindWeiXinActivity with the original JSON under request code 100; any
        // other status either shows the rest-period dialog or finishes the login.
        RetrofitManager.build(getApplicationContext())
                .loginWeiXin(DesUtils.encodeRandStr(weiXinUserInfo.get("unionid")))
                .compose(RxUtil.<LoginWeiXinInfo>rxSchedulerHelper())
                .subscribe(info -> {
                    if (info.isStatus()) {
                        if (info.getData().getStatus() == 1) {
                            Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_616));
                            Intent intent = new Intent(LoginActivity.this, BindWeiXinActivity.class);
                            intent.putExtra("jsonData", jsonData);
                            // When BindWeiXinActivity returns RESULT_OK, onActivityResult finishes
                            // this screen.
                            startActivityForResult(intent, 100);
                        } else {
                            // An account flagged with is_recover_user_disable == 1 gets the
                            // RestPeriodDialog with its end and time values instead of a session,
                            // and the button is re-enabled.
                            if (info.getData().getIs_recover_user_disable() == 1) {
                                hideLoading();
                                mBtnLogin.setEnabled(true);
                                new RestPeriodDialog().setData(info.getData().getIs_recover_user_disable_end(), info.getData().getIs_recover_user_disable_time())
                                        .showDialog(this, fragmentManager);
                            } else {
                                showLoading(getResources().getString(R.string.zhi20_v2_name_104));
                                loginSuccess(info);
                            }
                        }
                    } else {
                        showError(info.getError_msg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parsing failures are turned into a user-facing message by
                        // HttpFailResponse.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LoginActivity.this));
                    }
                });
    }


    @OnClick({R.id.iv_login_by_wechat, R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.login_choseLayout, R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_go_register,
            R.id.change_login, R.id.btn_youke, 2131298350})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_youke:
                // Tourist mode finishes this activity, so Back from TouristMainActivity does not
                // return to login.
                Intent intent = new Intent(this, TouristMainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_login_by_wechat:
                //微信快捷登录
                if (choseImg.isSelected()) {
                    // Every branch that leaves for another flow clears CheckPassWordUtil's stored
                    // state; login() instead feeds it through loginCheck.
                    weiXinLogin();
                    CheckPassWordUtil.getInstance().clearPass();
                } else {
                    // Passes the clicked id so the agreement dialog can replay this same click
                    // once the user agrees.
                    showAgreementDialog(v.getId());
                }
                break;
            case R.id.change_login:
                if (choseImg.isSelected()) {
                    //验证码登录
                    intent = new Intent(LoginActivity.this, VerifyCodeLoginActivity.class);
                    startActivity(intent);
                    CheckPassWordUtil.getInstance().clearPass();
                    finish();
                } else {
                    showAgreementDialog(v.getId());
                }
                break;
            case R.id.btn_login:
                //登录
                login();
                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                if (choseImg.isSelected()) {
                    intent = new Intent(getApplicationContext(), FindPwsActivity.class);
                    startActivity(intent);
                    CheckPassWordUtil.getInstance().clearPass();
                } else {
                    showAgreementDialog(v.getId());
                }
                break;
            case R.id.tv_go_register:
                //注册
                intent = new Intent(LoginActivity.this, InvitationCodeRegistrationActivity.class);
                startActivity(intent);
                CheckPassWordUtil.getInstance().clearPass();
                break;
            case R.id.login_choseLayout:
                // A manual toggle of consent; the agreement dialog can only set it to selected.
                choseImg.setSelected(!choseImg.isSelected());
                break;
            case R.id.tv_user_agreement:
                //用户协议
                ViewAgreementActivity.launch(LoginActivity.this, "2");
                break;
            case R.id.tv_privacy_policy:
                //隐私政策
                ViewAgreementActivity.launch(LoginActivity.this, "4");
        }
    }

    /***
     * go to WeiXinLogin
     */
    private void weiXinLogin() {
        // The API object is created and registered once per activity instance; later taps reuse
        // it.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }

        // Without the WeiXin app installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_75));
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = Constants.WX_SCOPE;
        req.state = Constants.WX_STATE;
        // Nothing here waits for a reply; the flow continues only when bindWeiXin receives a
        // BindWeiXinEvent of type 0.
        api.sendReq(req);
    }

    /***
     * login
     */
    @SuppressLint("CheckResult")
    private void login() {
        // Both values are trimmed, so whitespace-only input counts as empty, and the trimmed
        // password is what gets hashed.
        String username = mEtInputPhoneOrEmail.getText().toString().trim();
        String pwd = mEtInputPwdLogin.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_76));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_77));
            return;
        }

        // The captcha text is not trimmed, so a single space passes this check.
        if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.please_input_captcha));
            return;
        }

        // Consent is checked last, so missing-field toasts come first; if the user agrees, the
        // dialog replays btn_login and login() runs again from the top.
        if (!choseImg.isSelected()) {
            showAgreementDialog(R.id.btn_login);
            return;
        }

        // CheckPassWordUtil gets the plaintext password before it is hashed and encrypted.
        CheckPassWordUtil.getInstance().loginCheck(pwd);
        showLoading(getResources().getString(R.string.zhi20_v2_name_78));
        // Disabling the button blocks double submission; each response path below re-enables it,
        // except the success path, where loginSuccess does it.
        mBtnLogin.setEnabled(false);


        // The password is sent as the MD5 of the plaintext, DES-encrypted with the captcha
        // passphrase as the key. If either step throws, password stays "" and the request is still
        // made with it.
        String password = "";
        try {
            String key = captchaVerify.getPassphrase();
            password = DesUtils.Encrypt(Md5Utils.md5(pwd), key);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("DesUtils", "出错");
        }

        // The captcha text is lowercased before sending, so "AbC4" and "abc4" are submitted
        // identically; the captcha key ties the answer to the image that was shown.
        RetrofitManager.build(getApplicationContext())
                .login(username, password, captchaVerify.getKey(), captchaVerify.getEditCaptchaText().toLowerCase())
                .compose(RxUtil.<LoginInfo>rxSchedulerHelper())
                .subscribe(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo info) throws Exception {
                        if (info.isStatus()) {
                            if (info.getData().getIs_recover_user_disable() == 1) {
                                hideLoading();
                                mBtnLogin.setEnabled(true);
                                new RestPeriodDialog().setData(info.getData().getIs_recover_user_disable_end(), info.getData().getIs_recover_user_disable_time())
                                        .showDialog(LoginActivity.this, fragmentManager);
                            } else {
                                loginSuccess(info);
                            }
                            // Any success status marks the captcha as verified, including the
                            // rest-period branch.
                            captchaVerify.setVerifyCodeStatus(true);
                        } else {
                            // On a rejected login, the button and loading state are reset and the
                            // captcha is marked failed before the server message is shown.
                            mBtnLogin.setEnabled(true);
                            hideLoading();
                            captchaVerify.setVerifyCodeStatus(false);
                            showError(info.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors reset the same state as a rejected login.
                        hideLoading();
                        captchaVerify.setVerifyCodeStatus(false);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LoginActivity.this));
                        mBtnLogin.setEnabled(true);
                    }
                });
    }

    /**
     * 登陆成功
     */
    private void loginSuccess(Object object) {
        // Accepts either response type and stores the token as token_type, a space, then
        // access_token; for example, type "T" and token "X" are saved as "T X".
        if (object instanceof LoginInfo) {
            SPUtils.setParam("token", App.INSTANCE, "token", ((LoginInfo) object).getData().getToken_type() + " " + ((LoginInfo) object).getData().getAccess_token());
        } else if (object instanceof LoginWeiXinInfo) {
            SPUtils.setParam("token", App.INSTANCE, "token", ((LoginWeiXinInfo) object).getData().getToken_type() + " " + ((LoginWeiXinInfo) object).getData().getAccess_token());
        }
        // Clears the password and saves the current account text under "phone", which initView2
        // prefills next time; on the WeiXin path, whatever is in the field is saved.
        mEtInputPwdLogin.setText("");
        SpUtils.putString(App.INSTANCE, "phone", mEtInputPhoneOrEmail.getText().toString().trim());
        mBtnLogin.setEnabled(true);
        CommonRequestManager.loadAllTips(this);
    }

    @SuppressLint("CheckResult")
    private void openCamera() {
        // Asks for the camera at runtime. If granted, it opens RegisterActivity in type 1 for a
        // scan result under MSG_SET_QR; if denied, it sends the user to the app's permission
        // settings with an explanatory message.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startActivityForResult(new Intent(getApplicationContext(), RegisterActivity.class).putExtra("type", 1), MSG_SET_QR);
                        } else {
                            Util.jumpPerssiomSetting(LoginActivity.this, "亲爱的用户，您可通过扫码邀请二维码注册账号，" +
                                    "需授权相机权限，您需要在设置中打开权限");
                        }
                    }
                });
    }

    private void permissionDialog() {
        // Explains why the camera is needed before asking; setOutCancel(false) means only the two
        // buttons close the dialog, and only btn_permission goes on to openCamera.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_register_permission)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.btn_permission, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                openCamera();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.7f)
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands results to MPermission, which calls the method annotated for the matching request
        // code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 权限设置
     */
    private void requestBasicPermission() {
        // Logs the current permission state before MPermission issues the request.
        BaseMPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    /**
     * 权限获取失败的回调
     */
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    private void onBasicPermissionFailed() {
        try {
            // The toast is guarded so a failure while showing it cannot stop the result logging
            // below.
            Util.showTextBToast(LoginActivity.this, "权限获取失败", false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseMPermission.printMPermissionResult(false, LoginActivity.this, BASIC_PERMISSIONS);
    }

    /**
     * 权限获取成功的回调
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    private void onBasicPermissionSuccess() {
        try {
            // On grant, opens the same RegisterActivity scan screen that openCamera launches.
            Intent intent = new Intent(getApplicationContext(), RegisterActivity.class).putExtra("type", 1);
            startActivityForResult(intent, MSG_SET_QR);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseMPermission.printMPermissionResult(false, LoginActivity.this, BASIC_PERMISSIONS);
    }


    /**
     * 检测照相机是否能用
     */
    private boolean isCameraCanUse() {
        // Opens the back camera as a probe; any exception while opening or setting orientation
        // yields false, and the camera is released only when it was actually opened.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            mCamera.setDisplayOrientation(90);
        } catch (Exception e) {
            canUse = false;
        }

        if (canUse) {
            mCamera.release();
        }
        return canUse;
    }


    private void setData() {
        // Acts on an invitation-code check. Status 0 opens BindAccountNewActivity with the
        // request's tag as the code, status 1 shows the server message, and status 2 shows the
        // continue-registration dialog with parent_id. The loading indicator is hidden after every
        // status.
        codeModel.getMCheckQrCodeLiveData().getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<CheckInvitationCodeBean.DataBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<CheckInvitationCodeBean.DataBean> result) {
                int status = result.getBody().getStatusX();
                if (status == 0) {
                    Intent intentSure = new Intent(getApplicationContext(), BindAccountNewActivity.class);
                    intentSure.putExtra("invitationCode", result.getTag().toString());
                    startActivity(intentSure);
                } else if (status == 1) {
                    Util.showTextBToast(LoginActivity.this, result.getBody().getMsgX(), false);
                } else if (status == 2) {
                    showAddressDialog(result.getBody().getMsgX(), result.getBody().getParent_id());
                }
                hideLoading();
            }
        });

        // Failed checks show the exception's message and hide the loading that onActivityResult
        // started.
        codeModel.getMCheckQrCodeLiveData().getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException exception) {
                Util.showTextBToast(LoginActivity.this, exception.getMsg(), false);
                exception.printStackTrace();
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Request code 100 comes from requestWeiXinLogin; a successful binding closes the
                // login screen.
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case MSG_SET_QR:
                //扫二维码回调
                if (resultCode == RegisterActivity.CODE_SCAN_GALLERY && data != null) {
                    String invitationCode = new QRCodeJumpHelper().open(LoginActivity.this, data.getStringExtra("invitationCode"), 1);
                    MLog.e("invitationCode==" + invitationCode);
                    if (!TextUtils.isEmpty(invitationCode) && invitationCode != null) {
                        showLoading();
                        codeModel.checkQrCode(invitationCode);
                    }
                }
                break;
        }
    }

    /**
     * 设置按钮亮灰色
     */
    private void setLogBtnLight() {
        // Full alpha needs all three inputs non-empty; the account and password are measured after
        // trimming, the captcha text as typed.
        if (mEtInputPhoneOrEmail.getText().toString().trim().length() > 0
                && mEtInputPwdLogin.getText().toString().trim().length() > 0 && captchaVerify.getEditCaptchaText().length() > 0) {
            mBtnLogin.setAlpha(1.0f);
        } else {
            mBtnLogin.setAlpha(0.5f);
        }
    }


    /***
     * Shows the message and offers to continue registration with the given inviter id.
     */
    private void showAddressDialog(String msg, String parentId) {
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        // Button type 0 ("取消") dismisses; type 1 ("继续注册") opens BindAccountNewActivity with
        // parentId as the invitation code and leaves this dialog showing.
        alertDialog.setType(1);
        alertDialog.setViewStyle(false, true, false);
        alertDialog.setOutOnclick(false);
        alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        alertDialog.setViewContent("", msg, "取消", "继续注册");
        alertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 0) {
                    alertDialog.dismiss();
                } else if (type == 1) {
                    Intent intent = new Intent(getApplicationContext(), BindAccountNewActivity.class);
                    intent.putExtra("invitationCode", parentId);
                    startActivity(intent);
                }
            }
        });
        alertDialog.showDialog(this, fragmentManager);
    }

    /**
     * 服务协议及隐私保护弹窗
     */
    private void showAgreementDialog(int viewId) {
        // Span offsets count back from the end: the last six characters are the second bracketed
        // title; 7 covers that title plus the single joining character, so length()-13 to
        // length()-7 is the first title. Changing any appended text shifts these ranges.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("为了保障您的合法权益，请您阅读并同示例科技的");
        spannableStringBuilder.append("《用户协议》");
        spannableStringBuilder.append("和");
        spannableStringBuilder.append("《隐私政策》");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4567EB")), spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4567EB")), spannableStringBuilder.length() - 7 - 6, spannableStringBuilder.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Clickable spans underline by default; this turns that off so only the blue color
                // marks the links.
                ds.setUnderlineText(false);

            }

            @Override
            public void onClick(@NonNull View widget) {
                ViewAgreementActivity.launch(activity, "4");
            }
        }, spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);

            }

            @Override
            public void onClick(@NonNull View widget) {
                ViewAgreementActivity.launch(activity, "2");
            }
        }, spannableStringBuilder.length() - 7 - 6, spannableStringBuilder.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // "同意并继续" sets consent and replays the original click through findViewById(viewId), so the
        // gated action proceeds. "不同意" does nothing, so consent stays unselected.
        CommonNiceDialog.init()
                .setViewContent("服务协议及隐私保护", "", "不同意", "同意并继续")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {
                        choseImg.setSelected(true);
                        onClick(findViewById(viewId));
                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {

                    }
                })
                .setContentSpan(spannableStringBuilder)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());

    }


    @Override
    protected void onDestroy() {
        // Stored password state is cleared before teardown, and the EventBus subscription
        // registered in initView2 is dropped after super.onDestroy().
        CheckPassWordUtil.getInstance().clearPass();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
