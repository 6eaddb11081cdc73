/*
 * Shows a confirm/cancel dialog whose text depends on the identity code set through setType.
 * Callers set the type and an optional callback, then call showDialog. When the view is built,
 * initData picks the text and its styling, and it wires commit to the callback and cancel to
 * dismiss. Clicking commit does not close the dialog, so it stays open unless the callback closes
 * it. The isShow flag makes showDialog and dismiss act only once per showing.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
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
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

/**
 * 选择身份
 */
public class SelectIdentityDialog extends BaseDialog {
    /**
     * Set in showDialog and cleared when the dialog is dismissed, so showing and dismissing each happen at most once
     * per showing.
     */
    private boolean isShow;
    /**
     * Used as the fragment tag in showDialog.
     */
    private static final String TAG = "SelectIdentityDialog";

    @BindView(R.id.tvSelectIdentity)
    TextView tvSelectIdentity;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvCommit)
    TextView tvCommit;


    /**
     * May be null, in which case commit does nothing.
     */
    private SelectIdentityCallBack selectIdentityCallBack;
    private int identity;//身份，1：服务商，2：零售
    private boolean isOldUser = false;
    private String msg;
    private int isShowS = 0;//0：显示 零售顾客 几个大字，其他：显示提示文字

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_identity_layout, container,false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Identity 2 has two presentations: a large bold label, or a smaller normal-weight prompt
        // that uses msg.
        if (identity == 2) {
            if (isShowS == 0) {
                tvSelectIdentity.setText("零售顾客");
                tvSelectIdentity.setTextSize(25);
                tvSelectIdentity.setTextColor(getResources().getColor(R.color.text_color_1));
                tvSelectIdentity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                // An empty or null msg falls back to a built-in confirmation prompt.
                tvSelectIdentity.setText(TextUtils.isEmpty(msg) ? "选择变成零售顾客后，系统将您的级别调整为零售VIP，[脂20营养固体饮料]复购价格也将调整为1280元价格。您确认是否要切换成零售顾客？" : msg);
                tvSelectIdentity.setTextSize(16);
                tvSelectIdentity.setTextColor(getResources().getColor(R.color.text_color_1));
                tvSelectIdentity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else if (identity == 1) {
            // Only the text is set here, so size, colour and typeface stay as the layout defines
            // them.
            tvSelectIdentity.setText("服务商");
        } else {
            // Any code other than 1 or 2 shows msg as it is, which may be null.
            tvSelectIdentity.setText(msg);
        }
        // The callback takes no arguments, so the receiver must already know which identity was
        // chosen.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectIdentityCallBack != null) {
                    selectIdentityCallBack.getIdentityCallBack();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Dismisses only when the dialog was opened through showDialog, so a repeated call is ignored.
     */
    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    /**
     * Runs on every close, including a tap outside, and resets isShow so the dialog can be shown
     * again.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        isShow = false;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Sets the width to 85% of the screen; for example, 1080 pixels becomes 918.
        dialogWindow.setLayout((int) (Util.getScreenWidth(App.INSTANCE) * 0.85),
                WindowManager.LayoutParams.WRAP_CONTENT);

    }

    public void setSelectIdentityCallBack(SelectIdentityCallBack selectIdentityCallBack) {
        this.selectIdentityCallBack = selectIdentityCallBack;
    }

    /**
     * Resets isShowS to 0 but leaves any msg from an earlier call in place.
     */
    public void setType(int identity, boolean isOldUser) {
        this.identity = identity;
        this.isOldUser = isOldUser;
        isShowS = 0;
    }

    /**
     * Must be called before showDialog, because initData reads these values when the view is
     * built.
     */
    public void setType(int identity, boolean isOldUser, String msg, int isShowS) {
        this.identity = identity;
        this.isOldUser = isOldUser;
        this.msg = msg;
        this.isShowS = isShowS;
    }

    public interface SelectIdentityCallBack {
        void getIdentityCallBack();
    }

    /**
     * Does nothing while the dialog is already showing.
     */
    public void showDialog(Context context, FragmentManager fragmentManager) {
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }


}
