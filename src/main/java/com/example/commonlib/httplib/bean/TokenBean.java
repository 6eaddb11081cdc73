/*
 * Pairs two strings with plain getters and setters; neither setter checks for null or empty
 * values.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

/**
 * /api/init 的返回：token 放进请求头 Authorization，sk 是签名用的密钥
 */
public class TokenBean implements Serializable {

    private String token;
    /**
     * sk holds key material, so keep it out of logs and toString output.
     */
    private String sk;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSk() {
        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }
}
