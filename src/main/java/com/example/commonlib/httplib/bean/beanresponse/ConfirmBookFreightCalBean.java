/*
 * Holds one long express_price value with a getter and a setter; it reads 0 until set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ConfirmBookFreightCalBean {

    private long express_price;

    public long getExpress_price() {
        return express_price;
    }

    public void setExpress_price(long express_price) {
        this.express_price = express_price;
    }
}
