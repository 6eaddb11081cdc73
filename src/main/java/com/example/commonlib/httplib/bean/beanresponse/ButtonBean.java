/*
 * Holds an int code with msg and text strings, all read-only through getters; code reads 0 if
 * unset.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class ButtonBean implements Serializable {

    private int code;
    private String msg;
    private String text;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getText() {
        return text;
    }
}
