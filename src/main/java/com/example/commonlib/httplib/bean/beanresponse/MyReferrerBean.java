/*
 * Holds a referrer lookup result: an outer status block with a success flag, an error message and
 * code, plus one nested DataBean record and an untyped list. Each nested field has a getter and
 * setter and no other logic, so whatever a caller or a binder sets is read back unchanged. Field
 * names match the keys in the sample comments, which keeps them aligned with the response they are
 * filled from.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * Unlike the other response beans here, this class does not extend BaseResponseBean and declares
 * its own status, error_msg and error_code fields.
 */
public class MyReferrerBean {


    /**
     * status : true
     * error_msg :
     * error_code : 0
     * list : []
     */

    private boolean status;
    private String error_msg;
    /**
     * The sample shows error_code as 0, but it is stored as a String, so a check against zero has
     * to compare against the text "0".
     */
    private String error_code;
    /**
     * The data key is not in the sample block above; it stays null until set, so callers should
     * check it before reading any DataBean field.
     */
    private DataBean data;
    /**
     * The list has a wildcard element type, so its items can only be read as Object.
     */
    private List<?> list;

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
     * A single referrer record; int and boolean fields fall back to 0 and false when never set.
     */
    public static class DataBean {
        /**
         * id : 1
         * retail_level : 0
         * level_id : 安徽省（安徽省）
         * level_name : 安徽省（安徽省）
         * desc :
         * check_un_bind : true
         * user_type : 1
         */

        private int id;
        private int retail_level;
        /**
         * username, phone and headimg are not among the sample keys, so they stay null unless set.
         */
        private String username;
        private String phone;
        /**
         * level_id is a String, and in the sample it holds the same text as level_name.
         */
        private String level_id;
        private String level_name;
        private String headimg;
        private String desc;
        private boolean check_un_bind;
        private int user_type;

        public String getDesc() {
            return desc;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }

        public String getLevel_id() {
            return level_id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getPhone() {
            return phone;
        }

        public int getRetail_level() {
            return retail_level;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getUsername() {
            return username;
        }

        public boolean isCheck_un_bind() {
            return check_un_bind;
        }

        public void setCheck_un_bind(boolean check_un_bind) {
            this.check_un_bind = check_un_bind;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRetail_level(int retail_level) {
            this.retail_level = retail_level;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
