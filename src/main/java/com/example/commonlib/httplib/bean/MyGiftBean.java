/*
 * Response holding a list of entries, each with an id, a title, an image, a start_time and
 * end_time pair, order references and several int flags and type codes.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;
import java.util.List;

public class MyGiftBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both times are plain strings, so comparing them with the clock or with each other needs
         * parsing by the caller.
         */
        private String end_time;
        private int id;
        private String image_url;
        /**
         * is_can_use and is_get are ints rather than booleans; an absent value leaves 0, so
         * callers compare against numbers.
         */
        private int is_can_use;
        private int is_get;
        /**
         * order_id is a String here, unlike the int id above.
         */
        private String order_id;
        private String order_sn;
        private String start_time;
        private int ticket_type;
        private String title;
        private int type;

        public String getEnd_time() {
            return end_time;
        }

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getIs_can_use() {
            return is_can_use;
        }

        public int getIs_get() {
            return is_get;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getTicket_type() {
            return ticket_type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
