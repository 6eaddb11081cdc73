/*
 * Models one page of an order list as the server returns it, filled in by Gson reflection.
 * AllOrderListBean wraps a DataBeanX page holder, whose data list holds one DataBean per order.
 * Each order carries GoodsBean lines, a ProvideUserBean, a PlanOrder and types borrowed from
 * AllOrderDetailBean and GiftMainItemDetailBean. Every class is a plain holder with getters and
 * setters and no logic, so there is no call order to respect and no shared state beyond the object
 * graph. Under Gson's default naming each field name is its JSON key, except the two statusX
 * fields, which @SerializedName binds to the key status.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response. Gson also reflects over superclass fields, so fields declared in
 * BaseResponseBean are filled from the same JSON object alongside data and list.
 */
public class AllOrderListBean extends BaseResponseBean {

    /**
     * Null when the response has no data key or sends null for it, so callers should check it
     * before reading the page.
     */
    private DataBeanX data;
    /**
     * Declared with a wildcard, so Gson builds each element from its JSON shape alone: objects
     * become maps, arrays become lists, numbers become Double and strings become String. Callers
     * must cast each element and get no typed beans from it.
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
     * Page metadata around the order list. The class computes nothing from these numbers:
     * current_page, last_page, from, to, per_page and total are stored exactly as received, so any
     * comparison between them, such as current_page against last_page, is left to the caller.
     */
    public static class DataBeanX  {

        private int current_page;
        private String first_page_url;
        private int from;
        private int last_page;
        private String last_page_url;
        private String next_page_url;
        private String path;
        private int per_page;
        /**
         * Typed Object, unlike next_page_url, so Gson fills it from the JSON shape. A string
         * arrives as String, and a JSON null or a missing key leaves it null, so reading it needs
         * a null check and a cast or toString().
         */
        private Object prev_page_url;
        private int to;
        /**
         * Primitive int fields like this one default to 0 when the key is absent, so 0 cannot be
         * told apart from a missing value. A number outside int range makes Gson fail the whole
         * parse.
         */
        private int total;
        /**
         * The orders of this page in the order the server sent them. It is null if the key is
         * absent and an empty list if the server sends [].
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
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

        public String getNext_page_url() {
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

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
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

        public void setNext_page_url(String next_page_url) {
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
         * One order in the list. Scalars are stored as received. Nested objects (comb,
         * exchange_info, provide_user, plan_order) and lists (button, goods) stay null when their
         * keys are missing, so each must be checked before use.
         */
        public static class DataBean{

            private int activity_type;
            private int pay_status;
            /**
             * Gson reads the JSON key status into statusX. Renaming the field or its accessors is
             * harmless, but changing the annotation value breaks the mapping and leaves statusX at
             * 0.
             */
            @SerializedName("status")
            private int statusX;
            /**
             * off_time and off_timestamp are separate keys held as long, so values past the int
             * range fit; nothing here converts one into the other.
             */
            private long off_time;
            private long off_timestamp;
            /**
             * Prices are whole ints and are not rounded. A JSON price with a fraction, such as
             * 12.5, is rejected by Gson's int reading and the parse fails, so amounts must arrive
             * as integers.
             */
            private int actual_price;
            private int express_price;
            private int total_price;
            private int total_num;
            private String status_msg;
            private int id;
            private int user_id;
            private int provide_user_id;
            private int plan_id;
            /**
             * Held apart from plan_order.period_num. The two come from different keys, and no code
             * here keeps them equal.
             */
            private int period_num;
            private int use_exchange_num;
            /**
             * Held as a String, so it is kept as sent rather than parsed as a number the way id
             * is.
             */
            private String order_sn;
            private int type;
            private int is_exchange;
            private int is_export;
            private String provide_name;
            /**
             * Kept as a raw string with no date parsing here; any format handling is left to the
             * caller.
             */
            private String created_at;

            /**
             * An int next to the comb object. The bean does not tie the two together, so comb may
             * be null whatever is_comb holds.
             */
            private int is_comb;

            private String ship_date;

            /**
             * Reuses the combination type from GiftMainItemDetailBean, so a change there also
             * changes how this key is parsed.
             */
            private GiftMainItemDetailBean.CombItemBean comb;
            /**
             * Shares ButtonBean with the order detail response, so the list and the detail parse
             * buttons with one type.
             */
            private List<AllOrderDetailBean.DataBean.ButtonBean> button;
            private List<GoodsBean> goods;
            private OrderForGoodBean exchange_info;
            private ProvideUserBean provide_user;
            /**
             * PlanOrder resolves through the enclosing scopes to the static
             * AllOrderListBean.PlanOrder declared at the end of the outer class.
             */
            private PlanOrder plan_order;
            public PlanOrder getPlan_order() {
                return plan_order;
            }

