package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class AdditionalActBean implements Serializable {

    private String aditional_goods;
    private List<PurchaseShopAddGoodBean> goods;
    private String title;

    public String getAditional_goods() {
        return aditional_goods;
    }

    public List<PurchaseShopAddGoodBean> getGoods() {
        return goods;
    }

    public String getTitle() {
        return title;
    }
}
