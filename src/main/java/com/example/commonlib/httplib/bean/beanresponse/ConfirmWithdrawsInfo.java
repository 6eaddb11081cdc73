/*
 * Carries a withdrawal confirmation reply: a boolean data flag, false until set, and a single
 * ListBean holding a recover_msg string.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class ConfirmWithdrawsInfo extends BaseResponseBean {

    private boolean data;
    /**
     * Holds one ListBean object rather than a collection; null until setList is called.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String recover_msg;

        public String getRecover_msg() {
            return recover_msg;
        }

        public void setRecover_msg(String recover_msg) {
            this.recover_msg = recover_msg;
        }
    }
}
