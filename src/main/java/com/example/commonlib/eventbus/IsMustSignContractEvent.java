/*
 * Carries one int type code, set by the constructor.
 */
package com.example.commonlib.eventbus;

public class IsMustSignContractEvent {
    public int type;

    public IsMustSignContractEvent(int type) {
        this.type = type;
    }
}
