package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): a share request and its answer. */
public class Share {

    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        public ShareParam shareParam;
        public int shareToType;
        public boolean shareToPublish;
    }

    public static class Response extends BaseResp {
        public int subErrorCode;
    }
}
