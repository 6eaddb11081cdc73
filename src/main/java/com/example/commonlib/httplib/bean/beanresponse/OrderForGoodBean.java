/*
 * Holds a single total_cost, kept as a String.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class OrderForGoodBean implements Serializable {

    private String total_cost;

    public String getTotal_cost() {
        return total_cost;
    }
}
