/*
 * Carries one int position, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class PromoteClickEvent {
    public int position;

    public PromoteClickEvent(int position) {
        this.position = position;
    }
}
