/*
 * Public-field holder for an int code, a message string and one protocol entry.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class WelfareAwardBean {
    public int code;
    public String shoudian_msg;
    public FaDadaAutoSignStatusBean.ProtocolBean authorization;
}
