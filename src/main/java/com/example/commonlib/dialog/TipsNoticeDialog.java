/*
 * Builds and shows a notice dialog in one call. getInstance fills the content, hides the title or
 * the left button when their text is empty, attaches a button listener and shows the dialog at
 * once. The OK callback is read from the field at click time, so setOnBtnOk can still be called on
 * the returned, already-showing dialog.
 */
package com.example.commonlib.dialog;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;

/**
 * 提示弹窗（CommonNiceDialog 的布局）：标题为空时不显示标题，左按钮文字为空时只有右按钮。
 * 点右按钮关闭并回调 OnBtnOk，点左按钮只关闭。
 */
public class TipsNoticeDialog extends CommonNiceDialog {

    private OnBtnOk onBtnOk;

    /**
     * 创建并立即显示
     *
     * @param outCancel 点外部或返回键能否关闭
     */
    public static TipsNoticeDialog getInstance(FragmentManager fragmentManager, String title, boolean outCancel,
                                               String content, String leftText, String rightText) {
        // Final so the anonymous listener can reach the dialog's onBtnOk field at click time.
        final TipsNoticeDialog dialog = new TipsNoticeDialog();
        dialog.setViewContent(title, content, leftText, rightText)
                .setHideTitle(TextUtils.isEmpty(title))
                .setBtnHidden(TextUtils.isEmpty(leftText))
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog whichDialog) {
                    }

                    @Override
                    public void agree(BaseNiceDialog whichDialog) {
                        // With no callback set, the right button does nothing beyond the parent
                        // dialog's own handling.
                        if (dialog.onBtnOk != null) {
                            dialog.onBtnOk.btnOk();
                        }
                    }
                })
                .setDimAmount(0.5f)
                .setOutCancel(outCancel)
                .show(fragmentManager);
        return dialog;
    }

    /**
     * Returns this so the call can be chained onto the result of getInstance.
     */
    public TipsNoticeDialog setOnBtnOk(OnBtnOk onBtnOk) {
        this.onBtnOk = onBtnOk;
        return this;
    }

    public interface OnBtnOk {
        void btnOk();
    }
}
