/*
 * Pairs two public Strings, topStr and bottomStr; both start null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ReviewTowTextBean {
    public String topStr;
    public String bottomStr;
}
