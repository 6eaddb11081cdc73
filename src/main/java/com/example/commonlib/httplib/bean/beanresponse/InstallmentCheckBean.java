/*
 * Pairs an int is_check flag with a message string, both with getters only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class InstallmentCheckBean implements Serializable {

    private int is_check;
    private String message;

    public int getIs_check() {
        return is_check;
    }

    public String getMessage() {
        return message;
    }
}
