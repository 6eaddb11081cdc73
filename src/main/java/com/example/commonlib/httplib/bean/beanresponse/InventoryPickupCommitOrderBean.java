/*
 * Outgoing payload built through setters only: an address id, a description, a goods list, a
 * pay_password and a list of period goods. With no getters, the fields are read only by reflection
 * or serialization of the whole object, and any field never set stays null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class InventoryPickupCommitOrderBean implements Serializable {

    private String address_id;
    private String desc;
    private List<MaterialCommitOrderBean.SkuIdBean> goods;
    private String pay_password;
    private List<ConfirmInstallSubmitBean.GoodAddressBean> period_goods_list;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoods(List<MaterialCommitOrderBean.SkuIdBean> goods) {
        this.goods = goods;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setPeriod_goods_list(List<ConfirmInstallSubmitBean.GoodAddressBean> period_goods_list) {
        this.period_goods_list = period_goods_list;
    }
}
