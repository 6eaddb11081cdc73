/*
 * Serializable status record with two int codes, a message and a title.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RefundStatusBean implements Serializable {

    /**
     * This is the only field with a setter, so btnCode can be changed after the object is built,
     * while code, msg and title cannot.
     */
    private int btnCode;
    private int code;
    private String msg;
    private String title;

    public int getBtnCode() {
        return btnCode;
    }

    public void setBtnCode(int btnCode) {
        this.btnCode = btnCode;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }
}
