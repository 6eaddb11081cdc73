/*
 * Resolves the app's storage directories and converts files to Uris. It prefers the app-specific
 * external files directory and falls back to internal storage when that is unavailable. Each
 * directory getter goes through dir, which creates the folder on first use, so callers get a path
 * they can write into.
 */
package com.example.commonlib.commonutil.autoSdkUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.example.commonlib.commonutil.GetFilePathFromUri;

import java.io.File;

/**
 * 应用的存储目录（外部存储的应用私有目录，没有外部存储时用内部目录）
 */
public class StorageUtils {

    private static File dir(Context context, String type, String name) {
        // getExternalFilesDir returns null when external storage is not mounted; a null type gives
        // the external files root.
        File base = context.getExternalFilesDir(type);
        if (base == null) {
            base = context.getFilesDir();
        }
        // A null name returns the typed base directory itself, as the video and image getters use
        // it.
        File dir = name == null ? base : new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 文件（文档、下载）目录
     */
    public static File getFileDir(Context context) {
        return dir(context, null, "file");
    }

    /**
     * 文档预览用的临时目录
     */
    public static File getFileTBSDir(Context context) {
        return dir(context, null, "TbsReaderTemp");
    }

    /**
     * 视频目录
     */
    public static File getVideoDir(Context context) {
        return dir(context, Environment.DIRECTORY_MOVIES, null);
    }

    /**
     * 图片目录
     */
    public static File getImageDir(Context context) {
        return dir(context, Environment.DIRECTORY_PICTURES, null);
    }

    /**
     * Uri 对应的本地文件路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        return GetFilePathFromUri.getFileAbsolutePath(context, uri);
    }

    /**
     * 给其它应用使用的文件 Uri（7.0 起经 FileProvider，authority 为 包名 + ".MyFileProvider2"）
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".MyFileProvider2", file);
        }
        return Uri.fromFile(file);
    }
}
