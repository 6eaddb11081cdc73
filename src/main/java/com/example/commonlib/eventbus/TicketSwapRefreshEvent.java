/*
 * Carries one int status_code, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class TicketSwapRefreshEvent {
    public int status_code;

    public TicketSwapRefreshEvent(int status_code) {
        this.status_code = status_code;
    }
}
