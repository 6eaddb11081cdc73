/*
 * Carries one messageContent string, stored as given.
 */
package com.example.commonlib.eventbus;

public class SmsMessageReceiverEvent {
    public String messageContent;

    public SmsMessageReceiverEvent(String messageContent) {
        this.messageContent = messageContent;
    }
}
