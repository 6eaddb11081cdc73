/*
 * Holds the decoded reply for one meeting application. Gson fills the private fields of
 * MeetApplyInfoBean, its nested DataBean and the ImgBean list from matching JSON keys, and callers
 * read them back through getters. There are no setters, so the values stay fixed once parsing
 * ends. A missing key leaves the Java default: null for the strings, the list and data itself, and
 * 0 for the ints. A caller must therefore null-check getData() and getImg() before using them.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MeetApplyInfoBean extends BaseResponseBean {

    /**
     * Null when the response has no data object. Every read of the application detail goes through
     * this field, so it is the first thing to check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String address;
        private String city;
        /**
         * The *_id ints sit beside their name strings. Gson also accepts a quoted number here, but
         * a non-numeric value makes the whole parse fail.
         */
        private int city_id;
        private String district;
        private int district_id;
        private int fee;
        private String guest_names;
        private List<ImgBean> img;
        private String introduce;
        private int is_off_line;
        /**
         * Latitude and longitude arrive as strings, so a caller must parse them itself before
         * using them as coordinates. A missing key leaves them null.
         */
        private String latitude;
        private String leader_name;
        private String leader_phone;
        private String longitude;
        /**
         * The meeting times are int here, unlike the long start time in MeetApplyListDataBean. A
         * JSON number above 2147483647 cannot be read into them and fails the parse.
         */
        private int meeting_end_time;
        private int meeting_start_time;
        private String name;
        private int people;
        private int people_limit;
        private String province;
        private int province_id;
        private String remarks;
        private int sell_start_time;
        private int type;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getDistrict() {
            return district;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public int getFee() {
            return fee;
        }

        public String getGuest_names() {
            return guest_names;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIs_off_line() {
            return is_off_line;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLeader_name() {
            return leader_name;
        }

        public String getLeader_phone() {
            return leader_phone;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getMeeting_end_time() {
            return meeting_end_time;
        }

        public int getMeeting_start_time() {
            return meeting_start_time;
        }

        public String getName() {
            return name;
        }

        public int getPeople() {
            return people;
        }

        public int getPeople_limit() {
            return people_limit;
        }

        public String getProvince() {
            return province;
        }

        public int getProvince_id() {
            return province_id;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getSell_start_time() {
            return sell_start_time;
        }

        public int getType() {
            return type;
        }

        public static class ImgBean implements Serializable {

            /**
             * The JSON key "long" is a Java keyword, so this annotation binds it to longX. Without
             * the annotation, Gson would look for a key named "longX" and leave the field null.
             */
            @SerializedName("long")
            private String longX;

            public String getLongX() {
                return longX;
            }
        }
    }
}
