/*
 * Nests a list inside data twice: the outer data object holds its own data list of entries with
 * id, title, cover, created_at and click_num.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class ArticlePromoteBean implements Serializable {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Reaching an entry takes getData().getData().get(i); either getData call can return null,
         * so check both.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private int click_num;
            private String cover;
            /**
             * created_at is a string as received; sort or compare by it only after parsing.
             */
            private String created_at;
            private int id;
            private String title;

            public int getClick_num() {
                return click_num;
            }

            public String getCover() {
                return cover;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
