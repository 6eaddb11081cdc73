/*
 * Carries one boolean isUpdate flag. The field has package access, so only code in this package
 * can read it.
 */
package com.example.commonlib.eventbus;

public class ShipmentUpdateEvent {
    boolean isUpdate;

    public ShipmentUpdateEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
