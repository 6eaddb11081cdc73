/*
 * Carries one removeTabName string, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class StoreFrgEvent {
    public String removeTabName;

    public StoreFrgEvent(String removeTabName) {
        this.removeTabName = removeTabName;
    }
}
