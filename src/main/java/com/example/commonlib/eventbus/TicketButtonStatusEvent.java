/*
 * Pairs a status string with an int eventType, both set by the constructor.
 */
package com.example.commonlib.eventbus;

public class TicketButtonStatusEvent {
    public String status;
    public int eventType;

    public TicketButtonStatusEvent(String status, int eventType) {
        this.status = status;
        this.eventType = eventType;
    }
}
