/*
 * Shows a bottom sheet with one bank card's name, type, number and logo, together with its
 * single-transaction and daily limits. newInstance packs the limits and card into arguments and
 * shows the dialog; initView later reads them back and fills the views through setCard. The isShow
 * flag is set when the dialog is shown or created and cleared on dismiss, which keeps show and
 * dismiss from running twice.
 */
package com.business.zhi20.v2.view.convergePay.payManage.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.DialogBankCardLimitMoneyBinding;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

public class BankCardLimitMoneyDialog extends BaseDialog<DialogBankCardLimitMoneyBinding> {

    private static final String TAG = "BankCardListSelectDialog";
    /**
     * True from show until dismiss; guards showDialog and dismiss.
     */
    private boolean isShow;

    /**
     * 0 不显示类型，2 信用卡，其余为储蓄卡
     */
    private String bankTypeStr(int bank_card_type) {
        // Unlike the list adapter there is no leading space, so type 2 puts "信用卡" directly after
        // the bank name.
        if (bank_card_type == 0) {
            return "";
        } else if (bank_card_type == 2) {
            return "信用卡";
        }
        return "储蓄卡";
    }


    public static BankCardLimitMoneyDialog newInstance(FragmentManager manager, String dayLimit, String singleLimit, PayCardItemBean cardItemBean) {
        BankCardLimitMoneyDialog fragment = new BankCardLimitMoneyDialog();
        Bundle args = new Bundle();
        args.putString("dayLimit", dayLimit);
        args.putString("singleLimit", singleLimit);
        args.putSerializable("card_item", cardItemBean);
        fragment.setArguments(args);
        fragment.showDialog(manager);
        return fragment;
    }

    public void showDialog(FragmentManager manager) {
        if (!isShow) {
            BankCardLimitMoneyDialog.this.show(manager, TAG);
            isShow = true;
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bank_card_limit_money, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String singleLimit = getArguments().getString("singleLimit");
        String dayLimit = getArguments().getString("dayLimit");
        setClickListener(binding.ivCloseDialog,binding.tvCommit);
        // Limits are shown as passed, with a yen sign in front; a null string would show as
        // "¥null".
        binding.singleTransactionLimitMoney.setText("¥" + singleLimit);
        binding.dailyLimitMoney.setText("¥" + dayLimit);
        PayCardItemBean cardItemBean = (PayCardItemBean) getArguments().getSerializable("card_item");
        setCard(cardItemBean);
    }

    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // Both the close icon and the commit button only dismiss; nothing is reported back to the
        // caller.
        if (i == R.id.ivCloseDialog) {
            dismiss();
        }else if (i==R.id.tvCommit){
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the dialog, because that call
        // reads the theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        this.dialog.setCanceledOnTouchOutside(true);
        isShow = true;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the dialog stored in onCreateDialog, which the fragment lifecycle runs before
        // onStart.
        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.DialogAnimStyle);
    }

    public void setCard(PayCardItemBean cardItemBean) {
        // Builds the text as bank name, then type, then the card number in parentheses; the card
        // argument must be non-null.
        binding.tvBankInfo.setText(cardItemBean.bank_name + bankTypeStr(cardItemBean.bank_card_type)+" ("+cardItemBean.bank_card_num+")");
        BitmapUtil.setGlideImage(binding.ivBankImg, cardItemBean.bank_logo, R.mipmap.ic_common_11);
    }
}
