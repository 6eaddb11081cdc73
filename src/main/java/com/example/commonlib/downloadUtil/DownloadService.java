/*
 * Runs as a background service that takes download commands over app-local broadcasts and hands
 * them to the shared download manager. It reports each task's state in two ways: as a system
 * notification and as an ACTION_UPDATE_PROGRESS broadcast. onCreate must run first, because it
 * sets up the manager, the notification channel, the task-to-notification map and the command
 * receiver. The receiver sends start, pause, resume and cancel to private methods. startDownload
 * gives each new task its own notification ID and a listener whose callbacks redraw or remove that
 * notification and rebroadcast the task's ID, progress, status and file name. After the completion
 * broadcast, a finished file is copied to a public directory.
 */
package com.example.commonlib.downloadUtil;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载服务，用于在后台处理文件下载任务
 */
public class DownloadService extends Service {
    // 广播动作
    public static final String ACTION_START_DOWNLOAD = "ACTION_START_DOWNLOAD";
    public static final String ACTION_PAUSE_DOWNLOAD = "ACTION_PAUSE_DOWNLOAD";
    public static final String ACTION_RESUME_DOWNLOAD = "ACTION_RESUME_DOWNLOAD";
    public static final String ACTION_CANCEL_DOWNLOAD = "ACTION_CANCEL_DOWNLOAD";
    /**
     * This action is not in the receiver's filter; the service only sends it outward. It carries
     * EXTRA_TASK_ID, EXTRA_PROGRESS, EXTRA_TASK_STATUS and EXTRA_TASK_FILE_NAME.
     */
    public static final String ACTION_UPDATE_PROGRESS = "ACTION_UPDATE_PROGRESS";
    /**
     * Sent once from onDestroy, just before command handling is unregistered.
     */
    public static final String ACTION_SERVICE_OVER = "ACTION_SERVICE_OVER";


    
    // 广播参数
    public static final String EXTRA_TASK_ID = "EXTRA_TASK_ID";
    /**
     * EXTRA_TASK_ID is read by the pause, resume and cancel commands and written into every
     * outgoing progress broadcast. The URL, path, name and type extras are read only by the start
     * command.
     */
    public static final String EXTRA_TASK_URL = "EXTRA_TASK_URL";
    public static final String EXTRA_TASK_FILE_PATH = "EXTRA_TASK_FILE_PATH";
    public static final String EXTRA_TASK_FILE_NAME = "EXTRA_TASK_FILE_NAME";
    public static final String EXTRA_PROGRESS = "EXTRA_PROGRESS";
    public static final String EXTRA_TASK_STATUS = "EXTRA_TASK_STATUS";
    /**
     * Read with getIntExtra, so a start command without this extra gives file type 0.
     */
    public static final String EXTRA_TASK_FILE_TYPE = "EXTRA_TASK_FILE_TYPE";
    
    // 下载管理器
    private DownloadManager downloadManager;
    
    // 通知管理器
    private NotificationManager notificationManager;
    
    // 通知ID计数器
    private int currentNotificationId = 0;
    
    // 保存任务ID和通知ID的映射
    private Map<String, Integer> notificationIds;

    /**
     * Returning null means the service cannot be bound; clients start it and talk to it only
     * through broadcasts.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化下载管理器
        downloadManager = DownloadManager.getInstance();
        
        // 获取通知管理器
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. The ID "download_channel" must match the
        // channel ID passed to every NotificationCompat.Builder in this class, or those
        // notifications go to a channel that does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    "download_channel",
                    "下载通知",
                    NotificationManager.IMPORTANCE_LOW));
        }
        
        // 初始化通知ID映射
        notificationIds = new ConcurrentHashMap<>();
        
        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        // Only the four command actions are filtered, so the service never receives its own
        // ACTION_UPDATE_PROGRESS or ACTION_SERVICE_OVER.
        filter.addAction(ACTION_START_DOWNLOAD);
        filter.addAction(ACTION_PAUSE_DOWNLOAD);
        filter.addAction(ACTION_RESUME_DOWNLOAD);
        filter.addAction(ACTION_CANCEL_DOWNLOAD);
        // Registered app-locally, so only broadcasts from this app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
    }

    /**
     * The start intent itself is ignored; commands arrive only through the receiver registered in
     * onCreate.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 服务被系统终止后自动重启
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 发送服务结束广播并注销广播接收器
        sendBroadcast(new Intent(ACTION_SERVICE_OVER));
        // This pairs with the registration in onCreate. ACTION_SERVICE_OVER and every status
        // broadcast go through Context.sendBroadcast, not LocalBroadcastManager, so listeners for
        // them must register with a Context receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
    }
    
    // 广播接收器
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent with no action is dropped, and an action not listed below falls through
            // the switch with no effect.
            if (action == null) return;
            
            switch (action) {
                case ACTION_START_DOWNLOAD:
                    String url = intent.getStringExtra(EXTRA_TASK_URL);
                    String filePath = intent.getStringExtra(EXTRA_TASK_FILE_PATH);
                    String fileName = intent.getStringExtra(EXTRA_TASK_FILE_NAME);
                    int fileType = intent.getIntExtra(EXTRA_TASK_FILE_TYPE, 0);
                    startDownload(url, filePath, fileName, fileType);
                    break;
                case ACTION_PAUSE_DOWNLOAD:
                    // The task ID from EXTRA_TASK_ID is passed on unchecked, exactly as received.
                    String pauseTaskId = intent.getStringExtra(EXTRA_TASK_ID);
                    pauseDownload(pauseTaskId);
                    break;
                case ACTION_RESUME_DOWNLOAD:
                    String resumeTaskId = intent.getStringExtra(EXTRA_TASK_ID);
                    resumeDownload(resumeTaskId);
                    break;
                case ACTION_CANCEL_DOWNLOAD:
                    String cancelTaskId = intent.getStringExtra(EXTRA_TASK_ID);
                    cancelDownload(cancelTaskId);
                    break;
            }
        }
    };
    
    /**
     * 取消下载任务
     * @param taskId 任务ID
     */
    private void cancelDownload(String taskId) {
        // Notification and map cleanup for a cancelled task are not done here; they happen in the
        // onCanceled callback registered in startDownload.
        downloadManager.cancelTask(taskId);
    }
    
