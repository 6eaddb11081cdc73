/*
 * Shows a titled dialog with a text input, a cancel button and a confirm button. The constructor
 * sets a transparent background, sets the layout and finds the views, so setHide and setTitle work
 * right after construction. Confirm passes the typed text to the listener and clears the field,
 * but does not close the dialog. Cancel closes it and keeps the text.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.commonlib.R;

public class InputAlertDialog extends Dialog implements View.OnClickListener {
    private EditText edInput;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private OnInputConfirmListener confirmListener;


    public interface OnInputConfirmListener {
        void onConfirm(String account);
    }

    public InputAlertDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.input_dialog_alert_layout);
        initView();

    }

    private void initView() {
        edInput = findViewById(R.id.ed_input);
        tvCancel = findViewById(R.id.tv_dialog_common_cancel);
        tvConfirm = findViewById(R.id.tv_dialog_common_ok);
        tvTitle = findViewById(R.id.tv_dialog_common_title);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_common_ok:
                if (confirmListener != null) {
                    // Without a listener, confirm does nothing and the text stays; closing the
                    // dialog is left to the listener's owner.
                    confirmListener.onConfirm(edInput.getText().toString());
                    edInput.setText("");
                }
                break;
            case R.id.tv_dialog_common_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setConfirmListener(OnInputConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setHide(String hide) {
        // Sets the input's hint text, not its visibility.
        edInput.setHint(hide);
    }

    /**
     * This overloads Dialog.setTitle with a String parameter, so a String argument sets the
     * layout's title view instead of the window title.
     */
    public void setTitle(String titleString) {
        tvTitle.setText(titleString);
    }
}
