/*
 * Gathers one user's profile fields with two lists: order_list of OrderListBean entries and
 * refund_order_list of SaleReturnOrderBean entries. Amounts such as total_refund_price are
 * Strings, and either list is null when absent.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class SaleRevenuOrderBean {


    public int user_type; //用户类型
    public String user_id;


    public List<OrderListBean> order_list;
    public List<SaleReturnOrderBean> refund_order_list;

    public String nickname;
    public String realname;
    public String headimg;
    public String remark_name;//备注名称
    public String phone;
    public String total_refund_price;
    public int retail_level;
    public String retail_level_text;
    public int level_id;
    public String level_id_text;
    public int logout_status;

    public static class OrderListBean {
        public String order_id;
        public String earnings; //收益
        public String income;//收入
        public String created_at;
        public int source;
        public String supplier_name;
        public int type;//退款类型
    }
}
