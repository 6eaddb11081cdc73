/*
 * Maps an order submission response through Gson: the payload in data holds an int order_id, a
 * string orsersn, a string pay_money and an int free.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class SubmitOrderBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int order_id;
        private String orsersn;
        /**
         * Kept as a String, so the amount arrives as the server's text with no float rounding;
         * callers must parse it, and a missing key gives null.
         */
        private String pay_money;
        private int free;

        public int getFree() {
            return free;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrsersn() {
            return orsersn;
        }

        public void setOrsersn(String orsersn) {
            this.orsersn = orsersn;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
    }
}
