/*
 * Carries one int is_show value, not a boolean, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class MeetIsShowMineApplyEvent {
    public int is_show;

    public MeetIsShowMineApplyEvent(int is_show) {
        this.is_show = is_show;
    }
}
