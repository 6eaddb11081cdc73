/*
 * Carries one phoneNumber string, stored as given without formatting or checks.
 */
package com.example.commonlib.eventbus;

public class IntentCallPhoneEvent {
    public String phoneNumber;

    public IntentCallPhoneEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
