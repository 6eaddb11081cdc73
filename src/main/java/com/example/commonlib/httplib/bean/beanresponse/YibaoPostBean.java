/*
 * Payment-status response: a BaseResponseBean whose data object carries only an int is_paid, plus
 * an untyped list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class YibaoPostBean extends BaseResponseBean {

    /**
     * data : {"is_paid":1}
     * list : []
     */

    private DataBean data;
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {
        /**
         * is_paid : 1
         */

        private int is_paid;

        /**
         * Returns 0 on a fresh DataBean, while the sample response above carries 1.
         */
        public int getIs_paid() {
            return is_paid;
        }

        public void setIs_paid(int is_paid) {
            this.is_paid = is_paid;
        }
    }
}
