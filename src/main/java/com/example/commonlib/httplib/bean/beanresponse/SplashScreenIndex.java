/*
 * Serializable wrapper holding one ShareShow object, which in turn carries two image strings for a
 * user card.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SplashScreenIndex implements Serializable {
    /**
     * Package-private and null until set; ShareShow also implements Serializable, which Java
     * serialization of this outer object requires once the field is non-null.
     */
    ShareShow user_share_show;

    public ShareShow getUser_share_show() {
        return user_share_show;
    }

    public void setUser_share_show(ShareShow user_share_show) {
        this.user_share_show = user_share_show;
    }

    public static class ShareShow implements Serializable{
        private String user_card_bg;
        /**
         * The button image is kept apart from the card background, and either may be null on its
         * own.
         */
        private String user_card_share_btn_img;

        public String getUser_card_bg() {
            return user_card_bg;
        }

        public void setUser_card_bg(String user_card_bg) {
            this.user_card_bg = user_card_bg;
        }

        public String getUser_card_share_btn_img() {
            return user_card_share_btn_img;
        }

        public void setUser_card_share_btn_img(String user_card_share_btn_img) {
            this.user_card_share_btn_img = user_card_share_btn_img;
        }
    }
}
