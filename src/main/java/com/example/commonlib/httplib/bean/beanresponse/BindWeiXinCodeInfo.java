/*
 * Holds its payload under a field named list, which is a single ListBean object, not a collection;
 * ListBean carries a message and an int status.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class BindWeiXinCodeInfo extends BaseResponseBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String msg;
        private int status;

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }
    }
}
