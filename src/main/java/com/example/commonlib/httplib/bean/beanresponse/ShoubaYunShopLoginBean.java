/*
 * Login result with public fields; the token sits in the nested data object, which stays null when
 * unset.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ShoubaYunShopLoginBean {


    public String bind_coach_zhi_id;
    public int statusCode;
    public int httpCode;
    public String message;
    public ShoubaTokenBean data;

    public static class ShoubaTokenBean {
        public String token;
    }
}
