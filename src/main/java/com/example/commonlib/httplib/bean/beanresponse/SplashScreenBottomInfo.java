/*
 * Serializable holder for one bottom-bar entry: a code, text, and image strings for the default,
 * selected and unchecked states, each stored and returned unchanged.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SplashScreenBottomInfo implements Serializable {

    private String code;
    private String img;
    /**
     * The selected and unchecked images are independent strings; choosing between them by state is
     * left to the caller.
     */
    private String selected_img;
    private String text;
    private String unchecked_img;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSelected_img() {
        return selected_img;
    }

    public void setSelected_img(String selected_img) {
        this.selected_img = selected_img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUnchecked_img() {
        return unchecked_img;
    }

    public void setUnchecked_img(String unchecked_img) {
        this.unchecked_img = unchecked_img;
    }
}
