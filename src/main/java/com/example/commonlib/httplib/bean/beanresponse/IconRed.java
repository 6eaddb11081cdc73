/*
 * Holds two int red-dot markers, each 0 until set. It is Serializable, so any field added later
 * must also be serializable.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class IconRed implements Serializable {
    private int go_guide;//到访指引
    private int school_red; //校董制度红点

    public int getGo_guide() {
        return go_guide;
    }

    public int getSchool_red() {
        return school_red;
    }

    public void setGo_guide(int go_guide) {
        this.go_guide = go_guide;
    }

    public void setSchool_red(int school_red) {
        this.school_red = school_red;
    }
}
