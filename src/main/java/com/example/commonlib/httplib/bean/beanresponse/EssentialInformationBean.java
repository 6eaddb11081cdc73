/*
 * Holds six plain fields with getters and setters and no logic; unlike the response beans around
 * it, it does not extend BaseResponseBean and is not Serializable.
 */
package com.example.commonlib.httplib.bean.beanresponse;

/**
 * 基础信息实体类
 */
public class EssentialInformationBean {

    private int is_skip;
    private String num;
    /**
     * Both screen fields are single Strings, not lists, so any structure inside them must be
     * parsed by callers.
     */
    private String other_screen_arr;
    private String screen_arr;
    private String text;
    private String type;

    public int getIs_skip() {
        return is_skip;
    }

    public String getNum() {
        return num;
    }

    public String getOther_screen_arr() {
        return other_screen_arr;
    }

    public String getScreen_arr() {
        return screen_arr;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setIs_skip(int is_skip) {
        this.is_skip = is_skip;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOther_screen_arr(String other_screen_arr) {
        this.other_screen_arr = other_screen_arr;
    }

    public void setScreen_arr(String screen_arr) {
        this.screen_arr = screen_arr;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

}
