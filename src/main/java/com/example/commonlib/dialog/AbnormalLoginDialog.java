/*
 * Shows a modal prompt with an error message and two buttons, and reports which button was pressed
 * to a LonginInfoCallBack without closing itself. The caller sets the message and callback, then
 * calls showDialog, which stores the context used for sizing and shows the fragment under a fixed
 * tag. isShow makes repeated showDialog or dismiss calls no-ops until the state flips.
 * onCreateDialog blocks touch-outside and key dismissal, so the dialog goes away only when code
 * calls dismiss.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;

/**
 * 异地登录提示
 */
public class AbnormalLoginDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "AbnormalLoginDialog";
    private Context context;
    private boolean isShow;
    /**
     * R2 ids are used in the annotations because R fields in a library module are not final and
     * cannot appear in annotation attributes. The binding class looks the same views up through
     * R.id at runtime.
     */
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_ok)
    TextView tvOk;
    @BindView(R2.id.tv_error_mesag)
    TextView tvErrorMesag;

    private String errorMessage;
    private LonginInfoCallBack longinInfoCallBack;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_abnormal_loging_layout, container, false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        // errorMessage is read once, here. setContent must come before the view is created, and
        // concatenation renders a null message as "null" instead of throwing.
        tvErrorMesag.setText("" + errorMessage);
    }

    @Override
    public void dismiss() {
        // isShow is private and cleared only here, so showDialog shows the dialog again only after
        // this dismiss has run.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Neither button dismisses. The callback gets 0 for cancel and 1 for confirm and decides
        // what happens next; with no callback set, a click does nothing.
        if (view.getId() == R.id.tv_cancel) {
            if (longinInfoCallBack == null) return;
            longinInfoCallBack.post(0);
        } else if (view.getId() == R.id.tv_ok) {
            if (longinInfoCallBack == null) return;
            longinInfoCallBack.post(1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every key event, the back key included, so no key can cancel the
        // dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is 85% of the screen, measured with the context passed to showDialog, or the
        // host activity when re-created without it. A 1080 px screen gives 918 px.
        if (context == null) {
            context = getActivity();
        }
        // dialog is the instance built in onCreateDialog. On every start its window gets the
        // rounded background, a 30% dim and centered gravity.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_corners_bg_5);//弹窗美化
        window.setDimAmount(0.3f);
        window.setGravity(Gravity.CENTER);
        //设置dialog宽度
        window.setLayout((int) (Util.getScreenWidth(context) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }


    public void setContent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLonginInfoCallBack(LonginInfoCallBack longinInfoCallBack) {
        this.longinInfoCallBack = longinInfoCallBack;
    }

    public void showDialog(Context context, FragmentManager supportFragmentManager) {
        this.context = context;
        if (!isShow) {
            show(supportFragmentManager, TAG);
            isShow = true;
        }
    }


    public interface LonginInfoCallBack {
        void post(int type);//0:取消  1:确定
    }
}
