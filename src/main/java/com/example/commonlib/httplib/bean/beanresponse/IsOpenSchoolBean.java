/*
 * Response wrapper whose DataBean carries two int flags, open and is_open. Both default to 0 when
 * absent, which cannot be told apart from an explicit 0 and reads as not 1.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class IsOpenSchoolBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * 商学院是否开放：1 开放
         */
        private int open;
        /**
         * 是否有开票权限：1 有
         */
        private int is_open;

        public int getOpen() {
            return open;
        }

        public int getIs_open() {
            return is_open;
        }
    }
}
