/*
 * Holds an upload reply: the shared BaseResponseBean fields, a DataBean with a url, a path, an
 * upload id and the original file name, and an untyped list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class CloudCompleteBean extends BaseResponseBean {

    private DataBean data;
    /**
     * Declared List<?>, so each element comes back as whatever the reader built and needs a type
     * check or cast before use, and callers can add nothing but null.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Every field is a String and stays null until it is set.
     */
    public static class DataBean {
        private String url;
        private String path;
        private String upload_id;
        private String origin_filename;

        public String getOrigin_filename() {
            return origin_filename;
        }

        public String getPath() {
            return path;
        }

        public String getUpload_id() {
            return upload_id;
        }

        public String getUrl() {
            return url;
        }

        public void setOrigin_filename(String origin_filename) {
            this.origin_filename = origin_filename;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setUpload_id(String upload_id) {
            this.upload_id = upload_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
