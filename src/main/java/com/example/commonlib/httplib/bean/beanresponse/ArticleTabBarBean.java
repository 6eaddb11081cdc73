/*
 * Models a response listing article tabs, where each DataBean entry has an int id, a name and an
 * article count. Rather than extending BaseResponseBean, it declares status, error_msg, error_code
 * and list itself, and reads data as an array rather than an object.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ArticleTabBarBean {

    /**
     * status is a primitive boolean, so a missing key reads as false; error_code is a string, not
     * a number.
     */
    private boolean status;
    private String error_msg;
    private String error_code;
    private List<?> list;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<?> getList() {
        return list;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * id : 16
         * name : 产品资料
         * article_num : 1
         */

        private int id;
        private String name;
        private int article_num;

        public int getArticle_num() {
            return article_num;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setArticle_num(int article_num) {
            this.article_num = article_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
