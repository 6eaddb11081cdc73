/*
 * Collects eight discount groups of one shape (sale, family, retail, vip, city, province, manager
 * and sum), each a GroupBean with a condition, a message, a type, a chunk and a discount amount.
 * The outer bean holds no logic; every getter returns the stored GroupBean, which is null if never
 * set, so callers must check each group before reading it. Both classes are Serializable, so the
 * whole set can be passed as one object.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class DiscountBean implements Serializable {

    /**
     * The group fields are package-private and can be set directly from this package, skipping the
     * setters.
     */
    GroupBean sale_discount;
    GroupBean family_discount;
    GroupBean retail_discount;
    GroupBean vip_discount;
    GroupBean city_discount;
    GroupBean province_discount;
    GroupBean manager_discount;

    public GroupBean getSum_discount() {
        return sum_discount;
    }

    public void setSum_discount(GroupBean sum_discount) {
        this.sum_discount = sum_discount;
    }

    /**
     * Declared after its accessors; field position in the class does not affect them, so this
     * group behaves like the others.
     */
    GroupBean sum_discount;

    public GroupBean getCity_discount() {
        return city_discount;
    }

    public GroupBean getProvince_discount() {
        return province_discount;
    }

    public GroupBean getManager_discount() {
        return manager_discount;
    }

    public void setCity_discount(GroupBean city_discount) {
        this.city_discount = city_discount;
    }

    public void setProvince_discount(GroupBean province_discount) {
        this.province_discount = province_discount;
    }

    public void setManager_discount(GroupBean manager_discount) {
        this.manager_discount = manager_discount;
    }

    public GroupBean getSale_discount() {
        return sale_discount;
    }

    public GroupBean getFamily_discount() {
        return family_discount;
    }

    public GroupBean getRetail_discount() {
        return retail_discount;
    }

    public GroupBean getVip_discount() {
        return vip_discount;
    }

    public void setSale_discount(GroupBean sale_discount) {
        this.sale_discount = sale_discount;
    }

    public void setFamily_discount(GroupBean family_discount) {
        this.family_discount = family_discount;
    }

    public void setRetail_discount(GroupBean retail_discount) {
        this.retail_discount = retail_discount;
    }

    public void setVip_discount(GroupBean vip_discount) {
        this.vip_discount = vip_discount;
    }

    /**
     * One discount group; condition, type and chunk are ints and discount is a long, all reading 0
     * when unset, so a zero discount and a missing one look alike.
     */
    public static class GroupBean implements Serializable {

        int condition;
        String msg;
        int type;
        int chunk;
        /**
         * A long, so amounts can exceed the int limit of 2,147,483,647.
         */
        long discount;

        public int getCondition() {
            return condition;
        }

        public String getMsg() {
            return msg;
        }

        public int getType() {
            return type;
        }

        public int getChunk() {
            return chunk;
        }

        public long getDiscount() {
            return discount;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setChunk(int chunk) {
            this.chunk = chunk;
        }

        public void setDiscount(long discount) {
            this.discount = discount;
        }
    }
}
