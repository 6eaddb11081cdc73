/*
 * Models a replacement application's info response. data carries the application's ids, type and
 * reason codes, contact and address parts, status, flag, timestamps and images, with list beside
 * it as an untyped list. Gson fills the fields by name, and @SerializedName maps the keys status,
 * short and long. The data shape overlaps ApplyReplaceDetailBean.DataBean, but the two are
 * separate classes: this one has img_list of ImgListBean instead of img_arr, no order or courier
 * data, and an initial value for phone.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyReplaceOrderInfoBean extends BaseResponseBean {

    private DataBean data;
    /**
     * With List<?>, Gson fills this list with generic values (maps, Double, String) rather than
     * typed beans.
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
     * Static holder for the data object; its setters and getters pass values through unchanged.
     */
    public static class DataBean {

        /**
         * id, order_id and user_id are ints, so a missing key gives 0.
         */
        private int id;
        private int order_id;
        private int user_id;
        private String apply_order_sn;
        private int type;
        private int reason_id;
        private String reason_text;
        private String explain;
        private String consignee;
        /**
         * phone starts as "0", so a response with no phone key leaves "0" rather than null. A
         * phone key present in the JSON replaces it, and so does setPhone.
         */
        private String phone="0";
        private String country_code;
        private String phone_code;
        private int country_id;
        /**
         * country and zip are Object, so Gson stores a String, a Double, a map or null depending
         * on the JSON; check the type before casting.
         */
        private Object country;
        private int province_id;
        private String province;
        private int city_id;
        private String city;
        private String district;
        private int address_id;
        private String address;
        private Object zip;
        /**
         * Binds the JSON key status to statusX, so read it with getStatusX. There is no
         * status_text here, so only the code arrives.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * is_on is an int flag; when the key is absent it reads 0.
         */
        private int is_on;
        /**
         * imgs is one raw string while img_list holds parsed image entries; the class does not
         * derive one from the other.
         */
        private String imgs;
        private String created_at;
        private String updated_at;
        private List<ImgListBean> img_list;

        public String getAddress() {
            return address;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getApply_order_sn() {
            return apply_order_sn;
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

        public int getId() {
            return id;
        }

        public List<ImgListBean> getImg_list() {
            return img_list;
        }

        public String getImgs() {
            return imgs;
        }

        public int getIs_on() {
            return is_on;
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

        public void setApply_order_sn(String apply_order_sn) {
            this.apply_order_sn = apply_order_sn;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_list(List<ImgListBean> img_list) {
            this.img_list = img_list;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setIs_on(int is_on) {
            this.is_on = is_on;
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
         * One image entry with an int id and two strings.
         */
        public static class ImgListBean {
            /**
             * id : 123
             * short : 图片小图地址
             * long : 图片大图地址
             */

            private int id;
            @SerializedName("short")
            private String shortX;
            /**
             * The same applies to long, also a keyword, which is bound to longX.
             */
            @SerializedName("long")
            private String longX;

            public int getId() {
                return id;
            }

            public String getLongX() {
                return longX;
            }

            public String getShortX() {
                return shortX;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLongX(String longX) {
                this.longX = longX;
            }

            public void setShortX(String shortX) {
                this.shortX = shortX;
            }
        }
    }
}
