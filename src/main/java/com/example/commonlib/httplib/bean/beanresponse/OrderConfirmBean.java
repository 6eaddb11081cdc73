/*
 * Models the data shown before an order is confirmed: course details plus shop_price and
 * sale_price. Both prices are held as Strings, unlike the int money fields in other beans, so any
 * arithmetic needs a parse first.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class OrderConfirmBean extends BaseResponseBean {

    /**
     * Stays null when no data object was written into the response, so check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String images;
        private String header;
        private String username;
        private int course_num;
        /**
         * level_str and level_id are two separate fields; nothing here keeps them consistent with
         * each other.
         */
        private String level_str;
        private int level_id;
        /**
         * Both prices stay raw Strings; this class does no formatting or parsing of them.
         */
        private String shop_price;
        private String sale_price;

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getHeader() {
            return header;
        }

        public String getUsername() {
            return username;
        }

        public int getCourse_num() {
            return course_num;
        }

        public String getLevel_str() {
            return level_str;
        }

        public int getLevel_id() {
            return level_id;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getSale_price() {
            return sale_price;
        }
    }
}
