/*
 * Holds two read-only strings, and status is a string here, unlike the int status in
 * GiftExchangeCheckBean, so the two are not interchangeable.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class GiftMainStatusBean implements Serializable {

    private String status;
    private String status_text;

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }
}
