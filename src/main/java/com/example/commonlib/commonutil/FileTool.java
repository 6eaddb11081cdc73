/*
 * Static file helpers: a null-tolerant file size, an extension-based MIME lookup with a binary
 * fallback, an external storage check, and a temp directory. getAppTempFileDefaultDir uses
 * hasSdcard to choose between the external and the internal cache.
 */
package com.example.commonlib.commonutil;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 文件相关：大小、MIME 类型、临时目录、存储卡状态
 */
public class FileTool {

    /**
     * 文件大小（字节），不存在时为 0
     */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * 按扩展名得到 MIME 类型，无法识别时为 application/octet-stream
     */
    public static String getMimeTypeFromFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        // The dot must exist and must not be the last character: "photo." falls back to the
        // default, and ".bashrc" looks up "bashrc". Lower-casing makes "JPG" and "jpg" resolve
        // alike.
        if (dot >= 0 && dot < name.length() - 1) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * 是否有可用的外部存储
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 应用的临时文件目录（外部缓存目录下的 temp，没有外部存储时用内部缓存目录）
     */
    public static File getAppTempFileDefaultDir(Context context) {
        // getExternalCacheDir can return null even when storage reports mounted, so it is checked
        // before use; otherwise the internal cache is the base.
        File base = hasSdcard() && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
