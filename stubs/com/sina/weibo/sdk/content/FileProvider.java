/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): the SDK's file provider; getUriForFile is the support library's. */
package com.sina.weibo.sdk.content;

public class FileProvider extends android.support.v4.content.FileProvider {
}