    /**
     * 获取下一个通知ID
     */
    private synchronized int getNextNotificationId() {
        // Pre-increment makes the first ID 1. synchronized stops two concurrent starts from
        // getting the same ID. The counter is per instance, so it starts again at 1 when a new
        // service is created.
        return ++currentNotificationId;
    }
    
    /**
     * 暂停下载任务
     * @param taskId 任务ID
     */
    private void pauseDownload(String taskId) {
        downloadManager.pauseTask(taskId);
    }
    
    /**
     * 恢复下载任务
     * @param taskId 任务ID
     */
    private void resumeDownload(String taskId) {
        downloadManager.resumeTask(taskId);
    }
    
    /**
     * 将下载完成的文件复制到公开目录，以便在相册中展示
     */
    private void saveToAlbum(DownloadTask task) {
        // Directory and name are joined as parent and child; for example "/sdcard/dl" and "a.jpg"
        // give "/sdcard/dl/a.jpg".
        File downloadedFile = new File(task.getFilePath(), task.getFileName());
        EnhancedMediaScanner.copyFileToPublicDirectory(getBaseContext(), downloadedFile.getAbsolutePath(), task.getFileName());
    }
    
    /**
     * 开始下载文件
     * @param url 下载地址
     * @param filePath 文件保存路径
     * @param fileName 文件名
     * @param fileType 文件类型
     */
    private void startDownload(String url, String filePath, String fileName, int fileType) {
        // 查找是否已存在相同URL的任务
        DownloadTask task = downloadManager.getTaskByUrl(url);
        // A repeat request for a URL whose task has completed is answered from the existing task
        // with progress 100, with no new download or notification. A task in any other state, or
        // no task at all, falls through and a fresh task with a new ID is created.
        if (task != null && task.getStatus() == DownloadTask.STATUS_COMPLETED) {
            // 如果任务已完成，直接发送完成广播
            Intent broadcastIntent = new Intent(ACTION_UPDATE_PROGRESS);
            broadcastIntent.putExtra(EXTRA_TASK_ID, task.getId());
            broadcastIntent.putExtra(EXTRA_PROGRESS, 100);
            broadcastIntent.putExtra(EXTRA_TASK_STATUS, DownloadTask.STATUS_COMPLETED);
            broadcastIntent.putExtra(EXTRA_TASK_FILE_NAME, task.getFileName());
            sendBroadcast(broadcastIntent);
            return;
        }
        
        // 创建新任务
        task = new DownloadTask(url, filePath, fileName, fileType);
        
        // 为任务创建通知
        final int notificationId = getNextNotificationId();
        // Entries are keyed by the task's UUID and removed only in onError and onCanceled.
        notificationIds.put(task.getId(), notificationId);
        
        // 添加任务到下载管理器
        downloadManager.addTask(task, new DownloadListener() {
            // Each progress callback rebuilds the whole notification from the task's current
            // status and percentage, then broadcasts the same values.
            @Override
            public void onProgress(DownloadTask task) {
                // 更新通知
                updateNotification(task, notificationId);
                
                // 发送广播
                Intent broadcastIntent = new Intent(ACTION_UPDATE_PROGRESS);
                broadcastIntent.putExtra(EXTRA_TASK_ID, task.getId());
                broadcastIntent.putExtra(EXTRA_PROGRESS, task.getProgress());
                broadcastIntent.putExtra(EXTRA_TASK_STATUS, task.getStatus());
                broadcastIntent.putExtra(EXTRA_TASK_FILE_NAME, task.getFileName());
                sendBroadcast(broadcastIntent);
            }

            @Override
            public void onCompleted(DownloadTask task) {
                // With status STATUS_COMPLETED, updateNotification shows the done text and icon
                // and makes the notification dismissible. The broadcast forces progress to 100
                // instead of reading getProgress.
                updateNotification(task, notificationId);
                Intent broadcastIntent = new Intent(ACTION_UPDATE_PROGRESS);
                broadcastIntent.putExtra(EXTRA_TASK_ID, task.getId());
                broadcastIntent.putExtra(EXTRA_PROGRESS, 100);
                broadcastIntent.putExtra(EXTRA_TASK_STATUS, task.getStatus());
                broadcastIntent.putExtra(EXTRA_TASK_FILE_NAME, task.getFileName());
                DownloadService.this.sendBroadcast(broadcastIntent);
                // The copy runs after the completion broadcast, so receivers can hear of
                // completion before the public copy exists.
                saveToAlbum(task);
            }

            @Override
            public void onError(DownloadTask task, String errorMessage) {
                // 显示错误通知
                NotificationCompat.Builder builder = new NotificationCompat.Builder(DownloadService.this, "download_channel")
                        .setSmallIcon(android.R.drawable.stat_sys_download)
                        .setContentTitle("下载错误: " + task.getFileName())
                        .setContentText(errorMessage)
                        .setPriority(NotificationCompat.PRIORITY_LOW);
                
                // Reuses the task's notification ID, so the error replaces the progress
                // notification. It is not set ongoing, so the user can dismiss it.
                notificationManager.notify(notificationId, builder.build());
                notificationIds.remove(task.getId());
                
                // 发送错误广播
                Intent broadcastIntent = new Intent(ACTION_UPDATE_PROGRESS);
                broadcastIntent.putExtra(EXTRA_TASK_ID, task.getId());
                broadcastIntent.putExtra(EXTRA_PROGRESS, task.getProgress());
                broadcastIntent.putExtra(EXTRA_TASK_STATUS, task.getStatus());
                broadcastIntent.putExtra(EXTRA_TASK_FILE_NAME, task.getFileName());
                sendBroadcast(broadcastIntent);
            }

            @Override
            public void onPaused(DownloadTask task) {
                // 更新通知
                updateNotification(task, notificationId);
                
                // 发送暂停广播
                Intent broadcastIntent = new Intent(ACTION_UPDATE_PROGRESS);
                broadcastIntent.putExtra(EXTRA_TASK_ID, task.getId());
                broadcastIntent.putExtra(EXTRA_PROGRESS, task.getProgress());
                broadcastIntent.putExtra(EXTRA_TASK_STATUS, task.getStatus());
                broadcastIntent.putExtra(EXTRA_TASK_FILE_NAME, task.getFileName());
                sendBroadcast(broadcastIntent);
            }

            @Override
            public void onCanceled(DownloadTask task) {
                // A cancelled task's notification is removed rather than updated, so nothing stays
                // on screen for it.
                notificationManager.cancel(notificationId);
                notificationIds.remove(task.getId());
                
                // 发送取消广播
                Intent broadcastIntent = new Intent(ACTION_UPDATE_PROGRESS);
                broadcastIntent.putExtra(EXTRA_TASK_ID, task.getId());
                broadcastIntent.putExtra(EXTRA_PROGRESS, task.getProgress());
                broadcastIntent.putExtra(EXTRA_TASK_STATUS, task.getStatus());
                broadcastIntent.putExtra(EXTRA_TASK_FILE_NAME, task.getFileName());
                sendBroadcast(broadcastIntent);
            }
        });
    }
    
