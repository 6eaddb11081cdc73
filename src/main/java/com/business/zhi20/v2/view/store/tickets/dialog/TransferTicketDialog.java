/*
 * Lets the user enter how many tickets to transfer and reports the choice through
 * TransferTicketCallBack. setViewData must be called before the view is built, because initData
 * reads the title, mode and count it stores. When isType is 1, the notice link and one label/hint
 * pair are shown; any other value hides the link and uses the other pair. tv_all_tickets fills in
 * the full count. Cancel reports post(0, ""), and OK reports post(1, text) after a blank-or-zero
 * check; both then dismiss. Show and dismiss use the same isShow guard as the notice dialog.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

/**
 * Describe:转赠
 */
public class TransferTicketDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "TransferTicketDialog";
    @BindView(R.id.tv_transfer_tickets)
    TextView tvTranferTicket;
    @BindView(R.id.edit_infos)
    EditText editInfo;
    @BindView(R.id.tv_ticket_titles)
    TextView tvTicketTitle;
    @BindView(R.id.tv_transfer_knows)
    TextView tvTransferKnow;

    /**
     * Set by showDialog and onStart and cleared by dismiss and onDismiss, so the fragment is added
     * once and dismiss passes through once.
     */
    private boolean isShow;
    /**
     * While this is null, both cancel and OK return early, so the dialog stays open and reports
     * nothing.
     */
    private TransferTicketCallBack transferTicketCallBack;
    private String numberStr;
    /**
     * Only the value 1 selects the first layout variant; every other value selects the second.
     */
    private int isType;
    private Context context;
    /**
     * The quantity written into the input when tv_all_tickets is tapped.
     */
    private int count;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_transfer_ticket_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTicketTitle.setText(numberStr);

        // Visibility of the notice link and the label/hint text both depend on the same isType
        // test.
        if (isType == 1) {
            tvTransferKnow.setVisibility(View.VISIBLE);
        } else {
            tvTransferKnow.setVisibility(View.GONE);
        }
        if (isType == 1) {
            tvTranferTicket.setText(getResources().getString(R.string.zhi20_v2_name_410));
            editInfo.setHint(getResources().getString(R.string.zhi20_v2_name_413));
        } else {
            tvTranferTicket.setText(getResources().getString(R.string.zhi20_v2_name_416));
            editInfo.setHint(getResources().getString(R.string.zhi20_v2_name_415));
        }
    }

    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    /**
     * Runs on every close, including cancel and outside taps, so the flag is reset even when
     * dismiss() was not the path taken.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        isShow = false;
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.tv_all_tickets})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_tickets:
                // Overwrites whatever was typed; for example, a count of 12 puts "12" in the
                // field.
                editInfo.setText(count + "");
                break;
            case R.id.tv_cancel:
                if (transferTicketCallBack == null) return;
                transferTicketCallBack.post(0, "");
                dismiss();
                break;
            case R.id.tv_ok:
                if (transferTicketCallBack == null) return;
                // Blank input, or exactly "0" after trimming, shows a toast and keeps the dialog
                // open. Any other text, such as "3", is passed on as it is.
                if (TextUtils.equals("0", editInfo.getText().toString().trim()) || TextUtils.isEmpty(editInfo.getText().toString().trim())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_417));
                    return;
                }
                // The trimmed text is handed over unparsed; turning it into a number is left to
                // the callback.
                transferTicketCallBack.post(1, editInfo.getText().toString().trim());
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void setTransferTicketCallBack(TransferTicketCallBack transferTicketCallBack) {
        this.transferTicketCallBack = transferTicketCallBack;
    }

    /**
     * Only stores the values, so it must be called before the view is created for them to appear.
     */
    public void setViewData(String numStr, int isType, int count) {
        this.numberStr = numStr;
        this.isType = isType;
        this.count = count;
    }

    /**
     * Receives 0 with an empty string on cancel, and 1 with the entered text on confirm.
     */
    public interface TransferTicketCallBack {

        /**
         * 回调
         *
         * @param isType 0:取消 1:确定
         * @param number 转赠数量
         */
        void post(int isType, String number);
    }

    /**
     * The stored context is not used when sizing the window; onStart reads the width from
     * getActivity().
     */
    public void showDialog(Context context, FragmentManager manager) {
        this.context = context;
        if (!isShow) {
            show(manager, TAG);
            isShow = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also set here so the flag matches the visible state when the system restarts the dialog.
        isShow = true;
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(0.3f);
        dialogWindow.setGravity(Gravity.CENTER);
        // 85% of screen width.
        dialogWindow.setLayout((int) (Util.getScreenWidth(getActivity()) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
