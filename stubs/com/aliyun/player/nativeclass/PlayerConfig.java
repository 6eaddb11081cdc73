package com.aliyun.player.nativeclass;

/** Stand-in for the Aliyun player SDK (vendor AAR, not on Maven Central): network and buffer settings (ms) read and written through AliPlayer.getConfig/setConfig. */
public class PlayerConfig {
    public int mNetworkTimeout;
    public int mNetworkRetryCount;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
}
