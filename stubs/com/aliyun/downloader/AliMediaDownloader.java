package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;

/**
 * Stand-in for the Aliyun downloader SDK (vendor AAR with native .so, not on Maven Central; downloads
 * nothing): there is no VOD service to ask for the media, so prepare() answers, on the main thread as
 * the real SDK does, through OnErrorListener. Nothing is ever written, so there is no file path.
 */
public class AliMediaDownloader {

    public interface OnPreparedListener { void onPrepared(MediaInfo mediaInfo); }

    public interface OnProgressListener {
        void onDownloadingProgress(int progress);
        void onProcessingProgress(int progress);
    }

    public interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    public interface OnCompletionListener { void onCompletion(); }

    private final Handler main = new Handler(Looper.getMainLooper());
    private String saveDir;
    private VidAuth source;
    private int selectedIndex = -1;
    private String filePath;
    private boolean released;
    private OnPreparedListener onPrepared;
    private OnProgressListener onProgress;
    private OnErrorListener onError;
    private OnCompletionListener onCompletion;

    AliMediaDownloader() {
    }

    public void setSaveDir(String saveDir) { this.saveDir = saveDir; }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    public void setOnProgressListener(OnProgressListener l) { onProgress = l; }
    public void setOnErrorListener(OnErrorListener l) { onError = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

    public void prepare(VidAuth source) {
        if (released) return;
        this.source = source;
        final String vid = source == null ? null : source.getVid();
        main.post(new Runnable() {
            @Override public void run() {
                if (released) return;
                String msg = "no download service on this device, can't fetch vid " + vid;
                Log.w("AliMediaDownloader", msg);
                if (onError != null) onError.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, msg));
            }
        });
    }

    /** Renews the play auth of the source being prepared. */
    public void updateSource(VidAuth source) {
        if (!released) this.source = source;
    }

    public void selectItem(int index) { selectedIndex = index; }

    // Nothing was prepared, so there is nothing to start or stop.
    public void start() { }
    public void stop() { }

    public String getFilePath() { return filePath; }

    public void deleteFile() {
        if (filePath != null) new File(filePath).delete();
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        released = true;
        onPrepared = null; onProgress = null; onError = null; onCompletion = null;
    }
}
