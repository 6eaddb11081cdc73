/*
 * Groups one applicant's invoice material: two InvoiceApplyInfo records, a chosen grant type, a
 * list of upload-type options and grant money details. The class only has accessors, and each
 * reference stays null until its setter runs.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 开票资料
 */
public class InvoiceApplyBean {
    /**
     * user and apply_info share the InvoiceApplyInfo type, so both carry the same set of fields.
     * Nothing here copies one into the other, so callers must pick the one they mean.
     */
    InvoiceApplyInfo user;
    InvoiceApplyInfo apply_info;
    InvoiceChoseItem grant_type_info;
    List<InvoiceChoseItem> invoice_upload_type_list;
    InvoiceGrantMoney grant_info;

    public InvoiceApplyInfo getApply_info() {
        return apply_info;
    }

    public InvoiceGrantMoney getGrant_info() {
        return grant_info;
    }

    public InvoiceChoseItem getGrant_type_info() {
        return grant_type_info;
    }

    public List<InvoiceChoseItem> getInvoice_upload_type_list() {
        return invoice_upload_type_list;
    }

    public InvoiceApplyInfo getUser() {
        return user;
    }

    public void setApply_info(InvoiceApplyInfo apply_info) {
        this.apply_info = apply_info;
    }

    public void setGrant_info(InvoiceGrantMoney grant_info) {
        this.grant_info = grant_info;
    }

    public void setGrant_type_info(InvoiceChoseItem grant_type_info) {
        this.grant_type_info = grant_type_info;
    }

    public void setInvoice_upload_type_list(List<InvoiceChoseItem> invoice_upload_type_list) {
        this.invoice_upload_type_list = invoice_upload_type_list;
    }

    public void setUser(InvoiceApplyInfo user) {
        this.user = user;
    }
}
