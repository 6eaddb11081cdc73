/*
 * Shows the security settings screen and sends each row to its follow-up screen: the login or
 * payment password, binding or changing the phone, an inventory refund, and the logout flow.
 * initView2 reads the phone, the password flag and the refund-button data from the launching
 * Intent. initViewModel then chains two LogoutModel requests whose result fills mBody and reveals
 * the logout row. Clicks arrive through onClick, and the refund status reply is handled by the
 * observer registered in initView2, which either opens the verification screen or shows one of two
 * dialogs. Phone changes made by child screens come back through onActivityResult and are passed
 * on to this screen's caller.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.LogoutProcessActivity;
import com.business.zhi20.v2.login.activity.newVersion.NewVersionPasswordSettingActivity;
import com.business.zhi20.v2.model.LogoutModel;
import com.business.zhi20.v2.model.ReturnAuthenticationModel;
import com.business.zhi20.v2.view.refund.ReturnApplyForVerificationActivity;
import com.business.zhi20.v2.view.refund.ReturnMyAfterListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.BindAccountDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.bean.beanresponse.LogoutInfo;
import com.example.commonlib.httplib.bean.beanresponse.RefundInfos;
import com.example.commonlib.httplib.bean.beanresponse.RefundStatusBean;

public class SecuritySettingsActivity extends BaseActivity implements BindAccountDialog.StartNewActivity {

    /**
     * Used as the request code for every child screen started for a result here, and also as the
     * result code this screen returns with the new phone, so the caller can match it.
     */
    public static final int RESULT_SECURITY = 34;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_security_login_password)
    LinearLayout linSecurityLoginPassword;
    @BindView(R.id.line_security_transaction_password)
    LinearLayout lineSecurityTransactionPassWord;
    @BindView(R.id.line_security_logout)
    RelativeLayout line_security_logout;
    @BindView(R.id.line_bind_phone)
    LinearLayout lineBindPhone;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.line_setting_inventory_refund)
    LinearLayout lineSettingInventoryRefund;
    @BindView(R.id.tv_process)
    TextView tv_process;
    /**
     * Supplies the refund status request and its success and error LiveData; it is obtained from
     * ViewModelProviders in initView2, so nothing may use it before that call.
     */
    ReturnAuthenticationModel authModel;
    private String phoneNumber = "";
    private String emailAccount = "";
    /**
     * Taken from the has_pw extra and 0 when that extra is absent; 0 sends the login password row
     * to NewVersionPasswordSettingActivity, and any other value sends it to
     * ModifyLoginPasswordActivity.
     */
    int hasPassword;
    /**
     * Created directly with the activity rather than through ViewModelProviders; its observers are
     * registered and its first request is sent in initViewModel.
     */
    private LogoutModel mLogoutModel = new LogoutModel();
    private String content = "";
    /**
     * Logout progress returned by reqLogout; it is assigned only in the respReq observer, which is
     * also where the logout row is made visible, and it is read by the logout click.
     */
    private LogoutInfo mBody;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        Intent intent = getIntent();
        authModel = ViewModelProviders.of(this).get(ReturnAuthenticationModel.class);
        if (intent != null) {
            // A null or empty phone leaves tvPhoneNumber with its layout text.
            phoneNumber = intent.getStringExtra("phone");
            emailAccount = intent.getStringExtra("email");
            hasPassword = intent.getIntExtra("has_pw", 0);

            if (!TextUtils.isEmpty(phoneNumber)) {
                tvPhoneNumber.setText(phoneNumber);
            }
            RefundInfos refundButton = (RefundInfos) intent.getSerializableExtra("refundButton");
            // The refund row is shown only when the serialized extra carries a button whose
            // is_show is 1; a missing extra, a missing button or any other value hides it.
            if (refundButton != null && refundButton.getStock_refund_button() != null) {
                int is_show = refundButton.getStock_refund_button().getIs_show();
                if (is_show == 1) {
                    lineSettingInventoryRefund.setVisibility(View.VISIBLE);
                } else {
                    lineSettingInventoryRefund.setVisibility(View.GONE);
                }
            } else {
                lineSettingInventoryRefund.setVisibility(View.GONE);
            }
        }


        tvTitle.setText(R.string.security_settings);


        // Registers the logout observers and sends the first logout request before the refund
        // observers below are attached.
        initViewModel();

        // The spinner shown here is hidden by the logout success observer or by an error observer;
        // the cash-info success observer does not hide it and goes on to call reqLogout instead.
        showLoading();
        // Handles replies to getRefundStatus, which the refund row click sends; the reply code
        // picks the branch, so 200 opens the verification screen at once, while a code not listed
        // here only shows its message as a toast.
        authModel.getStatusSuccess.getSuccessLiveData().observe(SecuritySettingsActivity.this, jsonElementIBaseResponse -> {
            hideLoading();
            RefundStatusBean refundStatusBean = jsonElementIBaseResponse.getBody();
            switch (refundStatusBean.getCode()) {
                case 200:
                    ReturnApplyForVerificationActivity.launch(activity);
                    break;
                //10011查看详情 10012暂不处理继续退款
                case 10011:
                    showRemindDialog(refundStatusBean.getTitle(), refundStatusBean.getMsg(), "查看详情");
                    break;
                // Passing this exact button text makes the dialog's callback skip opening the
                // after-sales list, so this dialog only informs.
                case 10014:
                    showRemindDialog(refundStatusBean.getTitle(), refundStatusBean.getMsg(), "我已知晓");
                    break;
                case 10012:
                    showRemindNoDialog(refundStatusBean.getTitle(), refundStatusBean.getMsg());
                    break;
                default:
                    Util.showTextBToast2(activity, refundStatusBean.getMsg());
                    break;
            }
        });
        authModel.errorLiveData.getErrorLiveData().observe(SecuritySettingsActivity.this, baseException -> {
            hideLoading();
            showError(baseException.getMsg());
        });

    }

    /**
     * Builds a one-button alert for codes 10011 and 10014 and puts a fixed default title in place
     * of an empty server title. When the callback reports type 1, it opens
     * ReturnMyAfterListActivity unless btnText is the literal used for code 10014.
     */
    private void showRemindDialog(String title, String msg, final String btnText) {
        if (TextUtils.isEmpty(title)) {
            title = "库存退款申请中...";
        }
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {

            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    if (!"我已知晓".equals(btnText)) {
                        ReturnMyAfterListActivity.launch(activity);
                    }
                }
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false, false, false);
        // Width is 320 converted through Util.sp2pxs, height wraps the content, and the dialog is
        // centred.
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent(title, msg, "", btnText);
        commonAlertDialog.setBtnHidden(true);
        commonAlertDialog.setHiddenClose(false);
        commonAlertDialog.showDialog(SecuritySettingsActivity.this, getSupportFragmentManager());
    }

    /**
     * Builds a two-button alert for code 10012; when the callback reports type 1, it opens the
     * same verification screen that code 200 opens directly.
     */
    private void showRemindNoDialog(String title, String msg) {
        //暂不处理弹框
        if (TextUtils.isEmpty(title)) {
            title = "自提商品提醒";
        }
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {

            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    ReturnApplyForVerificationActivity.launch(activity);
                }
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        // Differs from showRemindDialog only in the first argument, which is true here and false
        // there.
        commonAlertDialog.setOutOnclick(true, false, false);
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent(title, msg, "暂不处理", "继续退款");
        commonAlertDialog.showDialog(SecuritySettingsActivity.this, getSupportFragmentManager());
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_security_settings);
    }

    /**
     * A single handler for all six clickable views; the generated binding forwards each view's
     * click here, and the switch on the view id picks the action.
     */
    @OnClick({R.id.line_bind_phone, R.id.line_security_login_password, R.id.line_security_logout, R.id.line_security_transaction_password, R.id.line_setting_inventory_refund, com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.line_security_login_password:
                //修改登录密码
                if (hasPassword == 0) {
                    NewVersionPasswordSettingActivity.openActivity(activity);
                } else {
                    startActivity(new Intent(activity, ModifyLoginPasswordActivity.class));
                }
                break;
            case R.id.line_security_transaction_password:
                // onActivityResult acts only on the two phone result codes, so whatever
                // SetPaymentPwdActivity returns under this request code is ignored unless it
                // matches one of them.
                startActivityForResult(new Intent(this, SetPaymentPwdActivity.class), RESULT_SECURITY);
                break;
            case R.id.line_bind_phone:
                // Only an empty or missing number opens binding. Otherwise the dialog's callback,
                // onStartNesActivity(0), leads to changing the bound phone.
                if (TextUtils.isEmpty(phoneNumber)) {
                    startActivityForResult(new Intent(SecuritySettingsActivity.this, BindPhoneActivity.class), RESULT_SECURITY);
                } else {
                    BindAccountDialog bindAccountDialog = BindAccountDialog.getInstance(getSupportFragmentManager(), phoneNumber, 0);
                    // Makes this activity the receiver of the dialog's choice, which then arrives
                    // in onStartNesActivity.
                    bindAccountDialog.setStartNewActivity(SecuritySettingsActivity.this);
                }
                break;
            case R.id.line_setting_inventory_refund:
                // The spinner stays until the refund status success observer or the refund error
                // observer in initView2 hides it.
                showLoading();
                authModel.getRefundStatus();
                break;
            case R.id.line_security_logout: {
                // mBody is filled only by the respReq observer, the same place that makes this row
                // visible. A step_status of 1 opens LogoutSelectReasonActivity, 2 or 3 opens
                // LogoutTipActivity, 6 opens LogoutProcessActivity, and any other value does
                // nothing.
                int status = mBody.step_status;
                hideLoading();
                switch (status) {
                    case 1:
                        LogoutSelectReasonActivity.start(this, mBody);
                        break;
                    case 2:
                    case 3:
                        LogoutTipActivity.start(this, mBody);
                        break;
                    case 6:
                        LogoutProcessActivity.start(this);
                        break;
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //绑定手机号码
        if (requestCode == RESULT_SECURITY && resultCode == BindPhoneActivity.BINDA_OK && data != null) {
            phoneNumber = data.getStringExtra("phone");
            tvPhoneNumber.setText(phoneNumber);
            setResult(RESULT_SECURITY, new Intent().putExtra("phone", phoneNumber));
        }
        //修改绑定手机号成功
        if (requestCode == RESULT_SECURITY && resultCode == ModifyBindPhoneActivity.resultCode && data != null) {
            phoneNumber = data.getStringExtra("phone");
            tvPhoneNumber.setText(phoneNumber);
            setResult(RESULT_SECURITY, new Intent().putExtra("phone", phoneNumber));
        }
    }

    @Override
    public void onStartNesActivity(int position) {
        // Only position 0 is acted on; the current phone goes with the Intent, and the reply
        // reaches the second branch of onActivityResult.
        if (position == 0) {
            //修改绑定手机号
            Intent intent = new Intent(SecuritySettingsActivity.this, ModifyBindPhoneActivity.class);
            intent.putExtra("phone", phoneNumber);
            startActivityForResult(intent, RESULT_SECURITY);
        }
    }

    /**
     * Chains the logout data: reqCashInfo runs first, and its success shows any non-empty message
     * in tv_process and then calls reqLogout, whose success stores mBody, hides the spinner and
     * reveals the logout row. An error from either request hides the spinner and shows its
     * message, and after a cash-info error reqLogout is not called from here.
     */
    private void initViewModel() {
        mLogoutModel.respReq.getSuccessLiveData().observe(this, it -> {
            mBody = it.getBody();
            hideLoading();
            line_security_logout.setVisibility(View.VISIBLE);
        });
        mLogoutModel.errorLiveData.getErrorLiveData().observe(this, it -> {
            hideLoading();
            showError(it.getMsg());
        });

        mLogoutModel.cashReq.getSuccessLiveData().observe(this, it -> {
            // A null or empty message leaves tv_process as the layout set it, and reqLogout is
            // sent either way.
            if (!TextUtils.isEmpty(it.getBody().msg)) {
                tv_process.setText(it.getBody().msg);
                tv_process.setVisibility(View.VISIBLE);
            }
            mLogoutModel.reqLogout();
        });
        mLogoutModel.cashMsgErrorLiveData.getErrorLiveData().observe(this, it -> {
            hideLoading();
            showError(it.getMsg());
        });
        mLogoutModel.reqCashInfo();
    }
}
