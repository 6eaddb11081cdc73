/*
 * Has the same outer shape as LoginInfo, a data object and an untyped list on top of
 * BaseResponseBean. Its DataBean keeps the token pair, two int status values and the same three
 * is_recover_user_disable fields, and only stores and returns them.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class LoginWeiXinInfo extends BaseResponseBean {

    private DataBean data;
    /**
     * The element type is unknown, so entries can be read only as Object.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {

        private String access_token;
        private String token_type;
        /**
         * is_perfect and status are primitive ints, so input missing either reads as 0, and code
         * branching on them cannot tell absent from 0.
         */
        private int is_perfect;
        private int status;
        /**
         * These three fields match LoginInfo.DataBean in name and type, but the two classes share
         * no type, so shared logic has to be written against each separately.
         */
        private int is_recover_user_disable;
        private long is_recover_user_disable_time;
        private String is_recover_user_disable_end;

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public int getIs_perfect() {
            return is_perfect;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_recover_user_disable() {
            return is_recover_user_disable;
        }

        public long getIs_recover_user_disable_time() {
            return is_recover_user_disable_time;
        }

        public String getIs_recover_user_disable_end() {
            return is_recover_user_disable_end;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public void setIs_perfect(int is_perfect) {
            this.is_perfect = is_perfect;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIs_recover_user_disable(int is_recover_user_disable) {
            this.is_recover_user_disable = is_recover_user_disable;
        }

        public void setIs_recover_user_disable_time(long is_recover_user_disable_time) {
            this.is_recover_user_disable_time = is_recover_user_disable_time;
        }

        public void setIs_recover_user_disable_end(String is_recover_user_disable_end) {
            this.is_recover_user_disable_end = is_recover_user_disable_end;
        }
    }
}
