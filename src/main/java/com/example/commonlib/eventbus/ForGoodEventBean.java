/*
 * Carries one boolean isUpdate flag, set by its constructor.
 */
package com.example.commonlib.eventbus;

public class ForGoodEventBean {
    public boolean isUpdate;

    public ForGoodEventBean(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
