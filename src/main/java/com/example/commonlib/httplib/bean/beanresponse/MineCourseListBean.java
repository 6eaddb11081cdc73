/*
 * Wraps a course list response: it extends BaseResponseBean and adds a data list of DataBean
 * entries. Each entry describes one course with its id, counts, prices, images, title, purchase
 * flag and progress text. DataBean implements Serializable on its own, and every field in both
 * classes is private behind a getter and setter.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MineCourseListBean extends BaseResponseBean {

    /**
     * Null until set; the getter returns the stored list itself, so callers that edit it change
     * this response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int cm_id;
        private int course_num;
        /**
         * course_num and course_num_plan are separate ints; nothing here computes progress from
         * them, and percent arrives already as text.
         */
        private int course_num_plan;
        private String header;
        /**
         * is_buy is a String rather than a boolean, so checks must compare its text value.
         */
        private String is_buy;
        private String percent;
        /**
         * sale_price is a long while shop_price is a String, so the two prices need different
         * handling before they can be compared.
         */
        private long sale_price;
        private String shop_price;
        private String thumb;
        private String title;
        private String username;

        public int getCm_id() {
            return cm_id;
        }

        public void setCm_id(int cm_id) {
            this.cm_id = cm_id;
        }

        public int getCourse_num() {
            return course_num;
        }

        public void setCourse_num(int course_num) {
            this.course_num = course_num;
        }

        public int getCourse_num_plan() {
            return course_num_plan;
        }

        public void setCourse_num_plan(int course_num_plan) {
            this.course_num_plan = course_num_plan;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public long getSale_price() {
            return sale_price;
        }

        public void setSale_price(long sale_price) {
            this.sale_price = sale_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
