/*
 * Carries one stock-order response: a total goods count, a list of StockOrder entries, and three
 * text fields for a warning, an apply amount and a popup message. Each field is read and written
 * only through a plain getter and setter.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

//新的退货退款停货订单
public class RefundStockOrderBean {


       /**
        * Fields have package access, so code in this package can also read them directly;
        * goods_total_num reads 0 until set.
        */
       int goods_total_num;
       List<StockOrder> list;
       String warn_msg;
       /**
        * apply_money is kept as a String, so any arithmetic on it needs parsing first.
        */
       String apply_money;
       String pop_apply_msg;

    public String getApply_money() {
        return apply_money;
    }

    public int getGoods_total_num() {
        return goods_total_num;
    }

    public List<StockOrder> getList() {
        return list;
    }

    public String getPop_apply_msg() {
        return pop_apply_msg;
    }

    public String getWarn_msg() {
        return warn_msg;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public void setGoods_total_num(int goods_total_num) {
        this.goods_total_num = goods_total_num;
    }

    public void setList(List<StockOrder> list) {
        this.list = list;
    }

    public void setPop_apply_msg(String pop_apply_msg) {
        this.pop_apply_msg = pop_apply_msg;
    }

    public void setWarn_msg(String warn_msg) {
        this.warn_msg = warn_msg;
    }
}
