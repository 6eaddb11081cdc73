/*
 * Wraps one refund_id string from a response; it stays null until set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class RefundCommitStockApply {
    String refund_id;

    public String getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }
}
