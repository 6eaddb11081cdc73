/*
 * Models a response whose data is a single DataBean describing a promotional booking, with list
 * left as a list of open element type. DataBean holds totals and flags for the order, a list of
 * ItemBean lines, a list of PromotionGiftBean gifts and a list of goods typed by
 * PickupFreightShipmentBean.PickupFreightGood; each ItemBean in turn wraps one GoodsBean. Reading
 * a goods name therefore walks getData, getItem, one element, then getGoods, and any of those
 * steps can yield null when the value was never set. Every accessor only returns or stores its
 * field, with no checks or derived values.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ConfirmBookingPromotionBean extends BaseResponseBean {

    /**
     * A single object, unlike the list-typed data fields of the neighbouring response beans, so
     * code reading it must not expect a list.
     */
    private DataBean data;
    /**
     * Open element type: elements come out as Object and need a cast by the caller.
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
     * Three of its int fields, both protocol strings and upgrade_deliver_goods have package access
     * instead of private, so classes in this package can read or write them without the setters.
     */
    public static class DataBean {

        private int after_level;
        private String bottom_msg;
        private int express_price;
        private int goods_num;
        private int id;
        private String image_index;
        /**
         * Flag-like values such as this one are ints rather than booleans, so tests against them
         * compare numbers; no value range is enforced here, and an absent value reads as 0.
         */
        int is_auto_deliver;
        private int is_comb;
        int is_join_take_evaluation;
        int is_show_address;
        private int market_price;
        String protocol_details;
        String protocol_title;
        private int show_level_id;
        private String tips;
        private String title;
        /**
         * total_bv and total_price are stored as given; nothing here sums item totals into them,
         * so they stay whatever was last set even if the items change.
         */
        private int total_bv;
        private int total_price;
        /**
         * The only boolean flag in DataBean; it defaults to false, and its getter is isShow_tips.
         */
        private boolean show_tips;
        private List<ItemBean> item;
        private List<PromotionGiftBean> reach_gift;
        /**
         * Reuses the goods type nested in PickupFreightShipmentBean, so changes to that class
         * change what this list holds.
         */
        List<PickupFreightShipmentBean.PickupFreightGood> upgrade_deliver_goods;


        public int getAfter_level() {
            return after_level;
        }

        public String getBottom_msg() {
            return bottom_msg;
        }

        public int getExpress_price() {
            return express_price;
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

        public int getIs_auto_deliver() {
            return is_auto_deliver;
        }

        public int getIs_comb() {
            return is_comb;
        }

        public int getIs_join_take_evaluation() {
            return is_join_take_evaluation;
        }

        public int getIs_show_address() {
            return is_show_address;
        }

        /**
         * May return null when no items were set, so iterate only after a null check.
         */
        public List<ItemBean> getItem() {
            return item;
        }

        public int getMarket_price() {
            return market_price;
        }

        public String getProtocol_details() {
            return protocol_details;
        }

        public String getProtocol_title() {
            return protocol_title;
        }

        public List<PromotionGiftBean> getReach_gift() {
            return reach_gift;
        }

        public int getShow_level_id() {
            return show_level_id;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal_bv() {
            return total_bv;
        }

        public int getTotal_price() {
            return total_price;
        }

        public List<PickupFreightShipmentBean.PickupFreightGood> getUpgrade_deliver_goods() {
            return upgrade_deliver_goods;
        }

        public boolean isShow_tips() {
            return show_tips;
        }

        public void setAfter_level(int after_level) {
            this.after_level = after_level;
        }

        public void setBottom_msg(String bottom_msg) {
            this.bottom_msg = bottom_msg;
        }

        public void setExpress_price(int express_price) {
            this.express_price = express_price;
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

        public void setIs_auto_deliver(int is_auto_deliver) {
            this.is_auto_deliver = is_auto_deliver;
        }

        public void setIs_comb(int is_comb) {
            this.is_comb = is_comb;
        }

        public void setIs_join_take_evaluation(int is_join_take_evaluation) {
            this.is_join_take_evaluation = is_join_take_evaluation;
        }

        public void setIs_show_address(int is_show_address) {
            this.is_show_address = is_show_address;
        }

        /**
         * Stores the passed list itself, so later edits to that list are visible through getItem.
         */
        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public void setMarket_price(int market_price) {
            this.market_price = market_price;
        }

        public void setProtocol_details(String protocol_details) {
            this.protocol_details = protocol_details;
        }

        public void setProtocol_title(String protocol_title) {
            this.protocol_title = protocol_title;
        }

        public void setReach_gift(List<PromotionGiftBean> reach_gift) {
            this.reach_gift = reach_gift;
        }

        public void setShow_level_id(int show_level_id) {
            this.show_level_id = show_level_id;
        }

        public void setShow_tips(boolean show_tips) {
            this.show_tips = show_tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_bv(int total_bv) {
            this.total_bv = total_bv;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        public void setUpgrade_deliver_goods(List<PickupFreightShipmentBean.PickupFreightGood> upgrade_deliver_goods) {
            this.upgrade_deliver_goods = upgrade_deliver_goods;
        }

        /**
         * One entry of item, pairing numeric ids and counts with one nested GoodsBean.
         */
        public static class ItemBean {

            private int comb_id;
            private GoodsBean goods;
            private int goods_id;
            /**
             * Typed Object, so it holds whatever value was set, possibly null; callers must check
             * its runtime type before casting.
             */
            private Object goods_sn;
            private int shop_num;
            /**
             * A long, while total_price in the same item is an int; nothing here computes
             * total_price from shop_price and shop_num, and a long product of them would need a
             * cast to fit into total_price.
             */
            private long shop_price;
            private int total_price;

            public int getComb_id() {
                return comb_id;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public Object getGoods_sn() {
                return goods_sn;
            }

            public int getShop_num() {
                return shop_num;
            }

            public long getShop_price() {
                return shop_price;
            }

            public int getTotal_price() {
                return total_price;
            }

            public void setComb_id(int comb_id) {
                this.comb_id = comb_id;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_sn(Object goods_sn) {
                this.goods_sn = goods_sn;
            }

            public void setShop_num(int shop_num) {
                this.shop_num = shop_num;
            }

            public void setShop_price(long shop_price) {
                this.shop_price = shop_price;
            }

            public void setTotal_price(int total_price) {
                this.total_price = total_price;
            }

            /**
             * Innermost level of the response, reached as data, then an item element, then goods;
             * it describes one goods entry with image fields and int markers.
             */
            public static class GoodsBean {

                private int goods_type;
                private int id;
                /**
                 * Both image and image_index are kept as separate Strings, with no link between
                 * them in this class.
                 */
                private String image;
                private String image_index;
                /**
                 * is_reach_gift and limit_show_price are ints, so code treating them as flags
                 * compares against numbers; absent values read as 0.
                 */
                private int is_reach_gift;
                private int limit_show_price;
                private String name;

                public int getGoods_type() {
                    return goods_type;
                }

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getImage_index() {
                    return image_index;
                }

                public int getIs_reach_gift() {
                    return is_reach_gift;
                }

                public int getLimit_show_price() {
                    return limit_show_price;
                }

                public String getName() {
                    return name;
                }

                public void setGoods_type(int goods_type) {
                    this.goods_type = goods_type;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setImage_index(String image_index) {
                    this.image_index = image_index;
                }

                public void setIs_reach_gift(int is_reach_gift) {
                    this.is_reach_gift = is_reach_gift;
                }

                public void setLimit_show_price(int limit_show_price) {
                    this.limit_show_price = limit_show_price;
                }

                /**
                 * Last setter of the innermost type; like every setter in this file it assigns the
                 * argument directly, so passing null clears the field.
                 */
                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
