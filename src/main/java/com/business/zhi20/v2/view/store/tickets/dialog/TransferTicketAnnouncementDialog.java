/*
 * Shows a centered, frameless notice whose only action, the tv_know view, closes it. showDialog
 * adds the fragment under TAG only while isShow is false. onStart marks it shown, dims the
 * backdrop and sizes the window to 85% of the screen width with content height. dismiss and
 * onCancel clear the flag, so the same instance can be shown again later.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;

/**
 * Describe:转赠须知
 */
public class TransferTicketAnnouncementDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "TransferTicketAnnouncementDialog";
    @BindView(R.id.tv_know)
    TextView tvLytKnow;

    /**
     * Set by showDialog and when the dialog starts, and cleared by dismiss or cancel, so repeated
     * showDialog calls add the fragment once and dismiss passes through once.
     */
    private boolean isShow;
    /**
     * Stored by showDialog, or taken from the host activity in onStart when null; only used to
     * read the screen width.
     */
    private Context context;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_transfer_ticket_announcement_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
       tvLytKnow.setOnClickListener(this);
    }

    /**
     * Guarded so a second call after the dialog has closed does nothing.
     */
    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    /**
     * Back presses and outside taps (enabled in onCreateDialog) cancel the dialog without going
     * through dismiss(), so the flag must also be cleared here.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        isShow = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_know:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, because the dialog is built with the
        // fragment's theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Kept in the dialog field so onStart can reach the window.
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void showDialog(Context context, FragmentManager manager) {
        this.context = context;
        if (!isShow) {
            // show commits the transaction asynchronously, so the flag is set at once to stop a
            // quick second call from adding the fragment twice.
            show(manager, TAG);
            isShow = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isShow = true;
        if (context == null) {
            context = getActivity();
        }
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(0.3f);
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a screen 1080 px wide gives a window 918 px wide.
        dialogWindow.setLayout((int) (Util.getScreenWidth(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
