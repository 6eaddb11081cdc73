/*
 * Extends BaseResponseBean with a DataBean holding one is_paypal flag, plus an untyped list; as a
 * primitive, is_paypal reads false when unset, the same as an explicit false.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class CreateBankCard extends BaseResponseBean {

    private DataBean data;
    /**
     * List<?> hands elements back only as Object.
     */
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

    public static class DataBean {

        private boolean is_paypal;

        public boolean isIs_paypal() {
            return is_paypal;
        }

        public void setIs_paypal(boolean is_paypal) {
            this.is_paypal = is_paypal;
        }
    }
}
