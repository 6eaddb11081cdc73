/*
 * Carries one boolean onSuccess flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class HjUPPayEvent {
    public boolean onSuccess;

    public HjUPPayEvent(boolean onSuccess) {
        this.onSuccess = onSuccess;
    }
}
