/*
 * Holds one update flag; the false initializer is always overwritten by the constructor.
 */
package com.example.commonlib.eventbus;

public class WelfareCenterEventBean {
    public boolean isUpdate = false;

    public WelfareCenterEventBean(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
