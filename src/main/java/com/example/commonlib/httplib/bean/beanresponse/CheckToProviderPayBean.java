/*
 * Holds an int is_not_pay_order flag, 0 when absent, and an order_id string.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class CheckToProviderPayBean implements Serializable {

    private int is_not_pay_order;
    private String order_id;

    public int getIs_not_pay_order() {
        return is_not_pay_order;
    }

    public String getOrder_id() {
        return order_id;
    }
}
