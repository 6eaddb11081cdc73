/*
 * Serializable record of eleven fields, ten strings plus one int status, with getters only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RewardListBean implements Serializable {

    private String check_time;
    private String code;
    private String cover;
    /**
     * The time fields are plain strings, so no date parsing or time zone is applied here.
     */
    private String created_time;
    private String effective_time;
    private String icon_img;
    private String id;
    private String name;
    private String num;
    /**
     * This is the only int field; it defaults to 0 when unset, so a status of 0 looks the same as
     * a missing one.
     */
    private int status;
    private String title;

    public String getCheck_time() {
        return check_time;
    }

    public String getCode() {
        return code;
    }

    public String getCover() {
        return cover;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public String getIcon_img() {
        return icon_img;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
