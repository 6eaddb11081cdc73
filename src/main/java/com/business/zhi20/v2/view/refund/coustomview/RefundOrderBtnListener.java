/*
 * Callback for two actions on a refund order, each given the order's stock id.
 */
package com.business.zhi20.v2.view.refund.coustomview;

public interface RefundOrderBtnListener {

    void cancelRefundOrder(String stockId);

    void openComplaintDetail(String stockId);
}
