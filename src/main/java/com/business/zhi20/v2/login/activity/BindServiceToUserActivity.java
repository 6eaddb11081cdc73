/*
 * Screen where a user binds a service person, either by typing an ID or phone number or by
 * scanning a QR code. Typed input goes from checkCode to
 * registrationModel.getServiceDetailAndCheck. A scan result comes back through onActivityResult,
 * is turned into a code by QRCodeJumpHelper and is checked by codeModel.checkQrCode. The status
 * returned by that check decides whether to fetch details straight away, show a message, or ask
 * for confirmation first. Both view models are created in setData during initView2, before any
 * click can send a request, and their LiveData observers hide the loading indicator and open
 * BindServiceDetailActivity with the fetched details.
 */
package com.business.zhi20.v2.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.QRCodeJumpHelper;
import com.business.zhi20.v2.login.activity.newVersion.BindServiceDetailActivity;
import com.business.zhi20.v2.model.CheckInvitationCodeModel;
import com.business.zhi20.v2.model.InvitationCodeRegistrationModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.PermissionStatusAutoUtil;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.CommissionEvent;
import com.example.commonlib.eventbus.RefreshCollegeAuthorityEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.BindDetailServiceBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckInvitationCodeBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.service.NewPermissionsUtils;
import com.example.commonlib.service.PermissisonsListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：绑定用户事务
 */