            public void setPlan_order(PlanOrder plan_order) {
                this.plan_order = plan_order;
            }
            public String getShip_date() {
                return ship_date;
            }

            public void setShip_date(String ship_date) {
                this.ship_date = ship_date;
            }
            public ProvideUserBean getProvide_user() {
                return provide_user;
            }

            public void setProvide_user(ProvideUserBean provide_user) {
                this.provide_user = provide_user;
            }
            public int getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(int activity_type) {
                this.activity_type = activity_type;
            }
            public int getIs_exchange() {
                return is_exchange;
            }

            public void setIs_exchange(int is_exchange) {
                this.is_exchange = is_exchange;
            }

            public int getUse_exchange_num() {
                return use_exchange_num;
            }

            public void setUse_exchange_num(int use_exchange_num) {
                this.use_exchange_num = use_exchange_num;
            }
            public int getPeriod_num() {
                return period_num;
            }

            public void setPeriod_num(int period_num) {
                this.period_num = period_num;
            }

            public int getIs_comb() {
                return is_comb;
            }

            public void setIs_comb(int is_comb) {
                this.is_comb = is_comb;
            }

            public GiftMainItemDetailBean.CombItemBean getComb() {
                return comb;
            }

            public void setComb(GiftMainItemDetailBean.CombItemBean comb) {
                this.comb = comb;
            }

            public OrderForGoodBean getExchange_info() {
                return exchange_info;
            }

            public void setExchange_info(OrderForGoodBean exchange_info) {
                this.exchange_info = exchange_info;
            }

            public int getPlan_id() {
                return plan_id;
            }

            public void setPlan_id(int plan_id) {
                this.plan_id = plan_id;
            }
            public String getProvide_name() {
                return provide_name;
            }

            public void setProvide_name(String provide_name) {
                this.provide_name = provide_name;
            }

            public long getOff_timestamp() {
                return off_timestamp;
            }

            public void setOff_timestamp(long off_timestamp) {
                this.off_timestamp = off_timestamp;
            }

            public List<AllOrderDetailBean.DataBean.ButtonBean> getButton() {
                return button;
            }

