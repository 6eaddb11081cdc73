/*
 * Carries one boolean isSuccess flag, set by the single constructor.
 */
package com.example.commonlib.eventbus;

public class BindBankCardEvent {
    public boolean isSuccess;

    public BindBankCardEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
