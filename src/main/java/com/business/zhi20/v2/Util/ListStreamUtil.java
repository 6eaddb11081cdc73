/*
 * Merges order lines that share a goods id into one line whose num is the sum, using streams on
 * API 24 and later and a HashMap loop below that. Both paths keep the first-seen bean for each id
 * and add later quantities into it, so the input beans are modified, and the returned order
 * follows map iteration rather than input order.
 */
package com.business.zhi20.v2.Util;

import android.os.Build;

import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ListStreamUtil {

    /***
     * 获取到订单页通过流进行合并商品(流需要sdk 24及以上)
     * @param dataList
     * @return
     */
    public static List<ConfirmOrder.DataBean.GoodsListBean> getStreamListSum(List<ConfirmOrder.DataBean.GoodsListBean> dataList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Map<Integer, ConfirmOrder.DataBean.GoodsListBean> linkedHashMap =
                    dataList.stream().collect(Collectors.toMap(ConfirmOrder.DataBean.GoodsListBean::getGoods_id,
                            bean -> bean,
                            (bean, other) -> {
                                // toMap calls this merge only for a duplicate id; for example,
                                // lines (id 5, num 2), (id 7, num 1), (id 5, num 3) become one
                                // id-5 line with num 5 and one id-7 line with num 1.
                                bean.setNum(bean.getNum() + other.getNum());
                                return bean;
                            }));
            // Collectors.toMap without a map supplier makes no ordering promise, so despite the
            // variable name the values are not kept in insertion order.
            return linkedHashMap.values().stream().collect(Collectors.toList());
        } else
            return getSumList(dataList);
    }

    /**
     * toMap 的取值: 订单行原样作为值
     */
    static ConfirmOrder.DataBean.GoodsListBean mapGoods(ConfirmOrder.DataBean.GoodsListBean bean) {
        return bean;
    }

    /**
     * toMap 的合并: 相同商品 id 的数量加到第一个订单行上
     */
    static ConfirmOrder.DataBean.GoodsListBean mergeGoods(ConfirmOrder.DataBean.GoodsListBean bean, ConfirmOrder.DataBean.GoodsListBean other) {
        bean.setNum(bean.getNum() + other.getNum());
        return bean;
    }

    public static List<ConfirmOrder.DataBean.GoodsListBean> getSumList(List<ConfirmOrder.DataBean.GoodsListBean> dataList) {
        Map<Integer, ConfirmOrder.DataBean.GoodsListBean> map = new HashMap<>();
        for (ConfirmOrder.DataBean.GoodsListBean category : dataList) {
            if (map.containsKey(category.getGoods_id())) {
                ConfirmOrder.DataBean.GoodsListBean newCategory = map.get(category.getGoods_id());
                int num = newCategory.getNum();
                int num1 = category.getNum();
                //相同商品id的数量求和
                newCategory.setNum(num + num1);
                // The stored bean was already updated in place, so this put just writes the same
                // object back.
                map.put(category.getGoods_id(), newCategory);
            } else {
                //添加数据到map里面
                map.put(category.getGoods_id(), category);
            }
        }

        List<ConfirmOrder.DataBean.GoodsListBean> categoryList = new ArrayList<>();
        Set<Integer> keys = map.keySet();
        for (Integer key : keys) {
            categoryList.add(map.get(key));
        }
        return categoryList;
    }
}
