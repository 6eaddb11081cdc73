/*
 * Lets the user set a login password, checking two entries on the device before sending an MD5
 * digest of the password to the server. initView2 sets the title, decides whether a logout action
 * is shown, and opens a prompt dialog when the launching intent asks for it. Clicks then reach
 * onClick, which either logs out or runs registerAccount. The hardware back key is consumed, so it
 * cannot close this screen. registerSuccess fetches the user's profile into shared preferences and
 * then opens the profile-filling screen.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPassWordUtil;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.RegisterOkBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RegisterPasswordSettingActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_input_new_pwd)
    EditText mEtInputNewPwd;
    @BindView(R.id.et_input_new_pwd_again)
    EditText mEtInputNewPwdAgain;
    @BindView(R.id.btn_confirm_register)
    Button btnConfirmRegister;
    @BindView(R.id.tv_right2)
    TextView tv_right2;

    /**
     * Read from the isCanExit extra in initView2 and reset to false once the logout action is
     * shown.
     */
    private boolean isCanExit;

    /**
     * Always sets showDialog, so initView2 opens the prompt dialog; no isCanExit extra is passed,
     * so that flag defaults to false.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, RegisterPasswordSettingActivity.class);
        intent.putExtra("showDialog", true);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle bundle) {
        // Links the first password field to the confirm button's background through
        // PageStatusView; only the first field is wired this way.
        PageStatusView pageStatusView = new PageStatusView(this);
        pageStatusView.editToBtnBg(mEtInputNewPwd, btnConfirmRegister);
        mTvTitle.setText(R.string.setting_password);
        isCanExit = getIntent().getBooleanExtra("isCanExit", false);
        // The back button is hidden here, and onKeyDown consumes the back key, so neither offers a
        // way back.
        rltBack.setVisibility(View.GONE);
        // The logout action stays hidden only when isCanExit is false and the isEndSelect
        // preference is true. For example, a launch through openActivity while isEndSelect is
        // false takes the else branch and shows it.
        if (!isCanExit && SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false)) {

        } else {
            tv_right2.setVisibility(View.VISIBLE);
            tv_right2.setText("退出登录");
            Drawable nav_up = getResources().getDrawable(R.mipmap.zhi_v2_exit_iv);
            // setCompoundDrawables uses the drawable's bounds as given, so the icon is sized to
            // its minimum width and height before being placed above the text.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            //把上面定义好的高度传给图片
            tv_right2.setCompoundDrawables(null, nav_up, null, null);
            isCanExit = false;
        }
        // Only intents that carry showDialog set to true, such as those from openActivity, get the
        // prompt.
        if (getIntent().getBooleanExtra("showDialog", false)) {
            setPassWordDialog();
        }
    }

    @Override
    protected void initEvent(Bundle bundle) {
        super.initEvent(bundle);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_register_setting);
    }

    @OnClick({R.id.tv_right2, com.example.commonlib.R.id.rlt_back, R.id.btn_confirm_register})
    public void onClick(View view) {
        // rlt_back is bound to this method but has no case here, so its clicks do nothing;
        // tv_right2 logs out through CommonRequestManager.
        switch (view.getId()) {
            case R.id.tv_right2:
                CommonRequestManager.exit(this);
                break;
            case R.id.btn_confirm_register: {//注册
                registerAccount();
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down so that it does not close the activity; all other keys fall
        // through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //提交注册
    @SuppressLint("CheckResult")
    public void registerAccount() {
        // Both entries are trimmed, so surrounding spaces are neither counted toward the length
        // nor compared.
        String pwd = mEtInputNewPwd.getText().toString().trim();
        String autoPwd = mEtInputNewPwdAgain.getText().toString().trim();

        // The checks run in order and stop at the first failure with a single toast: empty, under
        // 8 characters, over 32, rejected by CheckPassWordUtil, empty confirmation, then mismatch.
        // For example, a 6-character entry gets the too-short tip and a 33-character entry the
        // too-long tip, both before the rule check is reached.
        if (TextUtils.isEmpty(pwd)) {
            Util.showTextBToast2(this, getString(R.string.please_input_password));
            return;
        }
        if (pwd.length() < 8) {
            Util.showTextBToast2(this, getString(R.string.password_login_tip));
            return;
        }
        if (pwd.length() > 32) {
            Util.showTextBToast2(this, getString(R.string.password_login_tip_more));
            return;
        }
        if (!CheckPassWordUtil.getInstance().check(pwd)) {
            Util.showTextBToast2(this, getString(R.string.password_login_tip_error));
            return;
        }
        if (TextUtils.isEmpty(autoPwd)) {
            Util.showTextBToast2(this, getString(R.string.please_queren_password));
            return;
        }
        if (!pwd.equals(autoPwd)) {
            Util.showTextBToast(this, getString(R.string.input_register_password_no_equal), false);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Only the MD5 digest goes into the request body, under the key password; at this point
        // autoPwd equals pwd.
        map.put("password", Md5Utils.md5(autoPwd));
        this.showLoading(this.getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(this).settingPwd(map).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<ResponseBoolBean>() {
            @Override
            public void accept(ResponseBoolBean bean) throws Exception {
                // On a true status the tips are reloaded and a toast confirms the password was
                // set. On a false status the loading indicator is hidden and the server's error
                // message is shown.
                if (bean.isStatus()) {
                    CommonRequestManager.loadAllTips(RegisterPasswordSettingActivity.this);
                    Util.showTextBToast(App.INSTANCE, "登录密码设置成功", true);
                } else {
                    hideLoading();
                    showError(bean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network and parsing failures are turned into a readable message by
                // HttpFailResponse, with this activity as the context.
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RegisterPasswordSettingActivity.this));
            }
        });
    }

    @SuppressLint("CheckResult")
    private void registerSuccess(RegisterOkBean mRegisterOkBean, String mUserName, String mPassword) {
        RetrofitManager.build(this)
                .getMineInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos mineInfo) throws Exception {
                        MyInfos.DataBean dataBean = mineInfo.getData();
                        SpUtils.putString(App.INSTANCE, "userid", dataBean.getId() + "");
                        // If the username is null, a value built from the user id by
                        // Util.setInfoIdCharNumber is stored instead.
                        SpUtils.putString(App.INSTANCE, "username", dataBean.getUsername() == null ? Util.setInfoIdCharNumber(dataBean.getId() + "") + "" : dataBean.getUsername() + "");
                        SpUtils.putString(App.INSTANCE, "userHeadImg", mineInfo.getData().getHeadimg() + "");
                        SpUtils.putInt(App.INSTANCE, "isprivacypolocy", mineInfo.getData().getIs_read_agreement());
                        SpUtils.putInt(RegisterPasswordSettingActivity.this, "levelId", dataBean.getLevel_id());
                        SpUtils.putBoolean(RegisterPasswordSettingActivity.this, "parent_user_id", true);

                        Util.showTextBToast(RegisterPasswordSettingActivity.this, getString(R.string.zhuceOK), true);
                        startActivity(new Intent(RegisterPasswordSettingActivity.this, WritingMaterialsActivity.class).putExtra("register", true).putExtra("type", 0));
                        // Loading is hidden only after the next screen has been started, so it
                        // covers the whole profile fetch.
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("asdf", "accept: " + throwable.toString());
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RegisterPasswordSettingActivity.this));
                    }
                });
    }

    private void setPassWordDialog() {
        CheckPassWordUtil.getInstance().clearPass();
        CommonAlertDialog dialogFragment = new CommonAlertDialog();
        dialogFragment.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int alertType) {
            }
        });
        // The callback ignores the alert type, so closing the dialog changes nothing here. Its
        // text tells the user that the login password is missing or too simple and must be set
        // again.
        dialogFragment.setType(1);
        dialogFragment.setViewStyle(false, true, false);
        dialogFragment.setOutOnclick(false, false, false);
        // The width is 320 converted through sp2pxs, the height wraps the content, and the dialog
        // is centred.
        dialogFragment.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialogFragment.setViewContent("", "您未设置登录密码或登录密码过于简单，为保障您的账号安全，请重新设置登录密码", "", "立即设置");
        dialogFragment.setBtnHidden(true);
        dialogFragment.showDialog(this, getSupportFragmentManager());
    }

}
