/*
 * Serializable pair of an int code and a display text, read through getters only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RefundButtonBean implements Serializable {

    private int code;
    private String text;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
