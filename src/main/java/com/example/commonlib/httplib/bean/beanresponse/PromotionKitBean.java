/*
 * Holds a list of kit records, each carrying its own list of item records, and each item holds one
 * goods record, three levels deep under the base response type. Nothing here computes or validates
 * anything: each method reads or writes exactly one field. The lists and nested objects that
 * getters return are the stored references, so a change made through a getter's result is seen by
 * every later reader. Numeric fields start at 0 and object fields at null until a setter runs, and
 * no code ties a kit's totals or counts to its items.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

/**
 * 促销工具包
 */

public class PromotionKitBean extends BaseResponseBean{


    /**
     * Kit records, null until setData runs, so callers must check for null before iterating.
     */
    private List<DataBean> data;
    /**
     * The element type is unknown, so elements can only be read as Object, and nothing but null
     * can be added through this reference.
     */
    private List<?> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * One kit, with its own summary values plus the items it contains. Being a static nested
     * class, it can be created without any PromotionKitBean instance.
     */
    public static class DataBean {

        private int id;
        private String title;
        private int show_level_id;
        /**
         * Items of this kit. Nothing checks that the list size matches goods_num or that the item
         * ids match goods_ids.
         */
        private List<ItemBean> item;

        private String cover;
        private int goods_num;
        /**
         * All ids are held in one String, which this class never splits or parses.
         */
        private String goods_ids;
        /**
         * total_price is an int while market_price below is a long. The two are stored separately
         * and never compared or converted here.
         */
        private int total_price;
        private long market_price;
        private String image_index;
        /**
         * limit_num and is_limit are independent ints, and neither is read to decide the other.
         * Until set, both are 0.
         */
        private int limit_num;
        private int is_limit;
        private int is_show;

        public String getCover() {
            return cover;
        }

        public String getGoods_ids() {
            return goods_ids;
        }

        public int getGoods_num() {
            return goods_num;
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

        public int getIs_show() {
            return is_show;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public long getMarket_price() {
            return market_price;
        }

        public int getShow_level_id() {
            return show_level_id;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal_price() {
            return total_price;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGoods_ids(String goods_ids) {
            this.goods_ids = goods_ids;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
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

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public void setLimit_num(int limit_num) {
            this.limit_num = limit_num;
        }

        public void setMarket_price(long market_price) {
            this.market_price = market_price;
        }

        public void setShow_level_id(int show_level_id) {
            this.show_level_id = show_level_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }



        /**
         * One item of a kit. It is static, so it can be created on its own, but its GoodBeans
         * child is not static and needs an ItemBean to exist first.
         */
        public static class ItemBean {

            private int id;
            /**
             * Held as an int here, while PurchaseAddPutNetBean keeps comb_id as a String, so
             * moving the value between the two needs an explicit conversion.
             */
            private int comb_id;
            private int goods_id;
            private int sku_id;
            private String goods_sn;
            private int platform_num;
            private int shop_num;
            /**
             * There are four separate price values per item, each an int starting at 0. No method
             * derives total_price from them or from platform_num and shop_num.
             */
            private int sale_price;
            private int shop_price;
            private int platform_price;
            private int total_price;
            private int is_on;
            private int limit_show_price;
            /**
             * Timestamps are kept as raw Strings, and this class never parses them or checks their
             * format.
             */
            private String updated_at;
            private String created_at;

            public int getComb_id() {
                return comb_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            /**
             * Reads the goods field declared further down. Java resolves fields regardless of
             * where they are declared in the class.
             */
            public GoodBeans getGoods() {
                return goods;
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

            public int getIs_on() {
                return is_on;
            }

            public int getLimit_show_price() {
                return limit_show_price;
            }

            public int getPlatform_num() {
                return platform_num;
            }

            public int getPlatform_price() {
                return platform_price;
            }

            public int getSale_price() {
                return sale_price;
            }

            public int getShop_num() {
                return shop_num;
            }

            public int getShop_price() {
                return shop_price;
            }

            public int getSku_id() {
                return sku_id;
            }

            public int getTotal_price() {
                return total_price;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setComb_id(int comb_id) {
                this.comb_id = comb_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setGoods(GoodBeans goods) {
                this.goods = goods;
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

            public void setIs_on(int is_on) {
                this.is_on = is_on;
            }

            public void setLimit_show_price(int limit_show_price) {
                this.limit_show_price = limit_show_price;
            }

            public void setPlatform_num(int platform_num) {
                this.platform_num = platform_num;
            }

            public void setPlatform_price(int platform_price) {
                this.platform_price = platform_price;
            }

            public void setSale_price(int sale_price) {
                this.sale_price = sale_price;
            }

            public void setShop_num(int shop_num) {
                this.shop_num = shop_num;
            }

            public void setShop_price(int shop_price) {
                this.shop_price = shop_price;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            public void setTotal_price(int total_price) {
                this.total_price = total_price;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }


            /**
             * The single goods record for this item, null until setGoods runs.
             */
            private GoodBeans goods;
            /**
             * This inner class is not static, so each instance holds a hidden reference to an
             * enclosing ItemBean. Code outside ItemBean must create it as item.new GoodBeans(),
             * and its constructor implicitly takes that outer instance, so there is no true
             * no-argument constructor.
             */
            public class GoodBeans{

                private int id;
                private String image;
                private String name;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
