/*
 * Holds a plan response for one level: a notice text, the figure in last_stock, the level name and
 * a year-month, all as strings. Nesting reuses this same class, so list holds further
 * MarketYearPlanBean objects, each with the same four fields and its own list. The sample shows
 * one such nested entry. The class only stores values: each getter returns its field as set, and
 * each setter replaces it.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MarketYearPlanBean {

    /**
     * hint_msg : 截止2023-10-26,召集令-中度众筹积分活动: 您的积分总数月7200。 。需要在 2023-12-30之前 提货才可以正常享受年度计划和丰厚的物料回馈奖;超过时间视为自动放弃
     * last_stock : 1200
     * level_name : 总推广商
     * list : [{"hint_msg":"截止2023-10-26,召集令-中度众筹积分活动: 您的积分总数月7200。 。需要在 2023-12-30之前 提货才可以正常享受年度计划和丰厚的物料回馈奖;超过时间视为自动放弃","last_stock":"1200","level_name":"总推广商","list":[{"goods_name":"奶茶","goods_type":"单品","name":"启航套餐1","num":1,"price":498,"year_month":"2023-02","year_month_num":"2"},{"goods_name":"奶茶","goods_type":"单品","name":"启航套餐1","num":1,"price":498,"year_month":"2023-03","year_month_num":"3"},{"goods_name":"奶茶","goods_type":"单品","name":"启航套餐1","num":1,"price":498,"year_month":"2023-04","year_month_num":"4"},{"goods_name":"芋泥青提","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-05","year_month_num":"5"},{"goods_name":"芒果雪冰","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-07","year_month_num":"7"},{"goods_name":"荔枝桂花冻","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-09","year_month_num":"9"},{"goods_name":"球形杯","goods_type":"大物料","name":"启航套餐1","num":1,"price":698,"year_month":"2023-10","year_month_num":"10"},{"goods_name":"柠檬红茶","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-11","year_month_num":"11"},{"goods_name":"水蜜桃","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-12","year_month_num":"12"},{"goods_name":"果粒橙","goods_type":"大物料","name":"启航套餐1","num":1,"price":1980,"year_month":"2023-12","year_month_num":"12"},{"goods_name":"显示屏","goods_type":"大物料","name":"启航套餐1","num":1,"price":980,"year_month":"2023-12","year_month_num":"12"}]}]
     * year_month : 2023-11
     */

    String hint_msg;
    /**
     * This count is sent as text (1200 in the sample). Parse it with Integer.parseInt before any
     * arithmetic; that call throws NumberFormatException on empty or non-numeric text.
     */
    String last_stock;
    String level_name;
    /**
     * These fields have no access modifier, so other code in this package can read or write them
     * without the accessors.
     */
    String year_month;
    /**
     * hint_msg : 截止2023-10-26,召集令-中度众筹积分活动: 您的积分总数月7200。 。需要在 2023-12-30之前 提货才可以正常享受年度计划和丰厚的物料回馈奖;超过时间视为自动放弃
     * last_stock : 1200
     * level_name : 总推广商
     * list : [{"goods_name":"奶茶","goods_type":"单品","name":"启航套餐1","num":1,"price":498,"year_month":"2023-02","year_month_num":"2"},{"goods_name":"奶茶","goods_type":"单品","name":"启航套餐1","num":1,"price":498,"year_month":"2023-03","year_month_num":"3"},{"goods_name":"奶茶","goods_type":"单品","name":"启航套餐1","num":1,"price":498,"year_month":"2023-04","year_month_num":"4"},{"goods_name":"芋泥青提","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-05","year_month_num":"5"},{"goods_name":"芒果雪冰","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-07","year_month_num":"7"},{"goods_name":"荔枝桂花冻","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-09","year_month_num":"9"},{"goods_name":"球形杯","goods_type":"大物料","name":"启航套餐1","num":1,"price":698,"year_month":"2023-10","year_month_num":"10"},{"goods_name":"柠檬红茶","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-11","year_month_num":"11"},{"goods_name":"水蜜桃","goods_type":"小物料","name":"启航套餐1","num":1,"price":48,"year_month":"2023-12","year_month_num":"12"},{"goods_name":"果粒橙","goods_type":"大物料","name":"启航套餐1","num":1,"price":1980,"year_month":"2023-12","year_month_num":"12"},{"goods_name":"显示屏","goods_type":"大物料","name":"启航套餐1","num":1,"price":980,"year_month":"2023-12","year_month_num":"12"}]
     */

    List<MarketYearPlanBean> list;


    public String getHint_msg() {
        return hint_msg;
    }

    public String getLast_stock() {
        return last_stock;
    }

    public String getLevel_name() {
        return level_name;
    }

    /**
     * Returns the stored list itself, which stays null until it is set, so walking the nested
     * lists needs a null check at every level.
     */
    public List<MarketYearPlanBean> getList() {
        return list;
    }

    public String getYear_month() {
        return year_month;
    }

    public void setHint_msg(String hint_msg) {
        this.hint_msg = hint_msg;
    }

    public void setLast_stock(String last_stock) {
        this.last_stock = last_stock;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    /**
     * Replaces the reference without copying, so a caller who later edits that list changes this
     * bean too.
     */
    public void setList(List<MarketYearPlanBean> list) {
        this.list = list;
    }

    public void setYear_month(String year_month) {
        this.year_month = year_month;
    }


}
