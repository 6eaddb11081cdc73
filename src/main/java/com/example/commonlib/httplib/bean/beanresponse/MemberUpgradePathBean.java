/*
 * Models one step of a member's upgrade history: level and retail-level codes, a user type code,
 * and a text and a time, both kept as Strings.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class MemberUpgradePathBean {
    int level_id;//私域级别
    int retail_level;//零售级别
    String text;
    /**
     * time is kept as text, so ordering steps by it depends on its string format.
     */
    String time;
    /**
     * When unset, user_type reads as 0, which is none of the listed codes.
     */
    int user_type;//用户类型：1.普通会员2.普通供应商3.优质供应商

    public int getLevel_id() {
        return level_id;
    }

    public int getRetail_level() {
        return retail_level;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setRetail_level(int retail_level) {
        this.retail_level = retail_level;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
