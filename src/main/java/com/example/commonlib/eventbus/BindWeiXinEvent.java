/*
 * Holds a raw string in jsonData and an int type code, both public and set by the constructor.
 */
package com.example.commonlib.eventbus;

public class BindWeiXinEvent {
    public String jsonData;
    public int type;

    public BindWeiXinEvent(String jsonData, int type) {
        this.jsonData = jsonData;
        this.type = type;
    }
}
