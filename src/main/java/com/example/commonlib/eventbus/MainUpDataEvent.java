/*
 * Carries one int singeType code, next to a shared constant ALL_TIPS_TYPE with the value 1.
 */
package com.example.commonlib.eventbus;

public class MainUpDataEvent {
    public static final int ALL_TIPS_TYPE = 1;
    public int singeType;

    public MainUpDataEvent(int singeType) {
        this.singeType = singeType;
    }
}
