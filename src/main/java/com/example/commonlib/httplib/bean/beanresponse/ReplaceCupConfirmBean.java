/*
 * Maps the confirm response of a cup replacement: base response fields from BaseResponseBean plus
 * a DataBean carrying an order_id, and an untyped list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ReplaceCupConfirmBean extends BaseResponseBean {

    /**
     * data : {"order_id":24980783}
     * list : []
     */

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

    /**
     * Static nested type holding only order_id, an int whose range tops out at 2,147,483,647; the
     * sample value 24980783 lies well within it.
     */
    public static class DataBean {
        /**
         * order_id : 24980783
         */

        private int order_id;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
