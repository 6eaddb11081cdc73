/*
 * Mutable holder for a status flag, error code and message, and a DataBean with a single is_exist
 * boolean. Accessors only store and return fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class VerifyAccountBean {

    private DataBean data;
    private String error_code;
    private String error_msg;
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

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class DataBean {

        /**
         * Defaults to false, so an unset flag reads the same as false. The getter is named
         * isIs_exist, which is "is" plus the capitalised field name.
         */
        private boolean is_exist;

        public boolean isIs_exist() {
            return is_exist;
        }

        public void setIs_exist(boolean is_exist) {
            this.is_exist = is_exist;
        }
    }
}
