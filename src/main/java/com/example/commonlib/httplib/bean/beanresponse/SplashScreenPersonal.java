/*
 * Serializable theme holder for a personal page: four strings for card and wallet styling plus
 * three SplashScreenInfo groups, each pairing bottom entries with global colours. The accessors
 * only store and return references.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SplashScreenPersonal implements Serializable {
    String card_background;
    String card_share_btn_img;
    String wallet_background;
    /**
     * The text colour is kept as a raw string beside the wallet background, with no format check.
     */
    String wallet_text_color;
    /**
     * The three order groups are independent SplashScreenInfo instances; one being null says
     * nothing about the others, and each getter returns the shared reference, not a copy.
     */
    SplashScreenInfo my_order;
    SplashScreenInfo customer_order;
    SplashScreenInfo retail_my_order;

    public String getCard_background() {
        return card_background;
    }

    public void setCard_background(String card_background) {
        this.card_background = card_background;
    }

    public String getCard_share_btn_img() {
        return card_share_btn_img;
    }

    public void setCard_share_btn_img(String card_share_btn_img) {
        this.card_share_btn_img = card_share_btn_img;
    }

    public String getWallet_background() {
        return wallet_background;
    }

    public void setWallet_background(String wallet_background) {
        this.wallet_background = wallet_background;
    }

    public String getWallet_text_color() {
        return wallet_text_color;
    }

    public void setWallet_text_color(String wallet_text_color) {
        this.wallet_text_color = wallet_text_color;
    }

    public SplashScreenInfo getMy_order() {
        return my_order;
    }

    public void setMy_order(SplashScreenInfo my_order) {
        this.my_order = my_order;
    }

    public SplashScreenInfo getCustomer_order() {
        return customer_order;
    }

    public void setCustomer_order(SplashScreenInfo customer_order) {
        this.customer_order = customer_order;
    }

    public SplashScreenInfo getRetail_my_order() {
        return retail_my_order;
    }

    public void setRetail_my_order(SplashScreenInfo retail_my_order) {
        this.retail_my_order = retail_my_order;
    }
}
