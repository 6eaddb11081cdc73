/*
 * Holds three int flags for one privilege record, with plain getters and setters and no checks.
 * Each flag stays 0 until its setter runs, and any int, negative or large, is stored exactly as
 * given.
 */
package com.example.commonlib.httplib.bean.beanresponse;

/**
 * 囤货特权
 */
public class InventoryPrivilege {

    int can_exchange;
    int can_purchase;
    int can_take;

    public int getCan_exchange() {
        return can_exchange;
    }

    public int getCan_purchase() {
        return can_purchase;
    }

    public int getCan_take() {
        return can_take;
    }

    public void setCan_exchange(int can_exchange) {
        this.can_exchange = can_exchange;
    }

    public void setCan_purchase(int can_purchase) {
        this.can_purchase = can_purchase;
    }

    public void setCan_take(int can_take) {
        this.can_take = can_take;
    }
}
