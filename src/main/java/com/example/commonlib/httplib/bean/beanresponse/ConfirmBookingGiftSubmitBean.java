/*
 * Builds a gift order request from an address id, a price level, an int scene and a list of goods
 * entries, each giving a goods id and a long count.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class ConfirmBookingGiftSubmitBean implements Serializable {

    private String address_id;
    private String price_level;
    private int scene;
    private List<SkuIdBean> goods;

    public String getAddress_id() {
        return address_id;
    }

    public List<SkuIdBean> getGoods() {
        return goods;
    }

    public String getPrice_level() {
        return price_level;
    }

    public int getScene() {
        return scene;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setGoods(List<SkuIdBean> goods) {
        this.goods = goods;
    }

    public void setPrice_level(String price_level) {
        this.price_level = price_level;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * Must stay Serializable, because the outer class is Serializable and holds a list of these;
     * writing the outer object with an element that is not Serializable throws
     * NotSerializableException.
     */
    public static class SkuIdBean  implements Serializable {
        private int goods_id;
        private long num;

        /**
         * The only constructor takes both values, so every entry starts with a goods id and a
         * count, for example new SkuIdBean(7, 2L).
         */
        public SkuIdBean(int goods_id, long num) {
            this.goods_id = goods_id;
            this.num = num;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public long getNum() {
            return num;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setNum(long num) {
            this.num = num;
        }
    }
}
