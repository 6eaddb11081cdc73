/*
 * Has no constructor, so a new instance starts with null strings and type 0 and is filled field by
 * field, for example by Gson.
 */
package com.example.commonlib.eventbus;

import com.google.gson.annotations.SerializedName;

public class HtmlShouBaPay {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
    /**
     * Gson maps this field to the JSON key "package", which is a reserved Java word and cannot be
     * a field name.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String url;
    public int type;
    public String join_pay_data;
    /**
     * Nests another object of this same type, so one layer can hold another.
     */
    public HtmlShouBaPay payInfo;
}
