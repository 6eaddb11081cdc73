/*
 * Wraps a single DataBean that holds two strings, sum and text. Neither level has setters, so
 * values come only through reflection or deserialization and otherwise stay null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class GoodsSpecialBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String sum;
        private String text;

        public String getSum() {
            return sum;
        }

        public String getText() {
            return text;
        }
    }
}
