/*
 * Holds the detail of one refund stock order: dates and identifiers as strings, status and step
 * codes as ints, nested apply and audit data, lists of buttons, settlement rows and orders, and
 * money amounts as strings. Every field has a matching getter and setter with no logic, so values
 * pass through unchanged from whoever fills the bean to whoever reads it.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

//新的退货退款停货订单
public class RefundStockOrderDetailBean {


       /**
        * actual_deduct_month and predict_deduct_month are plain strings; no date parsing happens
        * here, so the reader must interpret their format.
        */
       String actual_deduct_month;
       String apply_at;
       RefundStockApplyData apply_data;
       String apply_money;
       String apply_reason_str;
       /**
        * apply_status and apply_status_text are separate fields with nothing here tying one to the
        * other, so setting one leaves the other unchanged.
        */
       int apply_status;
       String apply_status_text;
       /**
        * apply_step and the other int fields read 0 when never set, so 0 cannot be told apart from
        * an unset value.
        */
       int apply_step;
       RefundStockAuditData audit_info;
       /**
        * The three list fields stay null until set, and each getter returns the stored list
        * itself, so callers should check for null and any change to the returned list changes this
        * bean.
        */
       List<RefundButtonBean> button;
       List<RefundDetailSettlementBean> deal_info;
       /**
        * give_money, like apply_money, is a string, so amounts keep whatever formatting they
        * arrived with.
        */
       String give_money;
       int goods_total_num;
        String hint_msg;
        /**
         * offline_apply_status is a second status code, independent of apply_status in this class.
         */
        int offline_apply_status;

        List<StockOrder> order_list;
        String predict_deduct_month;
        String refund_order_sn;

    public String getActual_deduct_month() {
        return actual_deduct_month;
    }

    public String getApply_at() {
        return apply_at;
    }

    public RefundStockApplyData getApply_data() {
        return apply_data;
    }

    public String getApply_money() {
        return apply_money;
    }

    public String getApply_reason_str() {
        return apply_reason_str;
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

    public RefundStockAuditData getAudit_info() {
        return audit_info;
    }

    public List<RefundButtonBean> getButton() {
        return button;
    }

    public List<RefundDetailSettlementBean> getDeal_info() {
        return deal_info;
    }

    public String getGive_money() {
        return give_money;
    }

    public int getGoods_total_num() {
        return goods_total_num;
    }

    public String getHint_msg() {
        return hint_msg;
    }

    public int getOffline_apply_status() {
        return offline_apply_status;
    }

    public List<StockOrder> getOrder_list() {
        return order_list;
    }

    public String getPredict_deduct_month() {
        return predict_deduct_month;
    }

    public String getRefund_order_sn() {
        return refund_order_sn;
    }

    public void setActual_deduct_month(String actual_deduct_month) {
        this.actual_deduct_month = actual_deduct_month;
    }

    public void setApply_at(String apply_at) {
        this.apply_at = apply_at;
    }

    public void setApply_data(RefundStockApplyData apply_data) {
        this.apply_data = apply_data;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public void setApply_reason_str(String apply_reason_str) {
        this.apply_reason_str = apply_reason_str;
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

    public void setAudit_info(RefundStockAuditData audit_info) {
        this.audit_info = audit_info;
    }

    public void setButton(List<RefundButtonBean> button) {
        this.button = button;
    }

    public void setDeal_info(List<RefundDetailSettlementBean> deal_info) {
        this.deal_info = deal_info;
    }

    public void setGive_money(String give_money) {
        this.give_money = give_money;
    }

    public void setGoods_total_num(int goods_total_num) {
        this.goods_total_num = goods_total_num;
    }

    public void setHint_msg(String hint_msg) {
        this.hint_msg = hint_msg;
    }

    public void setOffline_apply_status(int offline_apply_status) {
        this.offline_apply_status = offline_apply_status;
    }

    public void setOrder_list(List<StockOrder> order_list) {
        this.order_list = order_list;
    }

    public void setPredict_deduct_month(String predict_deduct_month) {
        this.predict_deduct_month = predict_deduct_month;
    }

    public void setRefund_order_sn(String refund_order_sn) {
        this.refund_order_sn = refund_order_sn;
    }





}
