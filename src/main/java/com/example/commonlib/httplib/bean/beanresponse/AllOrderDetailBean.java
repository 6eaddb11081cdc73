/*
 * Models an order detail response: one DataBean carries order identity, status, prices, delivery,
 * payment, exchange, lottery and conversion data, with nested types for the address, action
 * buttons, a combination item, exchange source goods, extension rows, line items, provider,
 * delivery-upgrade info and buyer. Most fields are private with getters only, so nothing in the
 * class assigns them, and two fields are public with no getter. Gson's SerializedName maps the
 * JSON keys status and code onto statusX and codeX. Every nested type implements Serializable, so
 * the tree can be Java-serialized as long as the referenced types from other files are
 * Serializable too.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllOrderDetailBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * activity_type, the is_ flags and type are int codes; an absent key leaves 0, which code
         * cannot tell from a 0 that was actually sent.
         */
        private int activity_type;
        /**
         * actual_price is an int here while GoodsBeanX.actual_price, total_actual_price and
         * return_actual_price are Strings, so amounts arrive in two shapes and need different
         * handling.
         */
        private int actual_price;
        private AddressBean address;
        private List<ButtonBean> button;
        /**
         * comb and is_comb arrive separately; comb can be null whatever is_comb holds, so check
         * both.
         */
        private CombBean comb;
        private int comb_total_price;
        private String created_at;
        private int discount_express_price;
        private ExchangeInfoBean exchange_info;
        /**
         * expires_time is an int and off_time a long, so arithmetic that mixes them should widen
         * to long first.
         */
        private int expires_time;
        private String express_msg;
        private int express_price;
        private int express_type;
        private List<ExtendBean> extend;
        private String fail_reason;
        private List<GoodsBeanX> goods;
        private int goods_total_price;
        private int id;
        /**
         * imgs is a list of plain strings and stays null when absent.
         */
        private List<String> imgs;
        private int is_comb;
        private int is_edit_address;
        private int is_exchange;
        private int is_international_version;
        private int is_lottery;
        private int is_material_goods;
        private int is_over;
        private int is_provide_user;
        private int is_retail_to_provider;
        private int is_take_tips;
        private int is_transformation;
        private int is_upgrade_auto_delivery_order;
        private String lottery_alert_img;
        private String lottery_alert_msg;
        private int lottery_id;
        private long off_time;
        private String order_sn;
        private String pay_time;
        private OrderPayMethodBean payment_info;
        private int predict_bv;
        private ProvideBean provide;
        private int reach_buy_discount;
        private String repeal_reason;
        private String return_actual_price;
        /**
         * Public with no getter, so callers read the field directly; its name is also what Gson
         * matches against the JSON key, so renaming it changes both.
         */
        public String source_text;
        private String special_msg;
        /**
         * The annotation binds JSON key status to statusX; without it Gson would look for a key
         * named statusX and the field would stay 0.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * status_code and status_msg sit beside statusX; nothing in the class relates the three.
         */
        private int status_code;
        private String status_msg;
        private String supplier_tips;
        private String take_reason;
        private String tips_text;
        private String title;
        private String top_msg;
        private String total_actual_price;
        private String total_bv;
        /**
         * Public like source_text and also without a getter; read the field directly.
         */
        public int total_coupon_price;
        private int total_price;
        private int transformation_count;
        private String transformation_msg;
        private int type;
        private UpgradeAutoDeliveryOrderBean upgrade_auto_delivery_order;
        /**
         * use_exchange_num is a String, so parse it before any arithmetic.
         */
        private String use_exchange_num;
        private UserBean user;

        /**
         * The getters return fields as stored, including list references, so a caller that edits a
         * returned list edits this object's list.
         */
        public int getActivity_type() {
            return activity_type;
        }

        public int getActual_price() {
            return actual_price;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<ButtonBean> getButton() {
            return button;
        }

        public CombBean getComb() {
            return comb;
        }

        public int getComb_total_price() {
            return comb_total_price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getDiscount_express_price() {
            return discount_express_price;
        }

        public ExchangeInfoBean getExchange_info() {
            return exchange_info;
        }

        public int getExpires_time() {
            return expires_time;
        }

        public String getExpress_msg() {
            return express_msg;
        }

        public int getExpress_price() {
            return express_price;
        }

        public int getExpress_type() {
            return express_type;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public List<GoodsBeanX> getGoods() {
            return goods;
        }

        public int getGoods_total_price() {
            return goods_total_price;
        }

        public int getId() {
            return id;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public int getIs_comb() {
            return is_comb;
        }

        public int getIs_edit_address() {
            return is_edit_address;
        }

        public int getIs_exchange() {
            return is_exchange;
        }

        public int getIs_international_version() {
            return is_international_version;
        }

        public int getIs_lottery() {
            return is_lottery;
        }

        public int getIs_material_goods() {
            return is_material_goods;
        }

        public int getIs_over() {
            return is_over;
        }

        public int getIs_provide_user() {
            return is_provide_user;
        }

        public int getIs_retail_to_provider() {
            return is_retail_to_provider;
        }

        public int getIs_take_tips() {
            return is_take_tips;
        }

        public int getIs_transformation() {
            return is_transformation;
        }

        public int getIs_upgrade_auto_delivery_order() {
            return is_upgrade_auto_delivery_order;
        }

        public String getLottery_alert_img() {
            return lottery_alert_img;
        }

        public String getLottery_alert_msg() {
            return lottery_alert_msg;
        }

        public int getLottery_id() {
            return lottery_id;
        }

        public long getOff_time() {
            return off_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_time() {
            return pay_time;
        }

        public OrderPayMethodBean getPayment_info() {
            return payment_info;
        }

        public int getPredict_bv() {
            return predict_bv;
        }

        public ProvideBean getProvide() {
            return provide;
        }

        public int getReach_buy_discount() {
            return reach_buy_discount;
        }

        public String getRepeal_reason() {
            return repeal_reason;
        }

        public String getReturn_actual_price() {
            return return_actual_price;
        }

        public String getSpecial_msg() {
            return special_msg;
        }

        /**
         * Named after the Java field, not the JSON key; it returns the value parsed from status.
         */
        public int getStatusX() {
            return statusX;
        }

        public int getStatus_code() {
            return status_code;
        }

        public String getStatus_msg() {
            return status_msg;
        }

        public String getSupplier_tips() {
            return supplier_tips;
        }

        public String getTake_reason() {
            return take_reason;
        }

        public String getTips_text() {
            return tips_text;
        }

        public String getTitle() {
            return title;
        }

        public String getTop_msg() {
            return top_msg;
        }

        public String getTotal_actual_price() {
            return total_actual_price;
        }

        public String getTotal_bv() {
            return total_bv;
        }

        public int getTotal_price() {
            return total_price;
        }

        public int getTransformation_count() {
            return transformation_count;
        }

        public String getTransformation_msg() {
            return transformation_msg;
        }

        public int getType() {
            return type;
        }

        public UpgradeAutoDeliveryOrderBean getUpgrade_auto_delivery_order() {
            return upgrade_auto_delivery_order;
        }

        public String getUse_exchange_num() {
            return use_exchange_num;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Region fields here are names only; country alone also carries a code and an int id.
         */
        public static class AddressBean implements Serializable {

            private String address;
            private String city;
            private String consignee;
            private String country;
            private String country_code;
            private int country_id;
            private String district;
            private String phone;
            private String province;

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getCountry() {
                return country;
            }

            public String getCountry_code() {
                return country_code;
            }

            public int getCountry_id() {
                return country_id;
            }

            public String getDistrict() {
                return district;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }
        }

        public static class ButtonBean implements Serializable {

            /**
             * Binds JSON key code to codeX, in the same way as statusX above.
             */
            @SerializedName("code")
            private int codeX;
            /**
             * select has a setter, so it can be parsed and also toggled in memory; the setter
             * changes only this object.
             */
            private boolean select;
            private String text;

            public int getCodeX() {
                return codeX;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * Holds the combination item's id, image and title; read it only after checking comb for
         * null.
         */
        public static class CombBean implements Serializable {

            private int id;
            private String image_index;
            private String title;

            public int getId() {
                return id;
            }

            public String getImage_index() {
                return image_index;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * diff_price is an int but total_cost a String, so the two need different handling when
         * shown or added.
         */
        public static class ExchangeInfoBean implements Serializable {

            private int diff_price;
            private List<FromGoodsBean> from_goods;
            private String total_cost;

            public int getDiff_price() {
                return diff_price;
            }

            public List<FromGoodsBean> getFrom_goods() {
                return from_goods;
            }

            public String getTotal_cost() {
                return total_cost;
            }

            /**
             * Each source goods entry carries only a name.
             */
            public static class FromGoodsBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Each extension row pairs text and value with colour fields, review fields and an int
         * type that setType can overwrite after parsing.
         */
        public static class ExtendBean implements Serializable {

            private String color;
            private String color_text;
            private String review_id;
            private String review_status;
            private String text;
            private int type;
            private String value;

            public String getColor() {
                return color;
            }

            public String getColor_text() {
                return color_text;
            }

            public String getReview_id() {
                return review_id;
            }

            public String getReview_status() {
                return review_status;
            }

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            /**
             * The only setter in ExtendBean; since the row is shared by reference through
             * getExtend, the change is seen by every holder of that list.
             */
            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Line item: price and actual_price are Strings while sale_price and limit_show_price are
         * ints, so compare them only after converting to one type.
         */
        public static class GoodsBeanX implements Serializable {

            private String actual_price;
            private int additional_id;
            private String goods_cover;
            private int goods_id;
            private String goods_name;
            private int goods_type;
            private int is_reach_gift;
            private int limit_show_price;
            private String lottery_background_img;
            /**
             * num is an int count, unlike the String num in other beans.
             */
            private int num;
            private String price;
            private int sale_price;
            /**
             * Written fully qualified, so no import of the mallBean package is needed; the list
             * stays null when absent.
             */
            private List<com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean> ssku;
            private String stock_msg;
            private String supplier_type_msg;

            public String getActual_price() {
                return actual_price;
            }

            public int getAdditional_id() {
                return additional_id;
            }

            public String getGoods_cover() {
                return goods_cover;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getIs_reach_gift() {
                return is_reach_gift;
            }

            public int getLimit_show_price() {
                return limit_show_price;
            }

            public String getLottery_background_img() {
                return lottery_background_img;
            }

            public int getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public int getSale_price() {
                return sale_price;
            }

            public List<com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean> getSsku() {
                return ssku;
            }

            public String getStock_msg() {
                return stock_msg;
            }

            public String getSupplier_type_msg() {
                return supplier_type_msg;
            }
        }

        /**
         * Carries only the provider's username; check provide for null first.
         */
        public static class ProvideBean implements Serializable {

            private String username;

            public String getUsername() {
                return username;
            }
        }

        /**
         * Holds a message and an int predict_express_price, the same type as express_price in
         * DataBean.
         */
        public static class UpgradeAutoDeliveryOrderBean implements Serializable {

            private String msg;
            private int predict_express_price;

            public String getMsg() {
                return msg;
            }

            public int getPredict_express_price() {
                return predict_express_price;
            }
        }

        /**
         * Buyer contact: phone and username strings, both null when absent.
         */
        public static class UserBean implements Serializable {

            private String phone;
            private String username;

            public String getPhone() {
                return phone;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
