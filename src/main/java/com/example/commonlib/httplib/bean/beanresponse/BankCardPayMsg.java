/*
 * Holds bank card payment details in public fields that are read and written directly, with no
 * accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class BankCardPayMsg implements Serializable {

    public String bank_card_num;
    public String bank_logo;
    public String bank_name;
    public String bank_phone;
    public int order_amount;
}
