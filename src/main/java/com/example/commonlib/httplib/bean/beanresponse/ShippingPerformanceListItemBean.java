/*
 * Describes one item of a shipping performance list: an int type, time and title text, a message,
 * and two lists. One list holds ProcessPerformanceOrderBean entries and the other holds
 * ProcessPerformanceAssessmentBean entries. Nothing here ties type to which list is filled, so
 * callers must null-check both.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ShippingPerformanceListItemBean {
    int type;
    String take_time;
    String take_title;
    String msg;
    /**
     * Element type differs from itemGood, so the two lists cannot be merged into one typed list.
     */
    List<ProcessPerformanceOrderBean> itemOrder;
    /**
     * Independent of itemOrder; both, one or neither may be null.
     */
    List<ProcessPerformanceAssessmentBean> itemGood;

    public int getType() {
        return type;
    }

    public String getTake_time() {
        return take_time;
    }

    public String getTake_title() {
        return take_title;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProcessPerformanceOrderBean> getItemOrder() {
        return itemOrder;
    }

    public List<ProcessPerformanceAssessmentBean> getItemGood() {
        return itemGood;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public void setTake_title(String take_title) {
        this.take_title = take_title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setItemOrder(List<ProcessPerformanceOrderBean> itemOrder) {
        this.itemOrder = itemOrder;
    }

    public void setItemGood(List<ProcessPerformanceAssessmentBean> itemGood) {
        this.itemGood = itemGood;
    }
}
