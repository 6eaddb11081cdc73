/*
 * Holds one goods line from the check result in PeriodStockPlansBean: ids, name, cover, quantity,
 * and per-item flags about installments, gifts, address choice and delivery tips. It is
 * Serializable and every field is an int or a String, so an item can go through Java serialization
 * as is.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

/**
 * 预存商品列表
 */

public class PeriodStockPlansGoodBean implements Serializable {
    
    /**
     * id has a getter but no setter, so only deserialization can fill it; an item built by hand
     * keeps 0.
     */
    private int id;
    private String goods_name;
    private String goods_cover;
    private int goods_id;
    private int num;
    //商品类型 2 为顺丰到付
    private int goods_type;
    private int is_staging_shipments;//是否不分期、 1 全部分期 2 全部首发 3 部分分期
    private int is_limit_period_num;//是否为求数量不满足限定分期期数    1：是
    /**
     * The rule in this comment is not enforced here. is_reach_gift and is_limit_period_num are
     * stored independently, and the caller has to combine them before allowing a submit.
     */
    private int is_reach_gift;//是否达到赠品的条件   1：达到      （达到赠品条件后，若规定期数不满足规定的期数，应不能提交。）
    private int address_disabled;//地址是否不可以选
    /**
     * This is the per-item counterpart of the fields with the same names in PeriodStockPlansBean,
     * and both are kept as sent.
     */
    private String delivery_tips;//地址下面的配送提示

    public String getDelivery_tips() {
        return delivery_tips;
    }

    public void setDelivery_tips(String delivery_tips) {
        this.delivery_tips = delivery_tips;
    }

    public int getAddress_disabled() {
        return address_disabled;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setAddress_disabled(int address_disabled) {
        this.address_disabled = address_disabled;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getIs_staging_shipments() {
        return is_staging_shipments;
    }

    public void setIs_staging_shipments(int is_staging_shipments) {
        this.is_staging_shipments = is_staging_shipments;
    }

    public int getIs_limit_period_num() {
        return is_limit_period_num;
    }

    public void setIs_limit_period_num(int is_limit_period_num) {
        this.is_limit_period_num = is_limit_period_num;
    }

    public int getIs_reach_gift() {
        return is_reach_gift;
    }

    public void setIs_reach_gift(int is_reach_gift) {
        this.is_reach_gift = is_reach_gift;
    }

    public String getGoods_cover() {
        return goods_cover;
    }

    public void setGoods_cover(String goods_cover) {
        this.goods_cover = goods_cover;
    }

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
