/*
 * Carries one boolean isUpdate flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class RealMessageUpdateEvent {
    public boolean isUpdate;

    public RealMessageUpdateEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
