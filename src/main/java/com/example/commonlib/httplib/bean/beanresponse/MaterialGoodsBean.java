/*
 * Models a paged goods listing. The class extends BaseResponseBean and adds data, which is one
 * DataBeanX page, plus an untyped top-level list. DataBeanX holds paging counters and the rows as
 * DataBean records, each with ids, category ids and names, image links, several price tiers as
 * whole numbers, and stock and sale counts. DataBean also carries selectCount, isSelected and
 * sum_price. No method ties sum_price to the other two, so code changing one has to update the
 * others itself.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class MaterialGoodsBean extends BaseResponseBean{
    /**
     * data : {"current_page":1,"data":[{"bracket_time":0,"city_price":1680,"cost_price":1680,"cover":"https://oss.example/r/goods/10028948/b3e800baa4abd9c8.png","goods_brand_id":0,"goods_brand_name":"","goods_cat_id_first":915,"goods_cat_id_second":"916","goods_cat_id_third":"917","goods_cat_name_first":"官方商超","goods_cat_name_second":"特色包装","goods_cat_name_third":"特色设备","goods_sn":"CG-66666","id":10028948,"image_index":"https://oss.example/r/goods/10028948/784fd35a2e4c667e.png,https://oss.example/r/image/f544f71e8c6b67a0.jpg,https://oss.example/r/image/cedbd48116678bed.jpg,https://oss.example/r/image/62dff96e2be4e7c1.jpg,https://oss.example/r/image/8fd7f77c8b70090c.jpg","is_limit":0,"manager_price":1680,"market_price":2000,"max_buy":-1,"name":"奶茶渡球型杯","province_price":1680,"sale_num":97999,"sale_price":1680,"selectCount":400,"isSelected":true,"sku_id":10034504,"stock":99999,"sum_price":"672000","tips":"","total_stock":99999,"trade_num":400}],"first_page_url":"https://test-api.example/api/v3/berry/wholesale-goods?page=1","from":1,"last_page":1,"last_page_url":"https://test-api.example/api/v3/berry/wholesale-goods?page=1","next_page_url":null,"path":"https://test-api.example/api/v3/berry/wholesale-goods","per_page":10,"prev_page_url":null,"to":1,"total":1}
     * list : []
     */

    private DataBeanX data;
    /**
     * This wildcard list is empty in the sample, and its elements can only be read as Object.
     */
    private List<?> list;

    /**
     * Returns null until set; reach the goods rows through getData().getData(), checking each step
     * for null.
     */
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
     * Holds one page. In the sample, page 1 with per_page 10 holds a single row, so from, to and
     * total are all 1 and last_page is 1.
     */
    public static class DataBeanX {
        /**
         * current_page : 1
         * data : [{"bracket_time":0,"city_price":1680,"cost_price":1680,"cover":"https://oss.example/r/goods/10028948/b3e800baa4abd9c8.png","goods_brand_id":0,"goods_brand_name":"","goods_cat_id_first":915,"goods_cat_id_second":"916","goods_cat_id_third":"917","goods_cat_name_first":"官方商超","goods_cat_name_second":"特色包装","goods_cat_name_third":"特色设备","goods_sn":"CG-66666","id":10028948,"image_index":"https://oss.example/r/goods/10028948/784fd35a2e4c667e.png,https://oss.example/r/image/f544f71e8c6b67a0.jpg,https://oss.example/r/image/cedbd48116678bed.jpg,https://oss.example/r/image/62dff96e2be4e7c1.jpg,https://oss.example/r/image/8fd7f77c8b70090c.jpg","is_limit":0,"manager_price":1680,"market_price":2000,"max_buy":-1,"name":"奶茶渡球型杯","province_price":1680,"sale_num":97999,"sale_price":1680,"selectCount":400,"isSelected":true,"sku_id":10034504,"stock":99999,"sum_price":"672000","tips":"","total_stock":99999,"trade_num":400}]
         * first_page_url : https://test-api.example/api/v3/berry/wholesale-goods?page=1
         * from : 1
         * last_page : 1
         * last_page_url : https://test-api.example/api/v3/berry/wholesale-goods?page=1
         * next_page_url : null
         * path : https://test-api.example/api/v3/berry/wholesale-goods
         * per_page : 10
         * prev_page_url : null
         * to : 1
         * total : 1
         */

        private int current_page;
        private int from;
        private int last_page;
        /**
         * Typed Object because the sample sends null; check for null and cast before treating it
         * as a link.
         */
        private Object next_page_url;
        private String path;
        private int per_page;
        private Object prev_page_url;
        private int to;
        private int total;
        /**
         * Holds the rows of this page only, one row in the sample.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getFrom() {
            return from;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * Returns the raw Object, which is null on the sample's only page.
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

        /**
         * Returns the list itself, not a copy, so edits to it change this page.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        /**
         * Accepts any Object, so a non-String link value is stored as it is.
         */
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

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static nested, so rows can be built on their own; each row is one goods item with its
         * prices, counters and selection state.
         */
        public static class DataBean {
            /**
             * bracket_time : 0
             * city_price : 1680
             * cost_price : 1680
             * cover : https://oss.example/r/goods/10028948/b3e800baa4abd9c8.png
             * goods_brand_id : 0
             * goods_brand_name :
             * goods_cat_id_first : 915
             * goods_cat_id_second : 916
             * goods_cat_id_third : 917
             * goods_cat_name_first : 官方商超
             * goods_cat_name_second : 特色包装
             * goods_cat_name_third : 特色设备
             * goods_sn : CG-66666
             * id : 10028948
             * image_index : https://oss.example/r/goods/10028948/784fd35a2e4c667e.png,https://oss.example/r/image/f544f71e8c6b67a0.jpg,https://oss.example/r/image/cedbd48116678bed.jpg,https://oss.example/r/image/62dff96e2be4e7c1.jpg,https://oss.example/r/image/8fd7f77c8b70090c.jpg
             * is_limit : 0
             * manager_price : 1680
             * market_price : 2000
             * max_buy : -1
             * name : 奶茶渡球型杯
             * province_price : 1680
             * sale_num : 97999
             * sale_price : 1680
             * selectCount : 400
             * isSelected : true
             * sku_id : 10034504
             * stock : 99999
             * sum_price : 672000
             * tips :
             * total_stock : 99999
             * trade_num : 400
             */

            private int bracket_time;
            /**
             * Prices are ints, and the sample's 1680 and 2000 are whole numbers; a fractional
             * amount cannot be held in these fields.
             */
            private int city_price;
            private int cost_price;
            private String cover;
            private int goods_brand_id;
            private String goods_brand_name;
            /**
             * The first category id is an int, but the second and third are Strings, matching the
             * sample, where only the first is sent unquoted. Compare them only after converting
             * them to one type.
             */
            private int goods_cat_id_first;
            private String goods_cat_id_second;
            private String goods_cat_id_third;
            private String goods_cat_name_first;
            private String goods_cat_name_second;
            private String goods_cat_name_third;
            private String goods_sn;
            private int id;
            /**
             * Several image links joined into one string with commas. Split it on "," to get each
             * link; the sample yields five.
             */
            private String image_index;
            private int is_limit;
            private int manager_price;
            private int market_price;
            /**
             * Signed: the sample carries -1 here, so code comparing a quantity with this value has
             * to handle a negative.
             */
            private int max_buy;
            private String name;
            private int province_price;
            private int sale_num;
            private int sale_price;
            /**
             * A long, unlike the int counters beside it. Multiplying it by an int price gives a
             * long, which must fit in int before it goes into sum_price.
             */
            private long selectCount;
            /**
             * The getter isSelected() and setter setSelected() make tools that go by accessor
             * names see a property called selected, not isSelected.
             */
            private boolean isSelected;
            private int sku_id;
            private int stock;
            /**
             * A whole number. In the sample, 672000 equals sale_price 1680 times selectCount 400,
             * but nothing in this class computes it.
             */
            private int sum_price;
            private String tips;
            private int total_stock;
            private int trade_num;

            public int getBracket_time() {
                return bracket_time;
            }

            public int getCity_price() {
                return city_price;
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

            public int getIs_limit() {
                return is_limit;
            }

            public int getManager_price() {
                return manager_price;
            }

            public int getMarket_price() {
                return market_price;
            }

            public int getMax_buy() {
                return max_buy;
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

            public long getSelectCount() {
                return selectCount;
            }

            /**
             * Returns the stored flag, which only setSelected changes.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public int getSku_id() {
                return sku_id;
            }

            public int getStock() {
                return stock;
            }

            /**
             * Returns the stored value, which does not follow changes to sale_price or
             * selectCount.
             */
            public int getSum_price() {
                return sum_price;
            }

            public String getTips() {
                return tips;
            }

            public int getTotal_stock() {
                return total_stock;
            }

            public int getTrade_num() {
                return trade_num;
            }

            public void setBracket_time(int bracket_time) {
                this.bracket_time = bracket_time;
            }

            public void setCity_price(int city_price) {
                this.city_price = city_price;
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

            public void setIs_limit(int is_limit) {
                this.is_limit = is_limit;
            }

            public void setManager_price(int manager_price) {
                this.manager_price = manager_price;
            }

            public void setMarket_price(int market_price) {
                this.market_price = market_price;
            }

            public void setMax_buy(int max_buy) {
                this.max_buy = max_buy;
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

            /**
             * Sets only the count; sum_price and isSelected are left untouched.
             */
            public void setSelectCount(long selectCount) {
                this.selectCount = selectCount;
            }

            /**
             * Writes isSelected from a parameter named selected.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            /**
             * At a price of 1680, an int total holds up to 1,278,264 units before it passes
             * 2,147,483,647. Casting a larger long product down to int wraps it to a wrong value.
             */
            public void setSum_price(int sum_price) {
                this.sum_price = sum_price;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setTotal_stock(int total_stock) {
                this.total_stock = total_stock;
            }

            /**
             * Like every setter here, this stores the value with no range check.
             */
            public void setTrade_num(int trade_num) {
                this.trade_num = trade_num;
            }
        }
    }
}
