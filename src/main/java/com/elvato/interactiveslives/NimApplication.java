/*
 * Application subclass whose onCreate only runs BaseApplication's setup and adds nothing of its
 * own.
 */
package com.elvato.interactiveslives;

import com.example.commonlib.widget.BaseApplication;

/**
 * 功能: 网宜im
 **/
public class NimApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }


}
