package com.bytedance.sdk.open.aweme.commonability;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): the answer to a common-ability request. */
public class CommonAbility {

    public static class Response extends BaseResp {
    }
}
