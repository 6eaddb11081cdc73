/*
 * Describes one priced item within CalculatePriceDiscountBean.goods_list: its goods id, level,
 * long sale price and a String message flag. It also holds a CalculateGoodsDiscount activity with
 * that item's discounts and gifts.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class CalculatePriceGoodBean implements Serializable {

    private CalculateGoodsDiscount activity;
    private int buy_level;
    private int goods_id;
    private String is_show_class_price_msg;
    private long sale_price;

    public CalculateGoodsDiscount getActivity() {
        return activity;
    }

    public int getBuy_level() {
        return buy_level;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getIs_show_class_price_msg() {
        return is_show_class_price_msg;
    }

    public long getSale_price() {
        return sale_price;
    }
}
