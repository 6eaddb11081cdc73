/*
 * Holds the parsed reply to an order confirmation. ConfirmOrder extends the shared response base
 * with a data object and an untyped list. Its nested DataBean carries the order's prices, coupon,
 * delivery, payment and tip fields, plus four lists: goods_list and additional_goods_list both
 * hold GoodsListBean entries, user_address holds UserAddressBean entries, and express reuses the
 * courier entry type from ExpressBean. Every member is a private field with a plain getter and
 * setter and no logic. Unset ints read 0, unset objects and lists read null, and
 * discount_express_price reads -1.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only data and list on top of BaseResponseBean; nothing here checks or combines the two, so
 * callers read each one on its own.
 */
public class ConfirmOrder extends BaseResponseBean {

    /**
     * Null until setData is called, so getData().getX() throws a NullPointerException on an object
     * that never received a data value.
     */
    private DataBean data;
    /**
     * Declared with a wildcard, so reads give plain Object elements and nothing but null can be
     * added through this reference; the element type depends entirely on what was stored.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Static nested class, so an instance has no link to an enclosing ConfirmOrder and can be
     * built and passed around alone; unlike GoodsListBean and UserAddressBean it does not
     * implement Serializable.
     */
    public static class DataBean {

        /**
         * All money, weight and count fields in DataBean are int, so a sum computed in int wraps
         * past 2147483647; for example 2000000000 + 200000000 gives a negative number unless one
         * operand is first cast to long.
         */
        private int coupon_id;
        private int coupon_type;
        private int total_weight;
        private int is_real_delivery;
        /**
         * order_actual_price is stored apart from order_total_price, order_coupon_price and
         * express_price; nothing in this class derives one from the others, so each must be read
         * as received.
         */
        private int order_actual_price;
        private int express_price;
        /**
         * order_coupon_id and coupon_id are separate fields with separate setters; setting one
         * never changes the other.
         */
        private int order_coupon_id;
        /**
         * Shares GoodsListBean with additional_goods_list, so code that renders or totals one list
         * can take the other unchanged.
         */
        private List<GoodsListBean> goods_list;
        private List<GoodsListBean> additional_goods_list;
        private int address_disabled;
        /**
         * Reuses the courier entry type nested in ExpressBean, so entries taken from an
         * ExpressBean object can be stored here without conversion.
         */
        private List<ExpressBean.DataBean.ExpressSBean> express;
        private int order_goods_price;//商品总金额
        private int order_total_price;//总金额
        private int order_coupon_price;//优惠券金额
        private String show_text;
        /**
         * show is an int flag kept apart from the show_text string; each is set on its own.
         */
        private int show;
        private int new_level;//会员等级ID
        private String title;
        private String msg;
        private int tip_status;
        private int is_comb;//是否可以使用组合支付
        private int combo_goods_price;//需要组合支付的价格
        /**
         * order_id is a String while the other ids here are int, so compare it with equals rather
         * than ==.
         */
        private String order_id;
        /**
         * error_msg, msg and title are independent strings, each null unless its setter has run.
         */
        private String error_msg;
        private int is_show_period;//是否显示分期商品
        /**
         * The three staging and installment text fields are independent strings, null when never
         * set, so check each one before display.
         */
        private String tips_staging_text;
        private String submit_staging_tips_text;
        private String submit_installment_tips_text;
        private String delivery_tips;
        private int order_reach_buy_discount;
        /**
         * Starts at -1 instead of Java's default 0, so an object whose setter was never called
         * reports -1 and a caller can tell that apart from a real freight of 0.
         */
        private int discount_express_price=-1; //优惠后的运费
        /**
         * is_need_address, address_disabled and express_check are separate ints, each 0 until set;
         * nothing here keeps them consistent with one another or with user_address.
         */
        private int is_need_address;
        private int express_check;
        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean; the same holds for every list getter in this file.
         */
        public List<GoodsListBean> getAdditional_goods_list() {
            return additional_goods_list;
        }

        public void setAdditional_goods_list(List<GoodsListBean> additional_goods_list) {
            this.additional_goods_list = additional_goods_list;
        }

