/*
 * Holds a boolean isPayFreiFreight and an int type. Each constructor sets at most one of them, so
 * new RefreshDataEvent() leaves them at false and 0.
 */
package com.example.commonlib.eventbus;

public class RefreshDataEvent {
    public boolean isPayFreiFreight;
    public int type;

    public RefreshDataEvent() {
    }

    public RefreshDataEvent(int type) {
        this.type = type;
    }

    public RefreshDataEvent(boolean isPayFreiFreight) {
        this.isPayFreiFreight = isPayFreiFreight;
    }
}
