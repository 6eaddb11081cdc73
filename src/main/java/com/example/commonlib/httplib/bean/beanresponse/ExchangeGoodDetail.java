/*
 * Holds the detail of one exchangeable item as plain state: texts for names and notices, long
 * prices and times, int flags, counts, and nested objects and lists. Each field has a getter and a
 * setter that pass the value or reference through without copying or checking it. The from_goods
 * and to_goods lists share the FromGoodsBean element type, and exchange_time nests an
 * ExchangeTimeBean. No setter depends on another, so fields may be filled in any order. An object
 * field that is never set stays null, and a numeric one stays 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each object reachable from here must be
 * serializable at runtime, or writeObject throws NotSerializableException. That covers button,
 * exchange_time and the list elements; ExchangeTimeBean and FromGoodsBean do implement
 * Serializable. No serialVersionUID is declared, so one is computed from the class shape, and
 * changing the fields makes older serialized copies fail to load.
 */
public class ExchangeGoodDetail implements Serializable {

    private ButtonBean button;
    private long end_time;
    private String exchange_notice;
    private ExchangeTimeBean exchange_time;
    private String express_notice;
    /**
     * Held as long, while ExpressBean.DataBean keeps express_price as int, so copying this value
     * there needs an explicit cast, which drops any bits above int range.
     */
    private long express_price;
    private String goods_desc;
    private String goods_name;
    private String id;
    /**
     * Each is_* value is an int flag rather than a boolean, so callers compare it against numbers.
     * A flag that is never set reads 0.
     */
    private int is_diff_price;
    private int is_free_shipping;
    private int is_on;
    private int is_show_exchange_notice;
    private int is_show_right_notice;
    private int limit_exchange;
    private long market_price;
    private String right_notice;
    private String right_notice_title;
    private long start_time;
    /**
     * Stored apart from the to_goods list, and nothing here ties this id to an entry in that list,
     * so the two can disagree.
     */
    private String to_goods_id;
    private int to_goods_left_stock;
    private int to_goods_limit_buy;
    private int to_goods_num;
    private int to_goods_num_type;
    private List<String> image_list;
    /**
     * from_goods and to_goods both hold FromGoodsBean elements, so the mutable isChose flag exists
     * on items of either side and is set per element.
     */
    private List<FromGoodsBean> from_goods;
    private List<FromGoodsBean> to_goods;

    public ButtonBean getButton() {
        return button;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getExchange_notice() {
        return exchange_notice;
    }

    public ExchangeTimeBean getExchange_time() {
        return exchange_time;
    }

    public String getExpress_notice() {
        return express_notice;
    }

    public long getExpress_price() {
        return express_price;
    }

    public List<FromGoodsBean> getFrom_goods() {
        return from_goods;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object; it
     * is null until a list is set.
     */
    public List<String> getImage_list() {
        return image_list;
    }

    public int getIs_diff_price() {
        return is_diff_price;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public int getIs_on() {
        return is_on;
    }

    public int getIs_show_exchange_notice() {
        return is_show_exchange_notice;
    }

    public int getIs_show_right_notice() {
        return is_show_right_notice;
    }

    public int getLimit_exchange() {
        return limit_exchange;
    }

    public long getMarket_price() {
        return market_price;
    }

    public String getRight_notice() {
        return right_notice;
    }

    public String getRight_notice_title() {
        return right_notice_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public List<FromGoodsBean> getTo_goods() {
        return to_goods;
    }

    public String getTo_goods_id() {
        return to_goods_id;
    }

    public int getTo_goods_left_stock() {
        return to_goods_left_stock;
    }

    public int getTo_goods_limit_buy() {
        return to_goods_limit_buy;
    }

    public int getTo_goods_num() {
        return to_goods_num;
    }

    public int getTo_goods_num_type() {
        return to_goods_num_type;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setExchange_notice(String exchange_notice) {
        this.exchange_notice = exchange_notice;
    }

    public void setExchange_time(ExchangeTimeBean exchange_time) {
        this.exchange_time = exchange_time;
    }

    public void setExpress_notice(String express_notice) {
        this.express_notice = express_notice;
    }

    public void setExpress_price(long express_price) {
        this.express_price = express_price;
    }

    public void setFrom_goods(List<FromGoodsBean> from_goods) {
        this.from_goods = from_goods;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }

    public void setIs_diff_price(int is_diff_price) {
        this.is_diff_price = is_diff_price;
    }

    public void setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public void setIs_on(int is_on) {
        this.is_on = is_on;
    }

    public void setIs_show_exchange_notice(int is_show_exchange_notice) {
        this.is_show_exchange_notice = is_show_exchange_notice;
    }

    public void setIs_show_right_notice(int is_show_right_notice) {
        this.is_show_right_notice = is_show_right_notice;
    }

    public void setLimit_exchange(int limit_exchange) {
        this.limit_exchange = limit_exchange;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public void setRight_notice(String right_notice) {
        this.right_notice = right_notice;
    }

    public void setRight_notice_title(String right_notice_title) {
        this.right_notice_title = right_notice_title;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTo_goods(List<FromGoodsBean> to_goods) {
        this.to_goods = to_goods;
    }

    public void setTo_goods_id(String to_goods_id) {
        this.to_goods_id = to_goods_id;
    }

    public void setTo_goods_left_stock(int to_goods_left_stock) {
        this.to_goods_left_stock = to_goods_left_stock;
    }

    public void setTo_goods_limit_buy(int to_goods_limit_buy) {
        this.to_goods_limit_buy = to_goods_limit_buy;
    }

    public void setTo_goods_num(int to_goods_num) {
        this.to_goods_num = to_goods_num;
    }

    public void setTo_goods_num_type(int to_goods_num_type) {
        this.to_goods_num_type = to_goods_num_type;
    }

}
