/*
 * Response wrapper whose data field holds one DataBean with three text fields: content, explain
 * and tip.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class PowerAndPolicyBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This nested payload has no setters, so its fields stay null unless they are filled
     * reflectively during deserialization.
     */
    public static class DataBean implements Serializable {

        private String content;
        private String explain;
        private String tip;

        public String getContent() {
            return content;
        }

        public String getExplain() {
            return explain;
        }

        public String getTip() {
            return tip;
        }
    }
}
