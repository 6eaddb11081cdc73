package com.bytedance.sdk.open.aweme.base;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): what a MediaContent carries (images or videos). */
public interface IMediaObject {
}
