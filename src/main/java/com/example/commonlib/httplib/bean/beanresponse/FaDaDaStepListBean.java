/*
 * Keeps four strings (key, title, sub_title and value) readable only through getters, with no base
 * response fields and no setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class FaDaDaStepListBean implements Serializable {

    private String key;
    private String sub_title;
    private String title;
    private String value;

    public String getKey() {
        return key;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
