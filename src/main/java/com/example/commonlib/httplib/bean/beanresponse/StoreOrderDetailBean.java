/*
 * Adds to BaseResponseBean a single detailed goods record under data, next to an untyped list.
 * DataBean carries the record's scalar attributes along with lists of ImagesBean, SkusBean,
 * RecommendGoodsBean, DetailReachBuyBean and DetailGiftBean, plus an untyped property list. Every
 * nested class is static, so each can be created on its own without an enclosing instance, for
 * example new StoreOrderDetailBean.DataBean.SkusBean(). All members are plain fields with getters
 * and setters. The only field given a starting value is total_num, which starts at -1.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class StoreOrderDetailBean extends BaseResponseBean {


    private DataBean data;


    /**
     * The element type is ?, so reading an element yields Object, and adding anything other than
     * null will not compile through this reference.
     */
    private List<?> list;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Static nested, so it holds no reference to the outer response. It can be built and filled on
     * its own and then passed to setData.
     */
    public static class DataBean {


        private int collection_num;
        /**
         * id and com_id are separate ints. Setting one never touches the other, and both read 0 on
         * a fresh instance.
         */
        private int com_id;
        private int comment_num;
        /**
         * cost_price and market_price are long here, while SkusBean uses int for its prices.
         * Copying a value from this class into a SkusBean needs an explicit (int) cast, which
         * keeps only the low 32 bits, so 3000000000L becomes -1294967296.
         */
        private long cost_price;
        /**
         * created_at and updated_at are kept as raw strings; nothing here parses or compares them.
         */
        private String created_at;
        private String desc;
        private String first_retail_order_text;
        private String goods_cat_id_third;
        private String goods_sn;
        private String goods_title;
        private int id;
        private String image_index;
        /**
         * The is_ fields are ints, not booleans. A default instance reads 0 for each, and this
         * class gives no meaning to any other value.
         */
        private int is_bracket;
        private int is_collect;
        private int is_first_retail_order;
        private int is_limit;
        private int is_limit_buy;
        /**
         * is_limit_msg is stored apart from the int fields is_limit, is_limit_buy and limit_buy.
         * Setting any one of them leaves the others unchanged.
         */
        private String is_limit_msg;
        private int is_on;
        private int is_sku;
        private int limit_buy;
        private String lottery_background_img;
        private String lottery_msg;
        /**
         * lottery_time is a long, while created_at and updated_at are Strings; nothing here
         * converts between the two forms.
         */
        private long lottery_time;
        private long market_price;
        private String name;
        /**
         * trade_num, comment_num and collection_num are plain ints with no bounds. Each setter
         * replaces the value rather than adding to it.
         */
        private int trade_num;
        /**
         * type is a raw int. The class defines no constants for it and checks no range.
         */
        private int type;
        private String updated_at;
        private List<ImagesBean> images;
        private List<DetailReachBuyBean> reach_buy;
        /**
         * The element type is ?, so elements are read as Object and the caller must cast them.
         */
        private List<?> property;
        /**
         * Starts at -1 instead of the int default 0, so getTotal_num returns -1 until setTotal_num
         * runs. A stored 0 therefore reads differently from a field that was never set.
         */
        private int total_num = -1;
        private List<DetailGiftBean> reach_gift;
        private List<SkusBean> skus;

        /**
         * These accessors sit above the recommend_goods declaration, which is legal because a
         * field may be used anywhere in its class body.
         */
        public List<RecommendGoodsBean> getRecommend_goods() {
            return recommend_goods;
        }

        public void setRecommend_goods(List<RecommendGoodsBean> recommend_goods) {
            this.recommend_goods = recommend_goods;
        }

        /**
         * Null until setRecommend_goods is called, like every other list field in DataBean, since
         * none has an initializer.
         */
        private List<RecommendGoodsBean> recommend_goods;

        public List<SkusBean> getSkus() {
            return skus;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public int getCom_id() {
            return com_id;
        }

        public void setCom_id(int com_id) {
            this.com_id = com_id;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public long getCost_price() {
            return cost_price;
        }

        public void setCost_price(long cost_price) {
            this.cost_price = cost_price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFirst_retail_order_text() {
            return first_retail_order_text;
        }

        public void setFirst_retail_order_text(String first_retail_order_text) {
            this.first_retail_order_text = first_retail_order_text;
        }

        public String getGoods_cat_id_third() {
            return goods_cat_id_third;
        }

        public void setGoods_cat_id_third(String goods_cat_id_third) {
            this.goods_cat_id_third = goods_cat_id_third;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage_index() {
            return image_index;
        }

        public void setImage_index(String image_index) {
            this.image_index = image_index;
        }

        public int getIs_bracket() {
            return is_bracket;
        }

        public void setIs_bracket(int is_bracket) {
            this.is_bracket = is_bracket;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_first_retail_order() {
            return is_first_retail_order;
        }

        public void setIs_first_retail_order(int is_first_retail_order) {
            this.is_first_retail_order = is_first_retail_order;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        public int getIs_limit_buy() {
            return is_limit_buy;
        }

        public void setIs_limit_buy(int is_limit_buy) {
            this.is_limit_buy = is_limit_buy;
        }

        public String getIs_limit_msg() {
            return is_limit_msg;
        }

        public void setIs_limit_msg(String is_limit_msg) {
            this.is_limit_msg = is_limit_msg;
        }

        public int getIs_on() {
            return is_on;
        }

        public void setIs_on(int is_on) {
            this.is_on = is_on;
        }

        public int getIs_sku() {
            return is_sku;
        }

        public void setIs_sku(int is_sku) {
            this.is_sku = is_sku;
        }

        public int getLimit_buy() {
            return limit_buy;
        }

        public void setLimit_buy(int limit_buy) {
            this.limit_buy = limit_buy;
        }

        public String getLottery_background_img() {
            return lottery_background_img;
        }

        public void setLottery_background_img(String lottery_background_img) {
            this.lottery_background_img = lottery_background_img;
        }

        public String getLottery_msg() {
            return lottery_msg;
        }

        public void setLottery_msg(String lottery_msg) {
            this.lottery_msg = lottery_msg;
        }

        public long getLottery_time() {
            return lottery_time;
        }

        public void setLottery_time(long lottery_time) {
            this.lottery_time = lottery_time;
        }

        public long getMarket_price() {
            return market_price;
        }

        public void setMarket_price(long market_price) {
            this.market_price = market_price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTrade_num() {
            return trade_num;
        }

        public void setTrade_num(int trade_num) {
            this.trade_num = trade_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * The setter keeps the caller's list reference, so later changes to that list show through
         * getImages.
         */
        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public List<DetailReachBuyBean> getReach_buy() {
            return reach_buy;
        }

        public void setReach_buy(List<DetailReachBuyBean> reach_buy) {
            this.reach_buy = reach_buy;
        }

        public List<?> getProperty() {
            return property;
        }

        public void setProperty(List<?> property) {
            this.property = property;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public List<DetailGiftBean> getReach_gift() {
            return reach_gift;
        }

        public void setReach_gift(List<DetailGiftBean> reach_gift) {
            this.reach_gift = reach_gift;
        }


        /**
         * One image entry. path is stored as given, and is_default is an int that starts at 0.
         * Nothing here limits how many entries in the images list have is_default set.
         */
        public static class ImagesBean {


            private int is_default;

            private String path;

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * Every price in SkusBean is an int. sum_price is a field of its own: nothing computes it
         * from sale_price or stock, so it changes only through setSum_price.
         */
        public static class SkusBean {

            private int city_price;
            private int cost_price;
            private int goods_id;
            /**
             * id and goods_id are separate ints. goods_id is not taken from the enclosing
             * DataBean's id, so a caller building a SkusBean must set it.
             */
            private int id;
            private String image;
            private int is_default;
            private int manager_price;
            private int market_price;
            private int province_price;
            private int sale_price;
            /**
             * stock is a plain int with no lower bound; the setter accepts a negative value as
             * given.
             */
            private int stock;
            private int sum_price;

            public int getCity_price() {
                return city_price;
            }

            public void setCity_price(int city_price) {
                this.city_price = city_price;
            }

            public int getCost_price() {
                return cost_price;
            }

            public void setCost_price(int cost_price) {
                this.cost_price = cost_price;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public int getManager_price() {
                return manager_price;
            }

            public void setManager_price(int manager_price) {
                this.manager_price = manager_price;
            }

            public int getMarket_price() {
                return market_price;
            }

            public void setMarket_price(int market_price) {
                this.market_price = market_price;
            }

            public int getProvince_price() {
                return province_price;
            }

            public void setProvince_price(int province_price) {
                this.province_price = province_price;
            }

            public int getSale_price() {
                return sale_price;
            }

            public void setSale_price(int sale_price) {
                this.sale_price = sale_price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getSum_price() {
                return sum_price;
            }

            public void setSum_price(int sum_price) {
                this.sum_price = sum_price;
            }
        }


        /**
         * Uses long for its prices, like DataBean's cost_price and market_price, so values move
         * between the two without a cast. cover is a String stored as given.
         */
        public static class RecommendGoodsBean {

            private long cost_price;

            private String cover;
            private int id;
            private long market_price;
            private String name;
            private long sale_price;

            public long getCost_price() {
                return cost_price;
            }

            public void setCost_price(long cost_price) {
                this.cost_price = cost_price;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getMarket_price() {
                return market_price;
            }

            public void setMarket_price(long market_price) {
                this.market_price = market_price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getSale_price() {
                return sale_price;
            }

            public void setSale_price(long sale_price) {
                this.sale_price = sale_price;
            }
        }

        /**
         * Static nested, so it can be created with new
         * StoreOrderDetailBean.DataBean.ShopInfoBean() without a DataBean instance. It has only
         * the implicit no-arg constructor, since it declares none.
         */
        public static class ShopInfoBean {

            private String desc;
            private int goods_count;
            private String headimg;
            private int id;
            private int level_id;
            /**
             * upnum and level_id are plain ints that default to 0; the setters store any value,
             * including negatives.
             */
            private int upnum;
            private String username;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public int getUpnum() {
                return upnum;
            }

            public void setUpnum(int upnum) {
                this.upnum = upnum;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
