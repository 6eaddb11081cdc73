/*
 * Holds a list of DataBean entries, each wrapping a UrlBean with img, key and passphrase strings.
 * Reach them through getData, getUrl and then the UrlBean getters, checking each step for null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class CaptchaBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private UrlBean url;

        public UrlBean getUrl() {
            return url;
        }

        /**
         * Nested two levels deep and Serializable, so it is serialized along with the outer bean.
         */
        public static class UrlBean implements Serializable {

            private String img;
            private String key;
            private String passphrase;

            public String getImg() {
                return img;
            }

            public String getKey() {
                return key;
            }

            public String getPassphrase() {
                return passphrase;
            }
        }
    }
}
