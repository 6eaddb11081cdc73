/*
 * Holds one status record made of top-level strings and an int status, plus two nested objects.
 * LinkBean has link and text, and ProtocolBean has title, content, url and click_code plus a
 * ButtonBean holding only text. getLink, getProtocol and getButton each return null when that part
 * was not filled, so chained calls need a null check at each step.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class FaDadaAutoSignStatusBean implements Serializable {

    private String head_notice;
    private LinkBean link;
    private String msg;
    private ProtocolBean protocol;
    private String retail_explain_img;
    /**
     * A primitive int, so a missing value cannot be told apart from 0.
     */
    private int status;

    public String getHead_notice() {
        return head_notice;
    }

    public LinkBean getLink() {
        return link;
    }

    public String getMsg() {
        return msg;
    }

    public ProtocolBean getProtocol() {
        return protocol;
    }

    public String getRetail_explain_img() {
        return retail_explain_img;
    }

    public int getStatus() {
        return status;
    }

    public static class LinkBean implements Serializable {

        private String link;
        private String text;

        public String getLink() {
            return link;
        }

        public String getText() {
            return text;
        }
    }

    public static class ProtocolBean implements Serializable {

        private ButtonBean button;
        private String click_code;
        private String content;
        private String title;
        private String url;

        public ButtonBean getButton() {
            return button;
        }

        public String getClick_code() {
            return click_code;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public static class ButtonBean implements Serializable {

            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
