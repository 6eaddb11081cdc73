/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): a web page to share. */
package com.sina.weibo.sdk.api;

public class WebpageObject extends MediaObject {
    public String defaultText;
}
