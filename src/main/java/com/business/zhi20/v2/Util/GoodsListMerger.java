package com.business.zhi20.v2.Util;

import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;

import java.util.function.BinaryOperator;

/*查询出来的对象的goodsList进行合并，结果并入第一个对象*/
public final class GoodsListMerger implements BinaryOperator {
    /**
     * Stateless reduce operator: ListStreamUtil merges second into first, and first is returned, so the
     * first element collects the result.
     */
    public static final GoodsListMerger INSTANCE = new GoodsListMerger();

    private GoodsListMerger() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Both arguments must be GoodsListBean, or the cast throws ClassCastException.
        ConfirmOrder.DataBean.GoodsListBean bean = (ConfirmOrder.DataBean.GoodsListBean) first;
        ListStreamUtil.mergeGoods(bean,
                (ConfirmOrder.DataBean.GoodsListBean)second);
        return bean;
    }
}
