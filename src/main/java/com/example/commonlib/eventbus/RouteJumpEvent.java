/*
 * Holds a position, a type, a sub_type and an optional id, and the three constructors differ in
 * which of sub_type and id they set.
 */
package com.example.commonlib.eventbus;

public class RouteJumpEvent {
    public int position;
    public int type;
    public int sub_type;
    /**
     * Starts as null, so the constructor without an id leaves it null.
     */
    public String id = null;

    public RouteJumpEvent(int position, int type, int sub_type) {
        this.position = position;
        this.type = type;
        this.sub_type = sub_type;
    }

    public RouteJumpEvent(int position, int type, int sub_type, String id) {
        this.position = position;
        this.type = type;
        this.sub_type = sub_type;
        this.id = id;
    }

    /**
     * Leaves sub_type at 0, so new RouteJumpEvent(2, 5, "a") gives position 2, type 5, sub_type 0
     * and id "a".
     */
    public RouteJumpEvent(int position, int type, String id) {
        this.position = position;
        this.type = type;
        this.id = id;
    }
}
