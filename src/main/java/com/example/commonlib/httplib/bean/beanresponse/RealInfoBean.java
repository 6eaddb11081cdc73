/*
 * Describes a response that declares its own error_code, error_msg and status fields instead of
 * extending BaseResponseBean, plus one DataBean of identity and bank details. Each detail is
 * stored twice, as a full value and a _hide value, and the class keeps both exactly as given
 * without deriving either. Only the nested DataBean is Serializable, so it can be serialized on
 * its own while the outer object cannot.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class RealInfoBean {

    /**
     * error_code is a String, so checks against it must be string comparisons, not numeric ones.
     */
    private String error_code;
    private String error_msg;
    private DataBean data;
    private List<?> list;
    /**
     * A primitive boolean, so an unset status reads as false and cannot be told apart from one
     * explicitly set to false.
     */
    private boolean status;

    public DataBean getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<?> getList() {
        return list;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Implements Serializable while RealInfoBean does not. Writing the outer object with
     * ObjectOutputStream throws NotSerializableException, but this record can be written alone.
     */
    public static class DataBean implements Serializable{

        private int id;
        private int user_id;
        private String name;
        /**
         * Each _hide field is set independently of its full counterpart. Updating name does not
         * update name_hide, so a caller that changes one must change the other itself, and the
         * same goes for id_card, phone and bank_account.
         */
        private String name_hide;
        private String id_card;
        private String id_card_hide;
        private String phone;
        private String phone_hide;
        private String bank_account;
        private String bank_account_hide;
        private int check_status;
        /**
         * This error_msg is separate from the outer response's error_msg and the two are never
         * synchronized. It is also not cleared or set when check_status changes.
         */
        private String error_msg;
        private int is_on;
        /**
         * Timestamps are kept as raw Strings and are not parsed or validated.
         */
        private String created_at;
        private String updated_at;

        public String getBank_account() {
            return bank_account;
        }

        public String getBank_account_hide() {
            return bank_account_hide;
        }

        public int getCheck_status() {
            return check_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getError_msg() {
            return error_msg;
        }

        public int getId() {
            return id;
        }

        public String getId_card() {
            return id_card;
        }

        public String getId_card_hide() {
            return id_card_hide;
        }

        public int getIs_on() {
            return is_on;
        }

        public String getName() {
            return name;
        }

        public String getName_hide() {
            return name_hide;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_hide() {
            return phone_hide;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public void setBank_account_hide(String bank_account_hide) {
            this.bank_account_hide = bank_account_hide;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setId_card_hide(String id_card_hide) {
            this.id_card_hide = id_card_hide;
        }

        public void setIs_on(int is_on) {
            this.is_on = is_on;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName_hide(String name_hide) {
            this.name_hide = name_hide;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhone_hide(String phone_hide) {
            this.phone_hide = phone_hide;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
