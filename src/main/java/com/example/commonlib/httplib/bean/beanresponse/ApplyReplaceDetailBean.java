/*
 * Models the detail response for one replacement application. The data object combines the
 * application's own fields (ids, type and reason, contact and address parts, status code and text,
 * timestamps, images), a list of courier entries, the linked order with its goods, and extend,
 * extend_1 and button lists; list sits beside data as an untyped list. Gson fills the fields by
 * reflection, matching field names or @SerializedName values, so parsing does not go through the
 * setters. Several lists reuse nested types from AllOrderDetailBean, so changing those classes
 * changes how this response parses.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyReplaceDetailBean extends BaseResponseBean {

    /**
     * data is a single object here, not an array; with Gson, a response whose data key holds an
     * array fails to parse.
     */
    private DataBean data;
    /**
     * List<?> leaves the element type open, so Gson fills it with generic values: maps for
     * objects, Double for numbers, String for text.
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
     * Static nested holder for the data object. Its fields are private and reached only through
     * the getters and setters below, which pass references through without checks.
     */
    public static class DataBean {

        /**
         * The id fields are ints, so a missing key reads as 0, the same as a real 0.
         */
        private int id;
        private int order_id;
        private int user_id;
        private String apply_order_sn;
        /**
         * type and reason_id are int codes whose meanings are not given here; only reason_text
         * carries a readable form of the reason.
         */
        private int type;
        private int reason_id;
        private String reason_text;
        private String explain;
        private String consignee;
        /**
         * The phone arrives as three strings: phone, country_code and phone_code. Unlike
         * ApplyReplaceOrderInfoBean.DataBean, phone has no initial value and stays null when the
         * key is absent.
         */
        private String phone;
        private String country_code;
        private String phone_code;
        private int country_id;
        /**
         * country and zip are declared Object, so Gson stores whatever JSON type arrives: a
         * String, a Double for numbers, a map for objects, or null. Cast them only after an
         * instanceof check.
         */
        private Object country;
        /**
         * The address is held both as ids (province_id, city_id, address_id) and as text parts,
         * plus address_info below. The class keeps these apart and builds no combined string.
         */
        private int province_id;
        private String province;
        private int city_id;
        private String city;
        private String district;
        private int address_id;
        private String address;
        private Object zip;
        /**
         * Binds the JSON key status to statusX, so code reads it through getStatusX; status_text
         * carries the readable form.
         */
        @SerializedName("status")
        private int statusX;
        private String status_text;
        /**
         * is_on and is_over are ints, not booleans, so checks compare against numbers; absent keys
         * give 0.
         */
        private int is_on;
        /**
         * created_at and updated_at are kept as raw strings; no date parsing happens in this
         * class.
         */
        private String created_at;
        private String updated_at;
        /**
         * express is a list of ExpressBean entries, each an int type plus text and value strings.
         * express_type and express_msg below are separate scalar fields.
         */
        private List<ExpressBean> express;
        /**
         * imgs is a single string and img_arr a list of strings; both are kept as received, and
         * imgs is not split into img_arr.
         */
        private String imgs;
        private String address_info;
        /**
         * extend_1 uses the Extend1Bean declared in this class, while extend and button are typed
         * with nested classes of AllOrderDetailBean, so their parsing follows that class.
         */
        private List<Extend1Bean> extend_1;
        /**
         * order is a nested object parsed into OrderBean, whose goods list again uses
         * AllOrderDetailBean's GoodsBeanX.
         */
        private OrderBean order;
        private List<String> img_arr;
        private String express_msg;
        private int express_type;
        private int is_over;
        private List<AllOrderDetailBean.DataBean.ExtendBean> extend;
        private List<AllOrderDetailBean.DataBean.ButtonBean> button;

        public String getAddress() {
            return address;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getAddress_info() {
            return address_info;
        }

        public String getApply_order_sn() {
            return apply_order_sn;
        }

        public List<AllOrderDetailBean.DataBean.ButtonBean> getButton() {
            return button;
        }

        public String getCity() {
            return city;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public Object getCountry() {
            return country;
        }

        public String getCountry_code() {
            return country_code;
        }

        public int getCountry_id() {
            return country_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDistrict() {
            return district;
        }

        public String getExplain() {
            return explain;
        }

        public List<ExpressBean> getExpress() {
            return express;
        }

        public String getExpress_msg() {
            return express_msg;
        }

        public int getExpress_type() {
            return express_type;
        }

        public List<AllOrderDetailBean.DataBean.ExtendBean> getExtend() {
            return extend;
        }

        public List<Extend1Bean> getExtend_1() {
            return extend_1;
        }

        public int getId() {
            return id;
        }

        public List<String> getImg_arr() {
            return img_arr;
        }

        public String getImgs() {
            return imgs;
        }

        public int getIs_on() {
            return is_on;
        }

        public int getIs_over() {
            return is_over;
        }

        public OrderBean getOrder() {
            return order;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_code() {
            return phone_code;
        }

        public String getProvince() {
            return province;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getReason_id() {
            return reason_id;
        }

        public String getReason_text() {
            return reason_text;
        }

        public int getStatusX() {
            return statusX;
        }

        public String getStatus_text() {
            return status_text;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getZip() {
            return zip;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public void setApply_order_sn(String apply_order_sn) {
            this.apply_order_sn = apply_order_sn;
        }

        public void setButton(List<AllOrderDetailBean.DataBean.ButtonBean> button) {
            this.button = button;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setExpress(List<ExpressBean> express) {
            this.express = express;
        }

        public void setExpress_msg(String express_msg) {
            this.express_msg = express_msg;
        }

        public void setExpress_type(int express_type) {
            this.express_type = express_type;
        }

        public void setExtend(List<AllOrderDetailBean.DataBean.ExtendBean> extend) {
            this.extend = extend;
        }

        public void setExtend_1(List<Extend1Bean> extend_1) {
            this.extend_1 = extend_1;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_arr(List<String> img_arr) {
            this.img_arr = img_arr;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setIs_on(int is_on) {
            this.is_on = is_on;
        }

        public void setIs_over(int is_over) {
            this.is_over = is_over;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhone_code(String phone_code) {
            this.phone_code = phone_code;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setReason_id(int reason_id) {
            this.reason_id = reason_id;
        }

        public void setReason_text(String reason_text) {
            this.reason_text = reason_text;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setZip(Object zip) {
            this.zip = zip;
        }

        /**
         * One entry of express: an int type alongside text and value strings. Each field defaults
         * to 0 or null when its key is missing.
         */
        public static class ExpressBean {
            /**
             * type : 2
             * text : 联邦易
             * value : lfy
             */

            private int type;
            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * A triple of text, int type and value. It is a separate class from both Extend1Bean and
         * AllOrderDetailBean.DataBean.ExtendBean, so its instances cannot be passed where those
         * are expected.
         */
        public static class ExtendBean {

            private String text;
            private int type;
            private String value;

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * One entry of extend_1: a text string, an int type and a string value. Because value is a
         * string, values that are not numbers are kept as they are.
         */
        public static class Extend1Bean {
            /**
             * text : SKU定格码/序列号
             * type : 1
             * value : CDE050162E64
             */

            private String text;
            private int type;
            private String value;

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * The order the application refers to. Every numeric field here, including the times and
         * prices, is an int, so Gson accepts only a whole JSON number or a numeric string for
         * each. A fractional number fails to parse, and a missing key reads as 0.
         */
        public static class OrderBean {
            /**
             * id :
             * order_sn :
             * created_at :
             * confirm_time :
             * pay_time :
             * goods_total_price : 0
             * express_price : 0
             * pay_express_price : 0
             * actual_price : 0
             * express_type :
             * provider_performance_price :
             * total_price :
             * goods : [{"good_id":1,"sku_id":1,"title":"商品名称","image":"商品图片","sku_title":"商品sku名称","status_text":"拒绝申请","price":11,"provider_performance_price":0,"platform_performance_price":0,"price_discount_platform":0,"real_price":0,"num":2,"pay_price":2,"pay_express_price":0,"extend":[{"type":4,"text":"付款","value":"￥4.00"}]}]
             */

            private int id;
            private String order_sn;
            private String created_at;
            /**
             * confirm_time and pay_time are ints while created_at is a string, so the three times
             * arrive in different forms and need different handling.
             */
            private int confirm_time;
            private int pay_time;
            /**
             * The price fields are separate ints for goods, express, paid express, actual and
             * total, plus provider_performance_price; nothing here computes one from another.
             */
            private int goods_total_price;
            private int express_price;
            private int pay_express_price;
            private int actual_price;
            private int express_type;
            private int provider_performance_price;
            private int total_price;
            /**
             * goods reuses AllOrderDetailBean's GoodsBeanX, so each item's shape is defined in
             * that class.
             */
            private List<AllOrderDetailBean.DataBean.GoodsBeanX> goods;

            public int getActual_price() {
                return actual_price;
            }

            public int getConfirm_time() {
                return confirm_time;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getExpress_price() {
                return express_price;
            }

            public int getExpress_type() {
                return express_type;
            }

            public List<AllOrderDetailBean.DataBean.GoodsBeanX> getGoods() {
                return goods;
            }

            public int getGoods_total_price() {
                return goods_total_price;
            }

            public int getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getPay_express_price() {
                return pay_express_price;
            }

            public int getPay_time() {
                return pay_time;
            }

            public int getProvider_performance_price() {
                return provider_performance_price;
            }

            public int getTotal_price() {
                return total_price;
            }

            public void setActual_price(int actual_price) {
                this.actual_price = actual_price;
            }

            public void setConfirm_time(int confirm_time) {
                this.confirm_time = confirm_time;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setExpress_price(int express_price) {
                this.express_price = express_price;
            }

            public void setExpress_type(int express_type) {
                this.express_type = express_type;
            }

            public void setGoods(List<AllOrderDetailBean.DataBean.GoodsBeanX> goods) {
                this.goods = goods;
            }

            public void setGoods_total_price(int goods_total_price) {
                this.goods_total_price = goods_total_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setPay_express_price(int pay_express_price) {
                this.pay_express_price = pay_express_price;
            }

            public void setPay_time(int pay_time) {
                this.pay_time = pay_time;
            }

            public void setProvider_performance_price(int provider_performance_price) {
                this.provider_performance_price = provider_performance_price;
            }

            public void setTotal_price(int total_price) {
                this.total_price = total_price;
            }
        }
    }
}
