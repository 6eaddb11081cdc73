/*
 * Holds one invoice application in detail. It covers applicant and bank identity, the chosen grant
 * and upload types, review status and time, money amounts, a step counter and failure info. Nested
 * static classes hold express shipping, a mailing address and uploaded files. Several values come
 * as a code plus its text, such as audit_status with audit_status_text. Each half has its own
 * setter, and nothing keeps the two in step. Every accessor reads or writes one field with no
 * conversion.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 发票申请详情
 */
public class InvoiceApplyDetailBean {
    /**
     * Identifiers here are Strings, unlike the int ids in InviteStatuesInfo, so comparing them
     * needs equals, not ==.
     */
    String id;
    String user_id;
    String ka_admin_id;
    String name;
    /**
     * identity_type is an int code; this class does not define what any value means.
     */
    int identity_type;
    String id_card_no;
    String bank_account_name;
    String bank_id;
    String bank_account;
    String bank_name;
    String business_license_img;
    String business_license_name;
    int invoice_upload_type;
    int grant_type_id;
    String grant_type_text;
    String invoice_upload_type_text;
    /**
     * audit_status holds the code and audit_status_text the display text. Updating one without the
     * other leaves them disagreeing.
     */
    int audit_status;
    String audit_status_text;
    /**
     * audit_time is a long, with a separate preformatted audit_time_text. The class never converts
     * between them, so changing one leaves the other as it was.
     */
    long audit_time;
    String audit_time_text;
    /**
     * actual_grant_amount and apply_money are strings, so any sum or comparison must parse them
     * first. Compared as text, "9.00" sorts after "10.00", although 9 is less than 10.
     */
    String actual_grant_amount;
    /**
     * step is an int with no range check; it reads 0 until set.
     */
    int step;
    String fail_msg;
    String apply_money;
    String order_sn;

    /**
     * express and address stay null until their setters run.
     */
    InvoiceExpress express;
    InvoiceAddress address;

    /**
     * fail_img holds strings, while the two upload lists hold InvoiceUpload records. All three
     * lists are stored and returned by reference, not copied.
     */
    List<String> fail_img;
    List<InvoiceUpload> upload_img_list;
    List<InvoiceUpload> upload_other_list;

    public String getActual_grant_amount() {
        return actual_grant_amount;
    }

    public InvoiceAddress getAddress() {
        return address;
    }

    public String getApply_money() {
        return apply_money;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public String getAudit_status_text() {
        return audit_status_text;
    }

    public long getAudit_time() {
        return audit_time;
    }

    public String getAudit_time_text() {
        return audit_time_text;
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

    public InvoiceExpress getExpress() {
        return express;
    }

    public List<String> getFail_img() {
        return fail_img;
    }

    public String getFail_msg() {
        return fail_msg;
    }

    public int getGrant_type_id() {
        return grant_type_id;
    }

    public String getGrant_type_text() {
        return grant_type_text;
    }

    public String getId() {
        return id;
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

    public String getInvoice_upload_type_text() {
        return invoice_upload_type_text;
    }

    public String getKa_admin_id() {
        return ka_admin_id;
    }

    public String getName() {
        return name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStep() {
        return step;
    }

    public List<InvoiceUpload> getUpload_img_list() {
        return upload_img_list;
    }

    public List<InvoiceUpload> getUpload_other_list() {
        return upload_other_list;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setActual_grant_amount(String actual_grant_amount) {
        this.actual_grant_amount = actual_grant_amount;
    }

    public void setAddress(InvoiceAddress address) {
        this.address = address;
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

    public void setAudit_time(long audit_time) {
        this.audit_time = audit_time;
    }

    public void setAudit_time_text(String audit_time_text) {
        this.audit_time_text = audit_time_text;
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

    public void setExpress(InvoiceExpress express) {
        this.express = express;
    }

    public void setFail_img(List<String> fail_img) {
        this.fail_img = fail_img;
    }

    public void setFail_msg(String fail_msg) {
        this.fail_msg = fail_msg;
    }

    public void setGrant_type_id(int grant_type_id) {
        this.grant_type_id = grant_type_id;
    }

    public void setGrant_type_text(String grant_type_text) {
        this.grant_type_text = grant_type_text;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setInvoice_upload_type_text(String invoice_upload_type_text) {
        this.invoice_upload_type_text = invoice_upload_type_text;
    }

    public void setKa_admin_id(String ka_admin_id) {
        this.ka_admin_id = ka_admin_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setUpload_img_list(List<InvoiceUpload> upload_img_list) {
        this.upload_img_list = upload_img_list;
    }

    public void setUpload_other_list(List<InvoiceUpload> upload_other_list) {
        this.upload_other_list = upload_other_list;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * One upload entry made of four strings: id, name, apply_id and path_url. Each is null until
     * set.
     */
    public static class InvoiceUpload {
        String id;
        String name;
        String apply_id;
        String path_url;

        public String getApply_id() {
            return apply_id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPath_url() {
            return path_url;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath_url(String path_url) {
            this.path_url = path_url;
        }
    }

    /**
     * Three strings for express delivery: name, number and phone. Each is null until set.
     */
    public static class InvoiceExpress {
        String express_name;
        String express_num;
        String phone;

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_num() {
            return express_num;
        }

        public String getPhone() {
            return phone;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public void setExpress_num(String express_num) {
            this.express_num = express_num;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Three strings: address, name and phone. It has the same shape as InvoiceExpress but is a
     * separate class, so the two cannot be used in place of each other.
     */
    public static class InvoiceAddress {
        String address;
        String name;
        String phone;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
