/*
 * Serializable wrapper around one SplashScreenInfo, school_base_icon, which is null until set and
 * returned by reference.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SplashScreenSchool  implements Serializable {
    SplashScreenInfo school_base_icon;

    public SplashScreenInfo getSchool_base_icon() {
        return school_base_icon;
    }

    public void setSchool_base_icon(SplashScreenInfo school_base_icon) {
        this.school_base_icon = school_base_icon;
    }
}
