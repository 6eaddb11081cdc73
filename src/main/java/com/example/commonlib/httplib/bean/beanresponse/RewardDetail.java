/*
 * Bundles a RewardListBean with two Strings through getters and setters over package-private
 * fields, so classes in the same package can also read and write those fields directly, bypassing
 * the accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class RewardDetail {
    RewardListBean info;
    String qr_code;
    String background_img;

    public String getBackground_img() {
        return background_img;
    }

    public RewardListBean getInfo() {
        return info;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public void setInfo(RewardListBean info) {
        this.info = info;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }
}
