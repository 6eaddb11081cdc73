/*
 * Mutable holder filled through setters: a goods list and a user address typed as ConfirmOrder
 * nested beans, a send-time string, two int freight amounts, a first flag and two int date
 * settings. Being Serializable, it can be handed on as one object, but every member it references
 * must be Serializable too or Java serialization throws at runtime.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class InstallmentOrderBean implements Serializable {

    private int can_edit_first_date;
    private int day_range;
    private int discount_freight;
    /**
     * Defaults to false, and the int fields to 0, so an unset value looks the same as an explicit
     * false or 0.
     */
    private boolean first;
    private int freight;
    private List<ConfirmOrder.DataBean.GoodsListBean> goodsList;
    private String sendTime;
    private ConfirmOrder.DataBean.UserAddressBean userAddressBean;

    public int getCan_edit_first_date() {
        return can_edit_first_date;
    }

    public void setCan_edit_first_date(int can_edit_first_date) {
        this.can_edit_first_date = can_edit_first_date;
    }

    public void setDay_range(int day_range) {
        this.day_range = day_range;
    }

    public int getDiscount_freight() {
        return discount_freight;
    }

    public void setDiscount_freight(int discount_freight) {
        this.discount_freight = discount_freight;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public List<ConfirmOrder.DataBean.GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * here.
     */
    public void setGoodsList(List<ConfirmOrder.DataBean.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public ConfirmOrder.DataBean.UserAddressBean getUserAddressBean() {
        return userAddressBean;
    }

    public void setUserAddressBean(ConfirmOrder.DataBean.UserAddressBean userAddressBean) {
        this.userAddressBean = userAddressBean;
    }
}
