/*
 * Extends the base response with one address record. Country, province, city and district each
 * appear both as a string and as an int id, alongside consignee, phone, phone_code, zip, address
 * and an is_default flag. It has no setters, so the record cannot be changed through its own
 * methods.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class GetEditAddressBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String address;
        private String city;
        private int city_id;
        private String consignee;
        private String country;
        private String country_code;
        private int country_id;
        private String district;
        private int district_id;
        /**
         * An int flag rather than a boolean; it reads 0 when unset.
         */
        private int is_default;
        /**
         * A long, so a number with a leading 0 or a plus sign cannot be kept exactly; the leading
         * 0 is lost, and phone_code is held apart as a string.
         */
        private long phone;
        private String phone_code;
        private String province;
        private int province_id;
        private String zip;

        public String getAddress() {
            return address;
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

        public int getDistrict_id() {
            return district_id;
        }

        public int getIs_default() {
            return is_default;
        }

        public long getPhone() {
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

        public String getZip() {
            return zip;
        }
    }
}
