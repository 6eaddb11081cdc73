/*
 * Holds one after-sales order record. It has money and month strings, a status code and text, a
 * step index, an id and an order number. It also has a last_money amount, a list of handling
 * option labels and the goods in the order. Goods are StockOrderGoodBean items held as given.
 * Nothing here sums them or checks them against apply_money.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 我的售后订单列表
 */
public class RefundMyAfterOrderList {


    /**
     * actual_deduct_month : 预计本月扣除库存
     * apply_money : 申请退款
     * apply_status : 0
     * apply_status_text : 售后状态
     * apply_step : 0
     * deal_way : ["转移","收回"]
     * goods_list : [{"apply_money":"申请退回金额","goods_id":"商品id","goods_name":"商品名称","goods_thumb":"商品图片","measure_str":"商品规格","num":"数量","return_type":"销退类型 1首次 2增量"}]
     * id : id
     * last_money : 0
     * refund_order_sn : 首次申请售后订单编号
     */

    String actual_deduct_month;
    String apply_money;
    int apply_status;
    String apply_status_text;
    int apply_step;
    String id;
    /**
     * A long rather than text like apply_money, so it holds only whole numbers. This class does
     * not fix its unit, and 0 is both the sample and the unset value.
     */
    long last_money;
    String refund_order_sn;
    /**
     * Option labels, two in the sample; null if never set.
     */
    List<String> deal_way;
    /**
     * Per the sample, each item carries its own apply_money and a return_type of 1 or 2. The list
     * is null when not set.
     */
    List<StockOrderGoodBean> goods_list;

    public String getActual_deduct_month() {
        return actual_deduct_month;
    }

    public String getApply_money() {
        return apply_money;
    }

    public int getApply_status() {
        return apply_status;
    }

    public String getApply_status_text() {
        return apply_status_text;
    }

    public int getApply_step() {
        return apply_step;
    }

    public List<String> getDeal_way() {
        return deal_way;
    }

    public List<StockOrderGoodBean> getGoods_list() {
        return goods_list;
    }

    public String getId() {
        return id;
    }

    public long getLast_money() {
        return last_money;
    }

    public String getRefund_order_sn() {
        return refund_order_sn;
    }

    public void setActual_deduct_month(String actual_deduct_month) {
        this.actual_deduct_month = actual_deduct_month;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public void setApply_status_text(String apply_status_text) {
        this.apply_status_text = apply_status_text;
    }

    public void setApply_step(int apply_step) {
        this.apply_step = apply_step;
    }

    public void setDeal_way(List<String> deal_way) {
        this.deal_way = deal_way;
    }

    public void setGoods_list(List<StockOrderGoodBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_money(long last_money) {
        this.last_money = last_money;
    }

    public void setRefund_order_sn(String refund_order_sn) {
        this.refund_order_sn = refund_order_sn;
    }
}