@Route(path = "/ck/bindUserService")
public class BindServiceToUserActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView rightTitle;
    /**
     * Holds the typed ID or phone number; its selected state is also the flag setEditBtn reads to
     * enable the commit button.
     */
    @BindView(R.id.et_input_account_number)
    EditText mEtInputPhoneNumber;
    @BindView(R.id.rlt_code_la)
    RelativeLayout rltCodeCommit;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /**
     * Checks scanned QR codes; it is assigned in setData, so it is null until initView2 has run.
     */
    private CheckInvitationCodeModel codeModel;
    /**
     * Fetches service-person details for typed, scanned or confirmed IDs; it is also assigned in
     * setData.
     */
    private InvitationCodeRegistrationModel registrationModel;
    /**
     * Both scanner launches use this request code so onActivityResult can pick out their result.
     */
    private final static int REQUEST_REFEREE = 12;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind_service_user);

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("请绑定您的服务人");
        // The title-bar scan entry is hidden, so on this screen scanning is reached through
        // btn_change; the text and icon set below still configure it.
        rightTitle.setVisibility(View.GONE);
        rightTitle.setText("扫码绑定");
        Drawable rightIcon = getResources().getDrawable(R.mipmap.back_scan);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; the icon is passed in the top slot, above the text.
        rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
        rightTitle.setCompoundDrawables(null, rightIcon, null, null);

        rltCodeCommit.setVisibility(View.GONE);
        mEtInputPhoneNumber.setHint("请输入服务人ID/手机号码进行绑定");
        mEtInputPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Runs once before any typing so the button starts disabled at alpha 0.5 for the empty
        // field.
        setEditBtn();
        // Must run before any click, because checkCode and onActivityResult use the models it
        // creates.
        setData();
        mEtInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Marks the field selected when it is non-empty; typing "1" gives length 1 and
                // enables the button, and clearing back to 0 disables it. Spaces also count toward
                // the length, which is why checkCode trims and rejects blank input.
                mEtInputPhoneNumber.setSelected(length > 0);
                setEditBtn();
            }
        });
    }

    /**
     * Starts this screen with no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BindServiceToUserActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        PermissionStatusAutoUtil.savePermissionStatus(activity, permission.name);
                        if (permission.granted) {
                            Intent intent = new Intent(activity, RegisterActivity.class);
                            intent.putExtra("type", 4);
                            startActivityForResult(intent, REQUEST_REFEREE);
                        } else {
                            Util.jumpPerssiomSetting(BindServiceToUserActivity.this,"相机权限用于扫描邀请二维码绑定服务人，您需要前往设置中打开相机权限");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_REFEREE results with the CODE_SCAN_GALLERY result code are handled; any
        // other code, or a null Intent, leaves the screen unchanged.
        switch (requestCode) {
            case REQUEST_REFEREE:
                if (resultCode == RegisterActivity.CODE_SCAN_GALLERY) {
                    if (data == null) {
                        return;
                    }
                    String recommendedCode = data.getStringExtra("invitationCode");
                    // The scanned text goes to QRCodeJumpHelper.open in mode 1, and only a
                    // non-empty returned string is sent on to checkQrCode.
                    String s = new QRCodeJumpHelper().open(BindServiceToUserActivity.this, recommendedCode, 1);
                    if (!TextUtils.isEmpty(s)) {
                        if (s != null) {
                            // The loading indicator stays up until an observer registered in
                            // setData hides it.
                            showLoading();
                            codeModel.checkQrCode(s);
                        }
                    }


                }
                break;
        }
    }

    @OnClick({R.id.btn_change, R.id.btn_commit, R.id.rlt_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // Back closes the screen. btn_change and tv_right both request the camera permission
        // through NewPermissionsUtils and then open RegisterActivity with type 4. Commit runs
        // checkCode.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_change:
            case R.id.tv_right:
                NewPermissionsUtils.cunChuPermissisons(activity, Manifest.permission.CAMERA,
                        "示例应用需要申请摄像头权限", "摄像头权限用于扫描邀请二维码绑定服务人，" +
                                "拒绝或取消不影响您使用其他服务。", new PermissisonsListener() {
                            @Override
                            public void permissisonsCallBack(boolean isOnSuccess) {
                                if (isOnSuccess) {
                                    Intent intent = new Intent(activity, RegisterActivity.class);
                                    intent.putExtra("type", 4);
                                    // The result comes back to onActivityResult under
                                    // REQUEST_REFEREE.
                                    startActivityForResult(intent, REQUEST_REFEREE);
                                }
                            }
                        });
                break;
            case R.id.btn_commit:
                checkCode();
                break;
        }
    }

    private void checkCode() {
        // Trims the input, so "   " becomes empty; empty input only shows a toast and sends no
        // request.
        String invitationCode = mEtInputPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(invitationCode)) {
            Util.showTextBToast2(App.INSTANCE, "请输入服务人ID/手机号码");
            return;
        }
        showLoading();
        // The answer arrives in the serviceDetailData observer, or in errorLiveData if the request
        // fails.
        registrationModel.getServiceDetailAndCheck(invitationCode);
    }

    private void setEditBtn() {
        // Full opacity and enabled when the text watcher has marked the field selected, half
        // opacity and disabled otherwise.
        if (mEtInputPhoneNumber.isSelected()) {
            btn_commit.setAlpha(1.0f);
            btn_commit.setEnabled(true);
        } else {
            btn_commit.setAlpha(0.5f);
            btn_commit.setEnabled(false);
        }
    }

    private void setData() {
        // Both models are scoped to this activity and the observers below are tied to its
        // lifecycle, so callbacks stop once it is destroyed.
        codeModel = ViewModelProviders.of(this).get(CheckInvitationCodeModel.class);
        registrationModel = ViewModelProviders.of(this).get(InvitationCodeRegistrationModel.class);
        codeModel.getMCheckQrCodeLiveData().getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<CheckInvitationCodeBean.DataBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<CheckInvitationCodeBean.DataBean> body) {
                // Status 0 fetches details for the value carried in the response tag, status 1
                // shows the server message, and status 2 asks for confirmation and may go on to
                // fetch details for parent_id.
                int status = body.getBody().getStatusX();
                if (status == 0) {
                    // Loading stays shown across the follow-up detail request.
                    showLoading();
                    registrationModel.getServiceDetailAndCheck(body.getTag().toString());
                } else if (status == 1) {
                    hideLoading();
                    Util.showTextBToast(BindServiceToUserActivity.this, body.getBody().getMsgX(), false);
                } else if (status == 2) {
                    //status为2时弹框提示，弹框可以取消或继续绑定
                    hideLoading();
                    showAddressDialog(body.getBody().getMsgX(), body.getBody().getParent_id());
                }

            }
        });
        codeModel.getMCheckQrCodeLiveData().getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                // A failed QR check hides loading and shows the exception's message as a toast.
                hideLoading();
                Util.showTextBToast(BindServiceToUserActivity.this, e.getMsg(), false);
                e.printStackTrace();
            }
        });
        registrationModel.serviceDetailData.getSuccessLiveData().observe(this, body -> {
            // Loading is hidden either way, but details open only when both the wrapper and its
            // body are non-null.
            hideLoading();
            if (body != null) {
                if (body.getBody() != null) {
                    BindDetailServiceBean serviceBean = body.getBody();
                    BindServiceDetailActivity.launch(activity, serviceBean);
                }
            }
        });
        // Errors from the detail request are shown through showError after loading is hidden.
        registrationModel.errorLiveData.getErrorLiveData().observe(this, (e) -> {
            hideLoading();
            showError(e.getMsg());
        });
    }

    /**
     * Builds a two-button dialog 320 sp wide, converted to pixels, that shows the server message.
     * Cancel (type 0) only dismisses it. Continue (type 1) fetches details for parentId through
     * the same path as a typed ID.
     */
    private void showAddressDialog(String msg, final String parentId) {
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent("", msg, "取消", "继续绑定");
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 0) {
                    // 取消
                    dialog.dismiss();
                } else if (type == 1) {
                    // 继续
                    showLoading();
                    registrationModel.getServiceDetailAndCheck(parentId);
                }

            }
        });
        dialog.showDialog(this, fragmentManager);
    }


    @SuppressLint("CheckResult")
    private void bindShangji(final int shangjiId) {
        showLoading("绑定中...");
        RetrofitManager
                .build(this)
                .getBindShangji(shangjiId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus()) {
                            EventBus.getDefault().post(new CommissionEvent(shangjiId));
                            SpUtils.putBoolean(BindServiceToUserActivity.this, "parent_user_id", true);
                            Util.showTextBToast(BindServiceToUserActivity.this, getString(R.string.bind_fenxiao_huob), true);
                            EventBus.getDefault().post(new UpgradeUpdataEvent(0, true));
                            EventBus.getDefault().post(new RefreshCollegeAuthorityEvent());
                            finish();
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), BindServiceToUserActivity.this));
                    }
                });
    }

    /**
     * Shows a dialog about the camera permission with a dimmed background; the agree button calls
     * openCamera and cancel does nothing.
     */
    private void showPermissionTips() {
        CommonNiceDialog.init()
                .setViewContent("相机权限未开启", "扫描服务人示例应用码功能识别二维码，需授权相机权限，您需要前往设置中打开相机权限",
                        "取消", "打开")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {
                        openCamera();
                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {

                    }
                }).setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
