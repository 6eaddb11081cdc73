package com.business.zhi20.v2.widget;

import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentOrderBean;

import java.util.List;

/**
 * 分期发货列表里每一期的操作
 */
public interface InstallmentClickListener {

    /**
     * 选择发货日期
     */
    void timeSelect(int chosePosition, InstallmentOrderBean installmentOrderBean);

    /**
     * 删除这一期(商品数量退回第一期)
     */
    void delete(int chosePosition, List<ConfirmOrder.DataBean.GoodsListBean> removeList);

    /**
     * 这一期的商品数量改了
     */
    void update(ConfirmOrder.DataBean.GoodsListBean goodsListBean, InstallmentOrderBean installmentOrderBean);

    /**
     * 选择收货地址
     */
    void addressSelect(int chosePosition, InstallmentOrderBean installmentOrderBean);
}
