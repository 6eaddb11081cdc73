/*
 * Holds one additional-goods record made of identifiers, text, int flags, purchase bounds and long
 * prices. It also has four camelCase fields (selectCount, isShow, selected, confirmPrice) that
 * change only through their own setters. Every method reads or writes a single field with no
 * checks, so these four and the record values can drift apart unless the caller updates them
 * together.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class PurchaseShopAdditionalBean {

    private int id;
    private String a_id;
    private int goods_type;
    private int goods_id;
    private String goods_sn;
    private String cover;
    private String name;
    private int num;
    /**
     * Flag-like values are stored as ints, not booleans. The class never tests them, so what 0 or
     * any other value means is left to callers.
     */
    private int is_limit;
    private int is_special_goods;
    private long add_price;
    private int is_additional;
    private String goods_title;
    private int is_free_shipping;
    private int is_staging_shipments;
    /**
     * min_buy and max_buy are stored independently. Nothing enforces min_buy <= max_buy or keeps
     * num or selectCount inside that range.
     */
    private int min_buy;
    private int max_buy;
    private int is_reach_gift;
    private String desc;
    /**
     * No relation between additional_goods_limit_num and additional_can_buy is kept here, and each
     * changes only through its own setter.
     */
    private int additional_goods_limit_num;
    private int additional_can_buy;
    private long market_price;
    private long cost_price;
    private long sale_price;


    /**
     * Starts at 0 and is never checked against num, max_buy or additional_can_buy by this class.
     */
    private int selectCount;

    /**
     * Exposed as the property show through isShow() and setShow(boolean), following the JavaBeans
     * naming pattern for a boolean property.
     */
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Declared below its accessors, and false until setSelected(true) runs.
     */
    private boolean selected;

    /**
     * confirmPrice is an int while add_price, market_price, cost_price and sale_price are long.
     * Storing one of those prices here needs a narrowing cast that keeps only the low 32 bits, so
     * 4294967297L becomes 1.
     */
    private int confirmPrice;

    public int getConfirmPrice() {
        return confirmPrice;
    }

    public void setConfirmPrice(int confirmPrice) {
        this.confirmPrice = confirmPrice;
    }

    public int getId() {
        return id;
    }

    public String getA_id() {
        return a_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public int getIs_special_goods() {
        return is_special_goods;
    }

    public long getAdd_price() {
        return add_price;
    }

    public int getIs_additional() {
        return is_additional;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public int getIs_staging_shipments() {
        return is_staging_shipments;
    }

    public int getMin_buy() {
        return min_buy;
    }

    public int getMax_buy() {
        return max_buy;
    }

    public int getIs_reach_gift() {
        return is_reach_gift;
    }

    public String getDesc() {
        return desc;
    }

    public int getAdditional_goods_limit_num() {
        return additional_goods_limit_num;
    }

    public int getAdditional_can_buy() {
        return additional_can_buy;
    }

    public long getMarket_price() {
        return market_price;
    }

    public long getCost_price() {
        return cost_price;
    }

    public long getSale_price() {
        return sale_price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public void setIs_special_goods(int is_special_goods) {
        this.is_special_goods = is_special_goods;
    }

    public void setAdd_price(long add_price) {
        this.add_price = add_price;
    }

    public void setIs_additional(int is_additional) {
        this.is_additional = is_additional;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public void setIs_staging_shipments(int is_staging_shipments) {
        this.is_staging_shipments = is_staging_shipments;
    }

    public void setMin_buy(int min_buy) {
        this.min_buy = min_buy;
    }

    public void setMax_buy(int max_buy) {
        this.max_buy = max_buy;
    }

    public void setIs_reach_gift(int is_reach_gift) {
        this.is_reach_gift = is_reach_gift;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAdditional_goods_limit_num(int additional_goods_limit_num) {
        this.additional_goods_limit_num = additional_goods_limit_num;
    }

    public void setAdditional_can_buy(int additional_can_buy) {
        this.additional_can_buy = additional_can_buy;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public void setCost_price(long cost_price) {
        this.cost_price = cost_price;
    }

    public void setSale_price(long sale_price) {
        this.sale_price = sale_price;
    }
}
