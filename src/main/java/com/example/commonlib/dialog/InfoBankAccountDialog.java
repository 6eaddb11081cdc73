/*
 * Shows a centred dialog with two buttons, reports which one was tapped to a callback as code 0 or
 * 1, and then closes. isShow makes repeated showDialog or dismiss calls do nothing, and onDismiss
 * resets it when the dialog closes another way. createView inflates the layout and initData
 * attaches clicks to the bound TextViews. onCreateDialog builds a frameless dialog, and onStart
 * styles and sizes its window.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;

public class InfoBankAccountDialog extends BaseDialog implements View.OnClickListener{
    private static final String TAG = "InfoBankAccountDialog";
    @BindView(R.id.tv_know)
    TextView tvLytKnow;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    /**
     * True between showDialog and the dismissal; it is the only guard against showing the fragment
     * twice.
     */
    private boolean isShow;
    /**
     * Used only for measuring the screen width; set by showDialog, with getActivity as the
     * fallback.
     */
    private Context context;
    private InfoBankAccountCallBack infoBankAccountCallBack;

    /**
     * Receives 0 when tv_know is tapped and 1 when tv_update is tapped.
     */
    public interface InfoBankAccountCallBack {
        void getInfoBankAccount(int code);
    }
    @Nullable
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(R.layout.dialog_info_bank_account_layout, container, false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        tvLytKnow.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Acts only while shown, so a second call does not dismiss the fragment again.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Covers closes that skip dismiss(), such as touching outside, which onCreateDialog
        // enables, so that a later showDialog works.
        isShow = false;
    }

    @Override
    public void onClick(View v) {
        // An unknown id returns without dismissing; either button dismisses even when no callback
        // is set.
        switch (v.getId()) {
            case R.id.tv_know:
                if(infoBankAccountCallBack != null) {
                    infoBankAccountCallBack.getInfoBankAccount(0);
                }
                break;
            case R.id.tv_update:
                if(infoBankAccountCallBack != null) {
                    infoBankAccountCallBack.getInfoBankAccount(1);
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //设置样式
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Stored in the inherited field because onStart takes the window from it.
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //取消标题
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_corners_bg_5);
        window.setDimAmount(0.3f);
        window.setGravity(Gravity.CENTER);
        // Width is 85% of the screen, e.g. 1080 px gives 918 px, measured with the context passed
        // to showDialog, or the host activity when re-created without it.
        if (context == null) {
            context = getActivity();
        }
        window.setLayout((int)(Util.getScreenWidth(context) *0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Can be set before or after showing; a null value makes the buttons just close the dialog.
     */
    public void setInfoBankAccountCallBack(InfoBankAccountCallBack infoBankAccountCallBack) {
        this.infoBankAccountCallBack = infoBankAccountCallBack;
    }

    public void showDialog(Context context, FragmentManager supportFragmentManager) {
        this.context = context;
        // A call while the dialog is already shown only replaces the context.
        if (!isShow) {
            show(supportFragmentManager, TAG);
            isShow = true;
        }
    }
}
