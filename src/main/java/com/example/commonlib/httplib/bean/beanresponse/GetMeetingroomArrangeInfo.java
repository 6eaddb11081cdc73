/*
 * Extends the base response with a list of entries that mix types. left_member_num and is_on are
 * ints and price is a long, while limit_member_num and total_member_num are strings.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class GetMeetingroomArrangeInfo extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String days;
        private String id;
        /**
         * An int flag that reads 0 when unset, so a missing value and 0 look the same.
         */
        private int is_on;
        private int left_member_num;
        private String limit_member_num;
        /**
         * A long, so it does not overflow at the int range; it reads 0 when unset.
         */
        private long price;
        private String room_date;
        private String room_id;
        private String room_time;
        private String scheduled_time;
        private String total_member_num;

        public String getDays() {
            return days;
        }

        public String getId() {
            return id;
        }

        public int getIs_on() {
            return is_on;
        }

        public int getLeft_member_num() {
            return left_member_num;
        }

        /**
         * A string, unlike left_member_num, so comparing it with the int count needs parsing
         * first, and parsing empty or non-numeric text throws NumberFormatException.
         */
        public String getLimit_member_num() {
            return limit_member_num;
        }

        public long getPrice() {
            return price;
        }

        public String getRoom_date() {
            return room_date;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_time() {
            return room_time;
        }

        public String getScheduled_time() {
            return scheduled_time;
        }

        public String getTotal_member_num() {
            return total_member_num;
        }
    }
}
