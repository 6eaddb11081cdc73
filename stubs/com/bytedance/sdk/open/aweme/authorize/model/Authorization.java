package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): the answer to a login (authorisation) request. */
public class Authorization {

    public static class Response extends BaseResp {
    }
}
