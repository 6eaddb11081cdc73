/*
 * Serializable splash settings: an image string, a duration and two text colours, all stored as
 * strings and returned unchanged.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SplashScreenImgBean implements Serializable{
    /**
     * The duration is a String, so a caller needing a number must parse it and handle null or
     * non-numeric text, on which Integer.parseInt throws NumberFormatException.
     */
    private String splash_screen_during;
    private String splash_screen_image;
    /**
     * The two text colours are separate fields with no default; each is null until set.
     */
    private String splash_username_text_color;
    private String splash_welcome_text_color;

    public String getSplash_screen_during() {
        return splash_screen_during;
    }

    public void setSplash_screen_during(String splash_screen_during) {
        this.splash_screen_during = splash_screen_during;
    }

    public String getSplash_screen_image() {
        return splash_screen_image;
    }

    public void setSplash_screen_image(String splash_screen_image) {
        this.splash_screen_image = splash_screen_image;
    }

    public String getSplash_username_text_color() {
        return splash_username_text_color;
    }

    public void setSplash_username_text_color(String splash_username_text_color) {
        this.splash_username_text_color = splash_username_text_color;
    }

    public String getSplash_welcome_text_color() {
        return splash_welcome_text_color;
    }

    public void setSplash_welcome_text_color(String splash_welcome_text_color) {
        this.splash_welcome_text_color = splash_welcome_text_color;
    }

}
