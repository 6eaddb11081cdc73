/*
 * Wraps one RechargeBean response object in a public field and stores the reference as passed.
 */
package com.example.commonlib.eventbus;

import com.example.commonlib.httplib.bean.beanresponse.RechargeBean;

public class BalancePayEvent {
    public RechargeBean rechargeBean;

    public BalancePayEvent(RechargeBean rechargeBean) {
        this.rechargeBean = rechargeBean;
    }
}
