/*
 * Adds a data object and an untyped list to the fields inherited from BaseResponseBean; the data
 * carries a step number, a message and a time string. DataBean is Serializable, but the outer
 * class does not implement it here.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class UserLoginStepBean extends BaseResponseBean {

    private DataBean data;
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int step;
        private String msg;
        private String time;

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
