/*
 * All six fields are public Strings, including read_num, which must be parsed before any
 * arithmetic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class RulerCenterListBean {
    public String id;// 消息id
    public String code;
    public String title; // 消息标题
    public String content; //消息内容
    public String read_num;//阅读次数
    public String created_at_format; //发布时间
}
