/*
 * Carries a tab's type, count, status, text and status code in public fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ReplenishmentTabBean {
    public String type;
    public int count;
    public String status;
    public String text;
    public String status_code;
}
