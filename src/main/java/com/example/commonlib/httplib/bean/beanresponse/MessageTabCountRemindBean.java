/*
 * Holds three message counters as public long fields, each 0 until set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class MessageTabCountRemindBean {
    public long click_notice_count; //点击提醒消息 权益加上领导提醒
    public long shop_message_count; //商户消息
    public long system_notice_count; //系统通知

}
