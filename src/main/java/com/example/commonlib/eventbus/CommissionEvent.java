/*
 * Holds five public fields, but each of the four constructors sets only one or two of them, so the
 * rest stay at 0, null or false.
 */
package com.example.commonlib.eventbus;

public class CommissionEvent {
    public int invitation_code;
    public String status;
    public boolean updateRealName;
    public boolean couponSet;
    public int coupon_openStatus;

    public CommissionEvent(int invitation_code) {
        this.invitation_code = invitation_code;
    }

    /**
     * The int status comes before the flag, so new CommissionEvent(1, true) sets coupon_openStatus
     * to 1 and couponSet to true.
     */
    public CommissionEvent(int coupon_openStatus , boolean couponSet) {
        this.coupon_openStatus = coupon_openStatus;
        this.couponSet = couponSet;
    }
    public CommissionEvent(String  status) {
        this.status = status;
    }
    public CommissionEvent(boolean updateRealName) {
        this.updateRealName = updateRealName;
    }
}
