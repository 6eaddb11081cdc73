/*
 * Holds signing and account-opening status for one user as a Serializable bean: a String status
 * code, a skip URL, display flags, messages, an image field and two opening-status ints. The
 * getters for agency_tips and skip_url replace a null field with an empty string and store it, so
 * later reads, and any copy serialized afterwards, see the empty string too. Every other getter
 * returns its field unchanged.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

/**
 * 是否签署弱电模板
 */

public class LeShuiBean implements Serializable {


    /**
     * status : 0  1待签署 2已签署 3 审核拒绝  4审核成功
     * skip_url :
     * is_show : 0
     * agency : 0
     * msg : 暂无签署信息
     * is_sign_temporary_supply : 0
     * register_status:经销商入驻乐税签署回调状态 0:未成功 1:已成功
     */

    private String status;
    private String skip_url;
    private int is_show;
    private int agency;
    private String msg;
    private String agency_tips;
    private int is_sign_temporary_supply;
    private int register_status;// 乐税开户状态  0，未开户 1，企业已开户

    public int getRegister_status() {
        return register_status;
    }

    public void setRegister_status(int register_status) {
        this.register_status = register_status;
    }

    public int getSign_status() {
        return sign_status;
    }

    public void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }

    /**
     * Declared after its accessors, which Java allows; the field's position has no effect on
     * behaviour.
     */
    private int sign_status;// 乐税-华兴个人开户状态 0 未开户 1个人已开户


    public String getGongshang_img() {
        return gongshang_img;
    }

    public void setGongshang_img(String gongshang_img) {
        this.gongshang_img = gongshang_img;
    }

    private String gongshang_img;//工商局图片，可空


    public String getAgency_tips() {
        // Normalises null to empty lazily: the first call writes "" back into the field, so this
        // getter mutates state and callers need no null check.
        if (agency_tips == null) {
            agency_tips = "";
        }
        return agency_tips;
    }

    public void setAgency_tips(String agency_tips) {
        this.agency_tips = agency_tips;
    }

    /**
     * status is a String although its documented codes are numbers, so compare it with equals
     * against strings such as "1", not with ==.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSkip_url() {
        if (skip_url == null) {
            skip_url = "";
        }
        return skip_url;
    }

    public void setSkip_url(String skip_url) {
        this.skip_url = skip_url;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getAgency() {
        return agency;
    }

    public void setAgency(int agency) {
        this.agency = agency;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIs_sign_temporary_supply() {
        return is_sign_temporary_supply;
    }

    public void setIs_sign_temporary_supply(int is_sign_temporary_supply) {
        this.is_sign_temporary_supply = is_sign_temporary_supply;
    }
}
