/*
 * Reuses GiftMainItemDetailBean.CombItemBean for comb, and since getComb returns that object, its
 * setters can change the item held here. Prices are longs, while num stays a string.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class GiftMainConfirmConversionBean implements Serializable {

    private GiftMainItemDetailBean.CombItemBean comb;
    private long express_price;
    private int freight_type;
    private String notice;
    private String num;
    private long total_sale_price;

    public GiftMainItemDetailBean.CombItemBean getComb() {
        return comb;
    }

    public long getExpress_price() {
        return express_price;
    }

    public int getFreight_type() {
        return freight_type;
    }

    public String getNotice() {
        return notice;
    }

    public String getNum() {
        return num;
    }

    public long getTotal_sale_price() {
        return total_sale_price;
    }
}
