package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Aliyun player SDK (vendor AAR, not on Maven Central): what a prepared download offers (its tracks). The stand-in downloader never gets that far. */
public class MediaInfo {
    private final List<TrackInfo> trackInfos = new ArrayList<>();

    public List<TrackInfo> getTrackInfos() { return trackInfos; }
}
