/*
 * Holds a real-name check result: a full name, a masked name and an int status, reached through
 * plain accessors.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class MyRealNameIdentifyBean implements Serializable {

    /**
     * The fields have no access modifier, so classes in this package can change them directly,
     * bypassing the setters.
     */
    String name;
    int status;//0 ，1通过，-1不通过
    String name_hide; //脱敏的姓名

    public String getName() {
        return name;
    }

    public String getName_hide() {
        return name_hide;
    }

    public int getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_hide(String name_hide) {
        this.name_hide = name_hide;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
