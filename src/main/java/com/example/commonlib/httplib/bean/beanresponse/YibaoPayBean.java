/*
 * Payment response that extends BaseResponseBean with a DataBean of amount, code_img and
 * out_trade_no, plus an untyped list; it has only getters and setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class YibaoPayBean extends BaseResponseBean {

    /**
     * Null until setData is called, so check it before reading amount or out_trade_no.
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
         * amount : 1000
         * out_trade_no : 20181114173925
         */

        private int amount;
        private String code_img;
        /**
         * Held as a String, so a long run of digits survives without numeric overflow and leading
         * zeros are not lost.
         */
        private String out_trade_no;

        /**
         * The amount is an int, so values above 2147483647 cannot be held, and a fresh instance
         * returns 0.
         */
        public int getAmount() {
            return amount;
        }

        public String getCode_img() {
            return code_img;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCode_img(String code_img) {
            this.code_img = code_img;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }
    }
}