        public int getAddress_disabled() {
            return address_disabled;
        }

        public void setAddress_disabled(int address_disabled) {
            this.address_disabled = address_disabled;
        }

        public int getOrder_reach_buy_discount() {
            return order_reach_buy_discount;
        }

        public void setOrder_reach_buy_discount(int order_reach_buy_discount) {
            this.order_reach_buy_discount = order_reach_buy_discount;
        }

        public String getDelivery_tips() {
            return delivery_tips;
        }

        public void setDelivery_tips(String delivery_tips) {
            this.delivery_tips = delivery_tips;
        }

        public String getSubmit_installment_tips_text() {
            return submit_installment_tips_text;
        }

        public void setSubmit_installment_tips_text(String submit_installment_tips_text) {
            this.submit_installment_tips_text = submit_installment_tips_text;
        }

        public String getSubmit_staging_tips_text() {
            return submit_staging_tips_text;
        }

        public void setSubmit_staging_tips_text(String submit_staging_tips_text) {
            this.submit_staging_tips_text = submit_staging_tips_text;
        }


        public String getTips_staging_text() {
            return tips_staging_text;
        }

        public void setTips_staging_text(String tips_staging_text) {
            this.tips_staging_text = tips_staging_text;
        }

        public int getIs_show_period() {
            return is_show_period;
        }

        public void setIs_show_period(int is_show_period) {
            this.is_show_period = is_show_period;
        }
        public int getCombo_goods_price() {
            return combo_goods_price;
        }

        public void setCombo_goods_price(int combo_goods_price) {
            this.combo_goods_price = combo_goods_price;
        }

        public List<ExpressBean.DataBean.ExpressSBean> getExpress() {
            return express;
        }

        public void setExpress(List<ExpressBean.DataBean.ExpressSBean> express) {
            this.express = express;
        }

        /**
         * is_buy is declared further down, after its accessors; Java resolves fields regardless of
         * position, and with no initializer the field still starts at 0.
         */
        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        private int is_buy;//是否可以购买

        public int getIs_need_address() {
            return is_need_address;
        }

        public void setIs_need_address(int is_need_address) {
            this.is_need_address = is_need_address;
        }

        public int getIs_comb() {
            return is_comb;
        }

        public void setIs_comb(int is_comb) {
            this.is_comb = is_comb;
        }


