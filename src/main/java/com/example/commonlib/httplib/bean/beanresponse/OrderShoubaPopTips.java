/*
 * Holds popup tip data with two flags of different types, int is_pop and boolean is_show, plus
 * jumpUrl and msg.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class OrderShoubaPopTips implements Serializable {

    private int is_pop;
    /**
     * A boolean, so its getter is isIs_show; is_pop beside it is an int and is read with
     * getIs_pop.
     */
    private boolean is_show;
    private String jumpUrl;
    private String msg;

    public int getIs_pop() {
        return is_pop;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMsg() {
        return msg;
    }
}
