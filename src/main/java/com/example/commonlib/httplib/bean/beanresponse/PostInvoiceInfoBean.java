/*
 * Carries the state of a stepped invoice submission: money and bank details as strings, a grant
 * type, two lists of uploaded files, an upload type and a step number. Each value sits in a
 * package-private field with a matching getter and setter and no validation. Step accepts any int,
 * and fields stay null or 0 until assigned.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class PostInvoiceInfoBean {
    /**
     * apply_money is a String rather than a number, so no arithmetic or range check happens here;
     * a caller that needs a numeric value must parse it.
     */
    String apply_money;
    String bank_account;
    String bank_account_name;
    String bank_id;
    String bank_name;
    int grant_type_id;
    /**
     * Both lists hold uploadBean entries; the setters store the given list reference without
     * copying, so later changes to that list show through the getters.
     */
    List<uploadBean> invoice_upload_img;
    List<uploadBean> invoice_upload_rests;
    int invoice_upload_type;
    /**
     * 当前步数
     */
    int step;

    public String getApply_money() {
        return this.apply_money;
    }

    public String getBank_account() {
        return this.bank_account;
    }

    public String getBank_account_name() {
        return this.bank_account_name;
    }

    public String getBank_id() {
        return this.bank_id;
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public int getGrant_type_id() {
        return this.grant_type_id;
    }

    public List<uploadBean> getInvoice_upload_img() {
        return this.invoice_upload_img;
    }

    public List<uploadBean> getInvoice_upload_rests() {
        return this.invoice_upload_rests;
    }

    public int getInvoice_upload_type() {
        return this.invoice_upload_type;
    }

    public int getStep() {
        return this.step;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setGrant_type_id(int grant_type_id) {
        this.grant_type_id = grant_type_id;
    }

    public void setInvoice_upload_img(List<uploadBean> invoice_upload_img) {
        this.invoice_upload_img = invoice_upload_img;
    }

    public void setInvoice_upload_rests(List<uploadBean> invoice_upload_rests) {
        this.invoice_upload_rests = invoice_upload_rests;
    }

    public void setInvoice_upload_type(int invoice_upload_type) {
        this.invoice_upload_type = invoice_upload_type;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * One uploaded file as a name and a path string, both null until set.
     */
    public static class uploadBean {
        String name;
        String path_url;

        public String getName() {
            return this.name;
        }

        public String getPath_url() {
            return this.path_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath_url(String path_url) {
            this.path_url = path_url;
        }
    }
}
