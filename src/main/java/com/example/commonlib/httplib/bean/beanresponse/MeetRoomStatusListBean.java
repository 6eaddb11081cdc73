/*
 * One status entry holding an int count, an int status_code and a display text. Absent ints read
 * as 0 and an absent text as null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class MeetRoomStatusListBean implements Serializable {

    private int count;
    private int status_code;
    private String text;

    public int getCount() {
        return count;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getText() {
        return text;
    }
}
