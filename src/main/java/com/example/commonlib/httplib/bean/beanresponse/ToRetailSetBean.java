/*
 * Holds an image, a selected-state image and a tip message as three package-private strings with
 * getters and setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ToRetailSetBean {
    String img;
    String select_img;
    String tip_msg;

    public String getImg() {
        return img;
    }

    public String getSelect_img() {
        return select_img;
    }

    public String getTip_msg() {
        return tip_msg;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSelect_img(String select_img) {
        this.select_img = select_img;
    }

    public void setTip_msg(String tip_msg) {
        this.tip_msg = tip_msg;
    }
}
