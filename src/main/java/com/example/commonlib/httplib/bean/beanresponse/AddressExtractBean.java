/*
 * Carries an address split into consignee, phone, street text and province, city and district,
 * each region held both as a name and as an int id.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class AddressExtractBean implements Serializable {

    private String address;
    private String city;
    private int city_id;
    private String consignee;
    private String district;
    private int district_id;
    private String phone;
    private String province;
    private int province_id;

    /**
     * Getters return fields as stored; an unset string is null and an unset id is 0.
     */
    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * Only the three region names have setters, so a caller can replace a name while its id keeps
     * the parsed value; keep each name and id pair consistent when editing.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvince_id() {
        return province_id;
    }
}
