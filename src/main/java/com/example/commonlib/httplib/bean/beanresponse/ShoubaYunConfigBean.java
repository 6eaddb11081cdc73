/*
 * Public-field config holder; is_show_shouba_shop_h5 is a String flag, not a boolean.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ShoubaYunConfigBean {


    public String is_show_shouba_shop_h5;
    public String cloudmall_api_domain;
    public String shouba_shop_h5_link;
}
