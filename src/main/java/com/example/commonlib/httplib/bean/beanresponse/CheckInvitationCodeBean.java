/*
 * Wraps a DataBean with a message, a parent id and a status; Gson maps the keys msg and status
 * onto fields named msgX and statusX.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckInvitationCodeBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Renaming the Java field is harmless, but changing the annotation value stops the msg key
         * from reaching it.
         */
        @SerializedName("msg")
        private String msgX;
        private String parent_id;
        @SerializedName("status")
        private int statusX;

        public String getMsgX() {
            return msgX;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public int getStatusX() {
            return statusX;
        }
    }
}
