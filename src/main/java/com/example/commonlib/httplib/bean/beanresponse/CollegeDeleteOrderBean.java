/*
 * Holds a delete-order reply whose data object carries its own code, message and status, read on
 * top of the BaseResponseBean fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

public class CollegeDeleteOrderBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("code")
        private String codeX;
        @SerializedName("msg")
        private String msgX;
        @SerializedName("status")
        private boolean statusX;

        public String getCodeX() {
            return codeX;
        }

        public String getMsgX() {
            return msgX;
        }

        public boolean isStatusX() {
            return statusX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public void setStatusX(boolean statusX) {
            this.statusX = statusX;
        }
    }
}
