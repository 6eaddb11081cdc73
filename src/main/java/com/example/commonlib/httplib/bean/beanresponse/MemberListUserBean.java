/*
 * Models one member row in the member list: identity (user id, names, avatar, phone), level
 * information, a top-pin flag, tags, stock figures and recent activity. RecentlyStateBean serves
 * both as the single latest state and as the item type of the promotion-analysis and browsed-goods
 * lists. Stock appears three ways: a list of MemberUserStockBean name and count pairs, a display
 * string and an integer total, and the bean does not keep them consistent with each other. Every
 * field is private with a plain getter and setter.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberListUserBean {
    private List<RecentlyStateBean> analyse_extend;//分析推广
    private String headimg;//头像
    /**
     * Stored as an int flag rather than a boolean, so values other than 1 and 0 pass through
     * unchecked; unset, it reads as 0.
     */
    private int is_top;//是否置顶1是0否
    /**
     * level_id and level_text are separate fields; nothing here derives one from the other.
     */
    private int level_id;//私域会员等级
    private String level_text;//私域会员等级描述
    private String phone;//电话号
    private String realname;//会员名称
    /**
     * A single latest-activity record, separate from the two RecentlyStateBean lists that share
     * its type.
     */
    private RecentlyStateBean recently_state;//最近动态
    private String remark_name;//备注
    private int retail_level;//零售等级
    /**
     * Each entry holds num as a String, so summing entries needs parsing, and the sum is not
     * checked against total_stock_num.
     */
    private List<MemberUserStockBean> stock_list;//推荐库存集合
    private String stock_text;//库存显示文本
    private int total_stock_num;//库存总量
    /**
     * user_id is a String, so compare it with equals rather than ==.
     */
    private String user_id;//用户id
    /**
     * Primitive ints such as user_level_type and user_type read as 0 when never set, so 0 cannot
     * be told apart from a missing value.
     */
    private int user_level_type;//等级分类
    private List<UserTagBean> user_tags;//标签
    private int user_type;//用户类型
    private String username;//用户名称
    private List<RecentlyStateBean> visit_goods_list;//浏览商品集合


    public List<RecentlyStateBean> getAnalyse_extend() {
        return analyse_extend;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getLevel_text() {
        return level_text;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public RecentlyStateBean getRecently_state() {
        return recently_state;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public int getRetail_level() {
        return retail_level;
    }

    public List<MemberUserStockBean> getStock_list() {
        return stock_list;
    }

    public String getStock_text() {
        return stock_text;
    }

    public int getTotal_stock_num() {
        return total_stock_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getUser_level_type() {
        return user_level_type;
    }

    public List<UserTagBean> getUser_tags() {
        return user_tags;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getUsername() {
        return username;
    }

    public List<RecentlyStateBean> getVisit_goods_list() {
        return visit_goods_list;
    }

    public void setAnalyse_extend(List<RecentlyStateBean> analyse_extend) {
        this.analyse_extend = analyse_extend;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRecently_state(RecentlyStateBean recently_state) {
        this.recently_state = recently_state;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setRetail_level(int retail_level) {
        this.retail_level = retail_level;
    }

    public void setStock_list(List<MemberUserStockBean> stock_list) {
        this.stock_list = stock_list;
    }

    public void setStock_text(String stock_text) {
        this.stock_text = stock_text;
    }

    public void setTotal_stock_num(int total_stock_num) {
        this.total_stock_num = total_stock_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_level_type(int user_level_type) {
        this.user_level_type = user_level_type;
    }

    public void setUser_tags(List<UserTagBean> user_tags) {
        this.user_tags = user_tags;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVisit_goods_list(List<RecentlyStateBean> visit_goods_list) {
        this.visit_goods_list = visit_goods_list;
    }
}
