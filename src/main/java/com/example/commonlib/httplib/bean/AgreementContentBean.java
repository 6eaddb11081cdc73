/*
 * Response bean for an agreement: title, content, and consent and expiry times kept as the strings
 * the server sends. Gson maps each JSON key to the field of the same snake_case name.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

public class AgreementContentBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so the block can travel in an Intent or Bundle.
     */
    public static class DataBean implements Serializable {

        /**
         * Left as text; no date parsing happens in this bean.
         */
        private String consent_time;
        private String content;
        private String expire_time;
        private String title;

        public String getConsent_time() {
            return consent_time;
        }

        public String getContent() {
            return content;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getTitle() {
            return title;
        }
    }
}
