/*
 * Carries one boolean isUpdate flag, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class RefundKaForwardEventBean {
    public boolean isUpdate;

    public RefundKaForwardEventBean(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
