/*
 * Serializable state record with text fields, an image string and an int flag, all exposed through
 * getters only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RecentlyStateBean implements Serializable {

    private String goods_img;
    /**
     * This is a primitive int, so it reads 0 rather than null when the value was never set.
     */
    private int is_not_pay;
    private String recently_text;
    private String text;
    private String value;

    public String getGoods_img() {
        return goods_img;
    }

    public int getIs_not_pay() {
        return is_not_pay;
    }

    public String getRecently_text() {
        return recently_text;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
