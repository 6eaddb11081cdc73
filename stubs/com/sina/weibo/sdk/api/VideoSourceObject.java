/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): a video of a share, as a URI. */
package com.sina.weibo.sdk.api;

import android.net.Uri;

public class VideoSourceObject {
    public Uri videoPath;
}
