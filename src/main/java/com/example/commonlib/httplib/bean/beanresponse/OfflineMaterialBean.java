/*
 * Models a list of offline material entries without extending BaseResponseBean, so it carries no
 * base response fields. Items are reached through data (DataBeanX), then its data list of DataBean
 * entries.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class OfflineMaterialBean implements Serializable {

    /**
     * Stays null when no data object was written into it, so check it before calling getData on
     * the wrapper.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            /**
             * download_num and file_count are Strings, not ints, so they need parsing before any
             * arithmetic or comparison.
             */
            private String download_num;
            private String file_count;
            private int id;
            private String title;

            public String getDownload_num() {
                return download_num;
            }

            public String getFile_count() {
                return file_count;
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
