/*
 * Response whose data reports an is_new_order boolean, an int type and a content string.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class AgrncyReplenishGetTakeFirstOrderStatusBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String content;
        /**
         * A missing value leaves is_new_order false and type 0, which callers cannot tell apart
         * from those values actually sent.
         */
        private boolean is_new_order;
        private int type;

        public String getContent() {
            return content;
        }

        public boolean isIs_new_order() {
            return is_new_order;
        }

        public int getType() {
            return type;
        }
    }
}
