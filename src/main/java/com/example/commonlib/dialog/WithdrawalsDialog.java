/*
 * Shows a centered, wrap-sized message that the user cannot close: outside touches are ignored and
 * every key event is consumed. Only a call to dismiss() closes it. setContentStr supplies the
 * text, which initData shows with "..." appended. showDialog and dismiss share the isShow flag, so
 * each shows or dismisses at most once per cycle.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;

public class WithdrawalsDialog extends BaseDialog {

    private static final String TAG = "WithdrawalsDialog";

    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Reset only in dismiss(); since keys and outside touches are blocked, no other close path is
     * open to the user.
     */
    private boolean isShow;
    private String contentStr;

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_aply_withdrawals_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // contentStr must be set before initData; if it is still null, string concatenation shows
        // "null...".
        mTvContent.setText(contentStr + "...");
    }

    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        super.dialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        // 拦截所有按键，对话框无法被关闭
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks each key event, including Back, as handled, so the dialog's
                // default cancel never runs.
                return true;
            }
        });

        return super.dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = super.dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Both dimensions wrap the content, so the layout alone sets the dialog's size.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void showDialog(Context context, FragmentManager fragmentManager) {
        // show commits asynchronously, so isShow is set at once to stop a second call from adding
        // another copy.
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }

}
