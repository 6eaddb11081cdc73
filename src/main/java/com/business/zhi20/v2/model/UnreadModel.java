/*
 * Tells the server that a red-dot tip of a given type has been seen by calling the shared Retrofit
 * service on the schedulers from RxUtil.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.iview.IBaseViewModel;

/**
 * 未读红点: 看过某个页签后告诉服务端去掉它的红点
 */
public class UnreadModel extends IBaseViewModel {

    /**
     * @param codeType 红点类型, 如潜在客户 "potential_investor"
     */
    public void addTips(String codeType) {
        // The subscription is kept through addDisposable from the base class; the response is
        // ignored and a failure is only printed, so the caller gets no result either way.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .addTips(codeType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                }, Throwable::printStackTrace));
    }
}
