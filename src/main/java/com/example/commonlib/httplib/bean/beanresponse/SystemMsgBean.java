/*
 * Response wrapper whose data holds a DataBeanX with a list of message rows, each with an id, a
 * title, content, a creation time string and an int is_read.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class SystemMsgBean extends BaseResponseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * No page count is carried here, unlike the other list wrappers.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String content;
            private String created_at;
            private int id;
            /**
             * is_read is the only field with a setter, so a row's read state can be changed in
             * place after deserialization.
             */
            private int is_read;
            private String title;

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getId() {
                return id;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
