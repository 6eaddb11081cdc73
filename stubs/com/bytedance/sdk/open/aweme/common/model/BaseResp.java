package com.bytedance.sdk.open.aweme.common.model;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): an answer from the Douyin app. */
public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;
}
