/*
 * Extends the base response with a list of entries. Each entry has an int id but keeps score,
 * start_time and time_length as strings, so sorting or adding scores needs parsing first. An unset
 * id reads 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class ExamScoreListBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String score;
        private String start_time;
        private String time_length;

        public int getId() {
            return id;
        }

        public String getScore() {
            return score;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTime_length() {
            return time_length;
        }
    }
}
