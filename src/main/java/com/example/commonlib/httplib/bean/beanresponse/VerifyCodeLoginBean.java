/*
 * Mutable holder for only a status flag, an error code and message, and an untyped list, with no
 * data field. Accessors only store and return fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class VerifyCodeLoginBean {

    private String error_code;
    private String error_msg;
    private boolean status;
    /**
     * Readable only as Object elements through List<?>, and null until setList is called.
     */
    private List<?> list;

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


}
