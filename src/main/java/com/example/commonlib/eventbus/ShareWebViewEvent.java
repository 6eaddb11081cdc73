/*
 * Carries one data string, stored as passed by the constructor.
 */
package com.example.commonlib.eventbus;

public class ShareWebViewEvent {

    public String data;

    public ShareWebViewEvent(String data) {
        this.data = data;
    }
}
