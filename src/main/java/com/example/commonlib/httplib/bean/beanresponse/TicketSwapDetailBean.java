/*
 * Holds the detail response for one ticket swap: tips and rule text, an expiry string, and the
 * outgoing and incoming tickets, each with its own extend list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class TicketSwapDetailBean {

    public Boolean status;
    public String error_code;
    public String error_msg;
    public DataBean data;
    public List<?> list;

    public static class DataBean {

        public Integer id;
        public String tips_msg_1;
        public String tips_difference = "";
        public String tips_money = "";
        public TicketOutBean ticket_out;
        public TicketInBean ticket_in;
        public String rule_msg;
        public String error_tips;
        /**
         * A String here, while TicketSwapBean's records hold expire_time as an Integer.
         */
        public String expire_time;
        public Integer is_me;
        /**
         * Primitive int, so it reads 0 when never set, while the boxed is_me above reads null.
         */
        public int is_buy;// 是否是购买 0不是 1是

        public static class TicketOutBean {

            public String title;
            public String headimg;
            public String fee;
            public Integer ticket_id;
            public Integer num;
            public Integer is_me;
            public String username;
            public List<ExtendBean> extend;

            /**
             * This ExtendBean and the one in TicketInBean are distinct nested types with the same
             * two fields, and neither is TicketSwapBean's ExtendBean.
             */
            public static class ExtendBean {

                public String text;
                public String value;
            }
        }

        public static class TicketInBean {

            public String title;
            public String fee;
            public Integer ticket_id;
            public Integer num;
            public List<ExtendBean> extend;

            public static class ExtendBean {

                public String text;
                public String value;
            }
        }
    }
}
