/*
 * Extends BaseResponseBean and adds a single DataBean. That DataBean groups one MedalBean of six
 * int keys, a notice string, a list of ListBean entries and a separate medal_list. DataBean,
 * MedalBean and ListBean all implement Serializable so the data can pass through Java
 * serialization. Accessors only store and return fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field; any other envelope fields come from BaseResponseBean.
 */
public class UserMedalBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing a DataBean also writes medal, list and medal_list, so the objects they hold at
     * runtime must be serializable too, or writing fails with NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private MedalBean medal;
        private String notice;
        private List<ListBean> list;
        /**
         * A second list with a different element type from list; the two are filled and read
         * separately.
         */
        private List<WelfareMedalBean> medal_list;

        public List<ListBean> getList() {
            return list;
        }

        public MedalBean getMedal() {
            return medal;
        }

        public List<WelfareMedalBean> getMedal_list() {
            return medal_list;
        }

        public String getNotice() {
            return notice;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setMedal(MedalBean medal) {
            this.medal = medal;
        }

        public void setMedal_list(List<WelfareMedalBean> medal_list) {
            this.medal_list = medal_list;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        /**
         * Six unrelated int slots, each defaulting to 0 when unset; nothing here sums them or
         * limits their range.
         */
        public static class MedalBean implements Serializable{

            private int key_0;
            private int key_1;
            private int key_2;
            private int key_3;
            private int key_4;
            private int key_5;

            public int getKey_0() {
                return key_0;
            }

            public int getKey_1() {
                return key_1;
            }

            public int getKey_2() {
                return key_2;
            }

            public int getKey_3() {
                return key_3;
            }

            public int getKey_4() {
                return key_4;
            }

            public int getKey_5() {
                return key_5;
            }

            public void setKey_0(int key_0) {
                this.key_0 = key_0;
            }

            public void setKey_1(int key_1) {
                this.key_1 = key_1;
            }

            public void setKey_2(int key_2) {
                this.key_2 = key_2;
            }

            public void setKey_3(int key_3) {
                this.key_3 = key_3;
            }

            public void setKey_4(int key_4) {
                this.key_4 = key_4;
            }

            public void setKey_5(int key_5) {
                this.key_5 = key_5;
            }
        }

        /**
         * One medal entry; level is an int, the other fields are strings.
         */
        public static class ListBean implements Serializable {

            private String message;
            private String text;
            private int level;
            /**
             * The year and month stay as a single unparsed string.
             */
            private String year_month;
            private String medal_image;

            public int getLevel() {
                return level;
            }

            public String getMedal_image() {
                return medal_image;
            }

            public String getMessage() {
                return message;
            }

            public String getText() {
                return text;
            }

            public String getYear_month() {
                return year_month;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMedal_image(String medal_image) {
                this.medal_image = medal_image;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setYear_month(String year_month) {
                this.year_month = year_month;
            }
        }
    }
}
