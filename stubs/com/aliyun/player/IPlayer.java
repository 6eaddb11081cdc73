/*
 * Of these listeners, the player from AliPlayerFactory calls only OnStateChangedListener and
 * OnErrorListener; the real SDK fires all of them during playback.
 */
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

/** Stand-in for the Aliyun player SDK (vendor AAR with native .so, not on Maven Central): the player interface and its listeners, as the app calls them. */
public interface IPlayer {

    /**
     * The real SDK also offers an Inaccurate mode; only Accurate exists here.
     */
    enum SeekMode { Accurate }

    void setOnPreparedListener(OnPreparedListener l);
    void setOnErrorListener(OnErrorListener l);
    void setOnInfoListener(OnInfoListener l);
    void setOnLoadingStatusListener(OnLoadingStatusListener l);
    void setOnStateChangedListener(OnStateChangedListener l);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);
    void setOnSeekCompleteListener(OnSeekCompleteListener l);
    void setOnRenderingStartListener(OnRenderingStartListener l);
    void setOnCompletionListener(OnCompletionListener l);

    void setDataSource(VidAuth source);
    void setDataSource(UrlSource source);
    void setDisplay(SurfaceHolder holder);
    void redraw();
    void prepare();
    void start();
    void pause();
    void stop();
    void reset();
    void release();
    void seekTo(long position, SeekMode mode);
    void setSpeed(float speed);
    long getDuration();
    PlayerConfig getConfig();
    void setConfig(PlayerConfig config);

    interface OnPreparedListener { void onPrepared(); }
    interface OnErrorListener { void onError(ErrorInfo errorInfo); }
    interface OnInfoListener { void onInfo(InfoBean infoBean); }
    interface OnStateChangedListener { void onStateChanged(int newState); }
    interface OnLoadingStatusListener {
        void onLoadingBegin();
        void onLoadingProgress(int percent, float kbps);
        void onLoadingEnd();
    }
    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }
    interface OnSeekCompleteListener { void onSeekComplete(); }
    interface OnRenderingStartListener { void onRenderingStart(); }
    interface OnCompletionListener { void onCompletion(); }
}
