/*
 * Carries one int is_passed value, set once by the constructor.
 */
package com.example.commonlib.eventbus;

public class ApplyStatusEvent {
    public int is_passed;

    public ApplyStatusEvent(int is_passed) {
        this.is_passed = is_passed;
    }
}
