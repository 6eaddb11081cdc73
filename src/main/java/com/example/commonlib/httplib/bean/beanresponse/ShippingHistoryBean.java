/*
 * Holds shipping history for one year. It has a year label, a TakeSelfData total for the year, a
 * list of monthly TakeSelfData entries, the years that can be searched and a hint message. Nothing
 * here checks that the monthly entries add up to year_statistics.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ShippingHistoryBean {
    String year_text;
    TakeSelfData year_statistics;
    /**
     * Order and count are as received; nothing here sorts the list or fills in missing months.
     */
    List<TakeSelfData> month_list;
    /**
     * Strings, so the entries can be shown directly or sent back as a query without conversion.
     */
    List<String> search_year_list;
    String hint_msg;

    public String getYear_text() {
        return year_text;
    }

    public TakeSelfData getYear_statistics() {
        return year_statistics;
    }

    public List<TakeSelfData> getMonth_list() {
        return month_list;
    }

    public List<String> getSearch_year_list() {
        return search_year_list;
    }

    public String getHint_msg() {
        return hint_msg;
    }

    public void setYear_text(String year_text) {
        this.year_text = year_text;
    }

    public void setYear_statistics(TakeSelfData year_statistics) {
        this.year_statistics = year_statistics;
    }

    public void setMonth_list(List<TakeSelfData> month_list) {
        this.month_list = month_list;
    }

    public void setSearch_year_list(List<String> search_year_list) {
        this.search_year_list = search_year_list;
    }

    public void setHint_msg(String hint_msg) {
        this.hint_msg = hint_msg;
    }
}
