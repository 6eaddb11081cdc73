/*
 * Models details for an offline item. The data object holds an address of type
 * LocationManage.DataBean, email and hide_email as separate Strings, an int need_address flag and
 * a text_msg. Only getters exist.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class OfflineInfoBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Typed as the address bean from LocationManage, so address handling written for that type
         * can read this field directly.
         */
        private LocationManage.DataBean address;
        private String email;
        /**
         * Kept apart from email; nothing here derives one from the other.
         */
        private String hide_email;
        /**
         * An int rather than a boolean, so callers compare it with a number; it stays 0 when no
         * value was written into it.
         */
        private int need_address;
        private String text_msg;

        public LocationManage.DataBean getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getHide_email() {
            return hide_email;
        }

        public int getNeed_address() {
            return need_address;
        }

        public String getText_msg() {
            return text_msg;
        }
    }
}
