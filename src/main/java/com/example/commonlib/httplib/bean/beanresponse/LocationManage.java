/*
 * Response wrapper listing address entries, each with recipient, phone, country, region and street
 * fields plus an id and an is_default flag. Most fields have setters so an entry can be edited in
 * place, but country, is_default and the two _desensitize strings are read-only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class LocationManage extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String address;
        private String city;
        private String consignee;
        /**
         * Separate from consignee: setConsignee does not touch it, so after an edit the two can
         * differ.
         */
        private String consignee_desensitize;
        /**
         * Has no setter, so setCountry_code or setCountry_id leaves this name as it was.
         */
        private String country;
        private String country_code;
        private int country_id;
        private String district;
        /**
         * Reads 0 when nothing filled it, which cannot be told apart from a real id of 0.
         */
        private int id;
        /**
         * Getter only and 0 when unset; it is an int flag rather than a boolean, so compare it
         * with a number.
         */
        private int is_default;
        private String phone;
        /**
         * Likewise independent of phone; setPhone leaves it unchanged.
         */
        private String phone_desensitize;
        private String province;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsignee_desensitize() {
            return consignee_desensitize;
        }

        public String getCountry() {
            return country;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone_desensitize() {
            return phone_desensitize;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
