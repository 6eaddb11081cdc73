/*
 * Pairs an android.os.Message with an int type code, both set by the constructor.
 */
package com.example.commonlib.eventbus;

import android.os.Message;

public class SmCaptchaEvent {
    public Message message;
    public int type;

    public SmCaptchaEvent(Message message, int type) {
        this.message = message;
        this.type = type;
    }
}
