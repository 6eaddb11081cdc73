/*
 * Wraps a DataBean with a list of ListBean entries, each an int id and a title, and a
 * UserComplainInfoBean holding a status and a message. Gson maps the keys status and msg onto
 * fields named statusX and msgX.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ComplaincauseListBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        private UserComplainInfoBean user_complain_info;

        public List<ListBean> getList() {
            return list;
        }

        public UserComplainInfoBean getUser_complain_info() {
            return user_complain_info;
        }

        public static class ListBean implements Serializable {

            /**
             * id reads 0 when absent.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class UserComplainInfoBean implements Serializable {

            /**
             * Changing either annotation value stops the matching key from being read into its
             * field, while renaming the field itself does not.
             */
            @SerializedName("status")
            private int statusX;
            @SerializedName("msg")
            private String msgX;

            public int getStatusX() {
                return statusX;
            }

            public String getMsgX() {
                return msgX;
            }
        }
    }
}
