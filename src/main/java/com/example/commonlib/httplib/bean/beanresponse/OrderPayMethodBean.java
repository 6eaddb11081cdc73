/*
 * A recursive pay-method node: sub_text is a list of the same type, so methods can nest to any
 * depth. A leaf has null or empty sub_text, so walking the tree must check for both.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class OrderPayMethodBean implements Serializable {

    private String name;
    /**
     * Elements are OrderPayMethodBean again, so recursive code must stop when this is null or
     * empty.
     */
    private List<OrderPayMethodBean> sub_text;
    private String text;

    public String getName() {
        return name;
    }

    public List<OrderPayMethodBean> getSub_text() {
        return sub_text;
    }

    public String getText() {
        return text;
    }
}
