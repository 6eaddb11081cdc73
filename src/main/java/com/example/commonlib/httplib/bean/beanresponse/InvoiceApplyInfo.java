/*
 * Holds one invoice application's entered data. This covers the applicant name and number,
 * identity type and card number, bank details, the business license image and name, upload and
 * grant types, order number, amount, step and audit status. InvoiceApplyBean uses this type for
 * both its user and apply_info fields, so a change here affects both. The class only has
 * accessors; ints read as 0 and strings as null until set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

/**
 * 发票的申请信息
 */
public class InvoiceApplyInfo {
    /**
     * user_id and ka_admin_id are strings, as in InvoiceApplyDetailBean. This class has no id
     * field of its own.
     */
    String user_id;
    String ka_admin_id;
    String name;
    /**
     * number is a String, so leading zeros and non-digit characters are kept exactly as given.
     */
    String number;
    /**
     * identity_type, invoice_upload_type and grant_type_id are int codes with no range check here.
     */
    int identity_type;
    String id_card_no;
    String bank_name;
    String bank_account_name;
    String bank_id;
    String bank_account;
    String business_license_img;
    String business_license_name;
    int invoice_upload_type;
    int grant_type_id;
    /**
     * grant_type_text sits next to grant_type_id. Unlike InvoiceApplyDetailBean, this class has no
     * text field for invoice_upload_type or audit_status.
     */
    String grant_type_text;
    String order_sn;
    /**
     * apply_money is a string, so it must be parsed before any arithmetic, as in
     * InvoiceApplyDetailBean.
     */
    String apply_money;
    /**
     * step and audit_status default to 0, so an instance that never had them set cannot be told
     * apart from one set to 0.
     */
    int step;
    int audit_status;

    public String getApply_money() {
        return apply_money;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBusiness_license_img() {
        return business_license_img;
    }

    public String getBusiness_license_name() {
        return business_license_name;
    }

    public int getGrant_type_id() {
        return grant_type_id;
    }

    public String getGrant_type_text() {
        return grant_type_text;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public int getIdentity_type() {
        return identity_type;
    }

    public int getInvoice_upload_type() {
        return invoice_upload_type;
    }

    public String getKa_admin_id() {
        return ka_admin_id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStep() {
        return step;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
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

    public void setBusiness_license_img(String business_license_img) {
        this.business_license_img = business_license_img;
    }

    public void setBusiness_license_name(String business_license_name) {
        this.business_license_name = business_license_name;
    }

    public void setGrant_type_id(int grant_type_id) {
        this.grant_type_id = grant_type_id;
    }

    public void setGrant_type_text(String grant_type_text) {
        this.grant_type_text = grant_type_text;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public void setIdentity_type(int identity_type) {
        this.identity_type = identity_type;
    }

    public void setInvoice_upload_type(int invoice_upload_type) {
        this.invoice_upload_type = invoice_upload_type;
    }

    public void setKa_admin_id(String ka_admin_id) {
        this.ka_admin_id = ka_admin_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
