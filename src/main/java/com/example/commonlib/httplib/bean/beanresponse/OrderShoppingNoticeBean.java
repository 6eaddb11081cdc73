/*
 * Holds a shopping notice's title, content, an int is_show flag and an int retention_time. Only
 * getters exist.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class OrderShoppingNoticeBean implements Serializable {

    private String content;
    /**
     * An int flag, so callers compare it with a number; it stays 0 when no value was written into
     * it.
     */
    private int is_show;
    private int retention_time;
    private String title;

    public String getContent() {
        return content;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getRetention_time() {
        return retention_time;
    }

    public String getTitle() {
        return title;
    }
}
