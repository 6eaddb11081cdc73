/*
 * Asks the user to confirm or cancel, reports 0 for cancel and 1 for ok to a listener, and then
 * closes. The back key cannot close the dialog, but a tap outside still cancels it. showDialog
 * sets isShow and stores the context later used for the window width, and dismiss and onCancel
 * clear the flag. Unlike the other dialogs here, a tap with no listener set returns without
 * closing.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;

public class InfoCollectionSaveDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "InfoCollectionSaveDialog";
    private Context context;
    private boolean isShow;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Must be set before the user taps; otherwise both buttons do nothing.
     */
    private InfoCollectionSaveCallBack infoCollectionSaveCallBack;

    public interface InfoCollectionSaveCallBack {
        /**
         *  0 cancel 1 ok
         */
        void post(int type);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_info_collection_save_layout, container, false);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }


    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    /**
     * Resets the flag when a tap outside cancels the dialog, the only way to cancel it since the
     * back key is consumed; closes through dismiss are handled by the override above.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        isShow = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // With no callback this returns before dismiss, so the dialog stays open.
                if (null == infoCollectionSaveCallBack)
                    return;
                infoCollectionSaveCallBack.post(0);
                break;
            case R.id.tv_ok:
                if (null == infoCollectionSaveCallBack)
                    return;
                infoCollectionSaveCallBack.post(1);
                break;
            default:
                return;
        }
        // Reached only after a callback has run.
        dismiss();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        // Consumes every back key event, down and up, so back neither cancels nor closes the
        // dialog; other keys get the default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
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
        // Width is 85% of the screen, measured through the context stored by showDialog; height
        // wraps the content.
        window.setLayout((int) (Util.getScreenWidth(context)*0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setInfoCollectionSaveCallBack(InfoCollectionSaveCallBack infoCollectionSaveCallBack) {
        this.infoCollectionSaveCallBack = infoCollectionSaveCallBack;
    }

    /**
     * A call while isShow is true only replaces the stored context.
     */
    public void showDialog(Context activity, FragmentManager manager) {
        this.context = activity;
        if (!isShow) {
            show(manager, TAG);
            isShow = true;
        }
    }
}
