/*
 * Holds three strings (images, name, tool_type) with no setters or constructor, so the fields stay
 * null unless filled reflectively.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class CustomerToolBean implements Serializable {

    private String images;
    private String name;
    private String tool_type;

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getTool_type() {
        return tool_type;
    }
}
