/*
 * Stores one goods record with ids, long prices, descriptive text and a nested build_goods record
 * of type NormalBookingInfo.DataBeanX.DataBean. Each field has one getter and one setter, and the
 * class does no checking or conversion.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class PurchaseShopAddGoodBean {

    /**
     * Fields without a modifier are package-private, so other classes in this package can read or
     * write them directly and bypass the accessors. Only additional_goods_limit_num and
     * build_goods are private.
     */
    int goods_id;
    String a_id;
    /**
     * Prices are long here, unlike the int prices in PromotionKitBean items, and no unit or scale
     * conversion happens in this class.
     */
    long add_price;
    private int additional_goods_limit_num;
    String goods_name;
    String cover;
    int goods_type;
    String explain;
    String explain_extend;
    long market_price;
    long cost_price;

    public String getA_id() {
        return a_id;
    }

    public long getAdd_price() {
        return add_price;
    }

    public int getAdditional_goods_limit_num() {
        return additional_goods_limit_num;
    }

    public NormalBookingInfo.DataBeanX.DataBean getBuild_goods() {
        return build_goods;
    }

    public long getCost_price() {
        return cost_price;
    }

    public String getCover() {
        return cover;
    }

    public String getExplain() {
        return explain;
    }

    public String getExplain_extend() {
        return explain_extend;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public long getMarket_price() {
        return market_price;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public void setAdd_price(long add_price) {
        this.add_price = add_price;
    }

    public void setAdditional_goods_limit_num(int additional_goods_limit_num) {
        this.additional_goods_limit_num = additional_goods_limit_num;
    }

    public void setBuild_goods(NormalBookingInfo.DataBeanX.DataBean build_goods) {
        this.build_goods = build_goods;
    }

    public void setCost_price(long cost_price) {
        this.cost_price = cost_price;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setExplain_extend(String explain_extend) {
        this.explain_extend = explain_extend;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    /**
     * Declared after the accessors that use it, which Java allows. It stays null until
     * setBuild_goods runs, and getBuild_goods returns the same object rather than a copy.
     */
    private NormalBookingInfo.DataBeanX.DataBean build_goods;

}
