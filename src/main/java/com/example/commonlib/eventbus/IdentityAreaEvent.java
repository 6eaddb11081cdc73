/*
 * Carries one type value as a String rather than an int, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class IdentityAreaEvent {
    public String type;

    public IdentityAreaEvent(String type) {
        this.type = type;
    }
}
