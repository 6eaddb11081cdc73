/*
 * Maps a response whose data payload carries two ints, isShow and is_parent_user, and three
 * strings, all filled by Gson from JSON keys with the same names.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class SwitchUserTypeTipBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int rather than a boolean, so Gson expects a JSON number here; an absent key leaves
         * 0.
         */
        private int isShow;
        private String msg;
        private String text;
        private String parent_user_msg;
        private int is_parent_user;

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getParent_user_msg() {
            return parent_user_msg;
        }

        public void setParent_user_msg(String parent_user_msg) {
            this.parent_user_msg = parent_user_msg;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getIs_parent_user() {
            return is_parent_user;
        }

        public void setIs_parent_user(int is_parent_user) {
            this.is_parent_user = is_parent_user;
        }

        /**
         * isShow() and setShow() read and write the same isShow field as getIsShow() and
         * setIsShow(), so both pairs always agree; Gson binds the key "isShow" through the field
         * and uses neither pair.
         */
        public int isShow() {
            return isShow;
        }

        public void setShow(int show) {
            isShow = show;
        }
    }
}
