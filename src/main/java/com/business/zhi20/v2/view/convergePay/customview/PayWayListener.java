/*
 * Callback through which a payment row reports the chosen code or card id.
 */
package com.business.zhi20.v2.view.convergePay.customview;

/** 类描述：收费方式选择接口
 *      该Item依靠这个接口和外界打交道 */
public interface PayWayListener {
    void onSelect(String payCode);
}
