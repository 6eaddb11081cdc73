/*
 * Describes one row of an add-or-edit location form: an icon, a key, the current value, a hint and
 * a type, plus an optional country code and region names with numeric ids. The three filled
 * constructors cover the plain row, the row with a country code, and the row with region data.
 * Anything the chosen constructor leaves out stays null for strings and 0 for ids until its setter
 * is called.
 */
package com.business.zhi20.v2.bean.custombean;

public class AddOrEditLocationBean {

    private String logo;

    private String key;

    private String values;

    private String hint;

    private String type;

    private String country_code;


    private String privece;

    private String city;

    private String district;

    /**
     * Numeric ids paired with the region names above; they read 0 when the constructor used did
     * not take them.
     */
    private int privece_id;

    private int city_id;

    private int district_id;


    /**
     * Leaves every field at its default, so all values must come from the setters.
     */
    public AddOrEditLocationBean() {

    }

    public AddOrEditLocationBean(String logo, String key, String values, String hint, String type) {
        this.logo = logo;
        this.key = key;
        this.values = values;
        this.hint = hint;
        this.type = type;
    }

    /**
     * Same as the five-argument form plus country_code; the region names stay null and their ids
     * stay 0.
     */
    public AddOrEditLocationBean(String logo, String key, String values, String hint, String type, String country_code) {

        this.logo = logo;
        this.key = key;
        this.values = values;
        this.hint = hint;
        this.type = type;
        this.country_code = country_code;
    }

    /**
     * Sets the five row fields together with the region names and their ids. country_code stays
     * null, so a row built here has no country code unless setCountry_code is called.
     */
    public AddOrEditLocationBean(String logo, String key, String values, String hint, String type, String privece, String city, String district, int privece_id, int city_id, int district_id) {
        this.logo = logo;
        this.key = key;
        this.values = values;
        this.hint = hint;
        this.type = type;
        this.privece = privece;
        this.city = city;
        this.district = district;
        this.privece_id = privece_id;
        this.city_id = city_id;
        this.district_id = district_id;
    }

    public String getCity() {
        return city;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getDistrict() {
        return district;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getHint() {
        return hint;
    }

    public String getKey() {
        return key;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrivece() {
        return privece;
    }

    public int getPrivece_id() {
        return privece_id;
    }

    public String getType() {
        return type;
    }

    public String getValues() {
        return values;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPrivece(String privece) {
        this.privece = privece;
    }

    public void setPrivece_id(int privece_id) {
        this.privece_id = privece_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
