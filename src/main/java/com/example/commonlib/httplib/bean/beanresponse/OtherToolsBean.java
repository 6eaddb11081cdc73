/*
 * Models a list of tool entries without extending BaseResponseBean. Each DataBean entry holds
 * display fields (img, text) and target fields (url plus int url_type and type).
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class OtherToolsBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * id is a String here, unlike the int ids in most other beans.
         */
        private String id;
        private String img;
        /**
         * An int that stays 0 when no value was written into it.
         */
        private int marker_num;
        private String text;
        private int type;
        private String url;
        /**
         * Kept separate from type, so two int codes drive each entry; neither has a mapping
         * defined here.
         */
        private int url_type;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getMarker_num() {
            return marker_num;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getUrl_type() {
            return url_type;
        }
    }
}
