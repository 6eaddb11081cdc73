/*
 * Holds two int prices, discount_express_price and express_price; both read 0 when unset.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class InstallExpressBean implements Serializable {

    private int discount_express_price;
    private int express_price;

    public int getDiscount_express_price() {
        return discount_express_price;
    }

    public int getExpress_price() {
        return express_price;
    }
}
