/*
 * Plain carrier of order and payment-selection values, with public fields and no logic; because it
 * is Serializable, it can travel in Intent or Bundle extras.
 */
package com.business.zhi20.v2.view.convergePay.util;

import java.io.Serializable;

/**
 * 订单支付  选择支付方式   下单  返回参数
 */
public class SelectPayStyleItem implements Serializable {

    public String code;
    public int card_is_sign;
    public String order_id;
    public String fq_num;
    public String card_num;
    public String card_id;
    public String order_sn;
    public int order_type;
    public String order_no;
    public long order_price;
    public String order_type_str;
    public boolean need_callBack;

}
