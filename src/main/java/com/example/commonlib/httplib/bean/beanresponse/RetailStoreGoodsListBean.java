/*
 * Carries a goods listing on top of the fields inherited from BaseResponseBean: a typed list of
 * DataBean entries plus a second, untyped list. Each DataBean is a flat record of one item's
 * identifiers, prices, flags and display strings, with one getter and one setter per field and no
 * validation. The selection fields isSelected and selectCount are read and written like the rest,
 * so a screen can keep its selection state on the same objects it lists. Getters hand out the
 * stored references, so changing a returned list or object changes the bean itself.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class RetailStoreGoodsListBean extends BaseResponseBean {

    /**
     * data stays null until setData runs, and getData returns it unchanged, so callers must
     * null-check it before iterating.
     */
    private List<DataBean> data;
    /**
     * list is declared with a wildcard, so its elements come back typed only as Object; code
     * reading it must cast them, and the compiler checks nothing.
     */
    private List<?> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * DataBean implements Serializable, so it can be written with Java serialization; that also
     * writes show_discount and good_stocks, whose run-time objects must be serializable too, or
     * writing fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String a_id;
        private int additional_can_buy;
        private int additional_goods_limit_num;
        private int bracket_time;
        private int buy_max;
        /**
         * cost_price, family_price, market_price, show_price and vip_price are all long, and this
         * class states no unit for them; each defaults to 0, which is indistinguishable from an
         * explicit zero price.
         */
        private long cost_price;
        private String cover;
        private long family_price;
        /**
         * good_stocks is another wildcard list, so its elements are known here only as Object.
         */
        private List<?> good_stocks;
        private int goods_id;
        private String goods_sn;
        private int id;
        private String image_index;
        /**
         * isSelected is a primitive boolean that starts false; its accessors follow the boolean
         * bean pattern, isSelected() and setSelected(boolean), rather than get and set plus the
         * field name.
         */
        private boolean isSelected;
        private int is_additional;
        private int is_comb;
        /**
         * is_free_shipping is typed long, unlike the other is_ flags, which are int; passing an
         * int to its setter widens automatically, but storing the getter's result in an int needs
         * a cast.
         */
        private long is_free_shipping;
        private int is_independent;
        private int is_limit;
        private String is_limit_msg;
        private int is_show_class_price;
        private String is_show_class_price_msg;
        private int is_special_goods;
        private String lottery_background_img;
        private long market_price;
        private String name;
        /**
         * setSelectCount stores any long, including negatives or counts above buy_max or
         * additional_goods_limit_num; no code in this class relates these fields to each other.
         */
        private long selectCount;
        /**
         * show_discount is stored and returned as the same reference, with no copy made.
         */
        private CalculateGoodsDiscount show_discount;
        private long show_price;
        private int type;
        private long vip_price;

        public String getA_id() {
            return a_id;
        }

        public int getAdditional_can_buy() {
            return additional_can_buy;
        }

        public int getAdditional_goods_limit_num() {
            return additional_goods_limit_num;
        }

        public int getBracket_time() {
            return bracket_time;
        }

        public int getBuy_max() {
            return buy_max;
        }

        public long getCost_price() {
            return cost_price;
        }

        public String getCover() {
            return cover;
        }

        public long getFamily_price() {
            return family_price;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * bean.
         */
        public List<?> getGood_stocks() {
            return good_stocks;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public int getId() {
            return id;
        }

        public String getImage_index() {
            return image_index;
        }

        public int getIs_additional() {
            return is_additional;
        }

        public int getIs_comb() {
            return is_comb;
        }

        public long getIs_free_shipping() {
            return is_free_shipping;
        }

        public int getIs_independent() {
            return is_independent;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public String getIs_limit_msg() {
            return is_limit_msg;
        }

        public int getIs_show_class_price() {
            return is_show_class_price;
        }

        public String getIs_show_class_price_msg() {
            return is_show_class_price_msg;
        }

        public int getIs_special_goods() {
            return is_special_goods;
        }

        public String getLottery_background_img() {
            return lottery_background_img;
        }

        public long getMarket_price() {
            return market_price;
        }

        public String getName() {
            return name;
        }

        public long getSelectCount() {
            return selectCount;
        }

        public CalculateGoodsDiscount getShow_discount() {
            return show_discount;
        }

        public long getShow_price() {
            return show_price;
        }

        public int getType() {
            return type;
        }

        public long getVip_price() {
            return vip_price;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public void setAdditional_can_buy(int additional_can_buy) {
            this.additional_can_buy = additional_can_buy;
        }

        public void setAdditional_goods_limit_num(int additional_goods_limit_num) {
            this.additional_goods_limit_num = additional_goods_limit_num;
        }

        public void setBracket_time(int bracket_time) {
            this.bracket_time = bracket_time;
        }

        public void setBuy_max(int buy_max) {
            this.buy_max = buy_max;
        }

        public void setCost_price(long cost_price) {
            this.cost_price = cost_price;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFamily_price(long family_price) {
            this.family_price = family_price;
        }

        public void setGood_stocks(List<?> good_stocks) {
            this.good_stocks = good_stocks;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_index(String image_index) {
            this.image_index = image_index;
        }

        public void setIs_additional(int is_additional) {
            this.is_additional = is_additional;
        }

        public void setIs_comb(int is_comb) {
            this.is_comb = is_comb;
        }

        public void setIs_free_shipping(long is_free_shipping) {
            this.is_free_shipping = is_free_shipping;
        }

        public void setIs_independent(int is_independent) {
            this.is_independent = is_independent;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        public void setIs_limit_msg(String is_limit_msg) {
            this.is_limit_msg = is_limit_msg;
        }

        public void setIs_show_class_price(int is_show_class_price) {
            this.is_show_class_price = is_show_class_price;
        }

        public void setIs_show_class_price_msg(String is_show_class_price_msg) {
            this.is_show_class_price_msg = is_show_class_price_msg;
        }

        public void setIs_special_goods(int is_special_goods) {
            this.is_special_goods = is_special_goods;
        }

        public void setLottery_background_img(String lottery_background_img) {
            this.lottery_background_img = lottery_background_img;
        }

        public void setMarket_price(long market_price) {
            this.market_price = market_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelectCount(long selectCount) {
            this.selectCount = selectCount;
        }

        /**
         * setSelected changes only this entry's flag; nothing here clears the flag on other
         * DataBean entries in the same list, so single-choice selection is left to the caller.
         */
        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setShow_discount(CalculateGoodsDiscount show_discount) {
            this.show_discount = show_discount;
        }

        public void setShow_price(long show_price) {
            this.show_price = show_price;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVip_price(long vip_price) {
            this.vip_price = vip_price;
        }
    }
}
