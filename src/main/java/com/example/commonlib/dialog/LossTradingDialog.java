/*
 * A two-button dialog that reports the user's choice to the IsAllowTrading callback, 1 for ok and
 * 0 for cancel, and then closes. Neither the back key nor an outside touch closes it, so the user
 * leaves through one of the buttons. The callback must be set before either button is tapped.
 * onStart stretches the window to the full screen width.
 */
package com.example.commonlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;

public class LossTradingDialog extends BaseDialog {

    private IsAllowTrading isAllowTrading;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    @BindView(R2.id.tv_ok)
    TextView tvOK;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loss_trading, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Consumes every back key event by returning true, so back never cancels the dialog; other
        // keys fall through to default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        Window dialogWindow = getDialog().getWindow();
        // The activity or the window can be missing when not attached, so the layout is changed
        // only when both exist.
        if (activity != null && dialogWindow != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width becomes the full display width in pixels, and the height keeps the
            // window's current value.
            dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        }
    }

    @OnClick({R2.id.tv_ok, R2.id.tv_cancel})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_ok) {
            // The callback is invoked before dismiss, so the listener gets the choice while the
            // dialog is still attached.
            isAllowTrading.isAllowTrading(1);
            dismiss();

        } else if (i == R.id.tv_cancel) {
            isAllowTrading.isAllowTrading(0);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        // Together with the key listener in initData, this keeps the dialog open until a button is
        // pressed.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public interface IsAllowTrading {
        void isAllowTrading(int isAllowTrading);
    }

    public void setIsAllowTrading(IsAllowTrading isAllowTrading) {
        this.isAllowTrading = isAllowTrading;
    }
}
