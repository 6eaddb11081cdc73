/*
 * Holds a type code, an id and a reason string in private fields with getters and setters, so
 * values can still change after construction.
 */
package com.example.commonlib.eventbus;

public class ApplyForEvent {
    private int newType;
    private int id;
    private String reason;

    /**
     * Stores the arguments as given, so a null reason stays null.
     */
    public ApplyForEvent(int newType, int id, String reason) {
        this.newType = newType;
        this.id = id;
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public int getNewType() {
        return newType;
    }

    public String getReason() {
        return reason;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
