/*
 * Holds an int type code and an int position, both set by the constructor.
 */
package com.example.commonlib.eventbus;

public class DefaultEditDeletAddressEvent {
    public int type;
    public int position;

    public DefaultEditDeletAddressEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
