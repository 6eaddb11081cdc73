/*
 * Two public String fields with no behavior; both are null until assigned.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ReviewDateBean {
    public String date_format;//展示时间
    public String date_param;//请求时间
}
