/*
 * Aggregates the member detail screen's data as public fields: monthly order and sales series,
 * rankings, recent activity, point and sign-in figures, overall order data, a warning message, the
 * member's info and upgrade progress, and a stock section. Most series are lists of
 * MemberShipDetailTypeBean, so one item type serves many charts. The nested UserStock groups stock
 * entries with a numeric total and a display text.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberShipDetailBean {

    //利润数据

    public List<MemberShipDetailTypeBean> month_order_data;//月度订单
    public List<MemberShipDetailTypeBean> month_order_money_statistics;//月销售额月度分布
    public List<MemberShipDetailTypeBean> month_order_user_statistics;//月订单量月度分布
    public String month_time;

    //排名数据
    public List<MemberShipDetailTypeBean> ranking_data;//排行榜

    //近期动态数据
    public RecentlyStateBean recently_state;

    public List<MemberShipDetailTypeBean> type;//积分，签到次数，积分日排行，

    //总体会员数据
    public List<MemberShipDetailTypeBean> total_order_data;

    public List<MemberShipDetailTypeBean> user_statistics;

    //极度预警
    public String user_early_warning_msg;


    //会员信息
    public MemberShipDetailUserInfoBean user_info;
    public LevelSvipProgressBean upgrade_privilege;

    // 库存
    public UserStock user_stock;


    /**
     * Unlike the outer class, this keeps its fields private behind getters and setters. stock_num
     * is an int total while each entry's num is a String, and the two are not cross-checked.
     */
    public static class UserStock {
        private List<MemberShipDetailTypeBean> recommendation_message;//数据分析展示

        private List<MemberUserStockBean> stock_list;//库存列表 名字库存
        private int stock_num;//总库存
        private String stock_text;

        public List<MemberShipDetailTypeBean> getRecommendation_message() {
            return recommendation_message;
        }

        public List<MemberUserStockBean> getStock_list() {
            return stock_list;
        }

        public int getStock_num() {
            return stock_num;
        }

        public String getStock_text() {
            return stock_text;
        }

        public void setRecommendation_message(List<MemberShipDetailTypeBean> recommendation_message) {
            this.recommendation_message = recommendation_message;
        }

        public void setStock_list(List<MemberUserStockBean> stock_list) {
            this.stock_list = stock_list;
        }

        public void setStock_num(int stock_num) {
            this.stock_num = stock_num;
        }

        public void setStock_text(String stock_text) {
            this.stock_text = stock_text;
        }
    }



}
