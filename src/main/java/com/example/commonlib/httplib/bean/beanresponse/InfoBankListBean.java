/*
 * Holds a bank-list response: a status flag, an error code and message, an untyped list, and data,
 * a list of DataBean entries. DataBean compares on key alone, so sorting data by natural order
 * groups the banks by key while code, name and id play no part in the order.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import android.support.annotation.NonNull;

import java.util.List;

public class InfoBankListBean {

    /**
     * data : [{"bank_code":"01010000","bank_name":"中国工商银行","id":1,"key":"G"}]
     * error_code : 0
     * error_msg : null
     * list : []
     * status : true
     */

    private String error_code;
    private String error_msg;
    private boolean status;
    private List<DataBean> data;
    /**
     * Typed List<?>, so elements can only be read as Object; the sample shows it empty.
     */
    private List<?> list;

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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

    public static class DataBean implements Comparable<DataBean>{
        /**
         * bank_code : 01010000
         * bank_name : 中国工商银行
         * id : 1
         * key : G
         */

        private String bank_code;
        private String bank_name;
        private int id;
        private String key;

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public int compareTo(@NonNull DataBean bean) {
            return this.key.compareTo(bean.key);
        }
    }
}
