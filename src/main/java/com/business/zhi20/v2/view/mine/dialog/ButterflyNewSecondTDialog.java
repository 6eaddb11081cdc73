/*
 * Centered modal dialog that asks the user to confirm opting out of voting for a named title. The
 * caller sets the title with setContent, registers an optional callback, and opens the dialog with
 * showDialog. The isShow flag makes show and dismiss take effect only once per cycle. The decline
 * button reports RIGHT_TYPE to the callback, and both buttons close the dialog.
 */
package com.business.zhi20.v2.view.mine.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;

/**
 * 确认不参与投票弹窗
 */
public class ButterflyNewSecondTDialog extends BaseDialog {
    public static final int LEFT_TYPE = 0;
    /**
     * This is the type that onClick sends to the callback when llt_no is tapped.
     */
    public static final int RIGHT_TYPE = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;

    private AlertCallBack alertCallBack;
    private static final String TAG = "ButterflyNewSecondTDialog";
    /**
     * This flag is true from showDialog until dismiss, and it guards against adding or removing
     * the fragment twice.
     */
    private boolean isShow;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.dialog_butterfly_new_second_t_layout, viewGroup, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The quoted title goes through StringManagerUtil.setTextViewColor2 with color #E60012,
        // and Html.fromHtml then parses the whole string, so the helper's markup is rendered
        // rather than shown as text. setContent must run before the dialog is shown.
        tvTitle.setText(Html.fromHtml("是否确认不参与" + StringManagerUtil.setTextViewColor2("“" + title + "”", "#E60012") + "投票？"));

    }

    @Override
    public void dismiss() {
        // dismiss is a no-op when the dialog is not shown.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @OnClick({R.id.llt_ok, R.id.llt_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_ok:

                // Confirm only falls through to dismiss and does not notify the callback.
                break;
            case R.id.llt_no:
                if (alertCallBack != null) {
                    // Decline reports RIGHT_TYPE to a registered callback and then dismisses the
                    // dialog.
                    alertCallBack.getCommonAlertType(RIGHT_TYPE);
                }
                break;
            default:
                // Ids other than the two buttons return early, so the dialog stays open.
                return;
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is applied before super.onCreateDialog so that the created Dialog uses it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Consuming KEYCODE_BACK keeps the back key from closing the dialog. Touches outside
            // the dialog are blocked just above.
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // This dialog is narrower than ButterflyNewDialog at 70% of the screen width. For example,
        // 1080 px gives (int)(1080 * 0.7) = 756 px.
        window.setLayout((int) (Util.getScreenWidth(App.INSTANCE) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.CommonDialogAnim);
    }

    public void setAlertCallBack(AlertCallBack callback) {
        this.alertCallBack = callback;
    }

    public interface AlertCallBack {
        void getCommonAlertType(int type);
    }

    public void setContent(String title) {
        this.title = title;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // A second showDialog call while the dialog is shown is ignored, which avoids adding a
        // duplicate fragment under the same TAG.
        if (!isShow) {
            //此处容错代码
            show(fragmentManager, TAG);
            isShow = true;
        }
    }

}
