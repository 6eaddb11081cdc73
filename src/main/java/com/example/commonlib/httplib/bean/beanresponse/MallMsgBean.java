/*
 * Response wrapper with two data levels: DataBeanX wraps the message list, so entries are reached
 * by getData().getData() with a null check at each level. Each entry has text fields (title,
 * content, created_at) and int fields for id, type, read state, detail display and a related
 * message id.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MallMsgBean extends BaseResponseBean {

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

            private String content;
            private String created_at;
            private int id;
            /**
             * An int rather than a boolean, so test it against a number; it is 0 when unset, as is
             * is_show_detail.
             */
            private int is_read;
            private int is_show_detail;
            private int rests_msg_id;
            private String title;
            private int type;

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

            public int getIs_show_detail() {
                return is_show_detail;
            }

            public int getRests_msg_id() {
                return rests_msg_id;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }
    }
}
