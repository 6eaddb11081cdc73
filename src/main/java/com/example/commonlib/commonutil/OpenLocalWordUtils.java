/*
 * Downloads a remote document into the app's file directory and hands it to an external viewer.
 * download builds a file name from the URL hash and starts DownloadUtil. On success or failure it
 * posts to the UI thread to hide a BaseActivity's loading dialog. On success, open looks up the
 * MIME type from the extension and launches an ACTION_VIEW intent with read permission on the Uri
 * from StorageUtils, with a toast for each case where nothing can be shown.
 */
package com.example.commonlib.commonutil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils;

import java.io.File;

/**
 * 下载文档并交给手机上能打开它的应用查看
 */
public class OpenLocalWordUtils {

    /**
     * @param url      文档地址
     * @param fileType 扩展名，如 pdf、docx
     * @param activity 发起的页面（BaseActivity 时结束后收起其加载框）
     */
    public static void download(String url, String fileType, final Activity activity) {
        File dir = StorageUtils.getFileDir(activity);
        // The same URL always yields the same name, e.g. document_12345.pdf, so a repeated
        // download writes to the same path.
        String path = new File(dir, "document_" + Math.abs(url.hashCode()) + "." + fileType).getAbsolutePath();
        DownloadUtil.download(url, path, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                // Dialog and toast work in both callbacks is posted to the UI thread; progress
                // updates are ignored.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading(activity);
                        open(activity, new File(path));
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading(activity);
                        Util.showTextBToast(activity, "文件下载失败", false);
                    }
                });
            }
        });
    }

    private static void hideLoading(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    private static void open(Activity activity, File file) {
        String mimeType = MineTypeHelper.getMIMEType(file);
        // An empty type means the extension is unknown to MimeTypeMap, so no viewer is looked for.
        if (mimeType.length() == 0) {
            Util.showTextBToast(activity, "当前文件不支持查看", false);
            return;
        }
        Uri uri = StorageUtils.getUriForFile(activity, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // The read grant lets the receiving app open the Uri provided by StorageUtils.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity returns null when no installed app handles the type; checking first
        // avoids ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Util.showTextBToast(activity, "没有可以打开该文件的应用", false);
        }
    }
}
