/*
 * Editable form row: the constructor fixes logo, key, hint and type and sets the first values.
 * values can later change through setValues, while the four location fields start as null or 0 and
 * are filled only through their setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class InfoPersonalInfoBean2 implements Serializable {

    private String city;
    /**
     * city_id and provice_id stay 0 until setCity_id or setProvice_id runs, so 0 means not chosen
     * yet as well as any real id 0.
     */
    private int city_id;
    private String hint;
    private String key;
    private String logo;
    private int provice_id;
    private String province;
    private String type;
    private String values;

    /**
     * @param logo 字段名（提交时的参数名），key 显示的名称，type 为 EDIT / SELECT / TEXT
     */
    public InfoPersonalInfoBean2(String logo, String key, String values, String hint, String type) {
        this.logo = logo;
        this.key = key;
        this.values = values;
        this.hint = hint;
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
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

    public int getProvice_id() {
        return provice_id;
    }

    public void setProvice_id(int provice_id) {
        this.provice_id = provice_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getType() {
        return type;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
