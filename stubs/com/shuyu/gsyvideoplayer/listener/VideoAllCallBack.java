package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer (jcenter only, needs ijkplayer's native .so): the player's event callbacks; objects are the title and the player. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
