/*
 * Carries one boolean isRefresh flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class MemberShipDetailRefreshEvent {
    public boolean isRefresh;

    public MemberShipDetailRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
