/*
 * The context is ignored, and each call builds a new Player whose state only ever moves among
 * idle, initialized, stopped and error. onStateChanged hears each change and onError hears the
 * failed prepare. The other seven listeners are kept but never called, whereas the real player
 * also reaches prepared, started, paused and completion and fires them.
 */
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

/**
 * Stand-in for the Aliyun player SDK (vendor AAR with native .so, not on Maven Central; plays nothing):
 * the player it makes has no decoder and no VOD service behind it. It keeps its source, config and
 * state and reports them through the listeners; prepare() ends, on the main thread as with the real
 * SDK, in the error state with an ErrorInfo saying the source can't be played here.
 */
public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private static final class Player implements AliPlayer {
        // the SDK's state numbers, as the callers read them (3 = started)
        private static final int IDLE = 0, INITIALIZED = 1, STOPPED = 5, ERROR = 7;

        private final Handler main = new Handler(Looper.getMainLooper());
        private PlayerConfig config = new PlayerConfig();
        private String source;
        private int state = IDLE;
        private boolean released;

        private OnPreparedListener onPrepared;
        private OnErrorListener onError;
        private OnInfoListener onInfo;
        private OnLoadingStatusListener onLoading;
        private OnStateChangedListener onStateChanged;
        private OnVideoSizeChangedListener onVideoSize;
        private OnSeekCompleteListener onSeekComplete;
        private OnRenderingStartListener onRenderingStart;
        private OnCompletionListener onCompletion;

        @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
        @Override public void setOnErrorListener(OnErrorListener l) { onError = l; }
        @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
        @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { onLoading = l; }
        @Override public void setOnStateChangedListener(OnStateChangedListener l) { onStateChanged = l; }
        @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onVideoSize = l; }
        @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekComplete = l; }
        @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { onRenderingStart = l; }
        @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

        @Override public void setDataSource(VidAuth source) {
            setSource(source == null ? null : "vid " + source.getVid());
        }

        @Override public void setDataSource(UrlSource source) {
            setSource(source == null ? null : source.getUri());
        }

        private void setSource(String s) {
            if (released) return;
            source = s;
            setState(INITIALIZED);
        }

        @Override public void prepare() {
            if (released) return;
            final String what = source;
            main.post(new Runnable() {
                @Override public void run() {
                    if (released) return;
                    setState(ERROR);
                    String msg = what == null ? "no data source set"
                            : "no player on this device, can't play " + what;
                    Log.w("AliPlayer", msg);
                    if (onError != null) onError.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, msg));
                }
            });
        }

        // Nothing is prepared, so start/pause/seek/speed have nothing to act on.
        @Override public void start() { }
        @Override public void pause() { }
        @Override public void seekTo(long position, SeekMode mode) { }
        @Override public void setSpeed(float speed) { }
        @Override public void redraw() { }
        /**
         * The holder is ignored here; the real player draws its video into the given surface.
         */
        @Override public void setDisplay(SurfaceHolder holder) { }

        @Override public void stop() {
            if (!released && state != IDLE) setState(STOPPED);
        }

        @Override public void reset() {
            if (released) return;
            main.removeCallbacksAndMessages(null);
            source = null;
            setState(IDLE);
        }

        @Override public void release() {
            main.removeCallbacksAndMessages(null);
            released = true;
            onPrepared = null; onError = null; onInfo = null; onLoading = null; onStateChanged = null;
            onVideoSize = null; onSeekComplete = null; onRenderingStart = null; onCompletion = null;
        }

        /**
         * Always 0 in this stub; the real player reports the media length in milliseconds once
         * prepared.
         */
        @Override public long getDuration() { return 0; }
        @Override public PlayerConfig getConfig() { return config; }
        @Override public void setConfig(PlayerConfig config) { if (config != null) this.config = config; }

        private void setState(int s) {
            if (state == s) return;
            state = s;
            if (onStateChanged != null) onStateChanged.onStateChanged(s);
        }
    }
}
