/*
 * Models the response for one message: its title, content and created_at, all as Strings inside
 * the data object. None of them is parsed, so created_at stays in whatever text form it is given.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class MsgContentBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String content;
        private String created_at;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTitle() {
            return title;
        }
    }
}
