/*
 * Same shape as SaleRevenueChartBean: a status flag, error strings and SaleRevenueBean rows.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class SaleRevenueRankBean {
    public boolean status;
    public String error_code;
    public String error_msg;
    public List<SaleRevenueBean> data;
}
