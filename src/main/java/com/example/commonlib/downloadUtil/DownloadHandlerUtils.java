/*
 * Turns a material's file list into DownloadTask entries kept in taskMap, keyed by each file's
 * path, and sends one start broadcast per file. init must run first: it resolves the three
 * app-specific external directories that startTask picks from by file type, and it clears taskMap.
 * updateTaskProgress writes progress reported back by task id into the matching stored task.
 * getDownloadMaps exposes the live map. Pause, resume and cancel only send broadcasts and do not
 * touch taskMap.
 */
package com.example.commonlib.downloadUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.DownloadMaterialBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds download tasks from material files. Start, pause, resume and cancel go out as app-local
 * broadcast intents to whatever receiver of this app handles these actions.
 */
public class DownloadHandlerUtils {

  private static class DownloadHandlerUtilsInstance {
    private static final DownloadHandlerUtils INSTANCE =
        new DownloadHandlerUtils();
  }

  public static DownloadHandlerUtils getInstance() {
    return DownloadHandlerUtilsInstance.INSTANCE;
  }

  /**
   * Keyed by the file path string from the server, which startTask also sends as the download URL.
   * A key that is already present means the task was recorded earlier and its toast was already
   * shown.
   */
  private final Map<String, DownloadTask> taskMap = new HashMap<>();

  // 三种类型文件的存储目录
  String picturesPath;
  String moviesPath;
  String documentsPath;

  /**
   * Must run before addTaskList, because until then the three path fields are null and startTask
   * would pass null directories to DownloadTask and to the broadcast. Calling it again re-reads
   * the directories and drops every recorded task.
   */
  public void init(Context activity){
    // 1. 图片文件 - 使用图片存储目录
    picturesPath =
        activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    // 2. 视频文件 - 使用视频存储目录
    moviesPath = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        .getAbsolutePath();

    // 3. 普通文件 - 使用文档存储目录
    documentsPath = activity
        .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        .getAbsolutePath();
    taskMap.clear();
  }

  private void addExampleTasks(Activity activity) {
    WeakReference<Activity> weakActivity = new WeakReference<>(activity);
    // 1. 图片文件 - 使用图片存储目录
    String picturesPath =
        weakActivity.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    DownloadTask imageTask = new DownloadTask(
        "https://example.com/large-image.jpg",
        picturesPath,
        "large-image.jpg",
        1
    );
    taskMap.put("https://example.com/large-image.jpg", imageTask);

    // 2. 视频文件 - 使用视频存储目录
    String moviesPath =
        weakActivity.get().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
    DownloadTask videoTask = new DownloadTask(
        "https://example.com/large-video.mp4",
        moviesPath,
        "large-video.mp4",
        2
    );
    taskMap.put("https://example.com/large-video.mp4", videoTask);

    // 3. 普通文件 - 使用下载目录
    String documentsPath =
        weakActivity.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    DownloadTask fileTask = new DownloadTask(
        "https://example.com/large-file.zip",
        documentsPath,
        "large-file.zip",
        3
    );
    taskMap.put("https://example.com/large-file.zip", fileTask);
  }

  /**
   * Files are handled in list order, and each file's type picks its directory in startTask. A null
   * files list throws NullPointerException, and an empty one does nothing.
   */
  public void addTaskList(Context context,String materialTitle,List<DownloadMaterialBean.DataBean.FilesBean> files) {
    for (int f=0;f<files.size();f++) {
      DownloadMaterialBean.DataBean.FilesBean file=files.get(f);
      int type = file.getType();
      startTask(context,type,materialTitle,file);
    }
  }

  private void startTask(Context context,int type,String materialTitle,DownloadMaterialBean.DataBean.FilesBean file){
    String path;
    int filetype;
    // Example: materialTitle Chapter, title intro and extension pdf give Chapter_intro.pdf.
    String filename=materialTitle+"_"+file.getTitle()+'.'+file.getExtension();
    // Server type 1 maps to the pictures directory with file type 1, and type 4 maps to movies
    // with file type 2. Every other value, including unknown ones, goes to documents with file
    // type 3.
    switch (type){
      case 1:
        path=picturesPath;
        filetype=1;
        break;
      case 4:
        path=moviesPath;
        filetype=2;
        break;
      default:
        path=documentsPath;
        filetype=3;
        break;
    }
    // Only a path not yet in taskMap gets a new task and the toast. A repeated file skips both but
    // still reaches startDownload below, so the start broadcast goes out every time.
    if(!taskMap.containsKey(file.getPath())){
      DownloadTask fileTask = new DownloadTask(
          file.getPath(),
          path,
          filename,
          filetype
      );
      //添加任务列表
      taskMap.put(file.getPath(), fileTask);
      Util.showTextBToast2(context, "正在下载，请稍后");
    }
    //开始下载任务
    startDownload(context,file.getPath(),path,filename,filetype);
  }

  /**
   * Returns the map itself, not a copy, so callers see and can change the stored tasks.
   */
  public Map<String, DownloadTask> getDownloadMaps(){
    return taskMap;
  }

  // 启动下载服务
  public void startDownload(Context context,String url, String filePath, String fileName, int fileType) {
    // The action and extra names are plain strings that the receiving side must match exactly. A
    // local broadcast reaches only receivers registered in this app's process.
    Intent intent = new Intent("ACTION_START_DOWNLOAD");
    intent.putExtra("EXTRA_TASK_URL", url);
    intent.putExtra("EXTRA_TASK_FILE_PATH", filePath);
    intent.putExtra("EXTRA_TASK_FILE_NAME", fileName);
    intent.putExtra("EXTRA_TASK_FILE_TYPE", fileType);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  // 暂停下载
  public void pauseDownload(Context context,String taskId) {
    // Pause, resume and cancel carry only the task id, not the path used as the taskMap key.
    Intent intent = new Intent("ACTION_PAUSE_DOWNLOAD");
    intent.putExtra("EXTRA_TASK_ID", taskId);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  // 恢复下载
  public void resumeDownload(Context context,String taskId) {
    Intent intent = new Intent("ACTION_RESUME_DOWNLOAD");
    intent.putExtra("EXTRA_TASK_ID", taskId);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  // 取消下载
  public void cancelDownload(Context context,String taskId) {
    Intent intent = new Intent("ACTION_CANCEL_DOWNLOAD");
    intent.putExtra("EXTRA_TASK_ID", taskId);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
  /**
   * Scans for the first task whose id equals taskId and stops there, and an unknown id changes
   * nothing. progress is a percentage: with progress 40 and a total size of 2000, the downloaded
   * size becomes 40 * 2000 / 100 = 800.
   */
  public void updateTaskProgress(String taskId, int progress, int status) {
    for (Map.Entry<String, DownloadTask> stringDownloadTaskEntry : taskMap
        .entrySet()) {
      DownloadTask task = stringDownloadTaskEntry.getValue();
      // 判断任务id 是否是需要更新的
      if (task.getId().equals(taskId)) {
        // 更新进度和状态
        task.setDownloadedSize((progress * task.getTotalSize()) / 100);
        task.setStatus(status);
        break;
      }
    }
  }
}
