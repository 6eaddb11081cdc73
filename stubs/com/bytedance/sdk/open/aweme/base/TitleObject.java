package com.bytedance.sdk.open.aweme.base;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): the title of a share. */
public class TitleObject {
    public String title;
}
