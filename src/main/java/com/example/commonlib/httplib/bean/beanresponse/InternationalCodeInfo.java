/*
 * Response wrapper with a list of DataBean entries plus a separate list of strings. Entries sort
 * by their key field through compareTo, and key, code and imgIcon can be set after mapping.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InternationalCodeInfo extends BaseResponseBean {

    private List<DataBean> data;
    private List<String> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<String> getList() {
        return list;
    }

    public static class DataBean implements Serializable, Comparable<DataBean> {

        private String code;
        private String en_name;
        private String icon;
        private String id;
        private int imgIcon;
        private String key;
        private String name;
        /**
         * Gson maps the payload name short, a Java keyword, onto shortX.
         */
        @SerializedName("short")
        private String shortX;
        private int sort;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getEn_name() {
            return en_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public int getImgIcon() {
            return imgIcon;
        }

        public void setImgIcon(int imgIcon) {
            this.imgIcon = imgIcon;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public String getShortX() {
            return shortX;
        }

        public int getSort() {
            return sort;
        }

        /**
         * Compares keys as Strings, case-sensitive by character code, with a null key treated as
         * "": keys "C", null, "a", "B" sort to null, "B", "C", "a". o must not be null. Equal keys
         * compare as 0, so a sorted set would keep only one of them.
         */
        @Override
        public int compareTo(DataBean o) {
            String a = key == null ? "" : key;
            String b = o.key == null ? "" : o.key;
            return a.compareTo(b);
        }
    }
}
