/*
 * Extends the base response with one detail record holding descriptive strings, int flags, an int
 * price, a months string list and a list of DetailsBean slot entries. DataBean is only read
 * through getters, but DetailsBean has setters plus a select flag, so slot entries can be
 * rewritten and marked in memory after loading. DetailsBean repeats the field set of
 * GetMeetingroomArrangeInfo.DataBean and adds select.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class GetMeetingroomDetailInfo extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String address;
        private String content;
        private String cover;
        private String days;
        private String description;
        /**
         * Null when never filled, so check it before iterating.
         */
        private List<DetailsBean> details;
        /**
         * has_explain, is_limit_member, is_need_member_sign and is_single_choice_date are int
         * flags, and each reads 0 when unset.
         */
        private int has_explain;
        private int is_limit_member;
        private int is_need_member_sign;
        private int is_single_choice_date;
        private String limit_member_num;
        /**
         * Null, not empty, when never filled.
         */
        private List<String> months;
        private int need_member_sign_num;
        /**
         * An int here while DetailsBean.price is a long, so assigning a slot price to this value
         * needs a narrowing cast.
         */
        private int price;
        private String room_date;
        private String text;
        private String visit_desc;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getDays() {
            return days;
        }

        public String getDescription() {
            return description;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public int getHas_explain() {
            return has_explain;
        }

        public int getIs_limit_member() {
            return is_limit_member;
        }

        public int getIs_need_member_sign() {
            return is_need_member_sign;
        }

        public int getIs_single_choice_date() {
            return is_single_choice_date;
        }

        public String getLimit_member_num() {
            return limit_member_num;
        }

        public List<String> getMonths() {
            return months;
        }

        public int getNeed_member_sign_num() {
            return need_member_sign_num;
        }

        public int getPrice() {
            return price;
        }

        public String getRoom_date() {
            return room_date;
        }

        public String getText() {
            return text;
        }

        public String getVisit_desc() {
            return visit_desc;
        }

        /**
         * A slot entry whose setters let code build or rewrite it in memory rather than only read
         * what was filled.
         */
        public static class DetailsBean implements Serializable {

            private String days;
            private String id;
            private int is_on;
            /**
             * An int count, while limit_member_num and total_member_num are strings, so comparing
             * them needs parsing.
             */
            private int left_member_num;
            private String limit_member_num;
            /**
             * A long, like the price in GetMeetingroomArrangeInfo, and wider than the outer int
             * price.
             */
            private long price;
            private String room_date;
            private String room_id;
            private String room_time;
            private String scheduled_time;
            /**
             * Defaults to false, so a new entry is unselected until setSelect(true) or a filled
             * value changes it.
             */
            private boolean select;
            private String total_member_num;

            public void setDays(String days) {
                this.days = days;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIs_on() {
                return is_on;
            }

            public void setIs_on(int is_on) {
                this.is_on = is_on;
            }

            public int getLeft_member_num() {
                return left_member_num;
            }

            public void setLeft_member_num(int left_member_num) {
                this.left_member_num = left_member_num;
            }

            public void setLimit_member_num(String limit_member_num) {
                this.limit_member_num = limit_member_num;
            }

            public long getPrice() {
                return price;
            }

            public void setPrice(long price) {
                this.price = price;
            }

            public String getRoom_date() {
                return room_date;
            }

            public void setRoom_date(String room_date) {
                this.room_date = room_date;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getRoom_time() {
                return room_time;
            }

            public void setRoom_time(String room_time) {
                this.room_time = room_time;
            }

            public void setScheduled_time(String scheduled_time) {
                this.scheduled_time = scheduled_time;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes the flag on this instance only, so code that wants one selection at a time
             * must clear the other entries itself.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setTotal_member_num(String total_member_num) {
                this.total_member_num = total_member_num;
            }
        }
    }
}
