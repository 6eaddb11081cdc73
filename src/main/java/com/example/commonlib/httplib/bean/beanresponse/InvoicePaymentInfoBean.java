/*
 * Describes one bank account record used for invoice payment: account number, holder name, display
 * text, bank name and image, plus ids that tie it to a user. There are only getters and setters,
 * and nothing is validated or derived.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class InvoicePaymentInfoBean {
    String bank_account;
    String bank_account_name;
    String bank_account_text;
    String bank_img;
    String bank_name;
    /**
     * Both ids are Strings, so compare them with equals, not ==.
     */
    String id;
    /**
     * The flag is kept as an int rather than a boolean, and an unset value reads 0, so callers
     * compare it against the number the server sends.
     */
    int is_default;
    String user_id;

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public String getBank_account_text() {
        return bank_account_text;
    }

    public String getBank_img() {
        return bank_img;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getId() {
        return id;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public void setBank_account_text(String bank_account_text) {
        this.bank_account_text = bank_account_text;
    }

    public void setBank_img(String bank_img) {
        this.bank_img = bank_img;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
