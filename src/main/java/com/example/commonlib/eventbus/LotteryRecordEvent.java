/*
 * Carries one boolean isFresh flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class LotteryRecordEvent {
    public boolean isFresh;

    public LotteryRecordEvent(boolean isFresh) {
        this.isFresh = isFresh;
    }
}
