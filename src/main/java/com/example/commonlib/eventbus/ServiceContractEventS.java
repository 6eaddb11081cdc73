/*
 * Pairs one DataBean item, nested in ServiceContractListBean.ListBean, with an isFirst flag, both
 * set by the constructor.
 */
package com.example.commonlib.eventbus;

import com.example.commonlib.httplib.bean.beanresponse.ServiceContractListBean;

public class ServiceContractEventS {
    public ServiceContractListBean.ListBean.DataBean itemBean;
    public boolean isFirst;

    public ServiceContractEventS(ServiceContractListBean.ListBean.DataBean itemBean, boolean isFirst) {
        this.itemBean = itemBean;
        this.isFirst = isFirst;
    }
}
