/*
 * Downloads one DownloadTask's URL into a file under the task's directory on a pool thread,
 * resuming from the bytes already on disk with an HTTP Range request. run checks the target path
 * and treats an existing file that matches a known total size as done. Otherwise it connects,
 * works out the total size, and copies the body into a RandomAccessFile while updating the task's
 * size and status. pause and cancel set volatile flags that the copy loop reads between chunks.
 * Each path out of run sets the task's status and reports it to the listener, and the finally
 * block closes the streams and the connection.
 */
package com.example.commonlib.downloadUtil;

import com.example.commonlib.commonutil.MLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRunnable implements Runnable {
    private DownloadTask task;
    private DownloadListener listener;
    /**
     * Both flags are volatile because pause and cancel are called from threads other than the one
     * running run.
     */
    private volatile boolean isPaused = false;
    private volatile boolean isCanceled = false;

    public DownloadRunnable(DownloadTask task, DownloadListener listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        // 1. 检查本地文件已下载的字节数
        File localFile = new File(task.getFilePath(), task.getFileName());
        InputStream inputStream = null;
        RandomAccessFile randomAccessFile = null;
        HttpURLConnection connection = null;

        try {
            // 文件必须位于下载目录内
            File baseDir = new File(task.getFilePath(), ".").getCanonicalFile();
            if (!isInsideDir(baseDir, localFile.getCanonicalFile())) {
                task.setStatus(DownloadTask.STATUS_ERROR);
                if (listener != null) {
                    listener.onError(task, "Invalid file name: " + task.getFileName());
                }
                MLog.e("dddd", "run--invalid file name");
                return;
            }

            // 检查本地文件是否存在
            if (localFile.exists() && localFile.length() > 0) {
                // 如果已下载完成，标记为已完成（状态3）并返回
                if (localFile.length() == task.getTotalSize() && task.getTotalSize() > 0) {
                    // Reached only when the file length equals a known, positive total, for
                    // example 1000 bytes on disk with a total of 1000. No connection is made.
                    task.setStatus(DownloadTask.STATUS_COMPLETED);
                    task.setDownloadedSize(task.getTotalSize());
                    if (listener != null) {
                        listener.onCompleted(task);
                    }
                    return;
                }

                // 否则设置已下载文件大小
                task.setDownloadedSize(localFile.length());
            }

            // 2. 创建连接
            MLog.e("dddd", "run--连接" );
            URL url = new URL(task.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            // The connect and read timeouts are both set, at 10 s.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("GET");

            // 设置Range头
            long downloadedSize = task.getDownloadedSize();
            // With 400 bytes already on disk this sends Range: bytes=400-. With none, the whole
            // file is requested.
            if (downloadedSize > 0) {
                connection.setRequestProperty("Range", "bytes=" + downloadedSize + "-");
            }

            connection.connect();

            // 获取响应码
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_PARTIAL ||
                    responseCode == HttpURLConnection.HTTP_OK) {

                // 服务器忽略了Range并返回完整内容，从头开始写入
                if (responseCode == HttpURLConnection.HTTP_OK && downloadedSize > 0) {
                    // A 200 reply carries the whole file, so counting restarts at zero and the
                    // file is truncated further down instead of appended to.
                    downloadedSize = 0;
                    task.setDownloadedSize(0);
                }

                // 获取文件总大小
                long contentLength = connection.getContentLength();

                // 对于分段下载，获取总大小需要从 Content-Range 头中获取
                if (contentLength <= 0) {
                    // getContentLength returns -1 when the length is unknown or too large for an
                    // int. Content-Range looks like bytes 400-999/1000: the part after the slash
                    // is the full size, so 1000 - 400 = 600 bytes remain. A * after the slash
                    // makes parseLong throw, and the run ends in onError.
                    String contentRange = connection.getHeaderField("Content-Range");
                    if (contentRange != null) {
                        String[] parts = contentRange.split("/");
                        if (parts.length > 1) {
                            contentLength = Long.parseLong(parts[1]) - downloadedSize;
                        }
                    }
                }

                // 设置总大小
                if (task.getTotalSize() == 0) {
                    // The total is set only while it is still 0, so a size already known from an
                    // earlier run is kept. Example: 600 remaining plus 400 on disk gives 1000.
                    task.setTotalSize(contentLength + downloadedSize);
                }

                // 3. 下载文件
                inputStream = connection.getInputStream();
                randomAccessFile = new RandomAccessFile(localFile, "rw");

                // 如果有已下载的部分，设置文件指针到相应位置
                if (downloadedSize > 0) {
                    // Writing continues right after the bytes already on disk. With nothing kept,
                    // setLength(0) clears old content, so a shorter new file leaves no stale tail.
                    randomAccessFile.seek(downloadedSize);
                } else {
                    randomAccessFile.setLength(0);
                }

                // 创建缓冲区
                byte[] buffer = new byte[8192];
                int bytesRead;
                long totalBytesRead = downloadedSize;
                // Starting at 0 makes the first chunk always trigger a progress callback.
                long lastCallbackTime = 0;
                // 下载中（状态1）
                task.setStatus(DownloadTask.STATUS_DOWNLOADING);

                // 读取数据并写入文件
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    // 检查是否取消（状态4）
                    if (isCanceled) {
                        // Cancel is checked before pause, so a runnable with both flags set
                        // reports canceled. The chunk just read is discarded, and the partial file
                        // stays on disk.
                        task.setStatus(DownloadTask.STATUS_CANCELLED);
                        if (listener != null) {
                            listener.onCanceled(task);
                        }
                        return;
                    }

                    // 检查是否暂停（状态2）
                    if (isPaused) {
                        // The file length already equals downloadedSize here, so a later run
                        // resumes from that length through Range.
                        task.setStatus(DownloadTask.STATUS_PAUSED);
                        if (listener != null) {
                            listener.onPaused(task);
                        }
                        return;
                    }

                    // 写入文件
                    randomAccessFile.write(buffer, 0, bytesRead);

                    // 更新下载进度
                    totalBytesRead += bytesRead;
                    task.setDownloadedSize(totalBytesRead);

                    // 每500ms回调一次进度，避免过于频繁
                    long currentTime = System.currentTimeMillis();
                    // Example: with chunks arriving every 100 ms, a callback fires about every 600
                    // ms. The chunk that brings the count to the total always reports, so the
                    // final size is not skipped.
                    if (currentTime - lastCallbackTime > 500 || totalBytesRead == task.getTotalSize()) {
                        if (listener != null) {
                            listener.onProgress(task);
                        }
                        lastCallbackTime = currentTime;
                    }
                }
                // 下载完成（状态3）
                task.setStatus(DownloadTask.STATUS_COMPLETED);
                if (listener != null) {
                    listener.onCompleted(task);
                }
            } else {
                // 服务器返回错误（状态5）
                task.setStatus(DownloadTask.STATUS_ERROR);
                if (listener != null) {
                    listener.onError(task, "Server responded with: " + responseCode);
                }
                MLog.e("dddd", "run-faild" );
            }
        } catch (Exception e) {
            // Any exception ends here with status error, including a timeout after 10 s, a
            // malformed URL or a write failure. The message may be null.
            task.setStatus(DownloadTask.STATUS_ERROR);
            if (listener != null) {
                listener.onError(task, e.getMessage());
            }
            MLog.e("dddd", "run--callError" + e.getMessage());
        } finally {
            // 关闭资源
            try {
                // This cleanup runs on every exit, including the early returns for cancel, pause
                // and completion.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                MLog.e("dddd", "run--IOException" + e.getMessage());
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Walks up the target's parents, comparing each with baseDir. It returns true only if baseDir
     * is a strict ancestor, so the directory itself as target gives false. Both files must be
     * canonical for equals to compare them meaningfully.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        File parent = target.getParentFile();
        while (parent != null) {
            if (parent.equals(baseDir)) {
                return true;
            }
            parent = parent.getParentFile();
        }
        return false;
    }

    /**
     * Only sets the flag. The run loop notices it after the next read returns, so a stalled read
     * can delay the pause by up to the read timeout.
     */
    public void pause() {
        isPaused = true;
    }

    /**
     * Has the same timing as pause, and cancel takes precedence if both are set.
     */
    public void cancel() {
        isCanceled = true;
    }

    public DownloadTask getTask() {
        return task;
    }
}
