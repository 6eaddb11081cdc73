package com.bytedance.sdk.open.aweme.common.model;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): a request to the Douyin app; callerLocalEntry names the activity that gets the answer. */
public abstract class BaseReq {
    public String callerLocalEntry;
}
