/*
 * Models a login response: it extends BaseResponseBean and adds a data object with token and
 * profile fields plus an untyped list. Values are only stored and returned, with no parsing,
 * validation or defaulting, so fields missing from the input stay null, or 0 for the two numeric
 * ones.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class LoginInfo extends BaseResponseBean {

    private DataBean data;


    /**
     * The wildcard element type means readers get elements only as Object and cannot add anything
     * but null.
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

    /**
     * Implements no interface, so unlike the Serializable beans in this package it cannot be
     * written by Java serialization.
     */
    public static class DataBean {

        /**
         * expires_in is held as a String, so a caller computing an expiry time must parse it and
         * handle a null or non-numeric value.
         */
        private String access_token;
        private String expires_in;
        private String token_type;
        private String sub_id;
        private String uid;
        private String name;
        private String birthday;
        /**
         * weight, height, birthday and sex are also Strings, and no unit or format is fixed here.
         */
        private String weight;
        private String height;
        private String sex;
        private String headimg;
        /**
         * is_set_info is a String while the three is_recover_user_disable fields mix int, long and
         * String, so each flag needs its own kind of check; the int and long read as 0 when
         * absent.
         */
        private String is_set_info;
        private int is_recover_user_disable;
        private long is_recover_user_disable_time;
        private String is_recover_user_disable_end;

        public String getAccess_token() {
            return access_token;
        }

        public String getExpires_in() {
            return expires_in;
        }

        public String getToken_type() {
            return token_type;
        }

        public String getSub_id() {
            return sub_id;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getWeight() {
            return weight;
        }

        public String getHeight() {
            return height;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getIs_set_info() {
            return is_set_info;
        }

        /**
         * Primitive getters cannot signal absence: 0 is returned both for a real 0 and for a field
         * that was never filled.
         */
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

        public void setExpires_in(String expires_in) {
            this.expires_in = expires_in;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setIs_set_info(String is_set_info) {
            this.is_set_info = is_set_info;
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
