/*
 * Response envelope whose payload is an object with one share_explain_img string, read through
 * getData().getShare_explain_img().
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

public class shareInstructionsBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String share_explain_img;

        public String getShare_explain_img() {
            return share_explain_img;
        }
    }
}
