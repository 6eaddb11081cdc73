/*
 * Holds the detail of one application. It carries money and month strings, status, step and type
 * codes, and the applicant's submitted data in two same-shaped blocks. It also holds the audit
 * result and lists of goods, transfer records, settlement entries and buttons.
 * RefundStockApplyData backs both apply_data and appeal_info, and RefundStockAuditData backs
 * audit_data, so their rules carry over here. Amounts stay as strings, so any arithmetic needs
 * parsing by the caller. Every reference field starts null and every int starts 0 until set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class RefundExamineDetailBean {

    /**
     * appeal_info : {"idcard_back":"","idcard_front":"","photos":[],"remark":"","user_idcard":"","user_name":""}
     * apply_at : 0
     * apply_data : {"idcard_back":"","idcard_front":"","photos":[],"remark":"","user_idcard":"","user_name":""}
     * apply_money : 0
     * apply_status : 0
     * apply_status_text : 审核状态名称
     * apply_step : 0
     * audit_data : {"audit_photo":["图片"],"audit_remark":"备注","audit_status":"0","audit_status_text":"审核状态名称","msg":"审核状态信息","remain_audit_time":0}
     * audit_type : 0
     * give_money : 企业本月赠送金额
     * goods_total_num : 0
     * hint_msg : 审核提示
     * order_list : [{"audit_money":"审核价格","audit_num":"审核数量","goods_id":"商品id","goods_name":"商品名称","goods_thumb":"商品图片","measure_str":"商品规格","sku_id":"sku id","unit":"商品单位"}]
     */

    String actual_deduct_month;
    /**
     * This field and the next two do not appear in the sample above. Neither do
     * actual_deduct_month, refund_order_sn, offline_apply_status or the last three lists, so the
     * sample is not a full list of keys.
     */
    String apply_reason_str;
    String predict_deduct_month;
    String predict_apply_money;
    /**
     * Same type as apply_data, so the same code can render both. Either may be null when unset.
     */
    RefundStockApplyData appeal_info;
    String apply_at;
    RefundStockApplyData apply_data;
    /**
     * Kept as text, as are give_money and the predicted amounts. Nothing here parses the value or
     * checks its format.
     */
    String apply_money;
    /**
     * Code with apply_status_text beside it. The two are set separately and nothing keeps them in
     * step.
     */
    int apply_status;
    String apply_status_text;
    /**
     * Step index; reads 0 both in the sample and when unset.
     */
    int apply_step;
    /**
     * Nested audit result. Its remaining time, photos and optional refusal block come from
     * RefundStockAuditData.
     */
    RefundStockAuditData audit_data;
    int audit_type;
    String give_money;
    String refund_order_sn;
    /**
     * Count given by the response. It is not computed from order_list, so the two can differ.
     */
    int goods_total_num;
    String hint_msg;
    /**
     * Reads 0 when never set, so absence cannot be told apart from a real 0.
     */
    int offline_apply_status;
    /**
     * Like the other three lists below, null until set, so check before iterating.
     */
    List<StockOrder> order_list;
    List<RefundTransferData> transfer_audit;
    List<RefundDetailSettlementBean> deal_info;
    /**
     * Uses the same RefundButtonBean type as RefundProgressDetail.ApplyInfo and
     * RefundOtherOfflineDetailBean.
     */
    List<RefundButtonBean> button;

    public String getActual_deduct_month() {
        return actual_deduct_month;
    }

    public RefundStockApplyData getAppeal_info() {
        return appeal_info;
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

    public RefundStockAuditData getAudit_data() {
        return audit_data;
    }

    public int getAudit_type() {
        return audit_type;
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

    public String getPredict_apply_money() {
        return predict_apply_money;
    }

    public String getPredict_deduct_month() {
        return predict_deduct_month;
    }

    public String getRefund_order_sn() {
        return refund_order_sn;
    }

    public List<RefundTransferData> getTransfer_audit() {
        return transfer_audit;
    }

    public void setActual_deduct_month(String actual_deduct_month) {
        this.actual_deduct_month = actual_deduct_month;
    }

    public void setAppeal_info(RefundStockApplyData appeal_info) {
        this.appeal_info = appeal_info;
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

    public void setAudit_data(RefundStockAuditData audit_data) {
        this.audit_data = audit_data;
    }

    public void setAudit_type(int audit_type) {
        this.audit_type = audit_type;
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

    public void setPredict_apply_money(String predict_apply_money) {
        this.predict_apply_money = predict_apply_money;
    }

    public void setPredict_deduct_month(String predict_deduct_month) {
        this.predict_deduct_month = predict_deduct_month;
    }

    public void setRefund_order_sn(String refund_order_sn) {
        this.refund_order_sn = refund_order_sn;
    }

    public void setTransfer_audit(List<RefundTransferData> transfer_audit) {
        this.transfer_audit = transfer_audit;
    }
}
