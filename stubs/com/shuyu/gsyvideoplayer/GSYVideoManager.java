package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Stand-in for GSYVideoPlayer's GSYVideoManager (jcenter only, needs ijkplayer's native .so): keeps the one player that was last started, to pause or release it. */
public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    /** Called by the player when it starts (player) or is released (null). */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    public static StandardGSYVideoPlayer getCurrent() {
        return current;
    }

    public static void onPause() {
        if (current != null) current.onVideoPause();
    }

    public static void releaseAllVideos() {
        if (current != null) current.release();
    }
}
