/*
 * Response listing messages, each with an int id, content text and an is_show boolean.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class AgrncyReplenishTakemsgBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String content;
        private int id;
        /**
         * is_show defaults to false, so an entry without it reads as false to code that checks the
         * flag.
         */
        private boolean is_show;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_show() {
            return is_show;
        }
    }
}
