/*
 * Lets the user bind a referrer, either by typing a referrer ID or by scanning an invitation QR
 * code, and then opens BindAccountNewActivity. initView2 sets up the views and ends by calling
 * setData. setData gets two view models scoped to this activity and subscribes to their results.
 * Clicks go through onViewClicked to checkCode, sendCodeRequest or the camera permission flow. A
 * typed ID goes to registrationModel.check. A scanned code comes back in onActivityResult and goes
 * to codeModel.checkQrCode. Each request shows a loading indicator first, and the matching
 * observer hides it.
 */
package com.business.zhi20.v2.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.QRCodeJumpHelper;
import com.business.zhi20.v2.model.CheckInvitationCodeModel;
import com.business.zhi20.v2.model.InvitationCodeRegistrationModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.PermissionStatusAutoUtil;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.httplib.bean.beanresponse.CheckInvitationCodeBean;
import com.example.commonlib.service.NewPermissionsUtils;
import com.example.commonlib.service.PermissisonsListener;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.functions.Consumer;

public class InvitationCodeRegistrationActivity extends BaseActivity {
    /**
     * Request code used when the scan screen is opened for a result; onActivityResult acts only on
     * results carrying this code.
     */
    private static final int MSG_SET_QR = 0x3f0;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_top_title_line)
    View mTitleLine;
    @BindView(R.id.tv_right)
    TextView rightTitle;
    @BindView(R.id.et_input_account_number)
    EditText mEtInputPhoneNumber;
    @BindView(R.id.et_input_sms_code)
    EditText mEtInputSmsCode;
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    @BindView(R.id.rlt_code_la)
    RelativeLayout rltCodeCommit;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.captchaVerify)
    CaptchaView captchaVerify;
    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;
    /**
     * Built in initView2 on the send-code label and cancelled in onDestroy; sendCodeRequest starts
     * it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Assigned in setData, so it is null until initView2 has run; every request path dereferences
     * it.
     */
    private InvitationCodeRegistrationModel registrationModel;
    private CheckInvitationCodeModel codeModel;

    /**
     * Validates only the trimmed ID. An empty ID shows a toast and sends no request. Otherwise it
     * calls check with an empty second argument, and the checkLiveData success observer or the
     * errorLiveData observer hides the loading indicator.
     */
    private void checkCode() {
        String phoneOrEmail = mEtInputPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneOrEmail)) {
            Util.showTextBToast2(App.INSTANCE, "请输入推荐人ID");
            return;
        }
        showLoading();
        registrationModel.check(phoneOrEmail, "");
    }

    @SuppressLint("CheckResult")
    private void openCamera() {
        // requestEach emits one Permission per requested name, so accept runs once here, for
        // CAMERA.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The permission status is saved whether or not it was granted.
                        PermissionStatusAutoUtil.savePermissionStatus(activity, permission.name);
                        if (permission.granted) {
                            // RegisterActivity is started with type 1 for a result under
                            // MSG_SET_QR; the scanned text arrives in onActivityResult.
                            startActivityForResult(new Intent(getApplicationContext(), RegisterActivity.class).putExtra("type", 1), InvitationCodeRegistrationActivity.MSG_SET_QR);
                        } else {
                            Util.jumpPerssiomSetting(InvitationCodeRegistrationActivity.this, "相机权限用于扫描邀请二维码注册，您需要前往设置中打开相机权限");
                        }
                    }
                });
    }

    /**
     * Both the trimmed ID and the captcha text must be non-empty, or a toast is shown and nothing
     * is sent. The countdown starts once these local checks pass, before the send request returns.
     */
    private void sendCodeRequest() {
        String phoneOrEmail = mEtInputPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneOrEmail)) {
            Util.showTextBToast2(App.INSTANCE, "请输入推荐人ID");
            return;
        }
        if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.please_input_captcha));
            return;
        }
        mCountDownTimerUtils.start();
        showLoading(getResources().getString(R.string.zhi20_v2_name_100));
        // The typed captcha text and the captcha key are sent together; the send success observer
        // then marks the captcha view as verified.
        registrationModel.send(phoneOrEmail, captchaVerify.getEditCaptchaText(), captchaVerify.getKey());
    }

    private void setData() {
        // The models come from ViewModelProviders scoped to this activity, and every observer uses
        // this activity as lifecycle owner, so LiveData removes them when the activity is
        // destroyed.
        codeModel = ViewModelProviders.of(this).get(CheckInvitationCodeModel.class);
        registrationModel = ViewModelProviders.of(this).get(InvitationCodeRegistrationModel.class);
        codeModel.getMCheckQrCodeLiveData().getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<CheckInvitationCodeBean.DataBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<CheckInvitationCodeBean.DataBean> dataBeanRequestBody) {
                // statusX picks the outcome: 0 opens the binding page with the request's tag as
                // invitationCode, 1 shows the server message, and 2 asks for confirmation with the
                // parent_id. Any other value only hides the loading indicator.
                int statusX = dataBeanRequestBody.getBody().getStatusX();
                if (statusX == 0) {
                    Intent intent = new Intent(getApplicationContext(), BindAccountNewActivity.class);
                    intent.putExtra("invitationCode", dataBeanRequestBody.getTag().toString());
                    startActivity(intent);
                    MLog.e("dataBeanRequestBody==" + dataBeanRequestBody.getTag().toString());
                } else if (statusX == 1) {
                    Util.showTextBToast(InvitationCodeRegistrationActivity.this, dataBeanRequestBody.getBody().getMsgX(), false);
                } else if (statusX == 2) {
                    showAddressDialog(dataBeanRequestBody.getBody().getMsgX(), dataBeanRequestBody.getBody().getParent_id());
                }
                hideLoading();
            }
        });
        // Failure of the QR check: shows the exception message, prints the stack trace and hides
        // the loading indicator.
        codeModel.getMCheckQrCodeLiveData().getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                Util.showTextBToast(InvitationCodeRegistrationActivity.this, e.getMsg(), false);
                e.printStackTrace();
                hideLoading();
            }
        });
        // A successful code send shows a toast and sets the captcha view's verify status to true.
        registrationModel.sendLiveData.getSuccessLiveData().observe(this, dataBeanRequestBody -> {
            hideLoading();
            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_107), true);
            captchaVerify.setVerifyCodeStatus(true);
        });
        // A null result or null body only hides the loading indicator and keeps the user here.
        // Otherwise the body is passed on as invitationCode, and finish removes this page so Back
        // does not return to it.
        registrationModel.checkLiveData.getSuccessLiveData().observe(this, dataBeanRequestBody -> {
            hideLoading();
            if (dataBeanRequestBody == null || dataBeanRequestBody.getBody() == null) {
                return;
            }
            Intent intent = new Intent(getApplicationContext(), BindAccountNewActivity.class);
            intent.putExtra("invitationCode", dataBeanRequestBody.getBody());
            startActivity(intent);
            finish();
        });

        // Errors published on registrationModel.errorLiveData hide the loading indicator and are
        // shown with showError.
        registrationModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
    }

    /**
     * Confirm dialog for status 2. Touching outside does not close it, and its width is 320 passed
     * through sp2pxs. Callback id 0 (cancel) dismisses it. Id 1 (continue) opens the binding page
     * with parentId and does not call dismiss.
     */
    private void showAddressDialog(String msg, String parentId) {
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        alertDialog.setType(1);
        alertDialog.setViewStyle(false, true, false);
        alertDialog.setOutOnclick(false);
        alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        alertDialog.setViewContent("", msg, "取消", "继续注册");
        alertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int id) {
                if (id == 0) {
                    alertDialog.dismiss();
                } else if (id == 1) {
                    Intent intent = new Intent(getApplicationContext(), BindAccountNewActivity.class);
                    intent.putExtra("invitationCode", parentId);
                    startActivity(intent);
                }
            }
        });
        alertDialog.showDialog(this, fragmentManager);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_invitationcode_registration);
    }

    @Override
    protected void initView2(Bundle arg0) {
        // PageStatusView links the ID field to the commit button's background.
        new PageStatusView(this).editToBtnBg(mEtInputPhoneNumber, btn_commit);
        tvVerifyTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        mTvTitle.setText("绑定服务人");
        rightTitle.setText("扫码注册");
        rightTitle.setVisibility(View.VISIBLE);
        mTitleLine.setVisibility(View.GONE);
        // setCompoundDrawables does not size the drawable, so its bounds are set to its minimum
        // size first. The second argument puts the icon above the right-hand title text.
        Drawable drawableLeft = getResources().getDrawable(
                R.mipmap.back_scan);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                drawableLeft.getMinimumHeight());
        rightTitle.setCompoundDrawables(null, drawableLeft, null, null);
        // 60000 ms in total with a 1000 ms tick, so the label gets 60 one-second updates.
        mCountDownTimerUtils = new CountDownTimerUtils(60000,
                1000, mTvSendVerificationCode);
        // Cancelling and then calling onFinish directly puts the label into the timer's finished
        // state before any send.
        mCountDownTimerUtils.cancel();
        mCountDownTimerUtils.onFinish();
        mEtInputPhoneNumber.setHint("请输入推荐人ID");
        mEtInputPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The SMS-code row starts hidden.
        rltCodeCommit.setVisibility(View.GONE);

        // Runs last, so the models exist before any click handler or activity result can use them.
        setData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code must both match; any other result is ignored, as is
        // a null data intent.
        if (requestCode == MSG_SET_QR && resultCode == RegisterActivity.CODE_SCAN_GALLERY) {
            if (data != null) {
                // QRCodeJumpHelper.open turns the scanned text into an invitation code in mode 1.
                // A null or empty result sends no check.
                String invitationCode = new QRCodeJumpHelper().open(this, data.getStringExtra("invitationCode"), 1);
                MLog.e("invitationCode==" + invitationCode);
                if (!TextUtils.isEmpty(invitationCode) && invitationCode != null) {
                    showLoading();
                    codeModel.checkQrCode(invitationCode);
                }
            }
        }
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_send_verification_code, R.id.btn_commit, R.id.tv_right, R.id.tv_verify_tip, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                Intent intent = new Intent(activity, BindAccountNewActivity.class);
                intent.putExtra("invitationCode", "");
                startActivity(intent);
                // falls through: this page is closed after opening the binding page
            case com.example.commonlib.R.id.rlt_back://关闭
                finish();
                break;
            case R.id.tv_right:
                // NewPermissionsUtils first shows the camera rationale. Only a grant leads to
                // openCamera, which requests CAMERA again through RxPermissions and records its
                // status.
                NewPermissionsUtils.cunChuPermissisons(activity, Manifest.permission.CAMERA, "中食云创需要申请摄像头权限", "摄像头权限用于扫描邀请二维码注册，拒绝或取消不影响您使用其他服务。", new PermissisonsListener() {
                    @Override
                    public void permissisonsCallBack(boolean granted) {
                        if (granted) {
                            openCamera();
                        }
                    }
                });
                break;
            case R.id.tv_send_verification_code://获取短信验证
                sendCodeRequest();
                break;
            case R.id.btn_commit:
                checkCode();
                break;
            case R.id.tv_verify_tip:
                // Opens the verification tips dialog in mode 0 on the support fragment manager.
                VerifyTipsDialog.getInstance(getSupportFragmentManager(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the label after this activity is gone.
        mCountDownTimerUtils.cancel();
    }
}
