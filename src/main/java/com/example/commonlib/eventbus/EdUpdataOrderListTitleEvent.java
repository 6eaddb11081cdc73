/*
 * Carries one boolean isExitUpdata flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class EdUpdataOrderListTitleEvent {
    public boolean isExitUpdata;

    public EdUpdataOrderListTitleEvent(boolean isExitUpdata) {
        this.isExitUpdata = isExitUpdata;
    }
}
