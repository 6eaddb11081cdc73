/*
 * Maps a registration response: a nested DataBean with token fields, an error code and message, a
 * boolean status flag and an untyped list. Field names match the keys in the sample below, and
 * each has a plain getter and setter. DataBean is static, so it can be built without an outer
 * instance.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 注册成功返回主体
 */
public class RegisterOkBean {

    /**
     * data : {"access_token":"<access_token>","token_type":"Bearer","unionid":"<unionid>"}
     * error_code : 000000
     * error_msg : 微信授权成功
     * list : []
     * status : true
     */

    private DataBean data;
    /**
     * error_code is a String, so a code such as 000000 keeps its leading zeros.
     */
    private String error_code;
    private String error_msg;
    /**
     * status is a primitive boolean, so it reads false when never set.
     */
    private boolean status;
    /**
     * list is declared List<?>, so its elements come back untyped and must be cast by the caller.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {
        /**
         * access_token : <access_token>
         * token_type : Bearer
         * unionid : <unionid>
         */

        private String access_token;
        private String token_type;
        private String unionid;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }
    }
}
