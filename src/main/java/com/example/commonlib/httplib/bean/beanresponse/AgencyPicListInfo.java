/*
 * Response listing files, each with an int id, a file string and a check state given both as an
 * int code and as display text.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class AgencyPicListInfo extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * check and check_text arrive separately, so nothing here keeps them in agreement.
         */
        private int check;
        private String check_text;
        private String file;
        private int id;

        public int getCheck() {
            return check;
        }

        public String getCheck_text() {
            return check_text;
        }

        public String getFile() {
            return file;
        }

        public int getId() {
            return id;
        }
    }
}
