/*
 * Serializable item with an id and a title, both read-only strings with no setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class PrivacyListBean implements Serializable {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
