/*
 * Models the response for a single order's detail. The top-level bean adds one data object to the
 * base response. That object carries scalar order fields plus three lists: order rows, money rows
 * and buttons. Only getters exist, so callers cannot change any value after the object is filled.
 * The button list reuses the element type from MineOrderListBean, so button code written for order
 * list items also works on this detail object.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MineOrderDetailBean extends BaseResponseBean {

    /**
     * Stays null when no data object was written into the response, so callers must check it
     * before reading any detail field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable together with its nested beans and the borrowed ButtonBean, so the whole detail
     * graph can go through Java serialization in one piece.
     */
    public static class DataBean implements Serializable {

        /**
         * Each int field keeps its Java default of 0 until a value is written into it, so 0 cannot
         * be told apart from a missing value.
         */
        private int pay_money;
        private int cm_id;
        private int pay_status;
        /**
         * pay_time and cancel_time stay raw Strings, while expire_time is an int; nothing in this
         * class parses or converts between them.
         */
        private String pay_time;
        private int expire_time;
        private String cancel_time;
        private String thumb;
        private String title;
        private String header;
        private String username;
        private int course_num;
        private String course_level;
        private int course_level_id;
        /**
         * Each list keeps its default of null rather than an empty list when nothing is written
         * into it, so iterate only after a null check.
         */
        private List<OrderListBean> order_list;
        private List<MoneyListBean> money_list;
        /**
         * This element type is declared in MineOrderListBean.DataBean, so changing ButtonBean's
         * fields changes both the list bean and this detail bean.
         */
        private List<MineOrderListBean.DataBean.ButtonBean> button;

        public int getPay_money() {
            return pay_money;
        }

        public int getCm_id() {
            return cm_id;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getHeader() {
            return header;
        }

        public String getUsername() {
            return username;
        }

        public int getCourse_num() {
            return course_num;
        }

        public String getCourse_level() {
            return course_level;
        }

        public int getCourse_level_id() {
            return course_level_id;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public List<MoneyListBean> getMoney_list() {
            return money_list;
        }

        public List<MineOrderListBean.DataBean.ButtonBean> getButton() {
            return button;
        }

        /**
         * In each money row the value is an int, whereas in each order row below it is a String.
         */
        public static class MoneyListBean implements Serializable {

            private String text;
            private int value;

            public String getText() {
                return text;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Each order row pairs a label with a String value and an int type that callers can branch
         * on when they render the row.
         */
        public static class OrderListBean implements Serializable {

            private String text;
            private int type;
            private String value;

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
