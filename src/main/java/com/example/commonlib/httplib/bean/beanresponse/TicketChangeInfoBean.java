/*
 * Public-field model that Gson fills from a reply carrying its own error_code, error_msg, status,
 * list and data, with no BaseResponseBean parent. The data block pairs a TicketInBean and a
 * TicketOutBean of the same shape, each with its own ExtendBean list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class TicketChangeInfoBean {
    public DataBean data;
    public String error_code;
    public String error_msg;
    /**
     * With a wildcard element type, Gson builds the elements as generic maps, lists, strings and
     * numbers rather than as a specific class.
     */
    public List<?> list;
    public Boolean status;

    public static class DataBean {
        public TicketInBean ticket_in;
        public TicketOutBean ticket_out;
        public long buy_money;
        public String button_msg;
        /**
         * Boxed Integer and Boolean fields stay null when their key is absent, so unboxing them
         * without a check throws NullPointerException; buy_money is a primitive and falls back to
         * 0.
         */
        public Integer is_buy;
        public Integer type;
        public String confirm_time;

        public static class TicketInBean {
            public Integer ticket_id;
            public String fee;
            public String id_number;
            public String title;
            public String img;
            public Integer num;
            public List<ExtendBean> extend;

            public static class ExtendBean {
                public String text;
                public String value;
            }
        }

        public static class TicketOutBean {
            public Integer ticket_id;
            public String fee;
            public String id_number;
            public String title;
            public String img;
            public Integer num;
            public List<ExtendBean> extend;

            public static class ExtendBean {
                public String text;
                public String value;
            }
        }
    }
}
