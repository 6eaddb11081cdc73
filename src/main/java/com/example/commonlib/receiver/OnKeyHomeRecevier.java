/*
 * Turns ACTION_CLOSE_SYSTEM_DIALOGS broadcasts into callbacks: onReceive reads the reason extra
 * and calls downHome for the home key reason or downMenu for the recent-apps reason. Only one
 * callback is held at a time; addOnKeyHomeCallBack replaces any earlier one, and with none set the
 * broadcast is only logged.
 */
package com.example.commonlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.commonlib.commonutil.MLog;

public class OnKeyHomeRecevier extends BroadcastReceiver {
    public String SYSTEM_DIALOG_REASON_KEY = "reason";
    public String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    public String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    public OnKeyHomeRecevier.OnKeyHomeCallBack onKeyHomeCallBack;

    public interface OnKeyHomeCallBack {
        /**
         * 按下Home键
         **/
        void downHome();

        /**
         * 按下多任务键
         **/
        void downMenu();
    }

    public void addOnKeyHomeCallBack(OnKeyHomeRecevier.OnKeyHomeCallBack onKeyHomeCallBack) {
        this.onKeyHomeCallBack = onKeyHomeCallBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Other actions are ignored entirely.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);

            MLog.e("TAG", "reason===" + reason);

            // A missing reason extra, or a reason matching neither constant, triggers no callback;
            // comparing with reason.equals is why the null check comes first.
            if (reason != null) {
                if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    MLog.e("TAG", "Home键被监听");
                    if (onKeyHomeCallBack != null) {
                        onKeyHomeCallBack.downHome();
                    }
                } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                    MLog.e("TAG", "多任务键被监听");
                    if (onKeyHomeCallBack != null) {
                        onKeyHomeCallBack.downMenu();
                    }
                }

            }

        }
    }
}
