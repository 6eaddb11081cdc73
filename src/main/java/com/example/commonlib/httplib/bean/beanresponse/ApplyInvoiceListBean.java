/*
 * Holds one invoice-application row: an id, an order number, the requested amount as a string, and
 * an audit state given both as an int code and as text. It has plain getters and setters and no
 * logic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ApplyInvoiceListBean {

    String id;
    String apply_money;
    /**
     * The numeric code is kept apart from audit_status_text, so branching can use the int while
     * display uses the text. An unset code reads as 0.
     */
    int audit_status;
    String audit_status_text;
    String created_at_text;
    String order_sn;

    public String getApply_money() {
        return apply_money;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public String getAudit_status_text() {
        return audit_status_text;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public void setAudit_status_text(String audit_status_text) {
        this.audit_status_text = audit_status_text;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
