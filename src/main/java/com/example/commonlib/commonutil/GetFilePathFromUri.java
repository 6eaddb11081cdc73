/*
 * Turns a picker's Uri into a path on local storage. getFileAbsolutePath returns file and
 * scheme-less Uris as they are and rejects other non-content schemes. For content Uris it first
 * asks the provider for the media store data column and uses that path only if the file exists.
 * Otherwise copyToCache streams the content into the app cache under the provider's display name
 * and returns the copy's path. Errors in either helper are logged or swallowed and reach the
 * caller as null.
 */
package com.example.commonlib.commonutil;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 从选图/选文件返回的 Uri 得到本地文件的绝对路径
 */
public class GetFilePathFromUri {

    /**
     * file:// 直接取路径；content:// 先查媒体库的 _data 列，查不到时把内容复制到缓存目录并返回副本路径。
     * 都不行时返回 null。
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryDataColumn(context, uri);
        // The data column may be missing, empty or point to a file that is not there; the
        // existence check sends all of these to the copy fallback.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Providers that do not know the column may throw or return no row; both cases end in
            // null after the cursor is closed.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            MLog.e("GetFilePathFromUri", "query: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the display name column was requested, so it is column 0.
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name != null) {
            // getName keeps only the last path segment of the provider-supplied name, so "a/b.pdf"
            // becomes "b.pdf" and the copy stays directly in the cache directory.
            name = new File(name).getName();
        }
        // Empty names and ".." are replaced by a timestamp name such as file_1700000000000.
        if (name == null || name.isEmpty() || "..".equals(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        // A cache file with the same name is overwritten by the new copy.
        File file = new File(context.getCacheDir(), name);
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // No stream means nothing to copy, and no file is created.
            if (in == null) {
                return null;
            }
            FileOutputStream out;
            try {
                // If the output file cannot be opened, the input is closed here because the
                // finally block below has not been entered yet; the rethrow is then logged by the
                // outer catch.
                out = new FileOutputStream(file);
            } catch (Exception e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            MLog.e("GetFilePathFromUri", "copy: " + e);
            return null;
        }
    }
}
