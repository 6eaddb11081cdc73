/*
 * Holds a set of display values: two month counts, their difference, an int type code, a message
 * and a title. All are set and read through plain accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class PotentialUserAnalysisBean {
    /**
     * The counts and the difference are all strings, and no method computes difference from the
     * two month values; whatever text is set is returned unchanged.
     */
    private String difference;
    private int increase_type;
    private String last_month_num;
    private String month_num;
    /**
     * 文案
     */
    private String msg;
    /**
     * titleName is the only camelCase field among snake_case ones; where fields are matched by
     * name, its spelling must stay as it is.
     */
    private String titleName;

    public String getDifference() {
        return this.difference;
    }

    public int getIncrease_type() {
        return this.increase_type;
    }

    public String getLast_month_num() {
        return this.last_month_num;
    }

    public String getMonth_num() {
        return this.month_num;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getTitleName() {
        return this.titleName;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    public void setIncrease_type(int increase_type) {
        this.increase_type = increase_type;
    }

    public void setLast_month_num(String last_month_num) {
        this.last_month_num = last_month_num;
    }

    public void setMonth_num(String month_num) {
        this.month_num = month_num;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
