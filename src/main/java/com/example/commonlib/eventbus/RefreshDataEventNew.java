/*
 * Carries one boolean isReFresh flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class RefreshDataEventNew {
    public boolean isReFresh;

    public RefreshDataEventNew(boolean isReFresh) {
        this.isReFresh = isReFresh;
    }
}
