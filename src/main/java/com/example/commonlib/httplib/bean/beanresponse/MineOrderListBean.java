/*
 * Models the response for a list of order summaries. Here data is a List directly, unlike the
 * detail bean, where data is a single object. Each item carries its own buttons, and the
 * ButtonBean type declared here is also used by MineOrderDetailBean.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MineOrderListBean extends BaseResponseBean {

    /**
     * Stays null when no list was written into the response, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ButtonBean> button;
        private String ordersn;
        private int pay_money;
        private int pay_status;
        private String status_str;
        private String thumb;
        private String title;
        /**
         * The numeric id is the only identifier held as an int; ordersn is kept separately as a
         * String.
         */
        private int id;

        public List<ButtonBean> getButton() {
            return button;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public int getPay_money() {
            return pay_money;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        /**
         * MineOrderDetailBean.DataBean also uses this type for its buttons, so any change to its
         * fields affects both responses.
         */
        public static class ButtonBean implements Serializable {

            private String text;
            private int value;

            public String getText() {
                return text;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
