/*
 * Wraps a DataBean with an int price, an order id and an int order status, all read through
 * getters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class BookingMeetingroomInfo extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * actual_price is an int, so it holds only whole numbers and reads 0 when absent.
         */
        private int actual_price;
        private String order_id;
        private int order_status;

        public int getActual_price() {
            return actual_price;
        }

        public String getOrder_id() {
            return order_id;
        }

        public int getOrder_status() {
            return order_status;
        }
    }
}
