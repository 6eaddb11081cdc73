/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): the text of a share. */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
