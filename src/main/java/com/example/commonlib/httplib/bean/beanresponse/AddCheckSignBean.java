/*
 * Response whose data reports a check result as an int status, a msg string and a face_url string.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class AddCheckSignBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * face_url may be null when the result carries none, so check it before using it as an
         * address.
         */
        private String face_url;
        private String msg;
        private int status;

        public String getFace_url() {
            return face_url;
        }

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }
    }
}
