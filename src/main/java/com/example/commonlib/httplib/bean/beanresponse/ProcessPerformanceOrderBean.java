/*
 * Holds an int order id, a string serial and a time string, each set and read through plain
 * accessors with no parsing.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ProcessPerformanceOrderBean {
    int evaluation_order_id;
    String evaluation_order_sn;
    /**
     * The time is kept as a String, so no date parsing or time-zone handling happens here; to
     * compare times, callers must parse it first.
     */
    String evaluation_take_time;

    public int getEvaluation_order_id() {
        return this.evaluation_order_id;
    }

    public String getEvaluation_order_sn() {
        return this.evaluation_order_sn;
    }

    public String getEvaluation_take_time() {
        return this.evaluation_take_time;
    }

    public void setEvaluation_order_id(int evaluation_order_id) {
        this.evaluation_order_id = evaluation_order_id;
    }

    public void setEvaluation_order_sn(String evaluation_order_sn) {
        this.evaluation_order_sn = evaluation_order_sn;
    }

    public void setEvaluation_take_time(String evaluation_take_time) {
        this.evaluation_take_time = evaluation_take_time;
    }
}
