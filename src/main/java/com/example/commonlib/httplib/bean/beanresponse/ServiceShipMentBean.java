/*
 * Groups shipment statistics: a time mark, a current-total block with quarter-on-quarter fields,
 * director and distribution sales pairs, an analysis block and a contribution list. Unlike the
 * response beans, it has no base class and no accessors, so callers read and write the public
 * fields directly. Amounts and counts are kept as Strings, and only type and level codes are ints.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ServiceShipMentBean {
    public String time_mark;
    public TotalCurrentBean total_current;
    /**
     * This field and distribution_sales_amount share the DirectorSalesAmount type, so each holds
     * one current and one last amount.
     */
    public DirectorSalesAmount director_sales_amount;
    public DirectorSalesAmount distribution_sales_amount;
    public ServiceShipmentAnalyse service_shipment_analyse;
    public List<DistributionContributionList> distribution_contribution_list;

    public static class TotalCurrentBean {
        public String current_sales_amount;
        public String last_sales_amount;
        /**
         * Int code beside the qoq text. Nothing here derives either value from the two amounts.
         */
        public int qoq_type;
        public String qoq;

    }
    public static class DirectorSalesAmount {
        public String current_sales_amount;
        public String last_sales_amount;
    }
    /**
     * director_analyse and distribution_analyse share the DirectorAnalyse type, so both carry
     * current and last figures for amount, order count and user order count.
     */
    public static class ServiceShipmentAnalyse {
        public DirectorAnalyse director_analyse;
        public DirectorAnalyse distribution_analyse;
        public static class DirectorAnalyse {
            public String sales_amount;
            public String order_num;
            public String user_order_num;
            public String last_sales_amount;
            public String last_order_num;
            public String last_user_order_num;

        }
    }
    public static class DistributionContributionList {
        /**
         * Kept as a String, unlike the int ids in the other beans, so compare it as text or parse
         * it first.
         */
        public String user_id;
        public int user_level_type;
        public String sales_amount;
        public String headimg;
        public String shipment_order_num;
        public String level_text;
        public String realname;
        public String username;
        public int user_type;
        public int retail_level;
        public int level_id;

    }
}
