/*
 * Serializable item with a name, a num and a price, all strings with getters only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class ReturnOtherOfflineGoodBean implements Serializable {

    private String name;
    /**
     * num and price are strings, so callers must parse them before doing any arithmetic.
     */
    private String num;
    private String price;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
