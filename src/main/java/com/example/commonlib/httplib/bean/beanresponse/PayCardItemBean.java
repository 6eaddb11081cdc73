/*
 * Holds one bank card entry as public mutable fields. id and source_type are Strings, while the
 * is_can_ flags and the type codes are ints.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class PayCardItemBean implements Serializable {

    public String bank_account_name;
    public String bank_card_num;
    public int bank_card_type;
    public String bank_channel_no;
    public String bank_logo;
    public String bank_name;
    public String bank_phone;
    public String id;
    /**
     * The is_can_ permission flags are ints, so callers compare them with numbers; each stays 0
     * when no value was written.
     */
    public int is_can_unbind;
    public int is_can_view_bankcard;
    public int is_can_view_trade_limit;
    public int is_sign;
    public String source_type;
    public String tips_text;
    public int use_bankcard_type;
}
