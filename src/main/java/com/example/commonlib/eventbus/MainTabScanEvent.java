/*
 * Carries one boolean isOpen flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class MainTabScanEvent {
    public boolean isOpen;

    public MainTabScanEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
