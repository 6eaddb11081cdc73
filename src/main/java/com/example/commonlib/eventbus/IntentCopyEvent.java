/*
 * Carries one text string, stored as given by the constructor.
 */
package com.example.commonlib.eventbus;

public class IntentCopyEvent {
    public String text;

    public IntentCopyEvent(String text) {
        this.text = text;
    }
}
