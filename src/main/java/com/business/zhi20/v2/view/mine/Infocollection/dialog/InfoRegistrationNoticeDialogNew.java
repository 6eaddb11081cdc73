/*
 * Second step of the registration notice: a two-button dialog that either returns to
 * InfoRegistrationNoticeDialog or opens InfoRegistrationTemporaryActivity. That first dialog shows
 * this one with its own fragment manager and mode flag. This dialog stores both so that its cancel
 * button can rebuild the first dialog in the same state. A tap outside does not close it, and only
 * the cancel path dismisses it.
 */
package com.business.zhi20.v2.view.mine.Infocollection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoRegistrationTemporaryActivity;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;

public class InfoRegistrationNoticeDialogNew extends BaseDialog implements View.OnClickListener {
    /**
     * A tag distinct from the first dialog's, so both can sit in the same manager at once.
     */
    private static final String TAG = "InfoRegistrationNoticeDialog2";
    private Context context;
    private boolean isShow;

    @BindView(R.id.tv_dialog_cancel)
    TextView tv_dialog_cancel;

    @BindView(R.id.tv_dialog_ok)
    TextView tv_dialog_ok;
    private FragmentManager manager;

    /**
     * This class only passes the value back to the first dialog.
     */
    private int is_show_temporary ; // 0代表按照之前弹出，1代表临时的

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_info_registtration_notice_layout2, container, false);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_ok.setOnClickListener(this);
    }


    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    public void setShowData(int is_show_temporary){
        this.is_show_temporary=is_show_temporary;
    }

    @Override
    public void onClick(View v) {
        // There is no default case, so taps on other ids do nothing.
        switch (v.getId()) {
            // Cancel shows a new first dialog with the stored manager and mode, then closes this
            // one.
            case R.id.tv_dialog_cancel:
                // 这个弹出来
                InfoRegistrationNoticeDialog irndn =new InfoRegistrationNoticeDialog();
                irndn.showDialog(getActivity(),manager);
                irndn.setShowData(is_show_temporary);
                dismiss();
                break;
            // Opening the activity leaves this dialog showing; it closes only through cancel.
            case R.id.tv_dialog_ok:
                startActivity(new Intent(getActivity(), InfoRegistrationTemporaryActivity.class));
                break;
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside does not close the dialog, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_corners_bg_5);
        //设置阴影的背景
        window.setDimAmount(0.3f);
        //设置screen的位置
        window.setGravity(Gravity.CENTER);
        // Width is 85% of the screen, measured through the context from showDialog, so 1080 px
        // gives 918 px; height wraps the content.
        window.setLayout((int) (Util.getScreenWidth(context)*0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * A repeat call while the dialog is shown only replaces the context; the manager is kept from
     * the call that showed it.
     */
    public void showDialog(Context activity, FragmentManager manager) {
        this.context = activity;
        if (!isShow) {
            this.manager = manager;
            show(manager, TAG);
            isShow = true;
        }
    }
}
