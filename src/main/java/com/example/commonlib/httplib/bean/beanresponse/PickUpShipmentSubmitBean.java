/*
 * Carries what a pick-up shipment submit sends: an address id, a buy level, and the goods as
 * ConfirmBookingGoodsSubmitBean.SkuIdBean entries.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class  PickUpShipmentSubmitBean implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read them directly without
     * going through the accessors.
     */
    int address_id;
    int buy_level;
    List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getBuy_level() {
        return buy_level;
    }

    public void setBuy_level(int buy_level) {
        this.buy_level = buy_level;
    }

    public List<ConfirmBookingGoodsSubmitBean.SkuIdBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods) {
        this.goods = goods;
    }
}
