package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): the answer to a share-to-contact request. */
public class ShareToContact {

    public static class Response extends BaseResp {
    }
}
