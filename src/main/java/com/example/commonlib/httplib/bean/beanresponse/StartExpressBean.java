/*
 * Extends BaseResponseBean with a DataBean that holds one order_id string, plus an untyped list
 * whose elements are read back as Object.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class StartExpressBean extends BaseResponseBean {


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

    public static class DataBean {
            private String order_id;

        /**
         * Declaring this constructor removes the implicit no-arg one, so every DataBean must be
         * created with an order_id argument, which may be null.
         */
        public DataBean(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_id() {
                return order_id;
            }

        public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }
    }
}
