/*
 * Serializable record of three read-only strings: idcard, name and phone.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RetailTrueMessageBean implements Serializable {

    /**
     * There are no setters, so these values come only from deserialization.
     */
    private String idcard;
    private String name;
    private String phone;

    public String getIdcard() {
        return idcard;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
