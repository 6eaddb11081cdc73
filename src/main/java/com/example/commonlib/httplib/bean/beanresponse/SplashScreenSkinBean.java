/*
 * Groups eleven fields into one Serializable holder: nine nested settings objects, one String and
 * one int. Each field has a plain getter and setter with no logic between them. The fields are
 * package-private, so classes in the same package can also read or write them directly without the
 * accessors. Java serialization of an instance also writes each non-null nested object, so every
 * nested type stored here must itself be serializable, or writeObject throws
 * NotSerializableException.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SplashScreenSkinBean  implements Serializable {

    SplashScreenImgBean splash_screen;
    SplashScreenImgBean splash_screen_datasystem;
    String lament_open;
    SplashScreenMemberBean login_page;

    /**
     * login_page, workbench and user_center share one type, and the setters store whatever
     * reference they get. Passing the same object to two of them makes both fields point at one
     * instance, so a change made through either field shows in both.
     */
    SplashScreenMemberBean workbench;
    SplashScreenPersonal personal;

    SplashScreenInfo toolbar;

    /**
     * Stays 0 until set, since int fields default to zero and the constructor assigns nothing.
     */
    int use_captcha_type;
    SplashScreenIndex index;

    /**
     * Leaves every reference field null, so each object getter may return null on a fresh
     * instance.
     */
    public SplashScreenSkinBean() {
    }

    public SplashScreenIndex getIndex() {
        return index;
    }

    public String getLament_open() {
        return lament_open;
    }

    public SplashScreenMemberBean getLogin_page() {
        return login_page;
    }

    public SplashScreenPersonal getPersonal() {
        return personal;
    }

    public SplashScreenSchool getSchool() {
        return school;
    }

    public SplashScreenImgBean getSplash_screen() {
        return splash_screen;
    }

    public SplashScreenImgBean getSplash_screen_datasystem() {
        return splash_screen_datasystem;
    }

    public SplashScreenInfo getToolbar() {
        return toolbar;
    }

    public int getUse_captcha_type() {
        return use_captcha_type;
    }

    public SplashScreenMemberBean getUser_center() {
        return user_center;
    }

    public SplashScreenMemberBean getWorkbench() {
        return workbench;
    }

    public void setIndex(SplashScreenIndex index) {
        this.index = index;
    }

    public void setLament_open(String lament_open) {
        this.lament_open = lament_open;
    }

    public void setLogin_page(SplashScreenMemberBean login_page) {
        this.login_page = login_page;
    }

    public void setPersonal(SplashScreenPersonal personal) {
        this.personal = personal;
    }

    public void setSchool(SplashScreenSchool school) {
        this.school = school;
    }

    public void setSplash_screen(SplashScreenImgBean splash_screen) {
        this.splash_screen = splash_screen;
    }

    public void setSplash_screen_datasystem(SplashScreenImgBean splash_screen_datasystem) {
        this.splash_screen_datasystem = splash_screen_datasystem;
    }

    public void setToolbar(SplashScreenInfo toolbar) {
        this.toolbar = toolbar;
    }

    public void setUse_captcha_type(int use_captcha_type) {
        this.use_captcha_type = use_captcha_type;
    }

    public void setUser_center(SplashScreenMemberBean user_center) {
        this.user_center = user_center;
    }

    public void setWorkbench(SplashScreenMemberBean workbench) {
        this.workbench = workbench;
    }

    /**
     * Declared after the accessors that use it. A field can be used anywhere in its class body,
     * whatever its position.
     */
    SplashScreenSchool school;



    SplashScreenMemberBean user_center;



}
