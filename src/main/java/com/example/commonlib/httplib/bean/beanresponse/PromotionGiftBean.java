/*
 * Holds one gift entry tied to a bought goods id: ids, a type code, a reached flag, a name, a
 * cover, a quantity and a sale price. Each sits in a package-private field with plain accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class PromotionGiftBean {
    int buy_goods_id;
    String cover;
    int gift_goods_id;
    int gift_goods_type;
    /**
     * is_reach_gift is an int, not a boolean; nothing here limits it to 0 or 1.
     */
    int is_reach_gift;
    String name;
    /**
     * num is an int while sale_price is a long, and nothing here multiplies them. A caller
     * computing a total should widen num to long first, so the product cannot overflow int.
     */
    int num;
    long sale_price;

    public int getBuy_goods_id() {
        return this.buy_goods_id;
    }

    public String getCover() {
        return this.cover;
    }

    public int getGift_goods_id() {
        return this.gift_goods_id;
    }

    public int getGift_goods_type() {
        return this.gift_goods_type;
    }

    public int getIs_reach_gift() {
        return this.is_reach_gift;
    }

    public String getName() {
        return this.name;
    }

    public int getNum() {
        return this.num;
    }

    public long getSale_price() {
        return this.sale_price;
    }

    public void setBuy_goods_id(int buy_goods_id) {
        this.buy_goods_id = buy_goods_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGift_goods_id(int gift_goods_id) {
        this.gift_goods_id = gift_goods_id;
    }

    public void setGift_goods_type(int gift_goods_type) {
        this.gift_goods_type = gift_goods_type;
    }

    public void setIs_reach_gift(int is_reach_gift) {
        this.is_reach_gift = is_reach_gift;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSale_price(long sale_price) {
        this.sale_price = sale_price;
    }
}
