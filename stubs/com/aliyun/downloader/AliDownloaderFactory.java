package com.aliyun.downloader;

import android.content.Context;

/** Stand-in for the Aliyun downloader SDK (vendor AAR with native .so, not on Maven Central): makes a downloader that has no VOD service behind it (see AliMediaDownloader). */
public class AliDownloaderFactory {

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