            /**
             * Stores the list reference itself with no copy, so later edits through either
             * reference show up in the bean.
             */
            public void setButton(List<AllOrderDetailBean.DataBean.ButtonBean> button) {
                this.button = button;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public long getOff_time() {
                return off_time;
            }

            public void setOff_time(long off_time) {
                this.off_time = off_time;
            }

            public int getActual_price() {
                return actual_price;
            }

            public void setActual_price(int actual_price) {
                this.actual_price = actual_price;
            }

            public int getExpress_price() {
                return express_price;
            }

            public void setExpress_price(int express_price) {
                this.express_price = express_price;
            }

            public int getTotal_price() {
                return total_price;
            }

            public void setTotal_price(int total_price) {
                this.total_price = total_price;
            }

            public String getStatus_msg() {
                return status_msg;
            }

            public void setStatus_msg(String status_msg) {
                this.status_msg = status_msg;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public int getIs_export() {
                return is_export;
            }

            public void setIs_export(int is_export) {
                this.is_export = is_export;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getProvide_user_id() {
                return provide_user_id;
            }

            public void setProvide_user_id(int provide_user_id) {
                this.provide_user_id = provide_user_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Provider record with only id and username bound. Gson ignores any other keys the
             * server sends under provide_user.
             */
            public static class ProvideUserBean{
                private int id;
                private String username;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

                /**
                 * One goods line of an order. Its fields are declared in two blocks around the
                 * accessors; Gson binds by field name, not position, so the split has no effect on
                 * parsing.
                 */
                public static class GoodsBean {

                private int goods_comb_id;
                private int actual_price;
                private int sale_total_price;
                private int sale_price;
                private int goods_type;
                /**
                 * Binds the goods line's own status key, separate from the enclosing order's
                 * statusX.
                 */
                @SerializedName("status")
                private int statusX;
                private int is_reach_gift;
                private int is_on;
                /**
                 * Like the other int markers, it reads 0 both when the server sends 0 and when the
                 * key is missing.
                 */
                private int limit_show_price;

                public int getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(int goods_type) {
                    this.goods_type = goods_type;
                }

                public int getSale_total_price() {
                    return sale_total_price;
                }

                public void setSale_total_price(int sale_total_price) {
                    this.sale_total_price = sale_total_price;
                }

                public int getIs_on() {
                    return is_on;
                }

                public void setIs_on(int is_on) {
                    this.is_on = is_on;
                }

                public int getLimit_show_price() {
                    return limit_show_price;
                }

                public void setLimit_show_price(int limit_show_price) {
                    this.limit_show_price = limit_show_price;
                }

                public int getSale_price() {
                    return sale_price;
                }

                public void setSale_price(int sale_price) {
                    this.sale_price = sale_price;
                }


                public int getIs_reach_gift() {
                    return is_reach_gift;
                }

                public void setIs_reach_gift(int is_reach_gift) {
                    this.is_reach_gift = is_reach_gift;
                }



                public int getStatusX() {
                    return statusX;
                }

                public void setStatusX(int statusX) {
                    this.statusX = statusX;
                }

                public int getActual_price() {
                    return actual_price;
                }

                public void setActual_price(int actual_price) {
                    this.actual_price = actual_price;
                }


                public int getGoods_comb_id() {
                    return goods_comb_id;
                }

                public void setGoods_comb_id(int goods_comb_id) {
                    this.goods_comb_id = goods_comb_id;
                }

                /**
                 * These id and user_id fields are keys of the goods line itself. The code does not
                 * relate them to the enclosing order's id and user_id.
                 */
                private int id;
                private int order_id;
                private int goods_id;
                private String goods_sn;
                private int num;
                private int sku_id;
                private String lottery_background_img;
                private int additional_id;
                private String goods_name;
                private String goods_cover;
                private int user_id;
                private int is_main;
                private int provide_user_id;
                private String created_at;
                private String updated_at;
                /**
                 * unit_price, unit_total_price, sale_price, sale_total_price and actual_price are
                 * each read from their own key. None is computed from num or from another price
                 * here, so the bean holds no derived totals.
                 */
                private int unit_price;
                private int unit_total_price;
                private int price_type;

                /**
                 * SKU entries typed with MallGoodSkuBean; null when the key is absent.
                 */
                private List<MallGoodSkuBean> ssku;


                public List<MallGoodSkuBean> getSsku() {
                    return ssku;
                }

                public void setSsku(List<MallGoodSkuBean> ssku) {
                    this.ssku = ssku;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_sn() {
                    return goods_sn;
                }

                public void setGoods_sn(String goods_sn) {
                    this.goods_sn = goods_sn;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public int getSku_id() {
                    return sku_id;
                }

                public void setSku_id(int sku_id) {
                    this.sku_id = sku_id;
                }

                public String getLottery_background_img() {
                    return lottery_background_img;
                }

                public void setLottery_background_img(String lottery_background_img) {
                    this.lottery_background_img = lottery_background_img;
                }

                public int getAdditional_id() {
                    return additional_id;
                }

                public void setAdditional_id(int additional_id) {
                    this.additional_id = additional_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_cover() {
                    return goods_cover;
                }

                public void setGoods_cover(String goods_cover) {
                    this.goods_cover = goods_cover;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public int getIs_main() {
                    return is_main;
                }

                public void setIs_main(int is_main) {
                    this.is_main = is_main;
                }

                public int getProvide_user_id() {
                    return provide_user_id;
                }

                public void setProvide_user_id(int provide_user_id) {
                    this.provide_user_id = provide_user_id;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public int getUnit_price() {
                    return unit_price;
                }

                public void setUnit_price(int unit_price) {
                    this.unit_price = unit_price;
                }

                public int getUnit_total_price() {
                    return unit_total_price;
                }

                public void setUnit_total_price(int unit_total_price) {
                    this.unit_total_price = unit_total_price;
                }

                public int getPrice_type() {
                    return price_type;
                }

                public void setPrice_type(int price_type) {
                    this.price_type = price_type;
                }

            }



        }
    }

    /**
     * Nested in the outer class rather than in DataBean, yet DataBean's plan_order field uses it.
     * period_num has no access modifier: Gson still sets it by reflection, while code in other
     * packages must go through the accessors.
     */
    public static class PlanOrder {

        int period_num;

        public int getPeriod_num() {
            return period_num;
        }

        public void setPeriod_num(int period_num) {
            this.period_num = period_num;
        }
    }
}
