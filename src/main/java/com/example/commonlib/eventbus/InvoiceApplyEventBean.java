/*
 * Carries one boolean isUpdate flag, set by its constructor.
 */
package com.example.commonlib.eventbus;

public class InvoiceApplyEventBean {
    public boolean isUpdate;

    public InvoiceApplyEventBean(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
