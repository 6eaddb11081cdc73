/*
 * Carries an optional Message and a close flag; the one-argument constructor leaves msg null, so
 * receivers must check it before use.
 */
package com.example.commonlib.eventbus;

import android.os.Message;

public class UpdataApkDialogEvent {
    public Message msg;
    public boolean isClose;

    public UpdataApkDialogEvent(Message msg, boolean isClose) {
        this.msg = msg;
        this.isClose = isClose;
    }

    public UpdataApkDialogEvent(boolean isClose) {
        this.isClose = isClose;
    }
}
