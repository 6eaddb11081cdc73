/*
 * Centered modal dialog that shows an earned title and a number. The caller sets them with
 * setContent, registers an optional callback, and opens the dialog with showDialog. ButterKnife
 * binds the two text views and the two buttons. The isShow flag pairs showDialog with dismiss so
 * that the fragment is added and removed only once each. The confirm button hands off through
 * CheckPackNameBag. The decline button reports RIGHT_TYPE to the callback. Both buttons then close
 * the dialog.
 */
package com.business.zhi20.v2.view.mine.dialog;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckPackNameBag;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

/**
 * 蝴蝶结活动弹窗 新版
 */
public class ButterflyNewDialog extends BaseDialog {
    public static final int LEFT_TYPE = 0;
    /**
     * This is the type value that onClick passes to the callback when llt_no is tapped.
     */
    public static final int RIGHT_TYPE = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vote_number)
    TextView tvVoteNumber;

    private String title;
    private int number;

    private ButterflyNewDialog.AlertCallBack alertCallBack;
    private FragmentManager fragmentManager;
    private static final String TAG = "ButterflyNewDialog";
    /**
     * This flag is true between a successful showDialog and the next dismiss, and it blocks
     * repeated shows or dismisses.
     */
    private boolean isShow;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.dialog_butterfly_new_layout, viewGroup, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initData reads fields that setContent filled in, so setContent must run before the
        // dialog is shown, or "null" and 0 appear. The title is wrapped in Chinese quotation marks
        // after the prefix.
        tvTitle.setText("获得了" + "“" + title + "”");
        tvVoteNumber.setText(String.valueOf(number));
    }

    /**
     * The method returns true when the package manager finds the named package. getPackageInfo
     * throws for a package that is not installed, and the catch then falls through to return
     * false.
     */
    public boolean checkAppExit(String name) {
        PackageManager packageManager = getContext().getPackageManager();
        boolean b = false;
        try {
            PackageInfo info = packageManager.getPackageInfo(name, PackageManager.GET_GIDS);
            if (info == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public void dismiss() {
        // When the dialog is not currently shown, the call does nothing, so calling dismiss a
        // second time is harmless.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @OnClick({R.id.llt_ok, R.id.llt_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_ok:
                // Confirm passes a null second argument to jumpShoubaApp and does not notify
                // alertCallBack. It then falls through to dismiss.
                CheckPackNameBag.getInstance().jumpShoubaApp(getContext(), null);
                break;
            case R.id.llt_no:
                if (alertCallBack != null) {
                    // Decline tells any registered callback RIGHT_TYPE and then dismisses. Without
                    // a callback, it only closes the dialog.
                    alertCallBack.getCommonAlertType(RIGHT_TYPE);
                }
                break;
            default:
                // Any other id returns early, so the dialog stays open.
                return;
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the Dialog, or the dialog does
        // not use it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the key, so back cannot close the dialog. Other
        // keys return false and are handled normally.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is 85% of the screen width and the height wraps the content. For example, a
        // 1080 px wide screen gives (int)(1080 * 0.85) = 918 px.
        window.setLayout((int) (Util.getScreenWidth(App.INSTANCE) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.CommonDialogAnim);
    }

    public void setAlertCallBack(AlertCallBack callback) {
        this.alertCallBack = callback;
    }

    public interface AlertCallBack {
        void getCommonAlertType(int type);
    }

    public void setContent(String title, int number) {
        this.title = title;
        this.number = number;
    }

    public void showDialog(FragmentManager fragmentManager) {
        this.fragmentManager = this.fragmentManager;
        // Skipping show while isShow is set keeps a second fragment with the same tag from being
        // added when showDialog is called twice.
        if (!isShow) {
            //此处容错代码
            show(fragmentManager, TAG);
            isShow = true;
        }
    }
}
