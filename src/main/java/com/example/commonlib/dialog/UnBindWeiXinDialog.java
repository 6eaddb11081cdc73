/*
 * Asks the user to confirm unbinding WeChat, in a dialog inflated from dialog_unbind_weixin on a
 * transparent window background. onClick sorts the two button ids: both close the dialog, and only
 * the confirm button also fires the callback.
 */
package com.example.commonlib.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;

/**
 * 确认解除微信绑定：确定时回调 OnUnBindWeiXin 并关闭，取消时只关闭
 */
public class UnBindWeiXinDialog extends BaseDialog {

    TextView tvConfirmUnBind;
    TextView tvCancel;

    private OnUnBindWeiXin onUnBindWeiXin;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_unbind_weixin, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * View ids other than the two buttons are ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm_unbid) {
            // dismiss runs before the callback, so the dialog is already closing when unBindWeiXin
            // is called.
            dismiss();
            if (onUnBindWeiXin != null) {
                onUnBindWeiXin.unBindWeiXin();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void setOnUnBindWeiXin(OnUnBindWeiXin onUnBindWeiXin) {
        this.onUnBindWeiXin = onUnBindWeiXin;
    }

    public interface OnUnBindWeiXin {
        void unBindWeiXin();
    }
}
