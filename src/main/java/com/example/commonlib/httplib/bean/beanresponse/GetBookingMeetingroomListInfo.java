/*
 * Extends the base response with a DataBeanX holding one list of entries plus an int total. Each
 * entry carries a price, address, cover, id, room name, int flags and a list of DetailsBean date
 * and time strings. expire_time is the only value with a setter, so it can be changed on a loaded
 * entry while the rest stay as filled.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class GetBookingMeetingroomListInfo extends BaseResponseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;
        /**
         * Not derived from data.size() anywhere here, so the two can differ.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean implements Serializable {

            /**
             * An int, so its range stops at 2,147,483,647; it reads 0 when unset.
             */
            private int actual_price;
            private String address;
            /**
             * Int flags such as can_cancel_order have no boolean type here, so callers compare
             * them against numbers, and unset flags read 0.
             */
            private int can_cancel_order;
            private String cover;
            private List<DetailsBean> details;
            private int expire_time;
            private int id;
            private String room_name;
            private int show_member_list;
            private int show_member_num;

            public int getActual_price() {
                return actual_price;
            }

            public String getAddress() {
                return address;
            }

            public int getCan_cancel_order() {
                return can_cancel_order;
            }

            public String getCover() {
                return cover;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public int getExpire_time() {
                return expire_time;
            }

            /**
             * Writes the in-memory value only, and other holders of this entry see the change.
             */
            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }

            public int getId() {
                return id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public int getShow_member_list() {
                return show_member_list;
            }

            public int getShow_member_num() {
                return show_member_num;
            }

            public static class DetailsBean implements Serializable {

                private String room_date;
                private String room_time;

                public String getRoom_date() {
                    return room_date;
                }

                public String getRoom_time() {
                    return room_time;
                }
            }
        }
    }
}
