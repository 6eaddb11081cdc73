/*
 * Lets the user pick one of their bank cards from a bottom sheet, or choose to add a new card.
 * initView turns each card in the argument list into a PayStyleView, marks the one whose id
 * matches the preselected id, and appends an add-card entry last. Every entry's selection goes to
 * selectCardBankItem. That method either opens the add-card screen, or updates the selection,
 * notifies OnResultCard and closes the dialog.
 */
package com.business.zhi20.v2.view.convergePay.payManage.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.DialogBankCardListSelectBinding;
import com.business.zhi20.v2.view.convergePay.customview.PayStyleView;
import com.business.zhi20.v2.view.convergePay.customview.PayWayListener;
import com.business.zhi20.v2.view.convergePay.payManage.BankAddListActivity;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

import java.util.ArrayList;

public class BankCardListSelectDialog extends BaseDialog<DialogBankCardListSelectBinding> {

    private static final String TAG = "BankCardListSelectDialog";
    private boolean isShow;
    /**
     * Id of the card to show as selected when the list is built; null or empty selects none.
     */
    String selectCardId;

    public interface OnResultCard {
        void resultCardItem(PayCardItemBean cardItemBean);
    }

    private OnResultCard cardListener;

    public void setSelectCardListener(OnResultCard onResultCard) {
        this.cardListener = onResultCard;
    }

    /**
     * Opens BankAddListActivity from the base dialog's activity with a type of 0 in the bundle.
     */
    private void addBankCard() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        BankAddListActivity.openActivity(activity, bundle);
    }

    private void addCardView(PayCardItemBean cardItemBean) {
        PayStyleView payStyleViewAdd = new PayStyleView(activity);
        // A null item builds the add-card entry instead of a card row.
        if (cardItemBean == null) {
            payStyleViewAdd.setAddCard(new PayWayListener() {
                @Override
                public void onSelect(String type) {
                    selectCardBankItem(type);
                }
            });
        } else {
            payStyleViewAdd.setCardItem(cardItemBean, new PayWayListener() {
                @Override
                public void onSelect(String type) {
                    selectCardBankItem(type);
                }
            });
            // Selection is by id equality, so several cards sharing the id would all start
            // selected.
            if (!TextUtils.isEmpty(selectCardId) && selectCardId.equals(cardItemBean.id)) {
                payStyleViewAdd.setSelect(true);
            }
        }
        binding.cardLayout.addView(payStyleViewAdd);
    }

    public static BankCardListSelectDialog newInstance(FragmentManager manager, ArrayList<PayCardItemBean> cardItemList, String cardId) {
        BankCardListSelectDialog fragment = new BankCardListSelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("cardList", cardItemList);
        args.putString("select_card_id", cardId);
        fragment.setArguments(args);
        fragment.showDialog(manager);
        return fragment;
    }

    public void showDialog(FragmentManager manager) {
        if (!isShow) {
            BankCardListSelectDialog.this.show(manager, TAG);
            isShow = true;
        }
    }

    /**
     * "join_zs_fastpay" 表示点击了添加银行卡，否则为选中卡的 id
     */
    private void selectCardBankItem(String type) {
        // The add-card choice opens the add screen and closes this dialog without notifying the
        // listener.
        if ("join_zs_fastpay".equals(type)) {
            addBankCard();
            dismiss();
            return;
        }
        for (int i = 0; i < binding.cardLayout.getChildCount(); i++) {
            PayStyleView childAt = (PayStyleView) binding.cardLayout.getChildAt(i);
            // Children without card data are skipped; each card whose id equals type is selected
            // and reported, and every other card is cleared. If no id matches, the listener is not
            // called.
            if (childAt.getCardData() != null) {
                if (type.equals(childAt.getCardData().id)) {
                    childAt.setSelect(true);
                    //通知选中对象
                    if (cardListener != null) {
                        cardListener.resultCardItem(childAt.getCardData());
                    }
                } else {
                    childAt.setSelect(false);
                }
            }
        }
        // The dialog closes after any selection, matched or not.
        dismiss();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bank_card_list_select, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cardList argument must be non-null, since it is iterated directly.
        ArrayList<PayCardItemBean> list = (ArrayList<PayCardItemBean>) getArguments().getSerializable("cardList");
        selectCardId = getArguments().getString("select_card_id");
        setClickListener(binding.ivCloseDialog);
        // Clearing first keeps a repeated initView from listing cards twice.
        binding.cardLayout.removeAllViews();
        for (PayCardItemBean cardItem : list) {
            addCardView(cardItem);
        }
        // The add-card entry always comes last, after every card.
        addCardView(null);
    }

    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ivCloseDialog) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set before super.onCreateDialog so the created dialog uses this style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        isShow = true;
        this.dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Docks the sheet at the bottom at full width and content height, with the shared dialog
        // animation style.
        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.DialogAnimStyle);
    }
}
