/*
 * Holds a sign string and a successUrl string, both set together by the constructor.
 */
package com.example.commonlib.eventbus;

public class HtmlShopPay {
    public String sign;
    public String successUrl;

    public HtmlShopPay(String sign, String successUrl) {
        this.sign = sign;
        this.successUrl = successUrl;
    }
}
