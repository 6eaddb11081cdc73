package com.aliyun.player;

/** Stand-in for the Aliyun player SDK (vendor AAR, not on Maven Central): play settings of a VidAuth source (preview length in seconds). */
public class VidPlayerConfigGen {
    private int previewTime;

    public void setPreviewTime(int previewTime) { this.previewTime = previewTime; }

    public int getPreviewTime() { return previewTime; }
}
