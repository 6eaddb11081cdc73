/*
 * Holds five public string fields with no methods; order_num, total_price and user_num are text,
 * so arithmetic on them needs parsing.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class GoodsSaleSummryBean implements Serializable {

    public String goods_image;
    public String goods_name;
    public String order_num;
    public String total_price;
    public String user_num;
}
