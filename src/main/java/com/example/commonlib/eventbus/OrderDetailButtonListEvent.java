/*
 * Carries one int status code, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class OrderDetailButtonListEvent {
    public int status;

    public OrderDetailButtonListEvent(int status) {
        this.status = status;
    }
}
