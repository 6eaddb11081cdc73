/*
 * Built by callers through one of three constructors that fill the goods list and, depending on
 * the form, the address id, the international flag and express_type; other values are then
 * adjusted with setters. ssku is never filled by a constructor, only by setSsku. GoodsBean
 * likewise has only a goods_id and num constructor, and its ssku_id is set afterwards.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class DeliverGoodsExpressBean {

    private String address_id;
    private int is_international_version;
    private List<GoodsBean> goods;
    private int express_type;

    /**
     * A second GoodsBean list, filled only through setSsku and null until then.
     */
    private List<GoodsBean> ssku;

    /**
     * Leaves express_type at 0, so callers that need a specific type must use the four-argument
     * form or call setExpress_type.
     */
    public DeliverGoodsExpressBean(String address_id, int is_international_version, List<GoodsBean> goods) {
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.goods = goods;
    }

    public DeliverGoodsExpressBean(String address_id, int is_international_version, List<GoodsBean> goods, int express_type) {
        this.address_id = address_id;
        this.is_international_version = is_international_version;
        this.goods = goods;
        this.express_type = express_type;
    }

    /**
     * Sets only goods; address_id stays null and both ints stay 0.
     */
    public DeliverGoodsExpressBean(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getAddress_id() {
        return address_id;
    }

    public int getExpress_type() {
        return express_type;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getIs_international_version() {
        return is_international_version;
    }

    public List<GoodsBean> getSsku() {
        return ssku;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setIs_international_version(int is_international_version) {
        this.is_international_version = is_international_version;
    }

    public void setSsku(List<GoodsBean> ssku) {
        this.ssku = ssku;
    }

    public static class GoodsBean {

        private int num;
        private int goods_id;
        private String ssku_id;


        /**
         * Takes goods_id first and num second, the reverse of the field order; since both are int,
         * swapped arguments still compile, so GoodsBean(5, 2) means goods 5 with quantity 2.
         */
        public GoodsBean(int goods_id, int num) {
            this.goods_id = goods_id;
            this.num = num;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getNum() {
            return num;
        }

        public String getSsku_id() {
            return ssku_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSsku_id(String ssku_id) {
            this.ssku_id = ssku_id;
        }
    }
}
