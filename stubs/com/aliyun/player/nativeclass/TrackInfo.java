package com.aliyun.player.nativeclass;

/** Stand-in for the Aliyun player SDK (vendor AAR, not on Maven Central): one track of a MediaInfo, chosen by its index. */
public class TrackInfo {
    private int index;

    public int getIndex() { return index; }
}
