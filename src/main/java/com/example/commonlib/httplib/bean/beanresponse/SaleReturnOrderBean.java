/*
 * Describes one returned order as public String fields plus an int source. It is Serializable, so
 * it can be passed whole through Java serialization. Prices are Strings and need parsing before
 * arithmetic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SaleReturnOrderBean implements Serializable {
    public String order_id; //订单id 退款  或者 收益
    public String order_sn; //订单号
    /**
     * 订单类型名称 过滤后的
     */
    public String order_type;
    /**
     * 支付价格
     */
    public String order_price;

    public String trade_desc;

    /**
     * 退货支付时间
     */
    public String refund_at_format;
    /**
     * 支付方式
     */
    public String pay_way;
    /**
     * 支付账户
     */
    public String pay_account;
    /**
     * 下单时间
     */
    public String order_created_at_format;
    /**
     * 实际支付时间
     */
    public String order_pay_at_format;
    /**
     * 退货价格
     */
    public String refund_price;
    public int source;
}
