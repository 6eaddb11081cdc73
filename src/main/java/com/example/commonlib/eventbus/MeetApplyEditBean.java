/*
 * Holds a boolean isSiteReservat, an int editType and a meet_id kept as a String, all set together
 * by the single constructor.
 */
package com.example.commonlib.eventbus;

public class MeetApplyEditBean {
    public boolean isSiteReservat;
    public int editType;
    public String meet_id;

    public MeetApplyEditBean(boolean isSiteReservat, int editType, String meet_id) {
        this.isSiteReservat = isSiteReservat;
        this.editType = editType;
        this.meet_id = meet_id;
    }
}
