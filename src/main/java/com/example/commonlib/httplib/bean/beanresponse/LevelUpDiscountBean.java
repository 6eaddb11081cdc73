/*
 * Groups eight lists of LevelUpContentBean, one per discount kind, with a getter and setter for
 * each and no logic beyond storing the reference. Every list shares the same element type, so one
 * routine taking List<LevelUpContentBean> can handle any of them.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class LevelUpDiscountBean implements Serializable {
    /**
     * Each list is null until set; an empty list and a missing one are different states and
     * callers should handle both.
     */
    List<LevelUpContentBean> sale_discount;
    List<LevelUpContentBean> retail_discount;
    List<LevelUpContentBean> family_discount;
    List<LevelUpContentBean> vip_discount;
    List<LevelUpContentBean> city_discount;
    List<LevelUpContentBean> province_discount;
    List<LevelUpContentBean> manager_discount;
    List<LevelUpContentBean> sum_discount;

    /**
     * Getters hand back the stored list itself, not a copy, so a caller that adds or removes
     * entries changes this bean's state for every other holder.
     */
    public List<LevelUpContentBean> getCity_discount() {
        return city_discount;
    }

    public List<LevelUpContentBean> getFamily_discount() {
        return family_discount;
    }

    public List<LevelUpContentBean> getManager_discount() {
        return manager_discount;
    }

    public List<LevelUpContentBean> getProvince_discount() {
        return province_discount;
    }

    public List<LevelUpContentBean> getRetail_discount() {
        return retail_discount;
    }

    public List<LevelUpContentBean> getSale_discount() {
        return sale_discount;
    }

    public List<LevelUpContentBean> getSum_discount() {
        return sum_discount;
    }

    public List<LevelUpContentBean> getVip_discount() {
        return vip_discount;
    }

    /**
     * Setters keep the caller's list reference, so later changes to that list show through the
     * getters.
     */
    public void setCity_discount(List<LevelUpContentBean> city_discount) {
        this.city_discount = city_discount;
    }

    public void setFamily_discount(List<LevelUpContentBean> family_discount) {
        this.family_discount = family_discount;
    }

    public void setManager_discount(List<LevelUpContentBean> manager_discount) {
        this.manager_discount = manager_discount;
    }

    public void setProvince_discount(List<LevelUpContentBean> province_discount) {
        this.province_discount = province_discount;
    }

    public void setRetail_discount(List<LevelUpContentBean> retail_discount) {
        this.retail_discount = retail_discount;
    }

    public void setSale_discount(List<LevelUpContentBean> sale_discount) {
        this.sale_discount = sale_discount;
    }

    public void setSum_discount(List<LevelUpContentBean> sum_discount) {
        this.sum_discount = sum_discount;
    }

    public void setVip_discount(List<LevelUpContentBean> vip_discount) {
        this.vip_discount = vip_discount;
    }
}
