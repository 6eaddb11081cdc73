/*
 * Shows a tall registration notice whose second button appears only in temporary mode and opens
 * InfoRegistrationNoticeDialogNew. The caller sets the mode with setShowData and then calls
 * showDialog. showDialog stores the context used for sizing and the fragment manager that is later
 * handed to the follow-up dialog. Either button closes this dialog, and the follow-up dialog can
 * reopen a fresh instance of this one, so the two take turns on screen.
 */
package com.business.zhi20.v2.view.mine.Infocollection.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class InfoRegistrationNoticeDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "InfoRegistrationNoticeDialog";
    private Context context;
    private boolean isShow;
    @BindView(R.id.tv_know)
    TextView tvLytKnow;
    @BindView(R.id.tv_no_complete_service)
    TextView tvNoCompleteService;
    /**
     * Kept from showDialog and passed to the follow-up dialog so it shows in the same manager.
     */
    private FragmentManager manager;

    private int is_show_temporary ; // 0代表按照之前弹出，1代表临时的

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_info_registtration_notice_layout, container, false);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The second button shows only when the temporary flag is 1.
        tvNoCompleteService.setVisibility(is_show_temporary == 1 ? View.VISIBLE : View.GONE);
        tvLytKnow.setOnClickListener(this);
        tvNoCompleteService.setOnClickListener(this);
    }


    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    /**
     * Must be called before the view and window are set up, since initData and onStart read the
     * flag.
     */
    public void setShowData(int is_show_temporary){
        this.is_show_temporary=is_show_temporary;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The acknowledge button only closes the dialog; there is no callback.
            case R.id.tv_know:
                break;
            case R.id.tv_no_complete_service:
                // 这个弹出来
                InfoRegistrationNoticeDialogNew irndn =new InfoRegistrationNoticeDialogNew();
                irndn.showDialog(getActivity(),manager);
                irndn.setShowData(is_show_temporary);
                break;
            default:
                return;
        }
        dismiss();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // No background drawable is set here, unlike the other dialogs in this package.
        Window window = dialog.getWindow();

        //设置阴影的背景
        window.setDimAmount(0.3f);
        //设置screen的位置
        window.setGravity(Gravity.CENTER);
        // Temporary mode uses 83% of the screen height and the other mode 75%; width is 85% in
        // both. For example, on a 1080 x 1920 px screen, mode 1 gives 918 x 1593 and mode 0 gives
        // 918 x 1440.
        if(is_show_temporary==1){
            window.setLayout((int) (Util.getScreenWidth(context)*0.85), (int) (Util.getScreenHeight(context)*0.83));
        }else{
            window.setLayout((int) (Util.getScreenWidth(context)*0.85), (int) (Util.getScreenHeight(context)*0.75));
        }

    }


    public void showDialog(Context activity, FragmentManager manager) {
        this.context = activity;
        if (!isShow) {
            // The manager is recorded only when a show actually happens.
            this.manager = manager;
            show(manager, TAG);
            isShow = true;
        }
    }
}
