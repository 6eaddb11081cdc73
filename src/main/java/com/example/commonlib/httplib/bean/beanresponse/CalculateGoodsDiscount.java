/*
 * Groups the discount results for goods into three lists. Two lists of DiscountBean hold full
 * discounts and superposition discounts, and a gift list holds GiveGoodsBean entries. Each getter
 * returns the stored list, or null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class CalculateGoodsDiscount implements Serializable {

    private List<DiscountBean> full_discount;
    private List<GiveGoodsBean> gift_list;
    private List<DiscountBean> superposition_discount;

    public List<DiscountBean> getFull_discount() {
        return full_discount;
    }

    public List<GiveGoodsBean> getGift_list() {
        return gift_list;
    }

    public List<DiscountBean> getSuperposition_discount() {
        return superposition_discount;
    }

    public static class DiscountBean implements Serializable {

        private int discount_price;
        private String msg;

        public int getDiscount_price() {
            return discount_price;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class GiveGoodsBean implements Serializable {

        private String goods_name;
        /**
         * num is a String, so it must be parsed before arithmetic; Integer.parseInt throws
         * NumberFormatException on non-numeric text.
         */
        private String num;

        public String getGoods_name() {
            return goods_name;
        }

        public String getNum() {
            return num;
        }
    }
}
