/*
 * Same four fields as SaleRevenueRankBean; data stays null until assigned.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class SaleRevenueTableBean {
    public boolean status;
    public String error_code;
    public String error_msg;
    public List<SaleRevenueBean> data;
}
