/*
 * Carries a list of small count-and-text records in data, alongside the untyped list, on top of
 * the shared BaseResponseBean fields. All members are plain accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class MyRetailSubBean extends BaseResponseBean {

    /**
     * Null until set; an empty response list and a missing one are different cases for callers.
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

    /**
     * One entry: an int count, a status_code kept as a String, and a display text.
     */
    public static class DataBean {
        private int count ;
        private String status_code ;
        private String text ;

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
