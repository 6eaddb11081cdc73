/*
 * Carries the values for one staging record: a day range, two freight amounts, an address, a goods
 * list, a send time and two flags. The getters and setters only read and write fields; nothing is
 * computed or checked. Unset ints read as 0, the flag as false, and the list and references as
 * null, so whoever fills an instance must set every value that later code reads.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

/**
 * 可分期临时仓库装载对象
 */
public class InventoryStagingBean implements Serializable {

    int day_range;
    int freight;
    int discount_freight;
    LocationManage.DataBean userAddressBean;
    /**
     * setGoodsList stores the list reference it is given, and getGoodsList returns that same list,
     * so edits made through either side show up on the other.
     */
    List<PeriodStockPlansGoodBean> goodsList;

    String sendTime;
    /**
     * The accessors are isFirst and setFirst, so JavaBeans-style tooling sees a property named
     * first, not isFirst. The value defaults to false until setFirst(true) is called.
     */
    boolean isFirst;

    int can_edit_first_date;

    public int getCan_edit_first_date() {
        return can_edit_first_date;
    }

    public int getDay_range() {
        return day_range;
    }

    public int getDiscount_freight() {
        return discount_freight;
    }

    public int getFreight() {
        return freight;
    }

    public List<PeriodStockPlansGoodBean> getGoodsList() {
        return goodsList;
    }

    public String getSendTime() {
        return sendTime;
    }

    public LocationManage.DataBean getUserAddressBean() {
        return userAddressBean;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setCan_edit_first_date(int can_edit_first_date) {
        this.can_edit_first_date = can_edit_first_date;
    }

    public void setDay_range(int day_range) {
        this.day_range = day_range;
    }

    public void setDiscount_freight(int discount_freight) {
        this.discount_freight = discount_freight;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setGoodsList(List<PeriodStockPlansGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setUserAddressBean(LocationManage.DataBean userAddressBean) {
        this.userAddressBean = userAddressBean;
    }
}
