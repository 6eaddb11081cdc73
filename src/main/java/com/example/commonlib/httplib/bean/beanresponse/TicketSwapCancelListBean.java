/*
 * Holds a response whose data is a list of entries, each with image, title, count, fee, extend
 * pairs reused from TicketSwapBean, tips strings and a list of text/colour buttons.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class TicketSwapCancelListBean {

    public Boolean status;
    public String error_code;
    public String error_msg;
    public List<?> list;
    public List<DataBean> data;

    public static class DataBean {

        public String img;
        public String title;
        public Integer num;
        public String fee;
        public Integer id;
        public List<TicketSwapBean.DataBean.DataListBean.ExtendBean> extend;
        public String tips_difference = "";
        public String tips_money = "";
        public List<ButtonBean> button;

        /**
         * Client-side flag in camelCase, unlike the snake_case fields around it; it starts false
         * on every new instance.
         */
        public boolean isSelect = false;

        public static class ButtonBean {
            public String text;
            public String color;
        }
    }
}
