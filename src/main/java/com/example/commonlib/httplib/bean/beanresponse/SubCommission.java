/*
 * Serializable record of thirteen read-only fields: codes, texts, links, a pop flag, and int
 * status, type and step values.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SubCommission implements Serializable {

    private String callBack_code;
    private String click_code;
    private String code;
    private String content;
    /**
     * This is a primitive boolean, so it reads false when unset; its getter is named isIs_pop.
     */
    private boolean is_pop;
    private String link;
    private String message;
    private int need_step;
    private String pop_up_word;
    private String skip_url;
    /**
     * status, type and need_step are ints and read 0 when unset, so a value of 0 cannot be told
     * apart from a missing one.
     */
    private int status;
    private String title;
    private int type;

    public String getCallBack_code() {
        return callBack_code;
    }

    public String getClick_code() {
        return click_code;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public boolean isIs_pop() {
        return is_pop;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public int getNeed_step() {
        return need_step;
    }

    public String getPop_up_word() {
        return pop_up_word;
    }

    public String getSkip_url() {
        return skip_url;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
