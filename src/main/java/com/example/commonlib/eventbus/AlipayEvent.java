/*
 * Wraps one android.os.Message in a public field and keeps the reference as passed.
 */
package com.example.commonlib.eventbus;

import android.os.Message;

public class AlipayEvent {
    public Message message;

    public AlipayEvent(Message message) {
        this.message = message;
    }
}
