/*
 * Holds one page of a goods listing. NormalBookingInfo wraps a DataBeanX holding page metadata,
 * including current page, first and last positions, totals and neighbouring page URLs, together
 * with the page's items as a list of DataBean goods records. DataBean carries catalogue, price,
 * stock and purchase-limit fields, plus selection, display-price and discount fields that are not
 * among the sample keys. DataBean is Comparable: sorting a list of them puts higher
 * is_special_goods values first and leaves ties in their incoming order under a stable sort. It is
 * also Serializable. Every other member only stores or returns a field.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import android.support.annotation.NonNull;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds the paged data object and an untyped list to the fields inherited from BaseResponseBean.
 */
public class NormalBookingInfo extends BaseResponseBean {

    /**
     * Null until set; readers must check it before reaching the page metadata or the item list.
     */
    private DataBeanX data;
    /**
     * The wildcard type means items can only be read as Object.
     */
    private List<?> list;

    public DataBeanX getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Page envelope. Its ints default to 0 when no value is set, so a 0 page number or total can
     * mean either "not set" or a real zero.
     */
    public static class DataBeanX {
        /**
         * current_page : 1
         * from : 1
         * last_page : 1
         * next_page_url : null
         * path : 当前地址
         * per_page : 1
         * prev_page_url : null
         * to : 1
         * total : 1
         */

        private int current_page;
        /**
         * first_page_url and last_page_url are Strings, while next_page_url and prev_page_url
         * below are Object.
         */
        private String first_page_url;
        private int from;
        private int last_page;
        private String last_page_url;
        /**
         * Typed as Object because the sample shows null for both neighbour URLs; a caller that
         * expects text has to check the runtime type before casting.
         */
        private Object next_page_url;
        private String path;
        private int per_page;
        private Object prev_page_url;
        private int to;
        private int total;
        /**
         * The goods on this page, in the order they were set; the list is not sorted here.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list itself, so sorting or editing the returned list changes this
         * bean's data too.
         */
        public List<DataBean> getData() {
            return data;
        }

        public String getFirst_page_url() {
            return first_page_url;
        }

