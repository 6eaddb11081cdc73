/*
 * Carries one url string, stored as passed without validation.
 */
package com.example.commonlib.eventbus;

public class IntentJumpToShoubaAppEvent {
    public String url;

    public IntentJumpToShoubaAppEvent(String url) {
        this.url = url;
    }
}