    /**
     * 更新下载通知
     * @param task 下载任务
     * @param notificationId 通知ID
     */
    private void updateNotification(DownloadTask task, int notificationId) {
        String contentText;
        int smallIcon;
        // Every state except completed keeps the notification ongoing, so the user cannot swipe it
        // away.
        boolean ongoing = true;
        
        // For example, status 1 at 45% shows "下载中: 45%" with the download icon. Pending,
        // cancelled, error and any other code fall to the default "等待下载" text.
        switch (task.getStatus()) {
            case DownloadTask.STATUS_DOWNLOADING:
                contentText = "下载中: " + task.getProgress() + "%";
                smallIcon = android.R.drawable.stat_sys_download;
                break;
            case DownloadTask.STATUS_PAUSED:
                contentText = "已暂停: " + task.getProgress() + "%";
                smallIcon = android.R.drawable.ic_media_pause;
                break;
            case DownloadTask.STATUS_COMPLETED:
                contentText = "下载完成";
                smallIcon = android.R.drawable.stat_sys_download_done;
                ongoing = false;
                break;
            default:
                contentText = "等待下载";
                smallIcon = android.R.drawable.stat_sys_download;
        }
        
        // 创建通知渠道(Android 8.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not add a second channel.
            NotificationChannel channel = new NotificationChannel(
                    "download_channel",
                    "下载通知",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        
        // 创建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "download_channel")
                .setSmallIcon(smallIcon)
                .setContentTitle(task.getFileName())
                .setContentText(contentText)
                .setProgress(100, task.getProgress(), false)
                .setOngoing(ongoing)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        // 显示通知
        notificationManager.notify(notificationId, builder.build());
    }


}
