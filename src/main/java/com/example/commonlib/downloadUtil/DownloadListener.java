/*
 * Callbacks a running download reports to: throttled progress, completion, an error with a
 * message, pause and cancel.
 */
package com.example.commonlib.downloadUtil;

/**
 * 下载监听接口
 */
public interface DownloadListener {
    void onProgress(DownloadTask task);
    void onCompleted(DownloadTask task);
    void onError(DownloadTask task, String message);
    void onPaused(DownloadTask task);
    void onCanceled(DownloadTask task) ;
}
