/*
 * The outer class holds no state; its nested DataBean carries an image, a url and an is_show flag.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class AdverisingBean implements Serializable {

    public static class DataBean implements Serializable {

        private String img;
        private boolean is_show;
        private String url;

        public String getImg() {
            return img;
        }

        /**
         * img is the only field with a setter, so it alone can be changed after parsing.
         */
        public void setImg(String img) {
            this.img = img;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public String getUrl() {
            return url;
        }
    }
}
