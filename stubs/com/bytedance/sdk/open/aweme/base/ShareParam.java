package com.bytedance.sdk.open.aweme.base;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): extra share settings (the title). */
public class ShareParam {
    public TitleObject titleObject;
}
