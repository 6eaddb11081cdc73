/*
 * Describes one coupon with display colours, names, amount thresholds and status codes, and gives
 * its expiry both as text and in milliseconds, all as public fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class MemberShipDetailCouponBean {
    public String bg_color;
    public int category;
    public String cname;
    public long coupon_amount;
    public int cp_status;
    public String expire_at;
    public long expire_millisecond;
    public String id;
    public int ncu_status;
    public String ncu_status_text;
    public String now_date;
    public long reach_amount;
    public String text_color;
    public String tname;
    public String two_name;
}
