/*
 * Carries one boolean isSuccess flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class RechargeStyleEvent {
    public boolean isSuccess;

    public RechargeStyleEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
