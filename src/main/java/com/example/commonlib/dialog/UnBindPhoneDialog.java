/*
 * Reminds the user to bind a phone number. setData builds the message from a server tip and an
 * optional deadline, and showDialog adds the buttons and shows the dialog. Outside taps cannot
 * close it, and only the right button acts, opening the bind-phone page by its router path.
 */
package com.example.commonlib.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.widget.routermanager.RouterManager;

/**
 * 账号未绑定手机号的提醒（CommonNiceDialog 的布局）：显示服务器给的提示和期限，“去绑定”打开绑定手机页
 */
public class UnBindPhoneDialog extends CommonNiceDialog {

    /**
     * Empty until setData runs, so calling showDialog first shows a blank message.
     */
    private String bindTipContent = "";

    public void showDialog(Context context, FragmentManager fragmentManager) {
        setViewContent("温馨提示", bindTipContent, "稍后绑定", "去绑定")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog whichDialog) {
                    }

                    @Override
                    public void agree(BaseNiceDialog whichDialog) {
                        // Navigation goes by path string, so the route must match the one the
                        // bind-phone page registers.
                        RouterManager.routerJump("/ck/BindPhoneActivity");
                    }
                })
                .setDimAmount(0.5f)
                .setOutCancel(false)
                .show(fragmentManager);
    }

    /**
     * @param msg  提示
     * @param time 期限，为空时不显示
     */
    public void setData(String msg, String time) {
        // Example: msg "A" and time "B" give "A\nB" on two lines, while a null or empty time gives
        // "A" alone.
        bindTipContent = TextUtils.isEmpty(time) ? msg : msg + "\n" + time;
        setViewContent("温馨提示", bindTipContent, "稍后绑定", "去绑定");
    }
}
