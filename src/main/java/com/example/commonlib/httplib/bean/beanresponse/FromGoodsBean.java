/*
 * Describes one goods entry in an exchange: id, name, stock, a chosen count with min/max bounds, a
 * count type, a long price, a limit value and a chosen flag, all behind pass-through accessors. It
 * is the element type of both from_goods and to_goods in ExchangeGoodDetail. No setter enforces
 * min_goods_num <= goods_num <= max_goods_num or checks the count against goods_stock, so these
 * bounds hold only if callers keep them.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class FromGoodsBean implements Serializable {

    private String goods_id;
    private String goods_name;
    private int goods_stock;
    private int goods_num;
    private int max_goods_num;
    private int min_goods_num;
    private int goods_num_type;
    private long price;
    private int limit_exchange;
    /**
     * Read through isChose() and written through setChose(); under JavaBeans naming, the property
     * is called chose while the field is isChose. A flag that is never set reads false.
     */
    private boolean isChose;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public int getGoods_num_type() {
        return goods_num_type;
    }

    public int getGoods_stock() {
        return goods_stock;
    }

    public int getLimit_exchange() {
        return limit_exchange;
    }

    public int getMax_goods_num() {
        return max_goods_num;
    }

    public int getMin_goods_num() {
        return min_goods_num;
    }

    public long getPrice() {
        return price;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setGoods_num_type(int goods_num_type) {
        this.goods_num_type = goods_num_type;
    }

    public void setGoods_stock(int goods_stock) {
        this.goods_stock = goods_stock;
    }

    public void setLimit_exchange(int limit_exchange) {
        this.limit_exchange = limit_exchange;
    }

    public void setMax_goods_num(int max_goods_num) {
        this.max_goods_num = max_goods_num;
    }

    public void setMin_goods_num(int min_goods_num) {
        this.min_goods_num = min_goods_num;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
