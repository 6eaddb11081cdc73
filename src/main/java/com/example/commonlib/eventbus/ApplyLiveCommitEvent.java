/*
 * Holds a refresh flag plus either a live id or a map of values. Each constructor sets isRefish
 * and at most one other part, so liveId stays 0 or hashMap stays null when it is not passed.
 */
package com.example.commonlib.eventbus;

import java.util.HashMap;

public class ApplyLiveCommitEvent {
    public boolean isRefish;
    public int liveId;
    public HashMap<String, Object> hashMap;

    public ApplyLiveCommitEvent(int liveId, boolean isRefish) {
        this.liveId = liveId;
        this.isRefish = isRefish;
    }

    public ApplyLiveCommitEvent(boolean isRefish) {
        this.isRefish = isRefish;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show through this field.
     */
    public ApplyLiveCommitEvent(boolean isRefish, HashMap<String, Object> hashMap) {
        this.isRefish = isRefish;
        this.hashMap = hashMap;
    }
}
