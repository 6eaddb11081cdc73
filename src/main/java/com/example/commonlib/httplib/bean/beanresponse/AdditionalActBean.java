/*
 * Groups a title with a goods list and a nested list of the same type, so the structure can repeat
 * to any depth.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class AdditionalActBean implements Serializable {

    /**
     * Code that walks aditional_goods recursively must stop on a null or empty list.
     */
    private List<AdditionalActBean> aditional_goods;
    private List<PurchaseShopAddGoodBean> goods;
    private String title;

    public List<AdditionalActBean> getAditional_goods() {
        return aditional_goods;
    }

    public List<PurchaseShopAddGoodBean> getGoods() {
        return goods;
    }

    public String getTitle() {
        return title;
    }
}
