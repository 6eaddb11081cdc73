/*
 * Serializable row of three strings: amount, time and title.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RefundDetailSettlementBean implements Serializable {

    /**
     * The amount is a String, so any arithmetic on it needs parsing by the caller.
     */
    private String amount;
    private String time;
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
