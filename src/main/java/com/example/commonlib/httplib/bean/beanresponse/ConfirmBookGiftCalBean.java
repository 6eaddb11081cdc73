/*
 * Holds one gift entry: the bought goods id, the gift goods id, the gift name and the gift count,
 * each with a getter and a setter.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so Java derives one from the shape of the
 * class, and adding or removing fields breaks the reading of instances serialized before the
 * change.
 */
public class ConfirmBookGiftCalBean  implements Serializable {
    public int getBuy_goods_id() {
        return buy_goods_id;
    }

    public void setBuy_goods_id(int buy_goods_id) {
        this.buy_goods_id = buy_goods_id;
    }

    public int getGift_goods_id() {
        return gift_goods_id;
    }

    public void setGift_goods_id(int gift_goods_id) {
        this.gift_goods_id = gift_goods_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    private int buy_goods_id;
    private int gift_goods_id;
    private String gift_name;
    private int gift_num;
}
