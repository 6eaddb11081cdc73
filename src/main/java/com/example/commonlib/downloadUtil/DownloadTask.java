/*
 * Holds one download's identity, target location and changing state, and derives a percentage from
 * its byte counts. A new task gets a random UUID, pending status and zero sizes. The service
 * builds it, and the listener callbacks hand it back so its getters can be read for notifications
 * and broadcasts.
 */
package com.example.commonlib.downloadUtil;

import java.util.UUID;

/**
 * 下载任务类，表示一个文件下载任务的状态信息
 */
public class DownloadTask {
    // 任务状态常量
    public static final int STATUS_PENDING = 0;  // 等待下载
    /**
     * updateNotification in the service gives its own text only to downloading, paused and
     * completed; pending, cancelled and error all share its default branch.
     */
    public static final int STATUS_DOWNLOADING = 1;  // 正在下载
    public static final int STATUS_PAUSED = 2;  // 已暂停
    public static final int STATUS_COMPLETED = 3;  // 已完成
    public static final int STATUS_CANCELLED = 4;  // 已取消
    public static final int STATUS_ERROR = 5;  // 错误

    // 任务基本信息
    private String id;  // 任务唯一标识
    private String url;  // 下载地址
    private String filePath;  // 文件保存路径
    private String fileName;  // 文件名
    private int status;  // 任务状态
    private long downloadedSize;  // 已下载大小
    private long totalSize;  // 文件总大小
    /**
     * Taken from EXTRA_TASK_FILE_TYPE in the start command, which gives 0 when that extra is
     * absent.
     */
    private int fileType;
    public DownloadTask(String url, String filePath, String fileName,int fileType) {
        // A random UUID gives two tasks for the same URL different IDs; setId can replace it.
        this.id = UUID.randomUUID().toString();
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.status = STATUS_PENDING;
        this.downloadedSize = 0;
        // totalSize stays 0 until it is set, so getProgress reports 0 until a size is known.
        this.totalSize = 0;
        this.fileType = fileType;
    }
    
    // Getters and Setters
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    public String getFilePath() {
        return filePath;
    }
    
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    
    public String getFileName() {
        return fileName;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public long getDownloadedSize() {
        return downloadedSize;
    }
    
    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }
    
    public long getTotalSize() {
        return totalSize;
    }
    
    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
    
    /**
     * 获取下载进度百分比
     * @return 下载进度百分比（0-100）
     */
    public int getProgress() {
        // Prevents division by zero and turns any non-positive size into 0%.
        if (totalSize <= 0) {
            return 0;
        }
        // The multiplication is done in long before dividing, and the result is truncated: 512 of
        // 2048 bytes gives 51200 / 2048 = 25. It is not clamped, so it stays within 0-100 only
        // while downloadedSize lies between 0 and totalSize.
        return (int) (downloadedSize * 100 / totalSize);
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
