package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class IsOpenSchoolBean extends BaseResponseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String is_open;

        public String getIs_open() {
            return is_open;
        }
    }
}
