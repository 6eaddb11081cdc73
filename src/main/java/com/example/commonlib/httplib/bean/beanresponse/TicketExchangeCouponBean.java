/*
 * Holds one coupon's fields, filled by Gson from JSON keys with the same names, plus a boolean
 * isSelectCoupon with its own accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class TicketExchangeCouponBean {

    long id;
    String msg;
    String image_url;
    String title;
    String start_time;
    String end_time;
    /**
     * is_can_use and ticket_type are ints that stay 0 when their keys are missing.
     */
    int is_can_use;
    int ticket_type;

    /**
     * False after parsing unless the JSON has an isSelectCoupon key, and setSelectCoupon changes
     * it afterwards; Gson binds through the field and uses neither accessor.
     */
    boolean isSelectCoupon;

    public boolean isSelectCoupon() {
        return isSelectCoupon;
    }

    public void setSelectCoupon(boolean selectCoupon) {
        isSelectCoupon = selectCoupon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getIs_can_use() {
        return is_can_use;
    }

    public void setIs_can_use(int is_can_use) {
        this.is_can_use = is_can_use;
    }

    public int getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(int ticket_type) {
        this.ticket_type = ticket_type;
    }
}
