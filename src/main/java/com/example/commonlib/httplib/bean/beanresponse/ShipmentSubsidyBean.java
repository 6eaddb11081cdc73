/*
 * Pairs a month label with its TakeSelfData figures and a year label with its own TakeSelfData.
 * There is no base class or checks. Each text and data field is set separately, so a label can be
 * present while its data is null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ShipmentSubsidyBean {
    String month_text;
    /**
     * Same type as year_data, so month and year figures can share the same handling code.
     */
    TakeSelfData month_data;
    String year_text;
    TakeSelfData year_data;

    public String getMonth_text() {
        return month_text;
    }

    public void setMonth_text(String month_text) {
        this.month_text = month_text;
    }

    public TakeSelfData getMonth_data() {
        return month_data;
    }

    public void setMonth_data(TakeSelfData month_data) {
        this.month_data = month_data;
    }

    public String getYear_text() {
        return year_text;
    }

    public void setYear_text(String year_text) {
        this.year_text = year_text;
    }

    public TakeSelfData getYear_data() {
        return year_data;
    }

    public void setYear_data(TakeSelfData year_data) {
        this.year_data = year_data;
    }
}
