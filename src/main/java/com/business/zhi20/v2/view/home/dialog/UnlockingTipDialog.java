/*
 * Wraps a lazily built Dialog that shows an unlock notice with two content texts, a time text and
 * a button text. The first show builds the dialog from the stored layout through DialogBuilder and
 * binds its views; later calls reuse the dialog and only replace the texts. Both the button and
 * the delete image dismiss the dialog and then tell the optional OnClickListener which one was
 * pressed. onDestroy dismisses and forgets the dialog, so the next show builds a new one from the
 * same layout view.
 */
package com.business.zhi20.v2.view.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.DialogBuilder;
import com.example.commonlib.commonutil.DensityUtils;
import com.example.commonlib.commonutil.view_and_string_utils.ViewSetTextUtils;

public class UnlockingTipDialog implements View.OnClickListener{

    private Context mContext;
    private Dialog mDialog;

    private TextView tvDialogUnlockingContent01;
    private TextView tvDialogUnlockingContent02;
    private TextView tvDialogUnlockingTime;
    private Button btDialogUnlockingButton;
    private View layout;
    private int themeResId;
    private OnClickListener mOnClickListener;

    /**
     * The default form inflates dialog_unlocking_tip with no parent and uses the CustomDialog
     * style.
     */
    public UnlockingTipDialog(Context context) {
        this(context, R.style.CustomDialog, LayoutInflater.from(context).inflate(R.layout.dialog_unlocking_tip, null));
    }

    /**
     * Only stores its arguments; the dialog exists only after the first show.
     */
    public UnlockingTipDialog(Context context, int themeResId, View layout) {
        mContext = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    /**
     * 获取整个相关布局
     */
    private void findInputDialogLayout(View view) {
        tvDialogUnlockingContent01 = view.findViewById(R.id.tv_dialog_unlocking_content_01);
        tvDialogUnlockingContent02 = view.findViewById(R.id.tv_dialog_unlocking_content_02);
        tvDialogUnlockingTime = view.findViewById(R.id.tv_dialog_unlocking_time);
        btDialogUnlockingButton = view.findViewById(R.id.bt_dialog_unlocking_button);
        ImageView btDelete = view.findViewById(R.id.bt_delete);


        // The second content line starts hidden when the views are bound, and show still writes
        // its text into it.
        tvDialogUnlockingContent02.setVisibility(View.GONE);

        btDialogUnlockingButton.setOnClickListener(this);
        btDelete.setOnClickListener(this);
    }

    /**
     * 按钮信息
     */
    private void setButton(String button) {
        ViewSetTextUtils.setTextViewText(btDialogUnlockingButton, button);
    }

    /**
     * 内容02
     */
    private void setContent02(String content02) {
        ViewSetTextUtils.setTextViewText(tvDialogUnlockingContent02, content02);
    }

    /**
     * 时间
     */
    private void setTime(String time) {
        ViewSetTextUtils.setTextViewText(tvDialogUnlockingTime, time);
    }

    /**
     * 内容01
     */

    private void setContent01(String content) {
        ViewSetTextUtils.setTextViewText(tvDialogUnlockingContent01, content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses before calling back, so the listener runs with the dialog already closed;
            // without a listener the click only closes it.
            case R.id.bt_dialog_unlocking_button:
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (mOnClickListener != null) {
                    mOnClickListener.onClickBtn(v);
                }
                break;
            case R.id.bt_delete:
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (mOnClickListener != null) {
                    mOnClickListener.onDelete();
                }
                break;
        }
    }

    public void onDestroy() {
        if (mDialog != null) {
            // Clearing the field makes the next show build the dialog again and rebind the views.
            mDialog.dismiss();
            mDialog = null;
        }

    }

    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public void show(String content01, String content02, String time, String button) {
        // Views are bound only when the dialog is built, so the setters below rely on this block
        // having run at least once.
        if (mDialog == null) {
            mDialog = new DialogBuilder(mContext, themeResId, layout)
                    .setAnimationsId(R.style.dialog_animation)
                    .setFullScreen(false)
                    .setTouchOutside(false)
                    .setCancelable(false)
                    .setDialogWidth(DensityUtils.dp2px(mContext, 290))
                    .build();
            //找到布局
            findInputDialogLayout(layout);
        }

        setContent01(content01);
        setContent02(content02);
        setTime(time);
        setButton(button);
        // Calling show while the dialog is visible only refreshes the four texts, without showing
        // it twice.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

    }

    public interface OnClickListener {
        void onClickBtn(View v);

        void onDelete();
    }
}
