/*
 * Response whose data carries one take_order_id int; data stays null if never assigned, so check
 * it before calling getTake_order_id.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

public class GiftOrderBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int take_order_id;

        public int getTake_order_id() {
            return take_order_id;
        }
    }
}
