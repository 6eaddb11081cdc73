/*
 * Callback pair for cancelling and for paying an order, with no arguments or results.
 */
package com.business.zhi20.v2.view.newMall.commonView;

public interface OrderBtnListener {
     void cancelOrder();
     void payOrder();
}
