/*
 * Carries a combination id, a level id and two lists of MaterialCommitOrderBean.SkuIdBean, one
 * named goods and one named additional_goods_list, through plain accessors with no other logic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes both lists, so it succeeds only if the list
 * objects and their elements are serializable.
 */
public class PurchaseAddPutNetBean implements Serializable {

    String comb_id;
    int level_id;
    List<MaterialCommitOrderBean.SkuIdBean> goods;
    List<MaterialCommitOrderBean.SkuIdBean> additional_goods_list;

    public List<MaterialCommitOrderBean.SkuIdBean> getAdditional_goods_list() {
        return additional_goods_list;
    }

    public String getComb_id() {
        return comb_id;
    }

    public List<MaterialCommitOrderBean.SkuIdBean> getGoods() {
        return goods;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setAdditional_goods_list(List<MaterialCommitOrderBean.SkuIdBean> additional_goods_list) {
        this.additional_goods_list = additional_goods_list;
    }

    public void setComb_id(String comb_id) {
        this.comb_id = comb_id;
    }

    public void setGoods(List<MaterialCommitOrderBean.SkuIdBean> goods) {
        this.goods = goods;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }
}
