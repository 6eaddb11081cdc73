/*
 * Holds a reply that declares its own error_code, error_msg and status fields rather than
 * extending BaseResponseBean. It also carries a DataBean with a skip url and an image list, plus
 * an untyped list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class CompanyIntroduceBean {
    private String error_code;
    private String error_msg;
    /**
     * Read through isStatus, the getter form used for booleans, and it is false until set.
     */
    private boolean status;
    private DataBean data;

    /**
     * Declared List<?>, so elements need a type check and a cast before use.
     */
    private List<?> list;

    public DataBean getData() {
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

    public void setData(DataBean data) {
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
        private String skip_url;
        /**
         * A list of ImgBean items, each pairing an img string with a value string; it is null
         * until filled.
         */
        private List<ImgBean> img;

        public List<ImgBean> getImg() {
            return img;
        }

        public String getSkip_url() {
            return skip_url;
        }

        public void setSkip_url(String skip_url) {
            this.skip_url = skip_url;
        }

        public static class ImgBean {
            private String img;
            private String value;

            public String getImg() {
                return img;
            }

            public String getValue() {
                return value;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
