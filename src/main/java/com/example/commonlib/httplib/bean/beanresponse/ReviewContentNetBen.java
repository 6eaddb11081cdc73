/*
 * Groups seven review sections as public fields with no behavior, four of which reuse the
 * ReviewContentTask shape. ReviewContentTalk and ReviewContentFail each hold a data field of their
 * own type, so one such object can wrap another; code walking that chain should stop at the first
 * null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ReviewContentNetBen {
    public ReviewContentTask yesterday_task;
    public ReviewContentTask yesterday_add;
    public ReviewContentRevenue yesterday_revenue;
    public ReviewContentTalk yesterday_talk;
    public ReviewContentFail yesterday_hope_fail;
    public ReviewContentTask yesterday_stock;
    public ReviewContentTask yesterday_out;

    /**
     * ReviewContentTask mixes a single business_partner item with four lists of
     * ReviewContentCommonItemBean, and any of them may be null when not set.
     */
    public static class ReviewContentTask {
        public ReviewContentCommonItemBean business_partner;
        public String msg;
        public int is_supplier_order;
        public List<ReviewContentCommonItemBean> tasks;
        public List<ReviewContentCommonItemBean> user_take_deliver_goods_statistics;
        public List<ReviewContentCommonItemBean> user_retail_deliver_goods_statistics;
        public List<ReviewContentCommonItemBean> data;
        public String suggest_msg;
    }


    public static class ReviewContentRevenue {
        public String suggest_msg;
        public String user_total_earnings;
        public String user_distribution_earnings;
        public String user_retail_earnings;
    }

    public static class ReviewContentTalk {
        public List<ReviewContentCommonItemBean> service;
        public List<ReviewContentCommonItemBean> retail;
        public String suggest_msg;
        public ReviewContentTalk data;
    }

    public static class ReviewContentFail {
        public int user_unbind_num;
        public int user_refund_num;
        public String user_unbind_tips;
        public String suggest_msg;
        public ReviewContentFail data;
    }


}
