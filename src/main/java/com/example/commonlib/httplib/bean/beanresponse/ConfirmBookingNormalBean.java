/*
 * Models a response that extends BaseResponseBean with two lists: data, whose element type is left
 * open, and list, holding one ListBean per goods record. Each ListBean carries identifiers, three
 * levels of category id and name, stock and sales counts, several price fields, and the mutable
 * selected, selectCount and confirmPrice values. No method computes or checks anything: every
 * getter returns its field and every setter stores its argument, so any rules about the values
 * live in the code that fills or reads these objects. Unset object fields read as null, unset int
 * and long fields read as 0, and selected reads as false.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

/**
* 实体对象的XML或JSON定义
*/
public class ConfirmBookingNormalBean extends BaseResponseBean {

    /**
     * Declared as List<?>, so elements can be read only as Object, and nothing but null can be
     * added through this reference; callers must cast each element to the type they expect.
     */
    private List<?> data;
    /**
     * Null until setList is called, so callers that iterate it need a null check first.
     */
    private List<ListBean> list;


    public List<?> getData() {
        return data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Plain holder with no behaviour beyond field access. Its fields mix snake_case names with
     * camelCase ones (selectCount, selected, confirmPrice), and each accessor pair follows its
     * field's spelling, such as getSku_id and getSelectCount.
     */
    public static class ListBean {

        private int id;
        private int sku_id;
        private String goods_sn;
        private int goods_brand_id;
        /**
         * The first-level category id is an int, while the second and third levels are Strings, so
         * comparing ids across levels needs a conversion.
         */
        private int goods_cat_id_first;
        private String goods_cat_id_second;
        private String goods_cat_id_third;
        private String goods_cat_name_first;
        private String goods_cat_name_second;
        private String goods_cat_name_third;
        private String cover;
        private String image_index;
        private String name;
        private int total_stock;
        private int trade_num;
        private int stock;
        /**
         * All price fields here are ints, and this class applies no unit or scale to them; any
         * conversion for display happens outside it.
         */
        private int market_price;
        private int cost_price;
        private int sale_price;
        /**
         * The only long among the numeric fields; narrowing it to an int for arithmetic with the
         * int counts could overflow once it exceeds 2147483647.
         */
        private long selectCount;
        private int sale_num;
        /**
         * Starts false on a new instance and changes only through setSelected.
         */
        private boolean selected;
        private String goods_brand_name;
        private int bracket_time;
        private int province_price;
        private int city_price;
        private int manager_price;
        private int sum_price;
        /**
         * An int like the other prices, defaulting to 0 until setConfirmPrice is called; nothing
         * in this class derives it from sale_price or sum_price.
         */
        private int confirmPrice;//输入价格


        public int getBracket_time() {
            return bracket_time;
        }

        public int getCity_price() {
            return city_price;
        }

        public int getConfirmPrice() {
            return confirmPrice;
        }

        public int getCost_price() {
            return cost_price;
        }

        public String getCover() {
            return cover;
        }

        public int getGoods_brand_id() {
            return goods_brand_id;
        }

        public String getGoods_brand_name() {
            return goods_brand_name;
        }

        public int getGoods_cat_id_first() {
            return goods_cat_id_first;
        }

        public String getGoods_cat_id_second() {
            return goods_cat_id_second;
        }

        public String getGoods_cat_id_third() {
            return goods_cat_id_third;
        }

        public String getGoods_cat_name_first() {
            return goods_cat_name_first;
        }

        public String getGoods_cat_name_second() {
            return goods_cat_name_second;
        }

        public String getGoods_cat_name_third() {
            return goods_cat_name_third;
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

        public int getManager_price() {
            return manager_price;
        }

        public int getMarket_price() {
            return market_price;
        }

        public String getName() {
            return name;
        }

        public int getProvince_price() {
            return province_price;
        }

        public int getSale_num() {
            return sale_num;
        }

        public int getSale_price() {
            return sale_price;
        }

        /**
         * Returns the long count unchanged; assigning it to an int requires an explicit cast.
         */
        public long getSelectCount() {
            return selectCount;
        }

        public int getSku_id() {
            return sku_id;
        }

        public int getStock() {
            return stock;
        }

        public int getSum_price() {
            return sum_price;
        }

        public int getTotal_stock() {
            return total_stock;
        }

        public int getTrade_num() {
            return trade_num;
        }

        /**
         * The boolean getter uses the is prefix, so the property pair is isSelected and
         * setSelected.
         */
        public boolean isSelected() {
            return selected;
        }



        public void setBracket_time(int bracket_time) {
            this.bracket_time = bracket_time;
        }

        public void setCity_price(int city_price) {
            this.city_price = city_price;
        }

        public void setConfirmPrice(int confirmPrice) {
            this.confirmPrice = confirmPrice;
        }

        public void setCost_price(int cost_price) {
            this.cost_price = cost_price;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGoods_brand_id(int goods_brand_id) {
            this.goods_brand_id = goods_brand_id;
        }

        public void setGoods_brand_name(String goods_brand_name) {
            this.goods_brand_name = goods_brand_name;
        }

        public void setGoods_cat_id_first(int goods_cat_id_first) {
            this.goods_cat_id_first = goods_cat_id_first;
        }

        public void setGoods_cat_id_second(String goods_cat_id_second) {
            this.goods_cat_id_second = goods_cat_id_second;
        }

        public void setGoods_cat_id_third(String goods_cat_id_third) {
            this.goods_cat_id_third = goods_cat_id_third;
        }

        public void setGoods_cat_name_first(String goods_cat_name_first) {
            this.goods_cat_name_first = goods_cat_name_first;
        }

        public void setGoods_cat_name_second(String goods_cat_name_second) {
            this.goods_cat_name_second = goods_cat_name_second;
        }

        public void setGoods_cat_name_third(String goods_cat_name_third) {
            this.goods_cat_name_third = goods_cat_name_third;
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

        public void setManager_price(int manager_price) {
            this.manager_price = manager_price;
        }

        public void setMarket_price(int market_price) {
            this.market_price = market_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince_price(int province_price) {
            this.province_price = province_price;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public void setSale_price(int sale_price) {
            this.sale_price = sale_price;
        }

        public void setSelectCount(long selectCount) {
            this.selectCount = selectCount;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setSum_price(int sum_price) {
            this.sum_price = sum_price;
        }

        public void setTotal_stock(int total_stock) {
            this.total_stock = total_stock;
        }

        public void setTrade_num(int trade_num) {
            this.trade_num = trade_num;
        }
    }
}
