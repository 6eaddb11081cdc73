/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): the common fields of a media part (WeiboMultiMessage.mediaObject). */
package com.sina.weibo.sdk.api;

public class MediaObject {
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
}
