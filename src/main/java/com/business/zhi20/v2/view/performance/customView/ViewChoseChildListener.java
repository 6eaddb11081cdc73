package com.business.zhi20.v2.view.performance.customView;

import com.example.commonlib.httplib.bean.beanresponse.InvoiceChoseItem;

import java.util.List;

/**
 * 自定义view，内部选择，需要有一个回调方法
 */
public interface ViewChoseChildListener {
    /**
     * @param allList    同类型选项
     * @param defaultStr 已选内容
     */
    void clickChild(List<InvoiceChoseItem> allList, String defaultStr);
}
