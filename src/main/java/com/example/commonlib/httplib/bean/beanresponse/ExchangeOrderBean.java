/*
 * Carries the result of an exchange order: the order id, a price difference, a shipping price, a
 * free-shipping flag and a list of delivery options. The options reuse the ExpressSBean type from
 * ExpressBean, so one option class serves both responses.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ExchangeOrderBean {

    private long diff_price;
    private long express_price;
    private int is_free_shipping;
    private int order_id;
    /**
     * Package-private rather than private, so classes in this package can read or replace the list
     * without going through the accessors.
     */
    List<ExpressBean.DataBean.ExpressSBean> express;

    public long getDiff_price() {
        return diff_price;
    }

    public List<ExpressBean.DataBean.ExpressSBean> getExpress() {
        return express;
    }

    public long getExpress_price() {
        return express_price;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setDiff_price(long diff_price) {
        this.diff_price = diff_price;
    }

    public void setExpress(List<ExpressBean.DataBean.ExpressSBean> express) {
        this.express = express;
    }

    public void setExpress_price(long express_price) {
        this.express_price = express_price;
    }

    public void setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
