/*
 * Response holder extending BaseResponseBean whose DataBean payload carries display strings:
 * images, a date, a username, a url, a type, several counts each paired with an _add companion, a
 * long scale total and a nested day, month and year. All accessors store or return fields
 * unchanged. The counts arrive as strings, except totalScaleNum, so any numeric use needs parsing.
 * DataBean and AppTimeBean implement Serializable, so a DataBean can be written with Java
 * serialization on its own; the outer class does not declare it here.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class ShoubaDataKanbanBean extends BaseResponseBean {


    private DataBean data;
    /**
     * Wildcard list: reads yield Object, and only null can be added through this reference.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Every field type is String, long or the Serializable AppTimeBean, which lets Java
     * serialization write a DataBean; a field of a non-serializable type would make writeObject
     * throw NotSerializableException once set.
     */
    public static class DataBean implements Serializable {
        /**
         * The capitalized field name is kept as is; setAppTime assigns it without this because the
         * parameter appTime differs only in case, which Java treats as a different name.
         */
        private AppTimeBean AppTime;
        private String logo;
        private String bg_img;
        private String bg_img2;
        private String date_time;
        private String headimg;
        private String jzfa_underway;
        /**
         * Each _add string sits beside its base value as a separate field; nothing here derives
         * one from the other.
         */
        private String jzfa_underway_add;
        private String SumRedFat;
        private String SumRedFat_add;
        /**
         * The only numeric count in the payload; as a long it reads 0 when unset instead of null
         * like the String counts.
         */
        private long totalScaleNum;
        private String SumGyRedFat;
        private String type;
        private String url;
        private String userNum;
        private String userNum_add;
        private String username;
        private String WeightNum;
        private String WeightNum_add;


        public AppTimeBean getAppTime() {
            return AppTime;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getBg_img2() {
            return bg_img2;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getJzfa_underway() {
            return jzfa_underway;
        }

        public String getJzfa_underway_add() {
            return jzfa_underway_add;
        }

        public String getSumGyRedFat() {
            return SumGyRedFat;
        }

        public String getSumRedFat() {
            return SumRedFat;
        }

        public String getSumRedFat_add() {
            return SumRedFat_add;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUserNum() {
            return userNum;
        }

        public String getUserNum_add() {
            return userNum_add;
        }

        public String getUsername() {
            return username;
        }

        public String getWeightNum() {
            return WeightNum;
        }

        public String getWeightNum_add() {
            return WeightNum_add;
        }

        public void setAppTime(AppTimeBean appTime) {
            AppTime = appTime;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public void setBg_img2(String bg_img2) {
            this.bg_img2 = bg_img2;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setJzfa_underway(String jzfa_underway) {
            this.jzfa_underway = jzfa_underway;
        }

        public void setJzfa_underway_add(String jzfa_underway_add) {
            this.jzfa_underway_add = jzfa_underway_add;
        }

        /**
         * The same case-only difference as in setAppTime: sumGyRedFat is the parameter and
         * SumGyRedFat the field, so the plain assignment targets the field.
         */
        public void setSumGyRedFat(String sumGyRedFat) {
            SumGyRedFat = sumGyRedFat;
        }

        public void setSumRedFat(String sumRedFat) {
            SumRedFat = sumRedFat;
        }

        public void setSumRedFat_add(String sumRedFat_add) {
            SumRedFat_add = sumRedFat_add;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }

        public void setUserNum_add(String userNum_add) {
            this.userNum_add = userNum_add;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWeightNum(String weightNum) {
            WeightNum = weightNum;
        }

        public void setWeightNum_add(String weightNum_add) {
            WeightNum_add = weightNum_add;
        }

        public long getTotalScaleNum() {
            return totalScaleNum;
        }

        public void setTotalScaleNum(long totalScaleNum) {
            this.totalScaleNum = totalScaleNum;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Date split into three ints, each 0 until set; there is no range check, so month 13 or
         * day 0 is stored as given.
         */
        public static class AppTimeBean implements Serializable {
            private int day;
            private int month;
            private int year;

            public int getDay() {
                return day;
            }

            public int getMonth() {
                return month;
            }

            public int getYear() {
                return year;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public void setYear(int year) {
                this.year = year;
            }
        }
    }
}
