/*
 * Holds twenty-two String values, one for each key listed in the sample comment. They cover
 * personal details, device details, order and service fields, and three right_ entries. The fields
 * have no access modifier, so any class in the same package can read or write them directly and
 * bypass the accessors. Every value stays a String, including those the sample shows as bare
 * numbers, so callers compare or parse them as text.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class InfoCollectCodeBean {

    /**
     * address : 1
     * avatar : 2
     * base_mobile : 3
     * country : 4
     * datetime : 5
     * device_name : 6
     * device_type : 7
     * divice_login : 8
     * gender : 9
     * id_num : 10
     * info_bank_card_num : 11
     * info_mobile : 12
     * name : 13
     * nickname : 14
     * order_sn : 15
     * phone : 16
     * real_name : 17
     * serve_address : 18
     * serve_order : 19
     * right_album : 20
     * right_camera : 21
     * right_mic : 22
     */

    String address;
    String avatar;
    /**
     * base_mobile, info_mobile and phone are three separate fields; nothing here keeps them in
     * step or falls back from one to another.
     */
    String base_mobile;
    String country;
    /**
     * A raw String; this class applies no time zone or format.
     */
    String datetime;
    String device_name;
    String device_type;
    /**
     * The spelling divice_login matches the sample key and is used by both accessors, so keep it
     * when mapping to response keys.
     */
    String divice_login;
    String gender;
    /**
     * Kept as a String, so leading zeros and letters survive.
     */
    String id_num;
    /**
     * A String for the same reason; this class does no masking or validation.
     */
    String info_bank_card_num;
    String info_mobile;
    /**
     * name, nickname and real_name are independent, and the getters return each one as stored,
     * with no fallback between them.
     */
    String name;
    String nickname;
    String order_sn;
    String phone;
    String real_name;

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBase_mobile() {
        return base_mobile;
    }

    public String getCountry() {
        return country;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getDivice_login() {
        return divice_login;
    }

    public String getGender() {
        return gender;
    }

    public String getId_num() {
        return id_num;
    }

    public String getInfo_bank_card_num() {
        return info_bank_card_num;
    }

    public String getInfo_mobile() {
        return info_mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPhone() {
        return phone;
    }

    public String getReal_name() {
        return real_name;
    }

    /**
     * These getters read fields that are declared further down; in Java, where a field is declared
     * inside a class makes no difference to instance methods.
     */
    public String getRight_album() {
        return right_album;
    }

    public String getRight_camera() {
        return right_camera;
    }

    public String getRight_mic() {
        return right_mic;
    }

    public String getServe_address() {
        return serve_address;
    }

    public String getServe_order() {
        return serve_order;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBase_mobile(String base_mobile) {
        this.base_mobile = base_mobile;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDivice_login(String divice_login) {
        this.divice_login = divice_login;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public void setInfo_bank_card_num(String info_bank_card_num) {
        this.info_bank_card_num = info_bank_card_num;
    }

    public void setInfo_mobile(String info_mobile) {
        this.info_mobile = info_mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRight_album(String right_album) {
        this.right_album = right_album;
    }

    public void setRight_camera(String right_camera) {
        this.right_camera = right_camera;
    }

    public void setRight_mic(String right_mic) {
        this.right_mic = right_mic;
    }

    public void setServe_address(String serve_address) {
        this.serve_address = serve_address;
    }

    public void setServe_order(String serve_order) {
        this.serve_order = serve_order;
    }


    /**
     * Declared after all the accessors, these five fields complete the twenty-two keys in the
     * sample. A key added there needs both a declaration and an accessor pair here.
     */
    String right_album;
    String right_camera;
    String right_mic;
    String serve_address;
    String serve_order;
}
