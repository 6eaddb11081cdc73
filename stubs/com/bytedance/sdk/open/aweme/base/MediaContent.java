package com.bytedance.sdk.open.aweme.base;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): the media of a share request. */
public class MediaContent {
    public IMediaObject mMediaObject;
}
