/*
 * Holds one promoter level record: the month it takes effect, the level name and the combined
 * rate. All three are stored as the text received, with plain accessors and no parsing or checks.
 */
package com.example.commonlib.httplib.bean.beanresponse;

/**
 * 推广商积分值
 */
public class MarketDirectorRateLevelBean {

    /**
     * 生效月份
     */
    String effective_month;
    /**
     * 推广商等级
     */
    String level_name;

    /**
     * 综合提率
     */
    String synthetical_take_rate;

    /**
     * The fields have no access modifier, so code in this package can also read them directly,
     * bypassing these getters.
     */
    public String getEffective_month() {
        return effective_month;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getSynthetical_take_rate() {
        return synthetical_take_rate;
    }

    public void setEffective_month(String effective_month) {
        this.effective_month = effective_month;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setSynthetical_take_rate(String synthetical_take_rate) {
        this.synthetical_take_rate = synthetical_take_rate;
    }
}
