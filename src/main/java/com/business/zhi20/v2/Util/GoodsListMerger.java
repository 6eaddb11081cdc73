package com.business.zhi20.v2.Util;

import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;

import java.util.function.BinaryOperator;

/*查询出来的对象的goodsList进行合并，结果并入第一个对象*/
public final class GoodsListMerger implements BinaryOperator {
    /**
     * Stateless reduce operator: ListStreamUtil merges p2 into p1, and p1 is returned, so the
     * first element collects the result.
     */
    public static final GoodsListMerger INSTANCE = new GoodsListMerger();

    private GoodsListMerger() {
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        // Both arguments must be GoodsListBean, or the cast throws ClassCastException.
        ConfirmOrder.DataBean.GoodsListBean bean = (ConfirmOrder.DataBean.GoodsListBean) p1;
        ListStreamUtil.mergeGoods(bean,
                (ConfirmOrder.DataBean.GoodsListBean)p2);
        return bean;
    }
}
