/*
 * Bundles the fields described below and has no getters, so nothing in the class reads the values
 * back after construction.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

/**
 * 营销日历事件的请求体：开始、结束日期（yyyy-MM-dd），内容，状态（0 未开始 1 进行中 2 已结束），图片地址（逗号分隔）
 */
public class AddSaleCalendarEventBean implements Serializable {

    private String start_date;
    private String end_date;
    private String content;
    private int status;
    private String img_urls;

    /**
     * Builds an empty event: every string null and status 0.
     */
    public AddSaleCalendarEventBean() {
    }

    /**
     * Stores the arguments unchanged; neither the date format nor the status range is checked.
     */
    public AddSaleCalendarEventBean(String start_date, String end_date, String content, int status, String img_urls) {
        this.start_date = start_date;
        this.end_date = end_date;
        this.content = content;
        this.status = status;
        this.img_urls = img_urls;
    }
}
