/*
 * A flat Serializable record of revenue figures for one row: totals, yester_ figures, ratios,
 * counts and user profile fields, all as public fields with no behavior. Three totals also have a
 * _format companion String that is stored independently, so nothing keeps a raw value and its
 * formatted version consistent. Because amounts, counts and ratios are all Strings, callers must
 * parse them, and a null or non-numeric value makes Integer.parseInt or Double.parseDouble throw.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SaleRevenueBean implements Serializable {
    public String total_user_income_format;
    public String total_user_earnings_format;
    public String total_user_refund_format;
    public String time;

    public String total_user_income;
    public String total_user_earnings;
    public String total_user_distribution_income;
    public String total_user_refund;
    public String time_mark;
    public String income;
    public String earnings;
    public String order_num;
    public String refund_price;
    public String user_id;
    public String username;
    public String headimg;
    public String user_num;
    public String yester_income;
    public String yester_earnings;
    public String yester_refund_amount;
    public String ratio_user_income;
    public String ratio_user_earnings;
    public String ratio_refund_price;
    public String yester_order_num;
    public String refund_num;
    public String total_user_distribution_earnings;
    public String yester_total_user_income;
    public String yester_total_user_earnings;
    public String yester_total_user_distribution_income;
    public String yester_total_user_distribution_earnings;
    public String yester_user_num;
    public String yester_bonus;
    public String yester_total_refund_price;
    public String yester_total_user_retail_income;
    public String yester_total_user_retail_earnings;
    public String total_user_retail_income;
    public String total_user_retail_earnings;
    public String bonus;
    public String refund;
    public String refund_amount;
    /**
     * The int fields, such as source, show_time and show_subsidy, default to 0 when not set, so 0
     * also stands for a missing value.
     */
    public int source;
    public int show_time;
    public int user_level_type;
    public int user_type;
    public int retail_level;
    public String retail_level_text;
    public int show_subsidy;
    public int level_id;
    public String level_id_text;
    public int logout_status;
    public String total_refund_price;

}