        public String getError_msg() {
            return error_msg;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getNew_level() {
            return new_level;
        }

        public void setNew_level(int new_level) {
            this.new_level = new_level;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShow_text() {
            return show_text;
        }

        public void setShow_text(String show_text) {
            this.show_text = show_text;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public int getOrder_goods_price() {
            return order_goods_price;
        }

        public void setOrder_goods_price(int order_goods_price) {
            this.order_goods_price = order_goods_price;
        }

        public int getOrder_total_price() {
            return order_total_price;
        }

        public void setOrder_total_price(int order_total_price) {
            this.order_total_price = order_total_price;
        }

        public int getOrder_coupon_price() {
            return order_coupon_price;
        }

        public void setOrder_coupon_price(int order_coupon_price) {
            this.order_coupon_price = order_coupon_price;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }


        /**
         * Returns -1 until setDiscount_express_price has been called, because of the field
         * initializer.
         */
        public int getDiscount_express_price() {
            return discount_express_price;
        }

        public void setDiscount_express_price(int discount_express_price) {
            this.discount_express_price = discount_express_price;
        }



        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public int getTotal_weight() {
            return total_weight;
        }

        public void setTotal_weight(int total_weight) {
            this.total_weight = total_weight;
        }

        public int getIs_real_delivery() {
            return is_real_delivery;
        }

        public void setIs_real_delivery(int is_real_delivery) {
            this.is_real_delivery = is_real_delivery;
        }

        public int getOrder_actual_price() {
            return order_actual_price;
        }

        public void setOrder_actual_price(int order_actual_price) {
            this.order_actual_price = order_actual_price;
        }

        public int getExpress_price() {
            return express_price;
        }

        public void setExpress_price(int express_price) {
            this.express_price = express_price;
        }

        public int getOrder_coupon_id() {
            return order_coupon_id;
        }

        public void setOrder_coupon_id(int order_coupon_id) {
            this.order_coupon_id = order_coupon_id;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Declared between methods rather than with the other fields, which has no effect; null
         * until set, so guard before iterating.
         */
        private List<UserAddressBean> user_address;

        public List<UserAddressBean> getUser_address() {
            return user_address;
        }

        public void setUser_address(List<UserAddressBean> user_address) {
            this.user_address = user_address;
        }

        public int getExpress_check() {
            return express_check;
        }

        public void setExpress_check(int express_check) {
            this.express_check = express_check;
        }

        public int getTip_status() {
            return tip_status;
        }

        public void setTip_status(int tip_status) {
            this.tip_status = tip_status;
        }

        /**
         * One line item on the order. Being static and Serializable, it can be written with Java
         * serialization on its own without pulling in the enclosing DataBean; its fields are only
         * Strings, ints and longs.
         */
        public static class GoodsListBean implements Serializable {
            private String image_index;
            private int additional_can_buy;
            private int additional_goods_limit_num;
            /**
             * add_price, cost_price and bracket_time are long while the other numeric fields are
             * int; mixing them in arithmetic promotes the result to long, and storing such a
             * result in an int field needs a cast that can drop high bits.
             */
            private long add_price;
            private String a_id;
            private String goods_article_number;
            /**
             * goods_id and id are separate int fields; the class does not relate them.
             */
            private int goods_id;
            private int supplier_type;
            private int id;
            private String name;
            private int market_price;
            private int limit_num;
            private int is_sku;
            private int num;
            private int weight;
            private String goods_sn;
            /**
             * Like every is_ field in this file, is_free_shipping is an int rather than a boolean,
             * so tests compare it with numbers, and an unset value reads 0.
             */
            private int is_free_shipping;
            private int type;
            private int is_on;
            private String cover;
            private int volume;
            private String lottery_background_img;
            private int is_staging_shipments;

            private int limit_show_price;
            private String desc;
            private long bracket_time;
            private String goods_title;
            /**
             * updated_at and created_at are kept as raw strings; nothing here parses them, so any
             * date handling falls to the caller.
             */
            private String updated_at;
            private String created_at;
            private int sort;
            private long cost_price;
            private int is_bracket;
            private int is_special_goods;
            private int period_goods_min_num;

            public int getIs_staging_shipments() {
                return is_staging_shipments;
            }

            public void setIs_staging_shipments(int is_staging_shipments) {
                this.is_staging_shipments = is_staging_shipments;
            }

            /**
             * limit_buy, sale_price, sku_id, is_reach_gift and is_additional are each declared
             * after their own accessors; this placement does not change behaviour.
             */
            public int getLimit_buy() {
                return limit_buy;
            }

            public void setLimit_buy(int limit_buy) {
                this.limit_buy = limit_buy;
            }

            private int limit_buy;

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public int getSale_price() {
                return sale_price;
            }

            public void setSale_price(int sale_price) {
                this.sale_price = sale_price;
            }

            private int sale_price;

            public String getLottery_background_img() {
                return lottery_background_img;
            }

            public void setLottery_background_img(String lottery_background_img) {
                this.lottery_background_img = lottery_background_img;
            }

            public long getAdd_price() {
                return add_price;
            }

            public void setAdd_price(long add_price) {
                this.add_price = add_price;
            }

            public long getCost_price() {
                return cost_price;
            }

            public void setCost_price(long cost_price) {
                this.cost_price = cost_price;
            }

            private int sku_id;

            public int getPeriod_goods_min_num() {
                return period_goods_min_num;
            }

            public void setPeriod_goods_min_num(int period_goods_min_num) {
                this.period_goods_min_num = period_goods_min_num;
            }

            public int getSku_id() {
                return sku_id;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            public String getImage_index() {
                return image_index;
            }

            public void setImage_index(String image_index) {
                this.image_index = image_index;
            }

            public int getIs_special_goods() {
                return is_special_goods;
            }

            public void setIs_special_goods(int is_special_goods) {
                this.is_special_goods = is_special_goods;
            }

            public int getIs_bracket() {
                return is_bracket;
            }

            public void setIs_bracket(int is_bracket) {
                this.is_bracket = is_bracket;
            }

            public long getBracket_time() {
                return bracket_time;
            }

            public void setBracket_time(long bracket_time) {
                this.bracket_time = bracket_time;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public int getIs_reach_gift() {
                return is_reach_gift;
            }

            public void setIs_reach_gift(int is_reach_gift) {
                this.is_reach_gift = is_reach_gift;
            }

            private int is_reach_gift;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getLimit_show_price() {
                return limit_show_price;
            }

            public void setLimit_show_price(int limit_show_price) {
                this.limit_show_price = limit_show_price;
            }
            /**
             * oversea_weight and oversea_volume are separate from weight and volume; setting one
             * pair leaves the other untouched.
             */
            private int oversea_weight;
            private int oversea_volume;

            public int getOversea_weight() {
                return oversea_weight;
            }

            public void setOversea_weight(int oversea_weight) {
                this.oversea_weight = oversea_weight;
            }

            public int getOversea_volume() {
                return oversea_volume;
            }

            public void setOversea_volume(int oversea_volume) {
                this.oversea_volume = oversea_volume;
            }

            public String getA_id() {
                return a_id;
            }

            public void setA_id(String a_id) {
                this.a_id = a_id;
            }

            public String getGoods_article_number() {
                return goods_article_number;
            }

            public void setGoods_article_number(String goods_article_number) {
                this.goods_article_number = goods_article_number;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getSupplier_type() {
                return supplier_type;
            }

            public void setSupplier_type(int supplier_type) {
                this.supplier_type = supplier_type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMarket_price() {
                return market_price;
            }

            public void setMarket_price(int market_price) {
                this.market_price = market_price;
            }

            public int getLimit_num() {
                return limit_num;
            }

            public void setLimit_num(int limit_num) {
                this.limit_num = limit_num;
            }

            public int getIs_sku() {
                return is_sku;
            }

            public void setIs_sku(int is_sku) {
                this.is_sku = is_sku;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public void setGoods_sn(String goods_sn) {
                this.goods_sn = goods_sn;
            }

            public int getIs_free_shipping() {
                return is_free_shipping;
            }

            public void setIs_free_shipping(int is_free_shipping) {
                this.is_free_shipping = is_free_shipping;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIs_on() {
                return is_on;
            }

            public void setIs_on(int is_on) {
                this.is_on = is_on;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getIs_additional() {
                return is_additional;
            }

            public void setIs_additional(int is_additional) {
                this.is_additional = is_additional;
            }

            private int is_additional;

            /**
             * The additional_ fields and is_additional exist on every GoodsListBean, including
             * entries in goods_list, where they read 0 unless explicitly set.
             */
            public int getAdditional_can_buy() {
                return additional_can_buy;
            }

            public void setAdditional_can_buy(int additional_can_buy) {
                this.additional_can_buy = additional_can_buy;
            }

            public int getAdditional_goods_limit_num() {
                return additional_goods_limit_num;
            }

            public void setAdditional_goods_limit_num(int additional_goods_limit_num) {
                this.additional_goods_limit_num = additional_goods_limit_num;
            }
        }

        /**
         * One delivery address entry for user_address; like GoodsListBean it is static and
         * Serializable, with only String and int fields.
         */
        public static class UserAddressBean implements Serializable {

            private int country_id;
            private String address;
            private String country;
            private String province;
            private String district;
            private String city;
            private int id;
            /**
             * is_default and is_selected are independent int flags; nothing here limits how many
             * entries in a list carry either one, so callers that need a single choice must check
             * it themselves.
             */
            private int is_default;
            private String phone;
            private String consignee;
            /**
             * country_code is a String while country_id is an int; the two are stored separately
             * and never cross-checked.
             */
            private String country_code;
            private int is_selected;

            public int getCountry_id() {
                return country_id;
            }

            public void setCountry_id(int country_id) {
                this.country_id = country_id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getCountry_code() {
                return country_code;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }
        }
    }
}
