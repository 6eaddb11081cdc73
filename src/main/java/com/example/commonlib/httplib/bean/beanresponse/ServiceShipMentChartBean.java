/*
 * Holds one chart point: a time label and three float amounts, whose meanings are given in the
 * field comments.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ServiceShipMentChartBean {
    public String time;
    public float distribute_income; //经销商发货额
    public float director_income;  //厂商发货额
    public float total_income;     //总发货额
}
