/*
 * Serializable pair of strings, a title and its content, with no setters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class ServiceActivityExplainBean implements Serializable {

    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
