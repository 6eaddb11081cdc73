/*
 * Holds one user's profile values in package-private fields, with a getter and setter for each;
 * nothing is computed, formatted or checked here. Raw and format_ versions of address, birthday
 * and phone sit side by side as independent strings, so setting one does not update the other.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class PrivacyDetailMessageBean {
    /**
     * No field has an initialiser: strings start as null and ints as 0, and code in this package
     * can bypass the setters.
     */
    String address_text;
    String app_version;
    String area_text;
    String birthday;
    String email;
    String format_address;
    String format_birthday;
    String format_phone;
    String headimg;
    /**
     * 用户id
     */
    String id;
    /**
     * is_bound_wechat and sex are ints with no range check; any int set is returned unchanged, and
     * an unset value reads as 0.
     */
    int is_bound_wechat;
    /**
     * phone and phone_code are kept apart; nothing here joins them or checks their format.
     */
    String phone;
    String phone_code;
    int sex;
    String username;

    public String getAddress_text() {
        return this.address_text;
    }

    public String getApp_version() {
        return this.app_version;
    }

    public String getArea_text() {
        return this.area_text;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFormat_address() {
        return this.format_address;
    }

    public String getFormat_birthday() {
        return this.format_birthday;
    }

    public String getFormat_phone() {
        return this.format_phone;
    }

    public String getHeadimg() {
        return this.headimg;
    }

    public String getId() {
        return this.id;
    }

    public int getIs_bound_wechat() {
        return this.is_bound_wechat;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhone_code() {
        return this.phone_code;
    }

    public int getSex() {
        return this.sex;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAddress_text(String address_text) {
        this.address_text = address_text;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setArea_text(String area_text) {
        this.area_text = area_text;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFormat_address(String format_address) {
        this.format_address = format_address;
    }

    public void setFormat_birthday(String format_birthday) {
        this.format_birthday = format_birthday;
    }

    public void setFormat_phone(String format_phone) {
        this.format_phone = format_phone;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_bound_wechat(int is_bound_wechat) {
        this.is_bound_wechat = is_bound_wechat;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
