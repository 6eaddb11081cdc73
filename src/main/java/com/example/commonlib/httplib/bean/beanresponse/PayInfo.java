/*
 * Models the result of a payment request. The data object holds order_id, level_id, a message and
 * two int flags, is_special_order and tip_status.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class PayInfo extends BaseResponseBean {

    /**
     * Stays null when no data object was written into the response, so check it before reading
     * order_id.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int is_special_order;
        private int level_id;
        private String msg;
        private int order_id;
        /**
         * An int code that callers can branch on to decide how to show msg; no values are defined
         * here.
         */
        private int tip_status;

        public int getIs_special_order() {
            return is_special_order;
        }

        public int getLevel_id() {
            return level_id;
        }

        public String getMsg() {
            return msg;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getTip_status() {
            return tip_status;
        }
    }
}
