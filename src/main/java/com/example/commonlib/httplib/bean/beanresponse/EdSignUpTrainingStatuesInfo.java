/*
 * Extends the base response with a list of entries, each holding a string id, a text string and an
 * int type. The id is text while type is numeric, so the two are compared differently, and an
 * unset type reads 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class EdSignUpTrainingStatuesInfo extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String text;
        private int type;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }
    }
}
