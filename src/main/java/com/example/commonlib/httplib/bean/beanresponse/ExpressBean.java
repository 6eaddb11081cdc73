/*
 * Models a delivery-options response: it extends BaseResponseBean and adds a DataBean payload plus
 * an untyped list. DataBean holds int flags, tips text, a price, a list of OverGoodsBean entries
 * and a list of ExpressSBean options. ExchangeOrderBean reuses ExpressSBean as the element type of
 * its own express list. None of these classes validates, copies or derives anything, and no call
 * order is required.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class ExpressBean extends BaseResponseBean{

    private DataBean data;
    /**
     * Declared List<?>, so elements come back as Object and need a cast or an instanceof check;
     * through this type, the only value that can be added is null.
     */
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

    /**
     * A static nested class that implements Serializable, so it can be created standalone and
     * serialized on its own; the classes of both its list elements also implement Serializable.
     */
    public static class DataBean implements Serializable{
        /**
         * All the flags here are ints rather than booleans; a flag that is never set reads 0.
         */
        private int address_disabled;
        private String delivery_tips;
        private int express_check;
        /**
         * An int here, while ExchangeGoodDetail and ExchangeOrderBean hold express_price as long,
         * so a value moved between them needs a cast in one direction.
         */
        private int express_price;
        private int is_free_shipping;
        private int is_goods_international;
        private int is_over;
        private int is_postage_to_pay;
        private int is_real_delivery;
        private List<OverGoodsBean> over_goods;
        private List<ExpressSBean> express;

        public int getAddress_disabled() {
            return address_disabled;
        }

        public String getDelivery_tips() {
            return delivery_tips;
        }

        public List<ExpressSBean> getExpress() {
            return express;
        }

        public int getExpress_check() {
            return express_check;
        }

        public int getExpress_price() {
            return express_price;
        }

        public int getIs_free_shipping() {
            return is_free_shipping;
        }

        public int getIs_goods_international() {
            return is_goods_international;
        }

        public int getIs_over() {
            return is_over;
        }

        public int getIs_postage_to_pay() {
            return is_postage_to_pay;
        }

        public int getIs_real_delivery() {
            return is_real_delivery;
        }

        public List<OverGoodsBean> getOver_goods() {
            return over_goods;
        }

        public void setAddress_disabled(int address_disabled) {
            this.address_disabled = address_disabled;
        }

        public void setDelivery_tips(String delivery_tips) {
            this.delivery_tips = delivery_tips;
        }

        public void setExpress(List<ExpressSBean> express) {
            this.express = express;
        }

        public void setExpress_check(int express_check) {
            this.express_check = express_check;
        }

        public void setExpress_price(int express_price) {
            this.express_price = express_price;
        }

        public void setIs_free_shipping(int is_free_shipping) {
            this.is_free_shipping = is_free_shipping;
        }

        public void setIs_goods_international(int is_goods_international) {
            this.is_goods_international = is_goods_international;
        }

        public void setIs_over(int is_over) {
            this.is_over = is_over;
        }

        public void setIs_postage_to_pay(int is_postage_to_pay) {
            this.is_postage_to_pay = is_postage_to_pay;
        }

        public void setIs_real_delivery(int is_real_delivery) {
            this.is_real_delivery = is_real_delivery;
        }

        public void setOver_goods(List<OverGoodsBean> over_goods) {
            this.over_goods = over_goods;
        }

        /**
         * One named entry with buy_num and limit_num counts; nothing here compares the two, so any
         * check such as buy_num exceeding limit_num is left to the code that reads them.
         */
        public static class OverGoodsBean implements Serializable{
            private int buy_num;
            private int limit_num;
            private String name;

            public int getBuy_num() {
                return buy_num;
            }

            public int getLimit_num() {
                return limit_num;
            }

            public String getName() {
                return name;
            }

            public void setBuy_num(int buy_num) {
                this.buy_num = buy_num;
            }

            public void setLimit_num(int limit_num) {
                this.limit_num = limit_num;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds two independent selection values, the int check and the boolean isCheck, and never
         * keeps them in sync. setCheck(1) sets only check, and setCheck(true) sets only isCheck.
         * Java picks the overload from the argument's static type, so a boxed Boolean unboxes to
         * the boolean version and an Integer to the int version.
         */
        public static class ExpressSBean implements Serializable{

            private String express_name;
            private int express_type;
            private String tips_msg;
            private int check;
            private boolean isCheck;

            /**
             * Returns the boolean isCheck, not the int check, which getCheck returns instead.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public int getCheck() {
                return check;
            }

            public String getExpress_name() {
                return express_name;
            }

            public int getExpress_type() {
                return express_type;
            }

            public String getTips_msg() {
                return tips_msg;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setExpress_name(String express_name) {
                this.express_name = express_name;
            }

            public void setExpress_type(int express_type) {
                this.express_type = express_type;
            }

            public void setTips_msg(String tips_msg) {
                this.tips_msg = tips_msg;
            }
        }
    }
}
