/*
 * Shows a centered two-button notice and reports which button was tapped to a listener set by the
 * caller, then closes itself. The caller sets the listener and then calls showDialog with a
 * fragment manager. onCreateDialog builds a frameless, title-less dialog and keeps it in the
 * inherited dialog field, and onStart sizes that dialog's window. The isShow flag is set by
 * showDialog and cleared by dismiss or onDismiss, so repeated show or dismiss calls reach the
 * fragment only once.
 */
package com.business.zhi20.v2.view.mine.Infocollection.dialog;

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

public class InfoBankAccountDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "InfoBankAccountDialog";
    private Context context;
    /**
     * True from showDialog until the dialog closes by any route; both showDialog and dismiss check
     * it.
     */
    private boolean isShow;
    @BindView(R.id.tv_know)
    TextView tvLytKnow;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    /**
     * Optional; when it is null, a tap still closes the dialog but reports nothing.
     */
    private InfoBankAccountCallBack infoBankAccountCallBack;

    /**
     * The host implements this to learn which button closed the dialog: type is 0 for tv_know and
     * 1 for tv_update.
     */
    public interface InfoBankAccountCallBack {
        /**
         * 0 知道了 1 更新信息
         * @param type
         */
        void getInfoBankAccount(int type);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_info_bank_account_layout, container, false);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tvLytKnow.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
    }


    @Override
    public void dismiss() {
        // Skips super.dismiss when the flag is already false, so a second call, or a call after a
        // tap outside has closed the dialog, does nothing.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_know:
                if (null != infoBankAccountCallBack) {
                    infoBankAccountCallBack.getInfoBankAccount(0);
                }
                break;
            case R.id.tv_update:
                if (null != infoBankAccountCallBack) {
                    infoBankAccountCallBack.getInfoBankAccount(1);
                }
                break;
            // Any other id returns early, so the dialog stays open.
            default:
                return;
        }
        // Runs after either reported tap, so the callback fires while the dialog is still showing.
        dismiss();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside cancels the dialog, and onDismiss then resets isShow.
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onCreateDialog having stored the dialog before the fragment starts.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_corners_bg_5);
        //设置阴影的背景
        window.setDimAmount(0.3f);
        //设置screen的位置
        window.setGravity(Gravity.CENTER);
        // Width is 85% of screen width, e.g. 1080 px gives 918 px; height wraps content. It reads
        // the hosting activity.
        window.setLayout((int) (Util.getScreenWidth(getActivity())*0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Covers closes that bypass the overridden dismiss, such as a tap outside, so a later
        // showDialog can show the dialog again.
        isShow = false;
    }

    public void setInfoBankAccountCallBack(InfoBankAccountCallBack infoBankAccountCallBack) {
        this.infoBankAccountCallBack = infoBankAccountCallBack;
    }

    /**
     * The context is stored, but this class sizes its window from getActivity.
     */
    public void showDialog(Context activity, FragmentManager manager) {
        this.context = activity;
        if (!isShow) {
            // The flag is set right after show, so a repeat call while it is true does nothing.
            show(manager, TAG);
            isShow = true;
        }
    }
}
