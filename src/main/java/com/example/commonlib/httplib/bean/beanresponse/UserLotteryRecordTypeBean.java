/*
 * Mutable holder for a status flag, error code and message, an untyped list and a list of DataBean
 * entries. Each entry is a type_code int and a type_msg string. Accessors only store and return
 * fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class UserLotteryRecordTypeBean {

    private String error_code;
    private String error_msg;
    private boolean status;
    /**
     * Null until setData is called; getData returns the same list reference, not a copy.
     */
    private List<DataBean> data;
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

    /**
     * Two independent fields; type_code defaults to 0 when unset.
     */
    public static class DataBean {

        private int type_code;
        private String type_msg;

        public int getType_code() {
            return type_code;
        }

        public String getType_msg() {
            return type_msg;
        }

        public void setType_code(int type_code) {
            this.type_code = type_code;
        }

        public void setType_msg(String type_msg) {
            this.type_msg = type_msg;
        }
    }
}
