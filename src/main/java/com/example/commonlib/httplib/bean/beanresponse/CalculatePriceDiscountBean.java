/*
 * Summarises a price calculation: totals, purchase level, a buy flag, a message, and a per-item
 * list of CalculatePriceGoodBean, each with its own discount activity.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class CalculatePriceDiscountBean implements Serializable {

    private int buy_level;
    private List<CalculatePriceGoodBean> goods_list;
    private String integral_in;
    private int is_can_buy;
    private String message;
    /**
     * total_price is an int while total_sale_price is a long, so combine them as long to avoid int
     * overflow.
     */
    private int total_price;
    private long total_sale_price;

    public int getBuy_level() {
        return buy_level;
    }

    public List<CalculatePriceGoodBean> getGoods_list() {
        return goods_list;
    }

    public String getIntegral_in() {
        return integral_in;
    }

    public int getIs_can_buy() {
        return is_can_buy;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_price() {
        return total_price;
    }

    public long getTotal_sale_price() {
        return total_sale_price;
    }
}
