/*
 * A centred dialog where the user picks one of three currency rows for a payment or a top-up. Each
 * row shows its exchange rate, and the amount before and after for the picked currency is taken
 * from a PaypalBean. The caller sets the bean and wording mode with setData and may register a
 * callback, then calls showDialog. initData fills the labels and preselects the first row. Row
 * clicks switch the selection indicator, the amounts and payMethod together. Confirm passes the
 * bean and payMethod to the callback and closes the dialog. The isShow flag guards against double
 * showing and dismissing, as in the other dialogs here.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.PaypalBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

public class RechargeStylePaypalDialog extends BaseDialog {
    private static final String TAG = "RechargeStylePaypalDialog";
    @BindView(R2.id.tv_account_change)
    TextView tv_account_change;
    @BindView(R2.id.tv_account_currency)
    TextView tv_account_currency;
    @BindView(R2.id.tv_amount)
    TextView tv_amount;

    @BindView(R2.id.tv_pay_type)
    TextView tvPayType;

    @BindView(R2.id.tv_select_pay_type)
    TextView tvSelectPayType;

    @BindView(R2.id.tv_c1)
    TextView tv_c1;
    @BindView(R2.id.tv_c2)
    TextView tv_c2;
    @BindView(R2.id.tv_c3)
    TextView tv_c3;

    @BindView(R2.id.tv_s1)
    TextView tv_s1;
    @BindView(R2.id.tv_s2)
    TextView tv_s2;
    @BindView(R2.id.tv_s3)
    TextView tv_s3;

    @BindView(R2.id.rlt_s3)
    RelativeLayout rlt_s3;
    @BindView(R2.id.rlt_s2)
    RelativeLayout rlt_s2;
    @BindView(R2.id.rlt_s1)
    RelativeLayout rlt_s1;

    @BindView(R2.id.iv_s1)
    ImageView iv_s1;
    @BindView(R2.id.iv_s2)
    ImageView iv_s2;
    @BindView(R2.id.iv_s3)
    ImageView iv_s3;


    /**
     * True between showDialog and any dismissal, whether by dismiss or by onDismiss.
     */
    private boolean isShow;
    private PaypalBean paypalBean;
    /**
     * 1 selects the "支付" wording in initData; any other value selects "充值".
     */
    private int type;
    private Context context;
    /**
     * 1, 2 or 3 for the USD, HKD or TWD row; -1 means no row is chosen. initData sets it to 1 once
     * the data is shown.
     */
    private int payMethod=-1;
    /**
     * Optional. When it is null, confirm only closes the dialog.
     */
    private RechargeStylePaypalCallback rechargeStylePaypalCallback;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_recharge_paypal_style_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setData must have supplied type and paypalBean before the view is created. Both are read
        // here; rebuilt by the system (e.g. the phone turned), the dialog has had no setData: it closes.
        if (paypalBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Only the heading texts depend on type; the amounts and currencies are the same in both
        // modes.
        if (type==1){
            tvPayType.setText("支付");
            tvSelectPayType.setText("选择支付的货币种类");
        }else{
            tvPayType.setText("充值");
            tvSelectPayType.setText("选择充值的货币种类");
        }

        // A row's name and rate line are filled only when the server's currency code matches that
        // row. A rate of 6.8 gives "1" + name + " = 6.8" + the unit string. If the codes don't
        // match, the layout's own text stays.
        if (TextUtils.equals("USD",paypalBean.getData().getUSD().getCurrency())) {
            tv_c1.setText(""+getResources().getString(R.string.zhi20_v2_name_508));
            tv_s1.setText("1"+getResources().getString(R.string.zhi20_v2_name_508)+" = "+paypalBean.getData().getUSD().getRate()+getResources().getString(R.string.zhi20_v2_name_514));
        };
        if (TextUtils.equals("HKD",paypalBean.getData().getHKD().getCurrency())) {
            tv_c2.setText(""+getResources().getString(R.string.zhi20_v2_name_509));
            tv_s2.setText("1"+getResources().getString(R.string.zhi20_v2_name_509)+" = "+paypalBean.getData().getHKD().getRate()+getResources().getString(R.string.zhi20_v2_name_514));
        };
        if (TextUtils.equals("TWD",paypalBean.getData().getTWD().getCurrency())) {
            tv_c3.setText(""+getResources().getString(R.string.zhi20_v2_name_510));
            tv_s3.setText("1"+getResources().getString(R.string.zhi20_v2_name_510)+" = "+paypalBean.getData().getTWD().getRate()+getResources().getString(R.string.zhi20_v2_name_514));
        };


        //设置默认选中

        iv_s1.setImageResource(R.mipmap.zhi_v2_select);
        // The USD row starts selected. The amount, currency label and payMethod set below match
        // this choice.
        iv_s2.setImageResource(R.mipmap.zhi_v2_unselect);
        iv_s3.setImageResource(R.mipmap.zhi_v2_unselect);

        // Long.parseLong throws NumberFormatException when the amount string is empty or not a
        // whole number.
        tv_amount.setText(PriceSubstringUtil.centToYuanGrouped(Long.parseLong(paypalBean.getData().getUSD().getBefore_amount())));
        tv_account_change.setText(PriceSubstringUtil.centToYuanGrouped(Long.parseLong(paypalBean.getData().getUSD().getAfter_amount())));
        tv_account_currency.setText(getResources().getString(R.string.zhi20_v2_name_508));
        payMethod=1;
    }

    @Override
    public void dismiss() {
        // A no-op when the dialog is not showing, so close and confirm can both call it safely.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Clears the flag for back presses and outside touches, which skip dismiss().
        isShow = false;
    }


    /**
     * Each row branch sets all three indicator icons, both amounts, the currency label and
     * payMethod, so the screen and the value sent on confirm always describe the same row.
     */
    @OnClick({R2.id.iv_close,R2.id.rlt_s1,R2.id.rlt_s2,R2.id.rlt_s3,R2.id.btn_recharge_now})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }else if (v.getId() == R.id.rlt_s1){
            iv_s1.setImageResource(R.mipmap.zhi_v2_select);
            iv_s2.setImageResource(R.mipmap.zhi_v2_unselect);
            iv_s3.setImageResource(R.mipmap.zhi_v2_unselect);
            // USD amounts use centToYuanGrouped, as in initData. HKD and TWD use
            // centToYuan.
            tv_amount.setText(PriceSubstringUtil.centToYuanGrouped(Long.parseLong(paypalBean.getData().getUSD().getBefore_amount())));
            tv_account_change.setText(PriceSubstringUtil.centToYuanGrouped(Long.parseLong(paypalBean.getData().getUSD().getAfter_amount())));
            tv_account_currency.setText(getResources().getString(R.string.zhi20_v2_name_508));
            payMethod=1;

        }else if (v.getId() == R.id.rlt_s2){
            iv_s1.setImageResource(R.mipmap.zhi_v2_unselect);
            iv_s2.setImageResource(R.mipmap.zhi_v2_select);
            iv_s3.setImageResource(R.mipmap.zhi_v2_unselect);
            tv_amount.setText(PriceSubstringUtil.centToYuan(Long.parseLong(paypalBean.getData().getHKD().getBefore_amount())));
            tv_account_change.setText(PriceSubstringUtil.centToYuan(Long.parseLong(paypalBean.getData().getHKD().getAfter_amount())));
            tv_account_currency.setText(getResources().getString(R.string.zhi20_v2_name_509));
            // HKD maps to 2; the callback receives this number.
            payMethod=2;

        }else if (v.getId() == R.id.rlt_s3){
            iv_s1.setImageResource(R.mipmap.zhi_v2_unselect);
            iv_s2.setImageResource(R.mipmap.zhi_v2_unselect);
            iv_s3.setImageResource(R.mipmap.zhi_v2_select);
            tv_amount.setText(PriceSubstringUtil.centToYuan(Long.parseLong(paypalBean.getData().getTWD().getBefore_amount())));
            tv_account_change.setText(PriceSubstringUtil.centToYuan(Long.parseLong(paypalBean.getData().getTWD().getAfter_amount())));
            tv_account_currency.setText(getResources().getString(R.string.zhi20_v2_name_510));
            // TWD maps to 3.
            payMethod=3;

        }else if (v.getId() == R.id.btn_recharge_now){
            // -1 shows a toast and keeps the dialog open so the user can choose a row.
            if (payMethod==-1){
                Util.showTextBToast2(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_515));
            }else{
                if (rechargeStylePaypalCallback!=null){
                    // The interface's type parameter receives payMethod (1 to 3), not the dialog's
                    // type field.
                    rechargeStylePaypalCallback.startPay(paypalBean,payMethod);

                }
                // Closes the dialog whether or not a callback was registered.
                dismiss();
            }

        }

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must come before super.onCreateDialog to take effect; the dialog is stored for
        // onStart.
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is 85% of the screen taken from App.INSTANCE; 1080 px gives 918 px. The height
        // wraps the content.
        window.setLayout((int) (Util.getScreenWidth(App.INSTANCE) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Call this before showDialog. initData reads both values when the view is created; a dialog
     * shown without them (one the system rebuilds) closes itself.
     */
    public void setData(PaypalBean paypalBean,int type) {
        this.paypalBean = paypalBean;
        this.type=type;
    }


    public void showDialog(Context context,FragmentManager manager) {
        // Sets isShow straight after show, so a repeat call before the fragment is added does
        // nothing.
        this.context = context;
        if (!isShow) {
            show(manager, TAG);
            isShow=true;
        }
    }

    /**
     * Set it before the user confirms; a callback set later replaces the earlier one.
     */
    public void setRechargeStylePaypalCallback(RechargeStylePaypalCallback rechargeStylePaypalCallback){
        this.rechargeStylePaypalCallback=rechargeStylePaypalCallback;
    }

    /**
     * Receives the bean as given to setData and the chosen row number, 1, 2 or 3.
     */
    public interface RechargeStylePaypalCallback {
        void startPay(PaypalBean paypalBean, int type);
    }
}
