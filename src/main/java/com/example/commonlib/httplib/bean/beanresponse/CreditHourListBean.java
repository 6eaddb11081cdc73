/*
 * Extends BaseResponseBean with a DataBean that carries the user's point total and a list of
 * ListBean records, each with a method code, a creation time, a point value and a title. DataBean
 * and ListBean are static and Serializable, so the payload can be passed as one object; ListBean
 * sits beside DataBean rather than inside it. Accessors read or write fields with no checks.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class CreditHourListBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * An int, while each record's point is a String, so any arithmetic over the records must
         * parse them first; for example "2" becomes 2.
         */
        private int user_point;
        private List<ListBean> list;

        public int getUser_point() {
            return user_point;
        }

        public void setUser_point(int user_point) {
            this.user_point = user_point;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }
    public static class ListBean implements Serializable{

        private int method;//获取方式:1在线课,2面授课,3定制课
        /**
         * Kept as raw text; no date parsing happens in this class.
         */
        private String created_at;
        private String point;
        private String title;

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
