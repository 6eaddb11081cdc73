package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

/** Stand-in for the Aliyun player SDK (vendor AAR, not on Maven Central): a VOD source given by video id and play auth. */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String quality;
    private boolean forceQuality;
    private VidPlayerConfigGen playConfig;

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }

    public String getPlayAuth() { return playAuth; }
    public void setPlayAuth(String playAuth) { this.playAuth = playAuth; }

    public void setQuality(String quality, boolean forceQuality) {
        this.quality = quality;
        this.forceQuality = forceQuality;
    }

    public VidPlayerConfigGen getPlayConfig() { return playConfig; }
    public void setPlayConfig(VidPlayerConfigGen playConfig) { this.playConfig = playConfig; }
}
