/*
 * Pairs an int bankType with a PayCardItemBean response object. Both fields are public and are set
 * through the single constructor.
 */
package com.example.commonlib.eventbus;

import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

public class BankAddCardEvent {
    public int bankType;
    public PayCardItemBean payCardItemBean;

    public BankAddCardEvent(int bankType, PayCardItemBean payCardItemBean) {
        this.bankType = bankType;
        this.payCardItemBean = payCardItemBean;
    }
}
