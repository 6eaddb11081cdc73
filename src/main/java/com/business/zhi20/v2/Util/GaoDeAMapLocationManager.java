/*
 * Stores a location-data callback object through its setter; the callback interface declares no
 * methods, and the init, start and destroy methods do nothing.
 */
package com.business.zhi20.v2.Util;

import android.content.Context;

public class GaoDeAMapLocationManager {

    public AMapLocationDataCallBack aMapLocationDataCallBack = null;

    public interface AMapLocationDataCallBack {

    }

    public void setAMapLocationDataCallBack(AMapLocationDataCallBack aMapLocationDataCallBack) {
        this.aMapLocationDataCallBack = aMapLocationDataCallBack;
    }

    public void initAmapLocation(Context context) {

    }

    public void startAmapLocation() {
    }

    public void destroyAmapLocation() {

    }
}
