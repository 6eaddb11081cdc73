/*
 * Declares status and error fields itself rather than extending BaseResponseBean, wrapping
 * SaleRevenueBean rows.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class SaleRevenueChartBean {
    public boolean status;
    public String error_code;
    public String error_msg;
    public List<SaleRevenueBean> data;

}
