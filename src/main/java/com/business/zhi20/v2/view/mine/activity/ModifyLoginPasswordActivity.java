/*
 * Drives a screen where the user changes the login password by typing the old password, a new one
 * and its repeat into three PassWordInputView fields. Each field's text watcher marks its inner
 * edit view selected while it holds text. setEditBtn reads those three flags and enables the
 * commit button only when all of them are set. A commit click runs the checks in onClick in a
 * fixed order and stops at the first failure with a toast. When all checks pass, it hashes the old
 * and confirmed passwords with Md5Utils.md5 and hands them to modifyLoginPassword for the server
 * request.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPassWordUtil;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.login.activity.newVersion.customView.PassWordInputView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.UtilQYKF;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class ModifyLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.pwView)
    PassWordInputView passWordView;

    @BindView(R.id.pwAgainView)
    PassWordInputView passWordAgainView;

    @BindView(R.id.pwThirdView)
    PassWordInputView passWordThirdView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_modify_commit)
    Button btnModifyCommit;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_login_password);
    }

    /**
     * 设置button
     */
    private void setEditBtn() {
        // The selected state of each inner edit view serves as a "has text" flag and is set only
        // by the watchers below. All three must be true, so a single empty field keeps the button
        // disabled.
        boolean isEnable = passWordThirdView.getEditView().isSelected() && passWordView.getEditView().isSelected() && passWordAgainView.getEditView().isSelected();
        if (isEnable) {
            btnModifyCommit.setAlpha(1f);
            btnModifyCommit.setEnabled(true);
        } else {
            // Half opacity gives the disabled look, and this method always changes enabled and
            // alpha together.
            btnModifyCommit.setAlpha(0.5f);
            btnModifyCommit.setEnabled(false);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.modify_login_password);
        passWordView.setEditHint("请输入原登录密码");
        passWordAgainView.setEditHint("请设置登录密码");
        passWordThirdView.setEditHint("请确认登录密码");
        // Runs once before any watcher is attached, so the button starts out matching the fields'
        // initial selection state instead of its layout default.
        setEditBtn();

        // Only afterTextChanged does any work in each watcher; the other two callbacks are
        // required by TextWatcher and left empty.
        passWordView.getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The test is s.length() > 0, so deleting the last character clears the flag and
                // disables the button again.
                passWordView.getEditView().setSelected(s.length() > 0);
                setEditBtn();
            }
        });

        passWordAgainView.getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passWordAgainView.getEditView().setSelected(s.length() > 0);
                setEditBtn();
            }
        });
        passWordThirdView.getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passWordThirdView.getEditView().setSelected(s.length() > 0);
                setEditBtn();
            }
        });
    }

    /**
     * 提交登录密码修改
     */
    @SuppressLint("CheckResult")
    public void modifyLoginPassword(String oldPassword, String confirmPassword) {
        // The loading indicator is hidden in both the success and the error consumer, so every
        // finished request dismisses it.
        showLoading();
        // The arguments arrive already hashed from onClick. The new password travels as
        // confirmPassword, which equals it once the match check has passed. rxSchedulerHelper is
        // composed in before subscribing to set the threads.
        RetrofitManager.build(ModifyLoginPasswordActivity.this).modifyLoginPassword(oldPassword, confirmPassword)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean data) throws Exception {
                        hideLoading();
                        // A reply can arrive normally yet carry status false. In that case the
                        // server's error_msg is shown and the user stays on this screen to retry.
                        if (data.isStatus()) {
                            Util.showTextBToast(ModifyLoginPasswordActivity.this, getString(R.string.input_modify_login_password), true);
                            // After a successful change, UtilQYKF.logout and then
                            // CommonRequestManager.exit with this activity are called in that
                            // order.
                            UtilQYKF.logout();
                            CommonRequestManager.exit(ModifyLoginPasswordActivity.this);
                        } else {
                            showError(data.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Transport or parsing failures are turned into a display message by
                        // HttpFailResponse, using the application and this activity.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ModifyLoginPasswordActivity.this));
                    }
                });
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_modify_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_modify_commit:
                // Values are read at click time, so they still go through the checks below even
                // though the button was enabled.
                String oldPassword = passWordView.getEditStr();
                String newPassword = passWordAgainView.getEditStr();
                String confirmPassword = passWordThirdView.getEditStr();

                if (TextUtils.isEmpty(oldPassword)) {
                    Util.showTextBToast2(ModifyLoginPasswordActivity.this, getString(R.string.input_yuan_password));
                    return;
                }

                if (TextUtils.isEmpty(newPassword)) {
                    Util.showTextBToast2(ModifyLoginPasswordActivity.this, getString(R.string.input_new_password));
                    return;
                }

                // Each check returns at the first failure, so only one toast appears. Example: the
                // new password "abc" is non-empty, but its length of 3 fails here. A 40-character
                // one passes this check and fails the 32 limit. Lengths from 8 through 32 go on to
                // CheckPassWordUtil.
                if (newPassword.length() < 8) {
                    Util.showTextBToast2(ModifyLoginPasswordActivity.this, getString(R.string.password_login_tip));
                    return;
                }
                if (newPassword.length() > 32) {
                    Util.showTextBToast2(ModifyLoginPasswordActivity.this, getString(R.string.password_login_tip_more));
                    return;
                }
                if (!CheckPassWordUtil.getInstance().check(newPassword)) {
                    Util.showTextBToast2(ModifyLoginPasswordActivity.this, getString(R.string.password_login_tip_error));
                    return;
                }
                // Confirmation is checked only after the new password has passed all its rules, so
                // an invalid new password is reported before an empty confirmation.
                if (TextUtils.isEmpty(confirmPassword)) {
                    Util.showTextBToast2(ModifyLoginPasswordActivity.this, getString(R.string.input_queren_password));
                    return;
                }
                // String.equals makes the comparison exact and case-sensitive.
                if (!newPassword.equals(confirmPassword)) {
                    Util.showTextBToast(ModifyLoginPasswordActivity.this,"登录密码不一致，请确认后再次输入",false);
                    return;
                }

                // Hashing comes only after validation, because the length and rule checks need the
                // plain text.
                oldPassword = Md5Utils.md5(oldPassword);
                confirmPassword = Md5Utils.md5(confirmPassword);
                modifyLoginPassword(oldPassword, confirmPassword);
                break;

        }
    }
}
