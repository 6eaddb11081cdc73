/*
 * Full-width tip dialog with one OK button that dismisses it; the button is wired through the
 * binding's click listener.
 */
package com.example.commonlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;

/**
 * @description:银行卡信息弹框
 */
public class BankTipsDialog extends BaseDialog {
    @BindView(R.id.ok)
    TextView ok;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bank_tips, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @OnClick(R.id.ok)
    public void onClick(View v) {
        // Only one id is bound, so the switch has a single case.
        switch (v.getId()) {
            case R.id.ok:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(BaseDialog.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        // Returns early when detached from an activity or before a window exists, leaving the
        // default size.
        Window window = getDialog().getWindow();
        if (activity == null || window == null) {
            return;
        }
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, while
        // the height already set on the window is kept.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
    }
}
