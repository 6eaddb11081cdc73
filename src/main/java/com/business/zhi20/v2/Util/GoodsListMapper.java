/*
 * Stateless singleton Function for stream map steps: it casts each element to
 * ConfirmOrder.DataBean.GoodsListBean, hands it to ListStreamUtil.mapGoods and returns that same
 * object.
 */
package com.business.zhi20.v2.Util;

import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;

import java.util.function.Function;

public final class GoodsListMapper implements Function {
    public static final GoodsListMapper INSTANCE = new GoodsListMapper();

    private GoodsListMapper() {

    }

    @Override
    public final Object apply(Object goods) {
        ConfirmOrder.DataBean.GoodsListBean bean = (ConfirmOrder.DataBean.GoodsListBean) goods;
        ListStreamUtil.mapGoods(bean);
        return bean;
    }
}
