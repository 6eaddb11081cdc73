/*
 * Serializable pairing of a list of bottom entries with one global colour set, both of them
 * Serializable types.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class SplashScreenInfo  implements Serializable {
    /**
     * Serializing also needs the list implementation itself to be serializable, as ArrayList is.
     */
    List<SplashScreenBottomInfo> bottom_info;
    SplashScreenGlobalInfo global_info;

    public List<SplashScreenBottomInfo> getBottom_info() {
        return bottom_info;
    }

    public void setBottom_info(List<SplashScreenBottomInfo> bottom_info) {
        this.bottom_info = bottom_info;
    }

    public SplashScreenGlobalInfo getGlobal_info() {
        return global_info;
    }

    public void setGlobal_info(SplashScreenGlobalInfo global_info) {
        this.global_info = global_info;
    }
}
