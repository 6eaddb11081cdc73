/*
 * Builds a goods order request. Five constructors each fill a different subset of the address id,
 * note, order total, pay password and two goods lists, and whatever a constructor skips stays
 * null, or 0 for address_id. The address id is held as an int but read and written as a String,
 * and the main goods list is reached through getSku_id and setSku_id.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class ConfirmBookingGoodsSubmitBean implements Serializable {
    private String total_order_price;
    private int address_id;
    private String pay_password;
    private String desc;
    private List<SkuIdBean> goods;
    private List<SkuIdBean> additional_goods_list;

    public ConfirmBookingGoodsSubmitBean(int address_id, String desc, String total_order_price, String pay_password, List<SkuIdBean> goods) {
        this.address_id = address_id;
        this.desc = desc;
        this.total_order_price = total_order_price;
        this.pay_password = pay_password;
        this.goods = goods;
    }

    public ConfirmBookingGoodsSubmitBean(int address_id, List<SkuIdBean> goods) {
        this.goods = goods;
        this.address_id = address_id;
    }

    /**
     * Leaves address_id at 0, so getAddress_id then returns "0".
     */
    public ConfirmBookingGoodsSubmitBean(String total_order_price, String pay_password, List<SkuIdBean> goods) {
        this.total_order_price = total_order_price;
        this.pay_password = pay_password;
        this.goods = goods;
    }

    public ConfirmBookingGoodsSubmitBean(List<SkuIdBean> goods) {
        this.goods = goods;
    }

    public ConfirmBookingGoodsSubmitBean(List<SkuIdBean> goods, List<SkuIdBean> additional_goods_list) {
        this.goods = goods;
        this.additional_goods_list = additional_goods_list;
    }

    public List<SkuIdBean> getAdditional_goods_list() {
        return additional_goods_list;
    }

    /**
     * Converts the stored int to text; for example, 15 gives "15", and an unset field gives "0".
     */
    public String getAddress_id() {
        return String.valueOf(address_id);
    }

    public String getPay_password() {
        return pay_password;
    }

    /**
     * Returns the goods list under the sku_id name, while a reader that maps fields by name still
     * sees the key goods.
     */
    public List<SkuIdBean> getSku_id() {
        return goods;
    }

    public void setAdditional_goods_list(List<SkuIdBean> additional_goods_list) {
        this.additional_goods_list = additional_goods_list;
    }

    /**
     * Parses its argument with Integer.parseInt, so "15" stores 15. Null, empty or non-numeric
     * text such as "15a" throws NumberFormatException, and the old value is left in place.
     */
    public void setAddress_id(String total_order_price) {
        this.address_id = Integer.parseInt(total_order_price);
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setSku_id(List<SkuIdBean> goods) {
        this.goods = goods;
    }

    /**
     * Unlike the gift request's SkuIdBean, each entry here also has is_additional, a_id and
     * supplier_type strings. These start null, since the constructor sets only the goods id and
     * the count.
     */
    public static class SkuIdBean implements Serializable {
        private int goods_id;
        private long num;
        private String is_additional;
        private String a_id;
        private String supplier_type;
        public SkuIdBean(int goods_id, long num) {
            this.goods_id = goods_id;
            this.num = num;
        }

        public String getA_id() {
            return a_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getIs_additional() {
            return is_additional;
        }

        public long getNum() {
            return num;
        }

        public String getSupplier_type() {
            return supplier_type;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setIs_additional(String is_additional) {
            this.is_additional = is_additional;
        }

        public void setNum(long num) {
            this.num = num;
        }

        public void setSupplier_type(String supplier_type) {
            this.supplier_type = supplier_type;
        }
    }
}
