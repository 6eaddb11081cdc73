/*
 * Holds a paged ticket-swap list response: the status, error_code and error_msg fields, an untyped
 * list, and a data object that carries page fields plus a list of swap records. Each record nests
 * its outgoing and incoming ticket, each with an address, and a list of text/value extend pairs.
 * Boxed Integer and Boolean fields stay null when never set, so readers must null-check before
 * unboxing.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class TicketSwapBean {

    public Boolean status;
    public String error_code;
    public String error_msg;
    public DataBean data;
    /**
     * Declared with a wildcard, so elements can only be read as Object and nothing but null can be
     * added.
     */
    public List<?> list;

    public static class DataBean {

        public Integer current_page;
        public String first_page_url;
        public Integer from;
        public Integer last_page;
        public String last_page_url;
        /**
         * Typed Object, unlike the String first_page_url and last_page_url, so callers must check
         * the runtime type before using it as text.
         */
        public Object next_page_url;
        public String path;
        public Integer per_page;
        public Object prev_page_url;
        public Integer to;
        public Integer total;
        public List<DataListBean> data;

        public static class DataListBean {

            public String img;
            public String title;
            public Integer id;
            public Integer expire_time;
            public Integer num;
            /**
             * A String here, while TicketOutBean and TicketInBean keep fee as an Integer.
             */
            public String fee;
            public Integer status;
            public String created_at;
            public String updated_at;
            public Integer is_on;

            /**
             * The three tips fields start as empty strings, so they are non-null on a new instance
             * until something assigns null to them.
             */
            public String tips_msg_1 = "";
            public String tips_difference = "";
            public String tips_money = "";
            /**
             * TicketOutBean and TicketInBean declare the same fields but are separate types, as
             * are their nested AddressBean classes, so one cannot be assigned to the other.
             */
            public TicketOutBean ticket_out;
            public Integer buy_num;
            public Integer buy_user_id;
            public Integer buy_ticket_id;
            public Object buy_original_ticket_virtual_order_id;
            public Object buy_new_ticket_virtual_order_id;
            public Integer buy_money;
            public Integer buy_is_plus;
            public Integer buy_pay_time;
            public Integer swap_num;
            public Integer swap_user_id;
            public Integer swap_ticket_id;
            public String swap_original_ticket_virtual_order_id;
            public Object swap_new_ticket_virtual_order_id;
            public Integer swap_money;
            public Integer swap_is_plus;
            public Integer swap_pay_time;
            public TicketInBean ticket_in;
            public Integer swap_original_virtual_order_id;
            public Integer swap_new_virtual_order_id;
            public String buy_original_virtual_order_id;
            public Integer buy_new_virtual_order_id;
            public Integer is_auto;

            public Integer is_price_difference;// 是否有金额差 1是 0否
            public Integer is_me;// 作为买家的话 1是 0否
            public List<ExtendBean> extend;

            public static class TicketOutBean {

                public String img;
                public String title;
                public Integer course_start_time;
                public Integer course_end_time;
                public Integer fee;
                public AddressBean address;
                public Integer id;

                public static class AddressBean {

                    public String address;
                    public Integer ticket_id;
                    public String province;
                    public String city;
                    public String district;
                }
            }

            public static class TicketInBean {

                public String img;
                public String title;
                public Integer course_start_time;
                public Integer course_end_time;
                public Integer fee;
                public AddressBean address;
                public Integer id;

                public static class AddressBean {

                    public String address;
                    public Integer ticket_id;
                    public String province;
                    public String city;
                    public String district;
                }
            }

            /**
             * Also used as the extend element type by TicketSwapCancelListBean.DataBean.
             */
            public static class ExtendBean {

                public String value;
                public String text;
            }
        }
    }
}
