package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/** Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): images to share, by file path. */
public class ImageObject implements IMediaObject {
    public ArrayList<String> mImagePaths;
}
