/*
 * Holds a start flag, a position, a type code and a country. Each of the four constructors sets a
 * different subset, and the no-argument one sets none, leaving false, 0, 0 and null.
 */
package com.example.commonlib.eventbus;

public class InfoJumpStapEvent {
    public boolean isStart;
    public int position;
    public int type;
    public String country;

    public InfoJumpStapEvent() {
    }

    public InfoJumpStapEvent(int type) {
        this.type = type;
    }

    /**
     * The position comes first and the flag second.
     */
    public InfoJumpStapEvent(int position, boolean isStart) {
        this.position = position;
        this.isStart = isStart;
    }

    public InfoJumpStapEvent(String country) {
        this.country = country;
    }
}
