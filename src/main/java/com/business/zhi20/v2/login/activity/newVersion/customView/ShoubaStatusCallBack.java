/*
 * Called by checkShouba_net on failure, missing data or status 1.
 */
package com.business.zhi20.v2.login.activity.newVersion.customView;

public interface ShoubaStatusCallBack {

    void initMain();
}
