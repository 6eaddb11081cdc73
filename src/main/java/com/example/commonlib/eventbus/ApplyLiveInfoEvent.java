/*
 * Holds a switch_type code and an optional map. The one-argument constructor leaves hashMap null,
 * so readers must check it before use.
 */
package com.example.commonlib.eventbus;

import java.util.HashMap;

public class ApplyLiveInfoEvent {
    public int switch_type;
    public HashMap<String, Object> hashMap;

    public ApplyLiveInfoEvent(int switch_type) {
        this.switch_type = switch_type;
    }

    public ApplyLiveInfoEvent(int switch_type, HashMap<String, Object> hashMap) {
        this.switch_type = switch_type;
        this.hashMap = hashMap;
    }
}
