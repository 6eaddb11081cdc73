/*
 * Response wrapper whose data is a plain list of DataBean rows, each with a cover, a goods name
 * and an int num.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class StockListBean extends BaseResponseBean {

    /**
     * Unlike the paged beans, data here is the list itself and carries no page count.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String goods_cover;
        private String goods_name;
        private int num;

        public String getGoods_cover() {
            return goods_cover;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getNum() {
            return num;
        }
    }
}
