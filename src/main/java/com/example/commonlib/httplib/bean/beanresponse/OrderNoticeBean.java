/*
 * A mutable notice holder that is filled through setters rather than used read-only like the
 * response beans. Its time values are longs, so they can hold values beyond the int range. It
 * implements Serializable and uses no base response class.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class OrderNoticeBean implements Serializable {

    /**
     * The field name keeps this spelling, and its getter and setter follow it.
     */
    private String oderId;
    private long off_time;
    private long off_timestamp;
    private String orderImg;
    /**
     * An int type code with no mapping defined here; callers decide what each value means.
     */
    private int type;

    public String getOderId() {
        return oderId;
    }

    public void setOderId(String oderId) {
        this.oderId = oderId;
    }

    public long getOff_time() {
        return off_time;
    }

    public void setOff_time(long off_time) {
        this.off_time = off_time;
    }

    public void setOff_timestamp(long off_timestamp) {
        this.off_timestamp = off_timestamp;
    }

    public String getOrderImg() {
        return orderImg;
    }

    public void setOrderImg(String orderImg) {
        this.orderImg = orderImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
