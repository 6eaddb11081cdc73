/*
 * Shows one bank card's full number in a bottom sheet and lets the user copy it. newInstance
 * stores the number and card item in arguments and shows the dialog; initView reads them, fills
 * the number and card header, and wires the close and copy actions. As in the other card dialogs,
 * isShow keeps show and dismiss from running twice.
 */
package com.business.zhi20.v2.view.convergePay.payManage.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.business.zhi20.v2.databinding.DialogBankCardNumberLayoutBinding;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

public class BankCardNumberDialog extends BaseDialog<DialogBankCardNumberLayoutBinding> {

    private static final String TAG = "BankSelectTypeDialog";
    private boolean isShow;
    /**
     * Kept after initView so the copy action can put it on the clipboard.
     */
    private String bankCardNumber;

    /**
     * 0 不显示类型，2 信用卡，其余为储蓄卡
     */
    private String bankTypeStr(int bank_card_type) {
        // For example type 1 or any other nonzero value gives "储蓄卡", and 0 adds nothing after the
        // bank name.
        if (bank_card_type == 0) {
            return "";
        } else if (bank_card_type == 2) {
            return "信用卡";
        }
        return "储蓄卡";
    }


    public static BankCardNumberDialog newInstance(FragmentManager manager, String bankCardNumber, PayCardItemBean cardItemBean) {
        BankCardNumberDialog fragment = new BankCardNumberDialog();
        Bundle args = new Bundle();
        args.putString("bankCardNumber", bankCardNumber);
        args.putSerializable("card_item", cardItemBean);
        fragment.setArguments(args);
        fragment.showDialog(manager);
        return fragment;
    }

    /**
     * Repeated calls while shown are ignored, so the same fragment is never added twice.
     */
    public void showDialog(FragmentManager manager) {
        if (!isShow) {
            BankCardNumberDialog.this.show(manager, TAG);
            isShow = true;
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bank_card_number_layout, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bankCardNumber = getArguments().getString("bankCardNumber");
        PayCardItemBean cardItemBean = (PayCardItemBean) getArguments().getSerializable("card_item");
        binding.tvBankNumber.setText(bankCardNumber);
        // The number view is shown disabled; copying goes only through the copy button.
        binding.tvBankNumber.setEnabled(false);
        setCard(cardItemBean);
        setClickListener(binding.ivCloseDialog,binding.tvCopyNumber);
    }

    @Override
    public void dismiss() {
        // Calls made when not shown are ignored.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.ivCloseDialog) {
            dismiss();
        }else if (i==R.id.tvCopyNumber){
            // Copies bankCardNumber from the arguments as plain text, then confirms with a toast;
            // the dialog stays open.
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);// 获取 ClipboardManager
            ClipData mClipData = ClipData.newPlainText("Label", bankCardNumber);// 创建一个 ClipData，并设定标签和内容
            cm.setPrimaryClip(mClipData);// 传递 clipData 对象给 ClipboardManager
            Util.showTextBToast2(activity,"复制成功");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Style is set before super.onCreateDialog so the new dialog uses it; tapping outside
        // cancels it.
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
        // this.dialog comes from onCreateDialog, which runs before onStart.
        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.DialogAnimStyle);
    }

    public void setCard(PayCardItemBean cardItemBean) {
        // Header reads as bank name and type, then bank_card_num in parentheses; cardItemBean must
        // be non-null.
        binding.tvBankInfo.setText(cardItemBean.bank_name+bankTypeStr(cardItemBean.bank_card_type)+" ("+cardItemBean.bank_card_num+")");
        BitmapUtil.setGlideImage(binding.ivBankImg,cardItemBean.bank_logo,R.mipmap.ic_common_11);
    }
}
