/*
 * Mutable Serializable item with three string fields, each with a getter and a setter, so it can
 * be built in code as well as deserialized.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class StockOrderGoodBean implements Serializable {

    private String goods_name;
    /**
     * The count and the price are strings, so callers must parse them before adding or
     * multiplying.
     */
    private String goods_num;
    private String goods_price;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
}
