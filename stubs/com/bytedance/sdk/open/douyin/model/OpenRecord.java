package com.bytedance.sdk.open.douyin.model;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): the answer to an open-record (camera) request. */
public class OpenRecord {

    public static class Response extends BaseResp {
    }
}
