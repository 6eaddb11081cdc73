/*
 * Carries one boolean isRefresh flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class StroeTicketsUpdataEvent {
    public boolean isRefresh;

    public StroeTicketsUpdataEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
