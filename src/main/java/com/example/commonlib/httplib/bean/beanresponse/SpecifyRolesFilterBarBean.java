/*
 * Holds three lists of filter options, each option a value, a display text and a chosen flag that
 * callers can toggle through setChose.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class SpecifyRolesFilterBarBean {


    /**
     * The lists stay null until set and are returned by reference, so changes made through a
     * getter affect this object.
     */
    List<FilterBarBean> deal_way;

    List<FilterBarBean> refund_apply_status;

    List<FilterBarBean> shop_level;

    public List<FilterBarBean> getDeal_way() {
        return deal_way;
    }

    public void setDeal_way(List<FilterBarBean> deal_way) {
        this.deal_way = deal_way;
    }

    public List<FilterBarBean> getRefund_apply_status() {
        return refund_apply_status;
    }

    public void setRefund_apply_status(List<FilterBarBean> refund_apply_status) {
        this.refund_apply_status = refund_apply_status;
    }

    public List<FilterBarBean> getShop_level() {
        return shop_level;
    }

    public void setShop_level(List<FilterBarBean> shop_level) {
        this.shop_level = shop_level;
    }

    /**
     * Option item whose value and display text are separate strings.
     */
    public static class FilterBarBean {

        String value;
        String text;
        /**
         * Defaults to false; the accessors isChose and setChose expose it under the bean property
         * name chose.
         */
        boolean isChose;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isChose() {
            return isChose;
        }

        public void setChose(boolean chose) {
            isChose = chose;
        }
    }
}
