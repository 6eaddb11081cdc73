/*
 * Bottom-sheet dialog that lets the user choose a card type for one bank, shown beside that bank's
 * name and logo. newInstance packs bankType, bankName and bankLogo into the arguments and shows
 * the dialog; initView then reads them, sets the default choice and styles the options. Tapping an
 * option flips selectType between 1 and 2, and the commit button passes that value to the
 * SelectDataCallBack, if one is set, before dismissing. The isShow flag is raised by showDialog
 * and onCreateDialog and cleared by dismiss, and it guards both show and dismiss.
 */
package com.business.zhi20.v2.view.convergePay.payManage.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.DialogBankSelectTypeLayoutBinding;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;

/**
 * 银行卡类型选择  dialog
 */
public class BankSelectTypeDialog extends BaseDialog<DialogBankSelectTypeLayoutBinding> {

    private static final String TAG = "BankSelectTypeDialog";

    /**
     * The dialog is shown before this returns, so the caller should attach its SelectDataCallBack
     * to the returned instance straight away. The arguments are only read later, in initView.
     */
    public static BankSelectTypeDialog newInstance(FragmentManager fragmentManager, int bankType,String bankName, String bankLogo) {
        BankSelectTypeDialog dialog = new BankSelectTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("bankType", bankType);
        bundle.putString("bankName", bankName);
        bundle.putString("bankLogo", bankLogo);
        dialog.setArguments(bundle);
        dialog.showDialog(fragmentManager);
        return dialog;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bank_select_type_layout, container, false);
    }

    private int bankType;
    private int selectType;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // bankType decides which option is offered. 2 keeps only the debit option, with selectType
        // 1. 3 keeps only the credit option, with selectType 2. Any other value leaves both
        // options as the layout defines them, with the default selectType 1 and no styling set
        // from code.
        bankType = getArguments().getInt("bankType");
        String bankName = getArguments().getString("bankName");
        String bankLogo = getArguments().getString("bankLogo");
        //默认选中的类型
        selectType = 1;
        setTvViewStatues();
        setClickListener(binding.ivCloseDialog,binding.tvDebitCards,binding.tvCreditCard,binding.tvCommit);
        binding.tvBankName.setText(bankName);
        BitmapUtil.setGlideImage(binding.ivBankImg,bankLogo, R.mipmap.ic_common_11);
    }

    /**
     * Runs after selectType has its default, so it can overwrite it. The hidden option is made
     * INVISIBLE for debit-only cards, which keeps its space, but GONE for credit-only cards. The
     * remaining option gets margins of 15dp left, top and right and 0 bottom, converted to pixels
     * by Util.dip2px.
     */
    private void setTvViewStatues() {
        switch (bankType) {
            case 2: {//储蓄卡
                selectType = 1;
                binding.tvCreditCard.setVisibility(View.INVISIBLE);
                setTvViewUI(binding.tvDebitCards,binding.tvCreditCard);
                setTvViewMargins(binding.tvDebitCards,Util.dip2px(15.0F),Util.dip2px(15.0F), Util.dip2px(15.0F), 0);
                break;
            }
            case 3: {//信用卡
                selectType = 2;
                binding.tvDebitCards.setVisibility(View.GONE);
                setTvViewUI(binding.tvCreditCard,binding.tvDebitCards);
                setTvViewMargins(binding.tvCreditCard, Util.dip2px(15.0F),Util.dip2px(15.0F), Util.dip2px(15.0F), 0);
                break;
            }
        }
    }

    /**
     * The cast requires the view to sit directly inside a LinearLayout. The params are set again
     * so that the new margins take effect.
     */
    private void setTvViewMargins(TextView textView,int left, int top , int right, int bottom) {
        LinearLayout.LayoutParams params =  (LinearLayout.LayoutParams)textView.getLayoutParams();
        params.setMargins(left, top,right, bottom);
        textView.setLayoutParams(params);
    }

    /**
     * The first view is styled as chosen, with the accent text colour and the in-use background,
     * and the second as not chosen. Both views are restyled on each call, so the pair always shows
     * a single choice.
     */
    private void setTvViewUI(TextView selectTV, TextView tv) {
        selectTV.setTextColor(Color.parseColor("#4567eb"));
        selectTV.setBackgroundResource(R.drawable.card_bank_dialog_use_4_e2e7fc);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundResource(R.drawable.card_bank_dialog_no_use_4_f6f8f9);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ivCloseDialog: {
                dismiss();
                break;
            }
            case R.id.tvDebitCards: {//储蓄卡点击
                selectType = 1;
                setTvViewUI(binding.tvDebitCards,binding.tvCreditCard);
                break;
            }
            case R.id.tvCreditCard: {//信用卡点击
                selectType = 2;
                setTvViewUI(binding.tvCreditCard,binding.tvDebitCards);
                break;
            }
            case R.id.tvCommit: {//确认点击
                //回调选择的数据
                if (selectDataCallBack != null) {
                    // Receives 1 for the debit option or 2 for the credit option. With no callback
                    // set, the choice is dropped and the dialog still closes.
                    selectDataCallBack.backData(selectType);
                }
                dismiss();
                break;
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle has to run before super.onCreateDialog builds the dialog. The result is kept in
        // the field that onStart uses to reach the window. isShow is raised here as well, so a
        // dialog rebuilt by the system can still be dismissed.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        isShow = true;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the window to the bottom edge at full screen width and content height, using the
        // DialogAnimStyle animations.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogAnimStyle);
    }

    /**
     * Stops the same fragment from being added twice. dismiss does nothing unless the dialog has
     * been shown or restored.
     */
    private boolean isShow;

    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        if (!isShow) {
            this.show(fragmentManager, TAG);
            isShow = true;
        }
    }

    private SelectDataCallBack selectDataCallBack;

    public void setSelectDataCallBack(SelectDataCallBack selectDataCallBack) {
        this.selectDataCallBack = selectDataCallBack;
    }

    public interface SelectDataCallBack {
        void backData(int selectType);
    }

}
