/*
 * Response wrapper whose data holds one address DataBean: a free-text address plus four levels of
 * region, each given both as a name string and as an int id.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class ResidentAddressBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each name and its id are separate fields and nothing links them, so a name and its id can
     * disagree or one of them can be missing.
     */
    public static class DataBean implements Serializable {

        private String address;
        private String city;
        /**
         * The int ids default to 0 when absent, so an id of 0 cannot be told apart from an unset
         * one.
         */
        private int city_id;
        private String country;
        private int country_id;
        private String district;
        private int district_id;
        private String province;
        private int province_id;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getCountry() {
            return country;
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

        public String getProvince() {
            return province;
        }

        public int getProvince_id() {
            return province_id;
        }
    }
}
