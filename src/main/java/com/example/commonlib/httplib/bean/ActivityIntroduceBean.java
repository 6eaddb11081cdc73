/*
 * Response bean whose data block carries a title, content text and button image; Gson fills the
 * private fields by name, so each field must match its JSON key exactly.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

public class ActivityIntroduceBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable like the outer bean, so the block can be put into an Intent or Bundle.
     */
    public static class DataBean implements Serializable {

        private String button_img;
        private String content;
        private String title;

        public String getButton_img() {
            return button_img;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
