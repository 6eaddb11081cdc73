/*
 * Carries one GoodAddressBean and a list of them, each pairing an address id with a goods list of
 * ConfirmBookingGoodsSubmitBean.SkuIdBean entries and a plan_at String. Unlike the response beans,
 * it does not extend BaseResponseBean and is Serializable at both levels; its accessors only
 * return or store fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class ConfirmInstallSubmitBean implements Serializable {
    /**
     * Both fields have package access, so classes in this package can set them without the
     * setters.
     */
    GoodAddressBean period_goods;
    List<GoodAddressBean> period_goods_list;

    public GoodAddressBean getPeriod_goods() {
        return period_goods;
    }

    public List<GoodAddressBean> getPeriod_goods_list() {
        return period_goods_list;
    }

    public void setPeriod_goods(GoodAddressBean period_goods) {
        this.period_goods = period_goods;
    }

    public void setPeriod_goods_list(List<GoodAddressBean> period_goods_list) {
        this.period_goods_list = period_goods_list;
    }

    public static class GoodAddressBean implements Serializable {
        private int address_id;
        private List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods_list;
        /**
         * Kept as a String; no parsing or format check happens here.
         */
        private String plan_at;

        public int getAddress_id() {
            return address_id;
        }

        public List<ConfirmBookingGoodsSubmitBean.SkuIdBean> getGoods_list() {
            return goods_list;
        }

        public String getPlan_at() {
            return plan_at;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setGoods_list(List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setPlan_at(String plan_at) {
            this.plan_at = plan_at;
        }
    }
}
