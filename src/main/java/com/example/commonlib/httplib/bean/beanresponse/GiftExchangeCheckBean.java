/*
 * Holds an int status and a message string, with no base response fields, and a missing status
 * reads 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class GiftExchangeCheckBean implements Serializable {

    /**
     * 1 可以兑换
     */
    private int status;
    /**
     * 不可兑换时的提示
     */
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
