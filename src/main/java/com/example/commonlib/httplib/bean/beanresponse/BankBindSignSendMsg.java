/*
 * Holds an SMS sign order id and single and daily limit amounts as public strings, read directly
 * with no accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class BankBindSignSendMsg {
    public String sms_sign_order_id;
    public String single_limit_money;
    public String day_limit_money;
}
