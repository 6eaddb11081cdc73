/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): several images of a share, as URIs. */
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.ArrayList;

public class MultiImageObject {
    public ArrayList<Uri> imageList;
}
