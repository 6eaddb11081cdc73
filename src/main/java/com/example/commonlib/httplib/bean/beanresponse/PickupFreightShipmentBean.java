/*
 * Holds one shipment response as plain mutable state: a long price, several int switches, two
 * protocol strings, a message and a list of nested PickupFreightGood records. Callers write values
 * through the setters and read them back through the getters. No method computes, checks or
 * converts anything. There is no constructor, so any field that is never set stays at 0 or null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class PickupFreightShipmentBean {
    /**
     * The fields have no access modifier, so classes in this package can read and write them
     * without the setters; express_price is a primitive long and reads as 0, not null, when never
     * set.
     */
    long express_price;
    /**
     * These is_ values are ints, not booleans, and nothing here limits them to particular values.
     */
    int is_auto_deliver;
    int is_join_take_evaluation;
    int is_show_address;
    String protocol_details;
    String protocol_title;
    /**
     * 列表
     */
    List<PickupFreightGood> upgrade_deliver_goods;
    String upgrade_deliver_msg;

    public long getExpress_price() {
        return this.express_price;
    }

    public int getIs_auto_deliver() {
        return this.is_auto_deliver;
    }

    public int getIs_join_take_evaluation() {
        return this.is_join_take_evaluation;
    }

    public int getIs_show_address() {
        return this.is_show_address;
    }

    public String getProtocol_details() {
        return this.protocol_details;
    }

    public String getProtocol_title() {
        return this.protocol_title;
    }

    public List<PickupFreightGood> getUpgrade_deliver_goods() {
        return this.upgrade_deliver_goods;
    }

    public String getUpgrade_deliver_msg() {
        return this.upgrade_deliver_msg;
    }

    public void setExpress_price(long express_price) {
        this.express_price = express_price;
    }

    public void setIs_auto_deliver(int is_auto_deliver) {
        this.is_auto_deliver = is_auto_deliver;
    }

    public void setIs_join_take_evaluation(int is_join_take_evaluation) {
        this.is_join_take_evaluation = is_join_take_evaluation;
    }

    public void setIs_show_address(int is_show_address) {
        this.is_show_address = is_show_address;
    }

    public void setProtocol_details(String protocol_details) {
        this.protocol_details = protocol_details;
    }

    public void setProtocol_title(String protocol_title) {
        this.protocol_title = protocol_title;
    }

    public void setUpgrade_deliver_goods(List<PickupFreightGood> upgrade_deliver_goods) {
        this.upgrade_deliver_goods = upgrade_deliver_goods;
    }

    public void setUpgrade_deliver_msg(String upgrade_deliver_msg) {
        this.upgrade_deliver_msg = upgrade_deliver_msg;
    }

    /**
     * A static nested record for one list item, so it can be created without an outer instance;
     * goods_id is an int while num is a long, so only num can hold values above 2147483647.
     */
    public static class PickupFreightGood {
        int goods_id;
        String goods_name;
        long num;

        public int getGoods_id() {
            return this.goods_id;
        }

        public String getGoods_name() {
            return this.goods_name;
        }

        public long getNum() {
            return this.num;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setNum(long num) {
            this.num = num;
        }
    }
}
