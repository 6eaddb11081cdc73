/*
 * Holds the parsed payload of a training order response. One DataBean carries the order number and
 * ids, item image, title, unit fee, quantity, total, creation time, a 0/1 unpaid flag, and the
 * list of payment methods. Every accessor is a plain pass-through: amounts stay strings, nothing
 * computes total_money from fee and goods_num, and no getter substitutes a default for null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class EdSignTrainingDetailOrderInfo  extends BaseResponseBean {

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

    public static class DataBean implements Serializable {

        /**
         * order_no, order_id and id are three separate string fields; none is derived from
         * another, so use the one a given call expects.
         */
        private String order_no;
        private String img;
        private String title;
        private String fee;
        private String create_time;
        private int goods_num;
        /**
         * Set independently of fee and goods_num, so reading it never multiplies the two. A null
         * here is returned as null.
         */
        private String total_money;
        private List<PayListBean> pay_list;
        private String order_id;
        private String id;
        /* 是否未支付的订单（0：否 1：是） */
        private int is_not_pay_order;

        public String getCreate_time() {
            return create_time;
        }

        public String getFee() {
            return fee;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIs_not_pay_order() {
            return is_not_pay_order;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_not_pay_order(int is_not_pay_order) {
            this.is_not_pay_order = is_not_pay_order;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        /**
         * One payment option described by an image string, a code and a display name. All three
         * are nullable strings with no validation.
         */
        public static class PayListBean implements Serializable {

            private String pay_img;
            private String pay_code;
            private String pay_name;

            public String getPay_code() {
                return pay_code;
            }

            public String getPay_img() {
                return pay_img;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_code(String pay_code) {
                this.pay_code = pay_code;
            }

            public void setPay_img(String pay_img) {
                this.pay_img = pay_img;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }
        }
    }
}
