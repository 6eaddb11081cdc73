/*
 * Holds one public boolean flag, set at construction and still writable afterwards.
 */
package com.example.commonlib.eventbus;

public class UpdateStoreGoodsEvent {
    public boolean isUpdate;

    public UpdateStoreGoodsEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
