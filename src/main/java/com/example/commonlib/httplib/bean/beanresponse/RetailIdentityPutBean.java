/*
 * Serializable pair of string fields, name and num, exposed through getters only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RetailIdentityPutBean implements Serializable {

    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
