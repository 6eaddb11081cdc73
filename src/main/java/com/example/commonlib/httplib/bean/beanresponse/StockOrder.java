/*
 * Holds an order_sn string, a list of StockOrderGoodBean entries and four more String values, with
 * plain getters and setters and no checks.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class StockOrder {
    /**
     * Every amount here is a String, so the caller must parse it before doing any arithmetic.
     * Nothing in this class checks the format, and an empty or non-numeric value is stored as
     * given.
     */
    String apply_goods_money;
    String apply_money;
    /**
     * Null until setGoods_list is called. The setter stores the caller's list reference as it is.
     */
    List<StockOrderGoodBean> goods_list;
    String order_sn;
    String refund_percent;
    String refund_percent_money;

    public String getApply_goods_money() {
        return apply_goods_money;
    }

    public String getApply_money() {
        return apply_money;
    }

    public List<StockOrderGoodBean> getGoods_list() {
        return goods_list;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getRefund_percent() {
        return refund_percent;
    }

    public String getRefund_percent_money() {
        return refund_percent_money;
    }

    public void setApply_goods_money(String apply_goods_money) {
        this.apply_goods_money = apply_goods_money;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public void setGoods_list(List<StockOrderGoodBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setRefund_percent(String refund_percent) {
        this.refund_percent = refund_percent;
    }

    public void setRefund_percent_money(String refund_percent_money) {
        this.refund_percent_money = refund_percent_money;
    }
}
