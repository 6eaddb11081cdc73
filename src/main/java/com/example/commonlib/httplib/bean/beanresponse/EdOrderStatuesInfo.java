/*
 * Holds a list of status counts as plain data. Each DataBean pairs a status_code string with
 * display text and a count, and nothing sums or orders the entries.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class EdOrderStatuesInfo extends BaseResponseBean{

    /**
     * Either an empty list or null means no entries; the order is whatever was stored.
     */
    private List<DataBean> data;
    private List<?> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {

        private int count;
        /**
         * Kept as a String, so codes are matched by text, not numerically.
         */
        private String status_code;
        private String text;

        public int getCount() {
            return count;
        }

        public String getStatus_code() {
            return status_code;
        }

        public String getText() {
            return text;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setStatus_code(String status_code) {
            this.status_code = status_code;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