        public int getFrom() {
            return from;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getLast_page_url() {
            return last_page_url;
        }

        /**
         * Returns Object; a null result and a non-String value both need handling by the caller.
         */
        public Object getNext_page_url() {
            return next_page_url;
        }

        public String getPath() {
            return path;
        }

        public int getPer_page() {
            return per_page;
        }

        public Object getPrev_page_url() {
            return prev_page_url;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setFirst_page_url(String first_page_url) {
            this.first_page_url = first_page_url;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setLast_page_url(String last_page_url) {
            this.last_page_url = last_page_url;
        }

        public void setNext_page_url(Object next_page_url) {
            this.next_page_url = next_page_url;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setPrev_page_url(Object prev_page_url) {
            this.prev_page_url = prev_page_url;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One goods record. Serializable allows it to be written with Java serialization, and
         * compareTo orders records only by is_special_goods.
         */
        public static class DataBean implements Serializable, Comparable<DataBean> {
            /**
             * a_id : 3nq9oVgG
             * additional_can_buy : 0
             * additional_goods_limit_num : 0
             * additional_tag : 0
             * average_stock_num : 53.33
             * bracket_time : 24
             * city_price : 15921
             * cost_price : 16921
             * default_buy : 1
             * desc :
             * goods_brand_id : 128
             * goods_brand_name : bsotc品牌测试
             * goods_cat_id_first : 1026,1028
             * goods_cat_id_second : 1030,1031
             * goods_cat_id_third : 1035,1039
             * goods_cat_name_first : 母婴食品,母婴食品
             * goods_cat_name_second : 乳制品,零食
             * goods_cat_name_third : 牛奶,坚果/干果
             * goods_content : 测试123
             * goods_sn : GS19062819474359
             * id : 270
             * image_index :
             * is_additional : 0
             * is_free_shipping : 1
             * is_independent : 1
             * is_join_upgrade_providers : 1
             * is_limit : 0
             * is_show_class_price : 0
             * is_show_class_price_msg :
             * is_special_goods : 0
             * lottery_msg : 我想说的话，应该对家乡的风土人情，有一个精准的定位，无论出发，多远；家乡，永远是起点和终点。真心希望即便很久以后还能回到人生伊始的地方，那里的乡村田野，青山绿草，哪怕景色仅存于脑海，也大过现实。——路遥
             * lottery_time : 1627012800
             * manager_price : 15921
             * market_price : 18921
             * max_buy : 30
             * min_buy : 1
             * name : 三只松鼠【6斤礼盒】零食大礼包
             * num : 500
             * province_price : 15921
             * sale_num : 5
             * sale_price : 17921
             * sku_id : 324
             * stock : 320
             * stock_num : 320
             * sum_price : 17921
             * supplier_type : 1
             * total_stock : 320
             * trade_num : 5
             * type : 0
             * unit_bv : 20
             * is_check : false
             */

            private String a_id;
            private int additional_can_buy;
            private int additional_goods_limit_num;
            private int additional_tag;
            /**
             * Kept as a String because the sample value has a decimal part, 53.33; no number
             * parsing happens in this class.
             */
            private String average_stock_num;
            private int bracket_time;
            /**
             * city_price, cost_price, manager_price, market_price, province_price, sale_price and
             * sum_price are all longs, and the sample values are whole numbers such as 15921.
             */
            private long city_price;
            private long    cost_price;
            /**
             * cover is not among the sample keys, so it stays null unless set.
             */
            private String cover;
            private int default_buy;
            private String desc;
            private int goods_brand_id;
            private String goods_brand_name;
            /**
             * All three category id levels are Strings, and the sample shows them comma-joined, as
             * in 1026,1028 and 1030,1031.
             */
            private String goods_cat_id_first;
            private String goods_cat_id_second;
            private String goods_cat_id_third;
            /**
             * In the sample, each name string has as many comma-separated entries as the matching
             * id string, two apiece, so names and ids line up by position.
             */
            private String goods_cat_name_first;
            private String goods_cat_name_second;
            private String goods_cat_name_third;
            private String goods_content;
            private String goods_sn;
            /**
             * id and sku_id are separate values; in the sample, id is 270 and sku_id is 324.
             */
            private int id;
            private String image_index;
            private int is_additional;
            private int is_free_shipping;
            private int is_independent;
            private int is_join_upgrade_providers;
            private int is_limit;
            private int is_show_class_price;
            private String is_show_class_price_msg;
            /**
             * The only field compareTo reads, so changing it after a list is sorted leaves that
             * list out of order until it is sorted again.
             */
            private int is_special_goods;
            private String lottery_background_img;
            private String lottery_msg;
            private long lottery_time;
            private long    manager_price;
            private long    market_price;
            /**
             * max_buy is a long while min_buy is an int; the sample gives 30 and 1.
             */
            private long    max_buy;
            private int min_buy;
            private String name;
            private int num;
            private long province_price;
            private int sale_num;
            private long sale_price;
            private int sku_id;
            private int stock;
            /**
             * stock_num is a String, while stock and total_stock are ints; all three are 320 in
             * the sample.
             */
            private String stock_num;
            private long sum_price;
            private int supplier_type;
            private int total_stock;
            private int trade_num;
            /**
             * Reached through two accessor pairs, getType/setType and getGoods_type/setGoods_type,
             * which share this one field; whichever setter runs last decides the value.
             */
            private int type;
            private int unit_bv;
            /**
             * isSelected, isShow, selectCount, confirmPrice, show_discount and show_price are not
             * among the sample keys; they start as false, 0 or null and change only through their
             * setters.
             */
            private boolean isSelected;
            private boolean isShow;
            private long    selectCount;
            private int confirmPrice;
            /**
             * Null until setShow_discount is called, so readers must check it first.
             */
            private CalculateGoodsDiscount show_discount;
            private long show_price;


            /**
             * Returns the other record's flag minus this one's, which is a descending order.
             * Example: if this has 0 and the other has 1, the result is 1, so this sorts after the
             * other and special goods come first. Equal flags give 0, so Collections.sort, which
             * is stable, keeps such records in their incoming order.
             */
            @Override
            public int compareTo(@NonNull DataBean goodsInfoBean) {
                // The @NonNull annotation does not check anything at run time; a null argument
                // throws NullPointerException when this line calls getIs_special_goods.
                return goodsInfoBean.getIs_special_goods() - is_special_goods;
            }

            public String getA_id() {
                return a_id;
            }

            public int getAdditional_can_buy() {
                return additional_can_buy;
            }

            public int getAdditional_goods_limit_num() {
                return additional_goods_limit_num;
            }

            public int getAdditional_tag() {
                return additional_tag;
            }

            public String getAverage_stock_num() {
                return average_stock_num;
            }

            public int getBracket_time() {
                return bracket_time;
            }

            public long getCity_price() {
                return city_price;
            }

            public int getConfirmPrice() {
                return confirmPrice;
            }

            public long getCost_price() {
                return cost_price;
            }

            public String getCover() {
                return cover;
            }

            public int getDefault_buy() {
                return default_buy;
            }

            public String getDesc() {
                return desc;
            }

            public int getGoods_brand_id() {
                return goods_brand_id;
            }

            public String getGoods_brand_name() {
                return goods_brand_name;
            }

            public String getGoods_cat_id_first() {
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

            public String getGoods_content() {
                return goods_content;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            /**
             * Returns the same type field as getType, so the two getters always agree.
             */
            public int getGoods_type() {
                return type;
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

            public int getIs_free_shipping() {
                return is_free_shipping;
            }

            public int getIs_independent() {
                return is_independent;
            }

            public int getIs_join_upgrade_providers() {
                return is_join_upgrade_providers;
            }

            public int getIs_limit() {
                return is_limit;
            }

            public int getIs_show_class_price() {
                return is_show_class_price;
            }

            public String getIs_show_class_price_msg() {
                return is_show_class_price_msg;
            }

            /**
             * This value is the sort key used by compareTo.
             */
            public int getIs_special_goods() {
                return is_special_goods;
            }

            public String getLottery_background_img() {
                return lottery_background_img;
            }

            public String getLottery_msg() {
                return lottery_msg;
            }

            public long getLottery_time() {
                return lottery_time;
            }

            public long getManager_price() {
                return manager_price;
            }

            public long getMarket_price() {
                return market_price;
            }

            /**
             * Returns a long, so an int comparison against getMin_buy widens min_buy to long.
             */
            public long getMax_buy() {
                return max_buy;
            }

            public int getMin_buy() {
                return min_buy;
            }

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

            public long getProvince_price() {
                return province_price;
            }

            public int getSale_num() {
                return sale_num;
            }

            public long getSale_price() {
                return sale_price;
            }

            /**
             * selectCount is a long that is only changed through setSelectCount; no bound against
             * min_buy, max_buy or stock is applied here.
             */
            public long getSelectCount() {
                return selectCount;
            }

            public CalculateGoodsDiscount getShow_discount() {
                return show_discount;
            }

            /**
             * Returns whatever setShow_price stored; it is not computed from the price fields.
             */
            public long getShow_price() {
                return show_price;
            }

            public int getSku_id() {
                return sku_id;
            }

            public int getStock() {
                return stock;
            }

            public String getStock_num() {
                return stock_num;
            }

            public long getSum_price() {
                return sum_price;
            }

            public int getSupplier_type() {
                return supplier_type;
            }

            public int getTotal_stock() {
                return total_stock;
            }

            public int getTrade_num() {
                return trade_num;
            }

            /**
             * Same field as getGoods_type.
             */
            public int getType() {
                return type;
            }

            public int getUnit_bv() {
                return unit_bv;
            }

            /**
             * Accessor for the isSelected flag; the bean property name drops the "is" prefix, so
             * the setter is setSelected.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public boolean isShow() {
                return isShow;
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

            public void setAdditional_tag(int additional_tag) {
                this.additional_tag = additional_tag;
            }

            public void setAverage_stock_num(String average_stock_num) {
                this.average_stock_num = average_stock_num;
            }

            public void setBracket_time(int bracket_time) {
                this.bracket_time = bracket_time;
            }

            public void setCity_price(long city_price) {
                this.city_price = city_price;
            }

            public void setConfirmPrice(int confirmPrice) {
                this.confirmPrice = confirmPrice;
            }

            public void setCost_price(long cost_price) {
                this.cost_price = cost_price;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDefault_buy(int default_buy) {
                this.default_buy = default_buy;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGoods_brand_id(int goods_brand_id) {
                this.goods_brand_id = goods_brand_id;
            }

            public void setGoods_brand_name(String goods_brand_name) {
                this.goods_brand_name = goods_brand_name;
            }

            public void setGoods_cat_id_first(String goods_cat_id_first) {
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

            public void setGoods_content(String goods_content) {
                this.goods_content = goods_content;
            }

            public void setGoods_sn(String goods_sn) {
                this.goods_sn = goods_sn;
            }

            /**
             * Writes the shared type field, exactly like setType.
             */
            public void setGoods_type(int type) {
                this.type = type;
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

            public void setIs_free_shipping(int is_free_shipping) {
                this.is_free_shipping = is_free_shipping;
            }

            public void setIs_independent(int is_independent) {
                this.is_independent = is_independent;
            }

            public void setIs_join_upgrade_providers(int is_join_upgrade_providers) {
                this.is_join_upgrade_providers = is_join_upgrade_providers;
            }

            public void setIs_limit(int is_limit) {
                this.is_limit = is_limit;
            }

            public void setIs_show_class_price(int is_show_class_price) {
                this.is_show_class_price = is_show_class_price;
            }

            public void setIs_show_class_price_msg(String is_show_class_price_msg) {
                this.is_show_class_price_msg = is_show_class_price_msg;
            }

            /**
             * Changing this value changes where the record sorts, so sorted lists need re-sorting
             * after a call.
             */
            public void setIs_special_goods(int is_special_goods) {
                this.is_special_goods = is_special_goods;
            }

            public void setLottery_background_img(String lottery_background_img) {
                this.lottery_background_img = lottery_background_img;
            }

            public void setLottery_msg(String lottery_msg) {
                this.lottery_msg = lottery_msg;
            }

            public void setLottery_time(long lottery_time) {
                this.lottery_time = lottery_time;
            }

            public void setManager_price(long manager_price) {
                this.manager_price = manager_price;
            }

            public void setMarket_price(long market_price) {
                this.market_price = market_price;
            }

            /**
             * Accepts a long, unlike setMin_buy, which takes an int.
             */
            public void setMax_buy(long max_buy) {
                this.max_buy = max_buy;
            }

            public void setMin_buy(int min_buy) {
                this.min_buy = min_buy;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setProvince_price(long province_price) {
                this.province_price = province_price;
            }

            public void setSale_num(int sale_num) {
                this.sale_num = sale_num;
            }

            public void setSale_price(long sale_price) {
                this.sale_price = sale_price;
            }

            public void setSelectCount(long selectCount) {
                this.selectCount = selectCount;
            }

            /**
             * The parameter is named selected but it writes the isSelected field.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * Writes the isShow field; nothing else in this class reads it.
             */
            public void setShow(boolean show) {
                isShow = show;
            }

            public void setShow_discount(CalculateGoodsDiscount show_discount) {
                this.show_discount = show_discount;
            }

            public void setShow_price(long show_price) {
                this.show_price = show_price;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public void setSum_price(long sum_price) {
                this.sum_price = sum_price;
            }

            public void setSupplier_type(int supplier_type) {
                this.supplier_type = supplier_type;
            }

            public void setTotal_stock(int total_stock) {
                this.total_stock = total_stock;
            }

            public void setTrade_num(int trade_num) {
                this.trade_num = trade_num;
            }

            /**
             * Has the same effect as setGoods_type; both write the type field.
             */
            public void setType(int type) {
                this.type = type;
            }

            public void setUnit_bv(int unit_bv) {
                this.unit_bv = unit_bv;
            }
        }
    }
}
