/*
 * Callback for inventory actions on one goods entry: updating a SKU, adding one, the inventory
 * button, exchange and clearing all SKUs of the goods at a list position.
 */
package com.business.zhi20.v2.view.newMall.util;

import com.example.commonlib.httplib.bean.beanresponse.MyInventoryBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

public interface InventoryManagementListener {
    void skuUpdate(MyInventoryBean.DataBean.GoodsDataBean goodsData, MallGoodSkuBean bean);

    void addSku(MyInventoryBean.DataBean.GoodsDataBean goodsData);

    void inventory_btn(MyInventoryBean.DataBean.GoodsDataBean goodsData);

    void exchangeCup(MyInventoryBean.DataBean.GoodsDataBean goodsData);

    void clearAllSku(int goodPosition, MyInventoryBean.DataBean.GoodsDataBean goodsData);
}
