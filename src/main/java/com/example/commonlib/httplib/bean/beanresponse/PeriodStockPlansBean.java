/*
 * Holds the result of checking a set of goods before they go to the cart: the goods list, tip
 * texts to show and freight totals. Each value is a plain field with accessors. A key absent from
 * the response leaves an int at 0 and a String at null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 预存购物检查bean
 */

public class PeriodStockPlansBean{
    /**
     * list : []
     * status : true
     * error_msg : 提交成功
     * tips_staging_text : 注意：商品任意一项不满足，既不能添加购物车
     * is_show_period : 1
     * delivery_tips : 本产品是零售商品，实际配送区域和时间以收货地为准
     * express_price : 12  商品存在多个运费时，总运费
     */

    private List<PeriodStockPlansGoodBean> goods_list;
    private String submit_installment_tips_text;//当不能提交时的文字
    private String submit_staging_tips_text;//当不能提交时的文字
    private String tips_staging_text;//顶部提示文字
    private int is_show_period;
    private int express_price;//商品存在多个运费时，总运费
    private int discount_express_price;//商品顺丰单独提交金额
    private int address_disabled;//如果购物车里有商品不能下单，地址就是不能点击的
    private String delivery_tips;

    public String getSubmit_staging_tips_text() {
        return submit_staging_tips_text;
    }

    public void setSubmit_staging_tips_text(String submit_staging_tips_text) {
        this.submit_staging_tips_text = submit_staging_tips_text;
    }

    /**
     * Each element is one PeriodStockPlansGoodBean; this returns null if the response has no
     * goods_list key.
     */
    public List<PeriodStockPlansGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<PeriodStockPlansGoodBean> goods_list) {
        this.goods_list = goods_list;
    }

    public String getSubmit_installment_tips_text() {
        return submit_installment_tips_text;
    }

    public void setSubmit_installment_tips_text(String submit_installment_tips_text) {
        this.submit_installment_tips_text = submit_installment_tips_text;
    }

    public String getTips_staging_text() {
        return tips_staging_text;
    }

    public void setTips_staging_text(String tips_staging_text) {
        this.tips_staging_text = tips_staging_text;
    }

    /**
     * This is an int rather than a boolean; the sample sends 1, so callers compare it with a
     * number.
     */
    public int getIs_show_period() {
        return is_show_period;
    }

    public void setIs_show_period(int is_show_period) {
        this.is_show_period = is_show_period;
    }

    public int getExpress_price() {
        return express_price;
    }

    public void setExpress_price(int express_price) {
        this.express_price = express_price;
    }

    /**
     * This is a separate total from express_price (12 in the sample); nothing here adds or
     * subtracts one from the other.
     */
    public int getDiscount_express_price() {
        return discount_express_price;
    }

    public void setDiscount_express_price(int discount_express_price) {
        this.discount_express_price = discount_express_price;
    }

    /**
     * This cart-wide flag arrives separately from the address_disabled on each goods item, and
     * this class does not compute it from them.
     */
    public int getAddress_disabled() {
        return address_disabled;
    }

    public void setAddress_disabled(int address_disabled) {
        this.address_disabled = address_disabled;
    }

    public String getDelivery_tips() {
        return delivery_tips;
    }

    public void setDelivery_tips(String delivery_tips) {
        this.delivery_tips = delivery_tips;
    }
}
