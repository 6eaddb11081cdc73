/*
 * Models a member's detail record: identity fields (id, user_id, username, real and remark names,
 * avatar, phone, address), level and type codes with a level text, a focus flag, registration
 * time, upgrade path, user tags, and replenishment and shipment amounts. Every field is private
 * and reached only through a matching getter and setter, with no validation or derived values.
 * Other beans reuse this type for profile data, detail data and the replenishment ranking, so a
 * change to a field here affects each of them.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberShipDetailUserInfoBean {
    private String address;//地址
    private String headimg;//头像
    /**
     * id and user_id are separate fields set independently, so code must pick the one its caller
     * expects.
     */
    private String id;//id
    /**
     * An int flag rather than a boolean; unset, it reads as 0.
     */
    private int is_focus;//是否关注
    private String ka_name;
    private int level_id;//私域级别:
    private String level_text;//私域级别文本
    private String phone;//手机号
    private String real_name;//真实姓名
    private String registration_time;//注册时间
    private String remark_name;//备注姓名
    /**
     * replenishment_amount and shipment_amount are Strings, so arithmetic on them needs parsing
     * first.
     */
    private String replenishment_amount;
    private int retail_level;//零售级别
    private String shipment_amount;
    /**
     * A plain String; nothing here parses it into structured steps.
     */
    private String upgrade_path;//升级路径
    private String user_id;//用户id
    /**
     * Primitive ints such as user_level_type, retail_level and level_id read as 0 when never set,
     * so 0 here means either the value was never filled in or 0 was sent.
     */
    private int user_level_type;//用户级别:1.经销商2.零售商
    /**
     * The getter returns the stored list itself, not a copy, so changes made through it reach this
     * bean.
     */
    private List<UserTagBean> user_tags;//用户标签集合
    private int user_type;//用户类型
    private String username;//用户名

    public String getAddress() {
        return address;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public String getKa_name() {
        return ka_name;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getLevel_text() {
        return level_text;
    }

    public String getPhone() {
        return phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRegistration_time() {
        return registration_time;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public String getReplenishment_amount() {
        return replenishment_amount;
    }

    public int getRetail_level() {
        return retail_level;
    }

    public String getShipment_amount() {
        return shipment_amount;
    }

    public String getUpgrade_path() {
        return upgrade_path;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getUser_level_type() {
        return user_level_type;
    }

    public List<UserTagBean> getUser_tags() {
        return user_tags;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getUsername() {
        return username;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public void setKa_name(String ka_name) {
        this.ka_name = ka_name;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setReplenishment_amount(String replenishment_amount) {
        this.replenishment_amount = replenishment_amount;
    }

    public void setRetail_level(int retail_level) {
        this.retail_level = retail_level;
    }

    public void setShipment_amount(String shipment_amount) {
        this.shipment_amount = shipment_amount;
    }

    public void setUpgrade_path(String upgrade_path) {
        this.upgrade_path = upgrade_path;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_level_type(int user_level_type) {
        this.user_level_type = user_level_type;
    }

    public void setUser_tags(List<UserTagBean> user_tags) {
        this.user_tags = user_tags;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
