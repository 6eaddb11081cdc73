/*
 * Wraps a DataBean with content text, an int is_update flag and a version String. The version
 * stays as text, so comparing versions needs parsing outside this class.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class CheckVersionUpdateBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String content;
        private int is_update;
        private String version;

        public String getContent() {
            return content;
        }

        public int getIs_update() {
            return is_update;
        }

        public String getVersion() {
            return version;
        }
    }
}
