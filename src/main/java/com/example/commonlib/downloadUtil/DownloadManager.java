/*
 * Runs DownloadTask downloads on a fixed pool of three threads and tracks them in three
 * structures. allTasks holds every known task, runningTasks holds the runnable of each task that
 * is queued or running, and taskListeners holds the caller's listener per task id. addTask
 * deduplicates by URL, records the task and calls startTask. startTask wraps the caller's listener
 * in an internal one that forwards each event and then updates those structures. Pause and cancel
 * only set flags on the running runnable, and resume starts a fresh runnable for a paused task.
 */
package com.example.commonlib.downloadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    private static DownloadManager instance;
    private ExecutorService executorService;
    private Map<String, DownloadRunnable> runningTasks;
    private Map<String, DownloadListener> taskListeners;
    private List<DownloadTask> allTasks; // 所有任务列表

    // 最大并发下载数
    private static final int MAX_CONCURRENT_DOWNLOADS = 3;

    private DownloadManager() {
        // At most three downloads transfer at once. Further runnables wait in the pool's queue
        // while already listed in runningTasks.
        executorService = Executors.newFixedThreadPool(MAX_CONCURRENT_DOWNLOADS);
        runningTasks = new ConcurrentHashMap<>();
        taskListeners = new ConcurrentHashMap<>();
        // The list is synchronized because pool threads remove from it while callers add. Readers
        // iterate over copies from getAllTasks.
        allTasks = Collections.synchronizedList(new ArrayList<>());
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    // 开始下载任务
    private void startTask(DownloadTask task) {
        // The forwarder looks up the caller's listener by id on every event instead of holding it.
        // This lets addTask swap or remove that listener while the runnable keeps going.
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onProgress(DownloadTask task) {
                DownloadListener taskListener = taskListeners.get(task.getId());
                if (taskListener != null) {
                    taskListener.onProgress(task);
                }
            }

            @Override
            public void onCompleted(DownloadTask task) {
                DownloadListener taskListener = taskListeners.get(task.getId());
                if (taskListener != null) {
                    taskListener.onCompleted(task);
                }
                // 任务完成后从运行中移除，保留在任务列表
                runningTasks.remove(task.getId());
                // Completed tasks stay in allTasks, so a later addTask for the same URL reports
                // completion at once instead of downloading again.
                taskListeners.remove(task.getId());
            }

            @Override
            public void onError(DownloadTask task,String message) {
                DownloadListener taskListener = taskListeners.get(task.getId());
                if (taskListener != null) {
                    taskListener.onError(task, message);
                }
                // 任务错误后移除
                runningTasks.remove(task.getId());
                // An error drops the task from allTasks as well, so the same URL can later be
                // added as a new task.
                allTasks.remove(task);
                taskListeners.remove(task.getId());
            }

            @Override
            public void onPaused(DownloadTask task) {
                // On pause the listener stays registered, so a resumed task keeps reporting to the
                // same caller. Removing the runnable lets resumeTask start a new one.
                DownloadListener taskListener = taskListeners.get(task.getId());
                if (taskListener != null) {
                    taskListener.onPaused(task);
                }
                // 暂停不移除任务，只从运行中移除
                runningTasks.remove(task.getId());
            }

            @Override
            public void onCanceled(DownloadTask task) {
                DownloadListener taskListener = taskListeners.get(task.getId());
                if (taskListener != null) {
                    taskListener.onCanceled(task);
                }

                runningTasks.remove(task.getId());
                // 取消任务从列表中移除
                allTasks.remove(task);
                taskListeners.remove(task.getId());
            }
        };

        DownloadRunnable runnable = new DownloadRunnable(task, listener);
        // The runnable is registered before execute, so pauseTask and cancelTask can find it even
        // while it waits in the pool queue. A flag set then is only checked once bytes start
        // arriving.
        runningTasks.put(task.getId(), runnable);
        executorService.execute(runnable);
    }

    // 添加下载任务
    public void addTask(DownloadTask task, DownloadListener listener) {
        // 检查任务是否已存在
        for (DownloadTask existingTask : getAllTasks()) {
            // Matching is by URL, not by id. Example: an existing paused task for the same URL
            // gets the new listener and one onProgress call, but it stays paused, and only
            // resumeTask restarts it.
            if (existingTask.getUrl().equals(task.getUrl())) {
                // 已完成（状态3）直接回调完成
                if (existingTask.getStatus() == DownloadTask.STATUS_COMPLETED) {
                    if (listener != null) {
                        listener.onCompleted(existingTask);
                    }
                    return;
                }
                // 只有下载中（状态1）或已暂停（状态2）的任务才复用
                if (existingTask.getStatus() != DownloadTask.STATUS_DOWNLOADING && existingTask.getStatus() != DownloadTask.STATUS_PAUSED) {
                    // Any other status skips this entry, so if no other entry matches, the task is
                    // added and started as new.
                    continue;
                }
                // 更新监听器，但不启动新任务
                if (listener != null) {
                    taskListeners.put(existingTask.getId(), listener);
                    listener.onProgress(existingTask);
                } else {
                    // Passing a null listener detaches the previous caller from the reused task.
                    taskListeners.remove(existingTask.getId());
                }
                return;
            }
        }

        // 添加任务到列表
        allTasks.add(task);

        // 保存监听器
        if (listener != null) {
            taskListeners.put(task.getId(), listener);
        }

        // 开始下载
        startTask(task);
    }

    // 获取所有任务
    public List<DownloadTask> getAllTasks() {
        // Returns a snapshot copy, so loops here and in callers do not run into adds and removes
        // made from pool threads.
        return new ArrayList<>(allTasks);
    }

    // 获取任务
    public DownloadTask getTask(String taskId) {
        for (DownloadTask task : getAllTasks()) {
            if (task.getId().equals(taskId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * The same linear scan as getTask, but by URL: the first match wins, and null means none was
     * found.
     */
    public DownloadTask getTaskByUrl(String url) {
        for (DownloadTask task : getAllTasks()) {
            if (task.getUrl().equals(url)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Removes the task only from allTasks. Any runnable or listener for it is left in place.
     */
    public void reMoveTask(DownloadTask downloadto){
        if (allTasks!=null){
            allTasks.remove(downloadto);
        }
    }

    // 暂停下载
    public void pauseTask(String taskId) {
        // Has an effect only for a task with a runnable in runningTasks. The runnable stops at its
        // next read and reports onPaused.
        DownloadRunnable runnable = runningTasks.get(taskId);
        if (runnable != null) {
            runnable.pause();
        }
    }

    // 恢复下载
    public synchronized void resumeTask(String taskId) {
        // 已暂停的任务已从运行中移除，从任务列表获取
        DownloadTask task = getTask(taskId);
        // Resuming needs a known task, status paused, and no runnable under its id. The method is
        // synchronized, so two concurrent resumes cannot both pass this check and start two
        // runnables.
        if (task != null && task.getStatus() == DownloadTask.STATUS_PAUSED && !runningTasks.containsKey(taskId)) {
            startTask(task);
        }
    }

    // 取消下载
    public void cancelTask(String taskId) {
        // As with pause, the flag is seen only at the next read, and the forwarder then removes
        // the task from all three structures.
        DownloadRunnable runnable = runningTasks.get(taskId);
        if (runnable != null) {
            runnable.cancel();
        }
    }
}
