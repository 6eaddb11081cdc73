/*
 * Models the response to an order reminder request, whose data object carries only a message
 * string.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class OrderRemindBean extends BaseResponseBean {

    /**
     * Stays null when no data object was written into the response, so check it before calling
     * getMsg.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * 提醒结果的提示语
         */
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
