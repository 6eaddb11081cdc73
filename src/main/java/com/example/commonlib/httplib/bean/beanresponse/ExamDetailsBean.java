/*
 * Holds a response whose data is one DataBean with display text, images and score fields. The bean
 * only stores and returns values. The score fields mix types: standard_score and sum_score are
 * boxed Float, while best_score and amount are Strings, so callers must convert before comparing
 * them. DataBean implements Serializable and can be passed whole.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class ExamDetailsBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String images;
        private String headimg;
        private String username;
        private String hint;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        private int time_length;
        private String amount;
        /**
         * Boxed Float, null when unset; unboxing a null into a float throws NullPointerException.
         */
        private Float standard_score;
        private Float sum_score;
        private int is_exam;
        /**
         * Strings rather than numbers: comparing best_score with sum_score needs parsing first,
         * e.g. "85.5" becomes 85.5f through Float.parseFloat, which throws NumberFormatException
         * on text that is not a number.
         */
        private String best_score;
        private String best_time;
        private String sstatus;
        private int ucm_id;

        public String getAmount() {
            return amount;
        }

        public String getBest_score() {
            return best_score;
        }

        public String getBest_time() {
            return best_time;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getHint() {
            return hint;
        }

        public String getImages() {
            return images;
        }

        public int getIs_exam() {
            return is_exam;
        }

        public String getSstatus() {
            return sstatus;
        }

        /**
         * Returns the boxed value as stored, which may be null.
         */
        public Float getStandard_score() {
            return standard_score;
        }

        public Float getSum_score() {
            return sum_score;
        }

        public int getTime_length() {
            return time_length;
        }

        public String getTitle() {
            return title;
        }

        public int getUcm_id() {
            return ucm_id;
        }

        public String getUsername() {
            return username;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBest_score(String best_score) {
            this.best_score = best_score;
        }

        public void setBest_time(String best_time) {
            this.best_time = best_time;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setIs_exam(int is_exam) {
            this.is_exam = is_exam;
        }

        public void setSstatus(String sstatus) {
            this.sstatus = sstatus;
        }

        public void setStandard_score(Float standard_score) {
            this.standard_score = standard_score;
        }

        public void setSum_score(Float sum_score) {
            this.sum_score = sum_score;
        }

        public void setTime_length(int time_length) {
            this.time_length = time_length;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUcm_id(int ucm_id) {
            this.ucm_id = ucm_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
