/*
 * Models a paged response of test records. The data field holds a DataBodyBean, which wraps a
 * total count and a list of DataBean items, so two getData calls are needed to reach the items.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MineTestBean extends BaseResponseBean {

    /**
     * Its type is DataBodyBean, not DataBean, so getData returns the wrapper that holds the total
     * and the item list.
     */
    private DataBodyBean data;

    public DataBodyBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int is_exam;
        /**
         * score is held as a String while every id here is an int, so any numeric use of score
         * needs a parse.
         */
        private String score;
        private int sstatus;
        private String images;
        private String title;
        private String created_at;
        private int cm_id;
        private int id;
        private int ucm_id;

        public int getIs_exam() {
            return is_exam;
        }

        public String getScore() {
            return score;
        }

        public int getSstatus() {
            return sstatus;
        }

        public String getImages() {
            return images;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getCm_id() {
            return cm_id;
        }

        public int getId() {
            return id;
        }

        public int getUcm_id() {
            return ucm_id;
        }
    }

    public static class DataBodyBean implements Serializable {

        /**
         * total is read from the response, not computed from the list, so it can differ from
         * data.size(); for example, it may be 25 while the list holds only 10 items.
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }
    }
}
