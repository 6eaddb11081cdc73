/*
 * Dashboard payload with public fields and a static nested class for each section: user, pending
 * deliveries, earnings, targets, monthly ranking, several hot lists, new bindings, nav buttons,
 * banners and business objects. The four hot_ lists share HotGoodsBean, so one card renderer fits
 * all of them. Performance targets implement MultiItemEntity from the com.chad.library adapter
 * package, so a multi-type adapter can pick a layout per item. No field is initialised here; each
 * list or object is null until assigned.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.commonlib.httplib.bean.mallBean.BusinessSignBean;

import java.util.List;

public class WorkBenchBean {

    public UserBean user;
    public WaitGoodBean wait_deliver_goods_statistics;
    public UserEarningsStatisticsBean user_earnings_statistics;
    public int unfinished_task_num;
    public AnnualTargetBean annual_target;
    public MonthGoodsRankBean month_goods_rank;
    public List<HotGoodsBean> hot_goods;
    public List<HotGoodsBean> hot_content;
    public List<HotGoodsBean> hot_material;
    public List<HotGoodsBean> hot_activity;
    public TodayBindParentBean today_bind_parent;
    public List<NavButtonsBean> nav_buttons;
    public List<BannerListBean.DataBean> banner;
    public BusinessSignBean business_main_object;
    public BusinessSignBean sign_company_brand_contract;
    public List<WelfareTaskBean> unfinished_task_list;
    public int is_show_yesterday_review;


    public static class NavButtonsBean {
        public String text;
        public String icon;
        public String code;
    }

    public static class NoticeBean {

        public String title;
        public String link;
        public String content;
        public int content_type;
        public String description;
        public String id;
        public int is_show_content;
        public int is_show_detail;
        public String other_argument;
        public String publish_time;
        public int rests_msg_id;
        public int type;
        public String code;
    }

    public static class TodayBindParentBean {
        /**
         * Integer rather than int, so it can be null, and unboxing a null into an int throws
         * NullPointerException; check for null before doing arithmetic.
         */
        public Integer total_num;
        public List<ListBean> list;
        public MsgBean first_msg;
        public String screen_arr;

        public static class ListBean {
            public String username;
            public String bind_parent_time;
            public String headimg;
            public String id;
        }

        /**
         * Unlike the other nested classes, this one is not static, so each MsgBean needs an
         * enclosing TodayBindParentBean to be created, written as outer.new MsgBean().
         */
        public class MsgBean {
            public String msg;
            public String username;
            public String user_id;
        }
    }

    public static class HotGoodsBean {
        public String value;
        public String code;
        public String title;
        public String image;
        public List<ButtonsBean> buttons;
        public List<SubTitlesBean> sub_titles;


        public static class ButtonsBean {

            public String text;
            public String code;
            public String value;
            public String style;
        }

        public static class SubTitlesBean {
            public String category;
            public String text;
            public List<String> tags;
        }
    }

    public static class MonthGoodsRankBean {
        public MyRankTabBean my_rank_tab;
        public List<RankListBean> rank_list;

        public static class MyRankTabBean {
            public String head_img;
            public String username;
            public String out_amount;
            public String rank;
            public String out_order_num;
            public String out_user_num;
        }

        public static class RankListBean {
            public String head_img;
            public String username;
            public String out_amount;
            public String rank;
            public String today_out_amount;
        }
    }

    public static class AnnualTargetBean {
        public String year;
        public String month;
        /**
         * Two-level list: an outer list of rows, each row a list of targets. For example,
         * performanceTarget.get(1).get(0) is the first item of the second row.
         */
        public List<List<PerformanceTargetBean>> performanceTarget;

        public static class PerformanceTargetBean implements MultiItemEntity {

            public int is_finish;
            public String code;
            public String name;
            public String target_num;
            public String finish_num;
            /**
             * Integer, like total_num, so it may be null and unboxing it can throw
             * NullPointerException.
             */
            public Integer type;
            public String unit;
            /**
             * Points to another PerformanceTargetBean, so one target can nest another; a null
             * value ends the chain.
             */
            public PerformanceTargetBean performanceTargetBean;
            /**
             * Stays 0 until setItemType is called, so every item falls under view type 0 unless a
             * type is assigned.
             */
            protected int itemType;
            public int performance_target_id;

            /**
             * Required by MultiItemEntity; the adapter calls it to choose a layout for each item,
             * and it returns the stored itemType unchanged.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

        }
    }

    public static class UserEarningsStatisticsBean {

        public String total_earnings;
        public String month_total_earnings;
        public String today_earnings;
    }

    public static class WaitGoodBean {

        /**
         * order_count : 0
         * order_goods : []
         */

        public int order_count;
        public List<WaitGoodsBean> order_goods;

    }

    public static class WaitGoodsBean {

        public String goods_name;
        public String num;
    }

    public static class UserBean {

        public String headimg;
        public String username;
        public int level_id;
        public String level_id_text;
        /**
         * Integer, so it is null when unset; unbox it only after a null check.
         */
        public Integer user_id;
        public int user_level_type;
        public String join_day;
    }
}
