package com.business.zhi20.v2.widget;

import com.example.commonlib.httplib.bean.beanresponse.InventoryStagingBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;

import java.util.List;

/**
 * 库存分期提货列表里每一期的操作
 */
public interface InventoryStagingClickListener {

    /**
     * 选择发货日期
     */
    void timeSelect(int chosePosition, InventoryStagingBean stagingBean);

    /**
     * 删除这一期(商品数量退回第一期)
     */
    void delete(int chosePosition, List<PeriodStockPlansGoodBean> removeList);

    /**
     * 这一期的商品数量改了
     */
    void update(PeriodStockPlansGoodBean goodsBean, InventoryStagingBean stagingBean);

    /**
     * 选择收货地址
     */
    void addressSelect(int chosePosition, InventoryStagingBean stagingBean);
}
