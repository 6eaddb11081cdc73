/*
 * Pairs a String type tag with a payload typed as Object, so readers must cast getMsg() back to
 * the type the sender used. Both values can still change through the setters.
 */
package com.example.commonlib.eventbus;

public class MsgEvent {

    private String type;
    private Object msg;

    public MsgEvent(String type,  Object msg) {
        this.type = type;
        this.msg = msg;
    }

    public Object getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public void setMsg( Object msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }
}
