/*
 * Shows a centered notice with one tvKnow button that closes it. The body is either a message set
 * by the caller or the layout's default text. setMsgContent must be called before initData runs
 * for the message to appear. showDialog and dismiss share the isShow flag, so repeated calls show
 * or dismiss only once, and onDismiss resets the flag when the dialog closes another way.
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
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

public class WalletWithdrawExitDialog extends BaseDialog {
    private static final String TAG = "WalletWithdrawExitDialog";

    @BindView(R.id.tvKnow)
    TextView tvKnow;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvContent2)
    TextView tvContent2;

    /**
     * True from showDialog until dismiss or onDismiss runs.
     */
    private boolean isShow;

    private String msg;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_wallet_withdraw_exit_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvContent1.setVisibility(View.VISIBLE);
        // With a null or empty msg, tvContent1 keeps its layout text and tvContent2 is shown too;
        // with msg "abc", only tvContent1 is visible and it reads "abc".
        if (TextUtils.isEmpty(msg)) {
            tvContent2.setVisibility(View.VISIBLE);
        } else {
            tvContent1.setText(msg);
        }
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Acts only after showDialog has set isShow; a second call in a row does nothing.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Covers closes that skip dismiss(), such as an outside touch, so a later showDialog can
        // show again.
        isShow = false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // STYLE_NO_FRAME is set before super.onCreateDialog builds the Dialog.
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        super.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        return super.dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = super.dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is 320 passed through Util.sp2pxs with the application instance; the height
        // wraps the content.
        window.setLayout(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.CommonDialogAnim2);
    }

    /**
     * Returns this so it can be chained with showDialog.
     */
    public WalletWithdrawExitDialog setMsgContent(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * 展示
     */
    public void showDialog(Context context, FragmentManager fragmentManager) {
        // isShow is set right after show, which commits asynchronously, so a second call before
        // the fragment is added does not show it again.
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }

}
