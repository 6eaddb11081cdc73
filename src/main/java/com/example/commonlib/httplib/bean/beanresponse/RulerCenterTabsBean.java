/*
 * Three public String fields with no behavior; each starts null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class RulerCenterTabsBean {
    public String id; //消息类型id
    public String code;// 类型编码
    public String text; //类型文字
}
