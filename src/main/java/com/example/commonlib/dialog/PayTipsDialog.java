/*
 * A payment dialog fragment that shows an amount and a balance, then switches between a payment
 * page and a status page for loading, failure or success. It is created through one of two
 * getInstance overloads. The amount/balance/type overload fills the payment page from arguments in
 * initData, while the status overload shows the dialog and immediately calls showPayPage. payType
 * picks the confirm button's label and action: types 0 and 3 open an AplyPasswordDialog whose
 * entered password goes to the PayStatus callback, 1 routes to a recharge screen, and 2 routes to
 * payment-password setup. The caller then reports progress through showPayPage, and setPayType can
 * change the type and balance while the dialog is open.
 */
package com.example.commonlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnPasswordInputFinish;
import com.example.commonlib.widget.routermanager.RouterManager;

public class PayTipsDialog extends BaseDialog implements AplyPasswordDialog.ForgetPassword {

    /**
     * Request code passed with the recharge route in onClick.
     */
    public static final int RECHARGE_RESULT_CODE = 0x378;

    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge_tips)
    TextView tvRechargeTips;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_pay_confirm)
    Button btnPayConfirm;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.line_pay_page)
    LinearLayout linePayPage;
    @BindView(R.id.line_pay_status)
    LinearLayout linePayStatus;
    @BindView(R.id.frame_load)
    FrameLayout frameLoad;
    @BindView(R.id.iv_pay_load)
    ImageView ivPayLoad;
    /**
     * True only while PAY_LOADING is the last status shown by showPayPage.
     */
    private boolean stopAnimation;

    /**
     * Status codes accepted by showPayPage; any other value leaves the views untouched.
     */
    public static final int PAY_SUCCESS = 0x58;
    public static final int PAY_FAILURE = 0x42;
    public static final int PAY_LOADING = 0x63;
    public static final int PAY_HOME = 0x4D;

    /**
     * Pay mode 0 to 3, taken from the arguments or from setPayType; it selects the button text and
     * the confirm action.
     */
    private int payType;
    @BindView(R.id.tv_is_postage_to_pay)
    TextView tv_is_postage_to_pay;

    private AplyPasswordDialog.ForgetPassword forgetPassword;
    private GoSetPaymentPwd goSetPaymentPwd;


    /**
     * The arguments are an empty Bundle, so initData reads 0 for freight, balance and payType.
     * executePendingTransactions runs the show transaction now, so the view and dialog exist
     * before showPayPage uses them.
     */
    public static PayTipsDialog getInstance(FragmentManager fragmentManager, int payPageStatus) {
        PayTipsDialog dialog = new PayTipsDialog();
        dialog.setArguments(new Bundle());
        dialog.show(fragmentManager, PayTipsDialog.class.getSimpleName());
        fragmentManager.executePendingTransactions();
        dialog.showPayPage(payPageStatus);
        return dialog;
    }

    /**
     * The values are stored under the keys initData reads back and formats with centToYuanGrouped.
     * This overload does not execute pending transactions, so the views may not be bound when it
     * returns.
     */
    public static PayTipsDialog getInstance(FragmentManager fragmentManager, long payAmount, long balance, int payType) {
        Bundle bundle = new Bundle();
        bundle.putLong("freight", payAmount);
        bundle.putLong("balance", balance);
        bundle.putInt("payType", payType);

        PayTipsDialog dialog = new PayTipsDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, PayTipsDialog.class.getSimpleName());
        return dialog;
    }

    /**
     * Hides the payment page and shows the status page; the two visibility arguments choose
     * between the spinner frame and the result icon.
     */
    private void setPayStatus(int loadViewVisibity, int statusImageVisibity, String payTips, int colorRes) {
        linePayPage.setVisibility(View.GONE);
        linePayStatus.setVisibility(View.VISIBLE);
        frameLoad.setVisibility(loadViewVisibity);
        ivPayStatus.setVisibility(statusImageVisibity);
        tvPayStatus.setText(payTips);
        tvPayStatus.setTextColor(getActivity().getResources().getColor(colorRes));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pay_tips, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each getInstance sets a Bundle, so getArguments is non-null on both creation paths;
        // missing keys read as 0.
        Bundle bundle = getArguments();
        long freight = bundle.getLong("freight");
        long balance = bundle.getLong("balance");
        payType = bundle.getInt("payType");

        // The recharge tip starts hidden with INVISIBLE, which keeps its space, and only type 1
        // shows it.
        tvRechargeTips.setVisibility(View.INVISIBLE);
        tvBalance.setText(App.INSTANCE.getString(R.string.zhi20_v2_name_631) + PriceSubstringUtil.centToYuanGrouped(balance));
        tvPayAmount.setText(PriceSubstringUtil.centToYuanGrouped(freight));
        // The typeface is loaded from assets on every call.
        tvBalance.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "pingfang-sc-medium.TTF"));
        tvPayAmount.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "pingfang-sc-medium.TTF"));

        // Case 3 also shows the postage notice; falling through into default adds nothing more.
        switch (payType) {
            case 0:
                btnPayConfirm.setText(R.string.zhi20_v2_name_364);
                break;
            case 1:
                btnPayConfirm.setText(R.string.zhi20_v2_name_z_recharge);
                tvRechargeTips.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnPayConfirm.setText(R.string.zhi20_v2_name_611);
                break;
            case 3:
                btnPayConfirm.setText(R.string.confirm);
                tv_is_postage_to_pay.setVisibility(View.VISIBLE);

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_close, R.id.btn_pay_confirm})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.btn_pay_confirm) {
            switch (payType) {
                case 0:
                case 3:
                    // A new password dialog is built on every tap. This fragment is its
                    // ForgetPassword handler, so its forget-password action reaches
                    // setForgetPassword below.
                    aplyPasswordDialog = null;
                    aplyPasswordDialog = new AplyPasswordDialog();
                    aplyPasswordDialog.setForgetPassword(this);
                    aplyPasswordDialog.setAplyContent(App.INSTANCE.getString(R.string.zhi20_v2_name_z_pay_load));
                    aplyPasswordDialog.showDialog(getContext(), getFragmentManager());
                    aplyPasswordDialog.setOnPasswordInputFinish(new OnPasswordInputFinish() {
                        @Override
                        public void inputFinish() {
                            // The password is read before the dialog is dismissed. payStatus must
                            // already be set through setPayStatus, because it is called without a
                            // null check.
                            String strPassword = aplyPasswordDialog.getStrPassword();
                            aplyPasswordDialog.dismiss();
                            payStatus.payLoading(strPassword);
                        }
                    });
                    break;
                case 1:
                    RouterManager.routerJump("/ck/RechargeStyleActivity", getActivity(), RECHARGE_RESULT_CODE);
                    break;
                case 2:
                    // Type 2 notifies the optional GoSetPaymentPwd callback and also routes to the
                    // setup screen itself with request code 1234.
                    if (goSetPaymentPwd != null)
                        goSetPaymentPwd.goSetPaymentPwd();
                    RouterManager.routerJump("/ck/SetPaymentPwdActivity", getActivity(), 1234);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the Dialog for it to apply; the
        // dialog field is kept for setCanceledOnTouchOutside in showPayPage.
        setStyle(STYLE_NORMAL, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to the full display width and keeps its current height; if
        // the activity or window is null, the size is left unchanged.
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        Window dialogWindow = getDialog().getWindow();
        if (activity != null && dialogWindow != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        }

    }


    public void setPayStatus(PayStatus payStatus) {
        this.payStatus = payStatus;
    }

    private PayStatus payStatus;
    private AplyPasswordDialog aplyPasswordDialog;

    @Override
    public void setForgetPassword() {
        forgetPassword.setForgetPassword();
        dismiss();
    }

    public void setForgetPassword(AplyPasswordDialog.ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    public void showPayPage(int status) {
        // PAY_LOADING returns early so stopAnimation stays true; unknown codes return without
        // changing anything. For type 3, each status uses hard-coded label text instead of a
        // string resource.
        switch (status) {
            case PAY_HOME:
                linePayPage.setVisibility(View.VISIBLE);
                linePayStatus.setVisibility(View.GONE);
                break;
            case PAY_LOADING:
                stopAnimation = true;

                if (payType == 3)
                    setPayStatus(View.VISIBLE, View.GONE, "下单中", R.color.zhi20_v2_color_z_17);
                else
                    setPayStatus(View.VISIBLE, View.GONE, App.INSTANCE.getString(R.string.zhi20_v2_name_z_pay_load), R.color.zhi20_v2_color_z_17);

                // Spins the loading image a full turn around its own centre every 2000 ms, at
                // constant speed and without end.
                RotateAnimation rotateAnimation = new RotateAnimation(
                        0,
                        360,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
                rotateAnimation.setDuration(2000);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setFillAfter(true);
                ivPayLoad.setAnimation(rotateAnimation);
                // Outside taps cannot cancel the dialog while loading; failure turns this back on,
                // and success leaves the setting as it was.
                dialog.setCanceledOnTouchOutside(false);

                return;
            case PAY_FAILURE:
                if (payType == 3)
                    setPayStatus(View.GONE, View.VISIBLE, "下单失败", R.color.zhi20_v2_color_7);
                else
                    setPayStatus(View.GONE, View.VISIBLE, App.INSTANCE.getString(R.string.zhi20_v2_name_z_pay_error), R.color.zhi20_v2_color_7);

                Glide.with(this).load(R.mipmap.zhi_pay_error).into(ivPayStatus);
                dialog.setCanceledOnTouchOutside(true);
                break;
            case PAY_SUCCESS:
                if (payType == 3)
                    setPayStatus(View.GONE, View.VISIBLE, "下单成功", R.color.zhi20_v2_color_z_17);
                else
                    setPayStatus(View.GONE, View.VISIBLE, App.INSTANCE.getString(R.string.zhi20_v2_name_z_pay_success), R.color.zhi20_v2_color_z_17);
                Glide.with(this).load(R.mipmap.zhi_pay_success).into(ivPayStatus);
                break;
            default:
                return;
        }
        stopAnimation = false;
    }

    public interface GoSetPaymentPwd {
        void goSetPaymentPwd();
    }

    /**
     * Implemented by the caller; this class invokes only payLoading, passing the entered password.
     */
    public interface PayStatus {
        void paySuccess(Object o);

        void payFailure(Throwable throwable);

        void payLoading(String password);
    }

    /**
     * 设置支付类型
     *
     * @param type               支付类型
     * @param balance            余额
     */
    public void setPayType(int type, long balance) {
        // Resets the type-specific views first, so switching away from type 1 or 3 hides their
        // extra text; unlike initData, the pay amount is left unchanged.
        tv_is_postage_to_pay.setVisibility(View.GONE);
        tvRechargeTips.setVisibility(View.INVISIBLE);
        tvBalance.setText(App.INSTANCE.getString(R.string.zhi20_v2_name_631) + PriceSubstringUtil.centToYuanGrouped(balance));
        payType = type;
        switch (payType) {
            case 0:
                btnPayConfirm.setText(R.string.zhi20_v2_name_364);
                break;
            case 1:
                btnPayConfirm.setText(R.string.zhi20_v2_name_z_recharge);
                tvRechargeTips.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnPayConfirm.setText(R.string.zhi20_v2_name_611);
                break;
            case 3:
                btnPayConfirm.setText(R.string.confirm);
                tv_is_postage_to_pay.setVisibility(View.VISIBLE);

            default:
                break;
        }
        MLog.i("asdf", "setPayType: " + "444452220000000");
    }

    public void setGoSetPaymentPwd(GoSetPaymentPwd goSetPaymentPwd) {
        this.goSetPaymentPwd = goSetPaymentPwd;
    }
}
