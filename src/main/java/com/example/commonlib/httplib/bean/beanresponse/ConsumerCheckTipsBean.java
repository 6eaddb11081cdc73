/*
 * Carries a tips string and a can_buy_now flag; it extends nothing, and its fields are
 * package-private.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ConsumerCheckTipsBean {
    String tips;
    boolean can_buy_now;

    public String getTips() {
        return tips;
    }

    public boolean isCan_buy_now() {
        return can_buy_now;
    }

    public void setCan_buy_now(boolean can_buy_now) {
        this.can_buy_now = can_buy_now;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
