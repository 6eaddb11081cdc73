/*
 * Holds one refund record's details: identifiers, amount, status and creation time as Strings,
 * plus three lists whose element types are declared elsewhere. Every field is private and exposed
 * by a getter and setter that store and return references unchanged. As a result, a list read from
 * it is the bean's own list, and each list stays null until it is set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ReturnRechargeDetailBean {

    /**
     * amount and status are Strings, so numeric comparison or arithmetic on them needs parsing
     * first.
     */
    private String amount;
    /**
     * buttons keeps RefundButtonBean entries in the order they were set; no sorting happens here.
     */
    private List<RefundButtonBean> buttons;
    private String created_at;
    private String debt_type;
    private String id;
    private List<PushLogBean> push_log;
    private List<StockOrderGoodBean> refund_goods;
    private String refund_sn;
    private String status;

    public String getAmount() {
        return amount;
    }

    public List<RefundButtonBean> getButtons() {
        return buttons;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDebt_type() {
        return debt_type;
    }

    public String getId() {
        return id;
    }

    public List<PushLogBean> getPush_log() {
        return push_log;
    }

    public List<StockOrderGoodBean> getRefund_goods() {
        return refund_goods;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setButtons(List<RefundButtonBean> buttons) {
        this.buttons = buttons;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDebt_type(String debt_type) {
        this.debt_type = debt_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPush_log(List<PushLogBean> push_log) {
        this.push_log = push_log;
    }

    public void setRefund_goods(List<StockOrderGoodBean> refund_goods) {
        this.refund_goods = refund_goods;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
